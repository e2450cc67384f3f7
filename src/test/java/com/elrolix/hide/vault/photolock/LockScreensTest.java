/*
 * Robolectric tests of the lock flow. They cover the splash screen with its privacy panel and
 * remote-config dialogs, and first PIN setup with a repeat and a security question. They also
 * cover later unlocks by PIN, by fingerprint or through the forgotten-PIN question, intruder
 * photos after wrong tries, changing the PIN and the permission screen. Each test starts from
 * AppFlow's reset or first-start helpers, follows started activities with next, and asserts
 * toasts, view states, dialogs and the stored user row. Remote config is supplied by a JSON file
 * whose path goes in the remoteconfig.file system property, cleared in finally.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.PIN;
import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static com.elrolix.hide.vault.photolock.AppFlow.enterPin;
import static com.elrolix.hide.vault.photolock.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ads.google.PreferencesUtils;
import com.ads.google.getDataListner;
import com.elrolix.hide.vault.photolock.activityes.AskActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.PassReActivity;
import com.elrolix.hide.vault.photolock.activityes.SequrityQuestionActivity;
import com.elrolix.hide.vault.photolock.activityes.SettingActivity;
import com.elrolix.hide.vault.photolock.activityes.SetupActivity;
import com.elrolix.hide.vault.photolock.activityes.SplashScreen;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.UserEntity;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {

    private static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that come due in that span,
        // such as the splash timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static UserEntity user() {
        // The PIN, question and answer are expected in the user row with id 1.
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().userDao().getUserById(1);
    }

    /** The server's remote config: this "response" value. */
    private static void respond(File file, String response) throws Exception {
        // Overwrites the file with an object holding one "response" key. Its value is a string, so
        // a config object is passed in already serialized.
        try (FileWriter out = new FileWriter(file)) {
            out.write(new JSONObject().put("response", response).toString());
        }
    }

    /**
     * Ticks the checkbox before Continue because Continue alone only shows a toast.
     */
    private static SplashScreen firstStartToContinue() {
        AppFlow.reset();
        SplashScreen splash = AppFlow.launch();
        click(splash.findViewById(R.id.chkBox));
        click(splash.findViewById(R.id.cardContinue));
        return splash;
    }

    @Test
    public void privacyPanelOnFirstStartThenTimerAndStoredConfig() {
        AppFlow.reset();
        AppFlow.grantPermissions();
        SplashScreen splash = AppFlow.launch();
        // Before the policy is accepted, the splash shows the privacy panel.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.linPrivacy).getVisibility());
        TextView privacy = splash.findViewById(R.id.tvPrivacy);
        // The policy text carries two clickable spans; the second opens privacy_url.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(privacy);
        assertEquals(Uri.parse(splash.getString(R.string.privacy_url)), shadowOf(splash).getNextStartedActivity().getData());

        // Continue without the checkbox gives click_checkbox_toast and starts nothing.
        click(splash.findViewById(R.id.cardContinue));
        assertEquals(splash.getString(R.string.click_checkbox_toast), toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The remote config (XML defaults) went through ADSinit into the ad settings.
        assertEquals(splash.getString(com.ads.google.R.string.interstitial_id),
                PreferencesUtils.getAdList(splash, "ad_InterstitialAD").get(0));
        // isShow_Native reads 1 from the default config.
        assertEquals(1, new PreferencesUtils(splash).getInt("isShow_Native"));

        click(splash.findViewById(R.id.chkBox));
        click(splash.findViewById(R.id.cardContinue));
        // Accepting stores isPollicyAccept, which the later launches rely on.
        assertTrue(PreferenceHelper.getBooleanValue(splash, "isPollicyAccept", false));
        next(splash, SetupActivity.class);

        // A later start hides the panel and moves on by timer. Nothing has started at 1500 ms, but
        // SetupActivity has by 1800 ms, so the delay lies between the two.
        SplashScreen later = AppFlow.launch();
        assertEquals(View.GONE, later.findViewById(R.id.linPrivacy).getVisibility());
        idleFor(1500);
        assertNull(shadowOf(later).getNextStartedActivity());
        idleFor(300);
        next(later, SetupActivity.class);

        // Backing out and destroying the splash before its timer means nothing starts even after
        // 1800 ms.
        SplashScreen left = AppFlow.launch();
        left.onBackPressed();
        AppFlow.destroyFinished();
        idleFor(1800);
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void updateAndRedirectDialogsHoldTheSplash() throws Exception {
        AppFlow.grantPermissions();
        SplashScreen first = firstStartToContinue();
        next(first, SetupActivity.class);
        // Starts from the config the first start stored under response and edits its APP_SETTINGS.
        JSONObject config = new JSONObject(new PreferencesUtils(first).getString("response"));
        File file = File.createTempFile("remoteconfig", ".json");
        System.setProperty("remoteconfig.file", file.getPath());
        try {
            // Update status 1 with version code 2 opens the update dialog, whose version line is V
            // followed by the version name.
            config.getJSONObject("APP_SETTINGS").put("app_updateAppDialogStatus", 1)
                    .put("app_versionCode", "2").put("app_versionName", "2.0");
            respond(file, config.toString());
            SplashScreen splash = AppFlow.launch();
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals("V2.0", ((TextView) update.findViewById(R.id.tv_version)).getText().toString());
            // While the dialog is up, the timer does not move on.
            idleFor(1800);
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Tapping the dialog's textView releases the splash. The following 1800 ms brings
            // SetupActivity, and no second activity is started.
            click(update.findViewById(R.id.textView));
            idleFor(1800);
            next(splash, SetupActivity.class);
            assertNull(shadowOf(splash).getNextStartedActivity());

            // Redirect status is added on top: tv_yes opens the given URL, and the dialog stays
            // shown with the splash not finishing.
            config.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 1)
                    .put("app_newPackageName", "https://example.com/new-app");
            respond(file, config.toString());
            splash = AppFlow.launch();
            Dialog redirect = ShadowDialog.getLatestDialog();
            click(redirect.findViewById(R.id.tv_yes));
            assertEquals(Uri.parse("https://example.com/new-app"), shadowOf(splash).getNextStartedActivity().getData());
            idleFor(1800);
            assertTrue(redirect.isShowing());
            assertFalse(splash.isFinishing());
        } finally {
            System.clearProperty("remoteconfig.file");
        }
    }

    @Test
    public void unusableRemoteConfigLeavesTheSplashGoing() throws Exception {
        AppFlow.grantPermissions();
        SplashScreen first = firstStartToContinue();
        next(first, SetupActivity.class);
        JSONObject config = new JSONObject(new PreferencesUtils(first).getString("response"));
        // Update status 1 with an empty version code is the case where the code is no number.
        config.getJSONObject("APP_SETTINGS").put("app_updateAppDialogStatus", 1).put("app_versionCode", "");
        File file = File.createTempFile("remoteconfig", ".json");
        System.setProperty("remoteconfig.file", file.getPath());
        try {
            SplashScreen splash = null;
            // Not JSON; then an update check whose version code is no number: no dialog either way.
            for (String response : new String[]{"{not json", config.toString()}) {
                respond(file, response);
                splash = AppFlow.launch();
                assertNull(ShadowDialog.getLatestDialog());
            }
            // "none" (no config yet) is fetched again after a pause, not at once and without end.
            respond(file, "none");
            // The fetch is called directly with a listener that does nothing.
            splash.fetchFireBaseConfig(splash, 1, new getDataListner() {
                @Override public void onsuccess() {}
                @Override public void onUpdate(String url, String newVersionName) {}
                @Override public void onRedirect(String url) {}
                @Override public void reloadActivity() {}
            });
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // Runs at most 100 queued tasks one at a time. If "none" made the fetch repost itself
            // with no delay, the cap would be hit with tasks still queued and the assert would
            // fail.
            for (int i = 0; i < 100 && !looper.isIdle(); i++) looper.runOneTask();
            assertTrue(looper.isIdle());
            // Afterwards the ordinary timer still takes the splash to SetupActivity.
            idleFor(1800);
            next(splash, SetupActivity.class);
        } finally {
            System.clearProperty("remoteconfig.file");
        }
    }

    @Test
    public void firstPinNeedsMatchingRepeatAndAnAnswer() {
        AppFlow.grantPermissions();
        SplashScreen splash = firstStartToContinue();
        SetupActivity setup = next(splash, SetupActivity.class);
        enterPin(setup, PIN);
        PassReActivity again = next(setup, PassReActivity.class);
        // The repeat screen rejects a different PIN with pin_not_matach, clears its first dot and
        // starts nothing.
        enterPin(again, "4321");
        assertEquals(again.getString(R.string.pin_not_matach), toast());
        assertFalse(((CompoundButton) again.findViewById(R.id.rbt1)).isChecked());
        assertNull(shadowOf(again).getNextStartedActivity());
        enterPin(again, PIN);

        SequrityQuestionActivity question = next(again, SequrityQuestionActivity.class);
        // The spinner has one entry for each question in array_question.
        String[] questions = question.getResources().getStringArray(R.array.array_question);
        Spinner spinner = question.findViewById(R.id.spinQuestion);
        assertEquals(questions.length, spinner.getAdapter().getCount());
        // Idling after the selection lets the posted selection callback run before Next is tapped.
        spinner.setSelection(2, false);
        idleFor(100);
        // Next with an empty answer shows msg_answer.
        click(question.findViewById(R.id.btnNext));
        assertEquals(question.getString(R.string.msg_answer), toast());
        ((EditText) question.findViewById(R.id.etAnswer)).setText("  Rex ");
        click(question.findViewById(R.id.btnNext));
        next(question, HomeActivity.class);
        AppFlow.finishTo(question, again);
        AppFlow.finishTo(again, setup);
        assertTrue(setup.isFinishing());
        // The stored row holds the PIN, the question at index 2 and the trimmed answer.
        UserEntity user = user();
        assertEquals(PIN, user.getPass());
        assertEquals(questions[2], user.getQuestion());
        assertEquals("Rex", user.getAnswer());
    }

    @Test
    public void unlockWithRightPinAfterAWrongOne() {
        AppFlow.firstStartToHome();
        SetupActivity lock = AppFlow.laterStart();
        // The forgot-PIN link stays invisible until a wrong PIN is entered.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.tvForgetPass).getVisibility());
        // A wrong PIN shows wrong_pwd, clears the fourth dot and reveals the link.
        enterPin(lock, "9999");
        assertEquals(lock.getString(R.string.wrong_pwd), toast());
        assertFalse(((CompoundButton) lock.findViewById(R.id.rbt4)).isChecked());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tvForgetPass).getVisibility());
        enterPin(lock, PIN);
        next(lock, HomeActivity.class);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void intruderSelfieOnTheWrongTryChosenInSettings() {
        HomeActivity home = AppFlow.firstStartToHome();
        HomeTest.openDrawer(home);
        click(home.findViewById(R.id.linMenuSetting));
        SettingActivity settings = next(home, SettingActivity.class);
        // Picking position 1 in the count dialog means the photo is taken on the second wrong try.
        click(settings.findViewById(R.id.linBreakInCount));
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        count.getListView().performItemClick(null, 1, 1); // "2 times"
        AppFlow.idle();

        SetupActivity lock = AppFlow.laterStart();
        // Files are counted relative to before, so files already in the folder do not matter: the
        // first wrong PIN adds none, the second adds one.
        File dir = new File(Constant.worngPwd);
        int before = dir.list().length;
        enterPin(lock, "9999");
        assertEquals(before, dir.list().length);
        enterPin(lock, "9999");
        assertEquals(before + 1, dir.list().length);
    }

    @Test
    public void fingerprintUnlocksAndAnUnknownFingerHidesTheIcon() {
        AppFlow.firstStartToHome();
        // The shadow reports a usable sensor, and is set before laterStart builds the lock screen.
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        SetupActivity lock = AppFlow.laterStart();
        click(lock.findViewById(R.id.ivFinger));
        // A failed match hides the fingerprint icon; a new lock screen is then used for the
        // success case, which opens Home.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        AppFlow.idle();
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.ivFinger).getVisibility());

        lock = AppFlow.laterStart();
        click(lock.findViewById(R.id.ivFinger));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppFlow.idle();
        next(lock, HomeActivity.class);
    }

    @Test
    public void forgotPinShowsThePinForTheRightAnswer() {
        AppFlow.firstStartToHome();
        SetupActivity lock = AppFlow.laterStart();
        // A wrong PIN comes first, since the forgot link shows only after one.
        enterPin(lock, "9999");
        click(lock.findViewById(R.id.tvForgetPass));
        Dialog forgot = ShadowDialog.getLatestDialog();
        // The dialog must show entry 0 of array_question.
        assertEquals(lock.getResources().getStringArray(R.array.array_question)[0],
                ((TextView) forgot.findViewById(R.id.tvQuestion)).getText().toString());
        EditText answer = forgot.findViewById(R.id.etAnswer);
        answer.setText("Max");
        click(forgot.findViewById(R.id.yesButton));
        // A wrong answer sets an error on the field. AppFlow.ANSWER closes the dialog and opens a
        // second one that states the PIN.
        assertEquals("Answer not valid.", answer.getError().toString());
        answer.setText(AppFlow.ANSWER);
        click(forgot.findViewById(R.id.yesButton));
        assertFalse(forgot.isShowing());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Your password is : " + PIN, ((TextView) shown.findViewById(R.id.subHeading)).getText().toString());
        click(shown.findViewById(R.id.yesButton));
        assertFalse(shown.isShowing());
    }

    @Test
    public void changePinFromSettings() {
        HomeActivity home = AppFlow.firstStartToHome();
        HomeTest.openDrawer(home);
        click(home.findViewById(R.id.linMenuSetting));
        SettingActivity settings = next(home, SettingActivity.class);
        // Changing the PIN asks for the current PIN on one SetupActivity and the new one on a
        // second, with its own hint. PassReActivity then takes the repeat.
        click(settings.findViewById(R.id.linChangePin));
        SetupActivity old = next(settings, SetupActivity.class);
        enterPin(old, PIN);
        SetupActivity fresh = next(old, SetupActivity.class);
        assertEquals("Enter new password", ((TextView) fresh.findViewById(R.id.tvPinhint)).getText().toString());
        enterPin(fresh, "5678");
        PassReActivity again = next(fresh, PassReActivity.class);
        enterPin(again, "5678");
        next(again, HomeActivity.class);
        // The user row now holds the new PIN.
        assertEquals("5678", user().getPass());
    }

    @Test
    public void withoutPermissionsAskActivityComesFirst() {
        // Permissions are not granted here, so the setup screen finishes at once and hands over to
        // AskActivity.
        SetupActivity setup = next(firstStartToContinue(), SetupActivity.class);
        assertTrue(setup.isFinishing());
        AskActivity ask = next(setup, AskActivity.class);
        click(ask.findViewById(R.id.btnAllow));
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        AppFlow.grantPermissions();
        // The request made by Allow is answered with an array of zeros, and 0 is
        // PERMISSION_GRANTED for every permission. The shadow app has been granted them just
        // before.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        AppFlow.idle();
        SetupActivity pin = next(ask, SetupActivity.class);
        // The PIN screen then shows the first-setup hint.
        assertEquals("Enter password", ((TextView) pin.findViewById(R.id.tvPinhint)).getText().toString());
    }
}
