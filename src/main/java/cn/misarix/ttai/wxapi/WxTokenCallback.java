/*
 * Continues the WeChat login chain. It takes access_token and openid from the token endpoint's
 * JSON and asks WXEntryActivity to fetch the user's profile. A missing answer, or one without a
 * token, ends the chain with a failure toast.
 */
package cn.misarix.ttai.wxapi;

import cn.misarix.ttai.util.JsonCallback;
import cn.misarix.ttai.util.ToastUtils;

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
    public void onResponse(JsonObject result)
    {
        // no answer, or an error answer such as a refused code
        if(result == null || !result.has("access_token"))
        {
            ToastUtils.showToast("\u767b\u5f55\u5931\u8d25", activity);
            return;
        }
        String accessToken = result.get("access_token").getAsString();
        // openid is assumed to be present whenever access_token is; if it is absent, get returns
        // null and getAsString throws.
        String openId = result.get("openid").getAsString();
        activity.requestUserInfo(accessToken, openId);
    }
}
