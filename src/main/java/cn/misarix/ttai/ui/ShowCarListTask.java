/*
 * A Runnable that calls showCarList on the CarManagerActivity stored at construction whenever it
 * is run.
 */
package cn.misarix.ttai.ui;

@SuppressWarnings("all")
final class ShowCarListTask implements Runnable {
  private final Object activity;

  private final void dispatch() {
    ((CarManagerActivity) activity).showCarList();
  }

  ShowCarListTask(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
