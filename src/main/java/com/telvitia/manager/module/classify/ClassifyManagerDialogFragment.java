/*
 * Shows a bottom sheet that lists the catalog entries under one parent id and reports the tapped
 * entry to an optional listener. The factory's newInstance stores the parent id in the arguments,
 * onCreate reads it back and builds the adapter, and onViewCreated attaches the adapter and asks
 * the presenter to load catalogs and brands for that id. The presenter answers through
 * toQueryCatalog and onEnd. The presenter must be injected with setPresenter before the view is
 * created. View lookups go through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.telvitia.manager.module.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.bean.Brand;
import com.telvitia.common.bean.Catalog;

import app.classify.ClassifyPresenter;
import app.classify.ClassifyView;
import app.decoration.SpacingItemDecoration;
import app.listing.catalog.CatalogAdapter;
import app.picker.ItemClickListener;
import app.ui.BaseBottomSheetFragment;
import app.util.DensityUtils;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClassifyManagerDialogFragment extends BaseBottomSheetFragment implements ClassifyView {
    /**
     * Maps a view id to the view found under the current root view; created lazily on first
     * lookup.
     */
    private HashMap _$_findViewCache;
    private CatalogAdapter classifyAdapter;
    private CatalogSelectListener listener;
    /**
     * Read from the arguments in onCreate, then passed to both presenter loads; it is 0 when the
     * argument is absent.
     */
    private int parentId;

    /**
     * Must be assigned through setPresenter before onViewCreated runs, or that method throws an
     * UninitializedPropertyAccessException naming "presenter".
     */
    public ClassifyPresenter presenter;
    public static final ClassifyDialogFactory Companion = new ClassifyDialogFactory(null);
    public static final String TAG = "tag";

    public interface CatalogSelectListener {
        void onCatalogSelected(DialogFragment dialogFragment, Catalog catalog);
    }

    /**
     * Returns the cached view if there is one, otherwise searches getView() and stores the result.
     * Before the view exists, or after it is destroyed, it returns null and caches nothing. A
     * lookup that finds nothing stores null, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * Called from onDestroyView so that a recreated view hierarchy is not served views from the
     * old one.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final CatalogSelectListener getListener() {
        return this.listener;
    }

    /**
     * Throws instead of returning null when no presenter has been injected.
     */
    public final ClassifyPresenter getPresenter() {
        ClassifyPresenter classifyPresenter = this.presenter;
        if (classifyPresenter != null) {
            return classifyPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are mandatory here: checkNotNull throws if the fragment was built without
        // them, so instances should come from the factory's newInstance, which writes the same
        // "tag" key.
        Bundle arguments = getArguments();
        Intrinsics.checkNotNull(arguments);
        int parentId = arguments.getInt("tag", 0);
        this.parentId = parentId;
        this.classifyAdapter = new CatalogAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(2131493249, viewGroup);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onEnd() {
        // The non-null check throws if the progress bar cannot be found, for example when the
        // presenter reports completion after the view is gone.
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressLoading");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.classifyRecyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "classifyRecyclerView");
        CatalogAdapter catalogAdapter = this.classifyAdapter;
        if (catalogAdapter != null) {
            recyclerView.setAdapter(catalogAdapter);
            ((RecyclerView) _$_findCachedViewById(R.id.classifyRecyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(view.getContext(), 0.5f)));
            ClassifyPresenter classifyPresenter = this.presenter;
            if (classifyPresenter != null) {
                // Both requests use the same parent id. Results arrive later through
                // toQueryCatalog and toQueryBrand.
                classifyPresenter.loadCatalogs(this.parentId);
                classifyPresenter.loadBrands(this.parentId);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
        throw null;
    }

    public final void setListener(CatalogSelectListener catalogSelectListener) {
        this.listener = catalogSelectListener;
    }

    public final void setPresenter(ClassifyPresenter classifyPresenter) {
        Intrinsics.checkNotNullParameter(classifyPresenter, "<set-?>");
        this.presenter = classifyPresenter;
    }

    @Override
    public void toQueryBrand(List<Brand> list, int i) {
        // This sheet lists categories only; the brands that loadBrands fetches are not shown.
    }

    @Override
    public void toQueryCatalog(List<Catalog> list, int i) {
        // A null list is treated as empty, so the sheet still shows the single entry inserted
        // below.
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Object obj : list) {
                String categoryName = ((Catalog) obj).getCategory_name();
                if (categoryName == null || !StringsKt.contains(categoryName, "", false)) {
                    arrayList.add(obj);
                }
            }
        }
        CatalogAdapter listAdapter = this.classifyAdapter;
        if (listAdapter != null) {
            // setDataList receives a fresh list built on each call, so a second call replaces the
            // entries rather than appending to them.
            listAdapter.setDataList(arrayList);
            Catalog catalog = new Catalog("", null, 0, 0, 0);
            CatalogAdapter headerAdapter = this.classifyAdapter;
            if (headerAdapter != null) {
                // an empty catalog entry is always placed first
                headerAdapter.getDataList().add(0, catalog);
                CatalogAdapter refreshAdapter = this.classifyAdapter;
                if (refreshAdapter != null) {
                    refreshAdapter.notifyDataSetChanged();
                    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.classifyRecyclerView);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "classifyRecyclerView");
                    recyclerView.setVisibility(View.VISIBLE);
                    CatalogAdapter clickAdapter = this.classifyAdapter;
                    if (clickAdapter != null) {
                        // A new listener is set on every catalog result and replaces any earlier
                        // one.
                        clickAdapter.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intrinsics.checkNotNullParameter(view, "");
                                ClassifyManagerDialogFragment.CatalogSelectListener listener = ClassifyManagerDialogFragment.this.getListener();
                                if (listener != null) {
                                    ClassifyManagerDialogFragment classifyManagerDialogFragment = ClassifyManagerDialogFragment.this;
                                    CatalogAdapter selectedAdapter = classifyManagerDialogFragment.classifyAdapter;
                                    if (selectedAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
                                        throw null;
                                    }
                                    // The position indexes the adapter's current list, including
                                    // the entry inserted at index 0.
                                    Catalog selectedCatalog = (Catalog) selectedAdapter.getData(position);
                                    Intrinsics.checkNotNullExpressionValue(selectedCatalog, "classifyAdapter.getData(position)");
                                    listener.onCatalogSelected(classifyManagerDialogFragment, selectedCatalog);
                                }
                                // The sheet closes on every tap, whether or not a listener is
                                // registered.
                                ClassifyManagerDialogFragment.this.dismiss();
                            }
                        });
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("classifyAdapter");
        throw null;
    }

    public static final class ClassifyDialogFactory {
        public ClassifyDialogFactory() {
        }

        /**
         * Only delegates to the no-argument constructor; the marker argument is ignored.
         */
        public ClassifyDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ClassifyManagerDialogFragment newInstance(int parentId) {
            Bundle bundle = new Bundle();
            // The key must match the one read in onCreate, which is also the value of TAG.
            bundle.putInt("tag", parentId);
            ClassifyManagerDialogFragment classifyManagerDialogFragment = new ClassifyManagerDialogFragment();
            classifyManagerDialogFragment.setArguments(bundle);
            return classifyManagerDialogFragment;
        }
    }
}
