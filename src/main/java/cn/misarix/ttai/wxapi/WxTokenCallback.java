package cn.misarix.ttai.wxapi;

import cn.misarix.ttai.util.JsonCallback;

import com.google.gson.JsonObject;

final class WxTokenCallback
    implements JsonCallback
{

    final WXEntryActivity activity;

    WxTokenCallback(WXEntryActivity wxentryactivity)
    {
        activity = wxentryactivity;
    }

    @Override
    public void onResponse(JsonObject jsonobject)
    {
        String s = jsonobject.get("access_token").getAsString();
        String s1 = jsonobject.get("openid").getAsString();
        activity.requestUserInfo(s, s1);
    }
}
