/*
 * Forwards a click to the static CarManagerActivity.onPopupOkClicked along with the CostCalPopup
 * captured at construction. No activity instance is held.
 */
package cn.misarix.ttai.ui;

import android.view.View;

import cn.misarix.ttai.ui.view.CostCalPopup;

@SuppressWarnings("all")
final class CostPopupOkClickListener implements View.OnClickListener {
  private final Object popup;

  private final void dispatch(View view) {
    CarManagerActivity.onPopupOkClicked((CostCalPopup) popup, view);
  }

  CostPopupOkClickListener(Object popup) {
    this.popup = popup;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
