/*
 * Reacts to Alipay results posted by AlipayPayRunnable (code 1) and AlipayAuthRunnable (code 2) on
 * the thread whose Looper it was built with. A successful pay result shows a toast and opens
 * OrderCompletionActivity with the order id; any other pay result shows a failure toast. An auth
 * result always shows a toast that includes the auth code. Other codes are ignored.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.misarix.ttai.thirdpart.AuthResult;
import cn.misarix.ttai.thirdpart.PayResult;

import java.util.Map;

final class PaymentResultHandler extends Handler {
    final PaymentActivity activity;

    PaymentResultHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj is the String map posted by the runnable; PayResult wraps it so the
                // status and result can be read.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult(); //返回支付结果信息
                String resultStatus = payResult.getResultStatus(); //返回支付状态码

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, OrderCompletionActivity.class);
                    // The order id comes from the extra PaymentActivity was started with, and 0 is
                    // passed on when that extra is absent.
                    intent.putExtra("orderId", activity.getIntent().getIntExtra("orderId", 0));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                // Both branches below show the auth code, so it is displayed even when auth fails.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(activity,
                            "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(activity,
                            "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
};
