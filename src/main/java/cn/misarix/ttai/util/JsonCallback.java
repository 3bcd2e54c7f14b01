/*
 * Receives the JSON object that ApiClient produces for a request, or null when the request failed.
 */
package cn.misarix.ttai.util;

import com.google.gson.JsonObject;

public interface JsonCallback {
    void onResponse(JsonObject object);
}
