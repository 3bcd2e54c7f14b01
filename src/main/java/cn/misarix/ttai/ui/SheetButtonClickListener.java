/*
 * Forwards a view click to the static SettingActivity.onSheetButtonClicked together with the
 * BottomSheetDialog captured at construction, so the handler can act on that same dialog.
 */
package cn.misarix.ttai.ui;

import android.support.design.widget.BottomSheetDialog;
import android.view.View;

@SuppressWarnings("all")
final class SheetButtonClickListener implements View.OnClickListener {
  private final Object dialog;

  private final void dispatch(View view) {
    SettingActivity.onSheetButtonClicked((BottomSheetDialog) dialog, view);
  }

  SheetButtonClickListener(Object dialog) {
    this.dialog = dialog;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
