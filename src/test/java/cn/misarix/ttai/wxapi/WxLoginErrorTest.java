package cn.misarix.ttai.wxapi;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.misarix.ttai.AppTestBase;

public class WxLoginErrorTest extends AppTestBase {

    private static void waitForLoginFailed() {
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void refusedCodeOrTokenShowsLoginFailed() {
        // WeChat answers a login with an empty code, which its token endpoint refuses
        Intent resp = new Intent(app(), WXEntryActivity.class)
                .putExtra("wxstub_resp_type", 1).putExtra("wxstub_resp_err", 0).putExtra("wxstub_resp_code", "");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, resp).setup().get();
        waitForLoginFailed();
        // a token the user info endpoint does not know
        entry.requestUserInfo("expired", "o1234");
        waitForLoginFailed();
    }
}
