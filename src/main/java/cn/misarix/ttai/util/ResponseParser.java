/*
 * Turns server values into display text: a price into a count of 万 units, and a response object
 * into an error message.
 */
package cn.misarix.ttai.util;

import com.google.gson.JsonObject;

public class ResponseParser {
    public static String formatWan(int price) {
        // Both divisions truncate: 123456789 / 100 = 1234567, and 1234567 / 10000 = 123, giving
        // "123万".
        return (price / 100 / 10000) + "万";
    }

    public static String getErrorMessage(JsonObject json) {
        String msg;
        if (json == null) {
            msg = "网络请求失败";
        } else {
            // A non-null response without a usable msg member gets the fixed timeout text; a null
            // response gets the fixed failure text.
            if (json.get("msg") == null || json.get("msg").isJsonNull()) {
                msg = "网络请求超时";
            } else {
                msg = json.get("msg").getAsString();
            }
        }
        return msg;
    }
}
