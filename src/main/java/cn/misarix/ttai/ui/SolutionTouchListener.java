/*
 * A stateless touch listener that returns the result of the static
 * InsuranceSolutionActivity.onSolutionTouch, so that method alone decides whether the touch event
 * is consumed.
 */
package cn.misarix.ttai.ui;

import android.view.MotionEvent;
import android.view.View;

@SuppressWarnings("all")
final class SolutionTouchListener implements View.OnTouchListener {
  private final boolean dispatch(View view, MotionEvent event) {
    return InsuranceSolutionActivity.onSolutionTouch(view, event);
  }

  @Override()
  public final boolean onTouch(View view, MotionEvent event) {
    return dispatch(view, event);
  }
}
