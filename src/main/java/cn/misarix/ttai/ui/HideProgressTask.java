/*
 * A Runnable whose run calls hideProgress on the CarManagerActivity given at construction, on
 * whichever thread runs it.
 */
package cn.misarix.ttai.ui;

@SuppressWarnings("all")
final class HideProgressTask implements Runnable {
  private final Object activity;

  private final void dispatch() {
    ((CarManagerActivity) activity).hideProgress();
  }

  HideProgressTask(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
