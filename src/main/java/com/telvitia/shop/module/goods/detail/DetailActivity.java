/*
 * Shows one goods item and lets the member pick a count, add it to the cart or buy it at once.
 * onCreate wires the buttons and asks the presenter for the goods, its traceability and the
 * coupon. toDetail stores the GoodsInfo that every later action needs, fills the page and then
 * asks for the latest review. Until toDetail has run, the count buttons and the cart, buy and
 * review taps do nothing. Buy now first asks the presenter whether a draw is needed; toNeedDraw
 * then opens order confirmation with this item, the count and the coupon flag.
 */
package com.telvitia.shop.module.goods.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.framework.base.BaseBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Cart;
import com.telvitia.common.bean.EcOrderCoupon;
import com.telvitia.common.bean.GoodsInfo;
import com.telvitia.common.response.GetGoodsInfo;
import com.telvitia.common.response.GetNewInfo;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodTraceabilityInfo;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2;
import com.telvitia.shop.module.feedback.detail.ImageClickWebViewClient;
import com.youth.banner.Banner;

import app.goods.activity.adapter.MemberCommentAdapter;
import app.goods2.TraceabilityAdapter;
import app.goods2.TraceabilityImageClickListener;
import app.traceability.BannerImageAdapter;
import app.traceability.DetailPresenter;
import app.traceability.GoodsDetailView;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品详情: the goods with its images, traceability, latest review and coupon; a count to add to
 * the cart or to buy now.
 */
@Route(path = "/goods/detail/detailActivity")
public final class DetailActivity extends CommonActivity implements GoodsDetailView {

    /**
     * ARouter's inject fills this from the "goodsId" extra. It is used for the initial loads and
     * for the traceability link.
     */
    @Autowired
    public long goodsId;

    /**
     * Must be set before onCreate's loads run; their answers come back through the GoodsDetailView
     * callbacks below.
     */
    public DetailPresenter presenter;

    /**
     * Null until toDetail runs, then holds the first element of the detail response. The count,
     * cart, buy, review and order steps all read it.
     */
    private GoodsInfo goodsInfo;

    /**
     * How many to add or buy; kept between the minimum order and the purchase limit.
     */
    private int count = 1;

    /**
     * Set by toQueryCoupon and passed on to order confirmation. It stays false until the coupon
     * answer arrives.
     */
    private boolean useCoupon;

    private final MemberCommentAdapter commentAdapter = new MemberCommentAdapter();

