/*
 * Gives a view press feedback: on touch down it dims the view, and on release or cancel it
 * restores it. A view without a background is faded to half opacity; a view with a background gets
 * the highlight color multiplied into that background.
 */
package cn.misarix.ttai.util;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

final class TouchFeedbackListener implements View.OnTouchListener {
    final int highlightColor;

    TouchFeedbackListener(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (v.getBackground() == null) {
                    v.setAlpha(0.5f);
                } else {
                    // MULTIPLY darkens each background pixel by the highlight color instead of
                    // painting over it.
                    v.getBackground().setColorFilter(highlightColor, PorterDuff.Mode.MULTIPLY);
                }
                v.invalidate();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if (v.getBackground() == null) {
                    v.setAlpha(1.0f);
                } else {
                    // Clearing removes every color filter on the background, including one set
                    // before the touch.
                    v.getBackground().clearColorFilter();
                }
                v.invalidate();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's click and long-press handling
        // still runs.
        return false;
    }
}
