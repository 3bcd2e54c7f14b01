/*
 * Static helpers for Android screens: converting dp to pixels, placing a toolbar below a
 * translucent status bar by giving it a top margin equal to the status bar height, checking
 * strings against fixed regular-expression formats, formatting epoch times, finishing an activity
 * with a slide animation and attaching touch highlight feedback. Both status-bar methods use
 * setMargins to move the toolbar. setTouchFeedback hands the chosen color to
 * TouchFeedbackListener, which does the per-touch work.
 */
package cn.misarix.ttai.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.misarix.ttai.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityUtils {
    /**
     * Each signature is converted to int values once, at class load, by hexToBytes; an odd-length
     * string here would make that throw and the class fail to initialize.
     */
    private static final int[] PNG_SIGNATURE = hexToBytes("89504E470D0A1A0A");
    private static final int[] JPEG_SIGNATURE = hexToBytes("FFD8FF");
    private static final int[] GIF_SIGNATURE = hexToBytes("474946");
    private static final int[][] IMAGE_SIGNATURES = new int[][]{
            JPEG_SIGNATURE, PNG_SIGNATURE, GIF_SIGNATURE
    };

    public static String appId = "YOUR_APP_ID";
    public static boolean debugMode = false;

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int)((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static boolean isBlank(String value) {
        // Whitespace-only strings count as blank, so "  " returns true just as null and "" do.
        return value == null || value.trim().isEmpty();
    }

    /**
     * Does nothing below KitKat; from KitKat on it sets the translucent-status flag and pushes the
     * toolbar down by the status bar height so the toolbar does not sit under the bar.
     */
    public static void setTranslucentStatus(Activity activity, @Nullable DrawerLayout drawerLayout, @Nullable Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            // Only on KitKat itself, below Lollipop, is the drawer made to fit system windows and
            // stop clipping to its padding, so its content is inset for the translucent bar.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (drawerLayout != null) {
                    drawerLayout.setFitsSystemWindows(true);
                    drawerLayout.setClipToPadding(false);
                }
            }
            int statusBarHeight = 0;
            // The height comes from the platform's status_bar_height dimension; if the lookup
            // returns 0, the height stays 0 and the toolbar gets no top margin.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            if (toolbar != null) {
                ActivityUtils.setMargins(toolbar, 0, statusBarHeight, 0, 0);
            }
        }
    }

    public static void setStatusBarPadding(Activity activity, @Nullable Toolbar toolbar) {
        // Runs only on API 19 and 20 and has no effect elsewhere; there it also tints the status
        // bar with colorPrimaryDark through StatusBarUtils before offsetting the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            StatusBarUtils.setColor(activity, activity.getResources().getColor(R.color.colorPrimaryDark));
            int statusBarHeight = 0;
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
            }
            if (toolbar != null) {
                ActivityUtils.setMargins(toolbar, 0, statusBarHeight, 0, 0);
            }
        }
    }

    public static boolean isPhoneNumber(String mobiles) {
        // matches() requires the whole string to fit, so only 11-digit strings starting with 1 and
        // then 3, 5 or 8 pass: 13812345678 passes, while 12812345678 and 1381234567 fail.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][358]\\d{9}");
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        // Views whose layout params carry no margins are left unchanged; requestLayout makes the
        // new margins take effect on the next layout pass.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static boolean isPlateNumber(String plateNum) {
        // Accepts exactly seven characters: one character from the CJK range U+4E00 to U+9FA5, one
        // uppercase letter, then five characters that are uppercase letters, digits or
        // underscores.
        if (TextUtils.isEmpty(plateNum)) return false;
        else return plateNum.matches("[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5}");
    }

    public static boolean isIdCard(String id) {
        // Three shapes are accepted: 15 digits, 18 digits, or 17 digits followed by a lowercase x;
        // an uppercase X does not match.
        if(id.matches("[0-9]{17}x") || id.matches("[0-9]{15}") || id.matches("[0-9]{18}")) {
            return true;
        }
        return false;
    }

    public static String formatTime(long time, String pattern, boolean isSecond) {
        Timestamp ts = new Timestamp(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // When isSecond is true the input is read as seconds and scaled to milliseconds, so 60
        // becomes 60000 ms; the Date is then formatted with the pattern in the device's default
        // time zone.
        return sdf.format(new Date(ts.getTime() * (isSecond == true ? 1000 : 1)));
    }

    public static void finishWithSlideAnimation(Activity activity) {
        // overridePendingTransition is called right after finish so the slide animations replace
        // the default exit transition.
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void setDefaultTouchFeedback(View view) {
        setTouchFeedback(view, -1);
    }

    public static void setTouchFeedback(View view, int highlightColor) {
        // A color of -1 is the request for the built-in default highlight color.
        if (highlightColor == -1) {
            highlightColor = 1351125128;
        }
        // Setting this listener replaces any touch listener already on the view.
        view.setOnTouchListener(new TouchFeedbackListener(highlightColor));
    }

    private static int[] hexToBytes(String string) {
        // Each pair of hex digits becomes one value from 0 to 255, so the string must have an even
        // length: "A1" gives (10 << 4) + 1 = 161.
        if (string.length() % 2 > 0) {
            throw new IllegalArgumentException(String.format("length not multiple of 2, string: '%s'", string));
        }
        int[] bytes = new int[string.length() / 2];
        for (int i = 0; i < string.length() - 1; i += 2) {
            int value = (Character.digit(string.charAt(i), 16) << 4) +
                    Character.digit(string.charAt(i + 1), 16);
            bytes[i / 2] = value;
        }
        return bytes;
    }
}
