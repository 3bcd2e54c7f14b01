/*
 * Connects BindCardActivity's toolbar field to the toolbar view under a given source view, and
 * clears it again when unbound.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class BindCardActivity_ViewBinding implements Unbinder {
    private BindCardActivity target;

    @UiThread
    public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindCardActivity target = this.target;
        // Unbinding twice throws, because the first call nulled target before clearing the toolbar
        // field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
