/*
 * Drives the settings screen and the screens it leads to inside Robolectric, clicking real views
 * and checking the dialogs, toasts and started intents they produce. Each test builds its activity
 * with setup(), so the activity is created, started and resumed before any click. Later screens
 * are reached through the base class's nextStarted helper. The last test logs a user in and saves
 * a car through the test server before opening the card list, since that list shows the saved car.
 * The waitFor helper covers work that finishes later than the click that started it.
 */
package cn.misarix.ttai.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.misarix.ttai.AppTestBase;
import cn.misarix.ttai.R;
import cn.misarix.ttai.wxapi.WXEntryActivity;

public class SettingServiceCardsTest extends AppTestBase {

    /**
     * Reads the shown text of the view with this id in the given activity; the cast fails if that
     * view is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills the file with size zero bytes, replacing any earlier content, so the cache holds a
     * known number of bytes.
     */
    public static void write(File file, int size) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void settingsQrCacheDialShareAbout() throws IOException {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A long click on wxSub must report itself handled and show a list dialog; picking its
        // first item starts a VIEW intent for a fixed link.
        assertTrue(s.wxSub.performLongClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // A one-slot array is used because the lambda can only assign through an effectively final
        // local; it keeps the intent the poll found.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(s).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("http://weixin.qq.com/r/GDu1rRXEmkjlrVHO924K", next[0].getDataString());

        // 1536 bytes is 1536 / 1024 = 1.5 KB, which the dialog message shows as 1.50KB.
        write(new File(s.getCacheDir(), "img"), 1536);
        s.findViewById(R.id.clearCacheBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("清除缓存1.50KB"));
        // The cache is already empty while the dialog is still up, so the files are removed when
        // the button is clicked, and the negative button below only closes the dialog.
        assertEquals(0, s.getCacheDir().listFiles().length);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal queued on the main looper, without which isShowing could still report
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        s.findViewById(R.id.dialBtn).performClick();
        Intent call = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is taken from the phoneNo view as shown at click time, prefixed with tel:.
        assertEquals("tel:" + text(s, R.id.phoneNo), call.getDataString());
        ((TextView) s.findViewById(R.id.phoneNo)).setText("");
        s.findViewById(R.id.dialBtn).performClick();
        assertEquals("此商家还未添加联系方式", ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.shareBtn).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.share_pyq).performClick();
        Intent share = shadowOf(s).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        // The share intent to WXEntryActivity carries type 2 and scene 1 for this target; the
        // defaults 0 and -1 make a missing extra fail the check.
        assertEquals(2, share.getIntExtra("type", 0));
        assertEquals(1, share.getIntExtra("scene", -1));
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());

        s.findViewById(R.id.aboutBtn).performClick();
        AboutUsActivity about = nextStarted(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.toolbar_title));
    }

    @Test
    public void aboutAndAgreementsShowTexts() {
        // Each screen here shows fixed text, so building it with setup() is enough for its views
        // to hold that text.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(about.textView.getText().toString().contains("联系我们"));
        InstallmentAgreementActivity inst = Robolectric.buildActivity(InstallmentAgreementActivity.class).setup().get();
        assertEquals("TT车险用户分期协议", inst.titleView.getText().toString());
        assertTrue(inst.textView.getText().toString().contains("分6个月"));
        UserAgreementActivity user = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertFalse(user.titleView.getText().toString().isEmpty());
        assertTrue(user.textView.getText().length() > 20);
    }

    @Test
    public void customerServiceFaqAndFeedback() {
        CustomerServiceActivity cs = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        RecyclerView list = cs.findViewById(R.id.recyclerView);
        // The FAQ list fills in later than setup; four rows must be laid out before any row is
        // read.
        waitFor(() -> list.getChildCount() == 4);
        // findViewById returns the first view with this id, which here is the first row's title.
        assertEquals("如何添加车辆？", text(cs, R.id.text));
        // The third row, index 2, opens the FAQ screen with that row's question and answer.
        list.getChildAt(2).performClick();
        FAQActivity faq = nextStarted(FAQActivity.class);
        assertEquals("保费如何计算？", text(faq, R.id.title));
        assertTrue(text(faq, R.id.content).contains("不计免赔"));

        cs.findViewById(R.id.feedbackBtn).performClick();
        FeedbackActivity fb = nextStarted(FeedbackActivity.class);
        fb.findViewById(R.id.submitBtn).performClick();
        // An empty submit only shows a toast and keeps the screen open.
        waitFor(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(fb.isFinishing());
        fb.contentEdit.setText("希望支持更多保险公司");
        fb.phoneEdit.setText("13800138000");
        // With content and phone filled, a submit finishes the screen once the send completes, and
        // the success toast follows.
        fb.findViewById(R.id.submitBtn).performClick();
        waitFor(fb::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardsListAndBindCard() {
        // login returns the user's id, which the saved car must carry so this user's card list has
        // a row.
        int userId = login("15899990009");
        server.call("saveOrUpdateCar", "{userId:" + userId + ",carNo:'京A12345',drivingZone:'北京市'}");
        MyBankCarActivity cards = Robolectric.buildActivity(MyBankCarActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // The row shows the car's drivingZone in the car_brand view.
        assertEquals("北京市", text(cards, R.id.car_brand));
        list.getChildAt(0).performClick();
        BindCardActivity bind = nextStarted(BindCardActivity.class);
        assertEquals("绑定银行卡", text(bind, R.id.toolbar_title));
    }

}
