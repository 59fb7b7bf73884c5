/*
 * Shows a centered list dialog for choosing a goods status: a leading "全部" row followed by every
 * entry of the buyGoodsStatus string array. StatusAdapter holds the rows and shades even and odd
 * rows differently. A tap reports the chosen index and text to the optional
 * OnStatusSelectListener, then closes the dialog. As with the tip dialog, the title bar is removed
 * before inflation. On each start the window gets a transparent background and the screen width
 * minus 256 pixels, and views are looked up through an id cache cleared when the view is
 * destroyed.
 */
package app.purchase.askbuy;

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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;

import com.telvitia.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class SelectStatusDialog extends DialogFragment {
    /**
     * Maps view ids to looked-up views; cleared in onDestroyView so stale views are not returned
     * after the layout is rebuilt.
     */
    public HashMap _$_findViewCache;

    public interface OnStatusSelectListener {
        /**
         * Receives the status index, where -1 means the "全部" row, and the row's text.
         */
        void onStatusSelected(int i, String s);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null when there is no view; a lookup that finds nothing is cached as null and so is
     * repeated next time.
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
        // Requested before inflation because window features have to be set before the dialog's
        // content is.
        dialog.requestWindowFeature(1);
        return layoutInflater.inflate(2131493001, viewGroup, false);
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
        // Without an activity or window manager the metrics keep their defaults and no screen
        // width is read.
        if (!(activity == null || activity.getWindowManager() == null)) {
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(displayMetrics);
            }
        }
        // centered, screen width minus a fixed margin, height wraps content
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        // E.g. a 1080-pixel-wide screen gives an 824-pixel dialog.
        attributes.width = displayMetrics.widthPixels - 256;
        attributes.height = -2;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        StatusAdapter adapter = new StatusAdapter();
        // The list starts empty and is filled before the adapter is attached, so the first layout
        // already shows every row.
        adapter.setDataList(new ArrayList<>());
        String[] allStatus = getResources().getStringArray(R.array.buyGoodsStatus);
        Intrinsics.checkNotNullExpressionValue(allStatus, "resources.getStringArray(R.array.buyGoodsStatus)");
        // Row 0 is always "全部"; the status array entries follow in their resource order.
        adapter.add("全部");
        for (String it : allStatus) {
            adapter.getDataList().add(it);
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view, int i) {
                Intrinsics.checkNotNullParameter(view, "v");
                String str = (String) adapter.getData(i);
                OnStatusSelectListener listener = getListener();
                // E.g. tapping row 0 reports -1 with "全部", and tapping row 2 reports 1 with the
                // second status string.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(str, "item");
                    // the first row is "全部", so status indexes are shifted by one
                    listener.onStatusSelected(i - 1, str);
                }
                // The dialog closes after every tap, even when no listener is set.
                dismiss();
            }
        });
    }

    @Nullable
    public final OnStatusSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable OnStatusSelectListener onStatusSelectListener) {
        this.listener = onStatusSelectListener;
    }

    public OnStatusSelectListener listener;

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final SelectStatusDialog newInstance() {
            Bundle bundle = new Bundle();
            SelectStatusDialog selectStatusDialog = new SelectStatusDialog();
            selectStatusDialog.setArguments(bundle);
            return selectStatusDialog;
        }
    }

    /**
     * Binds each status string into the single-text row layout and alternates the row background
     * by position.
     */
    public static final class StatusAdapter extends BaseListAdapter<String> {
        @Override
        public int getLayoutId() {
            return 2131493002;
        }

        @Override
        public void onBindViewHolder(@NotNull BaseViewHolder<String> baseViewHolder, int i) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            BaseViewHolder baseViewHolder2 = baseViewHolder;
            // The base binding runs first, then the text and background are set over it.
            super.onBindViewHolder(baseViewHolder2, i);
            View findViewById = baseViewHolder.itemView.findViewById(R.id.text1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "holder.itemView.findViewById<TextView>(R.id.text1)");
            ((TextView) findViewById).setText(((String) getData(i)).toString());
            // alternate row backgrounds
            int i2 = i % 2;
            View view = baseViewHolder.itemView;
            // Even positions, including the "全部" row at 0, get the first background; odd positions
            // get the second.
            if (i2 == 0) {
                view.setBackgroundResource(2131100046);
            } else {
                view.setBackgroundResource(2131100129);
            }
        }
    }

    public static final Factory Companion = new Factory();
}
