/*
 * Typed reads and writes of single keys in one private SharedPreferences file named after the
 * app's package plus "_preferences". get picks the typed getter from the runtime type of the
 * default value, and put picks the typed setter from the value's type. Both put and remove save
 * through EditorCompat.apply. UserManager keeps its login fields here.
 */
package cn.misarix.ttai.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {
    public static Object get(Context context, String key, Object initialValue) {
        SharedPreferences prefs = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        // The default's class decides the getter, so get(ctx, "userId", -1) boxes -1 to Integer
        // and reads an int; a default of any other type, or null, returns null without reading.
        // Reading a key stored under another type makes SharedPreferences throw
        // ClassCastException.
        if (initialValue instanceof String) {
            return prefs.getString(key, (String)initialValue);
        } else if (initialValue instanceof Integer) {
            return prefs.getInt(key, (int)initialValue);
        } else if (initialValue instanceof Boolean) {
            return prefs.getBoolean(key, (boolean)initialValue);
        } else if (initialValue instanceof Float) {
            return prefs.getFloat(key, (float)initialValue);
        } else if (initialValue instanceof Long) {
            return prefs.getLong(key, (long)initialValue);
        }
        return null;
    }

    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean)value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float)value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long)value);
        } else {
            // Values of any other type are stored as their toString text, so get can read them
            // back only with a String default.
            editor.putString(key, value.toString());
        }
        EditorCompat.apply(editor);
    }

    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(context), Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    private static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
