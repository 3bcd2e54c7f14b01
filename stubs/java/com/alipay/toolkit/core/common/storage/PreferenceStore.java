// Stand-in for the Alipay toolkit's PreferenceStore (outside code no registry serves): one
// SharedPreferences file per section, as com.alipay.config.util.ConfigStore calls it.
package com.alipay.toolkit.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static String getString(Context context, String section, String key, String defValue) {
        return context.getSharedPreferences(section, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putAll(Context context, String section, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(section, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
