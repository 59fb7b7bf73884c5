/*
 * Writes Bitmaps to disk as JPEG files. saveBitmap resolves its directory through
 * CommonUtils.instance.createDownloadDir and writes at quality 75, while saveBitmapToFile writes
 * at quality 99 to a file the caller chooses. Both pass any I/O failure on unchanged through
 * sneakyThrow.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapSaver {

    public static final BitmapSaver INSTANCE = new BitmapSaver();

    /**
     * Returns the written file; an existing file with the same name is overwritten because
     * FileOutputStream truncates it.
     */
    public final File saveBitmap(String path, String fileName, Bitmap bitmap) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            String imgDir = CommonUtils.instance.createDownloadDir(path);
            File file = new File(imgDir, fileName);
            // try-with-resources closes the stream even when compress fails, before the exception
            // reaches the outer catch.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            }
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 1 of mask means path was not given, so "telvitia" is used instead. marker is ignored.
     */
    public static File saveBitmapDefault(BitmapSaver saver, String path, String fileName, Bitmap bitmap, int mask, Object marker) {
        String defaultPath = "telvitia";
        if ((mask & 1) != 0) {
            path = defaultPath;
        }

        // Example: mask 1 with path "x" still saves under "telvitia", while mask 0 keeps "x".
        return saver.saveBitmap(path, fileName, bitmap);
    }
    // 保存图片
    public final void saveBitmapToFile(File file, Bitmap bitmap) {
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 99, out);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常，不在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
