/*
 * Wires an InstallmentAgreementActivity to its views. The constructor finds the title and text
 * views under the given root and stores them in the activity's fields, and unbind clears those
 * fields and the saved target.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class InstallmentAgreementActivity_ViewBinding implements Unbinder {
    private InstallmentAgreementActivity target;

    @UiThread
    public InstallmentAgreementActivity_ViewBinding(InstallmentAgreementActivity target, View source) {
        this.target = target;

        // Fails if the view is missing or has the wrong type. The quoted field name labels that
        // error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A repeat call returns here, because the first call nulled target.
        if (target == null) {
            return;
        }
        target.titleView = null;
        target.textView = null;
        target = null;
    }
}
