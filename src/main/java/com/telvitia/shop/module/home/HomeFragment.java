package com.telvitia.shop.module.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.BannerImage;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.EcOrderCoupon;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.bean.HolderBean;
import com.telvitia.common.bean.Notice;
import com.telvitia.common.bean.SdActivity;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.EcMemberNoticeList;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.HomePageGoods;
import com.telvitia.common.response.HomeSecKillData;
import com.telvitia.common.response.HomeSecKillGoods;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.QueryGoodsList;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.BaseBean;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.ui.BaseLoadingFragment;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.BannerImageAdapter;
import app.picker.ItemClickListener;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.decoration.GridSpacingDecoration;
import app.decoration.GridEdgeDecoration;
import app.decoration.SpacingItemDecoration;
import app.cache.UserSession;
import app.goods.activity.adapter.GoodsListAdapter;
import app.home.HomePresenter;
import app.home.HomeView;
import app.goods2.CategoryAdapter;
import app.goods2.GoodsAdapter;
import app.goods2.GoodsCardAdapter;
import app.goods2.SecKillAdapter;
import app.goods2.SecKillListAdapter;
import app.goods2.GoodsSectionAdapter;
import app.dialog.confirm.ConfirmDialog;
import app.wechat.WechatSdk;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref.LongRef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the HomeView that HomePresenter reports to. The loads this class starts all begin from
 * onResume or from listeners set in onViewCreated, so the header views are in place when the
 * callbacks fill them.
 */
public final class HomeFragment extends BaseLoadingFragment implements HomeView {
    /**
     * Milliseconds from the server's current time to the coupon's invalid time. It is set only in
     * the short-coupon branch of updateCoupon, where it seeds couponMillisUntilFinished.
     */
    private long couponDiff;
    /**
     * Remaining coupon time in milliseconds. updateCouponTime shows it and subtracts 1000 on each
     * tick, and it stops touching the views once the value is zero or below.
     */
    private long couponMillisUntilFinished;
    /**
     * Cancelled and cleared in both onPause and onDestroy. The null checks there let those methods
     * run whether or not a timer was ever set.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer countDownTimerCoupon;
    /**
     * Timers for the coupon plus running-sale countdown, the featured sale and the upcoming sales.
     * Each is created in onResume and cancelled and nulled in onPause, because a cancelled
     * java.util.Timer cannot accept new tasks.
     */
    private Timer timer;
    private Timer timer0;
    private Timer timer2;
    private EcMemberNoticeList ecMemberNoticeList;
    /**
     * Stored by toMemberInfo before the follow-up loads start, so updateCoupon, toActivity and
     * toHomePageGoods can read member ids and flags from it. It stays null until the first
     * response arrives.
     */
    private GetMemberInfo memberInfo;
    private HomePageGoods homePageGoods;
    /**
     * Public and set from outside through setPresenter. onResume, onDestroy and onFailure
     * dereference it without a null check, so it must be set before the fragment resumes.
     */
    public HomePresenter presenter;
    /**
     * Wraps homeRecyclerView together with the load-status footer. The span lookup and the
     * load-more listener both query it.
     */
    private RecyclerManager recyclerManager;
    /**
     * Header layout inflated in onViewCreated without a parent and handed to GoodsAdapter for row
     * 0. Its children are therefore looked up on it directly, not through _$_findCachedViewById,
     * which searches the fragment root.
     */
    private View layoutView;
    private LinearLayout layoutActivityTitle;
    private View layoutActivity;
    private ImageView ivActivityShare;
    private ImageView ivActivitySub;
    private View layoutCouponCountdown;
    private ImageView ivCouponLeft;
    private ImageView ivCouponRight;
    private TextView tvCouponDay;
    private TextView tvCouponHH;
    private TextView tvCouponMM;
    private TextView tvCouponSS;
    private ImageView ivPopularA;
    private ImageView ivPopularB;
    private ImageView ivNewsA;
    private ImageView ivNewsB;
    /**
     * Main list adapter. Row 0 holds the header placeholder BaseBean(0), and each recommended
     * goods item follows it as a BaseBean(goods, 1).
     */
    private GoodsAdapter homeAdapter;
    /**
     * Flash-sale adapters. homeDiscountAdapter0 takes the first running sale, homeDiscountAdapter
     * takes the other running ones, and homeDiscountAdapter2 takes those not yet started. The
     * matching timer walks each adapter's data every second.
     */
    private GoodsSectionAdapter homeDiscountAdapter;
    private SecKillAdapter homeDiscountAdapter0;
    private SecKillListAdapter homeDiscountAdapter2;
    private BannerImageAdapter imageAdapter;
    /**
     * Created along with the fragment, so setHotList can attach it once while toHomePageGoods
     * refills it on every refresh.
     */
    private final HotGoodsAdapter hotAdapter = new HotGoodsAdapter();
    private RecyclerView classifyRecyclerView;
    public static final String TAG = "home";
    private List<Catalog> catalogList;
    private QueryCoupon queryCoupon;
    /**
     * Banner image URLs. toNotice rebuilds this list in the same order as bannerList, so one click
     * position indexes both.
     */
    private final ArrayList<String> images = new ArrayList<>();
    public static final Companion Companion = new Companion(null);
    private CategoryAdapter classifyAdapter;
    private ConfirmDialog noticeDialog;

    private RecyclerView discountRecyclerView0;
    private RecyclerView discountRecyclerView;
    private RecyclerView discountRecyclerView2;
    private HomeSecKillGoods homeSecKillGoods;

    /**
     * Kept so the countdown runnables can map adapter positions to on-screen item views with
     * findViewByPosition.
     */
    private GridLayoutManager discountLayoutManager0;
    private GridLayoutManager discountLayoutManager;
    private GridLayoutManager discountLayoutManager2;
    /**
     * Two-column grid of the main list. The scroll listener also reads it to set first and to pick
     * the background colour.
     */
    private GridLayoutManager layoutManager;

    /**
     * Lazily created cache from view id to the view found under the fragment root. It is emptied
     * in onDestroyView.
     */
    private HashMap _$_findViewCache;

    /**
     * Banner entries in display order. Only toNotice builds it, and the banner click handler
     * indexes it by position.
     */
    private ArrayList<BannerImage> bannerList;

    /**
     * True while the first visible row of the main list is the header at position 0. It starts
     * true so the countdowns tick before any scroll, and all three timer tasks skip their work
     * while it is false.
     */
    private boolean first = true;

    private GoodsListAdapter vipAdapter;

    /**
     * One shared click handler for the two popular and the two new-goods images.
     */
    private View.OnClickListener listener = GoodsTypeClickListener.instance;

    /**
     * Running copy of every recommended goods item received. It is cleared when the presenter
     * reports the first page.
     */
    private ArrayList<Goods> goodsList = new ArrayList<>();

