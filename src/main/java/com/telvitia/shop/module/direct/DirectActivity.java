/*
 * Lists one supplier's goods in a two-column grid: a boutique part of titles and full-width rows
 * sits above a paged "all goods" part. onCreate reads the supplier from the route and asks the
 * presenter for the boutique part and the first goods page. Supplier 2 takes the loadJapanDirect
 * path instead of loadBoutique. Each answer rebuilds only its own list (boutique or goods), and
 * show() joins the two into the adapter. Load-more asks for further pages until the last page sets
 * the no-more status.
 */
package com.telvitia.shop.module.direct;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.BaseBean;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.response.GoodsParent;
import com.telvitia.common.response.QueryGoodsList2;

import app.decoration.DirectItemDecoration;
import app.direct.DirectPresenter;
import app.direct.DirectView;
import app.goods.activity.adapter.GoodsItemHolder;
import app.picker.ItemClickListener;
import app.util.CommonUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 境外直邮: the boutique goods of one supplier (for Japan, its direct-mail goods by category), then
 * all its goods, page by page.
 */
@Route(path = "/direct/directActivity")
public final class DirectActivity extends CommonActivity implements DirectView {

    /**
     * ARouter's inject in onCreate fills this from the "supplie" extra. It picks the title, the
     * boutique source and every goods page request.
     */
    @Autowired
    public int supplie;

    /**
     * Must be non-null by the time onCreate issues its first loads. It also holds the goods Page
     * that toQueryGoodsList reads and advances.
     */
    public DirectPresenter presenter;

    /**
     * Final and given an empty list in onCreate, so the span lookup and decoration can read it
     * before any answer arrives.
     */
    private final DirectAdapter adapter = new DirectAdapter();

    /**
     * Rows of the boutique part: titles and their goods, grouped by category for supplier 2. Each
     * boutique answer replaces it whole.
     */
    private final List<BaseBean> boutique = new ArrayList<>();

    /**
     * Rows of the goods part: one 全部商品 title, then every goods item loaded so far across all
     * pages.
     */
    private final List<BaseBean> goods = new ArrayList<>();

