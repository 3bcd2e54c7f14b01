/*
 * Forwards a view click to InsuranceItemAdapter.onItemClick with the InsuranceType captured at
 * construction, so each row's listener reports its own type along with the clicked view.
 */
package cn.misarix.ttai.ui;

import android.view.View;

import cn.misarix.ttai.model.InsuranceType;

@SuppressWarnings("all")
final class InsuranceItemClickListener implements View.OnClickListener {
  private final Object adapter;

  private final Object type;

  private final void dispatch(View view) {
    ((InsuranceItemAdapter) adapter).onItemClick((InsuranceType) type, view);
  }

  InsuranceItemClickListener(Object adapter, Object type) {
    this.adapter = adapter;
    this.type = type;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