    /**
     * Shared parser for all server timestamps in the yyyy-MM-dd HH:mm:ss pattern. It reads them in
     * the device's default time zone, and the countdowns compare the results with
     * System.currentTimeMillis.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the map but keeps the instance for the next view. It is called from
        // onDestroyView because cached views belong to the tree being destroyed, and a recreated
        // view would otherwise get stale ones.
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // A cached null counts as a miss, so an id absent from the layout is searched for again on
        // every call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView returns, or after the view is destroyed, there is no root; null
            // is returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against container without attaching; the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter, then cancels and clears both CountDownTimer fields. The three
        // java.util timers are handled in onPause, which always runs before onDestroy.
        HomePresenter homePresenter = this.presenter;
        homePresenter.onDetachView();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.countDownTimer = null;
        CountDownTimer countDownTimerCoupon = this.countDownTimerCoupon;
        if (countDownTimerCoupon != null) {
            countDownTimerCoupon.cancel();
        }

        this.countDownTimerCoupon = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the view tree is gone, so a recreated view is looked up afresh.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onEnd() {
        // Hides the loading indicator and stops the pull-to-refresh spinner. It is the counterpart
        // of showLoading in the coupon use button and of the swipe gesture.
        super.onEnd();
        this.hideLoading();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int code, String msg) {
        // A null message is treated as empty. A message containing the token text checked here
        // logs the user out: the presenter is detached, the session's login state is cleared and
        // the main activity opens with exit set to 2. Any other failure is only shown as a toast,
        // and code is ignored.
        if ((msg != null ? msg : "").contains("token失效")) {
            HomePresenter homePresenter = this.presenter;
            homePresenter.onDetachView();
            UserSession userSession = UserSession.Companion.getInstance();
            userSession.clearLoginState();
            ARouter.getInstance().build("/main/mainActivity").withInt("exit", 2).navigation();
        } else {
            this.showToast(msg);
        }
    }

    @Override
    public void onPause() {
        // Stops every countdown when the fragment leaves the foreground. The fields are nulled so
        // that onResume can start fresh timers, since a cancelled java.util.Timer refuses new
        // tasks.
        super.onPause();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.countDownTimer = null;
        CountDownTimer countDownTimerCoupon = this.countDownTimerCoupon;
        if (countDownTimerCoupon != null) {
            countDownTimerCoupon.cancel();
        }

        this.countDownTimerCoupon = null;

        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        this.timer = null;

        Timer timer0 = this.timer0;
        if (timer0 != null) {
            timer0.cancel();
        }

        this.timer0 = null;

        Timer timer2 = this.timer2;
        if (timer2 != null) {
            timer2.cancel();
        }

        this.timer2 = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the three one-second timers and reloads member info. Through toMemberInfo this
        // reloads every header section, so each return to the fragment refreshes the page.
        this.startTime();
        this.startTime2();
        this.startTime0();
        HomePresenter homePresenter = this.presenter;
        homePresenter.loadMemberInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((FrameLayout) this._$_findCachedViewById(R.id.layoutMessage)).setOnClickListener(MessageClickListener.instance);

        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setColorSchemeColors(Color.parseColor("#cb4544"));
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull re-runs the same chain as onResume, first member info and then all header
                // loads; onEnd stops the spinner.
                HomeFragment.this.getPresenter().loadMemberInfo();
            }
        });
        // The header is built once, with no parent, and passed to GoodsAdapter for row 0. Every
        // header field below is resolved from it.
        View itemLayout = LayoutInflater.from(this.requireContext()).inflate(R.layout.home_item_layout, null);
        this.layoutView = itemLayout;

        View layoutView = this.layoutView;
        // Header child views are resolved once here. setBanner, setActivity and the presenter
        // callbacks use these fields, so none of them may run before this point.
        this.layoutActivityTitle = (LinearLayout) layoutView.findViewById(R.id.layoutActivityTitle);
        this.layoutActivity = layoutView.findViewById(R.id.layoutActivity);
        this.ivActivityShare = (ImageView) layoutView.findViewById(R.id.ivActivityShare);
        this.ivActivitySub = (ImageView) layoutView.findViewById(R.id.ivActivitySub);
        this.layoutCouponCountdown = layoutView.findViewById(R.id.layoutCouponCountdown);
        this.ivCouponLeft = (ImageView) layoutView.findViewById(R.id.ivCouponLeft);
        this.ivCouponRight = (ImageView) layoutView.findViewById(R.id.ivCouponRight);
        this.tvCouponDay = (TextView) layoutView.findViewById(R.id.tvCouponDay);
        this.tvCouponHH = (TextView) layoutView.findViewById(R.id.tvCouponHH);
        this.tvCouponMM = (TextView) layoutView.findViewById(R.id.tvCouponMM);
        this.tvCouponSS = (TextView) layoutView.findViewById(R.id.tvCouponSS);
        this.ivPopularA = (ImageView) layoutView.findViewById(R.id.ivPopularA);
        this.ivPopularB = (ImageView) layoutView.findViewById(R.id.ivPopularB);
        this.ivNewsA = (ImageView) layoutView.findViewById(R.id.ivNewsA);
        this.ivNewsB = (ImageView) layoutView.findViewById(R.id.ivNewsB);
        this.classifyRecyclerView = (RecyclerView) layoutView.findViewById(R.id.classifyRecyclerView);

        DensityUtils densityUtils = DensityUtils.INSTANCE;
        Context context = this.requireContext();
        // 8 dp converted to pixels for category grid spacing; the transparent colour keeps the
        // gaps invisible.
        int space = densityUtils.dp2px(context, 8.0F);
        int color = ContextCompat.getColor(this.requireContext(), android.R.color.transparent);
        this.classifyRecyclerView.addItemDecoration(new GridSpacingDecoration(space, color));
        this.classifyAdapter = new CategoryAdapter();
        this.classifyRecyclerView.setAdapter(this.classifyAdapter);

        this.discountRecyclerView0 = (RecyclerView) this.layoutView.findViewById(R.id.discountRecyclerView0);
        this.discountRecyclerView = (RecyclerView) this.layoutView.findViewById(R.id.discountRecyclerView);
        this.discountRecyclerView2 = (RecyclerView) this.layoutView.findViewById(R.id.discountRecyclerView2);

        // The placeholder BaseBean(0) occupies position 0. Both the span lookup below and the
        // notifyItemChanged(0, ...) calls in toNotice treat that position as the header row.
        this.homeAdapter = new GoodsAdapter(this, this.layoutView);
        ArrayList list = new ArrayList<>();
        list.add(new BaseBean(0));
        this.homeAdapter.setDataList(list);
        RecyclerView homeRecyclerView = (RecyclerView) this._$_findCachedViewById(R.id.homeRecyclerView);
        this.recyclerManager = new RecyclerManager(homeRecyclerView);
        // Two columns: goods rows take one span each, so recommended goods appear two per row.
        this.layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.recyclerManager.setLayoutManager(this.layoutManager);

        // The header (position 0) and the load status footer span the whole row.
        this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with 2 spans: position 0 returns 2 (the header), a goods row returns 1,
                // and the footer, whose view type from the load-status adapter is -1, returns 2.
                return position == 0 ? HomeFragment.this.layoutManager.getSpanCount() : (HomeFragment.this.recyclerManager.getLoadStatusAdapter().getItemViewType(position) == -1 ? HomeFragment.this.layoutManager.getSpanCount() : 1);
            }
        });
        RecyclerView homeRecyclerView1 = (RecyclerView) this._$_findCachedViewById(R.id.homeRecyclerView);
        // 16 dp edge spacing around grid items, painted in the app background colour.
        int edgeSpace = densityUtils.dp2px(this.getContext(), 16.0F);
        int edgeColor = ContextCompat.getColor(this.getContext(), R.color.app_bg);
        homeRecyclerView1.addItemDecoration(new GridEdgeDecoration(edgeSpace, edgeColor));
        this.recyclerManager.setAdapter(this.homeAdapter);
        // The guess-you-like pages start from the footer: its first sight asks for page 1.
        this.recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        // These setup steps need layoutView and the discount recycler views resolved above.
        // setActivity also adds the scroll listener that drives first.
        this.setBanner();
        this.setStore();
        this.setHotList();
        this.setActivity();
        this.setVip();
        // Each load-more request fetches the presenter's current page, and toLikeGoods advances
        // the page afterwards. Once the footer is in the no-more state, further triggers are
        // ignored.
        this.recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                if (!HomeFragment.this.recyclerManager.isNoMoreStatus()) {
                    HomeFragment.this.getPresenter().loadLikeGoods();
                }
            }
        });
    }

    public final HomePresenter getPresenter() {
        HomePresenter homePresenter = this.presenter;
        return homePresenter;
    }

    public final void setPresenter(HomePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Lets the countdown runnables parse activity times with the shared pattern.
     */
    public final SimpleDateFormat getSimpleDateFormat() {
        return simpleDateFormat;
    }

