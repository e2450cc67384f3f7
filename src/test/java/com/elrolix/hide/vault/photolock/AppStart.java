/*
 * Runs the app from its launcher intent one screen at a time, playing the host's part. For each
 * screen it resolves the activity, builds it, lets ten seconds of main-looper time pass, prints
 * the visible texts and saves a PNG of the window. userPart then applies the -Dtaps and -Dallow
 * choices. The next activity the screen started, skipping intents that leave the app, becomes the
 * next screen; when there is none, the run ends.
 */
package com.elrolix.hide.vault.photolock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The README's start command (not a test: surefire's default patterns skip it). Does the host's
 * part only: the Application, the launcher's intent, the main looper, and each activity the app
 * starts; prints and saves (target/app-start/*.png) every screen that comes up. The user's part
 * comes from the command line: -Dtaps names the views to tap, in order, and -Dallow=true answers
 * the host's permission dialog with Allow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/app-start");
        dir.mkdirs();
        Deque<String> taps = new ArrayDeque<>();
        // Splitting an unset or empty property gives one blank entry, which is skipped, so no taps
        // are made.
        for (String tap : System.getProperty("taps", "").split(",")) if (!tap.isBlank()) taps.add(tap.trim());
        for (int screen = 1; intent != null; screen++) {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // The launcher intent names an alias, and its targetActivity is the class to build.
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            // Ten seconds of looper time lets delayed work run, such as the splash's timed move to
            // the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("\n== " + screen + ". " + name);
            printTexts(activity.getWindow().getDecorView());
            View decor = activity.getWindow().getDecorView();
            // Draws the decor view at its laid-out size; under NATIVE graphics mode the PNG holds
            // real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getPath());
            userPart(activity, taps);
            intent = shadowOf(activity).getNextStartedActivity();
            // Intents with no component, or for another package, are reported and skipped. Each
            // getNextStartedActivity call takes the next queued intent.
            while (intent != null && (intent.getComponent() == null
                    || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                System.out.println("   leaves the app: " + intent);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) System.out.println("\nNo further screen: " + name + " waits for the user.");
        }
    }

    /** Taps each named view this screen shows; a permission request gets the user's answer. */
    private static void userPart(Activity activity, Deque<String> taps) {
        while (!taps.isEmpty()) {
            // Looks up the next tap by resource name on the current screen.
            View view = activity.findViewById(activity.getResources().getIdentifier(taps.peek(), "id", activity.getPackageName()));
            // A tap this screen doesn't show stays in the queue for a later screen.
            if (view == null || !view.isShown()) break;
            System.out.println("   the user taps " + taps.pop());
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Boolean.getBoolean reads the system property allow and is true only when it equals true,
        // ignoring case.
        if (request != null && Boolean.getBoolean("allow")) {
            System.out.println("   the user allows " + String.join(", ", request.requestedPermissions));
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all 0, which is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported as granted.
            int[] results = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void printTexts(View view) {
        // A hidden view's subtree is skipped, so only texts that are on screen are printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
