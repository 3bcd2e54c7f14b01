/*
 * Carries out WeChat login and text sharing through the WeChat open SDK. onCreate hands its intent
 * to the SDK, then starts a login or a share according to the "type" extra, and WeChat's answers
 * come back through onResp. Login runs as a chain of GETs: the auth code is swapped for an access
 * token (WxTokenCallback), the token for the user's profile, and the nickname with openid for an
 * app login (UserInfoCallback). The answer to that login is saved to preferences before the home
 * page opens.
 */
package cn.misarix.ttai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import cn.misarix.ttai.MainActivity;
import cn.misarix.ttai.R;
import cn.misarix.ttai.util.ToastUtils;
import cn.misarix.ttai.util.PrefHelper;
import cn.misarix.ttai.util.WxRequests;
import cn.misarix.ttai.util.ApiClient;
import cn.misarix.ttai.util.RequestBuilder;
import cn.misarix.ttai.util.ActivityUtils;
import cn.misarix.ttai.util.UserManager;
import cn.misarix.ttai.model.DataResponse;
import cn.misarix.ttai.ui.HomePageActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity
    implements IWXAPIEventHandler
{

    private IWXAPI wxApi;
    String message;
    ProgressBar progressBar;
    int scene;
    String title;
    int type;

    private void requestAccessToken(String code)
    {
        // WxTokenCallback receives the answer and continues the chain by calling requestUserInfo.
        ApiClient.get(WxRequests.getAccessTokenUrl(code), new WxTokenCallback(this));
    }

    final void requestUserInfo(String accessToken, String openId)
    {
        // The lambda captures openId so it can be sent along with the nickname once the profile
        // arrives.
        ApiClient.get(WxRequests.getUserInfoUrl(accessToken, openId), userInfo -> onUserInfoLoaded(openId, userInfo));
    }

    @Override
    public void onReq(BaseReq req)
    {
        finish();
    }

    public boolean sendLoginRequest()
    {
        // Returns false without a toast when WeChat is not installed; the caller in onCreate
        // ignores the result.
        if(!wxApi.isWXAppInstalled())
            return false;
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the scope that lets the token obtained later be used for the profile
        // request in requestUserInfo.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        if(wxApi.sendReq(req))
        {
            return true;
        } else
        {
            ToastUtils.showToast("\u5931\u8d25", this);
            finish();
            return false;
        }
    }

    @Override
    public void onResp(BaseResp resp)
    {
        // getType() is 1 for login, 2 for share
        switch(resp.errCode)
        {
        // Denied (-4) and cancelled (-2) answers only show a toast, whose text depends on whether
        // a share or a login failed.
        case -4:
        case -2:
            if(2 == resp.getType())
                ToastUtils.showToast("\u5206\u4eab\u5931\u8d25", this);
            else
                ToastUtils.showToast("\u767b\u5f55\u5931\u8d25", this);
            break;
        case 0:
            switch(resp.getType())
            {
            case 1:
                try
                {
                    // The cast throws if a type-1 answer is not a SendAuth.Resp; the exception is
                    // swallowed and the activity still finishes below.
                    requestAccessToken(((SendAuth.Resp) resp).code);
                }
                catch(Exception exception) { }
                break;
            case 2:
                ToastUtils.showToast("\u5fae\u4fe1\u5206\u4eab\u6210\u529f", this);
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
        try
        {
            // Every answer ends the activity; the HTTP callbacks keep their reference to it and
            // still run afterwards.
            finish();
        }
        catch(Exception exception) { }
    }

    public boolean shareToWeChat(int scene, String title, String text)
    {
        if(!wxApi.isWXAppInstalled())
            return false;
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        WXTextObject textObject = new WXTextObject();
        // String.valueOf turns a null title into "null"; title "Hi" and text "there" give "Hi", a
        // newline, then "there", which is also used as the description.
        textObject.text = (new StringBuilder(String.valueOf(title))).append("\n").append(text).toString();
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = textObject;
        mediaMessage.description = textObject.text;
        request.scene = scene;
        request.message = mediaMessage;
        if(wxApi.sendReq(request))
        {
            return true;
        } else
        {
            ToastUtils.showToast("\u5931\u8d25", this);
            finish();
            return false;
        }
    }

    void handleLoginResponse(JsonObject result)
    {
        DataResponse response = new DataResponse(result);
        // Any other code does nothing, with no message shown.
        if(response.code == 200)
        {
            PrefHelper.put(this, "userId", response.data.user_id);
            PrefHelper.put(this, "nickName", response.data.nickName);
            // A blank phone number leaves any previously stored one unchanged.
            if(!ActivityUtils.isBlank(response.data.phoneNo))
                PrefHelper.put(this, "phoneNo", response.data.phoneNo);
            UserManager.getInstance(this);
            Intent intent = new Intent(this, HomePageActivity.class);
            PrefHelper.put(this, MainActivity.firstLoadKey, true);
            // NEW_TASK with CLEAR_TASK empties the task, so Back from the home page cannot return
            // to earlier screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    void onUserInfoLoaded(String openId, JsonObject userInfo)
    {
        // no answer, or an error answer such as an expired token
        if(userInfo == null || !userInfo.has("nickname"))
        {
            ToastUtils.showToast("\u767b\u5f55\u5931\u8d25", this);
            return;
        }
        String nickName = userInfo.get("nickname").getAsString();
        ToastUtils.showToast("\u5fae\u4fe1\u767b\u5f55\u6210\u529f", this);
        // The body is {"nickName": ..., "openid": ...}, serialized by Gson and passed to
        // loginByWeixinUrl.
        JsonObject login = new JsonObject();
        login.addProperty("nickName", nickName);
        login.addProperty("openid", openId);
        ApiClient.get(RequestBuilder.loginByWeixinUrl((new Gson()).toJson(login)), new UserInfoCallback(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.wx_login_layout);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Lets the SDK call onReq or onResp when WeChat launched this activity to deliver a
        // request or an answer.
        wxApi.handleIntent(getIntent(), this);
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            // type 1 starts a login, type 2 a share
            type = extras.getInt("type");
            if(type == 1)
                sendLoginRequest();
            else
            if(type == 2)
            {
                // The scene is passed through unchanged into the share request.
                scene = extras.getInt("scene");
                message = extras.getString("msg");
                title = extras.getString("title");
                shareToWeChat(scene, title, message);
            }
        }
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleIntent sees WeChat's latest
        // answer rather than the launching one.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Finishes on every resume, so the activity never stays on screen.
        finish();
    }
}
