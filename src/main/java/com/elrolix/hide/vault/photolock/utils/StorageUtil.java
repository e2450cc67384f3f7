/*
 * Formats a byte count with 1024-based units and the default locale. For example, 1536 gives "1.5
 * KB", and 157286400 gives "150 MB" because values above 100 drop the decimal.
 */
package com.elrolix.hide.vault.photolock.utils;

public class StorageUtil {
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = (kb * 1024);
        long gb = (mb * 1024);

        if (size >= gb) {
            float f = (float) size / gb;
            return String.format("%.1f GB", f);
        }

        if (size >= mb) {
            float f = (float) size / mb;
            return String.format((f > 100 ? "%.0f MB" : "%.1f MB"), f);

        }

        if (size >= kb) {
            float f = (float) size / kb;
            return String.format((f > 100 ? "%.0f KB" : "%.1f KB"), f);
        }

        return String.format("%d B", size);
    }
}
