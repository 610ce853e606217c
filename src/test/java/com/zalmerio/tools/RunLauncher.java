package com.zalmerio.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.backend.BackendServer;
import com.zalmerio.testing.AppTestRunner;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its MAIN/LAUNCHER activity in Robolectric's sandbox against the backend
 * stand-in, follows each screen it routes to, and for each writes a PNG of its window and prints its texts.
 * Not a test Surefire picks up (the name does not end in Test); tools/run-launcher.sh runs it. Robolectric's
 * sandbox is only reachable through its JUnit runner, so main() drives JUnit.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunLauncher {
    private static final int MAX_SCREENS = 6;

    @Test
    public void launch() throws Exception {
        Constants.BASE_URL_LIVE = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            File out = new File(System.getProperty("launcher.out", "target/screens"));
            out.mkdirs();
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                settle(app);
                File png = new File(out, screen + "-" + type.getSimpleName() + ".png");
                draw(activity, png);
                System.out.println("screen " + screen + ": " + type.getSimpleName() + " (" + png + ")");
                for (String text : texts(activity.getWindow().getDecorView())) {
                    System.out.println("    " + text);
                }
                next = nextScreen(app);
            }
        } finally {
            BackendServer.stop();
        }
    }

    /** The next activity of this app that the last screen started, if any (outside intents are passed over). */
    static Intent nextScreen(Application app) {
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            if (intent.getComponent() != null) return intent;
        }
        return null;
    }

    /**
     * Lets the main looper run what the screen started (network replies, SDK callbacks such as Branch's, which may take
     * many seconds here): until the screen starts another one and two seconds more, or for at most 30 seconds.
     */
    static void settle(Application app) throws InterruptedException {
        for (int i = 0, left = 20; i < 300 && left > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            if (shadowOf(app).peekNextStartedActivity() != null) left--;
        }
    }

    static void draw(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The texts a person sees: every shown TextView (buttons and fields included) with some text. */
    static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (!view.isShown()) return found;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) found.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(texts(group.getChildAt(i)));
        }
        return found;
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
