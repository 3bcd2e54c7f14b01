/*
 * A stateless dialog listener that passes the dialog and the pressed button's value to the static
 * SettingActivity.onDialogClicked, with both values unchanged.
 */
package cn.misarix.ttai.ui;

import android.content.DialogInterface;

@SuppressWarnings("all")
final class SettingDialogClickListener implements DialogInterface.OnClickListener {
  private final void dispatch(DialogInterface dialog, int which) {
    SettingActivity.onDialogClicked(dialog, which);
  }

  @Override()
  public final void onClick(DialogInterface dialog, int which) {
    dispatch(dialog, which);
  }
}
