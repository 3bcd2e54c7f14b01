/*
 * Sends the trimmed feedback text and phone to the server with a GET request. SubmitResultCallback
 * hands the reply back to onSubmitResult. A reply with code 200 thanks the user and closes the
 * screen with the slide animation; any other reply shows the server's error message and leaves the
 * screen open, so the user can edit and resend.
 */
package cn.misarix.ttai.ui;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import cn.misarix.ttai.R;
import cn.misarix.ttai.model.BaseResponse;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ResponseParser;
import cn.misarix.ttai.util.ToastUtils;

// Sends the user's feedback and a contact phone; the server refuses an empty content.
public class FeedbackActivity extends BaseActivity {

    EditText contentEdit;

    EditText phoneEdit;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.feedback_layout);
        title = "意见反馈";
        contentEdit = findViewById(R.id.content);
        phoneEdit = findViewById(R.id.phone);
    }

    public void submit(View view) {
        // Both fields are trimmed before being put into the URL, so a content of only spaces is
        // sent as empty and the server refuses it.
        String url = RequestBuilder.saveFeedbackUrl(contentEdit.getText().toString().trim(), phoneEdit.getText().toString().trim());
        ApiClient.get(url, new SubmitResultCallback(this));
    }

    // Runs off the UI thread; the toast posts itself.
    void onSubmitResult(JsonObject result) {
        // Success is judged only by the code 200; the message text is used only to build the error
        // toast.
        if (new BaseResponse(result).code == 200) {
            ToastUtils.showToast("提交成功，感谢您的反馈", this);
            ActivityUtils.finishWithSlideAnimation(this);
        } else {
            ToastUtils.showToast(ResponseParser.getErrorMessage(result), this);
        }
    }
}
