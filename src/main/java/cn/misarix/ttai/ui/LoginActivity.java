/*
 * Logs the user in with a phone number and an SMS code, or hands off to WXEntryActivity for
 * WeChat. requestAuthCode checks the number, asks the server to send a code, and locks the send
 * button while a countdown runs. onLoginClicked sends the phone and code, and
 * LoginResponseCallback passes the reply to onLoginResponse. On code 200 that method stores the
 * user in preferences and restarts the app at HomePageActivity in a fresh task.
 */
package cn.misarix.ttai.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;

import cn.misarix.ttai.MainActivity;
import cn.misarix.ttai.R;
import cn.misarix.ttai.model.DataResponse;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.PrefHelper;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.UserManager;
import cn.misarix.ttai.wxapi.WXEntryActivity;

/**
 * Login by phone and SMS code, or through WeChat.
 */
public class LoginActivity extends BaseActivity {
    EditText phoneEdit;
    EditText codeEdit;
    /**
     * The send-code button; it is disabled from the moment a code is requested until the countdown
     * runs.
     */
    Button btnVC;

    @Override
    protected void setupContent() {
        super.setupContent();
        setContentView(R.layout.login_layout);
        title = "登录";
        phoneEdit = findViewById(R.id.phoneEdit);
        codeEdit = findViewById(R.id.codeEdit);
        btnVC = findViewById(R.id.btnVC);
        findViewById(R.id.loginBtn).setOnClickListener(new LoginClickListener(this));
    }

    // btnVC: asks the server to send a code to the phone, then counts down before a resend.
    public void requestAuthCode(View view) {
        String phone = phoneEdit.getText().toString().trim();
        // Checked on the client so that no request goes out for a malformed number.
        if (!ActivityUtils.isPhoneNumber(phone)) {
            showMessage("请输入正确的手机号");
            return;
        }
        ApiClient.get(RequestBuilder.authCodeUrl(phone), new AuthCodeCallback(this));
        // Disabled right after the request is sent, before the server answers, so repeated taps
        // cannot ask for several codes.
        btnVC.setEnabled(false);
        // 60000 ms in total with a tick every 1000 ms, so the countdown has 60 one-second steps.
        new LoginCountDownTimer(this, 60000, 1000).start();
    }

    void showMessage(String msg) {
        ToastUtils.showToast(msg, this);
    }

    void onLoginClicked(View view) {
        // Neither field is checked on the client here; a wrong phone or code comes back as a
        // non-200 reply with its message.
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        ApiClient.get(RequestBuilder.loginUrl(phone, code), new LoginResponseCallback(this));
    }

    // Runs on the request's thread; stores the user as WXEntryActivity does.
    void onLoginResponse(JsonObject result) {
        DataResponse response = new DataResponse(result);
        // Any code other than 200 shows the server's msg, and nothing is stored.
        if (response.code != 200) {
            showMessage(response.msg);
            return;
        }
        PrefHelper.put(this, "userId", response.data.user_id);
        PrefHelper.put(this, "nickName", response.data.nickName);
        // A blank phone number is not written, so a phoneNo stored earlier stays in place.
        if (!ActivityUtils.isBlank(response.data.phoneNo))
            PrefHelper.put(this, "phoneNo", response.data.phoneNo);
        UserManager.getInstance(this);
        // Records that a login has happened under MainActivity.firstLoadKey.
        PrefHelper.put(this, MainActivity.firstLoadKey, true);
        Intent intent = new Intent(this, HomePageActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every screen in the task, this login included,
        // so back from the home screen cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void wechatLogin(View view) {
        Intent intent = new Intent(this, WXEntryActivity.class);
        // The extra type 1 tells WXEntryActivity that this start is a login.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void openAgreement(View view) {
        startActivity(new Intent(this, UserAgreementActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
