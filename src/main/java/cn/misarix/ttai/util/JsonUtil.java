/*
 * Reads a string member from a Gson object and returns null when the key is absent.
 */
package cn.misarix.ttai.util;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

public class JsonUtil {
    public static String getString(@NonNull JsonObject obj, String key) {
        if (obj.has(key)) {
            // A present key is converted with getAsString, so numbers come back as their text
            // form.
            return obj.get(key).getAsString();
        }
        return null;
    }
}
