/*
 * Follows a quoted order through the payment detail, the pay screen with its payment choices and
 * the completion screen, and checks the price and signing helpers on their own. quotedOrder logs a
 * user in, stores a car and puts an order on the server, leaving the user id in userId for tests
 * that query the server later. Screens are opened with the order id as an extra, and the next
 * started intent shows where each click leads. The static PayTask.resultStatus decides how a
 * payment turns out and is reset after use.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Map;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.OrderInfo;
import cn.misarix.ttai.thirdpart.H5PayDemoActivity;
import cn.misarix.ttai.thirdpart.PayOrderUtils;

public class PaymentFlowTest extends AppTestBase {
    /**
     * Set by quotedOrder; only the completion test reads it back.
     */
    private int userId;

    /** A user's order quoted on the server (交强险, 车损 10万 and 三者 50万 with 不计免赔). */
    private int quotedOrder(String phone) {
        userId = login(phone);
        int carId = server.call("saveOrUpdateCar", "{userId:" + userId + ",carNo:京B54321,drivingZone:北京}")
                .getAsJsonObject("data").getAsJsonObject("car").get("id").getAsInt();
        return server.putOrder(carId, 2);
    }

    private static <T extends Activity> T open(Class<T> type, int orderId) {
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra("orderId", orderId)).setup().get();
    }

    private static Intent next(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void detailShowsPricedItemsAndTotalThenPays() {
        int orderId = quotedOrder("13700137007");
        PaymentDetaiActivity detail = open(PaymentDetaiActivity.class, orderId);
        TextView total = detail.findViewById(R.id.total_price_text);
        // The total and rows come from an asynchronous load, hence the wait on the text.
        waitFor(() -> total.length() > 0);
        // 950 + (500 + 1200) * 1.15 + (600 + 500) * 1.15 yuan
        assertEquals("4170", total.getText().toString());
        // Measuring and laying out the list by hand makes it create holders, so a holder can be
        // looked up by position below.
        detail.recyclerView.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY));
        detail.recyclerView.layout(0, 0, 1080, 3000);
        assertEquals(3, detail.recyclerView.getAdapter().getItemCount());
        PaymentDetaiActivity.VH row = (PaymentDetaiActivity.VH) detail.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("车辆损失险不计免赔", row.text.getText().toString());
        // Row 1 adds 不计免赔 to the name, and its value is (500 + 1200) * 1.15 = 1955 yuan.
        assertEquals("1955", row.value.getText().toString());
        // a premium with fen shows them
        detail.orderQuote.items.get(1).unitPrice = 195555;
        ((PaymentDetailAdapter) detail.recyclerView.getAdapter()).onBindViewHolder(row, 1);
        assertEquals("1955.55", row.value.getText().toString());

        detail.findViewById(R.id.pay_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.paytype_wx).performClick();
        // The two payment choices exclude each other; picking one clears the other.
        assertTrue(content.findViewById(R.id.paytype_wx).isSelected());
        assertFalse(content.findViewById(R.id.paytype_zfb).isSelected());
        content.findViewById(R.id.ok).performClick();
        assertFalse(popup.isShowing());
        // Confirm closes the popup and starts the pay screen with the same order id.
        assertEquals(orderId, next(PaymentActivity.class).getIntExtra("orderId", 0));
    }

    @Test
    public void paymentScreen() {
        int orderId = quotedOrder("13700137008");
        PaymentActivity pay = open(PaymentActivity.class, orderId);
        pay.findViewById(R.id.paytype_wx).performClick();
        // Choosing WX sets payType to 1 and colours its button.
        assertEquals(1, pay.payType);
        assertEquals(Color.parseColor("#2664c1"), ((ColorDrawable) pay.wxBtn.getBackground()).getColor());
        View detail = pay.findViewById(R.id.payment_detail_view);
        pay.findViewById(R.id.payment_detail_toggle).performClick();
        // The same toggle shows the detail and then hides it again.
        assertEquals(View.VISIBLE, detail.getVisibility());
        pay.findViewById(R.id.payment_detail_toggle).performClick();
        assertEquals(View.GONE, detail.getVisibility());

        pay.findViewById(R.id.pay_alipay).performClick();
        // With resultStatus at 6001 the payment is reported as failed.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.pay_auth).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("授权失败"));
        // 9000 makes the pay call succeed; the finally block puts 6001 back so later tests still
        // see failure even if the wait throws.
        PayTask.resultStatus = "9000";
        try {
            pay.findViewById(R.id.pay_alipay).performClick();
            waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PayTask.resultStatus = "6001";
        }
        // A successful payment opens completion for the same order.
        assertEquals(orderId, next(OrderCompletionActivity.class).getIntExtra("orderId", 0));

        pay.findViewById(R.id.pay_h5).performClick();
        assertEquals("http://m.taobao.com", next(H5PayDemoActivity.class).getStringExtra("url"));
        shadowOf(pay).clickMenuItem(R.id.back_to_main);
        // The menu item returns to home with FLAG_ACTIVITY_CLEAR_TOP, so screens above home are
        // cleared.
        assertTrue((next(HomePageActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void completionCompletesTheOrderOnTheServer() {
        int orderId = quotedOrder("13700137009");
        OrderCompletionActivity done = open(OrderCompletionActivity.class, orderId);
        assertEquals("订单号：" + orderId, ((TextView) done.findViewById(R.id.order_id_text)).getText().toString());
        // Opening completion completes the order on the server, after which it shows in the user's
        // order page; the poll stops once its id appears.
        waitFor(() -> {
            for (JsonElement row : server.call("orderPageByUser", "{userId:" + userId + ",pageSize:10,pageNumber:1,listKind:0}")
                    .getAsJsonObject("data").getAsJsonObject("page").getAsJsonArray("list")) {
                if (row.getAsJsonObject().get("id").getAsInt() == orderId) return true;
            }
            return false;
        });
    }

    @Test
    public void totalPriceKeepsTheFen() {
        OrderInfo info = new OrderInfo(JsonParser.parseString("{data:{orderDetails:[{unitPrice:12345},{unitPrice:6789}]}}").getAsJsonObject());
        // 12345 + 6789 = 19134 fen, shown as 191.34 yuan; with no order object in data, order
        // stays null.
        assertEquals("191.34", info.getTotalPrice());
        assertEquals(null, info.order);
        // No details give a total of 0, with no decimals.
        assertEquals("0", new OrderInfo(JsonParser.parseString("{data:{order:{id:7},orderDetails:[]}}").getAsJsonObject()).getTotalPrice());
    }

    @Test
    public void onlyAKeyThatParsesSigns() throws Exception {
        Map<String, String> params = PayOrderUtils.buildPayParams("app", true);
        // A key that does not parse as a private key gives a bare sign= with no signature after
        // it.
        assertEquals("sign=", PayOrderUtils.signParams(params, "YOUR_RSA2_PRIVATE_KEY", true));
        assertEquals("sign=", PayOrderUtils.signParams(params, "", false));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // A freshly generated 1024-bit RSA key, passed as base64 of its encoded form.
        String sign = PayOrderUtils.signParams(params, Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()), true);
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(pair.getPublic());
        // The signature covers the URL-decoded query string of the same parameters, as UTF-8
        // bytes.
        verifier.update(URLDecoder.decode(PayOrderUtils.buildQueryString(params), "UTF-8").getBytes("UTF-8"));
        // The result is sign= followed by a URL-encoded base64 signature, so the first five
        // characters are dropped before decoding and checking with SHA256withRSA.
        assertTrue(verifier.verify(Base64.getDecoder().decode(URLDecoder.decode(sign.substring(5), "UTF-8"))));
    }
}
