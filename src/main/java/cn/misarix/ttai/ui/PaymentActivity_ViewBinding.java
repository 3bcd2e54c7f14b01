/*
 * ButterKnife view binder for PaymentActivity: the constructor looks up five views in source and
 * assigns them to the activity's fields, and unbind clears them again. Each Utils.findRequired...
 * lookup throws when its id is missing from the layout, and the quoted field name is used in that
 * error. A second unbind throws IllegalStateException, because target is nulled on the first call.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Looked up and cast to Toolbar; a view of another type makes the lookup throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Bound as a plain View, so no type check is made for this one.
    target.detail = Utils.findRequiredView(source, R.id.payment_detail_view, "field 'detail'");
    target.wxBtn = Utils.findRequiredViewAsType(source, R.id.paytype_wx, "field 'wxBtn'", ImageButton.class);
    target.ylBtn = Utils.findRequiredViewAsType(source, R.id.paytype_yl, "field 'ylBtn'", ImageButton.class);
    target.zfbBtn = Utils.findRequiredViewAsType(source, R.id.paytype_zfb, "field 'zfbBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder marks itself spent even if anything later fails.
    this.target = null;

    target.toolbar = null;
    target.detail = null;
    target.wxBtn = null;
    target.ylBtn = null;
    target.zfbBtn = null;
  }
}
