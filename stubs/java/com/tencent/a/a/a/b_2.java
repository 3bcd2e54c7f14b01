// Stand-in for WeChat's SDK: the api object, under the name the app's code uses. A plain sign-in
// stand-in: every request is answered at once, successfully, by starting the app's
// WXEntryActivity with the response in the intent's extras, as WeChat answers an app.
package com.tencent.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class b_2 {
    // Extras of a response intent; names of the stand-in's own, apart from the app's extras.
    static final String EXTRA_TYPE = "wxstub_resp_type";
    static final String EXTRA_ERR = "wxstub_resp_err";
    static final String EXTRA_CODE = "wxstub_resp_code";

    private final Context context;
    private final String appId;

    b_2(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** Hands the response carried by the intent, if any, to the handler's d. */
    public boolean a(Intent intent, a_2 handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_TYPE))
            return false;
        com.tencent.a.a.b.b_2 resp;
        if (extras.getInt(EXTRA_TYPE) == 1) {
            com.tencent.a.a.c.d login = new com.tencent.a.a.c.d();
            login.a = extras.getString(EXTRA_CODE);
            resp = login;
        } else {
            resp = new com.tencent.a.a.c.b_2.Resp();
        }
        resp.a = extras.getInt(EXTRA_ERR);
        handler.d(resp);
        return true;
    }

    /** WeChat counts as installed. */
    public boolean b() {
        return true;
    }

    /** Sends a request: answers it with success (a login gets a code) in the app's WXEntryActivity. */
    public boolean c(com.tencent.a.a.b.a_2 req) {
        String pkg = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        intent.putExtra(EXTRA_TYPE, req.a());
        intent.putExtra(EXTRA_ERR, 0);
        if (req.a() == 1)
            // Stable per app, so one sign-in always gives the same openid.
            intent.putExtra(EXTRA_CODE, appId + "-" + pkg);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
