// Stand-in for Alipay's SDK PayTask (com.alipay.sdk.app). Billing: it pays nothing and answers
// "cancelled by user" (6001). Only a test may make it answer paid, by setting resultStatus to "9000";
// no main code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status payV2 answers; tests only. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers at once, with the keys PayResult reads: resultStatus, result (the order when paid), memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        boolean paid = "9000".equals(status);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
