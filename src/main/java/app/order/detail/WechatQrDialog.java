/*
 * Shows a dialog fragment with an optional wechat id and an optional QR image, hiding each section
 * when its value is null or empty. Callers build it through factory.newInstance, which stores both
 * strings in the arguments bundle. onCreate reads them back into fields, onViewCreated fills or
 * hides the views, and onStart sizes the window. Views are looked up through an id-keyed cache
 * that onDestroyView clears, and the submit button runs the optional listener before dismissing.
 */
package app.order.detail;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import app.util.ImageLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class WechatQrDialog extends DialogFragment {

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; this is how the static
         * factory field is built.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final WechatQrDialog newInstance(String wechat, String qr) {

            Bundle bundle = new Bundle();
            // A null value leaves its key out of the bundle, so getString later returns null and
            // the matching section is hidden.
            if (wechat != null) {
                bundle.putString("tag_wechat", wechat);
            }

            if (qr != null) {
                bundle.putString("tag_qr", qr);
            }

            WechatQrDialog fragment = new WechatQrDialog();
            // Passing the values through arguments rather than fields lets them survive fragment
            // recreation, because the framework restores the arguments bundle.
            fragment.setArguments(bundle);

            return fragment;
        }

    }

    public String wechat;
    public String qr;

    public OnSubmitListener listener;

    /**
     * Returns this so the call can be chained after newInstance. The listener is a plain field, so
     * a recreated fragment starts without one.
     */
    public final WechatQrDialog setListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Arguments are null when the fragment was created without newInstance; both fields then
        // stay null and both sections are hidden.
        this.wechat = arguments != null ? arguments.getString("tag_wechat") : null;
        Bundle arguments1 = this.getArguments();
        this.qr = arguments1 != null ? arguments1.getString("tag_qr") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131493230, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; without clearing, a later
        // onViewCreated would receive stale views.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = this.getActivity();
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(metrics);
                }
            }
        }

        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // Width is the screen width less 256 pixels; for example, a screen 1080 pixels wide gives
        // a dialog 824 pixels wide.
        attributes.width = metrics.widthPixels - 256;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // isEmpty treats null and "" alike, so either value hides the icon, text and label for the
        // wechat section.
        if (!TextUtils.isEmpty(this.wechat)) {
            TextView tvWechat = (TextView) this._$_findCachedViewById(R.id.tvWechat);
            Intrinsics.checkNotNullExpressionValue(tvWechat, "tvWechat");
            tvWechat.setText(this.wechat);
        } else {
            ImageView ivWechat = (ImageView) this._$_findCachedViewById(R.id.ivWechat);
            Intrinsics.checkNotNullExpressionValue(ivWechat, "ivWechat");
            ivWechat.setVisibility(View.GONE);
            TextView tvWechat = (TextView) this._$_findCachedViewById(R.id.tvWechat);
            Intrinsics.checkNotNullExpressionValue(tvWechat, "tvWechat");
            tvWechat.setVisibility(View.GONE);
            TextView tvWechatTag = (TextView) this._$_findCachedViewById(R.id.tvWechatTag);
            Intrinsics.checkNotNullExpressionValue(tvWechatTag, "tvWechatTag");
            tvWechatTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(this.qr)) {
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, view.getContext(), (ImageView) this._$_findCachedViewById(R.id.ivQr), this.qr, false, 8, null);
        } else {
            ImageView ivQr = (ImageView) this._$_findCachedViewById(R.id.ivQr);
            Intrinsics.checkNotNullExpressionValue(ivQr, "ivQr");
            ivQr.setVisibility(View.GONE);
            TextView tvQrTag = (TextView) this._$_findCachedViewById(R.id.tvQrTag);
            Intrinsics.checkNotNullExpressionValue(tvQrTag, "tvQrTag");
            tvQrTag.setVisibility(View.GONE);
        }

        ((TextView) this._$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener is optional; the dialog dismisses after it runs, whether or not one
                // was set.
                OnSubmitListener submitListener = WechatQrDialog.this.listener;
                if (submitListener != null) {
                    submitListener.onSubmit();
                }

                WechatQrDialog.this.dismiss();
            }
        });
    }

    /**
     * Maps view ids to looked-up views; created lazily by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        View view;

        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        view = (View) _$_findViewCache.get(i);
        if (view == null) {
            // Returns null when the fragment has no view, without caching anything.
            View baseView = getView();

            if (baseView == null) {
                return null;
            }
            view = baseView.findViewById(i);
            // A null result from findViewById is stored as well, but get then returns null, so the
            // lookup is simply retried on the next call.
            _$_findViewCache.put(i, view);
        }
        return view;
    }


    /**
     * Callback for the submit button, run just before the dialog dismisses.
     */
    public interface OnSubmitListener {
        void onSubmit();
    }

}
