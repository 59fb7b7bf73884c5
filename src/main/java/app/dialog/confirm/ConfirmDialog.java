/*
 * Shows a confirmation dialog with left and right buttons, a close icon and a checkbox, and
 * forwards each click with the checkbox's current state to one ConfirmListener. The host creates
 * it through companion.newInstance, registers a listener with setListener and shows it.
 * onCreateView inflates the layout, onViewCreated wires the three click handlers, and onStart
 * sizes the dialog window each time the fragment starts. All view lookups go through a
 * per-instance id-to-view cache that onDestroyView empties, so a later view never reuses views of
 * the destroyed one.
 */
package app.dialog.confirm;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ConfirmDialog extends DialogFragment {
    /**
     * Maps view ids to views found under getView(); created on first lookup and emptied, not
     * dropped, in onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Read when a click happens, so it can be set before or after the view exists; while it is
     * null, every click is ignored.
     */
    private ConfirmListener listener;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns a new dialog with an empty arguments bundle; nothing in this class reads the
         * bundle back.
         */
        public final ConfirmDialog newInstance() {
            Bundle bundle = new Bundle();
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.setArguments(bundle);
            return confirmDialog;
        }
    }

    public interface ConfirmListener {
        void onLeftClick(View view, boolean isCheck);

        void onRightClick(View view, boolean isCheck);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Serves a view from the cache, or else looks it up under the fragment's root view and stores
     * the result. Before a root view exists it returns null and caches nothing. A lookup that
     * finds nothing stores null, which reads as a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131493139, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is torn down, so views cached from the old hierarchy are not
        // returned once a new view is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Throws if the fragment has no dialog, so this sizing only works when the fragment is
        // shown as a dialog.
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Color 0 is fully transparent, so the window's default background is replaced and only
        // the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        // The metrics are filled only when an activity, its window manager and its default display
        // are all present; otherwise the width below is computed from a DisplayMetrics that was
        // never filled.
        if (activity != null) {
            Object systemService = activity.getWindowManager();
            if (systemService != null) {
                Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(displayMetrics);
                }
            }
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // Leaves 256 pixels of screen width unused; on a 1080-pixel-wide display the dialog is 824
        // pixels wide.
        attributes.width = displayMetrics.widthPixels - 256;
        attributes.height = -2;
        // Assigning the attributes back is what applies the changed gravity, width and height to
        // the window.
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The three handlers differ only in the view they watch and the listener method they call.
        // Each reads the listener and the checkbox when clicked and passes the clicked view along.
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView) _$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ConfirmListener confirmListener = ConfirmDialog.this.listener;
                if (confirmListener != null) {
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    // Read at click time, so the state reported is the one showing when the button
                    // is pressed, not when the dialog opened.
                    CheckBox checkBox = (CheckBox) ConfirmDialog.this._$_findCachedViewById(R.id.checkBox);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                    confirmListener.onLeftClick(v, checkBox.isChecked());
                }
            }
        });
        ((TextView) _$_findCachedViewById(R.id.btnRight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same flow as the left button, but reports through onRightClick.
                ConfirmListener confirmListener = ConfirmDialog.this.listener;
                if (confirmListener != null) {
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    CheckBox checkBox = (CheckBox) ConfirmDialog.this._$_findCachedViewById(R.id.checkBox);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                    confirmListener.onRightClick(v, checkBox.isChecked());
                }
            }
        });
        // Closing the dialog reports like the left button
        ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ConfirmListener confirmListener = ConfirmDialog.this.listener;
                if (confirmListener != null) {
                    Intrinsics.checkNotNullExpressionValue(v, "v");
                    CheckBox checkBox = (CheckBox) ConfirmDialog.this._$_findCachedViewById(R.id.checkBox);
                    Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                    confirmListener.onLeftClick(v, checkBox.isChecked());
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns every click into a no-op.
     */
    public final void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }
}
