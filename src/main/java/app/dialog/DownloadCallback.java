/*
 * Streams an HTTP response body into a file and reports the outcome to an InputListener. OkHttp
 * calls onFailure or onResponse, and the body is copied in 2048-byte chunks into a file named by
 * CommonUtils.getFileName(url), inside the directory returned by createDownloadDir(dirName).
 * Progress goes to onItemSelected and the finished file's absolute path to onTextChanged, while a
 * failed call, a non-success status or an exception goes to onDismiss.
 */
package app.dialog;

import android.util.Log;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {
    public final InputListener listener;
    public final String dirName;
    public final String url;

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        Log.i("版本version", "下载失败");
        this.listener.onDismiss();
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Log.i("版本version", "下载成功");
        byte[] buffer = new byte[2048];
        CommonUtils utils = CommonUtils.instance;
        // createDownloadDir runs before the status check, so it is called even for a response that
        // is then rejected.
        String dirPath = utils.createDownloadDir(this.dirName);
        InputStream input = null;
        FileOutputStream output = null;

        try {
            // A status outside 200..299 closes the response and is reported as a failure before
            // any file is opened.
            if (!response.isSuccessful()) {
                response.close();
                this.listener.onDismiss();
                return;
            }
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            input = body.byteStream();
            // contentLength is -1 when the server reports no length, which switches progress
            // reporting off below.
            long total = body.contentLength();
            File file = new File(dirPath, utils.getFileName(this.url));
            output = new FileOutputStream(file);
            long written = 0L;

            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }

                output.write(buffer, 0, read);
                written += (long) read;
                // Progress in percent of the reported content length.
                if (total > 0L) {
                    // Example: 1024 of 4096 bytes gives 0.25 * 100 = 25, and the int cast
                    // truncates any fraction.
                    this.listener.onItemSelected((int) (written * 1.0F / total * 100));
                }
            }

            output.flush();
            // Reached only after the whole stream is copied and flushed; if the listener throws
            // here, the catch below also calls onDismiss.
            this.listener.onTextChanged(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onDismiss();
        } finally {
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public DownloadCallback(InputListener listener, String dirName, String url) {
        this.listener = listener;
        this.dirName = dirName;
        this.url = url;
    }
}
