/*
 * Turns a raw authorization result map into three values: resultStatus is read directly, while
 * result_code and auth_code are pulled from the "&"-separated pairs of the result string.
 */
package cn.misarix.ttai.thirdpart;

import java.util.Map;

/**
 * The result of AuthTask.authV2. Its "result" is a query string (result_code, auth_code, ...) whose
 * values may be wrapped in double quotes; stripQuotes removes them.
 */
public class AuthResult {
    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean stripQuotes) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result string, resultCode and authCode stay null.
        if (result == null)
            return;
        for (String pair : result.split("&")) {
            // A pair without '=' is skipped, and only the first '=' splits, so a value may itself
            // hold '='; e.g. auth_code="ab=c" with stripQuotes gives ab=c.
            int eq = pair.indexOf('=');
            if (eq < 0)
                continue;
            String value = pair.substring(eq + 1);
            if (stripQuotes && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
                value = value.substring(1, value.length() - 1);
            String key = pair.substring(0, eq);
            if (key.equals("result_code"))
                resultCode = value;
            else if (key.equals("auth_code"))
                authCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
