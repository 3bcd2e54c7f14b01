/*
 * Caches a popup row's text view and checkbox; InsurancePopupAdapter fills both and keeps the
 * holder in the row's tag.
 */
package cn.misarix.ttai.ui;

import android.widget.CheckBox;
import android.widget.TextView;

class PopupItemViewHolder {
    final InsuranceSolutionActivity activity;

    TextView textView;
    CheckBox checkBox;

    PopupItemViewHolder(InsuranceSolutionActivity activity) {
        this.activity = activity;
    }
}
