/*
 * Shows a dialog fragment that the user can't cancel with the back key or an outside touch, and
 * whose look depends on an integer type. Type 1 shows a time text and one pair of images, type 2
 * shows another pair, and any other type keeps the layout's images with the time hidden.
 * Companion.newInstance puts the type and optional time in the arguments, onCreate reads them and
 * onStart sizes the window. onViewCreated wires the delete and open icons to the CancelListener
 * and ConfirmListener that callers install through the setters.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import app.dialog.DialogHelper.CancelListener;
import app.dialog.DialogHelper.ConfirmListener;

import com.telvitia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TagDialog extends DialogFragment {
    public static final  Companion Companion = new Companion(null);
    /**
     * Maps view ids to views found under getView(); it is created lazily on the first lookup.
     */
    public HashMap viewCache;
    public  int type;
    /**
     * Callback for the open icon; while it is null, tapping open does nothing.
     */
    public ConfirmListener openListener;
    /**
     * Callback for the delete icon; when set, it runs before the dismiss.
     */
    public CancelListener cancelListener;
    /**
     * Time text, shown only for type 1; it is null when newInstance got none.
     */
    public  String time;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for id, or searches the fragment's root view and caches what it
     * finds. While there is no root view, it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            view = found;
            this.viewCache.put(id, found);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // These keys match the literals written by Companion.newInstance; without arguments,
            // type stays 0 and time stays null.
            this.type = arguments.getInt("tag_type", 0);
            this.time = arguments.getString("tag_time",null);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.requestWindowFeature(1);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        // With setCancelable(false) as well, the dialog closes only through the delete icon or
        // code that calls dismiss.
        dialog.setCanceledOnTouchOutside(false);
        dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(false);
        return inflater.inflate(2131493095, container, false);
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
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                }
            }
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = 17;
        params.width = metrics.widthPixels - 256;
        params.height = -2;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView)this._$_findCachedViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                CancelListener listener = TagDialog.this.getCancelListener();
                if (listener != null) {
                    listener.onCancel();
                }

                // The cancel listener runs first, while the dialog is still showing.
                TagDialog.this.dismiss();
            }
        });
        ((ImageView)this._$_findCachedViewById(R.id.ivOpen)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Unlike delete, open leaves the dialog showing; closing it is up to the listener.
                ConfirmListener listener = TagDialog.this.getOpenListener();
                if (listener != null) {
                    listener.onConfirm();
                }

            }
        });
        // Example: newInstance(1, t) shows t followed by a fixed suffix, while newInstance(2, t)
        // hides the time view and ignores t.
        switch(this.type) {
            // Though listed first, this branch matches only types other than 1 and 2.
            default:
                TextView hiddenTimeView = (TextView)this._$_findCachedViewById(R.id.tvDateTime);
                Intrinsics.checkNotNullExpressionValue(hiddenTimeView, "tvDateTime");
                hiddenTimeView.setVisibility(View.GONE);
                break;
            case 1:
                ((ImageView)this._$_findCachedViewById(R.id.ivBg)).setImageResource(2131624167);
                ((ImageView)this._$_findCachedViewById(R.id.ivOpen)).setImageResource(2131624142);
                TextView timeView = (TextView)this._$_findCachedViewById(R.id.tvDateTime);
                Intrinsics.checkNotNullExpressionValue(timeView, "tvDateTime");
                timeView.setVisibility(View.VISIBLE);
                // This is the same view as above, fetched again through the cache.
                TextView timeTextView = (TextView)this._$_findCachedViewById(R.id.tvDateTime);
                Intrinsics.checkNotNullExpressionValue(timeTextView, "tvDateTime");
                timeTextView.setText(this.time+"即可开启");
                break;
            case 2:
                ((ImageView)this._$_findCachedViewById(R.id.ivBg)).setImageResource(2131624166);
                ((ImageView)this._$_findCachedViewById(R.id.ivOpen)).setImageResource(2131624145);
                // This reuses the local declared in the default branch, since all cases share one
                // switch scope.
                hiddenTimeView = (TextView)this._$_findCachedViewById(R.id.tvDateTime);
                Intrinsics.checkNotNullExpressionValue(hiddenTimeView, "tvDateTime");
                hiddenTimeView.setVisibility(View.GONE);
        }

    }

    public final CancelListener getCancelListener() {
        return this.cancelListener;
    }

    public final ConfirmListener getOpenListener() {
        return this.openListener;
    }

    public final void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public final void setOpenListener(ConfirmListener listener) {
        this.openListener = listener;
    }

    public static final class Companion {
        public final TagDialog newInstance(int type, String time) {
            TagDialog dialog = new TagDialog();
            Bundle arguments = new Bundle();
            arguments.putInt("tag_type", type);
            // The time key is left out for null, and onCreate's null default reads that back as
            // null.
            if (time != null)
                arguments.putString("tag_time", time);
            dialog.setArguments(arguments);
            return dialog;
        }

        // Default-argument bridge: bit 1 defaults the type, bit 2 the time.
        public static TagDialog newInstance$default(Companion companion, int type, String time, int mask, Object marker) {
            // Example: mask 3 calls newInstance(0, null), while mask 2 keeps the type and drops
            // the time.
            return companion.newInstance((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? null : time);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
