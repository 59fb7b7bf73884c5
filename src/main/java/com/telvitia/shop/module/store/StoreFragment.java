/*
 * A fragment that implements the store view callback with an empty toList and keeps a lazily
 * created id-to-view cache over its root view. A lookup fills the cache on a miss, and
 * onDestroyView clears it, so views from a destroyed layout are not handed back after the
 * fragment's view is recreated.
 */
package com.telvitia.shop.module.store;

import android.view.View;

import com.telvitia.common.bean.RotationImage;

import app.store.StoreView;
import app.ui.BaseLoadingFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.List;

public final class StoreFragment extends BaseLoadingFragment implements StoreView {
    private HashMap _$_findViewCache;
    private static final String TAG_STATE = "state";
    public static final Companion Companion = new Companion(null);

    @Override
    public void toList(List<RotationImage> list) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            } else {
                view = rootView.findViewById(id);
                this._$_findViewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
