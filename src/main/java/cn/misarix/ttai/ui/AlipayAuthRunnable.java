/*
 * Runs the Alipay auth call for orderString through the SDK's AuthTask. It posts the returned map
 * to the payment activity's handler as message code 2, which PaymentResultHandler reads as an auth
 * result.
 */
package cn.misarix.ttai.ui;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

final class AlipayAuthRunnable implements Runnable {
    final PaymentActivity activity;
    final String orderString;

    AlipayAuthRunnable(PaymentActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        // 构造AuthTask 对象
        AuthTask authTask = new AuthTask(activity);
        // 调用授权接口，获取授权结果
        Map<String, String> result = authTask.authV2(orderString, true);

        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
