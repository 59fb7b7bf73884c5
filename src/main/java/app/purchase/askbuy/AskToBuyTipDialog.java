/*
 * Shows a tip dialog whose text is an HTML-formatted string resource, with a close icon and a
 * submit button. The layout is inflated without a title bar. On each start the window gets a
 * transparent background, is centered and is sized to the screen width minus 160 pixels. Views are
 * looked up through a per-fragment id cache that is emptied when the view is destroyed. Submitting
 * calls the optional OnSubmitListener before closing, while the close icon only closes. Callers
 * create instances through Companion.newInstance and set the listener themselves.
 */
package app.purchase.askbuy;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class AskToBuyTipDialog extends DialogFragment {
    /**
     * Maps view ids to looked-up views; created lazily and cleared in onDestroyView so views from
     * a destroyed layout are not handed back after recreation.
     */
    public HashMap _$_findViewCache;

    public interface OnSubmitListener {
        void onSubmit();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null when the fragment has no view yet; a lookup that finds nothing is stored as
     * null and is therefore retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        // Window features must be requested before the dialog's content is set, so this happens
        // here, before the layout is inflated.
        dialog.requestWindowFeature(1);
        return layoutInflater.inflate(2131493000, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        // If the activity or its window manager is missing, the metrics stay at their defaults and
        // no screen size is read.
        if (!(activity == null || activity.getWindowManager() == null)) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // centered, screen width minus a fixed margin, height wraps content
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // E.g. a 1080-pixel-wide screen gives a 920-pixel dialog.
        attributes.width = displayMetrics.widthPixels - 160;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvContent);
        Intrinsics.checkNotNullExpressionValue(textView, "tvContent");
        textView.setText(Html.fromHtml(getString(2131820617)));
        ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        ((Button) _$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is optional; the dialog closes whether or not one is set, and the
                // callback runs first.
                OnSubmitListener listener = getListener();
                if (listener != null) {
                    listener.onSubmit();
                }
                dismiss();
            }
        });
    }

    @Nullable
    public final OnSubmitListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OnSubmitListener onSubmitListener) {
        this.listener = onSubmitListener;
    }

    public OnSubmitListener listener;

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final AskToBuyTipDialog newInstance() {
            Bundle bundle = new Bundle();
            AskToBuyTipDialog askToBuyTipDialog = new AskToBuyTipDialog();
            // Arguments are set to an empty Bundle, so the dialog carries no configuration of its
            // own.
            askToBuyTipDialog.setArguments(bundle);
            return askToBuyTipDialog;
        }
    }

    public static final Factory Companion = new Factory();
}
