/*
 * A Runnable that calls showPopup on the stored PremiumCallback, passing no arguments and keeping
 * no other state.
 */
package cn.misarix.ttai.ui;

@SuppressWarnings("all")
final class ShowPopupTask implements Runnable {
  private final Object callback;

  private final void dispatch() {
    ((PremiumCallback) callback).showPopup();
  }

  ShowPopupTask(Object callback) {
    this.callback = callback;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
