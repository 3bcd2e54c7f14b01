/*
 * Wires SettingActivity's view fields and its long-press listener to a layout. The constructor
 * looks up each required view and attaches the listener. unbind nulls those fields and detaches
 * the listener, and a second unbind throws.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View subscribeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;
    View view;

        // A missing view throws, and the description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.wx_subscribe, "field 'wxSub' and method 'onSubLongClick'");
        target.wxSub = Utils.castView(view, R.id.wx_subscribe, "field 'wxSub'", ImageView.class);
        // The view is kept so unbind can remove the listener later.
        subscribeView = view;
        subscribeView.setOnLongClickListener(new SettingLongClickListener(this,target));
        target.wxSer = Utils.findRequiredViewAsType(source, R.id.wx_service, "field 'wxSer'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, which is how a repeated unbind is detected.
    this.target = null;

    target.wxSub = null;
    target.wxSer = null;
    target.toolbar = null;

    subscribeView.setOnLongClickListener(null);
    subscribeView = null;
  }
}
