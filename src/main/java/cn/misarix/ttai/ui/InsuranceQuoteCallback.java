package cn.misarix.ttai.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.model.OrderInfo;

final class InsuranceQuoteCallback implements JsonCallback {
    final InsuranceSolutionActivity activity;

    InsuranceQuoteCallback(InsuranceSolutionActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, the parsed order replaces activity.itemList and its items feed the solution
     * view, whose list is then applied again to show them. Any other response leaves both
     * unchanged.
     */
    @Override
    public void onResponse(JsonObject result) {
        String msg = result.get("msg").getAsString();
        if (msg.equals("success")) {
            activity.itemList = new OrderInfo(result);
            activity.solution.updateAmounts(activity.itemList.items);
            activity.runOnUiThread(new ApplyAdapterTask(activity, activity.adapter, new LinearLayoutManager(activity)));
        }
    }
}
