/*
 * Forwards a dialog button click to SettingActivity.decodeQrCode, passing first the ImageView
 * captured at construction, then the dialog and the value of the pressed button.
 */
package cn.misarix.ttai.ui;

import android.content.DialogInterface;
import android.widget.ImageView;

@SuppressWarnings("all")
final class DecodeQrCodeListener implements DialogInterface.OnClickListener {
  private final Object activity;

  private final Object imageView;

  /**
   * The which value is the button constant or item index the dialog supplies, passed on unchanged.
   */
  private final void dispatch(DialogInterface dialog, int which) {
    ((SettingActivity) activity).decodeQrCode((ImageView) imageView, dialog, which);
  }

  DecodeQrCodeListener(Object activity, Object imageView) {
    this.activity = activity;
    this.imageView = imageView;
  }

  @Override()
  public final void onClick(DialogInterface dialog, int which) {
    dispatch(dialog, which);
  }
}
