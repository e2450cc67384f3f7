package com.elrolix.hide.vault.photolock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.PassReActivity;
import com.elrolix.hide.vault.photolock.activityes.SequrityQuestionActivity;
import com.elrolix.hide.vault.photolock.activityes.SetupActivity;
import com.elrolix.hide.vault.photolock.activityes.SplashScreen;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Walks the app from its launcher start the way a user does; shared by the tests. */
public final class AppFlow {
    public static final String PIN = "1234";
    public static final String ANSWER = "Rex";
    private static final int[] KEYS = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4,
            R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9};
    private static final Map<Activity, ActivityController<?>> RUNNING = new HashMap<>();

    private AppFlow() {
    }

    /** Fresh process state: the static singletons outlive Robolectric's per-test application. */
    public static void reset() {
        RUNNING.clear();
        try {
            Field instance = DatabaseClient.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field config = FirebaseRemoteConfig.class.getDeclaredField("instance");
            config.setAccessible(true);
            config.set(null, null);
            // No activity of an earlier test lives on: a night-mode change would recreate it.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Constant's storage paths are fixed when the class loads, in the first test: every test
        // keeps shared storage at that root, emptied.
        File root = new File(Constant.hideImage).getParentFile();
        deleteTree(root);
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The launcher's start: the package's launch intent (an alias of SplashScreen). */
    public static SplashScreen launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return start(intent, SplashScreen.class);
    }

    /** First start: privacy accepted, PIN twice, security answer; returns the resumed HomeActivity. */
    public static HomeActivity firstStartToHome() {
        reset();
        grantPermissions();
        SplashScreen splash = launch();
        click(splash.findViewById(R.id.chkBox));
        click(splash.findViewById(R.id.cardContinue));
        SetupActivity setup = next(splash, SetupActivity.class);
        enterPin(setup, PIN);
        PassReActivity passRe = next(setup, PassReActivity.class);
        enterPin(passRe, PIN);
        SequrityQuestionActivity question = next(passRe, SequrityQuestionActivity.class);
        ((EditText) question.findViewById(R.id.etAnswer)).setText(ANSWER);
        click(question.findViewById(R.id.btnNext));
        HomeActivity home = next(question, HomeActivity.class);
        finishTo(question, passRe);
        finishTo(passRe, setup);
        assertTrue(setup.isFinishing());
        return home;
    }

    /** A later start: SplashScreen from the launcher opens the PIN screen after its 1.8 s. */
    public static SetupActivity laterStart() {
        SplashScreen splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return next(splash, SetupActivity.class);
    }

    /** Builds, sets up and shows the activity that was started last, asserting its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        return start(intent, type);
    }

    /** Starts the activity an intent names (an alias resolves to its target) as Android would. */
    public static <T extends Activity> T start(Intent intent, Class<T> type) {
        String name = intent.getComponent().getClassName();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            if (info.targetActivity != null) name = info.targetActivity;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError("not in the manifest: " + name);
        }
        assertEquals(type.getName(), name);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        RUNNING.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Hands a finished activity's result to the one that started it for a result. */
    public static void finishTo(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** As Android does once an activity has finished: destroys each finished one started here. */
    public static void destroyFinished() {
        for (Activity activity : new ArrayList<>(RUNNING.keySet())) {
            if (!activity.isFinishing()) continue;
            ActivityController<?> controller = RUNNING.remove(activity);
            if (!activity.isDestroyed()) controller.pause().stop().destroy();
        }
        idle();
    }

    /** The controller of an activity started here, to take it through later lifecycle steps. */
    public static ActivityController<?> controller(Activity activity) {
        return RUNNING.get(activity);
    }

    public static void click(View v) {
        assertNotNull(v);
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        idle();
    }

    /** Taps the digits on the PIN keypad (tv0–tv9) of SetupActivity or PassReActivity. */
    public static void enterPin(Activity activity, String pin) {
        for (char c : pin.toCharArray()) click(activity.findViewById(KEYS[c - '0']));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
