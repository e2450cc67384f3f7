/*
 * Robolectric tests of the intruder-photo screen. Each wrong PIN at the lock screen leaves one
 * photo in the Constant.worngPwd folder, and the tests check that the list shows these photos,
 * opens one full screen, shares it, and deletes the ticked ones. The helpers build this state in
 * order: intruder runs a first start to home, wrongPins relaunches once per photo, and open goes
 * through the drawer to BreakInActivity. row, photo and text read a row's views and its backing
 * file by the same adapter position, so each row can be checked against its file. hold and shown
 * drive long presses and find views by their visible text.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrolix.hide.vault.photolock.activityes.BreakInActivity;
import com.elrolix.hide.vault.photolock.activityes.BreakInFullActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.SetupActivity;
import com.elrolix.hide.vault.photolock.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BreakInTest {

    /** Relaunches: each launch meets one wrong PIN (one photo); the last ends with the owner's PIN. */
    static HomeActivity wrongPins(int photos) {
        // home stays null when photos is zero or less, because the loop body never runs.
        HomeActivity home = null;
        for (int i = 1; i <= photos; i++) {
            // Each pass relaunches to the lock screen, and "0000" is entered as the wrong PIN.
            SetupActivity lock = AppFlow.laterStart();
            AppFlow.enterPin(lock, "0000");
            // The file count must equal the pass number, for example 2 files after the second
            // pass, so each failed entry adds exactly one photo.
            assertEquals(i, new File(Constant.worngPwd).list().length);
            // Only the last launch is unlocked with AppFlow.PIN, so HomeActivity is reached once,
            // after all the photos exist.
            if (i == photos) {
                AppFlow.enterPin(lock, AppFlow.PIN);
                home = AppFlow.next(lock, HomeActivity.class);
            }
        }
        return home;
    }

    static BreakInActivity intruder(int photos) {
        // The first start to home comes before the relaunches, so they meet a PIN that is already
        // set.
        AppFlow.firstStartToHome();
        return open(wrongPins(photos));
    }

    static BreakInActivity open(HomeActivity home) {
        HomeTest.openDrawer(home);
        click(home.binding.linMenuIntruder);
        return AppFlow.next(home, BreakInActivity.class);
    }

    static View row(BreakInActivity list, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must be
        // a visible row. These tests use at most three.
        return list.binding.recyclerSelfie.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.linView);
    }

    static File photo(BreakInActivity list, int i) {
        // The path comes from the activity's own list, so this is the file behind row i whatever
        // order the folder lists in.
        return new File(list.getArrayList().get(i).getPath());
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A held touch: the long press ticks the row and the lift must not tap it again. */
    static void hold(View row) {
        // The down and up events share one down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Holding the main looper for one second passes the long-press timeout, so the long press
        // fires before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        AppFlow.idle();
    }

    static View shown(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text sought is the assert message, so a failure names it.
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    @Test
    public void listShowsWrongPinPhotosWithNamesAndDates() {
        // A first start with no wrong PIN gives the empty state: the no-item view is shown and the
        // list is hidden.
        BreakInActivity empty = open(AppFlow.firstStartToHome());
        assertTrue(empty.binding.linNoItemFound.isShown());
        assertFalse(empty.binding.recyclerSelfie.isShown());

        BreakInActivity list = open(wrongPins(2));
        assertFalse(list.binding.linNoItemFound.isShown());
        assertEquals(2, list.binding.recyclerSelfie.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            File photo = photo(list, i);
            // Only the end of the parent path is checked, so the photos must sit in
            // ".xValut/.wrongPwd".
            assertTrue(photo.getParentFile().getPath().endsWith(".xValut/.wrongPwd"));
            assertEquals(photo.getName(), text(row(list, i), R.id.tv_filename));
            // The tv_size view holds the file's last-modified time formatted as dd/MM/yyyy
            // HH:mm:ss, not a size.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(photo.lastModified()),
                    text(row(list, i), R.id.tv_size));
        }
    }

    @Test
    public void tapOpensThatPhotoSwipeChangesItBackCloses() {
        BreakInActivity list = intruder(2);
        // Tapping the second row opens the viewer at that same index, 1.
        click(row(list, 1));
        BreakInFullActivity full = AppFlow.next(list, BreakInFullActivity.class);
        ViewPager pager = full.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(photo(list, 1).getName(), text(full.findViewById(R.id.toolbar), R.id.tv_tital));

        // A fake drag to the right of 80% of the width moves the pager back one page, from 1 to 0,
        // and the toolbar title follows it.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        AppFlow.idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(photo(list, 0).getName(), text(full.findViewById(R.id.toolbar), R.id.tv_tital));

        click(full.findViewById(R.id.ivBack));
        assertTrue(full.isFinishing());
    }

    @Test
    public void shareSendsShownPhotoThroughFileProvider() {
        BreakInActivity list = intruder(2);
        click(row(list, 1));
        BreakInFullActivity full = AppFlow.next(list, BreakInFullActivity.class);
        click(full.findViewById(R.id.iv_share));
        // The next started intent is the send itself. Its stream Uri must carry the app's
        // FileProvider authority and a read grant.
        Intent send = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elrolix.hide.vault.photolock.provider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the Uri through the content resolver checks that the provider maps it to photo
        // 1: the display name and the byte length both match.
        try (Cursor c = full.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(photo(list, 1).getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(photo(list, 1).length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void longPressTicksAndDeleteRemovesTickedFiles() {
        BreakInActivity list = intruder(3);
        File first = photo(list, 0), second = photo(list, 1), kept = photo(list, 2);
        // The long press ticks row 0 and starts selection. After that a plain tap ticks another
        // row instead of opening it.
        hold(row(list, 0));
        shown(list, "1 Selected");
        click(row(list, 1));
        shown(list, "2 Selected");

        click(shown(list, "Delete"));
        // The latest dialog is the confirmation opened by Delete, and its title counts the ticked
        // photos.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Delete 2 photos?", text(dialog.getWindow().getDecorView(), R.id.title));
        // Deletion runs in an AsyncTask, so running its executor inline removes the files before
        // the asserts that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(dialog.findViewById(R.id.yesButton));

        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
        // The list is refreshed to hold only the kept photo, now at position 0.
        assertEquals(1, list.binding.recyclerSelfie.getAdapter().getItemCount());
        assertEquals(kept.getName(), text(row(list, 0), R.id.tv_filename));
    }

    @Test
    public void untickingEndsSelectionNoKeepsAndDeletingAllShowsEmpty() {
        BreakInActivity list = intruder(1);
        File photo = photo(list, 0);
        hold(row(list, 0));
        // Tapping the only ticked row unticks it, which ends selection.
        click(row(list, 0));
        // With selection over, a tap opens the full viewer again, and next() checks that.
        click(row(list, 0));
        AppFlow.next(list, BreakInFullActivity.class);

        hold(row(list, 0));
        click(shown(list, "Delete"));
        // With one photo ticked the title is singular.
        assertEquals("Delete 1 photo?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
        // No closes the dialog, and the file stays. The selection remains, so Delete can be chosen
        // again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.noButton));
        assertTrue(photo.exists());
        click(shown(list, "Delete"));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton));
        assertFalse(photo.exists());
        // Deleting the last photo brings the empty view back.
        assertTrue(list.binding.linNoItemFound.isShown());
    }
}
