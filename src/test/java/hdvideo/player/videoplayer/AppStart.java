/*
 * Drives a launch the way a user would see it. main runs this class's one test through JUnitCore,
 * prints each failure trace and exits with 0 on success or 1 otherwise. The test registers the
 * fake media provider, builds the launcher and drains the main looper, then builds whatever
 * activity the launcher started, passing it that same intent. It then walks the visible view tree
 * printing non-empty texts, and renders the decor view into a PNG at the 360x640dp xhdpi size the
 * config sets.
 */
package hdvideo.player.videoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.handler.RemoteConfigActivity;
import host.media.MediaStoreProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric from its launcher activity, follows it to the first screen a user sees, prints
 * that screen's texts and draws it to target/app-start.png. Run with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Lets the start run outside an IDE test runner; the exit code tells a calling script whether
     * the test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "app started" : "app start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Registered before any activity is built, so queries against the "media" authority
        // resolve to MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Activity launcher = Robolectric.buildActivity(RemoteConfigActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the launcher has no screen of its own: it opens the next one when the config is fetched
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Builds the class named in the started intent and hands it that intent, so the next
        // screen sees the extras the launcher put in it. If the launcher started nothing, next is
        // null and this line throws, failing the run.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Drains work the new screen posted while being set up, so its content is in place before
        // it is read and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // Size comes from the decor view's layout. At xhdpi's factor of 2, the 360dp-wide window
        // is 720 pixels wide. A zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there. The
        // stream closes even if compress throws. PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drew " + root.getWidth() + "x" + root.getHeight() + " to target/app-start.png");
    }

    /**
     * Depth-first walk in child order that stops at any view that is not VISIBLE, so nothing
     * inside an invisible or gone parent is printed. Buttons are printed too, since they extend
     * TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
