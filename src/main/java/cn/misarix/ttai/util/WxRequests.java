/*
 * Handles WeChat SDK responses for login and share and builds the WeChat OAuth URLs. onResp turns
 * the response's errCode and type into a toast and, on success, a LoginCallback call; a successful
 * login also keeps the returned authorization code in authCode. The activity and callback fields
 * must be set before a response arrives, since onResp uses them directly.
 */
package cn.misarix.ttai.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxRequests implements IWXAPIEventHandler {
    Activity activity;
    LoginCallback callback;
    String authCode;

    static public String getAccessTokenUrl(String authCode) {
        // The code is appended without encoding; the ttai.wechat system property can replace the
        // base host.
        return System.getProperty("ttai.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + authCode + "&grant_type=authorization_code";
    }

    static public String getUserInfoUrl(String accessToken, String openId) {
        return System.getProperty("ttai.wechat", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {
        // Only errCode values 0, -2 and -4 are acted on; any other code produces no toast and no
        // callback.
        switch (baseResp.errCode)
        {
            case 0:
                // Type 1 is handled as a login, whose response is cast to SendAuth.Resp to read
                // the code, and type 2 as a share; any other type on success does nothing.
                switch (baseResp.getType()) {
                    case 1: // 登录
                        ToastUtils.showToast("微信登录成功", activity);
                        authCode = ((SendAuth.Resp)baseResp).code;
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
                if (2 == baseResp.getType()) {
                    ToastUtils.showToast("分享失败", activity);
                } else {
                    ToastUtils.showToast("登录失败", activity);
                }
                break;
            case -4:
                // 发送被拒绝
                if (2 == baseResp.getType()) {
                    ToastUtils.showToast("分享失败", activity);
                } else {
                    ToastUtils.showToast("登录失败", activity);
                }
                break;
        }
    }
}
