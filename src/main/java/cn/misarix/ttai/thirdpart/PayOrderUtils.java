/*
 * Fills a map with buildAuthParams or buildPayParams, then renders it with buildQueryString and
 * signs it with signParams. Both render through join, so the signed text and the sent text list
 * the keys in the same sorted order. The map and the rsa2 flag should be the same in both calls.
 */
package cn.misarix.ttai.thirdpart;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Builds the signed parameter strings that Alipay's AuthTask and PayTask take.
 */
public class PayOrderUtils {

    /**
     * The rsa2 flag here only sets the declared sign_type, so it must match the flag later passed
     * to signParams, or the declared type and the algorithm used differ.
     */
    public static Map<String, String> buildAuthParams(String pid, String appId, String targetId, boolean rsa2) {
        Map<String, String> params = new HashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", targetId);
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return params;
    }

    public static Map<String, String> buildPayParams(String appId, boolean rsa2) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        // biz_content is JSON text built by concatenation, with a fixed amount of 0.01 and a fresh
        // order number on each call.
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"0.01\",\"subject\":\"TT车险\",\"body\":\"车险保费\","
                + "\"out_trade_no\":\"" + outTradeNo() + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // SimpleDateFormat formats in the device's default time zone; the locale only affects how
        // the digits are written.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** key=value pairs sorted by key, values URL-encoded. */
    public static String buildQueryString(Map<String, String> params) {
        return join(params, true);
    }

    /**
     * "sign=" and the URL-encoded signature (SHA256withRSA for rsa2, else SHA1withRSA) of the sorted,
     * unencoded pairs. A key that doesn't parse as a base64 PKCS#8 RSA key signs nothing: "sign=".
     */
    public static String signParams(Map<String, String> params, String privateKey, boolean rsa2) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which the catch
            // below also turns into "sign=".
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            // The signature covers the unencoded, sorted pairs, while only its Base64 output is
            // URL-encoded afterwards.
            signature.update(join(params, false).getBytes("UTF-8"));
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException | UnsupportedEncodingException e) {
            return "sign=";
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting by String's natural order makes the output independent of HashMap iteration;
        // e.g. {b=2, a=1} always yields a=1&b=2.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0)
                sb.append('&');
            String value = params.get(key);
            sb.append(key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /** A merchant order number: time and a random suffix. */
    private static String outTradeNo() {
        String time = new SimpleDateFormat("MMddHHmmss", Locale.CHINA).format(new Date());
        // The suffix is 0 to 99999 with no zero padding, so the number has the 10 time digits plus
        // 1 to 5 more, from 11 to 15 digits in all.
        return time + new Random().nextInt(100000);
    }
}
