/*
 * The apply method is looked up by reflection once, when the class loads, and reused for every
 * call. PrefHelper saves its put and remove edits through this class.
 */
package cn.misarix.ttai.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * {@link SharedPreferences.Editor#apply} (aka "apply, falling back to commit")
 * emulation.
 */
class EditorCompat {
    private final static Method applyMethod = lookupApplyMethod();

    private EditorCompat() {}

    public static void apply(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                // Returning here stops commit from also running; any reflection failure falls
                // through to a blocking commit.
                applyMethod.invoke(editor);
                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException  e) {
            // Fall through
        }
        editor.commit();
    }

    private static Method lookupApplyMethod() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            // A null result makes every later apply call use commit.
            return null;
        }
    }
}
