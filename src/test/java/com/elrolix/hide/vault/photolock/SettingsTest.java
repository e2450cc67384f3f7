/*
 * Robolectric tests that reach the settings screen from the home menu and check that each setting
 * changes what the screen shows and is stored. They cover the vibration, fingerprint and break-in
 * switches with the wrong-attempt count, the dark or light theme, the launcher icon alias, a
 * pinned camera shortcut that hides the captured photo, and the anti-lost info page. Storage is
 * checked by building a fresh SettingActivity, which has only the stored preferences to go on. The
 * nested Media provider is registered under the media store authority, so the camera shortcut's
 * inserts, queries and deletes reach it.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.activityes.CameraShortcutActivity;
import com.elrolix.hide.vault.photolock.activityes.DarkModeActivity;
import com.elrolix.hide.vault.photolock.activityes.FilesAnitLostActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.SettingActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.dialog.BottomDialogChangeIcon;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs the first-start path to home, taps the settings entry of the home menu, and starts
     * SettingActivity from the intent that tap produced; other test classes reuse it.
     */
    static SettingActivity openSettings() {
        HomeActivity home = AppFlow.firstStartToHome();
        return AppFlow.start(HomeTest.opened(home, R.id.linMenuSetting), SettingActivity.class);
    }

    @Test
    public void switchesAndCountAreSavedAndShownAgain() {
        SettingActivity s = openSettings();
        // After first start all three switches are on and the count reads one attempt.
        assertTrue(s.binding.swiVibreator.isChecked());
        assertTrue(s.binding.swiBreckIn.isChecked());
        assertTrue(s.binding.swiFPrint.isChecked());
        assertEquals(" 1 tiems", s.binding.tvIncorrectCount.getText().toString());

        // Rows flip their switch from the same default the switch shows.
        click(s.binding.linVibrator);
        assertFalse(s.binding.swiVibreator.isChecked());
        // The preference is read with true as its default, so this fails unless the row click
        // actually wrote false.
        assertFalse(PreferenceHelper.getBooleanValue(s, "VIBRATOR", true));
        click(s.binding.linFPrint);
        assertFalse(PreferenceHelper.getBooleanValue(s, "isFingerprint", true));
        click(s.binding.linBreakIn);
        assertFalse(PreferenceHelper.getBooleanValue(s, "Intruder_selfie", true));
        // With break-in off, the count row stops taking clicks and its text is disabled.
        assertFalse(s.binding.linBreakInCount.isClickable());
        assertFalse(s.binding.tvIncorrectCount.isEnabled());
        // The switch itself, not only its row, turns break-in back on, which makes the count row
        // clickable again.
        click(s.binding.swiBreckIn);
        assertTrue(s.binding.linBreakInCount.isClickable());

        click(s.binding.linBreakInCount);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list item at index 4 is the fifth choice, and it sets the count to 5.
        shadowOf(dialog).clickOnItem(4);
        assertEquals(" 5 tiems", s.binding.tvIncorrectCount.getText().toString());

        // A second screen built from scratch can only show these values by reading them back from
        // storage.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(again.binding.swiVibreator.isChecked());
        assertFalse(again.binding.swiFPrint.isChecked());
        assertTrue(again.binding.swiBreckIn.isChecked());
        assertEquals(" 5 tiems", again.binding.tvIncorrectCount.getText().toString());
    }

    @Test
    public void countRowFollowsBreakInAndFingerprintRowNeedsBiometrics() {
        AppFlow.firstStartToHome();
        // Break-in is stored as off and the biometric shadow reports that it cannot authenticate,
        // both before the screen is built, so its first layout already reflects them.
        PreferenceHelper.setBooleanValue(RuntimeEnvironment.getApplication(), "Intruder_selfie", false);
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(s.binding.linBreakInCount.isClickable());
        assertFalse(s.binding.tvIncorrect.isEnabled());
        // Without biometrics the fingerprint row is removed from the layout (GONE), not just
        // disabled.
        assertEquals(View.GONE, s.binding.linFPrint.getVisibility());
    }

    @Test
    public void themeChoiceIsAppliedStoredAndShown() {
        SettingActivity s = openSettings();
        AppFlow.destroyFinished();
        click(s.binding.linTheme);
        DarkModeActivity dark = AppFlow.next(s, DarkModeActivity.class);
        click(dark.binding.txtDark);
        // Tapping the dark label hides the light check mark; INVISIBLE keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, dark.binding.imgLight.getVisibility());
        click(dark.binding.btnSave);
        // Saving sets the process-wide AppCompat default night mode straight away, not only a
        // stored value.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        SettingActivity back = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Dark Mode", back.binding.tvTheme.getText().toString());
        assertLook(back, true);

        // The next start applies the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        click(back.binding.linTheme);
        DarkModeActivity light = AppFlow.next(back, DarkModeActivity.class);
        click(light.binding.txtLight);
        click(light.binding.btnSave);
        assertLook(Robolectric.buildActivity(SettingActivity.class).setup().get(), false);
        // The default night mode is a static field, so it is put back for tests that run after
        // this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The screen's background and its row texts: dark with light text, or the other way round. */
    private static void assertLook(SettingActivity s, boolean dark) {
        // The root background must be a plain ColorDrawable, and the theme row's first child is
        // read as its label.
        int background = ((ColorDrawable) s.binding.getRoot().getBackground()).getColor();
        int text = ((TextView) ((ViewGroup) s.binding.linTheme).getChildAt(0)).getCurrentTextColor();
        // Luminance runs from 0 for black to 1 for white: a dark look needs a background below 0.2
        // and text above 0.6, and a light look needs both tests to fail.
        assertEquals(dark, Color.luminance(background) < 0.2f);
        assertEquals(dark, Color.luminance(text) > 0.6f);
    }

    /**
     * Returns the enabled state of launcher alias n. The aliases are numbered from 1 while picker
     * positions start at 0, so position 2 is alias 3 in the test below.
     */
    static int alias(PackageManager pm, int n) {
        return pm.getComponentEnabledSetting(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.elrolix.hide.vault.photolock.activity.PinActivity_icon" + n));
    }

    static void chooseIcon(SettingActivity s, int position) {
        click(s.binding.linChangeAppIcon);
        // The icon sheet is expected to be the only fragment present, so it is taken from index 0.
        BottomDialogChangeIcon sheet = (BottomDialogChangeIcon) s.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerIcon);
        assertEquals(6, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(position).itemView);
        // Picking an icon must dismiss the sheet, leaving the fragment manager empty.
        assertTrue(s.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void changeIconSwitchesLauncherAlias() {
        SettingActivity s = openSettings();
        PackageManager pm = s.getPackageManager();
        chooseIcon(s, 2);
        // Position 2 enables alias 3 and disables alias 1, and index 2 is stored; choosing
        // position 0 then swaps the two states back.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias(pm, 3));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias(pm, 1));
        assertEquals(2, PreferenceHelper.getIntValue(s, PreferenceHelper.ICON_INDEX, 0));
        chooseIcon(s, 0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, alias(pm, 1));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, alias(pm, 3));
    }

    /** The system's media store as far as the camera shortcut uses it: one photo row in DCIM. */
    public static class Media extends ContentProvider {
        /**
         * Stays null until the app inserts, which lets the cancelled capture show that nothing was
         * inserted.
         */
        File photo;
        /**
         * Once a matching delete arrives this stays true, because of the |= below.
         */
        boolean removed;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The file sits in public DCIM under the display name the app gives. Its folder is
            // created so openFile can later open it for writing. The returned uri always ends in
            // id 1.
            photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            photo.getParentFile().mkdirs();
            return ContentUris.withAppendedId(uri, 1);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Ignores projection, selection and order, and answers one row with the photo's path
            // in DATA; insert must have run first, or photo is null.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c;
        }
        @Override public int delete(Uri uri, String s, String[] a) {
            // Only a delete by "_data=?" naming the inserted photo's path sets the flag; after
            // that every delete reports one row.
            removed |= "_data=?".equals(s) && photo.getPath().equals(a[0]);
            return removed ? 1 : 0;
        }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    @Test
    public void cameraShortcutHidesTheTakenPhoto() {
        SettingActivity s = openSettings();
        // The toast count is taken as a baseline so that toasts from earlier steps do not count.
        int toasts = ShadowToast.shownToastCount();
        click(s.binding.linAddShortCut);
        click(s.binding.linAddShortCut);
        // Two taps on the row add exactly one toast; after them the shortcut is pinned and
        // IS_ICON_CREATED is stored.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        ShortcutInfo shortcut = s.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("Open Camera Vault", shortcut.getLongLabel().toString());
        assertTrue(PreferenceHelper.getBooleanValue(s, PreferenceHelper.IS_ICON_CREATED, false));

        // The provider must be registered before the shortcut activity starts, so the activity's
        // media calls reach it.
        Media media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        CameraShortcutActivity cancelled = AppFlow.start(shortcut.getIntent(), CameraShortcutActivity.class);
        // A cancelled capture must finish the activity without inserting anything into the media
        // store.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        assertTrue(cancelled.isFinishing());
        assertNull(media.photo);

        CameraShortcutActivity camera = AppFlow.start(shortcut.getIntent(), CameraShortcutActivity.class);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The captured image comes back as a 40x30 bitmap in the "data" extra.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(camera.isFinishing());
        // The photo row put into the gallery is deleted again once the app has taken the file.
        assertTrue("gallery row removed", media.removed);

        // The hidden photo is stored with an empty drive ID, so it is looked up by "".
        List<FileEntity> rows = DatabaseClient.getInstance(s).getAppDatabase().fileDao().getOnlyFilesByDriveID("");
        assertEquals(1, rows.size());
        File hidden = new File(rows.get(0).getFileNewPath());
        // The hidden copy is Constant.nohideImage plus the file name plus ".bin"; its length on
        // disk must equal the stored size.
        assertEquals(Constant.nohideImage + rows.get(0).getFileName() + ".bin", hidden.getPath());
        assertTrue(hidden.length() > 0);
        assertEquals(hidden.length(), rows.get(0).getFileSize());
        assertEquals("Pictures", rows.get(0).getParentDir());
    }

    @Test
    public void antiLostPageOpensFromSettings() {
        SettingActivity s = openSettings();
        // The row named linChangeQuestion is the one that opens the anti-lost page.
        click(s.binding.linChangeQuestion);
        FilesAnitLostActivity page = AppFlow.next(s, FilesAnitLostActivity.class);
        assertEquals("File-Anti Lost", page.binding.incToolbar.tvToolbarTitle.getText().toString());
        List<String> shown = new ArrayList<>();
        // Gathers the text of every TextView in the window so that the four info strings can be
        // found anywhere on the page.
        for (TextView t : HomeTest.texts(page.getWindow().getDecorView(), new ArrayList<>())) shown.add(t.getText().toString());
        for (int text : new int[]{R.string.str_anti1, R.string.str_anti2, R.string.str_anti3, R.string.str_anti4}) {
            assertTrue(shown.contains(page.getString(text)));
        }
    }
}
