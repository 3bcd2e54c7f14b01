/*
 * Hands the JSON reply, unparsed, to handleOrderDetail on the stored object, which is cast to
 * PaymentDetaiActivity when the reply arrives.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;

@SuppressWarnings("all")
final class OrderDetailCallback implements JsonCallback {
  private final Object activity;

  private final void dispatch(JsonObject result) {
    ((PaymentDetaiActivity) activity).handleOrderDetail(result);
  }

  OrderDetailCallback(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onResponse(JsonObject result) {
    dispatch(result);
  }
}
