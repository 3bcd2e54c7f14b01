/*
 * Receives the order completion reply and only prints it to standard output; no views are updated.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;

final class OrderCompletionCallback implements JsonCallback {
    final OrderCompletionActivity activity;

    OrderCompletionCallback(OrderCompletionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final JsonObject result) {
        System.out.println(result);
    }
}
