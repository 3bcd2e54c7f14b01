/*
 * Handles the premium calculation reply. When msg is success, it posts a ShowPopupTask to the UI
 * thread. showPopup stores a new CostCalPopup on the activity as selectionHelper, gives it the
 * activity's clickListener as its OK listener and shows it. Other replies are ignored.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.util.JsonUtil;
import cn.misarix.ttai.ui.view.CostCalPopup;

final class PremiumCallback implements JsonCallback {
    final InsuranceSolutionActivity activity;

    PremiumCallback(InsuranceSolutionActivity activity) {
        this.activity = activity;
    }

    void showPopup() {
        activity.selectionHelper = new CostCalPopup(activity, 0);
        activity.selectionHelper.setOkListener(activity.clickListener);
        activity.selectionHelper.show();
    }

    @Override
    public void onResponse(final JsonObject result) {
        String msg = JsonUtil.getString(result, "msg");

        if (msg != null && msg.equals("success")) {
            activity.runOnUiThread(new ShowPopupTask(this));
        }
    }
}
