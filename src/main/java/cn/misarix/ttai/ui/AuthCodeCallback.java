package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.model.BaseResponse;

/**
 * Turns the reply to a code request into a message on LoginActivity and holds a strong reference
 * to that activity as long as this callback is kept.
 */
final class AuthCodeCallback implements JsonCallback {

    final LoginActivity activity;

    AuthCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JsonObject result) {
        BaseResponse response = new BaseResponse(result);

        if (response.code == 200) {
            activity.showMessage(response.msg);
        } else {
            activity.showMessage(response.msg);
        }
    }
}
