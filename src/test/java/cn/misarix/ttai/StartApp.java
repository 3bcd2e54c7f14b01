/*
 * Drives the app the way a user's launch would, under Robolectric, as one JUnit test that main
 * runs. The server is started by the base class before the test, and main turns the test's outcome
 * into the process exit code. GraphicsMode NATIVE makes draw produce real pixels, and the
 * qualifiers give a 360 by 640 dp screen.
 */
package cn.misarix.ttai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, as an example: starts the stand-in server, launches MainActivity, follows each
 * activity it starts, then prints the screen it lands on and writes it to target/startapp.png.
 * Run it with the README's start command (surefire does not pick it up).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestBase {

    public static void main(String[] args) {
        // Set before JUnitCore starts, because the Robolectric runner reads it when it loads the
        // Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 1 on any failure, and ends the JVM even if other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        // getNextStartedActivity takes each intent off the queue, so the loop follows a chain of
        // starts and stops at the first screen that starts none.
        while ((next = shadowOf(screen.getApplication()).getNextStartedActivity()) != null) {
            // asSubclass fails with ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().visible().get();
        }
        // Lets the screen's first requests answer.
        long end = System.currentTimeMillis() + 1500;
        // The condition turns true only after the deadline, so this idles the main looper for
        // about 1.5 s, well under waitFor's 10-second limit.
        waitFor(() -> System.currentTimeMillis() > end);
        View root = screen.getWindow().getDecorView();
        // Opens a drawer if the screen has one, so that the picture shows its buttons too.
        DrawerLayout drawer = find(root, DrawerLayout.class);
        if (drawer != null) {
            // false opens the drawer without animation.
            drawer.openDrawer(GravityCompat.START, false);
            // A condition that is already true idles the looper exactly once, which lets the
            // opened drawer lay out.
            waitFor(() -> true);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        // The picture takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/startapp.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Searches depth-first in child order and returns the first match, the view itself included,
     * or null if none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
