package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class OrderBtnClickListener implements View.OnClickListener {
  /**
   * Must be a HomePageActivity; the cast runs at click time and throws ClassCastException
   * otherwise.
   */
  private final Object activity;

  private final void dispatch(View view) {
    ((HomePageActivity) activity).onOrderBtnClick(view);
  }

  OrderBtnClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
