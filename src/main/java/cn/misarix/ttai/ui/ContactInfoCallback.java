/*
 * Shows customer-service contact details on the home page drawer's service button. On success,
 * onResponse builds a ServiceInfo from the reply and hands it, with this callback, to a
 * ShowContactInfoTask run on the UI thread. showContactInfo stores the phone in the static
 * HomePageActivity.contactPhone and builds the label on the activity. Error replies show their
 * message as a toast.
 */
package cn.misarix.ttai.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;

import cn.misarix.ttai.R;
import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.model.ServiceInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ContactInfoCallback implements JsonCallback {
    final HomePageActivity activity;

    ContactInfoCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    void showContactInfo(ServiceInfo service) {
        String serverTime = "工作日  " + service.workTime;

        HomePageActivity.contactPhone = service.contactPhone;
        // The label prefix is 10 characters long, so the size span set next runs from index 10 to
        // the end of the text.
        activity.spannableText = new SpannableString("联系客服   |  " + serverTime);
        // shrink the working-time part after the label
        activity.spannableText.setSpan(new RelativeSizeSpan(0.7333f), "联系客服   |  ".length(), activity.spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Button btn = (Button)activity.drawerLayout.findViewById(R.id.serviceBtn);

        // An empty phone leaves the button's current text as it is, although the new label is
        // still stored on the activity.
        if (!HomePageActivity.contactPhone.equals("")) {
            btn.setText(activity.spannableText);
        }
    }

    @Override
    public void onResponse(final JsonObject result) {
        String msg = ResponseParser.getErrorMessage(result);
        if (msg.equals("success")) {
            JsonArray serviceArray = result.getAsJsonObject("data").getAsJsonArray("contactList");
            // Only the first contactList entry is used, and the array must hold at least one.
            final ServiceInfo service = new ServiceInfo(serviceArray.get(0).getAsJsonObject());
            activity.runOnUiThread(new ShowContactInfoTask(this, service));
        }
        else {
            ToastUtils.showToast(msg, activity);
        }
    }
}
