/*
 * Passes each click and its view to onCarBtnClick on the stored object, cast to HomePageActivity
 * each time the listener fires.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class CarBtnClickListener implements View.OnClickListener {
  private final Object activity;

  private final void dispatch(View view) {
    ((HomePageActivity) activity).onCarBtnClick(view);
  }

  CarBtnClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
