/*
 * Stands in for the app's server (shared/API.md) and, in the same process, for WeChat's two
 * sign-in endpoints (/sns/oauth2/access_token, /sns/userinfo). Keeps everything in memory and
 * listens on 127.0.0.1 only.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Answers GET /api/call/NAME?version=1.0.0&params=P with {"code","msg","data"}. Units: a detail's
 * chosen amount and premium are in fen; an order's amount is its total premium in whole yuan
 * (what the order list shows as is); createTime is in epoch milliseconds; car dates are epoch
 * milliseconds in strings.
 *
 * saveOrderDetail's details, as InsuranceSolutionActivity writes them: a JSON array (or a string
 * holding one), quoted or not, one object per cover:
 *   [{insuranceTypeId:3, unitPrice:"50万", inProperty:2}, ...]
 * insuranceTypeId: an id of insuranceTypeList; unitPrice: the chosen amount, either as the
 * choice's text ("50万") or in fen (50000000), "amountValue" accepted in its place; "不投" or 0
 * leaves the cover out; inProperty: 2 (or true) when 不计免赔 is on, anything else off.
 * Covers whose amountValue is "0" (交强险) are always taken, listed or not. An amount that is not
 * one of the cover's choices, or an unknown id, refuses the whole list.
 */
public class StandInServer {

    // id, name, inProperty (1: 不计免赔 offered), inKin (0 compulsory, 1 main, 2 additional),
    // amountValue, remarks, premium in yuan = base + amount in yuan * rate / 1000
    private static final Object[][] COVERS = {
        {1, "交强险", 0, 0, "0", "国家法定强制保险，每车必须投保", 950, 0},
        {2, "车辆损失险", 1, 1, "不投|5万|10万|15万|20万|30万|50万", "赔偿本车因碰撞、倾覆、火灾、自然灾害等造成的损失", 500, 12},
        {3, "第三者责任险", 1, 1, "不投|5万|10万|20万|50万|100万", "赔偿事故中第三方的人身伤亡和财产损失", 600, 1},
        {4, "车上人员责任险(司机)", 1, 1, "不投|2万|5万|10万", "赔偿事故中本车司机的人身伤亡", 0, 4},
        {5, "车上人员责任险(乘客)", 1, 1, "不投|2万|5万|10万", "赔偿事故中本车乘客的人身伤亡，按4座计", 0, 10},
        {6, "全车盗抢险", 1, 1, "不投|5万|10万|20万|30万|50万", "赔偿全车被盗窃、抢劫、抢夺造成的损失", 120, 5},
        {7, "自燃损失险", 1, 2, "不投|5万|10万|20万|30万", "赔偿本车因电路、油路等自身故障起火造成的损失", 0, 2},
    };
    private static final String[] CAR_FIELDS = {"userName", "vin", "carNo", "engineNumber", "carBrand",
            "registerDate", "drivingZone", "compulsoryInsuranceDate", "commercialInsuranceDate"};
    private static final String[][] FAQ = {
        {"如何添加车辆？", "登录后进入「我的车辆」，点击添加，填写车牌号、车架号、发动机号及各项日期即可。"},
        {"如何投保？", "在「我的车辆」中选择车辆，为各险种选择保额并提交，即可看到保费明细。"},
        {"保费如何计算？", "保费由各险种的保额决定；勾选不计免赔的险种，保费上浮15%。"},
        {"如何退保？", "退保申请由保险公司审核，审核结果会显示在订单列表中。"},
    };

    private static final Gson GSON = new Gson();
    private final NanoHTTPD http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> byPhone = new HashMap<>();
    private final Map<String, Integer> byOpenid = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final TreeMap<Integer, JsonObject> users = new TreeMap<>();
    private final TreeMap<Integer, JsonObject> cars = new TreeMap<>();
    private final TreeMap<Integer, JsonObject> orders = new TreeMap<>();
    private final Map<Integer, List<JsonObject>> details = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int detailSeq;

    /** On a free port, chosen when started. */
    public StandInServer() {
        this(0);
    }

