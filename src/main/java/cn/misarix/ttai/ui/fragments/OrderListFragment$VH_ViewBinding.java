/*
 * Fills an order row holder's six text fields from its row view and clears them again. The
 * constructor looks each view up by id with ButterKnife's findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. button is not among them, since VH finds it itself.
 * unbind nulls the same six fields, so the holder's text views cannot be used after it.
 */
package cn.misarix.ttai.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class OrderListFragment$VH_ViewBinding implements Unbinder {
  private OrderListFragment.VH target;

  @UiThread
  public OrderListFragment$VH_ViewBinding(OrderListFragment.VH target, View source) {
    this.target = target;

    target.beibaorenTextview = Utils.findRequiredViewAsType(source, R.id.beibaoren_text, "field 'beibaorenTextview'", TextView.class);
    target.toubaocarTextview = Utils.findRequiredViewAsType(source, R.id.toubaocar_text, "field 'toubaocarTextview'", TextView.class);
    target.cartypeTextview = Utils.findRequiredViewAsType(source, R.id.car_type_text, "field 'cartypeTextview'", TextView.class);
    target.ordercostTextview = Utils.findRequiredViewAsType(source, R.id.order_cost_text, "field 'ordercostTextview'", TextView.class);
    target.toubaorenTextview = Utils.findRequiredViewAsType(source, R.id.toubaoren_text, "field 'toubaorenTextview'", TextView.class);
    target.drivedistextTextview = Utils.findRequiredViewAsType(source, R.id.drive_dis_text, "field 'drivedistextTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment.VH target = this.target;
    // target doubles as the unbound flag, because it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beibaorenTextview = null;
    target.toubaocarTextview = null;
    target.cartypeTextview = null;
    target.ordercostTextview = null;
    target.toubaorenTextview = null;
    target.drivedistextTextview = null;
  }
}
