// Stand-in for WeChat's SDK: the api factory. A plain sign-in stand-in: the api answers every
// request at once, successfully, by starting the app's WXEntryActivity with the response in the
// intent's extras, as WeChat answers an app. The served SDK needs the WeChat app, which no host
// here has.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    // Extras of a response intent; names of the stand-in's own, apart from the app's extras.
    static final String EXTRA_TYPE = "wxstub_resp_type";
    static final String EXTRA_ERR = "wxstub_resp_err";
    static final String EXTRA_CODE = "wxstub_resp_code";

    /** The api for appId; the check flag changes nothing here. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean check) {
        return new StandInApi(context, appId);
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;
        private final String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey(EXTRA_TYPE))
                return false;
            BaseResp resp;
            if (extras.getInt(EXTRA_TYPE) == 1) {
                SendAuth.Resp login = new SendAuth.Resp();
                login.code = extras.getString(EXTRA_CODE);
                resp = login;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = extras.getInt(EXTRA_ERR);
            handler.onResp(resp);
            return true;
        }

        /** WeChat counts as installed. */
        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        /** Answers the request with success (a login gets a code) in the app's WXEntryActivity. */
        @Override
        public boolean sendReq(BaseReq req) {
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR, 0);
            if (req.getType() == 1)
                // Stable per app, so one sign-in always gives the same openid.
                intent.putExtra(EXTRA_CODE, appId + "-" + pkg);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
    }
}