    private final TraceabilityAdapter traceabilityAdapter = new TraceabilityAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ARouter.getInstance().inject(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        ((TextView) findViewById(R.id.tvMarketPrice)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((RecyclerView) findViewById(R.id.commentRecyclerView)).setAdapter(commentAdapter);
        ((RecyclerView) findViewById(R.id.traceabilityRecyclerView)).setAdapter(traceabilityAdapter);
        WebView webView = findViewById(R.id.webView);
        // Registered before any content loads, so the HTML loaded in toDetail already sees the
        // "img" object.
        webView.addJavascriptInterface(new ImageJsInterface(), "img");
        webView.setWebViewClient(new ImageClickWebViewClient());

        // Both buttons go through setCount, which refuses a step past either bound with a toast
        // and leaves count unchanged.
        findViewById(R.id.tvSub).setOnClickListener(v -> setCount(count - 1));
        findViewById(R.id.tvAdd).setOnClickListener(v -> setCount(count + 1));
        findViewById(R.id.btnCart).setOnClickListener(v -> {
            if (goodsInfo != null) {
                showLoading();
                // Adds the count as it stands; onEnd hides the loading shown here.
                presenter.addToCart(goodsInfo.getEc_good_id(), goodsInfo.getGoods_id(), goodsInfo.getLimit_amount(), count);
            }
        });
        findViewById(R.id.btnBuy).setOnClickListener(v -> {
            if (goodsInfo != null) {
                // A buy now brings no earlier goods; the draw check compares this order with none.
                JsonObject goods = new JsonObject();
                goods.addProperty("ecGoodsId", goodsInfo.getEc_good_id());
                goods.addProperty("goodsAmount", count);
                // Example: a count of 3 sends [{"ecGoodsId":…,"goodsAmount":3}] as the new goods.
                JsonArray newGoods = new JsonArray();
                newGoods.add(goods);
                // The answer arrives in toNeedDraw, which builds the order from goodsInfo and
                // count as they are at that moment.
                presenter.checkNeedDraw(null, newGoods.toString());
            }
        });
        findViewById(R.id.layoutComment).setOnClickListener(v -> {
            if (goodsInfo != null) {
                ARouter.getInstance().build("/goods/comment/commentActivity").withParcelable("goodsInfo", goodsInfo).navigation();
            }
        });
        // Works before the detail arrives, since it needs only goodsId.
        findViewById(R.id.traceabilityLayout).setOnClickListener(v -> ARouter.getInstance()
                .build("/traceability/traceabilityDetailActivity").withLong("goodsId", goodsId).navigation());

        // Three independent requests whose callbacks can arrive in any order. Only toDetail goes
        // on to request the review.
        presenter.loadGoodsInfo(goodsId);
        presenter.loadTraceability(goodsId);
        presenter.queryCoupon();
    }

    /**
     * The count stays within the minimum order (at least 1) and the purchase limit (0 is none).
     */
    private void setCount(int wanted) {
        if (goodsInfo == null) {
            return;
        }
        // A minimum below 1, including 0, is raised to 1. Example: with minimum 2 and limit 5,
        // asking for 1 toasts 最少购买2件, asking for 6 toasts 该商品限购5件, and 2 to 5 are accepted.
        int min = Math.max(1, goodsInfo.getMinimumOrder());
        int limit = goodsInfo.getLimit_amount();
        if (wanted < min) {
            showToast("最少购买" + min + "件");
        } else if (limit > 0 && wanted > limit) {
            showToast("该商品限购" + limit + "件");
        } else {
            // Only an accepted value changes count and the number shown.
            count = wanted;
            ((TextView) findViewById(R.id.tvNum)).setText(String.valueOf(count));
        }
    }

    @Override
    public void onEnd() {
        // Hides the loading, such as the one the cart tap shows.
        hideLoading();
    }

    @Override
    public void toDetail(GetGoodsInfo getGoodsInfo) {
        // Only the first GoodsInfo of the response is used, and it is kept for every later action.
        GoodsInfo info = getGoodsInfo.getGoodsInfo().get(0);
        goodsInfo = info;
        toolbar.setTitle(info.getEc_goods_name());
        ((TextView) findViewById(R.id.tvTitle)).setText(info.getEc_goods_name());
        // A null sales price is shown as 0.
        double price = info.getEc_sales_price() != null ? info.getEc_sales_price() : 0;
        ((TextView) findViewById(R.id.tvPrice)).setText(CommonUtils.INSTANCE.formatPriceHtml(price));
        ((TextView) findViewById(R.id.tvMarketPrice)).setText(CommonUtils.INSTANCE.formatPriceHtml(info.getMarketPrice()));
        ((TextView) findViewById(R.id.tvGoodsSpec)).setText("规格：" + (info.getGoods_spec() != null ? info.getGoods_spec() : ""));
        ((TextView) findViewById(R.id.tvStock)).setText("库存：" + info.getSale_inventory());
        TextView tvOrderLimit = findViewById(R.id.tvOrderLimit);
        // The limit line appears only for a positive limit, matching setCount, where 0 means no
        // limit.
        tvOrderLimit.setVisibility(info.getLimit_amount() > 0 ? View.VISIBLE : View.GONE);
        tvOrderLimit.setText("限购" + info.getLimit_amount() + "件");
        // Each detail answer resets the count to the minimum order, at least 1.
        count = Math.max(1, info.getMinimumOrder());
        ((TextView) findViewById(R.id.tvNum)).setText(String.valueOf(count));
        // The detail response also carries the cart count, which goes to the cart badge.
        showCartCount(getGoodsInfo.getCount());

        // The photo field holds a comma-separated list of URLs; the main photo stands in for none.
        List<String> images = new ArrayList<>();
        String photos = !TextUtils.isEmpty(info.getGoods_photo_url()) ? info.getGoods_photo_url() : info.getGoods_main_photo_url();
        // If both fields are empty or missing, the banner gets no images and the counter reads
        // 0/0.
        if (photos != null) {
            // Brackets are stripped and blanks dropped: "[a.jpg, b.jpg,]" gives a.jpg and b.jpg.
            for (String url : photos.replace("[", "").replace("]", "").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
        }
        Banner<String, BannerImageAdapter> banner = findViewById(R.id.banner);
        // Ties the banner to this activity's lifecycle so its playback follows the activity.
        banner.addBannerLifecycleObserver(this);
        banner.setAdapter(new BannerImageAdapter(images));
        ((TextView) findViewById(R.id.tvImageNumber)).setText((images.isEmpty() ? 0 : 1) + "/" + images.size());
        // Without an info field the web view is left as it was.
        if (info.getInfo() != null) {
            ((WebView) findViewById(R.id.webView)).loadData(info.getInfo(), "text/html", "utf-8");
        }
        // The review request needs both ids, so it can only be sent once this detail has arrived.
        presenter.loadNewInfo(info.getGoods_id(), info.getEc_good_id());
    }

    /**
     * The badge is hidden at zero or below, but its text is set either way.
     */
    private void showCartCount(int cartCount) {
        TextView tvCartNum = findViewById(R.id.tvCartNum);
        tvCartNum.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(String.valueOf(cartCount));
    }

    @Override
    public void toDetailFail() {
        // A failed detail closes the screen after the off-shelf toast.
        showToast("该商品已下架");
        finish();
    }

    @Override
    public void toGetNewInfo(GetNewInfo getNewInfo) {
        // A null count reads as 0 and a null rate drops the rate part. Example: 12 reviews with
        // rate r show 商品评价(12)  好评率r.
        int num = getNewInfo.getNum() != null ? getNewInfo.getNum() : 0;
        ((TextView) findViewById(R.id.tvCommentScore)).setText("商品评价(" + num + ")"
                + (getNewInfo.getGoodCommentRate() != null ? "  好评率" + getNewInfo.getGoodCommentRate() : ""));
        // The response carries at most one comment. Without it the adapter is switched to empty
        // mode with an empty list.
        commentAdapter.setEmptyMode(getNewInfo.getEcMemberComment() == null);
        commentAdapter.setDataList(getNewInfo.getEcMemberComment() == null ? new ArrayList<>()
                : new ArrayList<>(Collections.singletonList(getNewInfo.getEcMemberComment())));
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void toTraceability(QueryGoodTraceabilityInfoV2 info) {
        // Null lists are read as empty, so the checks below need no null tests.
        List<String> videos = info.getVideoUrls() != null ? info.getVideoUrls() : Collections.emptyList();
        List<String> pictures = info.getImageUrls() != null ? info.getImageUrls() : Collections.emptyList();
        // The block is hidden only when there is no title and no media at all.
        if (info.getTraceabilityTitle() == null && videos.isEmpty() && pictures.isEmpty()) {
            findViewById(R.id.traceabilityLayout).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.traceabilityLayout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.traceabilityTitle)).setText(info.getTraceabilityTitle());
        ((TextView) findViewById(R.id.traceabilityTime)).setText(info.getUploadTime());
        // Videos come first, as TraceabilityImageClickListener expects.
        ArrayList<String> media = new ArrayList<>(videos);
        // Example: 1 video and 2 pictures give item 0 (the video) and items 1 and 2 (the
        // pictures). The listener gets the joined list plus copies of each part.
        media.addAll(pictures);
        List<BaseBean> items = new ArrayList<>();
        for (String path : media) {
            // Each path is wrapped alone in a QueryGoodTraceabilityInfo row.
            items.add(new BaseBean(new QueryGoodTraceabilityInfo(path)));
        }
        traceabilityAdapter.setDataList(items);
        traceabilityAdapter.setListener(new TraceabilityImageClickListener(media, new ArrayList<>(pictures), new ArrayList<>(videos)));
        traceabilityAdapter.notifyDataSetChanged();
    }

    @Override
    public void toQueryCoupon(QueryCoupon queryCoupon) {
        EcOrderCoupon coupon = queryCoupon.getEcOrderCoupon();
        // Status 1 and 2 mark a coupon that can no longer be used.
        useCoupon = coupon != null && coupon.getStatus() == 0 && coupon.getLoginStatus() != 1;
        // A null coupon, a status other than 0 or a login status of 1 hides the coupon line and
        // sends isUseCoupon as false.
        findViewById(R.id.layoutCoupon).setVisibility(useCoupon ? View.VISIBLE : View.GONE);
        if (useCoupon) {
            ((TextView) findViewById(R.id.tvCoupon)).setText("优惠券：" + CommonUtils.INSTANCE.formatYen(coupon.getAmount()) + " 下单可用");
        }
    }

    @Override
    public void toInsertGoodsCart(int cartCount) {
        // The count returned by the add call replaces the badge.
        showCartCount(cartCount);
        showToast("已加入购物车");
    }

    @Override
    public void toNeedDraw(IsNeedDraw isNeedDraw) {
        // Reads goodsInfo and count as they are when the draw answer comes back.
        GoodsInfo info = goodsInfo;
        ArrayList<Cart> goodsList = new ArrayList<>();
        // Builds one Cart for this goods item, with count as its amount.
        goodsList.add(new Cart(info.getAcBeginTime(), info.getAgSalePrice(), info.getGoodsCtegoryId(), count, info.getEc_good_id(),
                info.getEc_goods_name(), info.getEc_sales_price(), info.getGoods_id(), info.getGoods_main_photo_url(), info.getGoods_spec(),
                info.getGoods_spec_unit(), info.getLimit_amount(), info.getMinimumOrder(), info.getSupplie(), info.getSupplier_code()));
        // isNeedDraw is true only when the answer's flag is 1.
        ARouter.getInstance().build("/order/confirm/confirmOrderActivity")
                .withParcelableArrayList("goodsList", goodsList)
                .withBoolean("isUseCoupon", useCoupon)
                .withBoolean("isNeedDraw", isNeedDraw.isNeedDraw() == 1)
                .navigation();
    }

    /**
     * Handed to web pages as "img": a tap on one of their images opens the preview of them all,
     * starting at the one tapped (see ImageClickWebViewClient).
     */
    public static final class ImageJsInterface {
        /**
         * Runs on the WebView's JavaScript bridge thread rather than the main thread.
         */
        @JavascriptInterface
        public void openImage(String imgUrls, String src) {
            ArrayList<String> images = new ArrayList<>();
            // Empty pieces from doubled or trailing commas are dropped; the pieces are not
            // trimmed.
            for (String url : imgUrls.split(",")) {
                if (!url.isEmpty()) {
                    images.add(url);
                }
            }
            // A src not in the list gives indexOf −1, which is raised to 0 so the preview starts
            // at the first image. Example: "a,b,c" with src b opens at 1.
            ARouter.getInstance().build("/preview/previewActivity")
                    .withStringArrayList("imageList", images)
                    .withInt("position", Math.max(0, images.indexOf(src)))
                    .navigation();
        }
    }
}
