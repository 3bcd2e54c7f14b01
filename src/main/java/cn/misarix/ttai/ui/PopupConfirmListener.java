/*
 * Forwards a click to InsuranceSolutionActivity.onPopupConfirmed with the InsuranceType and Switch
 * captured at construction, so a confirm button acts on the one type and toggle it was built for.
 */
package cn.misarix.ttai.ui;

import android.view.View;
import android.widget.Switch;

import cn.misarix.ttai.model.InsuranceType;

@SuppressWarnings("all")
final class PopupConfirmListener implements View.OnClickListener {
  private final Object activity;

  private final Object type;

  private final Object toggle;

  /**
   * Each stored value is cast here on every click, and a wrongly typed constructor argument throws
   * ClassCastException at this point.
   */
  private final void dispatch(View view) {
    ((InsuranceSolutionActivity) activity).onPopupConfirmed((InsuranceType) type, (Switch) toggle, view);
  }

  PopupConfirmListener(Object activity, Object type, Object toggle) {
    this.activity = activity;
    this.type = type;
    this.toggle = toggle;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
