/*
 * Builds the GET URLs for the app's server API. Every URL is a base host, an endpoint path and a
 * fixed version=1.0.0 query; the base comes from the ttai.server system property, with a fixed
 * host as fallback. Endpoint methods either pass key/value pairs to buildUrl, which writes them
 * into a brace-wrapped params value, or pass a ready-made params string to buildUrlWithParams,
 * which encodes it whole.
 */
package cn.misarix.ttai.util;

import android.net.Uri;

public class RequestBuilder {
    public static String saveFeedbackUrl(String content, String contactPhone) {
        return buildUrl("/api/call/saveFeedback", "content", content, "contactPhone", contactPhone);
    }

    public static String saveCarUrl(String params) {
        return buildUrlWithParams("/api/call/saveOrUpdateCar", params);
    }

    public static String loginByWeixinUrl(String params) {
        return buildUrlWithParams("/api/call/loginByWeixin", params);
    }

    public static String faqListUrl() {
        return buildUrl("/api/call/faqList");
    }

    public static String orderPageUrl(String params) {
        return buildUrlWithParams("/api/call/orderPageByUser", params);
    }

    public static String contactListUrl() {
        return buildUrl("/api/call/contactList");
    }

    public static String userCarListUrl(String userId) {
        return buildUrl("/api/call/userCarList", "userId", userId);
    }

    public static String createOrderUrl(String carId, String userId, String companyId) {
        return buildUrl("/api/call/createOrder", "carId", carId, "userId", userId, "companyId", companyId);
    }

    public static String insuranceTypeListUrl() {
        return buildUrl("/api/call/insuranceTypeList");
    }

    public static String orderDetailUrl(String orderId) {
        return buildUrl("/api/call/getOrderDetail", "orderId", orderId);
    }

    public static String saveOrderDetailUrl(int orderId, String details) {
        // The int order id is turned into text with + "" because buildUrl takes only strings.
        return buildUrl("/api/call/saveOrderDetail", "orderId", orderId + "", "details", details);
    }

    public static String completeOrderUrl(String orderId) {
        // Here the order id alone is the whole params value, encoded as one string.
        return buildUrlWithParams("/api/call/completeOrder", orderId);
    }

    public static String orderAiItemsDetailUrl(int orderId) {
        return buildUrl("/api/call/getOrderAiItemsDetail", "orderId", orderId + "");
    }

    public static String authCodeUrl(String phoneNo) {
        return buildUrl("/api/call/authCode", "phoneNo", phoneNo);
    }

    public static String loginUrl(String phoneNo, String authCode) {
        return buildUrl("/api/call/login", "phoneNo", phoneNo, "authCode", authCode);
    }

    /**
     * listParams alternates key, value, key, value; only the values are percent-encoded, while
     * keys, braces, colons and commas are written as they are.
     */
    static String buildUrl(String path, String... listParams) {
        String url = System.getProperty("ttai.server", "http://203.0.113.10") + path + "?version=1.0.0";
        // With no pairs, or an odd number of arguments, the params part is left out entirely, so
        // one stray argument drops all parameters.
        if (listParams.length > 0 && (listParams.length % 2) == 0) {
            url += "&params={";
            for(int i = 0; i < listParams.length; i++) {
                if (i % 2 == 0) {
                    // key
                    url += listParams[i] + ":";
                } else {
                    // value
                    url += Uri.encode(listParams[i]) + ",";
                }
            }
            // Removes the comma after the last value before closing the brace: ("a", "1", "b", "x
            // y") gives &params={a:1,b:x%20y}.
            url = url.substring(0,url.length() - 1) + "}";
        }
        return url;
    }

    static String buildUrlWithParams(String path, String params) {
        String result = System.getProperty("ttai.server", "http://203.0.113.10") + path + "?version=1.0.0" +
                "&params=" + Uri.encode(params);
        return result;
    }
}
