/*
 * When the popup is dismissed, sets the activity's window alpha back to 1.0f, which is fully
 * opaque.
 */
package cn.misarix.ttai.ui;

import android.widget.PopupWindow;

class InsuranceDismissListener implements PopupWindow.OnDismissListener {

    final InsuranceSolutionActivity activity;

    InsuranceDismissListener(InsuranceSolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0f);
    }
}
