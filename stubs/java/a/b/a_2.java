// Stand-in for the base class of a popup library under a decompiled name (a.b.a_2) that no registry
// serves: a PopupWindow over the activity with the members the app's popups call.
package a.b;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class a_2 {
    private final Activity activity;
    private final View popupView;
    private final PopupWindow window;

    public a_2(Activity activity) {
        this.activity = activity;
        popupView = d();
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background lets back and outside touches dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The view whose click dismisses the popup; null for none. */
    public View a() {
        return null;
    }

    /** The view the show animation runs on; null for none. */
    public View b() {
        return null;
    }

    /** The show animation; null for none. */
    protected Animation c() {
        return null;
    }

    /** Creates the popup's content; called once, from the constructor. */
    public abstract View d();

    /** Inflates a layout for d(). */
    protected View s(int layoutId) {
        return activity.getLayoutInflater().inflate(layoutId, null);
    }

    /** A view of the content. */
    public View t(int id) {
        return popupView.findViewById(id);
    }

    /** Sets one click listener on the views. */
    protected void u(View.OnClickListener listener, View... views) {
        for (View view : views)
            view.setOnClickListener(listener);
    }

    /** The content. */
    public View w() {
        return popupView;
    }

    /** A fade-in, for c(). */
    protected Animation ad() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300L);
        return fadeIn;
    }

    /** Shows the popup centred over the activity. */
    public void show() {
        View dismissView = a();
        if (dismissView != null)
            dismissView.setOnClickListener(v -> dismiss());
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        View animated = b();
        Animation animation = c();
        if (animated != null && animation != null)
            animated.startAnimation(animation);
    }

    public void dismiss() {
        window.dismiss();
    }
}
