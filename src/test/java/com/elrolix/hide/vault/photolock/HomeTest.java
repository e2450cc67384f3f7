/*
 * Robolectric tests of the home screen, starting from the first-start flow that ends on Home. They
 * open the navigation drawer with the toolbar button, tap its entries and check which fragment or
 * activity each one shows. They also exercise the rate dialog that back press raises. openDrawer
 * must run before an entry is clicked, and frames must follow each click so the drawer's slide has
 * settled before its state is asserted; the other test classes reuse these helpers. The stored
 * "isRateUS" flag decides whether back shows the dialog again or finishes Home.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.elrolix.hide.vault.photolock.activityes.AboutUsActivity;
import com.elrolix.hide.vault.photolock.activityes.BreakInActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.PrivacyPolicyActivity;
import com.elrolix.hide.vault.photolock.activityes.RecycleBinActivity;
import com.elrolix.hide.vault.photolock.activityes.ScannerActivity;
import com.elrolix.hide.vault.photolock.activityes.SettingActivity;
import com.elrolix.hide.vault.photolock.browser.PrivateBrowser;
import com.elrolix.hide.vault.photolock.fragments.NoteListFragment;
import com.elrolix.hide.vault.photolock.fragments.VaultFragment;
import com.elrolix.hide.vault.photolock.rating.RotationRatingBar;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Draws frames for most of a second, as the screen would, so the drawer's slide completes. */
    static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is the size of the decor view, so each draw pass covers the whole window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Eight steps of 100 ms advance the clock by 800 ms in all.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    /** Opens the drawer with the toolbar's navigation button. */
    static void openDrawer(HomeActivity home) {
        ViewGroup toolbar = home.binding.toolbar;
        // The navigation button is found by type rather than id, so every ImageButton child of the
        // toolbar is clicked, not just the first.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
        frames(home);
        // The calling test fails here if the click plus 800 ms of frames did not leave the START
        // drawer open.
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Taps the entry with the given view id from an opened drawer and returns the next intent Home
     * started, or null. getNextStartedActivity removes the intent it returns, so each call sees
     * only what its own tap started. The drawer must have closed again after the tap.
     */
    static Intent opened(HomeActivity home, int entry) {
        openDrawer(home);
        click(home.findViewById(entry));
        frames(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsVaultAndDrawerEntriesOpenTheirScreens() {
        // On arrival the vault fragment fills frmContainer and the drawer is closed.
        HomeActivity home = AppFlow.firstStartToHome();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof VaultFragment);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        openDrawer(home);
        // Notes and Vault swap the fragment inside Home instead of starting an activity, so they
        // are checked on frmContainer.
        click(home.binding.linMenuNotes);
        frames(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof NoteListFragment);
        openDrawer(home);
        click(home.binding.linMenuVault);
        frames(home);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof VaultFragment);

        // entries and screens are parallel arrays; for example linMenuBrowser at index 3 must
        // start PrivateBrowser at index 3.
        int[] entries = {R.id.linMenuPrivacy, R.id.linMenuRecovery, R.id.linMenuAbout, R.id.linMenuBrowser,
                R.id.linMenuSetting, R.id.linMenuIntruder, R.id.linMenuRecycler};
        Class<?>[] screens = {PrivacyPolicyActivity.class, ScannerActivity.class, AboutUsActivity.class,
                PrivateBrowser.class, SettingActivity.class, BreakInActivity.class, RecycleBinActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i].getName(), opened(home, entries[i]).getComponent().getClassName());
        }

        // The recovery entry follows the remote switch admob_show_recovery.
        PreferenceHelper.setIntValue(home, Constant.admob_show_recovery, 0);
        // A fresh Home is built after the value 0 is written; its recovery entry must be GONE.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.binding.linMenuRecovery.getVisibility());
    }

    @Test
    public void privacyAndAboutPages() {
        HomeActivity home = AppFlow.firstStartToHome();
        // The privacy intent is launched as a real activity: its web view must load privacy_url,
        // and the back icon finishes it.
        PrivacyPolicyActivity privacy = AppFlow.start(opened(home, R.id.linMenuPrivacy), PrivacyPolicyActivity.class);
        assertEquals(home.getString(R.string.privacy_url),
                shadowOf(privacy.getBinding().webview).getLastLoadedUrl());
        click(privacy.findViewById(R.id.ic_back));
        assertTrue(privacy.isFinishing());

        AboutUsActivity about = AppFlow.start(opened(home, R.id.linMenuAbout), AboutUsActivity.class);
        // Counts URL spans over all shown text views on the About screen; two are required in
        // total, however they are split among views.
        int links = 0;
        for (TextView t : texts(about.getWindow().getDecorView(), new ArrayList<>())) links += t.getUrls().length;
        assertEquals(2, links);
    }

    /** The text views shown in a view tree. */
    static List<TextView> texts(View v, List<TextView> found) {
        // Depth-first walk that adds a view before its children. Views that are not shown,
        // including those under a hidden parent, are skipped, but the walk still descends into
        // them. The list passed in is filled and returned.
        if (v instanceof TextView && v.isShown()) found.add((TextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** Back on a fresh Home shows the rate dialog; rates it with the given stars and taps Rate. */
    static Dialog rate(HomeActivity home, float stars) {
        // The dialog appears only while isRateUS is false, so callers reset it before a repeat
        // call.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if back finished Home instead of showing the dialog.
        assertTrue(dialog.isShowing());
        ((RotationRatingBar) dialog.findViewById(R.id.rotationratingbar_main)).setRating(stars);
        click(dialog.findViewById(R.id.btn_rate));
        return dialog;
    }

    @Test
    public void backAsksForARatingUntilRated() {
        HomeActivity home = AppFlow.firstStartToHome();
        // Zero stars is refused: an error toast, the dialog stays open and nothing is started.
        Dialog dialog = rate(home, 0);
        assertEquals(home.getString(R.string.error_of_rating), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((RotationRatingBar) dialog.findViewById(R.id.rotationratingbar_main)).setRating(5);
        click(dialog.findViewById(R.id.btn_rate));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(),
                store.getDataString());
        assertFalse(dialog.isShowing());

        // With the rating recorded, back finishes Home, and the latest dialog is still the rated
        // one, so no new dialog appeared.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratingThresholdsAndClosingButtons() {
        AppFlow.firstStartToHome();
        // The rating runs on a newly built Home; the first-start call only prepares the stored
        // state.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        rate(home, 4);
        // Four stars is enough for the store: a view intent is started.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        // One and three stars still mark isRateUS true, but start a chooser. It wraps a send
        // intent whose data's scheme-specific part is the feedback_email address.
        for (float stars : new float[]{1, 3}) {
            PreferenceHelper.setBooleanValue(home, "isRateUS", false);
            rate(home, stars);
            assertTrue(PreferenceHelper.getBooleanValue(home, "isRateUS", false));
            Intent mail = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
            Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(home.getString(R.string.feedback_email), send.getData().getSchemeSpecificPart());
        }

        PreferenceHelper.setBooleanValue(home, "isRateUS", false);
        // Not now and Later each finish a new Home without recording a rating, so isRateUS stays
        // false and the next pass sees the dialog again.
        for (int button : new int[]{R.id.btn_not_now, R.id.btn_later}) {
            HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
            h.onBackPressed();
            click(ShadowDialog.getLatestDialog().findViewById(button));
            assertTrue(h.isFinishing());
            assertFalse(PreferenceHelper.getBooleanValue(h, "isRateUS", false));
        }
    }
}
