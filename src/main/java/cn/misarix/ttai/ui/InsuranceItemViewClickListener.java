/*
 * A stateless listener that forwards the clicked view to the static
 * InsuranceItemAdapter.onViewClicked, so one instance can serve any number of views.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class InsuranceItemViewClickListener implements View.OnClickListener {
  private final void dispatch(View view) {
    InsuranceItemAdapter.onViewClicked(view);
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
