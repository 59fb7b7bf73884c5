/*
 * Bottom-sheet dialog for choosing a pay type. The factory builds it with an empty arguments
 * bundle, onCreateView inflates its layout, and onViewCreated checks the first radio button and
 * wires the two buttons. Every view lookup goes through an id-keyed cache, which onDestroyView
 * clears so lookups never hand back views from a destroyed hierarchy. The right button reports
 * through an optional OptionListener, which the host sets with setListener before the user taps.
 */
package app.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvitia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PayTypeDialogFragment extends BottomSheetDialogFragment {
    /**
     * Shared factory instance; callers build the dialog with Companion.create() instead of calling
     * the constructor.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Id-to-view cache; it is created lazily on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap _$_findViewCache;
    /**
     * Receives the choice from the right button; it may stay null, and then a tap only dismisses
     * the dialog.
     */
    public OptionListener listener;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PayTypeDialogFragment create() {
            Bundle bundle = new Bundle();
            PayTypeDialogFragment payTypeDialogFragment = new PayTypeDialogFragment();
            payTypeDialogFragment.setArguments(bundle);
            return payTypeDialogFragment;
        }
    }

    /**
     * Callback invoked with an option index; the shown code always passes 0.
     */
    public interface OptionListener {
        void onSelect(int index);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, or looks it up in the root view and caches it; returns
     * null before onCreateView has produced a root. A null lookup result is stored as well, but a
     * later call reads it as a miss and searches again.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131493228, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first option starts checked, so each time the view is created the dialog shows a
        // selection.
        RadioButton rb1 = (RadioButton) _$_findCachedViewById(R.id.rb1);
        Intrinsics.checkNotNullExpressionValue(rb1, "rb1");
        rb1.setChecked(true);
        ((TextView) _$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                PayTypeDialogFragment.this.dismiss();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.btnRight)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Passes index 0 whichever radio button is checked, then dismisses even when no
                // listener is set.
                OptionListener current = PayTypeDialogFragment.this.listener;
                if (current != null) {
                    current.onSelect(0);
                }
                PayTypeDialogFragment.this.dismiss();
            }
        });
    }

    public final void setListener(OptionListener optionListener) {
        this.listener = optionListener;
    }
}
