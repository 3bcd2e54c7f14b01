/*
 * Binds UserCenterActivity's phone-number TextView to the layout and clears it on unbind. A second
 * unbind throws.
 */
package cn.misarix.ttai.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.misarix.ttai.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // Throws if phone_num_text is absent or is not a TextView.
    target.phoneNumText = Utils.findRequiredViewAsType(source, R.id.phone_num_text, "field 'phoneNumText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call throw.
    this.target = null;

    target.phoneNumText = null;
  }
}