    public void toHomeDataList() {
    }

    @Override
    public void toLikeGoods(List<Goods> list) {
        // A null list changes nothing, including the footer and the page number.
        if (list != null) {
            HomePresenter homePresenter = this.presenter;
            // On the first page the running goodsList starts over. Adapter rows are appended below
            // the existing ones either way.
            if (homePresenter.getPage().isFirstPage()) {
                this.goodsList.clear();
            }

            this.goodsList.addAll(list);
            for (Goods goods : list) {
                // Each goods item becomes a type-1 row placed after the header and the earlier
                // goods.
                this.homeAdapter.add(new BaseBean(goods, 1));
                this.recyclerManager.notifyItemInserted(this.homeAdapter.getItemCount());
            }

            // The footer shows no-more on the last page, which also blocks onLoadMore. Otherwise
            // it stays in loading, so reaching it again asks for the next page.
            if (this.presenter.getPage().isLastPage()) {
                this.recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
            } else {
                this.recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
            }

            // The page counter advances only after a delivered page, so a failed request leaves it
            // where it was. Example: page 1 arrives and is not the last, the counter becomes 2,
            // and the next footer trigger loads page 2.
            Page page = this.presenter.getPage();
            page.setCurrentPage(page.getCurrentPage() + 1);
            this.recyclerManager.notifyStatusChanged();
        }
    }

