/*
 * A Runnable that passes the ServiceInfo captured at construction to
 * ContactInfoCallback.showContactInfo. The data is fixed when the task is built but shown only
 * when it runs.
 */
package cn.misarix.ttai.ui;

import cn.misarix.ttai.model.ServiceInfo;

@SuppressWarnings("all")
final class ShowContactInfoTask implements Runnable {
  private final Object callback;

  private final Object serviceInfo;

  private final void dispatch() {
    ((ContactInfoCallback) callback).showContactInfo((ServiceInfo) serviceInfo);
  }

  ShowContactInfoTask(Object callback, Object serviceInfo) {
    this.callback = callback;
    this.serviceInfo = serviceInfo;
  }

  @Override()
  public final void run() {
    dispatch();
  }
}
