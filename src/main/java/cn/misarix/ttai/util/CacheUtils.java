/*
 * Measures and empties the app's cache folders by walking their files recursively. The external
 * cache is counted and cleared only while external storage reports it is mounted. The byte total
 * is turned into short text by formatSize.
 */
package cn.misarix.ttai.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class CacheUtils {
    // The size of the app's internal and external caches, as text ("512B", "1.50KB", "2.00MB").
    public static String getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (isExternalMounted()) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void clearExternalCache(Context context) {
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the unit reaches GB. For example, 1536
     * gives 1.5 and "1.50KB", and 3147264 gives 3073.5 then 3.0015 and "3.00MB". Locale.US keeps
     * the decimal point a dot on every device.
     */
    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    private static long folderSize(File dir) {
        long size = 0;
        // A null folder, or one whose listing fails, counts as 0 bytes.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }

    // Deletes what the folder holds, keeping the folder itself.
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // A folder is emptied before its own delete, because File.delete does not
                    // remove a folder that still holds files.
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }
}
