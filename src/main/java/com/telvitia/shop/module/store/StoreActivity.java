/*
 * Lists stores, built from rotation image records, in a pull-to-refresh recycler list, and opens a
 * detail screen when a store is tapped. onCreate wires the toolbar, refresh layout, recycler
 * manager and adapter, then calls request. The presenter reports back through the StoreView
 * callbacks: toList with the records, and onEnd when a request finishes, which stops the refresh
 * spinner. The nested adapter binds each record's name, address and first image, falling back to a
 * bundled drawable.
 */
package com.telvitia.shop.module.store;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.RotationImage;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.load.ItemClickSupport;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.decoration.SpacingItemDecoration;
import app.util.ImageLoader;
import app.store.StorePresenter;
import app.store.StoreView;

import kotlin.text.StringsKt;

import java.util.List;

@Route(path = "/store/storeActivity")
public final class StoreActivity extends CommonActivity implements StoreView {
    /**
     * Assigned from outside, through setPresenter or directly; request dereferences it, so it has
     * to be set before onCreate runs.
     */
    public StorePresenter presenter;
    private StoreActivity.StoreAdapter storeAdapter;
    private RecyclerManager recyclerManager;

    /**
     * Both the first load and pull-to-refresh go through here; results come back through toList
     * and onEnd, not as a return value.
     */
    private void request() {
        StorePresenter presenter = this.presenter;

        presenter.queryRotationImages();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492971);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                StoreActivity.this.finish();
            }
        });
        ((SwipeRefreshLayout)this.findViewById(R.id.storeSwipeRefreshLayout)).setColorSchemeResources(new int[]{2131100034});
        ((SwipeRefreshLayout)this.findViewById(R.id.storeSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                StoreActivity.this.request();
            }
        });
        // The adapter is created first so it can be handed to the recycler manager in setAdapter
        // below.
        this.storeAdapter = new StoreActivity.StoreAdapter();
        this.recyclerManager = new RecyclerManager((RecyclerView)this.findViewById(R.id.storeRecyclerView));
        ((RecyclerView)this.findViewById(R.id.storeRecyclerView)).addItemDecoration(new SpacingItemDecoration(2));
        RecyclerManager recyclerManager = this.recyclerManager;

        recyclerManager.setLayoutManager(new LinearLayoutManager(this));
        recyclerManager = this.recyclerManager;

        StoreActivity.StoreAdapter adapter = this.storeAdapter;

        recyclerManager.setAdapter(adapter);
        recyclerManager = this.recyclerManager;

        // Looks up the record at the tapped position in the adapter; any exception thrown while
        // looking it up or routing is printed and the tap is ignored.
        recyclerManager.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View v) {
                try {
                    RotationImage rotationImage = (RotationImage) StoreActivity.this.storeAdapter.getData(position);
                    // Stores still under construction (display mode 0) or without images have no detail page
                    if (rotationImage.getDisplayMode() != 0 && !TextUtils.isEmpty(rotationImage.getImageUrl())) {
                        // The whole record is passed as a Parcelable extra under the key
                        // "rotationImage", so the detail screen has to read that same key.
                        ARouter.getInstance().build("/store/detail/storeDetailActivity").withParcelable("rotationImage", rotationImage).navigation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The first load runs last, after the adapter and click listener are attached, so the
        // first toList has a wired list to fill.
        this.request();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.storeSwipeRefreshLayout);

        refreshLayout.setRefreshing(false);
    }

    public final StorePresenter getPresenter() {
        StorePresenter presenter = this.presenter;

        return presenter;
    }

    public final void setPresenter(StorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toList(List<RotationImage> list) {
        BaseAdapter adapter = this.storeAdapter;

        adapter.setDataList(list);
        RecyclerManager recyclerManager = this.recyclerManager;

        recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        recyclerManager = this.recyclerManager;

        recyclerManager.notifyDataSetChanged();
    }

    /**
     * Binds one row layout per store: the name, with a suffix when display mode is 0, then the
     * first image or a placeholder, then the address.
     */
    public static final class StoreAdapter extends BaseListAdapter<RotationImage> {
        @Override
        public int getLayoutId() {
            return 2131493284;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<RotationImage> holder, int position) {
            RotationImage data = this.getData(position);
            // For example, a name "A" with display mode 0 shows "A(建设中)", and with any other mode
            // shows just "A".
            String viewStr = data.getDisplayMode() == 0 ? data.getName() + "(建设中)" : data.getName();
            TextView titleView = (TextView)holder._$_findCachedViewById(R.id.tvTitle);

            titleView.setText(viewStr);
            Log.w("store", "" + data.getImageUrl());
            // Display mode 0 gets the placeholder even when a URL exists, matching the click
            // handler that opens no detail page for it; CENTER_INSIDE keeps the bundled drawable's
            // proportions, while the image branch below uses FIT_XY to fill the icon area.
            if (TextUtils.isEmpty(data.getImageUrl()) || data.getDisplayMode() == 0) {
                ImageView iconView = (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon);

                iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                Context context = holder.itemView.getContext();

                imageLoader.loadResourceImage(context.getApplicationContext(), (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon), 2131624072);
            } else {
                String imageUrl = data.getImageUrl();
                // TextUtils.isEmpty treats null as empty, so imageUrl is already non-null in this
                // branch.
                if (imageUrl != null) {
                    // The image URL field holds a bracketed, comma-separated list
                    List imageArr = StringsKt.split(StringsKt.replace(StringsKt.replace(imageUrl, "[", "", false), "]", "", false), new String[]{","}, false, 0);
                    if (!imageArr.isEmpty()) {
                        ImageView iconView = (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon);

                        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        Context context = holder.itemView.getContext();

                        ImageLoader.loadImage$default(imageLoader, context.getApplicationContext(), (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon), (String)imageArr.get(0), false, 8, (Object)null);
                    } else {
                        ImageView iconView = (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon);

                        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        Context context = holder.itemView.getContext();

                        imageLoader.loadResourceImage(context.getApplicationContext(), (carbon.widget.ImageView)holder._$_findCachedViewById(R.id.ivIcon), 2131624072);
                    }
                }
            }

            TextView subTitleView = (TextView)holder._$_findCachedViewById(R.id.tvSubTitle);
            // The address is set for every row after either image branch, so a recycled view never
            // keeps a previous store's subtitle.
            subTitleView.setText(data.getAddress());
        }
    }
}
