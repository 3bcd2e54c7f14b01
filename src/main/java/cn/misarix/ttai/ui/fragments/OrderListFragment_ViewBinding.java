package cn.misarix.ttai.ui.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import cn.misarix.ttai.R;

/**
 * Sets only recyclerView. refreshLayout is looked up by id in onCreateView.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.a.d.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
