package cn.misarix.ttai.ui.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.misarix.ttai.R;

public class OrderListFragment$VH_ViewBinding implements Unbinder {
  private OrderListFragment.VH target;

  @UiThread
  public OrderListFragment$VH_ViewBinding(OrderListFragment.VH target, View source) {
    this.target = target;

    target.beibaorenTextview = butterknife.a.d.b(source, R.id.beibaoren_text, "field 'beibaorenTextview'", TextView.class);
    target.toubaocarTextview = butterknife.a.d.b(source, R.id.toubaocar_text, "field 'toubaocarTextview'", TextView.class);
    target.cartypeTextview = butterknife.a.d.b(source, R.id.car_type_text, "field 'cartypeTextview'", TextView.class);
    target.ordercostTextview = butterknife.a.d.b(source, R.id.order_cost_text, "field 'ordercostTextview'", TextView.class);
    target.toubaorenTextview = butterknife.a.d.b(source, R.id.toubaoren_text, "field 'toubaorenTextview'", TextView.class);
    target.drivedistextTextview = butterknife.a.d.b(source, R.id.drive_dis_text, "field 'drivedistextTextview'", TextView.class);
  }
}
