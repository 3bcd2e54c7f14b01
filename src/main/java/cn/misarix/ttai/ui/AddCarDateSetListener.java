/*
 * Forwards the year, month and day chosen in a date picker to AddCarActivity.setDate. It also
 * passes along a text view, date and pattern string that were captured when the listener was
 * built.
 */
package cn.misarix.ttai.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Date;

@SuppressWarnings("all")
final class AddCarDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final Object activity;

  private final Object textView;

  private final Object date;

  private final Object pattern;

  /**
   * The captured values go first, then the picker arguments. Month is zero-based, as
   * DatePickerDialog supplies it, and is passed on unchanged. A wrongly typed constructor argument
   * only fails here, when a date is set.
   */
  private final void dispatch(DatePicker view, int year, int month, int day) {
    ((AddCarActivity) activity).setDate((TextView) textView, (Date) date, (String) pattern, view, year, month, day);
  }

  AddCarDateSetListener(Object activity, Object textView, Object date, Object pattern) {
    this.activity = activity;
    this.textView = textView;
    this.date = date;
    this.pattern = pattern;
  }

  @Override()
  public final void onDateSet(DatePicker view, int year, int month, int day) {
    dispatch(view, year, month, day);
  }
}
