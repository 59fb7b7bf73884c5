/*
 * Shows the cart as one flat list of rows: for each supplier with goods, a shipping row of type 1
 * whose quantity holds the supplier id, followed by its goods rows, where the last is type 2 and
 * the others are type 3. toList rebuilds that list from the server, and refresh turns the ticks
 * into group totals, free-shipping state and the bottom bar. Ticks and counts change locally
 * first, are sent to the presenter, and are redrawn at once. Settling gathers the ticked goods by
 * supplier and buys one supplier at a time through addToCart, whose answer arrives in toNeedDraw
 * and opens order confirmation.
 */
package com.telvitia.shop.module.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvitia.R;
import com.telvitia.common.bean.Cart;
import com.telvitia.common.response.CartData;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.ScanCodeAddCart;
import com.telvitia.shop.module.main.MainActivity;

import app.cart.presenter.CartDialog;
import app.cart.presenter.CartPresenter;
import app.cart.presenter.CartView;
import app.cart.presenter.item.CartAdapter;
import app.cart.presenter.item.CartAmount;
import app.cart.presenter.item.CartItem;
import app.cart.presenter.item.CartItemListener;
import app.ui.BaseLoadingFragment;
import app.util.CommonUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The cart tab of the main screen (and the body of CartActivity): the cart grouped by supplier,
 * each group under its shipping row. Of the server's answer, data holds every line by supplier and
 * cartList the lines that are ticked. Counts and ticks are sent to the server and kept here; a
 * settle with goods of several suppliers asks which supplier's goods to buy first, as orders are
 * made per supplier.
 */
public final class CartFragment extends BaseLoadingFragment implements CartView, CartItemListener, CartDialog.CartItemListener {
    public static final Companion Companion = new Companion(null);
    public CartPresenter presenter;
    private final CartAdapter adapter = new CartAdapter();
    /**
     * The adapter is given this same list in onViewCreated, so toList and the tick handlers change
     * rows in place and then only need to notify.
     */
    private final ArrayList<CartItem> items = new ArrayList<>();
    /**
     * Null until toQueryCoupon answers; while null, toNeedDraw sends no coupon.
     */
    private QueryCoupon queryCoupon;
    /**
     * Parses activity start times; a time in any other pattern throws ParseException, which
     * price() catches.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private HashMap<Integer, View> _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Views are looked up once per id and kept until _$_clearFindViewByIdCache; with no
        // fragment view yet this returns null and caches nothing.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.cartRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setItemListener(this);
        adapter.setDataList(items);
        recyclerView.setAdapter(adapter);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.cartSwipeRefreshLayout)).setOnRefreshListener(this::load);
        // With every line ticked this unticks all; otherwise it ticks all. On an empty cart
        // allSelected is true, so the tap sends an untick for the whole cart.
        _$_findCachedViewById(R.id.ivCheckAll).setOnClickListener(v -> selectAll(!allSelected(null), null));
        _$_findCachedViewById(R.id.tvPay).setOnClickListener(v -> settle());
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown again with show/hide gets no onResume, so the cart is reloaded here
            // too.
            load();
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDetachView();
        super.onDestroy();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.cartSwipeRefreshLayout)).setRefreshing(false);
    }

    private void load() {
        // The presenter is told to dismissLoading before it loads the cart.
        presenter.dismissLoading();
        presenter.loadCart();
    }

    @Override
    public void toList(QueryGoodsCart data) {
        items.clear();
        for (CartData group : data.getData()) {
            List<Cart> list = group.getList();
            // Suppliers with no lines are skipped, so no shipping row stands without goods under
            // it.
            if (list == null || list.isEmpty()) {
                continue;
            }
            CartItem ship = new CartItem(1, new CartAmount(), group.getSupplie(), false);
            items.add(ship);
            for (int i = 0; i < list.size(); i++) {
                Cart cart = list.get(i);
                // Goods rows carry their count as quantity and start ticked when the server's
                // cartList holds the same ec_goods_id.
                items.add(new CartItem(i == list.size() - 1 ? 2 : 3, cart, cart.getCountnum(), isTicked(data, cart)));
            }
        }
        // An empty cart switches the adapter to its empty mode, and refresh still redraws the bar
        // with a total of 0.
        adapter.setEmptyMode(items.isEmpty());
        refresh();
        // Only the main screen is asked to getEcGoodsCartNum; when another activity hosts this
        // fragment, that step is skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getEcGoodsCartNum();
        }
    }

    private static boolean isTicked(QueryGoodsCart data, Cart cart) {
        for (Cart ticked : data.getCartList()) {
            if (ticked.getEc_goods_id() == cart.getEc_goods_id()) {
                return true;
            }
        }
        return false;
    }

    /** Redraws the rows, the shipping state of each group and the bottom bar from the ticks. */
    private void refresh() {
        double total = 0;
        int count = 0;
        for (CartItem item : items) {
            if (item.getItemType() != 1) {
                // Goods rows only add to the settle count, as the sum of the counts of ticked
                // lines.
                count += item.getSelected() ? ((Cart) item.getObject()).getCountnum() : 0;
                continue;
            }
            // A group's shipping row is ticked when all its goods are, and tells what free
            // shipping still needs.
            double groupTotal = groupTotalOf(item);
            double threshold = CommonUtils.INSTANCE.getPostageThreshold(item.getQuantity());
            CartAmount amount = (CartAmount) item.getObject();
            // State 0 means nothing is ticked, 1 means below the threshold and 2 means reached;
            // price is what is still missing. For example, a threshold of 5000 and a ticked total
            // of 3200 give state 1 and a price of 1800, while a total of 6000 gives state 2 and a
            // price of 0.
            amount.setQuantity(groupTotal == 0 ? 0 : (groupTotal >= threshold ? 2 : 1));
            amount.setPrice(Math.max(threshold - groupTotal, 0));
            // The shipping row's tick follows its goods: it is ticked only when every line of that
            // supplier is ticked.
            item.setSelected(allSelected(item.getQuantity()));
            total += groupTotal;
        }
        ((ImageView) _$_findCachedViewById(R.id.ivCheckAll)).setImageResource(!items.isEmpty() && allSelected(null) ? R.mipmap.ic_check_selected : R.mipmap.ic_check_normal);
        ((TextView) _$_findCachedViewById(R.id.tvTotalPrice)).setText(CommonUtils.INSTANCE.formatPriceHtml(total));
        ((TextView) _$_findCachedViewById(R.id.tvPay)).setText(getString(R.string.cart_settle, count));
        adapter.notifyDataSetChanged();
    }

