/*
 * Holds the two raw entries of a payment result map without parsing them; either one is null when
 * the map lacks its key.
 */
package cn.misarix.ttai.thirdpart;

import java.util.Map;

/**
 * The result of PayTask.payV2: resultStatus 9000 means paid.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
