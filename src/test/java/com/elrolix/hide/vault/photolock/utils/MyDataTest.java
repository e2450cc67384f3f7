/*
 * Checks under Robolectric that MyData's encrypt and decrypt report failure by returning false
 * rather than throwing, and what each failure leaves on disk. One photo is encrypted with a
 * password into a.jpg.fenc beside it. That file and a lengthened copy of it feed the decrypt
 * cases. A second file, whose .fenc name is already a directory, feeds the failing encrypt.
 */
package com.elrolix.hide.vault.photolock.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void failuresAreReportedAndLeaveTheEncryptedFileWhole() throws Exception {
        byte[] bytes = "the bytes of a photo".getBytes(StandardCharsets.UTF_8);
        File photo = dir.newFile("a.jpg");
        Files.write(photo.toPath(), bytes);
        assertTrue(new MyData(photo, "1234").encrypt());
        File sealed = new File(dir.getRoot(), "a.jpg.fenc");
        photo.delete();

        // The decrypted file can't be made: false, and the encrypted file still decrypts later.
        photo.mkdir();
        assertFalse(new MyData(sealed, "1234").decrypt());
        photo.delete();
        assertTrue(new MyData(sealed, "1234").decrypt());
        assertArrayEquals(bytes, Files.readAllBytes(photo.toPath()));

        // A final block that fails (here a byte too many): false, and no half-decrypted file is left.
        byte[] whole = Files.readAllBytes(sealed.toPath());
        byte[] damaged = new byte[whole.length + 1];
        // All but the last 24 bytes are copied in place, and those 24 are shifted one position
        // later, leaving a zero byte in front of them. With 100 bytes, bytes 0 to 75 stay, a zero
        // goes at 76, and the tail fills 77 to 100.
        System.arraycopy(whole, 0, damaged, 0, whole.length - 24);
        System.arraycopy(whole, whole.length - 24, damaged, whole.length - 23, 24);
        File broken = new File(dir.getRoot(), "c.jpg.fenc");
        Files.write(broken.toPath(), damaged);
        assertFalse(new MyData(broken, "1234").decrypt());
        assertFalse(new File(dir.getRoot(), "c.jpg").exists());
        assertArrayEquals(damaged, Files.readAllBytes(broken.toPath()));

        // The encrypted copy can't be written: false.
        File other = dir.newFile("b.jpg");
        new File(dir.getRoot(), "b.jpg.fenc").mkdir();
        assertFalse(new MyData(other, "1234").encrypt());
    }
}
