/*
 * Shows one filtered, paged list of orders in a swipe-refresh RecyclerView and sends each row's
 * button presses to an OrderPresenter. The fragment reads its state argument in onCreate. It goes
 * back to page 1 and reloads on every resume or pull-to-refresh, and appends further pages when
 * the list scrolls to its end. The presenter answers through the OrderView callbacks such as
 * toList, toOrder and toCancelOrder. The nested OrderListAdapter picks each row's labels and
 * buttons from the order status and reports clicks through OrderActionListener, which the fragment
 * implements with navigation, confirm dialogs and presenter calls. The page counter, the adapter
 * data and empty mode are shared between toList and the load-more listener.
 */
package com.telvitia.shop.module.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.Order;
import com.telvitia.common.bean.OrderGoods;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.ScoreForm;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.OrderGoodsComment;
import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;
import com.google.gson.GsonBuilder;

import app.ui.BaseLoadingFragment;
import app.order.OrderPresenter;
import app.order.OrderView;
import app.order.PayTypeDialogFragment;
import app.order.goods.OrderGoodsAdapter;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;
import app.cache.UserSession;
import app.decoration.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.util.CommonUtils;
import app.wechat.WechatSdk;
import app.wechat.WxPayParams;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

public final class OrderListFragment extends BaseLoadingFragment implements OrderView {
    /**
     * Argument key for the list state. Companion.newInstance writes it and onCreate reads it back.
     */
    private static final String TAG_STATE = "state";
    public static final Companion Companion = new Companion();
    /**
     * Views looked up by id in the current fragment view. onDestroyView clears it, so a view
     * created later never gets views from the old hierarchy.
     */
    private HashMap<Integer, View> _$_findViewCache;
    private OrderListAdapter adapter;
    /**
     * Must be assigned through setPresenter before onResume runs, because onResume and the list
     * callbacks use it without a null check.
     */
    public OrderPresenter presenter;
    private RecyclerManager recyclerManager;
    /**
     * State value from the arguments, or 0 when there are none. It is passed unchanged to every
     * loadOrderList call in this fragment.
     */
    private int state;

