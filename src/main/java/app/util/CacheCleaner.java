/*
 * Measures and clears the app's internal cache directory, and also its external cache directory
 * when the external storage state is "mounted". getTotalCacheSize sums both trees with
 * getFolderSize and turns the byte count into a label with formatSize. clearAppCache deletes both
 * trees with deleteRecursive.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缓存清理工具类
 */
public final class CacheCleaner {

    public static final CacheCleaner INSTANCE = new CacheCleaner();

    // 清除应用内部缓存和外部缓存
    public final void clearAppCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // deleteRecursive also removes the cache directory itself once it has been emptied.
        deleteRecursive(context.getCacheDir());
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children depth-first because File.delete removes a directory only when it is empty.
     * It stops and returns false at the first child that cannot be deleted, which leaves later
     * siblings in place. A null file counts as success.
     */
    public final boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                int i = 0;

                for(int length = children.length; i < length; ++i) {
                    if (!deleteRecursive(new File(file, children[i]))) {
                        return false;
                    }
                }
            }
        }

        return file != null ? file.delete() : true;
    }

    /**
     * 获取文件夹大小
     */
    public final long getFolderSize(File file) {
        // Returns 0 for a path that is not a listable directory; an exception ends the scan and
        // returns the bytes counted so far.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if(fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 字节换算
     */
    public final String formatSize(double size) {
        // Each unit is 1024 of the one below, and the first unit whose value is under 1024 is
        // used, rounded to two decimals. For example, 1536 bytes gives 1.5 kilobytes and prints
        // "1.50KB", while anything under 1024 bytes prints "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, 4).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, 4).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, 4).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, 4).toPlainString() + "TB";
    }

    // 获取内部缓存和外部缓存的总大小
    public final String getTotalCacheSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize((double)cacheSize);
    }
}
