/*
 * Forwards each view click to onDrawerBtnClick on the stored object, cast to HomePageActivity
 * whenever a click arrives.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class DrawerBtnClickListener implements View.OnClickListener {
  private final Object activity;

  private final void dispatch(View view) {
    ((HomePageActivity) activity).onDrawerBtnClick(view);
  }

  DrawerBtnClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
