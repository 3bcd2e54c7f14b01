/*
 * Hands the JSON reply to onSubmitResult on the stored object, cast to FeedbackActivity when the
 * reply arrives, without reading the reply here.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;

@SuppressWarnings("all")
final class SubmitResultCallback implements JsonCallback {
  private final Object activity;

  private final void dispatch(JsonObject result) {
    ((FeedbackActivity) activity).onSubmitResult(result);
  }

  SubmitResultCallback(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onResponse(JsonObject result) {
    dispatch(result);
  }
}
