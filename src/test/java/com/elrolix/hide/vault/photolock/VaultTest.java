/*
 * Robolectric tests for the vault's album list and album screens: creating albums, and hiding
 * picked or captured photos, videos, files and audio as ".bin" files under Constant.noMedia. They
 * also cover selecting, sharing, deleting to the bin, moving, unhiding, viewing and playing. Every
 * test starts at home with the Media provider registered under the media store authority. Source
 * files are made on shared storage by put, ticked in the real picker activities, and the results
 * are checked against FileDao rows, files on disk and the provider's rows. Hiding finishes in the
 * background, so await keeps running the main looper until a visible count or list size changes.
 * Views are found by their shown text and tapped through their nearest clickable parent, so the
 * tests depend on the visible labels.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static com.elrolix.hide.vault.photolock.AppFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anilokcun.uwmediapicker.UwMediaPickerActivity;
import com.elrolix.hide.vault.photolock.activityes.FullScreenViewActivity;
import com.elrolix.hide.vault.photolock.activityes.HomeActivity;
import com.elrolix.hide.vault.photolock.activityes.MainActivity;
import com.elrolix.hide.vault.photolock.activityes.PlayerActivity;
import com.elrolix.hide.vault.photolock.activityes.RecycleBinActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileDao;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.fragments.VaultFragment;
import com.elrolix.hide.vault.photolock.fragments.VideoVaultFragment;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.PreferenceHelper;
import com.elrolix.hide.vault.photolock.utils.animationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import ru.bartwell.exfilepicker.ExFilePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    /** The system's media store as far as the vault uses it: rows that name a file (_data). */
    public static class Media extends ContentProvider {
        /**
         * A row's id is its 1-based position in this list. Deleted rows stay in the list, marked
         * "deleted", so ids already handed out still point at the same row.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues v) {
            // When the app gives no _data, the path is built by plain concatenation of shared
            // storage, relative_path and the display name, so file() and lists() can still match
            // the row.
            if (!v.containsKey("_data")) v.put("_data", Environment.getExternalStorageDirectory() + "/"
                    + v.getAsString("relative_path") + v.getAsString("_display_name"));
            rows.add(v);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Registers an existing file under a content uri of the given kind (images, audio, video);
         * that uri can then be handed to the app as a result.
         */
        Uri add(String kind, File file) {
            ContentValues v = new ContentValues();
            v.put("_data", file.getPath());
            return insert(Uri.parse("content://media/external/" + kind + "/media"), v);
        }

        /**
         * Turns the uri's id back into a list index: id 1 is rows.get(0).
         */
        File file(Uri uri) { return new File(rows.get((int) ContentUris.parseId(uri) - 1).getAsString("_data")); }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Ignores projection, selection and order, and always returns one row holding the
            // _data path of the row the uri names.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        /** Whether a row not deleted names the file. */
        boolean lists(File file) {
            for (ContentValues v : rows) if (file.getPath().equals(v.getAsString("_data")) && !v.containsKey("deleted")) return true;
            return false;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) {
            // Only "_data=?" selections delete anything. Each live row with that path is marked
            // rather than removed, and the count of newly marked rows is returned, so a second
            // delete of the same path returns 0.
            int deleted = 0;
            for (ContentValues v : rows) {
                if ("_data=?".equals(s) && a[0].equals(v.getAsString("_data")) && !v.containsKey("deleted")) {
                    v.put("deleted", true);
                    deleted++;
                }
            }
            return deleted;
        }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Both fields are set again before each test by startAtHome.
     */
    private HomeActivity home;
    private Media media;

    @Before
    public void startAtHome() {
        home = AppFlow.firstStartToHome();
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes the relative path itself as the file's content, so the file's length equals the
     * path's length, e.g. 15 bytes for "Movies/clip.mp4".
     */
    private static File put(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(path.getBytes());
        }
        return file;
    }

    /** Lets the main looper run until the background task has finished and shown its result. */
    private static void await(BooleanSupplier done) {
        // Up to 300 rounds of idling the main looper and parking for 10 ms, roughly three seconds,
        // give background work time to post its result; the final assert fails the test if it
        // never arrives.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(10_000_000);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(View view, String text) {
        // Depth-first, returning the first view whose text matches exactly; hidden views are
        // skipped, so a label in a closed screen or dialog is not matched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the tile, row, entry or button that shows the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    private static View dialog() {
        // The decor view of the most recently shown dialog, so tap and find search only inside
        // that dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static FileDao dao() {
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().fileDao();
    }

    private VaultFragment vault() {
        return (VaultFragment) home.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    private String count(String album) {
        // Finds the album's name in the list and reads the tvCount view beside it under the same
        // parent; the count comes back as text, e.g. "0".
        View title = find(vault().binding.recyclerList, album);
        return ((TextView) ((View) title.getParent()).findViewById(R.id.tvCount)).getText().toString();
    }

    /** Ticks the named files (paths under shared storage) in a picker screen and presses Done. */
    private static void tick(Activity picker, String... names) {
        // The picker's layout is taken as a ListView at child 0 and the Done button at child 1,
        // with list items equal to the names given, which are paths relative to shared storage.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(0);
        for (String name : names) {
            int position = 0;
            while (!name.equals(list.getItemAtPosition(position))) position++;
            list.performItemClick(null, position, position);
        }
        click(layout.getChildAt(1));
    }

    /** The gallery picker the app started: tick, Done, and the screen closes. */
    private static void pick(Activity from, String... names) {
        // The picker is built from the exact intent the app started, so it gets the app's extras.
        // After Done it is torn down and the main looper is run so the app can handle what
        // follows.
        ActivityController<UwMediaPickerActivity> picker =
                Robolectric.buildActivity(UwMediaPickerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        tick(picker.get(), names);
        picker.pause().stop().destroy();
        idle();
    }

    private void vaultHide(String entry, String... names) {
        // Each hide from the vault screen is counted against the Pictures album, so the wait ends
        // when the Pictures tile shows the old row count plus the number of picked files.
        int before = dao().getMainContent("Pictures").size();
        click(vault().binding.fabAddVault);
        tap(dialog(), entry);
        pick(home, names);
        // For example, with 1 row already and one name picked, this waits for the tile to read
        // "2".
        await(() -> String.valueOf(before + names.length).equals(count("Pictures")));
    }

    private MainActivity openAlbum(String album) {
        tap(vault().binding.recyclerList, album);
        return AppFlow.next(home, MainActivity.class);
    }

    private static VideoVaultFragment album(MainActivity main) {
        // The album's content fragment sits in fragmentContent1 of MainActivity.
        return (VideoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContent1);
    }

    private static void add(VideoVaultFragment album, String entry) {
        click(album.binding.ivAddData);
        tap(dialog(), entry);
    }

    private static View item(VideoVaultFragment album, String name) {
        // Idles 50 ms so the list is laid out before looking for a holder. The position is found
        // by a linear scan of the fragment's list by file name, and frm_root is the view that
        // takes clicks and long presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int position = 0;
        while (!album.getVideoList().get(position).getFileName().equals(name)) position++;
        RecyclerView.ViewHolder holder = album.binding.listData.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(R.id.frm_root);
    }

    /** The file a FileProvider uri of the app (external-path ".") stands for. */
    private static File shared(Uri uri) {
        // For example, "/external_files/DCIM/x.bin" becomes shared storage plus "/DCIM/x.bin".
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("/external_files", ""));
    }

    private static String selection(VideoVaultFragment album) {
        // Returns "none" while the selection action bar is hidden; otherwise it returns the
        // toolbar's "n Selected" text.
        return album.binding.linAction.isShown() ? album.binding.incToolbar.txtSelect.getText().toString() : "none";
    }

    @Test
    public void albumListStartsWithThreeAlbumsTogglesLayoutAndAddsNamedAlbums() {
        for (String album : new String[]{"Pictures", "Videos", "Other Files", "xVault Restored Files"}) {
            assertEquals(album, "0", count(album));
        }
        // The album list starts with two columns; the menu item switches it to one, and the
        // setting must survive a trip into an album and back.
        assertEquals(2, vault().gridLayoutManager.getSpanCount());
        shadowOf(home).clickMenuItem(R.id.action_list_to_grid);
        assertEquals(1, vault().gridLayoutManager.getSpanCount());
        MainActivity main = openAlbum("Videos");
        click(album(main).binding.incToolbar.ivbackNormal);
        AppFlow.finishTo(main, home);
        assertEquals("remembered", 1, vault().gridLayoutManager.getSpanCount());

        // The blank name must be rejected with a toast without creating anything, while "  Trip "
        // must be trimmed to an album called Trip with a folder on disk.
        for (String name : new String[]{"   ", "  Trip "}) {
            click(vault().binding.fabAddVault);
            tap(dialog(), "Add Folder");
            ((TextView) dialog().findViewById(R.id.etFolderName)).setText(name);
            tap(dialog(), "Create");
        }
        assertEquals("Folder name not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("0", count("Trip"));
        assertTrue(new File(Constant.noMedia + "Trip").isDirectory());
        assertEquals(4, new File(Constant.noMedia).list().length);
    }

    @Test
    public void vaultScreenHidesPickedPhotosAndVideosIntoPictures() throws IOException {
        File photo = put("DCIM/a.jpg");
        File video = put("Movies/clip.mp4");
        // Only the photo is registered in the gallery, so that its row's removal can be checked;
        // the video has no row.
        media.add("images", photo);
        vaultHide("Photos", "DCIM/a.jpg");
        vaultHide("Videos", "Movies/clip.mp4");

        assertFalse(photo.exists());
        assertFalse("gallery row removed", media.lists(photo));
        assertFalse(video.exists());
        // Hides from the vault screen all go to Pictures, even videos, so the Videos tile stays at
        // 0.
        assertEquals("0", count("Videos"));
        List<FileEntity> rows = dao().getMainContent("Pictures");
        // Rows come back newest first, so index 0 is the clip hidden last and index 1 is the
        // photo.
        FileEntity clip = rows.get(0);
        assertEquals("VIDEO", clip.getMediaType());
        assertEquals(video.getPath(), clip.getFilePath());
        assertEquals(Constant.noMedia + "Pictures/clip.mp4.bin", clip.getFileNewPath());
        // The stored size is the original length, which put made equal to the path's length.
        assertEquals("Movies/clip.mp4".length(), clip.getFileSize());
        assertEquals("IMAGE", rows.get(1).getMediaType());
        assertTrue(new File(rows.get(1).getFileNewPath()).exists());
    }

    @Test
    public void albumHidesWhatEveryAddEntryAndTheCameraBring() throws IOException {
        put("DCIM/a.jpg");
        put("Movies/clip.mp4");
        put("Docs/notes.pdf");
        File song = put("Music/my song.mp3");
        File recording = put("DCIM/rec.mp4");
        MainActivity main = openAlbum("Videos");
        VideoVaultFragment album = album(main);

        add(album, "Photos");
        pick(main, "DCIM/a.jpg");
        await(() -> album.getVideoList().size() == 1);
        add(album, "Videos");
        pick(main, "Movies/clip.mp4");
        await(() -> album.getVideoList().size() == 2);
        add(album, "File");
        ExFilePickerActivity files = AppFlow.next(main, ExFilePickerActivity.class);
        tick(files, "Docs/notes.pdf");
        AppFlow.finishTo(files, main);
        await(() -> album.getVideoList().size() == 3);
        add(album, "Audio");
        // The audio pick returns a content uri, which the app resolves through the provider's
        // query and openFile.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(media.add("audio", song)));
        add(album, "Take Photo");
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Gives the video capture intent an activity that resolves it, so that tapping Take Video
        // leads to a started intent that can receive a result.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Record";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), cameraApp);
        add(album, "Take Video");
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(media.add("video", recording)));
        idle();

        List<String> types = new ArrayList<>();
        for (FileEntity row : dao().getMainContent("Videos")) {
            types.add(row.getMediaType());
            assertEquals(Constant.noMedia + "Videos/" + row.getFileName() + ".bin", row.getFileNewPath());
            assertTrue(new File(row.getFileNewPath()).exists());
            assertEquals(new File(row.getFileNewPath()).length(), row.getFileSize());
            assertFalse(new File(row.getFilePath()).exists());
        }
        // Newest first: the recorded video, the camera photo, audio, file, picked video and picked
        // photo, the reverse of the order they were added.
        assertEquals(List.of("VIDEO", "IMAGE", "AUDIO", "FILE", "VIDEO", "IMAGE"), types);
        // Index 2 in that order is the audio row, whose mime type comes from the .mp3 file.
        assertEquals("audio/mpeg", dao().getMainContent("Videos").get(2).getMimeType());

        // Albums open as a three-column grid; the toolbar toggle makes it one column and stores
        // false under isGridFile.
        assertEquals(3, album.gridLayoutManager.getSpanCount());
        click(album.binding.incToolbar.ivGridList);
        assertEquals(1, album.gridLayoutManager.getSpanCount());
        assertFalse(PreferenceHelper.getBooleanValue(main, "isGridFile", true));
        assertEquals(R.drawable.icf_video, animationUtils.getFileIcon("mkvbin"));
    }

    @Test
    public void albumSelectsSharesAndDeletesToTheBin() throws IOException {
        put("DCIM/a.jpg");
        put("DCIM/b.jpg");
        put("DCIM/c.jpg");
        vaultHide("Photos", "DCIM/a.jpg", "DCIM/b.jpg", "DCIM/c.jpg");
        MainActivity main = openAlbum("Pictures");
        VideoVaultFragment album = album(main);

        // A long press starts selection with that item; plain clicks then add or remove items, and
        // the back button clears all of them.
        assertTrue("long press consumed", item(album, "a.jpg").performLongClick());
        assertEquals("1 Selected", selection(album));
        click(item(album, "b.jpg"));
        assertEquals("2 Selected", selection(album));
        click(item(album, "b.jpg"));
        assertEquals("1 Selected", selection(album));
        click(album.binding.incToolbar.ivBackSelect);
        assertEquals("none", selection(album));
        // Select all is an options menu item, so it is reachable only while the album shows an
        // action bar.
        assertTrue("the album's menu has a bar to show in", main.getSupportActionBar().isShowing());
        shadowOf(main).clickMenuItem(R.id.action_select_all);
        assertEquals("3 Selected", selection(album));

        click(album.binding.linActShare);
        ArrayList<Uri> shared = shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, shared.size());
        // Each shared uri must point at an existing hidden ".bin" file on shared storage, not at
        // the original; sharing also clears the selection.
        for (Uri uri : shared) assertTrue(uri.getPath(), shared(uri).getName().endsWith(".bin") && shared(uri).exists());
        assertEquals("none", selection(album));

        item(album, "a.jpg").performLongClick();
        click(album.binding.linActDelete);
        // The first delete keeps the dialog's default and sends a.jpg to the bin. The second taps
        // linTresh first, and b.jpg ends up in neither the album nor the bin.
        tap(dialog(), "Delete");
        item(album, "b.jpg").performLongClick();
        click(album.binding.linActDelete);
        click(dialog().findViewById(R.id.linTresh));
        tap(dialog(), "Delete");

        assertEquals(1, album.getVideoList().size());
        List<FileEntity> bin = dao().getAllTresh();
        assertEquals(1, bin.size());
        assertEquals("a.jpg", bin.get(0).getFileName());
        assertTrue(new File(bin.get(0).getFileNewPath()).exists());
        // Only c.jpg is left outside the bin.
        assertEquals(1, dao().getAll().size());
    }

    @Test
    public void rowsOfAFileGoneFromStorageStayTheirOwn() {
        // An album entry and a bin entry whose .bin file was removed outside the app.
        for (int trash = 0; trash <= 1; trash++) {
            dao().insert(new FileEntity(null, "gone.jpg", "/DCIM/gone.jpg", Constant.noMedia + "Pictures/gone.jpg.bin",
                    "image/jpeg", "IMAGE", "Pictures", 1L, trash, ""));
        }
        // Both rows point at a .bin file that does not exist; the album entry and the bin entry
        // must still be selectable.
        VideoVaultFragment album = album(openAlbum("Pictures"));
        assertTrue(item(album, "gone.jpg").performLongClick());
        assertEquals("1 Selected", selection(album));

        HomeTest.openDrawer(home);
        click(home.binding.linMenuRecycler);
        RecycleBinActivity bin = AppFlow.next(home, RecycleBinActivity.class);
        assertTrue(RecycleBinTest.item(bin.binding.recyclerRecycle, 0).performLongClick());
        assertEquals("1" + bin.getString(R.string.selected), RecycleBinTest.title(bin));
    }

    @Test
    public void albumMovesAndUnhidesToTheFolderTheDialogOffers() throws IOException {
        put("DCIM/a.jpg");
        put("DCIM/b.jpg");
        put("DCIM/m.jpg");
        put("Pics/c.jpg");
        vaultHide("Photos", "DCIM/a.jpg", "DCIM/b.jpg", "DCIM/m.jpg", "Pics/c.jpg");
        MainActivity main = openAlbum("Pictures");
        VideoVaultFragment album = album(main);

        item(album, "m.jpg").performLongClick();
        click(album.binding.linActMove);
        // The first move dialog is cancelled with noButton; a second one is opened to do the real
        // move.
        click(dialog().findViewById(R.id.noButton));
        click(album.binding.linActMove);
        RecyclerView folders = dialog().findViewById(R.id.recyclerFolderList);
        // The folder list offers three albums to move into.
        assertEquals(3, folders.getAdapter().getItemCount());
        tap(folders, "Videos");
        tap(dialog(), "Yes");
        // The moved file's .bin is now under the Videos folder, and its row belongs to Videos.
        FileEntity moved = dao().getMainContent("Videos").get(0);
        assertEquals(Constant.noMedia + "Videos/m.jpg.bin", moved.getFileNewPath());
        assertTrue(new File(moved.getFileNewPath()).exists());

        item(album, "a.jpg").performLongClick();
        click(album.binding.linActRestore);
        // With one file from a single original folder, the dialog shows the linNewPath option;
        // unhiding puts a.jpg back in DCIM and adds a media row with relative_path DCIM.
        assertTrue(dialog().findViewById(R.id.linNewPath).isShown());
        tap(dialog(), "Unhide");
        await(() -> album.getVideoList().size() == 2);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg").exists());
        assertEquals("DCIM", media.rows.get(media.rows.size() - 1).getAsString("relative_path"));

        item(album, "b.jpg").performLongClick();
        assertEquals("1 Selected", selection(album));
        click(item(album, "c.jpg"));
        click(album.binding.linActRestore);
        // b.jpg and c.jpg came from different folders (DCIM and Pics), so linNewPath is hidden and
        // both go under Constant.valutRestore's Pictures folder.
        assertFalse(dialog().findViewById(R.id.linNewPath).isShown());
        tap(dialog(), "Unhide");
        await(() -> album.getVideoList().isEmpty());
        assertTrue(new File(Constant.valutRestore + "/Pictures/b.jpg").exists());
        assertTrue(new File(Constant.valutRestore + "/Pictures/c.jpg").exists());
        // Only the moved m.jpg is still hidden.
        assertEquals(1, dao().getAll().size());
    }

    @Test
    public void viewerSwipesSharesAndPlaysTheVideo() throws IOException {
        put("DCIM/a.jpg");
        put("Movies/clip.mp4");
        vaultHide("Photos", "DCIM/a.jpg");
        vaultHide("Videos", "Movies/clip.mp4");
        MainActivity main = openAlbum("Pictures");
        click(item(album(main), "a.jpg"));
        FullScreenViewActivity viewer = AppFlow.next(main, FullScreenViewActivity.class);
        TextView title = viewer.findViewById(R.id.tv_tital);
        assertEquals("a.jpg", title.getText().toString());

        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Rows are newest first, so page 0 is the video hidden after the photo and the title
        // follows the page.
        pager.setCurrentItem(0);
        idle();
        assertEquals("clip.mp4", title.getText().toString());
        click(viewer.findViewById(R.id.iv_share));
        Uri shared = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // The viewer shares the hidden .bin file through the app's FileProvider uri.
        assertEquals(new File(Constant.noMedia + "Pictures/clip.mp4.bin"), shared(shared));

        // Only a video page shows a visible play button, so clicking whichever one is shown starts
        // the player.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View play = pager.getChildAt(i).findViewById(R.id.ivPlay);
            if (play.isShown()) click(play);
        }
        PlayerActivity player = AppFlow.next(viewer, PlayerActivity.class);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        // The player streams the .bin file directly and has been told to start.
        assertEquals(Constant.noMedia + "Pictures/clip.mp4.bin", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void backFromAnAlbumShowsTheNewCounts() throws IOException {
        put("Movies/clip.mp4");
        MainActivity main = openAlbum("Videos");
        add(album(main), "Videos");
        pick(main, "Movies/clip.mp4");
        await(() -> album(main).getVideoList().size() == 1);
        click(album(main).binding.incToolbar.ivbackNormal);
        AppFlow.finishTo(main, home);
        // Coming back from the album must refresh the home tile's count from 0 to 1.
        assertEquals("1", count("Videos"));
    }
}
