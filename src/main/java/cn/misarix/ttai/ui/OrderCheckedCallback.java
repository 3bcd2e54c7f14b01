/*
 * Passes a JSON reply to CarManagerActivity.onOrderChecked together with the CarInfo captured at
 * construction, so the handler knows which car this reply is paired with.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.model.CarInfo;

@SuppressWarnings("all")
final class OrderCheckedCallback implements JsonCallback {
  private final Object activity;

  private final Object car;

  /**
   * The car comes before the reply in the call, and both casts are checked only when a reply
   * arrives.
   */
  private final void dispatch(JsonObject result) {
    ((CarManagerActivity) activity).onOrderChecked((CarInfo) car, result);
  }

  OrderCheckedCallback(Object activity, Object car) {
    this.activity = activity;
    this.car = car;
  }

  @Override()
  public final void onResponse(JsonObject result) {
    dispatch(result);
  }
}
