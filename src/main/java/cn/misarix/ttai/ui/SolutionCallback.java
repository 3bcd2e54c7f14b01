/*
 * Passes the JSON reply unchanged to onSolutionLoaded on the stored object, cast to
 * InsuranceSolutionActivity. This class adds no parsing or error handling.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;

@SuppressWarnings("all")
final class SolutionCallback implements JsonCallback {
  private final Object activity;

  private final void dispatch(JsonObject jsonObject) {
    ((InsuranceSolutionActivity) activity).onSolutionLoaded(jsonObject);
  }

  SolutionCallback(Object activity) {
    this.activity = activity;
  }

  @Override()
  public final void onResponse(JsonObject jsonObject) {
    dispatch(jsonObject);
  }
}
