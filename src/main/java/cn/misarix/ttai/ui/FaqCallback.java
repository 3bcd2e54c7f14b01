/*
 * Fills the customer service screen's FAQ list from a server reply. On success, each faqList entry
 * becomes a Notice added to activity.serviceList, and then loadLayoutManager is called. Any other
 * msg shows a network-problem toast.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.model.Notice;

final class FaqCallback implements JsonCallback {
    final CustomerServiceActivity activity;

    FaqCallback(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonObject result) {
        //获取返回状态
        String msg = result.get("msg").getAsString();
        if (msg.equals("success")) {
            //获取data信息
            JsonObject data = result.getAsJsonObject("data");
            //获取常见问题列表
            JsonArray servicejs = data.getAsJsonArray("faqList");

            // Entries are appended to whatever serviceList already holds; nothing is cleared
            // first.
            for (JsonElement service : servicejs) {
                JsonObject datajs = service.getAsJsonObject();
                Notice notice = new Notice(datajs);
                activity.serviceList.add(notice);
            }

            activity.loadLayoutManager();
        } else {
            ToastUtils.showToast("网络出现问题", activity);
        }
    }
}
