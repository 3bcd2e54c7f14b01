/*
 * Forwards a list item click to InsuranceSolutionActivity.onAmountSelected. It adds the insurance
 * type, switch and popup adapter captured at construction, so each instance reports for the one
 * type it was built with.
 */
package cn.misarix.ttai.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;

import cn.misarix.ttai.model.InsuranceType;

@SuppressWarnings("all")
final class AmountSelectedListener implements AdapterView.OnItemClickListener {
  private final Object activity;

  private final Object type;

  private final Object toggle;

  private final Object adapter;

  /**
   * The captured values come first, and the AdapterView arguments keep their order. Position and
   * id pass through unchanged, and each cast is checked only when an item is clicked.
   */
  private final void dispatch(AdapterView parent, View view, int position, long id) {
    ((InsuranceSolutionActivity) activity).onAmountSelected((InsuranceType) type, (Switch) toggle, (InsurancePopupAdapter) adapter, parent, view, position, id);
  }

  AmountSelectedListener(Object activity, Object type, Object toggle, Object adapter) {
    this.activity = activity;
    this.type = type;
    this.toggle = toggle;
    this.adapter = adapter;
  }

  @Override()
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    dispatch(parent, view, position, id);
  }
}
