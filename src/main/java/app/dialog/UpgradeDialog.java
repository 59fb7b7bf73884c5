/*
 * Downloads the file at a Version's update URL and passes it to
 * ApkInstaller.installApkWithPermissionCheck, showing progress in a dialog fragment the user can't
 * close. Companion.newInstance stores the Version as a parcel, onCreate builds the OkHttpClient,
 * and onViewCreated finds the progress bar and starts the download when the URL is non-empty. The
 * DownloadCallback reports back through this fragment's InputListener methods: onItemSelected
 * moves the bar, onTextChanged installs the saved file and onDismiss closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;

import app.util.ApkInstaller;

import com.telvitia.R;
import com.telvitia.common.bean.Version;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class UpgradeDialog extends DialogFragment implements InputListener {
    public static final  Companion Companion = new Companion(null);
    /**
     * Assigned in onViewCreated before the download starts, so progress callbacks find it set.
     */
    public ContentLoadingProgressBar progressBar;
    public HashMap viewCache;
    /**
     * Created in onCreate; startDownload requires it, so a download can only start after onCreate.
     */
    public OkHttpClient client;

    // Default-argument bridge: bit 2 defaults the directory name, bit 4 the listener.
    public static void startDownload$default(UpgradeDialog dialog, String url, String dirName, InputListener listener, int mask, Object marker) {
        // Example: mask 6 downloads into "sampleapp" and reports to the dialog itself, while mask
        // 0 uses both arguments as passed.
        dialog.startDownload(url, (mask & 2) != 0 ? "sampleapp" : dirName, (mask & 4) != 0 ? dialog : listener);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDismiss() {
        // Called from DownloadCallback's failure paths, which run on OkHttp's callback thread.
        // Posting moves the dismiss to the main thread, and the state-loss variant lets it run
        // after the host has saved its state.
        Log.e("UpgradeFragment", "onDownloadFailed");
        // The dialog can't be closed by the user, so a failed download closes it.
        new Handler(Looper.getMainLooper()).post(this::dismissAllowingStateLoss);
    }

    @Override
    public void onTextChanged(String path) {
        Log.e("UpgradeFragment", "onDownloadSuccess=" + path);
        Log.i("版本version", path);
        // A null path skips installing. Any exception from the installer, or from a missing
        // context, is only logged and leaves the dialog open.
        if (path != null) {
            try {
                ApkInstaller installer = ApkInstaller.Companion.getInstance();
                if (installer != null) {
                    Context context = this.getContext();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    installer.installApkWithPermissionCheck(context, new File(path));
                }
            } catch (Exception e) {
                StringBuilder message = (new StringBuilder()).append("");
                String error = e.getMessage();
                Log.e("UpgradeFragment", message.append(error).toString());
            }
        }

    }

    @Override
    public void onItemSelected(int progress) {
        // Receives the percentage that DownloadCallback computes from bytes written and content
        // length.
        ProgressBar bar = this.progressBar;
        Intrinsics.checkNotNull(bar);
        bar.setProgress(progress);
        Log.e("UpgradeFragment", "onDownloading=" + progress);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.client = new OkHttpClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.requestWindowFeature(1);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(false);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        // BackKeyListener consumes back presses on top of setCancelable(false).
        dialog.setOnKeyListener(BackKeyListener.INSTANCE);
        return inflater.inflate(2131493098, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        // Here a missing activity throws instead of leaving the metrics unfilled; the width is
        // then the screen width minus 256 pixels.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity!!.windowManager");
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 17;
        params.width = metrics.widthPixels - 256;
        params.height = -2;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = this.getArguments();
        Intrinsics.checkNotNull(arguments);
        // The Version must have been put under this key by Companion.newInstance; without
        // arguments or without the parcel, this throws.
        Parcelable parcelable = arguments.getParcelable("UpgradeFragment");
        Intrinsics.checkNotNull(parcelable);
        Version version = (Version)parcelable;
        this.progressBar = (ContentLoadingProgressBar)view.findViewById(R.id.progressBar);
        // TextUtils.isEmpty treats null as empty, so a version without a URL starts no download.
        if (!TextUtils.isEmpty(version.getUpdate_address_url())) {
            this.startDownload(version.getUpdate_address_url(), "sampleapp", this);
        }

    }

    public final void startDownload(String url, String dirName, InputListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        OkHttpClient httpClient = this.client;
        Intrinsics.checkNotNull(httpClient);
        // enqueue runs the request asynchronously and delivers the result to DownloadCallback on
        // an OkHttp worker thread, not the main thread.
        httpClient.newCall(request).enqueue(new DownloadCallback(listener, dirName, url));
    }

    public static final class Companion {
        public final UpgradeDialog newInstance(Version version) {
            Intrinsics.checkNotNullParameter(version, "version");
            UpgradeDialog dialog = new UpgradeDialog();
            Bundle arguments = new Bundle();
            // onViewCreated reads the Version back as a Parcelable under this same key.
            arguments.putParcelable("UpgradeFragment", version);
            dialog.setArguments(arguments);
            return dialog;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