    @Override
    public void toNotice(EcMemberNoticeList response) {
        // Keeps the response and restarts the banner image list before refilling it.
        this.ecMemberNoticeList = response;
        this.images.clear();
        ArrayList<BannerImage> bannerList = response.getImageUrl();
        if (bannerList != null) {
            // A new bannerList is built only when the response carries images.
            this.bannerList = new ArrayList<>();
            for (BannerImage image : bannerList) {
                // Entries of type 15 are left out of both the banner images and bannerList, so
                // click positions match.
                if (image.getType() == 15) {
                    continue;
                }
                this.images.add(image.getImageUrl());
                this.bannerList.add(image);
            }
        }

        // The banner adapter is told to redraw from the refilled images. Header row 0 is refreshed
        // with a FALSE payload, which RecyclerView passes to the adapter's bind as a partial
        // update.
        this.imageAdapter.notifyDataSetChanged();
        this.homeAdapter.notifyItemChanged(0, Boolean.FALSE);
        // Counts notices whose status is false. Example: statuses true, false, false give 2, shown
        // in the tvCartNum badge; a count of 0 hides the badge.
        int count = 0;
        for (Notice item : response.getSdNoticeList()) {
            if (!item.getStatus()) {
                ++count;
            }
        }

        if (count > 0) {
            TextView tvCartNum = (TextView) this._$_findCachedViewById(R.id.tvCartNum);
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum = (TextView) this._$_findCachedViewById(R.id.tvCartNum);
            tvCartNum.setText(String.valueOf(count));
            this.homeAdapter.notifyItemChanged(0, Boolean.FALSE);
        } else {
            TextView tvCartNum = (TextView) this._$_findCachedViewById(R.id.tvCartNum);
            tvCartNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void toCoupon() {
        // After a successful claim, coupon info is reloaded so that updateCoupon redraws the panel
        // from the new response.
        Toast.makeText(this.getContext(), "你已领取成功，全场可用尽情购物吧!", Toast.LENGTH_SHORT).show();
        HomePresenter homePresenter = this.presenter;
        homePresenter.loadCouponInfo();
    }

    @Override
    public void toVipGoods(QueryGoodsList response) {
        Log.i("会员商品：", String.valueOf(response.getList()));
        // Replaces the member-goods list wholesale with the response's list.
        this.vipAdapter.setDataList(response.getList());
        this.vipAdapter.notifyDataSetChanged();
    }

    @Override
    public void toActivity(final HomeSecKillGoods secKillGoods) {
        if (secKillGoods != null) {
            List<HomeSecKillData> data = secKillGoods.getData();
            if (data != null) {
                data.size();
            }
        }

        this.homeSecKillGoods = secKillGoods;

        try {
            boolean isFirstItem = true;
            // Once a dialog has been created this field stays set, even after dismissal, so later
            // refreshes skip the block. The dialog needs memberInfo, which bindMemberInfo stores
            // before asking for flash-sale goods, an open mall status of 1, and a response whose
            // isTips is 1.
            if (this.noticeDialog == null) {
                GetMemberInfo memberInfo = this.memberInfo;
                if (memberInfo != null) {
                    EcMember ecMember = memberInfo.getEcMember();
                    if (ecMember != null && ecMember.getOpenMallStatus() == 1 && secKillGoods != null && secKillGoods.isTips() == 1) {
                        try {
                            ConfirmDialog dialog = ConfirmDialog.companion.newInstance();
                            this.noticeDialog = dialog;
                            if (dialog != null) {
                                dialog.setListener(new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onLeftClick(View view, boolean checked) {
                                        // Left button: loadTips(1) is sent only when the checkbox
                                        // is ticked and the sale list is non-empty. The dialog
                                        // closes either way.
                                        if (checked && !secKillGoods.getData().isEmpty()) {
                                            HomeFragment.this.getPresenter().loadTips(1);
                                        }

                                        DialogFragment fragment = HomeFragment.this.noticeDialog;
                                        if (fragment != null) {
                                            fragment.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onRightClick(View view, boolean checked) {
                                        // Right button: sends loadTips(1) whenever there are
                                        // sales, whatever the checkbox state, then opens the
                                        // discount screen and closes the dialog.
                                        if (!secKillGoods.getData().isEmpty()) {
                                            HomeFragment.this.getPresenter().loadTips(1);
                                        }

                                        ARouter.getInstance().build("/manager/mall/discount/discountActivity").navigation();
                                        DialogFragment fragment = HomeFragment.this.noticeDialog;
                                        if (fragment != null) {
                                            fragment.dismiss();
                                        }
                                    }
                                });
                            }

                            DialogFragment noticeDialog = this.noticeDialog;
                            if (noticeDialog != null) {
                                // Shown through the child fragment manager, which ties the dialog
                                // to this fragment.
                                noticeDialog.show(getChildFragmentManager(), "notice");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // With no flash-sale data the title row is hidden and the method returns before the
            // three adapters are touched, so they keep their previous lists.
            Collection<HomeSecKillData> data = secKillGoods != null ? secKillGoods.getData() : null;
            if (data == null || data.isEmpty()) {
                this.layoutActivityTitle.setVisibility(View.GONE);
                return;
            }

            ArrayList firstList = new ArrayList<>();
            ArrayList startedList = new ArrayList<>();
            ArrayList notStartedList = new ArrayList<>();
            List<HomeSecKillData> startList = secKillGoods != null ? secKillGoods.getStartList() : null;
            List<HomeSecKillData> hasNotStartList = secKillGoods != null ? secKillGoods.getHasNotStartList() : null;
            Collection<HomeSecKillData> hasNotStartList1 = secKillGoods != null ? secKillGoods.getHasNotStartList() : null;
            // The title row depends only on the not-started list: null or empty hides it, and any
            // entry shows it.
            if (hasNotStartList1 == null || hasNotStartList1.isEmpty()) {
                this.layoutActivityTitle.setVisibility(View.GONE);
            } else {
                this.layoutActivityTitle.setVisibility(View.VISIBLE);
            }

            // The first running activity is shown on its own, the rest in the horizontal list.
            if (startList != null) {
                for (HomeSecKillData item : startList) {
                    if (isFirstItem) {
                        firstList.add(item);
                        isFirstItem = false;
                        continue;
                    }
                    startedList.add(item);
                }
            }

            if (hasNotStartList != null) {
                for (HomeSecKillData item : hasNotStartList) {
                    notStartedList.add(item);
                }
            }

            // Example: running sales A, B, C and upcoming D give homeDiscountAdapter0 [A],
            // homeDiscountAdapter [B, C] and homeDiscountAdapter2 [D]; each adapter is then fully
            // redrawn.
            this.homeDiscountAdapter0.setDataList(firstList);
            this.homeDiscountAdapter0.notifyDataSetChanged();
            this.homeDiscountAdapter.setDataList(startedList);
            this.homeDiscountAdapter.notifyDataSetChanged();
            this.homeDiscountAdapter2.setDataList(notStartedList);
            this.homeDiscountAdapter2.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception in the dialog or list setup is printed, and the updates after the
            // failing step are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void toMemberInfo(GetMemberInfo memberInfo) {
        // Stores member info first, because bindMemberInfo and the callbacks it triggers read this
        // field. The two log lines only print the member name and the card deadline.
        this.memberInfo = memberInfo;
        EcMember ecMember = memberInfo.getEcMember();
        Log.i("加盟商信息：", (ecMember != null ? ecMember.getName() : null) + "");
        EcMember ecMember1 = memberInfo.getEcMember();
        Log.i("加盟商信息：", (ecMember1 != null ? ecMember1.getMemberCardDeadline() : null) + "");
        this.bindMemberInfo();
    }

    /**
     * Sets the toolbar title to the shop name, or clears it when member or shop info is missing.
     * It then fires six independent loads, whose responses arrive through the to... callbacks in
     * whatever order the presenter delivers them.
     */
    private void bindMemberInfo() {
        TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
        GetMemberInfo memberInfo = this.memberInfo;
        SdMember sdMember;
        String shopName;
        if (memberInfo != null && (sdMember = memberInfo.getSdMember()) != null) {
            shopName = sdMember.getShopName();
        } else {
            shopName = null;
        }
        tvTitle.setText(shopName);
        getPresenter().loadVipGoods();
        getPresenter().loadNotice();
        getPresenter().loadHomePageGoods();
        getPresenter().loadCatalog(0);
        getPresenter().loadCouponInfo();
        getPresenter().loadSecKillGoods();
    }

    @Override
    public void toTips() {
    }

    @Override
    public void toHomePageGoods(HomePageGoods homePageGoods) {
        this.homePageGoods = homePageGoods;
        // If the response names a member id, that id must equal the one in the stored member info.
        // A mismatch, including stored info being absent, shows a toast, opens the main activity
        // with exit 2 and returns before any view is filled. Objects.equals compares the Long
        // values, not references.
        if ((homePageGoods != null ? homePageGoods.getNewSdMemberId() : null) != null) {
            Long homeSdMemberId = homePageGoods.getNewSdMemberId();
            GetMemberInfo memberInfo = this.memberInfo;
            EcMember ecMember;
            Long sdMemberId;
            if (memberInfo != null && (ecMember = memberInfo.getEcMember()) != null) {
                sdMemberId = ecMember.getSdMemberId();
            } else {
                sdMemberId = null;
            }

            if (!Objects.equals(homeSdMemberId, sdMemberId)) {
                Toast.makeText(this.requireContext(), "您已更换商城，请重新登录", Toast.LENGTH_SHORT).show();
                ARouter.getInstance().build("/main/mainActivity").withInt("exit", 2).navigation();
                return;
            }
        }

        // Popular and new slots: two or more goods fill A and B from the first two items, exactly
        // one fills only A, and none leaves both images as they were.
        if (homePageGoods != null) {
            ImageLoader imageLoader;
            if (homePageGoods.getHotGoodsList().size() >= 2) {
                imageLoader = ImageLoader.INSTANCE;
                imageLoader.loadImage(this.getContext(), this.ivPopularA, ((Goods) homePageGoods.getHotGoodsList().get(0)).getGoods_main_photo_url(), false);
                imageLoader.loadImage(this.getContext(), this.ivPopularB, ((Goods) homePageGoods.getHotGoodsList().get(1)).getGoods_main_photo_url(), false);
            } else if (homePageGoods.getHotGoodsList().size() == 1) {
                imageLoader = ImageLoader.INSTANCE;
                imageLoader.loadImage(this.getContext(), this.ivPopularA, ((Goods) homePageGoods.getHotGoodsList().get(0)).getGoods_main_photo_url(), false);
            }

            if (homePageGoods.getNewGoodsList().size() >= 2) {
                imageLoader = ImageLoader.INSTANCE;
                imageLoader.loadImage(this.getContext(), this.ivNewsA, ((Goods) homePageGoods.getNewGoodsList().get(0)).getGoods_main_photo_url(), false);
                imageLoader.loadImage(this.getContext(), this.ivNewsB, ((Goods) homePageGoods.getNewGoodsList().get(1)).getGoods_main_photo_url(), false);
            } else if (homePageGoods.getNewGoodsList().size() == 1) {
                imageLoader = ImageLoader.INSTANCE;
                imageLoader.loadImage(this.getContext(), this.ivNewsA, ((Goods) homePageGoods.getNewGoodsList().get(0)).getGoods_main_photo_url(), false);
            }

            // The hot grid is refilled from the record list, and the common-selling image gets its
            // click handler.
            hotAdapter.setDataList(homePageGoods.getRecordList());
            hotAdapter.notifyDataSetChanged();
            this.layoutView.findViewById(R.id.ivCommonSelling).setOnClickListener(DirectClickListener.instance);
            // A new card adapter and layout manager are set on every response. The decoration is
            // added only when none exists, so repeated refreshes do not stack 8-unit gaps.
            BaseAdapter<BaseViewHolder<Goods>, Goods> adapter = new GoodsCardAdapter();
            RecyclerView dmRecyclerView = (RecyclerView) this.layoutView.findViewById(R.id.dmRecyclerView);
            dmRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
            if (dmRecyclerView.getItemDecorationCount() == 0) {
                dmRecyclerView.addItemDecoration(new SpacingItemDecoration(8));
            }

            adapter.setDataList(homePageGoods.getSupplieList());
            dmRecyclerView.setAdapter(adapter);
        }

        // These listeners are attached even when the response is null.
        this.ivPopularA.setOnClickListener(this.listener);
        this.ivPopularB.setOnClickListener(this.listener);
        this.ivNewsA.setOnClickListener(this.listener);
        this.ivNewsB.setOnClickListener(this.listener);
    }

    @Override
    public void toQueryCatalog(List<Catalog> catalogList) {
        Log.i("品牌：", String.valueOf(catalogList));
        this.catalogList = catalogList;
        // Builds category cells. Any catalog whose name contains the marker text checked below is
        // replaced by two fixed local cells, and all others are wrapped as they are. Example: [A,
        // marked, B] becomes [A, fixed, fixed, B]; a null list empties the grid.
        ArrayList list = new ArrayList<>();
        if (catalogList != null) {
            for (Catalog catalog : catalogList) {
                String category_name = catalog.getCategory_name();
                if (category_name != null && category_name.contains("境外直邮")) {
                    list.add(new BaseBean(new HolderBean(R.drawable.ic_shop, "保税仓", 0, null)));
                    list.add(new BaseBean(new HolderBean(R.drawable.ic_goods_from_world, "境外直邮", 0, null)));
                    continue;
                }
                list.add(new BaseBean(catalog));
            }
        }

        this.classifyAdapter.setDataList(list);
        this.classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void toQueryCoupon(QueryCoupon queryCoupon) {
        this.queryCoupon = queryCoupon;
        this.updateCoupon();
    }

    @Override
    public void toQueryGoodsCart(QueryGoodsCart tResponse) {
        // Opens the main activity with index 2 when the cart has items and 1 when it is empty.
        // This ends the chain started by the coupon use button.
        int index = !tResponse.getCartList().isEmpty() ? 2 : 1;
        ARouter.getInstance().build("/main/mainActivity").withInt("index", index).navigation();
    }

    private void setBanner() {
        // The banner lives in the header layout. layoutToolbar lives in the fragment root and gets
        // the search click handler.
        final Banner banner = (Banner) this.layoutView.findViewById(R.id.banner);
        this._$_findCachedViewById(R.id.layoutToolbar).setOnClickListener(SearchClickListener.instance);
        // Registers the banner as an observer of this fragment's lifecycle, so it can follow the
        // fragment's start and stop.
        banner.addBannerLifecycleObserver(this);
        // The adapter is built from images, which toNotice refills before calling
        // notifyDataSetChanged.
        this.imageAdapter = new BannerImageAdapter(this.images);
        banner.setAdapter(this.imageAdapter);
        banner.setIndicator(new CircleIndicator(this.requireContext()));
        banner.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public final void OnBannerClick(String data, int position) {
                // Ignore further clicks until the navigation has started.
                banner.setEnabled(false);
                // position indexes bannerList, which toNotice filtered exactly like images. While
                // bannerList is still null, no entry is found and nothing opens.
                ArrayList<BannerImage> bannerList = HomeFragment.this.bannerList;
                BannerImage bannerImage = null;
                if (bannerList != null) {
                    bannerImage = bannerList.get(position);
                }

                Integer type = bannerImage != null ? bannerImage.getType() : null;
                Postcard postcard;
                // Routing by type: 1 opens the goods screen with goodsType 8 and the entry's actId
                // when actId is positive; 2 opens it with goodsType 10; 3 opens the direct screen
                // with supplie 2. Other types, and type 1 without a positive actId, only disable
                // the banner briefly.
                if (type == null || type != 1) {
                    if (type == null || type != 2) {
                        if (type != null && type == 3) {
                            postcard = ARouter.getInstance().build("/direct/directActivity").withInt("supplie", 2);
                            postcard.navigation();
                        }
                    } else {
                        postcard = ARouter.getInstance().build("/goods/goodsActivity").withString("title", "全球购").withInt("goodsType", 10);
                        postcard.navigation();
                    }
                } else {
                    Long actId = bannerImage.getActId();
                    if ((actId != null ? actId.longValue() : 0L) > 0L) {
                        Postcard activityPostcard = ARouter.getInstance().build("/goods/goodsActivity").withString("title", "").withInt("goodsType", 8);
                        Long actId1 = bannerImage.getActId();
                        postcard = activityPostcard.withLong("actId", actId1 != null ? actId1.longValue() : 0L);
                        postcard.navigation();
                    }
                }

                // Re-enabled 300 ms later whether or not anything opened.
                banner.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        banner.setEnabled(true);
                    }
                }, 300L);
            }
        });
    }

    private void setHotList() {
        RecyclerView view = (RecyclerView) this.layoutView.findViewById(R.id.hotRecyclerView);
        Context context = this.getContext();
        // Without an attached context the grid is left unconfigured. Otherwise it gets four
        // columns with 8 dp transparent gaps and the shared adapter.
        if (context != null) {
            view.setLayoutManager(new GridLayoutManager(context, 4));
            view.addItemDecoration(new GridSpacingDecoration(DensityUtils.INSTANCE.dp2px(context, 8.0F), ContextCompat.getColor(context, android.R.color.transparent)));
            view.setAdapter(this.hotAdapter);
            this.hotAdapter.setItemClickListener(new GoodsTypeItemClickListener());
        }
    }

    private void setStore() {
        View storeLayout = this.layoutView.findViewById(R.id.storeLayout);
        // The whole store block opens the store through one shared click handler.
        storeLayout.setOnClickListener(StoreClickListener.instance);
    }

    private void setActivity() {
        try {
            // Featured running sale: a one-column vertical grid, emptied until toActivity fills
            // it.
            this.homeDiscountAdapter0 = new SecKillAdapter();
            this.discountLayoutManager0 = new GridLayoutManager(this.requireContext(), 1);
            this.discountRecyclerView0.setLayoutManager(this.discountLayoutManager0);
            this.homeDiscountAdapter0.setDataList(new ArrayList<>());
            this.discountRecyclerView0.setAdapter(this.homeDiscountAdapter0);

            this.homeDiscountAdapter = new GoodsSectionAdapter();
            // The other running sales scroll sideways: one span in horizontal orientation gives a
            // single row, with 10-unit gaps.
            this.discountLayoutManager = new GridLayoutManager(this.requireContext(), 1);
            this.discountLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            this.discountRecyclerView.setLayoutManager(this.discountLayoutManager);
            this.discountRecyclerView.addItemDecoration(new SpacingItemDecoration(10));
            this.homeDiscountAdapter.setDataList(new ArrayList<>());
            this.discountRecyclerView.setAdapter(this.homeDiscountAdapter);

            this.homeDiscountAdapter2 = new SecKillListAdapter();
            // Upcoming sales: a one-column vertical grid.
            this.discountLayoutManager2 = new GridLayoutManager(this.requireContext(), 1);
            this.discountRecyclerView2.setLayoutManager(this.discountLayoutManager2);
            this.homeDiscountAdapter2.setDataList(new ArrayList<>());
            this.discountRecyclerView2.setAdapter(this.homeDiscountAdapter2);

            RecyclerView homeRecyclerView = (RecyclerView) this._$_findCachedViewById(R.id.homeRecyclerView);
            // The scroll listener drives the first flag that gates the countdown timers, and also
            // the banner auto-loop and the list background.
            homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Evaluated when scrolling starts, settles or flings. Once the header scrolls
                    // off, first turns false and the timers stop updating until position 0 comes
                    // back into view.
                    int firstVisiblePosition = HomeFragment.this.layoutManager.findFirstVisibleItemPosition();
                    HomeFragment.this.first = firstVisiblePosition == 0;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Auto-loop runs only while the list is within 200 px of the top. The
                    // background switches to app_bg once any row below the header is on screen,
                    // and back to transparent when only the header is visible.
                    int scrollOffset = recyclerView.computeVerticalScrollOffset();
                    ((Banner) HomeFragment.this._$_findCachedViewById(R.id.banner)).isAutoLoop(scrollOffset < 200);
                    RecyclerView homeList;
                    int backgroundRes;
                    if (HomeFragment.this.layoutManager.findLastVisibleItemPosition() > 0) {
                        homeList = (RecyclerView) HomeFragment.this._$_findCachedViewById(R.id.homeRecyclerView);
                        backgroundRes = R.color.app_bg;
                    } else {
                        homeList = (RecyclerView) HomeFragment.this._$_findCachedViewById(R.id.homeRecyclerView);
                        backgroundRes = android.R.color.transparent;
                    }

                    homeList.setBackgroundResource(backgroundRes);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVip() {
        View memberEquity = this.layoutView.findViewById(R.id.ivMemberEquity);
        RecyclerView view = (RecyclerView) this.layoutView.findViewById(R.id.vipRecyclerView);
        DensityUtils densityUtils = DensityUtils.INSTANCE;
        Context context = this.requireContext();
        int space = densityUtils.dp2px(context, 8.0F);
        int color = ContextCompat.getColor(this.requireContext(), android.R.color.transparent);
        // Member goods use 8 dp transparent grid gaps.
        view.addItemDecoration(new GridSpacingDecoration(space, color));
        this.vipAdapter = new GoodsListAdapter();
        view.setAdapter(this.vipAdapter);
        this.vipAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                try {
                    // The position is checked against the data list size before use, so a click
                    // past the end does nothing. Otherwise the goods detail screen opens with the
                    // item's goods id.
                    if (position < HomeFragment.this.vipAdapter.getDataList().size()) {
                        Goods goods = (Goods) HomeFragment.this.vipAdapter.getData(position);
                        if (goods != null) {
                            ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", goods.getGoods_id()).navigation();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        memberEquity.setOnClickListener(MemberGoodsClickListener.instance);
    }

    /**
     * Runs every 1000 ms after a 1000 ms delay, on the timer's own thread. Only this one of the
     * three timers also updates the coupon countdown.
     */
    private void startTime() {
        // A fresh Timer is created on each call, since onPause cancels the old one.
        Timer timer = new Timer();
        this.timer = timer;
        if (timer != null) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Within one tick the coupon digits are updated before the running-sale
                    // countdowns.
                    if (first) {
                        HomeFragment.this.updateCouponTime();
                        HomeFragment.this.updateDiscountTime();
                    }
                }
            }, 1000L, 1000L);
        }
    }

    /**
     * Same one-second schedule as startTime, but only for the featured running sale in
     * homeDiscountAdapter0.
     */
    private void startTime0() {
        Timer timer = new Timer();
        this.timer0 = timer;
        if (timer != null) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (first) {
                        HomeFragment.this.updateDiscountTime0();
                    }
                }
            }, 1000L, 1000L);
        }
    }

    /**
     * Same one-second schedule, for the upcoming-sale list in homeDiscountAdapter2.
     */
    private void startTime2() {
        Timer timer = new Timer();
        this.timer2 = timer;
        if (timer != null) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (first) {
                        HomeFragment.this.updateDiscountTime2();
                    }
                }
            }, 1000L, 1000L);
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void updateCouponTime() {
        // Nothing happens once the remaining time is zero or negative, so the digits last written
        // stay on screen.
        if (this.couponMillisUntilFinished > 0L) {
            try {
                // LongRef holders let the posted Runnable read the values computed here on the
                // timer thread.
                final LongRef ss = new LongRef();
                final LongRef mm = new LongRef();
                final LongRef hh = new LongRef();
                final LongRef dd = new LongRef();
                // Example: 90,061,000 ms gives totals of ss 90061, mm 1501, hh 25 and dd 1. The
                // steps below keep only the remainders, giving 1 day, 1 h, 1 min and 1 s.
                ss.element = this.couponMillisUntilFinished / (long) 1000;
                mm.element = ss.element / (long) 60;
                hh.element = mm.element / (long) 60;
                dd.element = hh.element / (long) 24;
                // Each step recomputes the next larger unit from the running total before taking
                // the remainder, so a unit is reduced only when it has overflowed.
                if (ss.element >= (long) 60) {
                    mm.element = ss.element / (long) 60;
                    ss.element %= 60;
                }

                if (mm.element >= (long) 60) {
                    hh.element = mm.element / (long) 60;
                    mm.element %= 60;
                }

                if (hh.element >= (long) 24) {
                    dd.element = hh.element / (long) 24;
                    hh.element %= 24;
                }
                Activity activity = this.getActivity();
                if (activity != null) {
                    // TextViews may only be changed on the main thread, so the digits are posted
                    // there. When the fragment has no activity, the update is dropped.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            HomeFragment.this.tvCouponDay.setText(String.valueOf(dd.element));
                            HomeFragment.this.tvCouponHH.setText(String.valueOf(hh.element));
                            HomeFragment.this.tvCouponMM.setText(String.valueOf(mm.element));
                            HomeFragment.this.tvCouponSS.setText(String.valueOf(ss.element));
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The decrement runs after posting, on the timer thread, whether or not a post
            // happened. One second per tick matches the 1000 ms schedule.
            this.couponMillisUntilFinished -= (long) 1000;
        }
    }

    /**
     * Once a second, recomputes the countdown of each running sale in homeDiscountAdapter from the
     * device clock, not from a stored remainder.
     */
    private void updateDiscountTime() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // Walks all data but writes only to items whose view is currently laid
                        // out.
                        for (int i = 0; i < HomeFragment.this.homeDiscountAdapter.getDataList().size(); i++) {
                            HomeSecKillData data = (HomeSecKillData) HomeFragment.this.homeDiscountAdapter.getData(i);
                            int itemType = HomeFragment.this.homeDiscountAdapter.getItemViewType(i);
                            long endTime = 0L;
                            if (itemType == 2) {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime = beginDate != null ? beginDate.getTime() : 0L;
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format = HomeFragment.this.getSimpleDateFormat();
                                SdActivity sdActivity = data.getSdActivity();
                                // The target is the begin time while the sale has not started and
                                // the end time afterwards, so each sale counts down to its start
                                // and then to its end.
                                Date endDate = format.parse(beginTime > currentTimeInMillis ? sdActivity.getAcBeginTime() : sdActivity.getAcEndTime());
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                // Example: 7,530 s left gives 125 minutes, 2 hours and 0 days as
                                // totals, then remainders of 30 s, 5 min and 2 h.
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }
                                // Off-screen positions have no view and are skipped. They show
                                // fresh figures on the first tick after they are scrolled back.
                                View itemView = HomeFragment.this.discountLayoutManager.findViewByPosition(i);
                                if (itemView == null) {
                                    continue;
                                }
                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                            } else {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime = beginDate != null ? beginDate.getTime() : 0L;
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format;
                                String time;
                                // This branch computes the same countdown as the type-2 branch
                                // above.
                                if (beginTime > currentTimeInMillis) {
                                    format = HomeFragment.this.getSimpleDateFormat();
                                    time = data.getSdActivity().getAcBeginTime();
                                } else {
                                    format = HomeFragment.this.getSimpleDateFormat();
                                    time = data.getSdActivity().getAcEndTime();
                                }
                                Date endDate = format.parse(time);
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }
                                View itemView = HomeFragment.this.discountLayoutManager.findViewByPosition(i);
                                if (itemView == null) {
                                    continue;
                                }
                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                            }
                        }
                    } catch (ParseException e) {
                        // A malformed time string is rethrown unchecked through sneakyThrow from
                        // the main-thread runnable, rather than printed.
                        throw sneakyThrow(e);
                    }
                }
            });
        }
    }

    /**
     * Same computation for the single featured sale, using discountLayoutManager0 to find its
     * view.
     */
    private void updateDiscountTime0() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        for (int i = 0; i < HomeFragment.this.homeDiscountAdapter0.getDataList().size(); i++) {
                            HomeSecKillData data = (HomeSecKillData) HomeFragment.this.homeDiscountAdapter0.getData(i);
                            int itemType = HomeFragment.this.homeDiscountAdapter0.getItemViewType(i);
                            long endTime = 0L;
                            if (itemType == 2) {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime = beginDate != null ? beginDate.getTime() : 0L;
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format = HomeFragment.this.getSimpleDateFormat();
                                SdActivity sdActivity = data.getSdActivity();
                                Date endDate = format.parse(beginTime > currentTimeInMillis ? sdActivity.getAcBeginTime() : sdActivity.getAcEndTime());
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }
                                View itemView = HomeFragment.this.discountLayoutManager0.findViewByPosition(i);
                                if (itemView == null) {
                                    continue;
                                }
                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                            } else {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime = beginDate != null ? beginDate.getTime() : 0L;
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format;
                                String time;
                                if (beginTime > currentTimeInMillis) {
                                    format = HomeFragment.this.getSimpleDateFormat();
                                    time = data.getSdActivity().getAcBeginTime();
                                } else {
                                    format = HomeFragment.this.getSimpleDateFormat();
                                    time = data.getSdActivity().getAcEndTime();
                                }
                                Date endDate = format.parse(time);
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }

                                View itemView = HomeFragment.this.discountLayoutManager0.findViewByPosition(i);
                                if (itemView == null) {
                                    continue;
                                }
                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                            }
                        }
                    } catch (ParseException e) {
                        throw sneakyThrow(e);
                    }
                }
            });
        }
    }

    /**
     * Same computation for the upcoming sales, using discountLayoutManager2; type-2 items also
     * show their start time.
     */
    private void updateDiscountTime2() {
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        for (int i = 0; i < HomeFragment.this.homeDiscountAdapter2.getDataList().size(); i++) {
                            HomeSecKillData data = (HomeSecKillData) HomeFragment.this.homeDiscountAdapter2.getData(i);
                            int itemType = HomeFragment.this.homeDiscountAdapter2.getItemViewType(i);
                            long endTime = 0L;
                            if (itemType == 2) {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime;
                                if (beginDate != null) {
                                    beginTime = beginDate.getTime();
                                } else {
                                    beginTime = 0L;
                                }
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format = HomeFragment.this.getSimpleDateFormat();
                                SdActivity sdActivity = data.getSdActivity();
                                Date endDate = format.parse(beginTime > currentTimeInMillis ? sdActivity.getAcBeginTime() : sdActivity.getAcEndTime());
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }

                                View itemView = HomeFragment.this.discountLayoutManager2.findViewByPosition(i);

                                if (itemView == null) {
                                    continue;
                                }

                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                                TextView layoutCountdownTime = (TextView) itemView.findViewById(R.id.layoutCountdownTime);
                                // Type-2 items also get their begin time formatted with the month,
                                // day and hour pattern in the default locale. A new formatter is
                                // created per item on every tick.
                                SimpleDateFormat startFormat = new SimpleDateFormat("MM月dd日HH点");
                                layoutCountdownTime.setText(startFormat.format(Long.valueOf(beginTime)));
                            } else {
                                Date beginDate = HomeFragment.this.getSimpleDateFormat().parse(data.getSdActivity().getAcBeginTime());
                                long beginTime = beginDate != null ? beginDate.getTime() : 0L;
                                long currentTimeInMillis = System.currentTimeMillis();
                                SimpleDateFormat format = HomeFragment.this.getSimpleDateFormat();
                                SdActivity sdActivity = data.getSdActivity();
                                Date endDate = format.parse(beginTime > currentTimeInMillis ? sdActivity.getAcBeginTime() : sdActivity.getAcEndTime());
                                if (endDate != null) {
                                    endTime = endDate.getTime();
                                }
                                long diffSeconds = (endTime - currentTimeInMillis) / 1000;
                                long diffMinutes = diffSeconds / 60;
                                long diffHours = diffMinutes / 60;
                                long diffDays = diffHours / 24;
                                if (diffSeconds >= 60) {
                                    diffSeconds %= 60;
                                }

                                if (diffMinutes >= 60) {
                                    diffMinutes %= 60;
                                }

                                if (diffHours >= 24) {
                                    diffHours %= 24;
                                }

                                View itemView = HomeFragment.this.discountLayoutManager2.findViewByPosition(i);

                                if (itemView == null) {
                                    continue;
                                }

                                TextView tvDay = (TextView) itemView.findViewById(R.id.tvDay);
                                TextView tvHH = (TextView) itemView.findViewById(R.id.tvHH);
                                TextView tvMM = (TextView) itemView.findViewById(R.id.tvMM);
                                TextView tvSS = (TextView) itemView.findViewById(R.id.tvSS);
                                tvDay.setText(String.valueOf(diffDays));
                                tvHH.setText(String.valueOf(diffHours));
                                tvMM.setText(String.valueOf(diffMinutes));
                                tvSS.setText(String.valueOf(diffSeconds));
                            }
                        }
                    } catch (ParseException e) {
                        throw sneakyThrow(e);
                    }
                }
            });
        }
    }

    /**
     * Chooses one of several coupon panel states from memberInfo and queryCoupon, and sets the
     * visibility, image and click action of each panel view. The checks run in order and the first
     * match returns, so reordering them changes which state wins.
     */
    private void updateCoupon() {
        try {
            GetMemberInfo memberInfo = this.memberInfo;
            if (memberInfo != null) {
                SdMember sdMember = memberInfo.getSdMember();
                // A shop whose coupon activity flag is 0 hides the whole panel. When member or
                // shop info is missing, this check is passed over.
                if (sdMember != null && sdMember.getCouponActivity() == 0) {
                    this.layoutActivity.setVisibility(View.GONE);
                    return;
                }
            }

            this.layoutActivity.setVisibility(View.VISIBLE);
            QueryCoupon queryCoupon = this.queryCoupon;
            // State: not claimable now but holding a coupon. The use button loads the cart, and
            // toQueryGoodsCart then opens the main activity. The share button shares through
            // WechatSdk with the member and shop ids, either of which may be null.
            if (queryCoupon != null && queryCoupon.isCanGet() == 0 && queryCoupon.getEcOrderCoupon() != null) {
                this.ivActivitySub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        HomeFragment.this.showLoading();
                        HomeFragment.this.getPresenter().loadCartGoods();
                    }
                });
                this.ivActivityShare.setImageResource(R.drawable.ic_coupon_get);
                this.ivActivityShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (HomeFragment.this.getContext() != null) {
                            GetMemberInfo info = HomeFragment.this.memberInfo;
                            if (info != null) {
                                Context context = HomeFragment.this.requireContext();
                                WechatSdk wechatSdk = new WechatSdk(context);
                                EcMember ecMember = info.getEcMember();
                                Long ecMemberId = ecMember != null ? Long.valueOf(ecMember.getId()) : null;
                                SdMember sdMember = info.getSdMember();
                                wechatSdk.shareCoupon(ecMemberId, sdMember != null ? Long.valueOf(sdMember.getId()) : null);
                            }
                        }
                    }
                });
                // Parses three server timestamps: the server's current time, the coupon's invalid
                // time and its add time.
                Date nowDate = this.simpleDateFormat.parse(this.queryCoupon.getSysDate());
                EcOrderCoupon ecOrderCoupon = this.queryCoupon.getEcOrderCoupon();
                Date toDate = this.simpleDateFormat.parse(ecOrderCoupon.getInvalidTime());
                EcOrderCoupon ecOrderCoupon1 = this.queryCoupon.getEcOrderCoupon();
                Date fromDate = this.simpleDateFormat.parse(ecOrderCoupon1.getAddTime());
                // validSpan is the coupon's total lifetime. Example: added on day 1 at 00:00 and
                // invalid on day 4 at 00:00 gives 259,200,000 ms, under the week limit, so the
                // countdown is shown.
                long validSpan = (toDate != null ? toDate.getTime() : 0L) - (fromDate != null ? fromDate.getTime() : 0L);
                this.ivActivitySub.setVisibility(View.VISIBLE);
                this.ivCouponLeft.setVisibility(View.VISIBLE);
                this.ivCouponRight.setVisibility(View.VISIBLE);
                this.ivActivityShare.setVisibility(View.VISIBLE);
                // Coupons valid for more than a week (in ms) get no countdown.
                if (validSpan > 604800000) {
                    this.layoutCouponCountdown.setVisibility(View.GONE);
                    return;
                }

                // The remaining time is measured from the server's current time, not the device
                // clock. Example: a server time of day 3 at 12:00 with the coupon above leaves
                // 43,200,000 ms, shown as 0 days 12 h 0 min 0 s. Other branches leave the counter
                // unchanged while its views are hidden.
                this.couponDiff = (toDate != null ? toDate.getTime() : 0L) - (nowDate != null ? nowDate.getTime() : 0L);
                this.couponMillisUntilFinished = this.couponDiff;
                this.layoutCouponCountdown.setVisibility(View.VISIBLE);
                return;
            }

            QueryCoupon queryCoupon1 = this.queryCoupon;
            // State: not claimable and no coupon held. Only the share button is shown, with the
            // no-get image.
            if (queryCoupon1 != null && queryCoupon1.isCanGet() == 0 && queryCoupon1.getEcOrderCoupon() == null) {
                this.ivActivitySub.setVisibility(View.GONE);
                this.layoutCouponCountdown.setVisibility(View.GONE);
                this.ivCouponLeft.setVisibility(View.GONE);
                this.ivCouponRight.setVisibility(View.GONE);
                this.ivActivityShare.setImageResource(R.drawable.ic_coupon_no_get);
                this.ivActivityShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (HomeFragment.this.getContext() != null) {
                            GetMemberInfo info = HomeFragment.this.memberInfo;
                            if (info != null) {
                                Context context = HomeFragment.this.requireContext();
                                WechatSdk wechatSdk = new WechatSdk(context);
                                EcMember ecMember = info.getEcMember();
                                Long ecMemberId = ecMember != null ? Long.valueOf(ecMember.getId()) : null;
                                SdMember sdMember = info.getSdMember();
                                wechatSdk.shareCoupon(ecMemberId, sdMember != null ? Long.valueOf(sdMember.getId()) : null);
                            }
                        }
                    }
                });
                this.ivActivityShare.setVisibility(View.VISIBLE);
                return;
            }

            QueryCoupon queryCoupon2 = this.queryCoupon;
            // A null response, or a claim flag other than 1, lands here: the first-get image,
            // whose click claims through loadCoupon and leads to toCoupon. A flag of exactly 1
            // reaches the last block, which sets the same image and action.
            if (queryCoupon2 == null || queryCoupon2.isCanGet() != 1) {
                this.ivActivitySub.setVisibility(View.GONE);
                this.layoutCouponCountdown.setVisibility(View.GONE);
                this.ivCouponLeft.setVisibility(View.GONE);
                this.ivCouponRight.setVisibility(View.GONE);
                this.ivActivityShare.setVisibility(View.VISIBLE);
                this.ivActivityShare.setImageResource(R.drawable.ic_coupon_first_get);
                this.ivActivityShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        HomeFragment.this.getPresenter().loadCoupon();
                    }
                });
                return;
            }

            this.ivActivitySub.setVisibility(View.GONE);
            this.layoutCouponCountdown.setVisibility(View.GONE);
            this.ivCouponLeft.setVisibility(View.GONE);
            this.ivCouponRight.setVisibility(View.GONE);
            this.ivActivityShare.setImageResource(R.drawable.ic_coupon_first_get);
            this.ivActivityShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    HomeFragment.this.getPresenter().loadCoupon();
                }
            });
            this.ivActivityShare.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            // A malformed timestamp is rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown unchanged. The declared
        // RuntimeException return type lets callers write throw sneakyThrow(e), which marks the
        // end of the branch for the compiler.
        throw (T) thrown;
    }

    /**
     * Adapter for the four-column hot-goods grid. Each cell shows only the main photo of its
     * goods, and clicks come from the item listener set in setHotList.
     */
    public static final class HotGoodsAdapter extends BaseListAdapter<Goods> {
        @Override
        public void onBindViewHolder(BaseViewHolder<Goods> holder, int position) {
            // The base bind runs first, then the photo is loaded with the item view's context.
            super.onBindViewHolder(holder, position);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            View itemView = holder.itemView;
            Context context = itemView.getContext();
            ImageView ivGoods = (ImageView) holder._$_findCachedViewById(R.id.ivGoods);
            imageLoader.loadImage(context, ivGoods, this.getData(position).getGoods_main_photo_url(), false);
        }

        @Override
        public BaseViewHolder<Goods> onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against parent without attaching, so the grid's layout params apply.
            View view = inflater.inflate(R.layout.home_item_hot, parent, false);
            return new BaseViewHolder<>(view);
        }
    }

    /**
     * Factory holder for the fragment. The marker constructor only forwards to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh fragment with no arguments. The presenter must still be set through
         * setPresenter before the fragment resumes.
         */
        public final HomeFragment newInstance() {
            return new HomeFragment();
        }
    }
}
