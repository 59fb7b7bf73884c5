/*
 * Shows a member QR code in a centred, transparent-backed dialog and lets the user save it as a
 * JPEG. onViewCreated wires the close and refresh controls and calls request, which shows a
 * progress bar and asks the presenter for either the mini-program code or the member page code.
 * The image arrives through showQrCode or toShareMemberIdQRCode, and onEnd swaps the progress bar
 * for the QR layout. Saving runs from the save button through checkAndSavePermissions, then, if
 * needed, a permission request with code 2, then saveQrCode and saveBitmapToFile, which reports
 * the folder and closes the dialog. View lookups go through a per-view cache that onDestroyView
 * clears.
 */
package app.member.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvitia.R;
import com.telvitia.common.bean.EcMember;

import app.util.CommonUtils;
import app.util.ImageLoader;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;

public final class ShareMemberIdDialogFragment extends DialogFragment implements HasSupportFragmentInjector, MemberIdView {
    public static final Companion Companion = new Companion(null);
    /**
     * request uses this without a null check, so it must be set before onViewCreated runs; the
     * injection call in onAttach comes before that.
     */
    public MemberIdPresenter presenter;
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Maps a view id to the view found for it; stays null until the first lookup.
     */
    public HashMap _$_findViewCache;
    /**
     * Returns the cached view, or else finds it under the fragment's root view and caches it.
     * Returns null while there is no root view. A failed lookup stores null, which the next call
     * treats as a miss, so it searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }

        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }

    /**
     * Called from onDestroyView so that views from a destroyed hierarchy are never handed out once
     * a new view is created.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Sends a received code down the same image-loading path as toShareMemberIdQRCode.
     */
    @Override
    public void showQrCode(final String qrCode) {
        toShareMemberIdQRCode(qrCode);
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach, so presenter and supportFragmentInjector are
        // filled before any later lifecycle method reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new OkHttpClient();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature is requested before the layout is inflated, because window features
        // must be requested before the dialog's content is set.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }

        // layout resource id of the QR code dialog
        return inflater.inflate(2131493094, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Reverses the first steps of request: the progress bar goes away and the QR layout becomes
     * visible.
     */
    @Override
    public void onEnd() {
        ProgressBar progressBar = (ProgressBar) this._$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        LinearLayout layoutQr = (LinearLayout) this._$_findCachedViewById(R.id.layoutQr);
        layoutQr.setVisibility(View.VISIBLE);
    }

    /**
     * The error callbacks leave the dialog's views as they are.
     */
    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onFailure(int code, String error) {
    }

    @Override
    public void onNetworkError(int errorCode, String errorMessage) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made by checkAndSavePermissions, which uses code 2, is handled here.
        if (requestCode == 2) {
            // A single denied entry fails the whole request. An empty result array leaves this
            // true, so checkAndSavePermissions then checks the real permission state again.
            boolean hasAllPermission = true;
            int count = grantResults.length;

            int result;
            for(int index = 0; index < count; ++index) {
                result = grantResults[index];
                if (result == -1) {
                    hasAllPermission = false;
                    break;
                }
            }

            if (!hasAllPermission) {
                // On denial the user gets a cancel button, which only dismisses, and a settings
                // button, which dismisses and then opens the app's system settings page.
                AlertDialog alertDialog = (new AlertDialog.Builder(this.requireContext())).setTitle("\u63d0\u793a").setMessage("授权失败，功能无法使用！").setNegativeButton("取消", ClickDismissListener.INSTANCE).setPositiveButton("去设置", (new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        ShareMemberIdDialogFragment.this.openAppSettings();
                    }
                })).create();
                alertDialog.show();
            } else {
                // When every permission is granted, checking again finds all of them held and goes
                // on to saveQrCode.
                this.checkAndSavePermissions();
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Both the dialog and its window must exist here; checkNotNull throws if either is null.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics outMetrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(outMetrics);
                }
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 17;
        // The dialog width is the display width less 256 pixels, for example 1080 gives 824.
        params.width = outMetrics.widthPixels - 256;
        params.height = -2;
        window.setAttributes(params);
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onUnknownError(int errorCode, String errorMessage) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The close icon dismisses the dialog, and the refresh text repeats request to fetch a new
        // code.
        ImageView ivClose = (ImageView) this._$_findCachedViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareMemberIdDialogFragment.this.dismiss();
            }
        });
        TextView tvFlush = (TextView) this._$_findCachedViewById(R.id.tvFlush);
        tvFlush.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ShareMemberIdDialogFragment.this.request();
            }
        });
        // The first code is requested as soon as the view exists, which is when the cached lookups
        // can find the child views.
        this.request();
    }

    /**
     * Shows progress and hides the QR layout (INVISIBLE keeps its space), then picks the source. A
     * member whose EcMember has openMallStatus 0 gets the mini-program home page path. A null
     * EcMember, or any other status, gets the member page. getMemberInfo must not return null
     * here.
     */
    public final void request() {
        ProgressBar progressBar = (ProgressBar) this._$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        LinearLayout layoutQr = (LinearLayout) this._$_findCachedViewById(R.id.layoutQr);
        layoutQr.setVisibility(View.INVISIBLE);
        EcMember ecMember = this.presenter.getMemberInfo().getEcMember();
        if (ecMember != null && ecMember.getOpenMallStatus() == 0) {
            this.presenter.openMiniProgram("pages/home/home");
        } else {
            this.presenter.openMemberPage();
        }

    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Throws if injection has not set the field.
        DispatchingAndroidInjector<Fragment> injector = this.supportFragmentInjector;
        Intrinsics.checkNotNull(injector);
        return injector;
    }

    /**
     * Copies the view's on-screen pixels from window into a new ARGB_8888 bitmap of the view's
     * size. The source rectangle is the view's position in the window: a 600×800 view at (40,120)
     * reads from (40,120) to (640,920). The result arrives asynchronously through
     * PixelCopyListener, on a Handler tied to the calling thread's looper, and callback runs only
     * when the copy succeeds.
     */
    @RequiresApi(
            api = 26
    )
    public final void captureViewWithPixelCopy(View view, Window window, Function1<? super Bitmap, Unit> callback) {
        // createBitmap sits outside the try, so a view with zero width or height throws
        // IllegalArgumentException to the caller; in saveQrCode that ends in the failure toast.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int[] location = new int[2];
        view.getLocationInWindow(location);

        try {
            PixelCopy.request(window, new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()), bitmap, new PixelCopyListener(callback, bitmap), new Handler());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void toShareMemberIdQRCode(String url) {
        // A null or empty address only shows a failure toast, and this call leaves the save button
        // unwired.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this.getContext(), "获取二维码失败", Toast.LENGTH_SHORT).show();
        } else {
            ImageView ivQr = (ImageView) this._$_findCachedViewById(R.id.ivQr);
            // mask 8: the fourth parameter keeps its default value
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this.getContext(), ivQr, url, false, 8, null);
            // The save button is wired only once an image address has arrived; each call replaces
            // its listener.
            TextView btnSave = (TextView) this._$_findCachedViewById(R.id.btnSave);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ShareMemberIdDialogFragment.this.checkAndSavePermissions();
                }
            });
        }
    }

    /**
     * Opens the system app-details screen for the package named in the Uri, starting it with an
     * added intent flag.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", "com.telvitia", null);
        intent.setData(uri);
        this.startActivity(intent);
    }

    /**
     * Saving needs read storage, write storage and camera permission for the package named here.
     * If any one is missing, all three are requested under code 2 and onRequestPermissionsResult
     * resumes the flow; otherwise it saves at once. requireActivity throws if the fragment is
     * detached.
     */
    public final void checkAndSavePermissions() {
        Activity activity = this.requireActivity();
        PackageManager packageManager = activity.getPackageManager();
        boolean readPermission = packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.telvitia") == 0;
        boolean writePermission = packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.telvitia") == 0;
        boolean cameraPermission = packageManager.checkPermission("android.permission.CAMERA", "com.telvitia") == 0;
        if (!readPermission || !writePermission || !cameraPermission) {
            String[] requested = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
            this.requestPermissions(requested, 2);
        } else {
            this.saveQrCode();
        }
    }

    /**
     * The file is named with the current time in milliseconds plus .jpg, inside the download
     * folder that CommonUtils creates. Any exception in this synchronous part ends in the failure
     * toast, including ones rethrown by saveBitmapToFile in the older branch.
     */
    public final void saveQrCode() {
        try {
            String dirPath = CommonUtils.instance.createDownloadDir("telvitia");
            File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
            // From API 29 the QR layout is copied from the dialog's window with PixelCopy and
            // written later by SaveBitmapCallback. Below that, the layout's drawing cache is
            // written at once.
            if (Build.VERSION.SDK_INT >= 29) {
                // Runs after a successful copy. It needs its own catch because it runs after
                // saveQrCode has returned, outside that method's try.
                final class SaveBitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {

                    @Override
                    public Unit invoke(Bitmap bitmap) {
                        this.onCapture(bitmap);
                        return Unit.INSTANCE;
                    }

                    public final void onCapture(final Bitmap it) {
                        try {
                            ShareMemberIdDialogFragment.this.saveBitmapToFile(it, file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ShareMemberIdDialogFragment.this.getContext(), "保存二维码失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    SaveBitmapCallback() {
                        super(1);
                    }
                }

                SaveBitmapCallback callback = new SaveBitmapCallback();
                LinearLayout layoutQr = (LinearLayout) this._$_findCachedViewById(R.id.layoutQr);
                Dialog dialog = this.getDialog();
                Intrinsics.checkNotNull(dialog);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                this.captureViewWithPixelCopy(layoutQr, window, callback);
            } else {
                LinearLayout layoutQr = (LinearLayout) this._$_findCachedViewById(R.id.layoutQr);
                // The drawing cache must be enabled before getDrawingCache, which can return null.
                // A null bitmap then fails inside saveBitmapToFile and ends in the toast.
                layoutQr.setDrawingCacheEnabled(true);
                LinearLayout cachedLayout = (LinearLayout) this._$_findCachedViewById(R.id.layoutQr);
                Bitmap drawingCache = cachedLayout.getDrawingCache();
                this.saveBitmapToFile(drawingCache, file);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getContext(), "保存二维码失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 99, and turns a false result from compress into an
     * IOException so it counts as a write failure. The stream is closed before the success toast
     * names the folder and the dialog is dismissed. Every Throwable is rethrown unchanged, checked
     * ones through sneakyThrow, so callers do their own catching.
     */
    public final void saveBitmapToFile(Bitmap bitmap, File file) {
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 99, out)) {
                    throw new IOException("compress failed");
                }
            }
            Toast.makeText(this.getContext(), "图片保存至：" + file.getParent(), Toast.LENGTH_LONG).show();
            this.dismiss();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * Builds the dialog with an empty arguments bundle; nothing in this class reads its
         * arguments.
         */
        public final ShareMemberIdDialogFragment newInstance() {
            Bundle args = new Bundle();
            ShareMemberIdDialogFragment qrCodeDialog = new ShareMemberIdDialogFragment();
            qrCodeDialog.setArguments(args);
            return qrCodeDialog;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
