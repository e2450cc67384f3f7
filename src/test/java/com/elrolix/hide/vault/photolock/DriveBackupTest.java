/*
 * Robolectric tests of backing up hidden files to Google Drive, run against a LocalDriveServer on
 * a temporary folder whose address is passed in the drive.rootUrl system property. A file is
 * hidden by writing it under Constant.nohideImage and inserting a matching FileEntity row. A
 * backup taps the button, returns from the sign-in screen, takes the service start the page
 * requests, and runs FileUploadForegroundService until it stops itself. await polls between
 * main-looper idles because Drive calls finish on another thread. The tests check the Drive folder
 * tree, compare uploaded bytes with the local files, and check the Drive id kept on each row.
 */
package com.elrolix.hide.vault.photolock;

import static com.elrolix.hide.vault.photolock.AppFlow.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.elrolix.hide.vault.photolock.activityes.FilesAnitLostActivity;
import com.elrolix.hide.vault.photolock.activityes.SettingActivity;
import com.elrolix.hide.vault.photolock.db.DatabaseClient;
import com.elrolix.hide.vault.photolock.db.FileDao;
import com.elrolix.hide.vault.photolock.db.FileEntity;
import com.elrolix.hide.vault.photolock.services.FileUploadForegroundService;
import com.elrolix.hide.vault.photolock.utils.Constant;
import com.elrolix.hide.vault.photolock.utils.GoogleDriveUtils;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import localdrive.LocalDriveServer;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    private LocalDriveServer drive;

    @Before
    public void startDrive() throws Exception {
        // Each test gets a fresh server over a new temporary folder, and the property carries its
        // address.
        drive = new LocalDriveServer(0, Files.createTempDirectory("drive").toFile());
        System.setProperty("drive.rootUrl", drive.rootUrl());
    }

    @After
    public void stopDrive() {
        drive.stop();
        System.clearProperty("drive.rootUrl");
        // The static Drive helper and the cached root folder id are reset so the next test starts
        // without them.
        GoogleDriveUtils.mDriveServiceHelper = null;
        GoogleDriveUtils.folderRootId = "";
    }

    private static FilesAnitLostActivity openAntiLost() {
        SettingActivity settings = SettingsTest.openSettings();
        click(settings.binding.linChangeQuestion);
        return AppFlow.next(settings, FilesAnitLostActivity.class);
    }

    private static void hide(String name) throws Exception {
        hide(name, name.getBytes(StandardCharsets.UTF_8));
    }

    private static void hide(String name, byte[] content) throws Exception {
        // The hidden copy gets ".bin" added to its name, and that is the name that appears on
        // Drive.
        File file = new File(Constant.nohideImage + name + ".bin");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        // The row holds the original path, the hidden path and the length. The last argument is
        // the Drive id, which starts empty.
        dao().insert(new FileEntity(null, name, "/sdcard/DCIM/" + name, file.getPath(), "image", "IMAGE",
                "Pictures", file.length(), 0, ""));
    }

    private static FileDao dao() {
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().fileDao();
    }

    /** Backup: sign-in screen, its result back to the page, then the upload service the page starts, until it stops. */
    private static void backup(FilesAnitLostActivity page) throws Exception {
        runService(startBackup(page));
    }

    private static Intent startBackup(FilesAnitLostActivity page) throws Exception {
        click(page.binding.tvBackup);
        SignInActivity signIn = AppFlow.next(page, SignInActivity.class);
        // The sign-in screen finishes back into the page with its result.
        AppFlow.finishTo(signIn, page);
        // The service start follows only after the sign-in result is handled, so it is polled for.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private static void runService(Intent service) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FileUploadForegroundService.class, service).create().startCommand(0, 1);
        // The service must stop itself, and waiting for that stop covers both the success and the
        // failure path.
        assertEquals(FileUploadForegroundService.class.getName(),
                await(() -> shadowOf(app).getNextStoppedService()).getComponent().getClassName());
    }

    private interface Poll {
        Intent get();
    }

    /** Drive calls run on the helper's thread and report on the main looper. */
    private static Intent await(Poll poll) throws InterruptedException {
        // 500 polls with 10 ms sleeps give about five seconds before "timed out".
        for (int i = 0; i < 500; i++) {
            AppFlow.idle();
            Intent intent = poll.get();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private List<String> names(String parent) {
        List<String> names = new ArrayList<>();
        for (JsonObject file : drive.files()) {
            // Only each file's first parent is compared.
            if (file.get("parents").getAsJsonArray().get(0).getAsString().equals(parent)) {
                names.add(file.get("name").getAsString());
            }
        }
        return names;
    }

    /** A folder made on Drive outside the app. */
    private void folder(String name) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(drive.rootUrl() + "drive/v3/files").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // The folder is posted straight to the server under a parent other than "root", so it
        // counts among the files but not among root's children.
        post.getOutputStream().write(("{\"name\": \"" + name + "\", \"parents\": [\"elsewhere\"], "
                + "\"mimeType\": \"application/vnd.google-apps.folder\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void backupUploadsEachVaultFileOnceAndStops() throws Exception {
        // The account holds a first page of other folders, so the app's folders come on the second.
        for (int i = 0; i < 100; i++) folder("other" + i);
        FilesAnitLostActivity page = openAntiLost();
        hide("a.jpg");
        hide("b.jpg");
        // Over the Drive client's 10 MB chunk: sent in two chunks.
        byte[] video = new byte[12 << 20];
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(video);
        hide("v.mp4", video);

        backup(page);

        assertEquals(List.of("eVault"), names("root"));
        // The 100 folders made first take indexes 0 to 99, so "eVault" is at 100 and "Photo vault"
        // at 101.
        String rootId = drive.files().get(100).get("id").getAsString();
        assertEquals(List.of("Photo vault"), names(rootId));
        String photoId = drive.files().get(101).get("id").getAsString();
        // The uploads come out in the reverse of the order the files were hidden.
        assertEquals(List.of("v.mp4.bin", "b.jpg.bin", "a.jpg.bin"), names(photoId));
        for (FileEntity row : dao().getAll()) {
            // Each row's Drive id must return the same bytes as its local file, the chunked 12 MB
            // video included.
            assertArrayEquals(Files.readAllBytes(new File(row.getFileNewPath()).toPath()), drive.content(row.getDriveFileId()));
        }

        hide("c.jpg");
        // A second backup reuses the existing folders and adds only c.jpg, after the first three.
        backup(page);

        assertEquals(List.of("eVault"), names("root"));
        assertEquals(List.of("v.mp4.bin", "b.jpg.bin", "a.jpg.bin", "c.jpg.bin"), names(photoId));
        assertTrue(dao().getOnlyPhotoByDriveID().isEmpty());
    }

    @Test
    public void driveLostAfterBackupStartsStopsTheService() throws Exception {
        FilesAnitLostActivity page = openAntiLost();
        hide("a.jpg");
        Intent service = startBackup(page);
        // The server stops after the service is requested but before it runs, so its Drive calls
        // fail.
        drive.stop();

        runService(service);

        // The row keeps its empty Drive id, and runService has already checked that the service
        // stopped.
        assertEquals("", dao().getAll().get(0).getDriveFileId());
    }

    @Test
    public void noNetworkShowsToastAndStartsNothing() {
        FilesAnitLostActivity page = openAntiLost();
        ConnectivityManager connectivity = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page shows a toast and starts neither sign-in nor the
        // service.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(page.binding.tvBackup);

        assertEquals("Please start internet and try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