    private double groupTotalOf(CartItem ship) {
        double sum = 0;
        for (Cart cart : ticked(ship.getQuantity())) {
            // Only ticked lines count, each at its current price times its count.
            sum += price(cart) * cart.getCountnum();
        }
        return sum;
    }

    /** The activity price once the activity has begun, else the sales price. */
    private double price(Cart cart) {
        try {
            Date begin = cart.getAcBeginTime() == null ? null : dateFormat.parse(cart.getAcBeginTime());
            // The activity price applies when it is set and either has no start time or has
            // already started. If the time fails to parse, the sales price is used instead.
            if (cart.getAgSalePrice() != null && (begin == null || begin.getTime() <= System.currentTimeMillis())) {
                return cart.getAgSalePrice();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With neither price set, the line counts as 0.0.
        return cart.getEc_sales_price() != null ? cart.getEc_sales_price() : 0.0;
    }

    /** Whether every line of the supplier (or of the whole cart, for null) is ticked. */
    private boolean allSelected(Integer supplie) {
        for (CartItem item : items) {
            if (item.getItemType() != 1 && (supplie == null || ((Cart) item.getObject()).getSupplie() == supplie) && !item.getSelected()) {
                return false;
            }
        }
        return true;
    }

    /** The ticked lines of a supplier, or of the whole cart for null. */
    private ArrayList<Cart> ticked(Integer supplie) {
        ArrayList<Cart> list = new ArrayList<>();
        for (CartItem item : items) {
            if (item.getItemType() != 1 && item.getSelected() && (supplie == null || ((Cart) item.getObject()).getSupplie() == supplie)) {
                list.add((Cart) item.getObject());
            }
        }
        return list;
    }

    private void selectAll(boolean selected, Integer supplie) {
        // The server is told the new tick for the supplier, or for the whole cart when supplie is
        // null, before the matching rows change locally.
        presenter.allSelected(selected ? 1 : 0, supplie);
        for (CartItem item : items) {
            if (item.getItemType() != 1 && (supplie == null || ((Cart) item.getObject()).getSupplie() == supplie)) {
                item.setSelected(selected);
            }
        }
        refresh();
    }

    /** The tick of a goods row, or of a supplier's shipping row (all its goods). */
    @Override
    public void onGoodsClick(View view, int position) {
        CartItem item = items.get(position);
        if (item.getItemType() == 1) {
            // A shipping row toggles all goods of its supplier, whose id the row holds as its
            // quantity.
            selectAll(!item.getSelected(), item.getQuantity());
            return;
        }
        Cart cart = (Cart) item.getObject();
        item.setSelected(!item.getSelected());
        // A tick change sends a null count change together with the new tick, 1 or 0.
        presenter.updateCartItem(cart.getEc_goods_id(), null, cart.getLimit_amount(), item.getSelected() ? 1 : 0);
        refresh();
    }

    /** Minus (0) or plus (1), kept between the minimum order and the limit. */
    @Override
    public void onCountChanged(View view, int position, int count) {
        CartItem item = items.get(position);
        Cart cart = (Cart) item.getObject();
        // Any value other than 1 counts as minus.
        int add = count == 1 ? 1 : -1;
        int next = cart.getCountnum() + add;
        // Steps outside the bounds are ignored without a message. For example, a minimum order of
        // 0 still keeps the floor at 1, so minus on a count of 1 does nothing, and plus at the
        // limit does nothing.
        if (next < Math.max(cart.getMinimumOrder(), 1) || next > cart.getLimit_amount()) {
            return;
        }
        cart.setCountnum(next);
        // The server gets the step, +1 or -1, rather than the new count.
        presenter.updateCartItem(cart.getEc_goods_id(), add, cart.getLimit_amount(), item.getSelected() ? 1 : 0);
        refresh();
    }

    /** The delete icon of a row. */
    @Override
    public void onSelectClick(View view, int position) {
        // Deletion goes to updateQuantity with the row's goods id; its answer in toDelGoodsCart
        // reloads the whole cart, so the position passed is not used to remove the row here.
        presenter.updateQuantity(((Cart) items.get(position).getObject()).getEc_goods_id(), position);
    }

    /** The name of a row opens its goods. */
    @Override
    public void onDeleteClick(View view, int position) {
        ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", ((Cart) items.get(position).getObject()).getGoods_id()).navigation();
    }

    @Override
    public void toDelGoodsCart(int position) {
        load();
    }

    @Override
    public void toScanCodeAddCart(ScanCodeAddCart data) {
        load();
    }

    @Override
    public void toQueryCoupon(QueryCoupon data) {
        this.queryCoupon = data;
    }

    private void settle() {
        ArrayList<CartDialog.CartItem> groups = new ArrayList<>();
        for (CartItem item : items) {
            if (item.getItemType() != 1) {
                continue;
            }
            int num = 0;
            for (Cart cart : ticked(item.getQuantity())) {
                num += cart.getCountnum();
            }
            // Suppliers with nothing ticked are left out, so their number of groups decides the
            // path below.
            if (num > 0) {
                groups.add(new CartDialog.CartItem(num, groupTotalOf(item), item.getQuantity()));
            }
        }
        if (groups.isEmpty()) {
            showToast("请选择要结算的商品");
        } else if (groups.size() == 1) {
            // A single supplier is bought directly, without asking.
            onBuyClicked(null, 0, groups.get(0).getQuantity());
        } else {
            // With several suppliers, the dialog lists each group's count and total and calls
            // onBuyClicked with the one chosen.
            CartDialog.factory.newInstance(this, groups).show(getChildFragmentManager(), "cart");
        }
    }

    /** Buys one supplier's ticked goods: the draw check first, then the order. */
    @Override
    public void onBuyClicked(View view, int position, int supplie) {
        ArrayList<Cart> all = new ArrayList<>();
        for (CartItem item : items) {
            if (item.getItemType() != 1 && ((Cart) item.getObject()).getSupplie() == supplie) {
                all.add((Cart) item.getObject());
            }
        }
        showLoading();
        // Sends both the ticked lines and all lines of the supplier; the supplier comes back with
        // the answer in toNeedDraw.
        presenter.addToCart(goodsList(ticked(supplie)), goodsList(all), supplie);
    }

    /** The goods of lines in the draw check's form, as the goods detail sends it: [{ecGoodsId, goodsAmount}]. */
    private static String goodsList(List<Cart> lines) {
        JsonArray list = new JsonArray();
        for (Cart cart : lines) {
            JsonObject goods = new JsonObject();
            goods.addProperty("ecGoodsId", cart.getEc_goods_id());
            goods.addProperty("goodsAmount", cart.getCountnum());
            list.add(goods);
        }
        // For example, two of goods 15 gives [{"ecGoodsId":15,"goodsAmount":2}].
        return list.toString();
    }

    @Override
    public void toNeedDraw(IsNeedDraw data, int supplie) {
        // A coupon counts when one is held that is neither used up nor disabled.
        boolean useCoupon = queryCoupon != null && queryCoupon.getEcOrderCoupon() != null
                && queryCoupon.getEcOrderCoupon().getStatus() == 0 && queryCoupon.getEcOrderCoupon().getLoginStatus() != 1;
        // The ticked lines of the supplier are read again at this point, so ticks changed while
        // the check ran are the ones sent to confirmation.
        ARouter.getInstance().build("/order/confirm/confirmOrderActivity")
                .withSerializable("goodsList", ticked(supplie))
                .withBoolean("isUseCoupon", useCoupon)
                .withBoolean("isNeedDraw", data.isNeedDraw() == 1)
                .navigation();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final CartFragment newInstance() {
            return new CartFragment();
        }
    }
}
