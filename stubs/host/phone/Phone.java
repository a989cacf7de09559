/** Host glue, not app code: plays the phone on the Robolectric host (a stand-in for a device). */
package phone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host glue, not app code: plays the phone on the Robolectric host. It starts the backend
 * stand-in, starts the manifest's launcher activity, runs the main looper (advancing the clock),
 * and follows each activity the app starts: it creates the new one, pauses and stops the one
 * under it, and when the top one finishes it hands its result back and resumes the one below.
 * Intents for other apps (share, browser, store, permission requests) are only recorded.
 *
 * Run as the README's start command; tests use it as their phone too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    /** One activity on the back stack, with the request code it was started for. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<Entry>();
    private Activity last;
    /** Intents the app sent to other apps, oldest first. */
    public final List<Intent> external = new ArrayList<Intent>();

    /** The README's start command: opens the app and shows the screen it settles on. */
    @Test
    public void open() throws Exception {
        Phone phone = launch();
        phone.settle();
        System.out.println(phone.screen());
        File png = new File("target/screen.png");
        phone.screenshot(png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Starts the backend stand-in and the launcher activity named in the manifest. */
    public static Phone launch() throws Exception {
        Backend.start();
        // A phone reports its device id and Android id (the host answers null otherwise).
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Phone phone = new Phone();
        phone.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return phone;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Runs the phone until nothing has moved for a while (4 s of app time). */
    public Phone settle() throws Exception {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 20000;
        while (quiet < 40 && System.currentTimeMillis() < deadline) {
            quiet = step(100) ? 0 : quiet + 1;
            Thread.sleep(15);
        }
        return this;
    }

    /** Runs the phone until the top activity is of the given class; fails after 20 s. */
    public <T extends Activity> T waitFor(Class<T> screen) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!screen.isInstance(top())) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Waited for " + screen.getSimpleName() + ", on " + screen());
            }
            step(50);
            Thread.sleep(10);
        }
        return screen.cast(top());
    }

    /** A user's tap, then the phone runs until it settles. */
    public Phone tap(View view) throws Exception {
        // A real tap reaches the view as touch events; performClick skips them, so touch listeners
        // and pressed states never run here, only the click handler.
        if (!view.performClick()) {
            throw new AssertionError("Nothing handles a tap on " + view);
        }
        return settle();
    }

    /** Back pressed on the top screen, then the phone runs until it settles. */
    public Phone back() throws Exception {
        top().onBackPressed();
        return settle();
    }

    /** The top screen's name and its shown texts, one per line. */
    public String screen() {
        Activity top = top();
        if (top == null) {
            return "(no screen)";
        }
        StringBuilder out = new StringBuilder("Screen: " + top.getClass().getSimpleName());
        texts(top.getWindow().getDecorView(), out);
        return out.toString();
    }

    public void screenshot(File file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /** Advances the app's clock, runs what is due, and follows activity changes. */
    private boolean step(long millis) throws Exception {
        // Unlike on a device, the clock jumps by the whole span at once, so a 100 ms step runs
        // every timer due within it without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        boolean moved = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
        while (last != null) {
            // Robolectric hands back the intent started last first; the app's order is the reverse.
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(last).getNextStartedActivityForResult()) != null) {
                started.add(0, next);
            }
            if (started.isEmpty()) {
                break;
            }
            for (ShadowActivity.IntentForResult intent : started) {
                open(intent.intent, intent.requestCode);
            }
            started.clear();
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.controller.get().isFinishing()) {
                close(i);
                moved = true;
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.stopped) {
            top.controller.restart().resume();
            top.stopped = false;
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws Exception {
        ActivityInfo info = intent.getComponent() == null ? null : info(intent);
        if (info == null) {
            external.add(intent);
            return;
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        stack.add(new Entry(controller, requestCode));
        last = controller.get();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    private ActivityInfo info(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Removes a finished activity; when it was shown, the one below comes back with its result. */
    private void close(int index) {
        Entry entry = stack.remove(index);
        ActivityController<? extends Activity> controller = entry.controller;
        if (!entry.stopped) {
            controller.pause();
            Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !below.controller.get().isFinishing()) {
                below.controller.restart();
                if (entry.requestCode >= 0) {
                    ShadowActivity finished = shadowOf(controller.get());
                    shadowOf(below.controller.get()).callOnActivityResult(entry.requestCode,
                            finished.getResultCode(), finished.getResultIntent());
                }
                below.controller.resume();
                below.stopped = false;
            }
            controller.stop();
        }
        controller.destroy();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('\n').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
