package cn.misarix.ttai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import cn.misarix.ttai.util.PrefHelper;
import stubs.server.StandInServer;

/**
 * Base of the app's tests: one stand-in server on loopback, the settings pointed at it, and waits
 * for the replies that arrive on background threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StandInServer();
            String url = server.start();
            System.setProperty("ttai.server", url);
            System.setProperty("ttai.wechat", url);
        }
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until condition holds, failing after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** Logs phoneNo in on the server and stores the user as the login screen does; returns the id. */
    protected static int login(String phoneNo) {
        server.call("authCode", "{phoneNo:" + phoneNo + "}");
        JsonObject data = server.call("login", "{phoneNo:" + phoneNo + ",authCode:" + server.authCode(phoneNo) + "}")
                .getAsJsonObject("data");
        int userId = data.get("user_id").getAsInt();
        PrefHelper.put(app(), "userId", userId);
        PrefHelper.put(app(), "nickName", data.get("nickName").getAsString());
        PrefHelper.put(app(), "phoneNo", phoneNo);
        return userId;
    }

    /** Waits for the next activity started in the app, checks its class and starts it. */
    protected static <T extends Activity> T nextStarted(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }
}
