package cn.misarix.ttai.util;

import android.app.Activity;

public class WxRequests implements com.tencent.a.a.a.a_2 {
    Activity activity;
    LoginCallback callback;
    String authCode;

    static public String getAccessTokenUrl(String authCode) {
        return System.getProperty("ttai.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + authCode + "&grant_type=authorization_code";
    }

    static public String getUserInfoUrl(String accessToken, String openId) {
        return System.getProperty("ttai.wechat", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
    }

    @Override
    public void c(com.tencent.a.a.b.a_2 baseReq) {}

    @Override
    public void d(com.tencent.a.a.b.b_2 baseResp) {
        switch (baseResp.a)
        {
            case 0:
                switch (baseResp.a()) {
                    case 1: // 登录
                        ToastUtils.showToast("微信登录成功", activity);
                        authCode = ((com.tencent.a.a.c.d)baseResp).a;
                        callback.onLoginSuccess();
                        break;
                    case 2: // 分享
                        ToastUtils.showToast("微信分享成功", activity);
                        callback.onShareSuccess();
                        break;
                }
                break;
            case -2:
                // 发送取消
                if (2 == baseResp.a()) {
                    ToastUtils.showToast("分享失败", activity);
                } else {
                    ToastUtils.showToast("登录失败", activity);
                }
                break;
            case -4:
                // 发送被拒绝
                if (2 == baseResp.a()) {
                    ToastUtils.showToast("分享失败", activity);
                } else {
                    ToastUtils.showToast("登录失败", activity);
                }
                break;
        }
    }
}