    private RecyclerManager recyclerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct);
        // Must run before supplie is read below; otherwise the title and every load use the
        // field's default 0.
        ARouter.getInstance().inject(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // When getCountryName returns null the title is 境外直邮; otherwise it is the name followed by
        // 直邮.
        String country = CommonUtils.INSTANCE.getCountryName(supplie);
        toolbar.setTitle(country != null ? country + "直邮" : "境外直邮");

        RecyclerView recyclerView = findViewById(R.id.directRecyclerView);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Positions from 0 to count-1 are data rows. Anything beyond is not in the adapter, so
            // getData is never called for it.
            @Override
            public int getSpanSize(int position) {
                // Goods take one of two columns; titles, boutique rows and the footer take both.
                return position < adapter.getItemCount() && adapter.getData(position).getItemType() == DirectAdapter.TYPE_GOODS ? 1 : 2;
            }
        });
        recyclerManager = new RecyclerManager(recyclerView);
        recyclerManager.setLayoutManager(manager);
        // Adds 4dp of transparent spacing, converted to pixels for the device density.
        recyclerView.addItemDecoration(new DirectItemDecoration(adapter, DensityUtils.INSTANCE.dp2px(this, 4f), Color.TRANSPARENT));
        adapter.setDataList(new ArrayList<>());
        // Only goods and boutique rows get a click listener, since onBindViewHolder sets none on
        // titles, so the cast to Goods holds.
        adapter.listener = (v, position) -> ARouter.getInstance().build("/goods/detail/detailActivity")
                .withLong("goodsId", ((Goods) adapter.getData(position).getObject()).getGoods_id()).navigation();
        recyclerManager.setAdapter(adapter);
        // Once toQueryGoodsList has set the no-more status, load-more is ignored, so the last page
        // is not requested again.
        recyclerManager.setOnLoadMoreListener(() -> {
            if (!recyclerManager.isNoMoreStatus()) {
                presenter.loadGoodsList(supplie);
            }
        });

        // Supplier 2 gets category-grouped rows through toQueryJPDirect; any other supplier gets
        // one flat list through toBoutique.
        if (supplie == 2) {
            presenter.loadJapanDirect();
        } else {
            presenter.loadBoutique(supplie);
        }
        // Requests a goods page; the answer lands in toQueryGoodsList, which advances the page for
        // load-more.
        presenter.loadGoodsList(supplie);
    }

    /**
     * The boutique part stays above the goods part, whichever answer comes first.
     */
    private void show() {
        // Rebuilt from both lists on every answer. Example: 1 title plus 3 boutique goods, then 1
        // title plus 10 goods, gives full-width rows 0 to 4 and grid goods from row 5.
        List<BaseBean> rows = new ArrayList<>(boutique);
        rows.addAll(goods);
        adapter.setDataList(rows);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toBoutique(List<Goods> list) {
        // A null or empty list clears the whole part, title included, so no bare 精品推荐 heading is
        // left.
        boutique.clear();
        if (list != null && !list.isEmpty()) {
            boutique.add(new BaseBean<>("精品推荐", DirectAdapter.TYPE_TITLE));
            for (Goods item : list) {
                boutique.add(new BaseBean<>(item, DirectAdapter.TYPE_BOUTIQUE));
            }
        }
        show();
    }

    @Override
    public void toQueryJPDirect(QueryGoodsList2 value) {
        boutique.clear();
        // A category with no goods is skipped together with its title. Every other category adds
        // its name as a title row, then its goods.
        for (GoodsParent parent : value.getList()) {
            if (parent.getData() != null && !parent.getData().isEmpty()) {
                boutique.add(new BaseBean<>(parent.getCategoryName(), DirectAdapter.TYPE_TITLE));
                for (Goods item : parent.getData()) {
                    boutique.add(new BaseBean<>(item, DirectAdapter.TYPE_BOUTIQUE));
                }
            }
        }
        show();
    }

    @Override
    public void toQueryGoodsList(List<Goods> list) {
        // The page is read before it is advanced below, so isFirstPage refers to the page this
        // answer belongs to.
        Page page = presenter.getPage();
        // The first page replaces the goods part; later pages are appended to it.
        if (page.isFirstPage()) {
            goods.clear();
            // The title is added only with the first page, so appending later pages never repeats
            // it.
            goods.add(new BaseBean<>("全部商品", DirectAdapter.TYPE_TITLE));
        }
        if (list != null) {
            for (Goods item : list) {
                goods.add(new BaseBean<>(item, DirectAdapter.TYPE_GOODS));
            }
        }
        // Only the last page sets the no-more status that the load-more listener checks. Any other
        // page sets STATUS_LOADING so the next request goes through.
        recyclerManager.setStatus(page.isLastPage() ? LoadStatusAdapter.Status.STATUS_NO_MORE : LoadStatusAdapter.Status.STATUS_LOADING);
        // Advanced only here, after an answer is applied, so the next load-more asks for the
        // following page.
        page.setCurrentPage(page.getCurrentPage() + 1);
        show();
    }

    /**
     * Rows of titles (item type 1), boutique goods across the width (3) and goods in two columns (2).
     */
    public static final class DirectAdapter extends BaseAdapter<RecyclerView.ViewHolder, BaseBean> {
        /**
         * These values are stored in each BaseBean and also serve as view types. Only TYPE_GOODS
         * gets a single grid column.
         */
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_GOODS = 2;
        public static final int TYPE_BOUTIQUE = 3;

        public ItemClickListener listener;

        @Override
        public int getItemViewType(int position) {
            // The type stored in each BaseBean is the view type, so the kind of holder follows the
            // kind of row.
            return getData(position).getItemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Titles get a plain holder whose itemView onBindViewHolder uses as a TextView. Goods
            // and boutique rows share GoodsItemHolder and differ only in span width.
            if (viewType == TYPE_TITLE) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_direct_title, parent, false)) {
                };
            }
            return new GoodsItemHolder(inflater.inflate(R.layout.item_goods_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BaseBean bean = getData(position);
            if (bean.getItemType() == TYPE_TITLE) {
                ((TextView) holder.itemView).setText((String) bean.getObject());
            } else {
                ((GoodsItemHolder) holder).bind((Goods) bean.getObject());
                // The position is read at click time rather than captured at bind time, so it
                // stays right after rows above it change.
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemClick(v, holder.getBindingAdapterPosition());
                    }
                });
            }
        }
    }
}
