/*
 * Runs two Robolectric checks. The first is that the app_name string resource resolves to "Photo
 * Vault". The second is that a file row inserted through the FileDao of
 * DatabaseClient.getInstance's database drops out of its album query after moveToTrash, then comes
 * first among the getAllTresh rows.
 */
package com.elrolix.hide.vault.photolock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.elrolix.hide.vault.photolock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseClientTest {

    @Test
    public void appResourceLoadsByCommittedId() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Photo Vault", context.getString(R.string.app_name));
    }

    @Test
    public void fileMovesFromAlbumToBin() {
        FileDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().fileDao();
        dao.insert(new FileEntity(null, "a.jpg", "/sdcard/DCIM/a.jpg", "/sdcard/.xValut/.nomedia/Pictures/a.jpg.bin",
                "image", "IMAGE", "Pictures", 10L, 0, ""));
        // The album and type given here match the row just inserted, so a count of one shows that
        // the insert landed where the query looks.
        List<FileEntity> album = dao.loadUsersFromRegions("Pictures", Collections.singletonList("image"));
        assertEquals(1, album.size());

        dao.moveToTrash(1, album.get(0).getFileid());

        assertTrue(dao.loadUsersFromRegions("Pictures", Collections.singletonList("image")).isEmpty());
        assertEquals("a.jpg", dao.getAllTresh().get(0).getFileName());
    }
}