    public StandInServer(int port) {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return respond(session);
            }
        };
    }

    /** Starts listening (daemon threads) and returns the base URL, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        return url();
    }

    /** The base for both ttai.server and ttai.wechat. */
    public String url() {
        return "http://127.0.0.1:" + http.getListeningPort();
    }

    public void stop() {
        http.stop();
    }

    /** The last code sent to this phone by authCode, or null. */
    public synchronized String authCode(String phoneNo) {
        return codes.get(phoneNo);
    }

    /** Adds an order for a car in any status; other than 1 it gets a quote (车损 10万, 三者 50万). */
    public synchronized int putOrder(int carId, int status) {
        JsonObject order = newOrder(cars.get(carId), 0);
        if (status != 1) {
            quote(order, JsonParser.parseString("[{insuranceTypeId:2,unitPrice:'10万',inProperty:2},"
                    + "{insuranceTypeId:3,unitPrice:'50万',inProperty:2}]"));
        }
        order.addProperty("status", status);
        return order.get("id").getAsInt();
    }

    public synchronized void setOrderStatus(int orderId, int status) {
        orders.get(orderId).addProperty("status", status);
    }

    /** Runs one API call in process, as GET /api/call/NAME?params=P would, and returns its answer. */
    public synchronized JsonObject call(String name, String params) {
        JsonObject p = params(params);
        switch (name) {
            case "authCode": {
                String phone = str(p, "phoneNo");
                if (phone == null || !phone.matches("\\d{11}")) return fail(400, "请输入正确的手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[短信] 发给 " + phone + " 的验证码: " + code);
                return answer(200, "验证码已发送", null);
            }
            case "login": {
                String phone = str(p, "phoneNo");
                String code = str(p, "authCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) return fail(401, "验证码错误");
                if (!byPhone.containsKey(phone)) byPhone.put(phone, newUser("用户" + phone.substring(7), phone));
                return answer(200, "success", users.get(byPhone.get(phone)).deepCopy());
            }
            case "loginByWeixin": {
                String openid = str(p, "openid");
                if (openid == null || openid.isEmpty()) return fail(400, "微信登录失败：缺少openid");
                if (!byOpenid.containsKey(openid)) byOpenid.put(openid, newUser(str(p, "nickName"), null));
                return answer(200, "success", users.get(byOpenid.get(openid)).deepCopy());
            }
            case "saveFeedback": {
                String content = str(p, "content");
                if (content == null || content.trim().isEmpty()) return fail(400, "请填写反馈内容");
                feedback.add(obj("content", content, "contactPhone", str(p, "contactPhone")));
                return ok(null, null);
            }
            case "saveOrUpdateCar": {
                int userId = num(p, "userId");
                if (!users.containsKey(userId)) return fail(404, "用户不存在，请重新登录");
                JsonObject car = p.has("id") ? cars.get(num(p, "id")) : new JsonObject();
                if (car == null || (p.has("id") && num(car, "userId") != userId)) return fail(404, "车辆不存在");
                JsonObject fields = new JsonObject();
                for (String k : CAR_FIELDS) {
                    String v = str(p, k);
                    if (v != null && k.endsWith("Date")) v = millis(v);
                    if (v == null && k.endsWith("Date") && p.has(k)) return fail(400, "日期格式不正确");
                    if (v != null) fields.addProperty(k, v);
                }
                if (!p.has("id")) {
                    car.addProperty("id", cars.isEmpty() ? 1 : cars.lastKey() + 1);
                    car.addProperty("userId", userId);
                    cars.put(num(car, "id"), car);
                }
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) car.add(e.getKey(), e.getValue());
                return ok("car", car.deepCopy());
            }
            case "userCarList": {
                JsonArray list = new JsonArray();
                for (JsonObject car : cars.values()) {
                    if (num(car, "userId") == num(p, "userId")) list.add(car.deepCopy());
                }
                return ok("carList", list);
            }
            case "createOrder": {
                JsonObject car = cars.get(num(p, "carId"));
                if (car == null || num(car, "userId") != num(p, "userId")) return fail(404, "车辆不存在");
                for (JsonObject o : orders.values()) {
                    int s = num(o, "status");
                    if (num(o, "carId") == num(car, "id") && (s == 1 || s == 2)) {
                        return answer(409, "该车辆已有未完成的订单", obj("order", o));
                    }
                }
                return ok("order", newOrder(car, Math.max(num(p, "companyId"), 0)));
            }
            case "insuranceTypeList": {
                JsonArray list = new JsonArray();
                for (Object[] c : COVERS) {
                    list.add(obj("id", c[0], "name", c[1], "inProperty", c[2], "remarks", c[5], "amountValue", c[4], "inKin", c[3]));
                }
                return ok("insuranceTypeList", list);
            }
            case "saveOrderDetail": {
                JsonObject order = orders.get(num(p, "orderId"));
                if (order == null) return fail(404, "订单不存在");
                if (!quote(order, p.get("details"))) return fail(400, "投保方案有误，请重新选择");
                return ok(null, null);
            }
            case "getOrderDetail":
            case "getOrderAiItemsDetail": {
                JsonObject order = orders.get(num(p, "orderId"));
                if (order == null) return fail(404, "订单不存在");
                JsonArray items = new JsonArray();
                for (JsonObject d : details.getOrDefault(num(order, "id"), new ArrayList<>())) {
                    items.add(obj("id", d.get("id"), "orderId", d.get("orderId"), "insuranceTypeId", d.get("insuranceTypeId"),
                            "inProperty", d.get("inProperty"), "aiName", d.get("aiName"),
                            "unitPrice", d.get(name.equals("getOrderDetail") ? "amount" : "premium")));
                }
                return answer(200, "success", obj("order", order, "orderDetails", items));
            }
            case "completeOrder": {
                JsonObject order = orders.get(num(p, "orderId"));
                if (order == null) return fail(404, "订单不存在");
                order.addProperty("status", 3);
                return ok(null, null);
            }
            case "orderPageByUser": {
                int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 10;
                int page = num(p, "pageNumber") > 0 ? num(p, "pageNumber") : 1;
                String kinds = num(p, "listKind") == 0 ? "356" : "124";
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : orders.descendingMap().values()) {
                    if (num(o, "userId") == num(p, "userId") && kinds.indexOf('0' + num(o, "status")) >= 0) rows.add(o);
                }
                JsonArray list = new JsonArray();
                for (JsonObject o : rows.subList(Math.min((page - 1) * size, rows.size()), Math.min(page * size, rows.size()))) {
                    JsonObject row = o.deepCopy();
                    JsonObject car = cars.get(num(o, "carId"));
                    for (String k : new String[]{"carNo", "carBrand", "drivingZone"}) row.add(k, car.get(k));
                    list.add(row);
                }
                int totalPage = (rows.size() + size - 1) / size;
                return ok("page", obj("totalPage", totalPage, "pageNumber", page, "totalRow", rows.size(),
                        "lastPage", page >= totalPage, "list", list));
            }
            case "contactList":
                return ok("contactList", Collections.singletonList(obj("id", 1, "contactPhone", "400-000-0000", "workTime", "9:00-18:00")));
            case "faqList": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < FAQ.length; i++) list.add(obj("id", i + 1, "title", FAQ[i][0], "content", FAQ[i][1]));
                return ok("faqList", list);
            }
            default:
                return fail(404, "接口不存在");
        }
    }

    /**
     * Reads only code, openid and access_token from the query; unlike WeChat's endpoints, which
     * also check appid and secret, any app credentials pass here.
     */
    private synchronized JsonObject wechat(String path, Map<String, List<String>> q) {
        String code = first(q, "code");
        String openid = first(q, "openid");
        if (path.equals("/sns/userinfo")) {
            // The userinfo answer holds only openid and nickname, whereas WeChat's also carries
            // fields such as sex, headimgurl and privilege.
            return openid != null && openid.equals(tokens.get(first(q, "access_token")))
                    ? obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4))
                    : obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        if (code == null || code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        // one code always gives one openid, so one WeChat user
        openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(5);
        String token = UUID.randomUUID().toString().replace("-", "");
        // Tokens are kept for the server's lifetime and never expire here, although the answer
        // gives expires_in 7200 as WeChat does.
        tokens.put(token, openid);
        return obj("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo");
    }

    private NanoHTTPD.Response respond(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        Map<String, List<String>> q = session.getParameters();
        JsonObject a;
        if (uri.startsWith("/api/call/")) {
            a = call(uri.substring("/api/call/".length()), first(q, "params"));
        } else if (uri.equals("/sns/oauth2/access_token") || uri.equals("/sns/userinfo")) {
            a = wechat(uri, q);
        } else {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8", a.toString());
    }

    private int newUser(String nickName, String phoneNo) {
        int id = users.isEmpty() ? 1 : users.lastKey() + 1;
        JsonObject u = obj("user_id", id, "nickName", nickName);
        if (phoneNo != null) u.addProperty("phoneNo", phoneNo);
        users.put(id, u);
        return id;
    }

    /** A new order in status 1, its people taken from the car's owner. */
    private JsonObject newOrder(JsonObject car, int companyId) {
        JsonObject user = users.get(num(car, "userId"));
        JsonObject o = obj("id", orders.isEmpty() ? 1 : orders.lastKey() + 1, "createTime", System.currentTimeMillis(),
                "amount", 0, "userId", num(car, "userId"), "carId", num(car, "id"), "status", 1, "companyId", companyId);
        for (String k : new String[]{"aiName", "aiedName", "carOwnerName"}) o.add(k, car.get("userName"));
        for (String k : new String[]{"aiPhoneNo", "aiedPhoneNo", "carOwnerPhoneNo"}) o.add(k, user.get("phoneNo"));
        orders.put(num(o, "id"), o);
        return o;
    }

    /** Prices the details (see the class comment) into the order and moves it to status 2. */
    private boolean quote(JsonObject order, JsonElement list) {
        Map<Integer, JsonObject> chosen = new TreeMap<>();
        try {
            if (list.isJsonPrimitive()) list = JsonParser.parseString(list.getAsString());
            for (Object[] c : COVERS) {
                if ("0".equals(c[4])) chosen.put((Integer) c[0], detail(order, c, 0, false));
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                Object[] c = COVERS[num(d, "insuranceTypeId") - 1];
                String v = str(d, d.has("unitPrice") ? "unitPrice" : "amountValue");
                if ("0".equals(c[4]) || "不投".equals(v) || fen(v) == 0) continue;
                Set<Long> choices = new HashSet<>();
                for (String s : ((String) c[4]).split("\\|")) {
                    if (!s.equals("不投")) choices.add(fen(s));
                }
                if (!choices.contains(fen(v))) return false;
                String flag = str(d, "inProperty");
                boolean noDeductible = (Integer) c[2] == 1 && ("2".equals(flag) || "true".equals(flag));
                chosen.put((Integer) c[0], detail(order, c, fen(v), noDeductible));
            }
        } catch (RuntimeException e) {
            return false;
        }
        long total = 0;
        for (JsonObject d : chosen.values()) total += d.get("premium").getAsLong();
        details.put(num(order, "id"), new ArrayList<>(chosen.values()));
        order.addProperty("amount", total / 100);
        order.addProperty("status", 2);
        return true;
    }

    private JsonObject detail(JsonObject order, Object[] c, long amount, boolean noDeductible) {
        long premium = ((Integer) c[6] * 100L + amount * (Integer) c[7] / 1000) * (noDeductible ? 115 : 100) / 100;
        return obj("id", ++detailSeq, "orderId", num(order, "id"), "insuranceTypeId", c[0], "inProperty", noDeductible ? 2 : 1,
                "aiName", c[1], "amount", amount, "premium", premium);
    }

    /** "50万" or fen as digits, in fen. */
    private static long fen(String s) {
        s = s.trim();
        return s.endsWith("万") ? Long.parseLong(s.substring(0, s.length() - 1)) * 1000000 : Long.parseLong(s);
    }

    /** yyyyMMdd, yyyy-MM-dd or epoch milliseconds, as epoch milliseconds; null if none of them. */
    private static String millis(String date) {
        String d = date.trim();
        if (d.matches("\\d{9,}")) return d;
        SimpleDateFormat f = new SimpleDateFormat(d.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd");
        f.setLenient(false);
        try {
            return String.valueOf(f.parse(d).getTime());
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * P read leniently: {key:value} unquoted or JSON; a bare value (completeOrder's order id) is
     * kept as orderId. An unquoted value Gson can't take (a space, a colon) falls back to splitting
     * at ",key:".
     */
    private static JsonObject params(String p) {
        JsonObject o = new JsonObject();
        if (p == null || p.trim().isEmpty()) return o;
        try {
            JsonElement e = JsonParser.parseString(p);
            if (e.isJsonObject()) return e.getAsJsonObject();
            o.add("orderId", e);
        } catch (JsonParseException e) {
            for (String kv : p.trim().replaceAll("^\\{|\\}$", "").split(",(?=\\w+:)")) {
                int i = kv.indexOf(':');
                if (i > 0) o.addProperty(kv.substring(0, i).trim(), kv.substring(i + 1));
            }
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value as an int, -1 when missing or not a number. */
    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String first(Map<String, List<String>> q, String key) {
        return q.containsKey(key) ? q.get(key).get(0) : null;
    }

    /** An object of the keys and values given in turn; values are copied. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject answer(int code, String msg, JsonObject data) {
        return obj("code", code, "msg", msg, "data", data == null ? new JsonObject() : data);
    }

    private static JsonObject ok(String key, Object value) {
        return answer(200, "success", key == null ? null : obj(key, value));
    }

    private static JsonObject fail(int code, String msg) {
        return answer(code, msg, null);
    }

    /** Serves on 127.0.0.1 at the port given (default 8080) until stopped. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        String url = server.start();
        System.out.println("Stand-in server at " + url + " (run the app with -Dttai.server=" + url
                + " -Dttai.wechat=" + url + ")");
        Thread.currentThread().join();
    }
}
