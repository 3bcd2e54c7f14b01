/*
 * Shows one short toast with the stored activity and message when run; ToastUtils posts it to the
 * UI thread, so callers on any thread can use it.
 */
package cn.misarix.ttai.util;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final Activity activity;
    final String message;

    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
