/*
 * Passes each click and its view to onLoginClicked on the stored object, cast to LoginActivity at
 * click time rather than in the constructor.
 */
package cn.misarix.ttai.ui;

import android.view.View;

@SuppressWarnings("all")
final class LoginClickListener implements View.OnClickListener {
  private final Object activity;

  private final void dispatch(View view) {
    ((LoginActivity) activity).onLoginClicked(view);
  }

  LoginClickListener(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onClick(View view) {
    dispatch(view);
  }
}
