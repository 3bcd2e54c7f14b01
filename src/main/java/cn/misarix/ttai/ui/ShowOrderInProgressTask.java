/*
 * A Runnable that calls showOrderInProgressDialog on the stored CarManagerActivity, so the dialog
 * appears on whichever thread runs the task.
 */
package cn.misarix.ttai.ui;

@SuppressWarnings("all")
final class ShowOrderInProgressTask implements Runnable {
  private final Object activity;

  private final void dispatch() {
    ((CarManagerActivity) activity).showOrderInProgressDialog();
  }

  ShowOrderInProgressTask(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
