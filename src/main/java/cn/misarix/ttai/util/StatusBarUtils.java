package cn.misarix.ttai.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusBarUtils {
    /**
     * Colours the status bar of a window whose status bar is translucent: a view of the bar's
     * height and colour is laid over the top of the decor view.
     */
    public static void setColor(Activity activity, int color) {
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        View statusBarView = new View(activity);
        statusBarView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP));
        statusBarView.setBackgroundColor(color);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(statusBarView);
    }
}
