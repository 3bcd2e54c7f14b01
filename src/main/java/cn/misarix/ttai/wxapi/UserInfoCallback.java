/*
 * Passes the JSON answer of the app's WeChat login request to WXEntryActivity.handleLoginResponse,
 * which stores the user and opens the home page.
 */
package cn.misarix.ttai.wxapi;

import cn.misarix.ttai.util.JsonCallback;

import com.google.gson.JsonObject;

final class UserInfoCallback
    implements JsonCallback
{

    final WXEntryActivity activity;

    UserInfoCallback(WXEntryActivity wxentryactivity)
    {
        activity = wxentryactivity;
    }

    @Override
    public void onResponse(JsonObject result)
    {
        activity.handleLoginResponse(result);
    }
}
