/*
 * Robolectric tests of the recycle bin and the recovery scanner. openBin creates the state a vault
 * delete leaves: for each name, a small .bin file under Constant.nohideImage and a FileEntity row
 * flagged as trashed. It then opens the bin from Home's drawer and keeps home and dao in fields
 * for later checks. Selection works by long press and taps, while restore and permanent delete go
 * through AwesomeDialog. Their results arrive later, so they are polled with waitUntil. The
 * scanner test writes hidden files under external storage and checks the copies made and the
 * restored album.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.MainActivity;
import com.elrolix.hide.vault.photolock.activityes.RecycleBinActivity;
import com.elrolix.hide.vault.photolock.activityes.RestoredActivity;
import com.elrolix.hide.vault.photolock.activityes.ScannerActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileDao;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.fragments.VaultFragment;
import com.elrolix.hide.vault.photolock.fragments.VideoVaultFragment;
import com.elrolix.hide.vault.photolock.models.MainMenuItem;
import com.elrolix.hide.vault.photolock.utils.AwesomeDialog;
import com.elrolix.hide.vault.photolock.utils.Config;
import com.elrolix.hide.vault.photolock.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * Set by openBin, or directly by the scanner test, and read by the assertions that follow.
     */
    HomeActivity home;
    FileDao dao;

    /** The bin as the vault's delete leaves it (.bin file, row at trash 1), opened from the drawer. */
    RecycleBinActivity openBin(String... names) throws IOException {
        home = AppFlow.firstStartToHome();
        dao = DatabaseClient.getInstance(home).getAppDatabase().fileDao();
        for (String name : names) {
            // Each row points at its file by absolute path, with an original path under /DCIM and
            // album Pictures.
            File bin = write(new File(Constant.nohideImage + name + ".bin"));
            dao.insert(new FileEntity(null, name, "/DCIM/" + name, bin.getAbsolutePath(),
                    "image/jpeg", "IMAGE", "Pictures", 1L, 1, ""));
        }
        HomeTest.openDrawer(home);
        click(home.binding.linMenuRecycler);
        return AppFlow.next(home, RecycleBinActivity.class);
    }

    static File write(File file) throws IOException {
        // Parent folders are created first. The bytes 1, 2, 3 are what the scanner test compares
        // its copies against.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frm_root);
    }

    /** A finger held past the long-press timeout, then lifted. */
    static void longPress(View v) {
        // Both events share the down time t.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Holding for the long-press timeout plus 200 ms lets the posted long-press check fire
        // before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        AppFlow.idle();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about 5 s in all. Each pass idles the main
        // looper so results posted from other threads run, and the final assert fails if done
        // never turned true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            AppFlow.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static View tile(VaultFragment vault, String name) {
        int position = 0;
        while (!vault.getMainMenuItems().get(position).getTital().equals(name)) position++;
        return vault.binding.recyclerList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card_menu1);
    }

    static String title(RecycleBinActivity bin) {
        return bin.binding.incToolbar.tvToolbarTitle.getText().toString();
    }

    @Test
    public void emptyBinShowsEmptyView() throws IOException {
        RecycleBinActivity bin = openBin();
        assertEquals(View.VISIBLE, bin.binding.linNoItemFound.getVisibility());
        assertEquals(View.GONE, bin.binding.recyclerRecycle.getVisibility());
    }

    @Test
    public void longPressSelectsTapsToggleAndLastUncheckHidesBar() throws IOException {
        RecycleBinActivity bin = openBin("a.jpg", "b.jpg");
        RecyclerView grid = bin.binding.recyclerRecycle;
        assertEquals(View.GONE, bin.binding.linNoItemFound.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // A tap with nothing selected does not start selection.
        click(item(grid, 0));
        assertEquals(View.GONE, bin.binding.linAction.getVisibility());

        // The title becomes the count plus the selected string, for example "1" then "2" after
        // tapping item 1. Tapping item 1 again drops it, and the long press on item 0 unchecks the
        // last one, hiding the bar and restoring "Recycle Bin".
        longPress(item(grid, 0));
        assertEquals("1" + bin.getString(R.string.selected), title(bin));
        assertEquals(View.VISIBLE, bin.binding.linAction.getVisibility());
        click(item(grid, 1));
        assertEquals("2" + bin.getString(R.string.selected), title(bin));
        click(item(grid, 1));
        longPress(item(grid, 0));
        assertEquals(View.GONE, bin.binding.linAction.getVisibility());
        assertEquals("Recycle Bin", title(bin));
    }

    @Test
    public void restoreSendsItemBackToItsAlbum() throws Exception {
        RecycleBinActivity bin = openBin("a.jpg", "b.jpg");
        // Position 0 holds b.jpg: after the restore b.jpg is in the album and a.jpg stays in the
        // bin.
        longPress(item(bin.binding.recyclerRecycle, 0));
        click(bin.binding.linActRestore);
        assertEquals("Restore 1 item?", AwesomeDialog.binding.title.getText().toString());
        click(AwesomeDialog.binding.yesButton);
        waitUntil(() -> "Restore successfully, see in vault album...".equals(ShadowToast.getTextOfLatestToast()));

        // One item is left, with no selection active.
        assertEquals(1, bin.binding.recyclerRecycle.getAdapter().getItemCount());
        click(item(bin.binding.recyclerRecycle, 0));
        assertEquals(View.GONE, bin.binding.linAction.getVisibility());

        bin.onBackPressed();
        // Back on Home, the Pictures tile opens an album whose list holds only b.jpg.
        VaultFragment vault = (VaultFragment) home.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        click(tile(vault, "Pictures"));
        MainActivity album = AppFlow.next(home, MainActivity.class);
        VideoVaultFragment photos = (VideoVaultFragment) album.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
        assertEquals("b.jpg", photos.getVideoList().get(0).getFileName());
        assertEquals(1, photos.getVideoList().size());
    }

    @Test
    public void deleteForGoodRemovesFileAndRow() throws Exception {
        RecycleBinActivity bin = openBin("a.jpg", "b.jpg");
        longPress(item(bin.binding.recyclerRecycle, 0));
        click(bin.binding.linActDelete);
        assertEquals("Permanently Delete ?", AwesomeDialog.binding.title.getText().toString());
        click(AwesomeDialog.binding.yesButton);
        waitUntil(() -> "Delete Items successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Deleting for good removes b.jpg.bin and its row, leaving a.jpg as the only row in trash
        // or vault.
        assertFalse(new File(Constant.nohideImage + "b.jpg.bin").exists());
        assertTrue(new File(Constant.nohideImage + "a.jpg.bin").exists());
        assertEquals("a.jpg", dao.getAllTresh().get(0).getFileName());
        assertEquals(1, dao.getAllTresh().size() + dao.getAll().size());
        click(item(bin.binding.recyclerRecycle, 0));
        assertEquals(View.GONE, bin.binding.linAction.getVisibility());
    }

    private static ScannerActivity scan(HomeActivity home, String found) throws Exception {
        HomeTest.openDrawer(home);
        click(home.binding.linMenuRecovery);
        ScannerActivity scanner = AppFlow.next(home, ScannerActivity.class);
        // Waits until the scanner's count text reads exactly the expected string.
        waitUntil(() -> scanner.tvItems.getText().toString().equals(found));
        return scanner;
    }

    @Test
    public void recoveryScanCopiesEachHiddenPhotoOnceAndRestoredShowsThem() throws Exception {
        home = AppFlow.firstStartToHome();
        File root = Environment.getExternalStorageDirectory();
        // Four files: two hidden thumbnails with the same name in different folders, a trashed png
        // and a visible photo. Only the first three count as found.
        write(new File(root, "DCIM/.thumbnails/t1.jpg"));
        // The Pictures thumbnail is rewritten to the single byte 4 so its copy can be told apart.
        Files.write(write(new File(root, "Pictures/.thumbnails/t1.jpg")).toPath(), new byte[]{4});
        write(new File(root, "Pictures/.trashed-17-p2.png"));
        write(new File(root, "DCIM/shown.jpg"));
        ScannerActivity scanner = scan(home, "3 photos found");
        File recovered = new File(Config.IMAGE_RECOVER_DIRECTORY);
        // Copy names join the folder path with underscores, so the two t1.jpg files do not
        // collide.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(recovered, "DCIM_.thumbnails_t1.jpg").toPath()));
        assertArrayEquals(new byte[]{4}, Files.readAllBytes(new File(recovered, "Pictures_.thumbnails_t1.jpg").toPath()));
        assertTrue(new File(recovered, "Pictures_.trashed-17-p2.png").exists());
        assertEquals(3, recovered.list().length);

        scanner.onBackPressed();
        AppFlow.finishTo(scanner, home);
        VaultFragment vault = (VaultFragment) home.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
        // The restored album is the last tile, with count 3.
        MainMenuItem tile = vault.getMainMenuItems().get(vault.getMainMenuItems().size() - 1);
        assertEquals("xVault Restored Files", tile.getTital());
        assertEquals(3, tile.getCount());
        click(tile(vault, "xVault Restored Files"));
        RestoredActivity restored = AppFlow.next(home, RestoredActivity.class);
        assertEquals("xVault Restored Files", restored.binding.tvTital.getText().toString());
        waitUntil(() -> restored.gridRestored.getAdapter().getCount() == 3);

        // A later scan knows the copies it made.
        restored.onBackPressed();
        AppFlow.finishTo(restored, home);
        HomeTest.frames(home);
        // A second scan still reports 3 and leaves three files, so no copy is made twice.
        scan(home, "3 photos found");
        assertEquals(3, recovered.list().length);
    }
}
