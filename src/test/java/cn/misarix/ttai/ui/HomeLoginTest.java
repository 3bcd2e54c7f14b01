/*
 * Covers the start screen's routing, the home screen and its drawer, SMS and WX logins, and logout
 * from the user centre. Each test builds activities with Robolectric and reads the next started
 * intent to see where a click leads. Work that ends on the server or on a timer is awaited with
 * waitFor, or by moving the main looper's clock forward. Login state is read back from UserManager
 * and PrefHelper, which the screens share through the application context.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.MainActivity;
import cn.misarix.ttai.R;
import cn.misarix.ttai.util.PrefHelper;
import cn.misarix.ttai.util.UserManager;
import cn.misarix.ttai.wxapi.WXEntryActivity;

public class HomeLoginTest extends AppTestBase {

    private static Intent nextIntent(Class<? extends Activity> type) {
        // Takes the next intent from the application-wide queue, so an intent started by any
        // activity counts, in the order it was started; the assertion fails if a different screen
        // came next.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void startOpensHomeFirstThenLogin() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With firstLoadKey absent the start screen opens home; once the key is stored it opens
        // login instead.
        nextIntent(HomePageActivity.class);
        PrefHelper.put(app(), MainActivity.firstLoadKey, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        nextIntent(LoginActivity.class);
    }

    @Test
    public void homeShowsContactAndOpensEachScreen() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        Button service = home.findViewById(R.id.serviceBtn);
        // The service button's text is filled in by an asynchronous fetch, so the wait is for the
        // opening hours to appear.
        waitFor(() -> service.getText().toString().contains("9:00-18:00"));
        assertEquals("400-000-0000", HomePageActivity.contactPhone);

        home.findViewById(R.id.drawerBtn).performClick();
        // the drawer slides in as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            // 20 steps of 50 ms move the clock a full second, long enough for the slide to finish.
            shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // ids and screens are paired by index, so both arrays must keep the same length and order;
        // the order and car buttons both lead to the car list.
        int[] ids = {R.id.loginBtn, R.id.orderBtn, R.id.carBtn, R.id.orderListBtn, R.id.cardsBtn,
                R.id.bkBtn, R.id.agenBtn, R.id.serviceBtn, R.id.settingBtn};
        Class<?>[] screens = {LoginActivity.class, CarManagerActivity.class, CarManagerActivity.class,
                OrderListActivity.class, MyBankCarActivity.class, BindCardActivity.class,
                InstallmentAgreementActivity.class, CustomerServiceActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        login("13900139000");
        // Once logged in, the same login button leads to the user centre.
        home.findViewById(R.id.loginBtn).performClick();
        nextIntent(UserCenterActivity.class);
    }

    @Test
    public void smsLogin() {
        String phone = "13800138000";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phoneEdit = login.findViewById(R.id.phoneEdit);
        EditText codeEdit = login.findViewById(R.id.codeEdit);

        phoneEdit.setText("12345");
        // A number of the wrong length is refused before any request is made, and the button stays
        // enabled.
        login.btnVC.performClick();
        waitForToast("请输入正确的手机号");
        assertTrue(login.btnVC.isEnabled());

        phoneEdit.setText(phone);
        login.btnVC.performClick();
        // A valid number disables the button right away, before the server replies.
        assertFalse(login.btnVC.isEnabled());
        waitForToast("验证码已发送");
        // Reads back the code the server issued for this number so the test can type it.
        String code = server.authCode(phone);
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The countdown starts at 60, so one second later the label reads 59.
        assertEquals("59秒后可重发", login.btnVC.getText().toString());
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the full minute the button is enabled again.
        assertTrue(login.btnVC.isEnabled());

        // Picks a code that differs from the issued one, whatever that code is.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.loginBtn).performClick();
        waitForToast("验证码错误");
        assertFalse(UserManager.getInstance(login).isLoggedIn());

        codeEdit.setText(code);
        login.findViewById(R.id.loginBtn).performClick();
        waitFor(login::isFinishing);
        nextIntent(HomePageActivity.class);
        UserManager user = UserManager.getInstance(login);
        assertTrue(user.isLoggedIn());
        assertEquals(phone, user.phoneNo);
        // A successful login stores firstLoadKey, so the next start goes to login, as the first
        // test shows.
        assertTrue(PrefHelper.contains2(login, MainActivity.firstLoadKey));
    }

    @Test
    public void weChatLoginAndShare() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wxLoginBtn).performClick();
        Intent request = nextIntent(WXEntryActivity.class);
        // Type 1 asks for a login; type 2, used below, asks for a share.
        assertEquals(1, request.getIntExtra("type", 0));
        Robolectric.buildActivity(WXEntryActivity.class, request).setup();
        // the stand-in answers in a new WXEntryActivity, which signs in through the server
        Robolectric.buildActivity(WXEntryActivity.class, nextIntent(WXEntryActivity.class)).setup();
        waitFor(() -> UserManager.getInstance(app()).isLoggedIn());
        nextStarted(HomePageActivity.class);
        // An account made by a WX login gets a nickname starting with 微信用户.
        assertTrue(UserManager.getInstance(app()).nickName.startsWith("微信用户"));

        Intent share = new Intent(app(), WXEntryActivity.class).putExtra("type", 2);
        Robolectric.buildActivity(WXEntryActivity.class, share).setup();
        // A share takes the same two-step route, and success ends in a toast.
        Robolectric.buildActivity(WXEntryActivity.class, nextIntent(WXEntryActivity.class)).setup();
        waitForToast("微信分享成功");
    }

    @Test
    public void userCenterShowsPhoneAndLogsOut() {
        login("13700137000");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        assertEquals("13700137000", ((TextView) center.findViewById(R.id.phone_num_text)).getText().toString());
        center.findViewById(R.id.logoutBtn).performClick();
        // Logout clears the user, removes the stored phoneNo and closes the screen straight away,
        // with no wait.
        assertFalse(UserManager.getInstance(center).isLoggedIn());
        assertFalse(PrefHelper.contains2(center, "phoneNo"));
        assertTrue(center.isFinishing());
    }
}
