// Stand-in for Alipay's SDK AuthTask (com.alipay.sdk.app). It grants nothing and answers
// "cancelled by user" (6001). Only a test may make it answer granted, by setting resultStatus to
// "9000"; no main code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    /** The status authV2 answers; tests only. */
    public static String resultStatus = "6001";

    public AuthTask(Activity activity) {
    }

    /**
     * Answers at once, with the keys AuthResult reads: resultStatus, memo and result, which on
     * success carries result_code 200 and an auth_code.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String status = resultStatus;
        boolean granted = "9000".equals(status);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", granted ? "success=\"true\"&result_code=\"200\"&auth_code=\"stub-auth-code\"" : "");
        result.put("memo", granted ? "" : "用户取消");
        return result;
    }
}
