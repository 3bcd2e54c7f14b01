/*
 * A custom View that draws the 26 letters A to Z in equal rows down its height. It turns each
 * touch into one letter by its vertical position. chosen holds the letter under the finger: onDraw
 * paints that letter in blue, and onTouchEvent updates it, calls the listener and shows the letter
 * in the attached TextView only when the letter changes. The listener and the TextView are both
 * optional, since each use is guarded against null.
 */
package cn.misarix.ttai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical bar of the letters A to Z. Touching or sliding over a letter shows it in the text view
 * given by setTextView and reports it to the listener; lifting the finger hides the text view.
 */
public class LetterIndexerBar extends View {

    /**
     * Callback fired once each time the letter under the finger changes, not on every move.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Shared by every letter drawn; its colour is reset for each letter in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    // The letter under the finger, -1 when none
    private int chosen = -1;

    public LetterIndexerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled pixels turned into pixels. Example: with scaledDensity 2.0 the text size is 24
        // px.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The height is split evenly into 26 rows. Example: a height of 520 px gives 20 px rows.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#1E88E5") : Color.parseColor("#616161"));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits at the bottom of row i, raised by half the space left around the
            // text. Example: with 20 px rows and 24 px text, (20 - 24) / 2 = -2, so A is drawn at
            // y = 20 + 2 = 22.
            canvas.drawText(LETTERS[i], x, cell * (i + 1) - (cell - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Lifting or cancelling the touch clears the choice and hides the text view; true is
        // returned so that the gesture stays with this view.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) textView.setVisibility(INVISIBLE);
            invalidate();
            return true;
        }
        // The touch y is scaled to a row. Example: y = 250 on a 520 px bar gives 250 / 520 * 26 =
        // 12.5, which truncates to 12, the letter M.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps the row to 0..25, so a finger that slides above or below the bar reports A or Z
        // instead of an out-of-range index.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        // Skips repeated moves within the same row, so the listener and the redraw run only on a
        // change.
        if (index != chosen) {
            chosen = index;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            invalidate();
        }
        // true on DOWN as well, which keeps the MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }
}