    // Shows a non-cancelable notice dialog that closes with its button
    private final void dialogHeartBin() {
        FragmentActivity activity = getActivity();
        AlertDialog dialog = null;
        AlertDialog.Builder builder;
        // With no attached activity the builder stays null, so the dialog does too and nothing is
        // shown. The button listener then holds a null dialog, which DismissDialogClickListener
        // tolerates.
        if (activity != null) {
            builder = new AlertDialog.Builder(activity);
        } else {
            builder = null;
        }
        // The inflated layout becomes the dialog's whole content, and a TextView inside it gets
        // the listener that dismisses the dialog.
        View view = LayoutInflater.from(getContext()).inflate(2131493091, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026eart_yi_bin_layout, null)");
        // Not cancelable means back presses and outside touches do not close the dialog, which
        // leaves the button in the custom layout as the way to close it.
        if (builder != null) {
            builder.setCancelable(false);
        }
        if (builder != null) {
            dialog = builder.create();
        }
        if (dialog != null) {
            dialog.show();
        }
        // The custom view is installed after show() because the dialog sets up its own layout when
        // it is first shown, and that layout would replace a view set earlier.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(view);
            }
        }
        ((TextView) view.findViewById(2131296746)).setOnClickListener(new DismissDialogClickListener(dialog));
    }

    /**
     * Turns on the pull-to-refresh spinner and asks the presenter for the page the counter
     * currently points at. onResume and the refresh gesture reset the counter to 1 first for a
     * full reload, and onEnd turns the spinner off.
     */
    private final void request() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(true);
        }
        presenter.loadOrderList(state);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap<Integer, View> map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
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

    public final OrderPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments fall back to state 0. The adapter is created here once per fragment
        // creation, so its member-info check runs at this point.
        Bundle arguments = getArguments();
        state = arguments != null ? arguments.getInt(TAG_STATE) : 0;
        adapter = new OrderListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131493128, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so the next view creation looks them up in the new hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onEnd() {
        // Clears both the loading overlay turned on by showLoading calls and the refresh spinner
        // turned on by request().
        hideLoading();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 and reloads, so the list is fetched again whenever the
        // fragment comes back to the foreground.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout);
        if (layout != null) {
            layout.setColorSchemeResources(2131100034);
        }
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull gesture restarts at page 1, so toList replaces the data instead of
                // appending to it.
                OrderListFragment.this.getPresenter().getPage().setCurrentPage(1);
                OrderListFragment.this.request();
            }
        });
        // The list RecyclerView is driven through RecyclerManager. It receives the layout manager,
        // the adapter, the load-more listener and, in toList, the footer status.
        recyclerManager = new RecyclerManager((RecyclerView) _$_findCachedViewById(R.id.orderRecyclerView));
        recyclerManager.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) _$_findCachedViewById(R.id.orderRecyclerView))
                .addItemDecoration(new SpacingItemDecoration(0, 16, 0, 16));
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Load-more is ignored while the empty placeholder is shown or after toList has
                // set the no-more status. Otherwise the presenter loads the page that toList last
                // advanced the counter to.
                if (!OrderListFragment.this.adapter.isEmptyMode()
                        && !OrderListFragment.this.recyclerManager.isNoMoreStatus()) {
                    OrderListFragment.this.getPresenter().loadOrderList(OrderListFragment.this.state);
                }
            }
        });
        adapter.setListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onConfirmReceipt(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // The loading overlay stays on until onEnd hides it. The order id comes from the
                // row at the reported position.
                OrderListFragment.this.showLoading();
                OrderListFragment.this.getPresenter()
                        .confirmReceipt(((Order) OrderListFragment.this.adapter.getData(position)).getId());
            }

            @Override
            public void onShowHeartBinDialog() {
                // Called when a buy-again click matches the adapter's supplie or goods-code rule
                // instead of asking for a repeat purchase.
                OrderListFragment.this.dialogHeartBin();
            }

            @Override
            public void onCommentClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Order order = (Order) OrderListFragment.this.adapter.getData(position);
                Intrinsics.checkNotNull(order);
                List<OrderGoods> orderGoodsList = order.getOrderGoodsList();
                // Routing depends on how many goods the order holds. Several goods open the goods
                // review list for the order. Exactly one loads the full order so that toOrder can
                // open the submit form directly. An empty or null list does nothing.
                if (orderGoodsList != null) {
                    if (orderGoodsList.size() > 1) {
                        ARouter.getInstance().build("/score/goods/ScoreGoodsActivity").withLong("orderId", order.getId())
                                .navigation();
                    } else if (orderGoodsList.size() == 1) {
                        OrderListFragment.this.showLoading();
                        OrderListFragment.this.getPresenter().loadOrder(order.getId());
                    }
                }
            }

            @Override
            public void onPayClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                Order order = (Order) OrderListFragment.this.adapter.getData(position);
                // The pay screen receives the total as a string, plus the order number, the id and
                // the supplie value, all read from the order at the clicked position.
                ARouter.getInstance().build("/pay/payActivity").withString("amount", String.valueOf(order.getTotalPrice()))
                        .withString("orderNo", order.getOrderNo()).withLong("orderId", order.getId())
                        .withInt("supplie", order.getSupplie()).navigation();
            }

            @Override
            public void onCancelClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                final Order order = (Order) OrderListFragment.this.adapter.getData(position);
                // Orders split from a main order are cancelled together with their related orders
                String message = order.getMainOrderNo() == null ? "是否确认取消订单"
                        : "是否确定取消当前订单，其关联订单将一同取消";
                DialogHelper dialogHelper = DialogHelper.instance;
                Context context = OrderListFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Confirming this dialog opens a PayTypeDialogFragment, and the cancel request
                // goes out only after an option is picked there.
                DialogHelper.showConfirmDialog$default(dialogHelper, context, "取消订单", message, null, null,
                        new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PayTypeDialogFragment dialogFragment = PayTypeDialogFragment.Companion.create();
                        dialogFragment.setListener(new PayTypeDialogFragment.OptionListener() {
                            @Override
                            public void onSelect(int selected) {
                                // The selected option is not used. Any choice shows the loading
                                // overlay and schedules cancelOrder with the order id as a string.
                                OrderListFragment.this.showLoading();
                                View root = OrderListFragment.this.getView();
                                if (root != null) {
                                    // The request is posted on the fragment's root view to run
                                    // 1500 ms later. If the view is already gone, nothing is
                                    // posted and no cancel is sent.
                                    root.postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            OrderListFragment.this.getPresenter().cancelOrder(String.valueOf(order.getId()));
                                        }
                                    }, 1500L);
                                }
                            }
                        });
                        dialogFragment.show(OrderListFragment.this.getChildFragmentManager(), "cancel");
                    }
                }, null, null, 216, null);
            }

            @Override
            public void onBuyAgainClick(View view, int position) {
                Intrinsics.checkNotNullParameter(view, "view");
                // Buy again identifies the order by its order number, not its numeric id.
                OrderListFragment.this.showLoading();
                OrderListFragment.this.getPresenter()
                        .buyAgain(((Order) OrderListFragment.this.adapter.getData(position)).getOrderNo());
            }
        });
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intrinsics.checkNotNullParameter(v, "v");
                // A failure while reading the clicked order or navigating is printed instead of
                // crashing the list.
                try {
                    Order order = (Order) OrderListFragment.this.adapter.getData(position);
                    ARouter.getInstance().build("/order/detail/orderDetailActivity").withLong("orderId", order.getId())
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setPresenter(OrderPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    /**
     * Parses the response's resultData JSON into WxPayParams with a default Gson instance, then
     * starts a WeChat payment with those parameters through WechatSdk on the fragment's context.
     */
    public void toAddOrderPay(AddOrderPay response) {
        Intrinsics.checkNotNullParameter(response, "response");
        WxPayParams wxPayJson = new GsonBuilder().create().fromJson(response.getResultData(), WxPayParams.class);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        WechatSdk wechatSdk = new WechatSdk(context);
        Intrinsics.checkNotNullExpressionValue(wxPayJson, "wxPayJson");
        wechatSdk.payWithOrder(wxPayJson);
    }

    @Override
    public void toAgainBuy() {
        // Navigates to the main activity with an index extra of 2.
        ARouter.getInstance().build("/main/mainActivity").withInt("index", 2).navigation();
    }

    @Override
    public void toCancelOrder() {
        // Reloads from page 1 with the spinner on, the same steps onResume takes through
        // request().
        presenter.getPage().setCurrentPage(1);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(true);
        }
        presenter.loadOrderList(state);
    }

    @Override
    public void toConfirmOrder() {
        // Same reload as toCancelOrder: page 1, spinner on, and the list fetched for this
        // fragment's state.
        presenter.getPage().setCurrentPage(1);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.orderSwipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(true);
        }
        presenter.loadOrderList(state);
    }

    @Override
    public void toList(List<Order> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The first page replaces the adapter data and later pages are appended. That is why every
        // full reload resets the counter to 1 first.
        if (presenter.getPage().isFirstPage()) {
            adapter.setDataList(response);
        } else {
            adapter.getDataList().addAll(response);
        }
        LoadStatusAdapter.Status status;
        // With no orders at all, the adapter switches to empty mode and the footer is hidden.
        // Otherwise the footer shows no-more on the last page and a loading row before it.
        if (adapter.getDataList().size() == 0) {
            adapter.setEmptyMode(true);
            status = LoadStatusAdapter.Status.STATUS_LOAD_HIDE;
        } else {
            adapter.setEmptyMode(false);
            if (presenter.getPage().isLastPage()) {
                status = LoadStatusAdapter.Status.STATUS_NO_MORE;
            } else {
                status = LoadStatusAdapter.Status.STATUS_LOADING;
            }
        }
        recyclerManager.setStatus(status);
        // The counter advances after every response, even an empty one, so the next loadOrderList
        // asks for the following page. Example: onResume sets page 1; the response arrives, is set
        // as the data, and the page becomes 2. A load-more call then fetches page 2 and appends
        // it.
        Page page = presenter.getPage();
        page.setCurrentPage(page.getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toOrder(OrderInfo tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        try {
            // Only the first entry of getOrderGoodsCommentNoList is used, and an empty list does
            // nothing. An exception from a missing order or goods list is printed, not thrown.
            if (!tResponse.getOrderGoodsCommentNoList().isEmpty()) {
                OrderGoodsComment comment = (OrderGoodsComment) tResponse.getOrderGoodsCommentNoList().get(0);
                String goodsImgUrl = comment.getGoodsImgUrl();
                String goodsName = comment.getGoodsName();
                String goodsSpec = comment.getGoodsSpec();
                long ecGoodsId = comment.getEcGoodsId();
                long goodsId = comment.getGoodsId();
                List<OrderGoods> orderGoodsList = tResponse.getOrders().getOrderGoodsList();
                Intrinsics.checkNotNull(orderGoodsList);
                // The form takes its order goods id from the order's first goods, while the order
                // id and comment id come from the comment entry.
                long orderGoodsId = orderGoodsList.get(0).getId();
                long orderId = comment.getOrderId();
                long commentId = comment.getId();
                ScoreForm form = new ScoreForm(goodsImgUrl, goodsName, goodsSpec, ecGoodsId, goodsId, orderGoodsId, orderId, commentId);
                ARouter.getInstance().build("/score/submit/scoreSubmitActivity").withParcelable("scoreForm", form).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter for order rows, or for a single placeholder row while empty mode is on. It sets each
     * row's status label and buttons and reports button presses to listener.
     */
    public static final class OrderListAdapter extends BaseListAdapter<Order> {
        public OrderActionListener listener;

        /**
         * Member info is read from UserSession when the adapter is built, and the initializer
         * below throws if none is cached. So the adapter cannot be created before member info
         * exists.
         */
        public GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();

        {
            Intrinsics.checkNotNull(memberInfo);
        }

        // Footer buttons for signed and completed orders: review and buy again
        @SuppressLint("ResourceAsColor")
        public final void bindFooterButtons(final Order order, final BaseViewHolder<Order> holder) {
            // An isComment value of 1 hides the review button. Any other value, or a null order,
            // keeps it visible.
            boolean hasComment = false;
            if (order != null && order.isComment() == 1) {
                hasComment = true;
            }
            View view = holder._$_findCachedViewById(R.id.tvLeft);
            Intrinsics.checkNotNullExpressionValue(view, "holder.tvLeft");
            ((TextView) view).setText("发表评价");
            if (hasComment) {
                View view2 = holder._$_findCachedViewById(R.id.tvLeft);
                Intrinsics.checkNotNullExpressionValue(view2, "holder.tvLeft");
                view2.setVisibility(View.GONE);
            } else {
                View view2 = holder._$_findCachedViewById(R.id.tvLeft);
                Intrinsics.checkNotNullExpressionValue(view2, "holder.tvLeft");
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = holder._$_findCachedViewById(R.id.tvLeft);
            ((TextView) view3).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OrderActionListener orderActionListener = getListener();
                    if (orderActionListener != null) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // The click reports the holder's adapter position as read at tap time, so
                        // the index stays right even if rows have shifted since binding.
                        orderActionListener.onCommentClick(it, holder.getBindingAdapterPosition());
                    }
                }
            });
            View rightView = holder._$_findCachedViewById(R.id.tvRight);
            Intrinsics.checkNotNullExpressionValue(rightView, "holder.tvRight");
            rightView.setVisibility(View.VISIBLE);
            View rightView2 = holder._$_findCachedViewById(R.id.tvRight);
            Intrinsics.checkNotNullExpressionValue(rightView2, "holder.tvRight");
            ((TextView) rightView2).setText("再次购买");

            View holderView = holder._$_findCachedViewById(R.id.tvRight);
            ((TextView) holderView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    OrderActionListener listener1;
                    // A supplie value of 13 always leads to the notice dialog, whenever a listener
                    // is set, without looking at the goods.
                    if (order != null && order.getSupplie() == 13) {
                        listener1 = getListener();
                        if (listener1 == null) {
                            return;
                        }
                    } else {
                        // Otherwise the first goods' getGoodsJanCode value goes through three
                        // StringsKt.equals checks. If any returns true the notice dialog shows; if none does,
                        // buy-again proceeds. A null order or goods list passes null.
                        String produtCode = null;
                        List<OrderGoods> goodsList;
                        if (order != null && (goodsList = order.getOrderGoodsList()) != null) {
                            OrderGoods goods = goodsList.get(0);
                            if (goods != null) {
                                produtCode = goods.getGoodsJanCode();
                            }
                        }
                        if (!StringsKt.equals(produtCode, "4987386091210", false)
                                && !StringsKt.equals(produtCode, "4902705005624", false)
                                && !StringsKt.equals(produtCode, "4902705122833", false)) {
                            OrderActionListener listener = getListener();
                            if (listener != null) {
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                listener.onBuyAgainClick(it, holder.getBindingAdapterPosition());
                            }
                            return;
                        }
                        listener1 = getListener();
                        if (listener1 == null) {
                            return;
                        }
                    }
                    listener1.onShowHeartBinDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Empty mode reports exactly one row, so the placeholder holder gets created and
            // bound.
            int itemCount = isEmptyMode() ? 1 : super.getItemCount();
            return itemCount;
        }

        @Override
        public BaseViewHolder<Order> onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Empty mode hands out the base class's empty holder, so binding in this mode must
            // touch only the placeholder views.
            if (isEmptyMode()) {
                return createEmptyHolder(parent, viewType);
            }
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(2131493232, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026em_layout, parent, false)");
            BaseViewHolder<Order> holder = new BaseViewHolder<>(itemView);
            RecyclerView submitListView = (RecyclerView) holder._$_findCachedViewById(R.id.goodsRecyclerView);
            Intrinsics.checkNotNullExpressionValue(submitListView, "holder.goodsRecyclerView");
            View itemView2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
            Context context = itemView2.getContext();
            // The nested goods list is set up once per holder. Nested scrolling is turned off so
            // it moves with the outer list. The spacing decoration is added here because adding it
            // on each bind would stack decorations on recycled holders.
            submitListView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView goodsRecyclerView2 = (RecyclerView) holder._$_findCachedViewById(R.id.goodsRecyclerView);
            Intrinsics.checkNotNullExpressionValue(goodsRecyclerView2, "holder.goodsRecyclerView");
            goodsRecyclerView2.setNestedScrollingEnabled(false);
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(1);
            ((RecyclerView) holder._$_findCachedViewById(R.id.goodsRecyclerView)).addItemDecoration(itemDecoration);
            return holder;
        }

        @Override
        @SuppressLint({"ResourceAsColor"})
        public void onBindViewHolder(final BaseViewHolder<Order> holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The base bind runs first, and this method then overwrites the row's views.
            super.onBindViewHolder(holder, position);
            // Placeholder row: sets the empty image and the no-orders message.
            if (isEmptyMode()) {
                View holderView = holder._$_findCachedViewById(R.id.ivEmpty);
                ((ImageView) holderView).setImageResource(2131624154);
                TextView tvEmpty = (TextView) holder._$_findCachedViewById(R.id.tvEmpty);
                Intrinsics.checkNotNullExpressionValue(tvEmpty, "holder.tvEmpty");

                tvEmpty.setText("还没有订单，快看忙里偷闲下一单");
            } else {
                final Order order = getData(position);
                Log.i("订单order：", order.toString());
                // The shop name appears only when the member's physical store status is 2 and the
                // member's ecMember sdMemberId equals the order's memberId. Both member parts are
                // asserted non-null, so a missing one throws here.
                SdMember sdMember = memberInfo.getSdMember();
                Intrinsics.checkNotNull(sdMember);
                if (sdMember.getPhysicalStoreStatus() == 2) {
                    EcMember ecMember = memberInfo.getEcMember();
                    Intrinsics.checkNotNull(ecMember);
                    if (ecMember.getSdMemberId() == order.getMemberId()) {
                        TextView tvShopName = (TextView) holder._$_findCachedViewById(R.id.tvShopName);
                        Intrinsics.checkNotNullExpressionValue(tvShopName, "holder.tvShopName");
                        tvShopName.setVisibility(View.VISIBLE);
                        TextView tvShopName2 = (TextView) holder._$_findCachedViewById(R.id.tvShopName);
                        Intrinsics.checkNotNullExpressionValue(tvShopName2, "holder.tvShopName");
                        SdMember sdMember2 = memberInfo.getSdMember();
                        Intrinsics.checkNotNull(sdMember2);
                        tvShopName2.setText(sdMember2.getShopName());
                    } else {
                        TextView tvShopName3 = (TextView) holder._$_findCachedViewById(R.id.tvShopName);
                        Intrinsics.checkNotNullExpressionValue(tvShopName3, "holder.tvShopName");
                        tvShopName3.setVisibility(View.GONE);
                    }
                } else {
                    TextView tvShopName4 = (TextView) holder._$_findCachedViewById(R.id.tvShopName);
                    Intrinsics.checkNotNullExpressionValue(tvShopName4, "holder.tvShopName");
                    tvShopName4.setVisibility(View.GONE);
                }
                TextView tvNo = (TextView) holder._$_findCachedViewById(R.id.tvNo);
                Intrinsics.checkNotNullExpressionValue(tvNo, "holder.tvNo");
                tvNo.setText(MessageFormat.format("订单号：{0}", order.getOrderNo()));
                String str2 = "holder.tvState";
                TextView tvState = (TextView) holder._$_findCachedViewById(R.id.tvState);
                Intrinsics.checkNotNullExpressionValue(tvState, "holder.tvState");
                CommonUtils instance = CommonUtils.instance;
                // Each branch of the switch below sets its own label, so it always overwrites this
                // generic status text.
                tvState.setText(instance.getPayStatusText(order.getOrderStatus()));
                TextView tvTime = (TextView) holder._$_findCachedViewById(R.id.tvTime);
                Intrinsics.checkNotNullExpressionValue(tvTime, "holder.tvTime");
                tvTime.setText(MessageFormat.format("创建时间:{0}", order.getAddTime()));
                TextView tvTotal = (TextView) holder._$_findCachedViewById(R.id.tvTotal);
                Intrinsics.checkNotNullExpressionValue(tvTotal, "holder.tvTotal");
                // The total is rendered as HTML: a small ¥ sign followed by the formatDecimal2
                // price in a larger font, both in one fixed color.
                tvTotal.setText(Html.fromHtml("合计：<font color='#FF6B67'><small>¥</small><big>" + instance.formatDecimal2(order.getTotalPrice()) + "</big></font>"));
                // An empty name from getCountryName hides the direct-mail label. Otherwise the
                // label shows the name followed by 直邮.
                String supplieStr = instance.getCountryName(order.getSupplie());
                if (!TextUtils.isEmpty(supplieStr)) {
                    TextView supplie = (TextView) holder._$_findCachedViewById(R.id.tvSupplie);
                    Intrinsics.checkNotNullExpressionValue(supplie, "holder.tvSupplie");
                    supplie.setText(supplieStr + "直邮");
                    TextView supplie2 = (TextView) holder._$_findCachedViewById(R.id.tvSupplie);
                    Intrinsics.checkNotNullExpressionValue(supplie2, "holder.tvSupplie");
                    supplie2.setVisibility(View.VISIBLE);
                } else {
                    TextView supplie3 = (TextView) holder._$_findCachedViewById(R.id.tvSupplie);
                    Intrinsics.checkNotNullExpressionValue(supplie3, "holder.tvSupplie");
                    supplie3.setVisibility(View.GONE);
                }
                // A new goods adapter is created on every bind and attached to the holder's nested
                // list. Tapping a goods row opens this order's detail screen.
                OrderGoodsAdapter OrderGoodsAdapter = new OrderGoodsAdapter();
                OrderGoodsAdapter.setDataList(order.getOrderGoodsList());
                RecyclerView goodsRecyclerView = (RecyclerView) holder._$_findCachedViewById(R.id.goodsRecyclerView);
                Intrinsics.checkNotNullExpressionValue(goodsRecyclerView, "holder.goodsRecyclerView");
                goodsRecyclerView.setAdapter(OrderGoodsAdapter);
                OrderGoodsAdapter.setItemClickListener(new OrderDetailClickListener(order));
                TextView tvRec = (TextView) holder._$_findCachedViewById(R.id.tvRec);
                Intrinsics.checkNotNullExpressionValue(tvRec, "holder.tvRec");
                // Recycled holders keep the state of their last order. So before the switch, the
                // two extra buttons are hidden and both footer listeners are cleared. Each branch
                // then sets the visibility itself and attaches only the listeners its status
                // needs.
                tvRec.setVisibility(View.GONE);
                TextView tvCancel = (TextView) holder._$_findCachedViewById(R.id.tvCancel);
                Intrinsics.checkNotNullExpressionValue(tvCancel, "holder.tvCancel");
                tvCancel.setVisibility(View.GONE);
                TextView tvLeft = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                String str3 = "holder.tvLeft";
                tvLeft.setOnClickListener((View.OnClickListener) null);
                TextView tvRight = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                tvRight.setOnClickListener((View.OnClickListener) null);


                // Statuses 1 to 4 and 6 finish inside the switch. Statuses 5 and 7 continue to the
                // shared footer. Any other value is shown as cancelled with a buy-again button.
                switch (order.getOrderStatus()) {
                    // Awaiting payment: the left button pays and the right button cancels.
                    case 1: {
                        TextView tvState2 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState2, str2);
                        tvState2.setText("待支付");
                        TextView tvLeft2 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft2, str3);
                        tvLeft2.setVisibility(View.VISIBLE);
                        TextView tvRight2 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(tvRight2, "holder.tvRight");
                        tvRight2.setVisibility(View.VISIBLE);
                        TextView tvLeft3 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft3, str3);
                        tvLeft3.setText("付款");
                        TextView tvRight3 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(tvRight3, "holder.tvRight");
                        tvRight3.setText("取消订单");
                        // A non-null limitAddressId above 0 shows the tvWaring notice, while null
                        // counts as 0. Example: 57 shows the notice, and 0 or null hides it.
                        Long limitAddressId = order.getLimitAddressId();
                        long id = limitAddressId != null ? limitAddressId.longValue() : 0;
                        TextView telNumTextView = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView, "holder.tvWaring");
                        if (id > 0) {
                            telNumTextView.setVisibility(TextView.VISIBLE);
                        } else {
                            telNumTextView.setVisibility(TextView.GONE);
                        }

                        View leftView = holder._$_findCachedViewById(R.id.tvLeft);
                        ((TextView) leftView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                OrderActionListener orderActionListener = getListener();
                                if (orderActionListener != null) {
                                    Intrinsics.checkNotNullExpressionValue(it, "it");
                                    orderActionListener.onPayClick(it, holder.getBindingAdapterPosition());
                                }
                            }
                        });
                        View rightView = holder._$_findCachedViewById(R.id.tvRight);
                        ((TextView) rightView).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                OrderActionListener orderActionListener = getListener();
                                if (orderActionListener != null) {
                                    Intrinsics.checkNotNullExpressionValue(it, "it");
                                    orderActionListener.onCancelClick(it, holder.getBindingAdapterPosition());
                                }
                            }

                        });
                        return;
                    }
                    // Paid: only the right cancel button is visible. The left text is set, but
                    // that button stays hidden and has no listener.
                    case 2: {
                        TextView tvState3 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState3, str2);
                        tvState3.setText("已付款");
                        TextView tvLeft4 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft4, str3);
                        tvLeft4.setVisibility(View.GONE);
                        TextView tvRight4 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(tvRight4, "holder.tvRight");
                        tvRight4.setVisibility(View.VISIBLE);
                        Long limitAddressId2 = order.getLimitAddressId();
                        long id2 = limitAddressId2 != null ? limitAddressId2.longValue() : 0;
                        TextView telNumTextView2 = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView2, "holder.tvWaring");
                        if (id2 > 0) {
                            telNumTextView2.setVisibility(TextView.VISIBLE);
                        } else {
                            telNumTextView2.setVisibility(TextView.GONE);
                        }
                        TextView tvLeft5 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft5, str3);
                        tvLeft5.setText("付款");
                        TextView tvRight5 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(tvRight5, "holder.tvRight");
                        tvRight5.setText("取消订单");
                        View rightView2 = holder._$_findCachedViewById(R.id.tvRight);
                        ((TextView) rightView2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                OrderActionListener orderActionListener = getListener();
                                if (orderActionListener != null) {
                                    Intrinsics.checkNotNullExpressionValue(it, "it");
                                    orderActionListener.onCancelClick(it, holder.getBindingAdapterPosition());
                                }
                            }
                        });
                        return;
                    }
                    // Awaiting shipment: both buttons are hidden and get no listeners, so the
                    // texts set below never appear.
                    case 3: {
                        TextView tvState4 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState4, str2);
                        tvState4.setText("待发货");
                        TextView tvLeft6 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft6, str3);
                        tvLeft6.setVisibility(View.GONE);
                        TextView rightV = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(rightV, "holder.tvRight");
                        rightV.setVisibility(View.GONE);
                        TextView telNumTextView2 = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView2, "holder.tvWaring");
                        telNumTextView2.setVisibility(TextView.GONE);
                        TextView tvLeft7 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft7, str3);
                        tvLeft7.setText("付款");
                        TextView rightV1 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(rightV1, "holder.tvRight");
                        rightV1.setText("取消订单");
                        return;
                    }
                    // Shipped: receipt can be confirmed only when isEntity is not 1. When it is 1,
                    // the right button is hidden.
                    case 4: {
                        TextView tvState5 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState5, str2);
                        tvState5.setText("已发货");
                        TextView tvLeft8 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft8, str3);
                        tvLeft8.setVisibility(View.GONE);
                        TextView telNumTextView2 = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView2, "holder.tvWaring");
                        telNumTextView2.setVisibility(TextView.GONE);
                        if (order.isEntity() == 1) {
                            TextView rightV = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                            Intrinsics.checkNotNullExpressionValue(rightV, "holder.tvRight");
                            rightV.setVisibility(View.GONE);
                        } else {
                            TextView rightV = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                            Intrinsics.checkNotNullExpressionValue(rightV, "holder.tvRight");
                            rightV.setVisibility(View.VISIBLE);
                            TextView rightV1 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                            Intrinsics.checkNotNullExpressionValue(rightV1, "holder.tvRight");
                            rightV1.setText("确认收货");
                            View rightV2 = holder._$_findCachedViewById(R.id.tvRight);
                            ((TextView) rightV2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(final View it) {
                                    // A confirm dialog comes first. onConfirmReceipt is called
                                    // only from its confirm callback, with the position read when
                                    // the user confirms.
                                    DialogHelper dialogHelper = DialogHelper.instance;
                                    View itemView = holder.itemView;
                                    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                                    Context context = itemView.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");

                                    DialogHelper.showConfirmDialog$default(dialogHelper, context, "提示", "请收到货后，再确认收货！", null, null, new DialogHelper.ConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            OrderActionListener orderActionListener = OrderListAdapter.this.getListener();
                                            if (orderActionListener != null) {
                                                View view = it;
                                                Intrinsics.checkNotNullExpressionValue(view, "it");
                                                orderActionListener.onConfirmReceipt(view, holder.getBindingAdapterPosition());
                                            }
                                        }
                                    }, null, null, 216, null);
                                }
                            });
                            return;
                        }
                        return;
                    }
                    // Signed and completed leave the switch. Code after the switch then hides the
                    // notice and bindFooterButtons adds the review and buy-again buttons.
                    case 5:
                        TextView tvState6 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState6, str2);
                        tvState6.setText("已签收");
                        break;
                    // After-sales: no buttons and no notice.
                    case 6: {
                        TextView tvState7 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState7, str2);
                        tvState7.setText("售后中");
                        TextView tvLeft9 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft9, str3);
                        tvLeft9.setVisibility(View.GONE);
                        TextView rightV = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(rightV, "holder.tvRight");
                        rightV.setVisibility(TextView.GONE);
                        TextView telNumTextView2_ = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView2_, "holder.tvWaring");
                        telNumTextView2_.setVisibility(TextView.GONE);
                        return;
                    }
                    case 7:
                        TextView tvState8 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState8, str2);
                        tvState8.setText("已完成");
                        break;
                    // Any other status, including 0, is labelled cancelled and offers buy again.
                    default: {
                        TextView tvState9 = (TextView) holder._$_findCachedViewById(R.id.tvState);
                        Intrinsics.checkNotNullExpressionValue(tvState9, str2);
                        tvState9.setText("已取消");
                        TextView tvLeft10 = (TextView) holder._$_findCachedViewById(R.id.tvLeft);
                        Intrinsics.checkNotNullExpressionValue(tvLeft10, str3);
                        tvLeft10.setVisibility(View.GONE);
                        TextView rightV01 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(rightV01, "holder.tvRight");
                        rightV01.setVisibility(View.VISIBLE);
                        TextView telNumTextView2 = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                        Intrinsics.checkNotNullExpressionValue(telNumTextView2, "holder.tvWaring");
                        telNumTextView2.setVisibility(TextView.GONE);
                        TextView rightV2 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                        Intrinsics.checkNotNullExpressionValue(rightV2, "holder.tvRight");
                        rightV2.setText("再次购买");

                        View holderView1 = holder._$_findCachedViewById(R.id.tvRight);
                        ((TextView) holderView1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                OrderActionListener listener1;
                                // Same routing as the buy-again button in bindFooterButtons.
                                // supplie 13, or one of the three fixed codes on the first goods,
                                // shows the notice dialog, and anything else requests buy again.
                                if (order != null && order.getSupplie() == 13) {
                                    listener1 = getListener();
                                    if (listener1 == null) {
                                        return;
                                    }
                                } else {
                                    String produtCode = null;
                                    List<OrderGoods> goodsList = order.getOrderGoodsList();
                                    if (goodsList != null) {
                                        OrderGoods goods = goodsList.get(0);
                                        if (goods != null) {
                                            produtCode = goods.getGoodsJanCode();
                                        }
                                    }
                                    if (!StringsKt.equals(produtCode, "4987386091210", false)
                                            && !StringsKt.equals(produtCode, "4902705005624", false)
                                            && !StringsKt.equals(produtCode, "4902705122833", false)) {
                                        OrderActionListener listener = getListener();
                                        if (listener != null) {
                                            Intrinsics.checkNotNullExpressionValue(it, "it");
                                            listener.onBuyAgainClick(it, holder.getBindingAdapterPosition());
                                        }
                                        return;
                                    }
                                    listener1 = getListener();
                                    if (listener1 == null) {
                                        return;
                                    }
                                }
                                listener1.onShowHeartBinDialog();
                            }
                        });
                        return;
                    }
                }
                // Reached only for statuses 5 and 7.
                TextView tvWaring = (TextView) holder._$_findCachedViewById(R.id.tvWaring);
                Intrinsics.checkNotNullExpressionValue(tvWaring, "holder.tvWaring");
                tvWaring.setVisibility(TextView.GONE);
                bindFooterButtons(order, holder);
            }
        }

        /**
         * The fragment sets this in onViewCreated. Each click handler reads it at click time and
         * does nothing while it is null.
         */
        public final void setListener(OrderActionListener orderActionListener) {
            this.listener = orderActionListener;
        }

        public final OrderActionListener getListener() {
            return this.listener;
        }

        /**
         * Row actions are reported by adapter position, and the fragment turns the position back
         * into an Order with getData.
         */
        public interface OrderActionListener {
            void onConfirmReceipt(View view, int i);

            void onShowHeartBinDialog();

            void onCommentClick(View view, int i);

            void onPayClick(View view, int i);

            void onCancelClick(View view, int i);

            void onBuyAgainClick(View view, int i);
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Stores state under TAG_STATE so onCreate can read it back, including after the system
         * recreates the fragment from its arguments.
         */
        public final OrderListFragment newInstance(int state) {
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(TAG_STATE, state);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
