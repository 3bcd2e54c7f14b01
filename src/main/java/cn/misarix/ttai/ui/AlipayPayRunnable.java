/*
 * Runs the Alipay payment for orderString through PayTask and logs the raw result map. It then
 * posts the map to the payment activity's handler as message code 1, which PaymentResultHandler
 * reads as a pay result.
 */
package cn.misarix.ttai.ui;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

final class AlipayPayRunnable implements Runnable {
    final PaymentActivity activity;
    final String orderString;

    AlipayPayRunnable(PaymentActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(orderString, true);

        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
