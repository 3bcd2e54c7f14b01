/*
 * Forwards the login reply unchanged to LoginActivity.onLoginResponse; this callback does no
 * parsing itself.
 */
package cn.misarix.ttai.ui;

import com.google.gson.JsonObject;

import cn.misarix.ttai.util.JsonCallback;

final class LoginResponseCallback implements JsonCallback {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final JsonObject result) {
        activity.onLoginResponse(result);
    }
}
