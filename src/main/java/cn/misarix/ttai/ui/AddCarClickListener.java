/*
 * Forwards each view click to onAddCarClicked on the stored object, which is cast to
 * CarManagerActivity on every click rather than at construction.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class AddCarClickListener implements View.OnClickListener {
  private final Object activity;

  private final void dispatch(View view) {
    ((CarManagerActivity) activity).onAddCarClicked(view);
  }

  AddCarClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
