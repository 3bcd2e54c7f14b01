/*
 * Connects AboutUsActivity's textView field to the about_us_text view under a given source view,
 * and clears it again when unbound.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.about_us_text, "field 'textView'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // Unbinding twice is an error: the first call nulls target, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call fail fast.
        this.target = null;

        target.textView = null;

    }
}
