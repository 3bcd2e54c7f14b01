/*
 * Shows a short toast from any thread by running a ToastRunnable through runOnUiThread; a null
 * text or null activity is ignored.
 */
package cn.misarix.ttai.util;

import android.app.Activity;

public class ToastUtils {
    public static void showToast(String text, Activity activity) {
        if (text != null && activity != null) {
            activity.runOnUiThread(new ToastRunnable(activity, text));
        }
    }
}
