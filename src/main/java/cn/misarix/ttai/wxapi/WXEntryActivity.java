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
import com.tencent.a.a.c.d;
import com.tencent.a.a.c.e;
import com.tencent.a.a.c.h;

public class WXEntryActivity extends Activity
    implements com.tencent.a.a.a.a_2
{

    private com.tencent.a.a.a.b_2 wxApi;
    String message;
    ProgressBar progressBar;
    int scene;
    String title;
    int type;

    private void requestAccessToken(String s)
    {
        ApiClient.get(WxRequests.getAccessTokenUrl(s), new WxTokenCallback(this));
    }

    final void requestUserInfo(String s, String s1)
    {
        ApiClient.get(WxRequests.getUserInfoUrl(s, s1), jsonobject -> onUserInfoLoaded(s1, jsonobject));
    }

    @Override
    public void c(com.tencent.a.a.b.a_2 req)
    {
        finish();
    }

    public boolean sendLoginRequest()
    {
        if(!wxApi.b())
            return false;
        e e1 = new e();
        e1.a = "snsapi_userinfo";
        e1.b = "wx_login";
        if(wxApi.c(e1))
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
    public void d(com.tencent.a.a.b.b_2 resp)
    {
        // resp.a is the result code, resp.a() the response type: 1 for login, 2 for share
        switch(resp.a)
        {
        case -4:
        case -2:
            if(2 == resp.a())
                ToastUtils.showToast("\u5206\u4eab\u5931\u8d25", this);
            else
                ToastUtils.showToast("\u767b\u5f55\u5931\u8d25", this);
            break;
        case 0:
            switch(resp.a())
            {
            case 1:
                try
                {
                    requestAccessToken(((d) resp).a);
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
            finish();
        }
        catch(Exception exception) { }
    }

    public boolean shareToWeChat(int i, String s, String s1)
    {
        if(!wxApi.b())
            return false;
        com.tencent.a.a.c.b_2 request = new com.tencent.a.a.c.b_2();
        h h1 = new h();
        h1.a = (new StringBuilder(String.valueOf(s))).append("\n").append(s1).toString();
        com.tencent.a.a.c.c c1 = new com.tencent.a.a.c.c();
        c1.e = h1;
        c1.c = h1.a;
        request.b = i;
        request.a = c1;
        if(wxApi.c(request))
        {
            return true;
        } else
        {
            ToastUtils.showToast("\u5931\u8d25", this);
            finish();
            return false;
        }
    }

    void handleLoginResponse(JsonObject jsonobject)
    {
        DataResponse dataresponse = new DataResponse(jsonobject);
        if(dataresponse.code == 200)
        {
            PrefHelper.put(this, "userId", dataresponse.data.user_id);
            PrefHelper.put(this, "nickName", dataresponse.data.nickName);
            if(!ActivityUtils.isBlank(dataresponse.data.phoneNo))
                PrefHelper.put(this, "phoneNo", dataresponse.data.phoneNo);
            UserManager.getInstance(this);
            Intent intent = new Intent(this, HomePageActivity.class);
            PrefHelper.put(this, MainActivity.firstLoadKey, true);
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
        }
    }

    void onUserInfoLoaded(String s, JsonObject jsonobject)
    {
        // no answer, or an error answer such as an expired token
        if(jsonobject == null || !jsonobject.has("nickname"))
        {
            ToastUtils.showToast("\u767b\u5f55\u5931\u8d25", this);
            return;
        }
        String s1 = jsonobject.get("nickname").getAsString();
        ToastUtils.showToast("\u5fae\u4fe1\u767b\u5f55\u6210\u529f", this);
        jsonobject = new JsonObject();
        jsonobject.addProperty("nickName", s1);
        jsonobject.addProperty("openid", s);
        ApiClient.get(RequestBuilder.loginByWeixinUrl((new Gson()).toJson(jsonobject)), new UserInfoCallback(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.wx_login_layout);
        wxApi = com.tencent.a.a.a.c.a(this, "YOUR_WX_APP_ID", true);
        wxApi.a(getIntent(), this);
        bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // type 1 starts a login, type 2 a share
            type = bundle.getInt("type");
            if(type == 1)
                sendLoginRequest();
            else
            if(type == 2)
            {
                scene = bundle.getInt("scene");
                message = bundle.getString("msg");
                title = bundle.getString("title");
                shareToWeChat(scene, title, message);
            }
        }
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.a(getIntent(), this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        finish();
    }
}
