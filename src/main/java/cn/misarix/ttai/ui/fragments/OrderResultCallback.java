package cn.misarix.ttai.ui.fragments;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;

/**
 * Load-more's callback: on the UI thread, appends the next page to fragment.orderList, shows it
 * and ends the loading.
 */
final class OrderResultCallback implements JsonCallback {
    final OrderListFragment fragment;
    private JsonObject result;

    OrderResultCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JsonObject result) {
        this.result = result;
        fragment.activity.runOnUiThread(new RefreshOrdersTask(this));
    }

    /**
     * The records change here, on the UI thread, so that the list never lays out rows its adapter
     * has not been told about. Loading more ends whatever the answer.
     */
    void refreshOrders() {
        String msg = ResponseParser.getErrorMessage(result);
        if (msg.equals("success")) {
            fragment.orderList.parsePage(result);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            ToastUtils.showToast(msg, fragment.activity);
        }
        fragment.refreshLayout.endLoadingMore();
    }
}
