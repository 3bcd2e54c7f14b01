/*
 * Forwards each view click to onServiceBtnClick on the stored object, which is cast to
 * HomePageActivity each time a click arrives.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class ServiceBtnClickListener implements View.OnClickListener {
  private final Object activity;

  private final void dispatch(View view) {
    ((HomePageActivity) activity).onServiceBtnClick(view);
  }

  ServiceBtnClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
