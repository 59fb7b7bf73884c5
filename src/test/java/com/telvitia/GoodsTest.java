/*
 * Drives the shop's goods screens end to end under Robolectric. Each test opens a screen through
 * an ARouter route, waits for the server's answers to fill it, then taps, types or swipes, and
 * checks the shown text together with the requests or intents that result. The private helpers
 * carry the shared steps: route starts a screen and returns it, layOut and until give views a
 * fixed 480 by 4000 size so list rows bind, rows and goodsNames read the data behind a paged list,
 * and tap and tapRow click a view and then call waitUntil. Tests that need a member call logIn
 * before opening any screen.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.load.LoadStatusAdapter;
import com.google.android.exoplayer2.Player;
import com.telvitia.common.bean.Cart;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.Goods;
import com.telvitia.shop.module.direct.DirectActivity;
import com.telvitia.shop.module.goods.GoodsActivity;
import com.telvitia.shop.module.goods.comment.CommentActivity;
import com.telvitia.shop.module.goods.detail.DetailActivity;
import com.telvitia.shop.module.goods.detail.TraceabilityDetailActivity;
import com.telvitia.shop.module.prep.PrepActivity;
import com.telvitia.shop.module.preview.PreviewActivity;
import com.telvitia.shop.module.preview.VideoViewActivity;
import com.telvitia.shop.module.store.StoreActivity;
import com.telvitia.shop.module.store.StoreDetailActivity;
import com.telvitia.shop.module.video.VideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GoodsTest extends ShopTestSupport {

    /** Follows a route the way the app does and opens the screen it starts. */
    private static <T extends Activity> T route(Class<T> type, Postcard postcard) {
        // navigation() only asks ARouter to start the screen; started(type) then gives back the
        // instance for that start, so the two calls must run in this order.
        postcard.navigation();
        return started(type);
    }

    /** Lays the view out on a tall screen, so that lists show all their rows. */
    private static void layOut(View view) {
        // EXACTLY specs force a 480 by 4000 size whatever the view asks for; 4000 is tall enough
        // that a RecyclerView binds far more rows than a phone-sized screen would, which
        // findViewHolderForAdapterPosition and the text checks depend on.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // layout must follow measure, since it places children using the sizes measure has just
        // set.
        view.layout(0, 0, 480, 4000);
    }

    /**
     * Waits until text appears anywhere in the screen's window. The decor view is laid out again
     * before each check, so rows that arrived since the last check get bound and their text can be
     * read; binding the rows at the end is also what lets a paged list reach its end and ask for
     * the next page.
     */
    private static void until(Activity screen, String text) {
        View decor = screen.getWindow().getDecorView();
        waitUntil(text, () -> {
            layOut(decor);
            return texts(decor).contains(text);
        });
    }

    /** The list's own adapter, behind the paging footer. */
    private static List<?> rows(Activity screen, int id) {
        // Both casts assume the list's adapter is a LoadStatusAdapter wrapping a BaseAdapter; any
        // other adapter fails here with a ClassCastException instead of returning rows.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(id)).getAdapter();
        return ((BaseAdapter<?, ?>) ((LoadStatusAdapter) adapter).getAdapter()).getDataList();
    }

    private static List<String> goodsNames(Activity screen) {
        List<String> names = new ArrayList<>();
        List<?> rows = rows(screen, R.id.goodsRecyclerView);
        if (rows == null) return names; // no answer yet
        // Each row is cast to Goods, so this helper only suits lists of goods.
        for (Object row : rows) names.add(((Goods) row).getEc_goods_name());
        return names;
    }

    private static void tap(Activity screen, int id) {
        // performClick runs the click listener at once on the test thread.
        screen.findViewById(id).performClick();
        // The condition handed to waitUntil is true from the start, so this call checks nothing
        // about the tap's result; callers assert or wait on the outcome themselves.
        waitUntil("the tap", () -> true);
    }

    /** Taps the row of a list (laid out first), as a finger would. */
    private static void tapRow(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which would throw here; position counts from 0 in the adapter's own order.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil("the tap", () -> true);
    }

    private static DetailActivity openDetail(long goodsId) {
        // The goods id goes as a long extra named goodsId, the same key the list tests read back
        // from the detail intent.
        DetailActivity detail = route(DetailActivity.class, ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", goodsId));
        // A non-empty title is taken as the sign that the goods answer has been shown; other
        // sections may still be loading, which is why callers wait on their text with until.
        waitUntil("the goods", () -> ((TextView) detail.findViewById(R.id.tvTitle)).length() > 0);
        return detail;
    }

    @Test
    public void goodsListsComeByEachWayTheAppAsksForThem() {
        logIn();
        // By keyword (search), goods type (news), free shipping, direct mail, activity.
        GoodsActivity search = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity")
                .withInt("goodsType", GoodsActivity.TYPE_SEARCH).withString("keyword", "明治"));
        // Each wait expects the number of goods the server returns for that way of asking: 2 for
        // the keyword, 4 each for new goods, free shipping and direct mail, 2 for the activity.
        waitUntil("the search", () -> goodsNames(search).size() == 2);
        // The keyword extra is also shown in the screen's search field.
        assertEquals("明治", ((TextView) search.findViewById(R.id.tvSearch)).getText().toString());
        GoodsActivity news = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", GoodsActivity.TYPE_NEWS));
        waitUntil("the new goods", () -> goodsNames(news).size() == 4);
        // No title extra is passed for this type, yet the toolbar must show one.
        assertEquals("新品专区", news.toolbar.getTitle().toString());
        // Free shipping and direct mail each pass their flag as the string "1" along with a
        // catalog.
        GoodsActivity free = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", GoodsActivity.TYPE_MORE)
                .withString("freeShip", "1").withParcelable("catalog", new Catalog("美妆", null, 2, 0, 1)));
        waitUntil("free shipping", () -> goodsNames(free).size() == 4);
        GoodsActivity direct = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", GoodsActivity.TYPE_MAKE_UP)
                .withString("directMail", "1").withParcelable("catalog", new Catalog("美妆", null, 2, 0, 1)));
        waitUntil("direct mail", () -> goodsNames(direct).size() == 4);
        GoodsActivity activity = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", GoodsActivity.TYPE_ACTIVITY)
                .withLong("actId", 7).withString("title", "活动"));
        waitUntil("the activity", () -> goodsNames(activity).size() == 2);
        // The expected title differs from the title extra given at the route, so the shown title
        // is not taken from that extra.
        assertEquals("双十二母婴专场", activity.toolbar.getTitle().toString());
    }

    @Test
    public void categoryListPagesSortsFiltersSearchesAndOpensDetail() {
        logIn();
        // A parent catalog opens the category list, whose paging, sort tabs, warehouse filter and
        // search box are all checked below on this one screen.
        GoodsActivity goods = route(GoodsActivity.class, ARouter.getInstance().build("/goods/goodsActivity")
                .withInt("goodsType", GoodsActivity.TYPE_PARENT).withParcelable("catalog", new Catalog("母婴", null, 1, 0, 1)));
        // The check uses >= because the second page may already have arrived by the time the
        // condition is read.
        waitUntil("the first page", () -> goodsNames(goods).size() >= 20);
        // Reaching the end of the first 20 asks for the next page.
        until(goods, "有机奶源");
        // 22 rows means the second page added 2, and the most recent list request must have asked
        // for page "2".
        waitUntil("the second page", () -> goodsNames(goods).size() == 22);
        assertEquals("2", server.lastParams("ecshop/ecgoods/queryGoodsList").get("page"));
        RecyclerView list = goods.findViewById(R.id.goodsRecyclerView);

        // checkedC is the price tab: a first tap puts the cheapest goods first, and a second tap
        // on the same tab reverses the order to dearest first.
        tap(goods, R.id.checkedC);
        waitUntil("cheapest first", () -> goodsNames(goods).get(0).equals("贝因美婴儿奶粉"));
        tap(goods, R.id.checkedC);
        waitUntil("dearest first", () -> goodsNames(goods).get(0).equals("惠氏启赋奶粉"));
        // checkedB sorts by sales.
        tap(goods, R.id.checkedB);
        waitUntil("best sellers first", () -> goodsNames(goods).get(0).equals("飞鹤星飞帆奶粉"));

        // The warehouse filter: Japan direct mail and general trade.
        tap(goods, R.id.checkedD);
        // The filter opens as a PopupWindow, not inside the activity's views, so it is found
        // through the application's shadow as the latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View filter = popup.getContentView();
        assertTrue(texts(filter).containsAll(List.of("保税仓", "日本直邮", "一般贸易")));
        // Ticking checkBox1 and checkBox8 and confirming must send one comma-joined supplieIndex
        // of "2,14" and shrink the list to 7 goods.
        filter.findViewById(R.id.checkBox1).performClick();
        filter.findViewById(R.id.checkBox8).performClick();
        filter.findViewById(R.id.tvConfirm).performClick();
        waitUntil("the filtered goods", () -> goodsNames(goods).size() == 7);
        assertEquals("2,14", server.lastParams("ecshop/ecgoods/queryGoodsList").get("supplieIndex"));

        // An empty search does nothing; a keyword narrows; emptying the box reloads all.
        int sent = server.requests().size();
        EditText box = goods.findViewById(R.id.editSearch);
        // onEditorAction with IME_ACTION_SEARCH stands for pressing search on the keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(sent, server.requests().size());
        box.setText("明治");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> goodsNames(goods).equals(List.of("明治婴儿奶粉1段", "明治婴儿奶粉2段")));
        // Emptying the box reloads without a search key press; the count returns to the filtered
        // 7, not 22, so the warehouse filter still applies.
        box.setText("");
        waitUntil("all again", () -> goodsNames(goods).size() == 7);

        // The first row after the reload opens the detail, with that row's goods id as its goodsId
        // extra.
        tapRow(list, 0);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Goods) rows(goods, R.id.goodsRecyclerView).get(0)).getGoods_id(), detail.getLongExtra("goodsId", 0));
    }

    @Test
    public void detailShowsTheGoodsAddsToCartWithinLimitAndBuysNow() {
        reseed("couponDraws");
        logIn();
        DetailActivity detail = openDetail(5101);
        // Each section's text is awaited with until rather than asserted, since it may appear
        // after the title.
        until(detail, "限购5件");
        until(detail, "库存：50");
        until(detail, "1/2");
        until(detail, "海关清关完成");
        until(detail, "商品评价(12)  好评率75%");
        until(detail, "性价比高，推荐");
        until(detail, "优惠券：¥5 下单可用");
        TextView cartNum = detail.findViewById(R.id.tvCartNum);
        // The badge is read only when it is visible, and a hidden badge counts as 0, so the later
        // wait can expect before + 3 whatever the cart held.
        int before = cartNum.getVisibility() == View.VISIBLE ? Integer.parseInt(cartNum.getText().toString()) : 0;

        // The count stays between 1 and the purchase limit.
        tap(detail, R.id.tvSub);
        assertEquals("最少购买1件", ShadowToast.getTextOfLatestToast());
        // Five adds from 1 go to 2, 3, 4 and 5; the fifth add is refused at the limit of 5, so the
        // field reads 5.
        for (int i = 0; i < 5; i++) tap(detail, R.id.tvAdd);
        assertEquals("该商品限购5件", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) detail.findViewById(R.id.tvNum)).getText().toString());
        // Two subtracts bring the count from 5 down to 3, the amount then put in the cart.
        tap(detail, R.id.tvSub);
        tap(detail, R.id.tvSub);
        tap(detail, R.id.btnCart);
        waitUntil("the cart count", () -> cartNum.getText().toString().equals(String.valueOf(before + 3)));
        // The server holds the limit across adds: 3 in the cart and 3 more is past 5.
        tap(detail, R.id.btnCart);
        // The refusal comes from the server's answer, so its toast is awaited instead of being
        // read at once.
        waitUntil("the refusal", () -> "该商品限购5件，购物车已有3件".equals(ShadowToast.getTextOfLatestToast()));

        // Buy now.
        tap(detail, R.id.btnBuy);
        // Buy now skips the cart: the order screen gets a one-item goodsList carrying goods 5101
        // and the count of 3 still shown on the detail, plus both coupon flags set to true.
        Intent order = routedTo("/order/confirm/confirmOrderActivity");
        ArrayList<Cart> goodsList = order.getParcelableArrayListExtra("goodsList");
        assertEquals(1, goodsList.size());
        assertEquals(3, goodsList.get(0).getCountnum());
        assertEquals(5101, goodsList.get(0).getGoods_id());
        assertTrue(order.getBooleanExtra("isUseCoupon", false));
        assertTrue(order.getBooleanExtra("isNeedDraw", false));
    }

    @Test
    public void reviewsComePageByPage() {
        logIn();
        DetailActivity detail = openDetail(5101);
        // Tapping the review section starts the comment list for the same goods.
        tap(detail, R.id.layoutComment);
        CommentActivity comments = started(CommentActivity.class);
        // The check uses >= because the second page may already have arrived when the condition is
        // read.
        waitUntil("the first page", () -> rows(comments, R.id.commentRecyclerView).size() >= 10);
        // Waiting for this review lays the list out to its end, which brings in the second page.
        until(comments, "性价比高，推荐");
        // 12 is 10 rows from the first page plus 2 from a short second page.
        waitUntil("the second page", () -> rows(comments, R.id.commentRecyclerView).size() == 12);
        assertEquals("2", server.lastParams("ecshop/ecmembercomment/selectCommentList").get("page"));
        RecyclerView list = comments.findViewById(R.id.commentRecyclerView);
        // After the last page the footer must stay in STATUS_NO_MORE.
        assertEquals(LoadStatusAdapter.Status.STATUS_NO_MORE, ((LoadStatusAdapter) list.getAdapter()).getStatus());
    }

    @Test
    public void traceabilityRecordsOpenTheirImagesAndVideo() {
        // The second record's customs videos: one shows a frame of itself, read off the main thread;
        // one whose frame can't be read leaves the screen up.
        server.store().data("goodsTraceability").getAsJsonObject().getAsJsonArray("5101").get(1).getAsJsonObject()
                .addProperty("customsClearanceImageUrl", "https://media.shop.example/t/5101-c.mp4,https://media.shop.example/t/5101-bad.mp4");
        // A 2-by-1 bitmap that is compared with sameAs below, so the shown thumbnail must match it
        // pixel for pixel.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(new int[] {0xFF3366CC, 0xFFCC6633}, 2, 1, android.graphics.Bitmap.Config.ARGB_8888);
        // Only the first customs URL gets a frame, registered at time 1; the bad URL gets none,
        // and the screen must stay up regardless.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame("https://media.shop.example/t/5101-c.mp4", new java.util.HashMap<>(), 1, frame);
        logIn();
        DetailActivity detail = openDetail(5101);
        tap(detail, R.id.traceabilityLayout);
        TraceabilityDetailActivity records = started(TraceabilityDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.syRecyclerView);
        // The two records of goods 5101 must be listed.
        waitUntil("the records", () -> list.getAdapter().getItemCount() == 2);
        until(records, "2020年11月20日");
        until(records, "日本仓入库");
        // The nested customs list of the second record; its first cell holds the video thumbnail.
        RecyclerView customs = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bgItemRecyclerView);
        android.widget.ImageView thumb = customs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.traceabilityItem2Img);
        // The thumbnail's drawable changes once the frame has been read, so the wait polls until a
        // BitmapDrawable with the same pixels is set.
        waitUntil("the video's frame", () -> thumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap().sameAs(frame));
        reseed("goodsTraceability");

        // The first record's media list holds videos and images together.
        RecyclerView media = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.syItemRecyclerView);
        // Row 0 is a video, opened in VideoViewActivity with a URL built on the server's base URL.
        tapRow(media, 0);
        VideoViewActivity video = started(VideoViewActivity.class);
        assertEquals(server.baseUrl() + "t/5101-cabinet.mp4", shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());

        // Row 2 opens the preview at index 1 of three images, so the video row ahead of it is not
        // counted: row 2 minus one video row gives 1.
        tapRow(media, 2);
        Intent preview = nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(List.of(server.baseUrl() + "t/5101-c1.jpg", server.baseUrl() + "t/5101-c2.jpg", server.baseUrl() + "t/5101-s1.jpg"),
                preview.getStringArrayListExtra("imageList"));
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    @Test
    public void previewSwipesAndSavesALongPressedImage() {
        // No logIn here: the preview is handed its image URLs directly.
        ArrayList<String> images = new ArrayList<>(List.of(server.baseUrl() + "s/1-a.jpg", server.baseUrl() + "s/1-b.jpg", server.baseUrl() + "s/1-c.jpg"));
        PreviewActivity preview = route(PreviewActivity.class, ARouter.getInstance().build("/preview/previewActivity")
                .withStringArrayList("imageList", images).withInt("position", 1));
        // Position 1 shows as (2/3) because the counter counts from one over the 3 images.
        until(preview, "(2/3)");
        ViewPager2 pager = preview.findViewById(R.id.imageViewPager);
        // Passing false jumps to the page without a smooth scroll.
        pager.setCurrentItem(2, false);
        until(preview, "(3/3)");

        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which by
        // default is the position, so "f2" is the third page.
        Fragment page = preview.getSupportFragmentManager().findFragmentByTag("f2");
        page.getView().findViewById(R.id.image).performLongClick();
        // The long press opens a DialogFragment tagged "image" in the page's child fragment
        // manager, not the activity's.
        waitUntil("the dialog", () -> page.getChildFragmentManager().findFragmentByTag("image") != null);
        View dialog = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("image")).getView();
        assertTrue(texts(dialog).containsAll(List.of("分享到朋友圈", "发送给朋友", "保存图片", "取消")));
        // text2 is the save option; on success it shows a toast and inserts a row under the
        // external images content URI.
        dialog.findViewById(R.id.text2).performClick();
        waitUntil("the save", () -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the gallery entry", () -> shadowOf(preview.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)));

        // An image the server no longer has is told as not saved.
        ShadowToast.reset();
        PreviewActivity gone = route(PreviewActivity.class, ARouter.getInstance().build("/preview/previewActivity")
                .withStringArrayList("imageList", new ArrayList<>(List.of(server.baseUrl() + "s/missing.jpg"))).withInt("position", 0));
        // The page fragment is awaited because ViewPager2 adds it after the screen has opened.
        waitUntil("the page", () -> gone.getSupportFragmentManager().findFragmentByTag("f0") != null);
        Fragment missing = gone.getSupportFragmentManager().findFragmentByTag("f0");
        missing.getView().findViewById(R.id.image).performLongClick();
        waitUntil("the dialog", () -> missing.getChildFragmentManager().findFragmentByTag("image") != null);
        ((DialogFragment) missing.getChildFragmentManager().findFragmentByTag("image")).getView().findViewById(R.id.text2).performClick();
        // The toasts were reset before this screen, so any toast now is this save's answer, and it
        // must be the failure text.
        waitUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storesOpenTheirDetailWhosePicturesAndVideoOpen() {
        logIn();
        StoreActivity stores = route(StoreActivity.class, ARouter.getInstance().build("/store/storeActivity"));
        // The third store's name carries the under-construction mark.
        until(stores, "成都春熙路店(建设中)");
        RecyclerView list = stores.findViewById(R.id.storeRecyclerView);
        // Tapping row 2, the store under construction, starts no screen.
        tapRow(list, 2);
        assertNull("a store being built has no detail", nextStarted());
        tapRow(list, 0);
        StoreDetailActivity store = started(StoreDetailActivity.class);
        until(store, "上海静安体验店图片展示");
        until(store, "1/3");
        until(store, "上海静安体验店视频展示");

        // The banner's first child is its ViewPager2; the pager's first child is its inner
        // RecyclerView, whose first child is the first picture page.
        ViewPager2 pages = (ViewPager2) ((ViewGroup) store.findViewById(R.id.banner)).getChildAt(0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(0).performClick();
        Intent preview = nextStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getStringArrayListExtra("imageList").size());

        // layoutFull opens the store video in VideoActivity, whose ExoPlayer must hold the store's
        // video URL as its current item.
        tap(store, R.id.layoutFull);
        VideoActivity video = started(VideoActivity.class);
        Player player = ((com.google.android.exoplayer2.ui.PlayerView) video.findViewById(R.id.playerView)).getPlayer();
        assertEquals(server.baseUrl() + "s/1.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void directMailShowsBoutiqueAndSupplierGoods() {
        logIn();
        // supplie 7 opens that supplier's direct mail page, whose single list holds both the
        // boutique part and the all-goods part, 7 rows in all.
        DirectActivity australia = route(DirectActivity.class, ARouter.getInstance().build("/direct/directActivity").withInt("supplie", 7));
        until(australia, "澳洲直邮");
        waitUntil("both parts", () -> rows(australia, R.id.directRecyclerView).size() == 7);
        until(australia, "精品推荐");
        until(australia, "全部商品");
        // Row 1 of the combined list must open goods 5109.
        tapRow(australia.findViewById(R.id.directRecyclerView), 1);
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5109, detail.getLongExtra("goodsId", 0));

        // Japan's boutique goods come by category.
        DirectActivity japan = route(DirectActivity.class, ARouter.getInstance().build("/direct/directActivity").withInt("supplie", 2));
        until(japan, "日本直邮");
        until(japan, "护肤美妆");
        // For supplier 2 the expected total is written as 2 + 3 + 8, which is 13 rows.
        waitUntil("both parts", () -> rows(japan, R.id.directRecyclerView).size() == 2 + 3 + 8);
    }

    @Test
    public void cabinetGoodsAreSearchedByKey() {
        logIn();
        // Without a cabinetNo the screen lists every cabinet and shows its search bar.
        PrepActivity prep = route(PrepActivity.class, ARouter.getInstance().build("/prep/prepActivity"));
        until(prep, "货柜号：TK20200004");
        EditText box = prep.findViewById(R.id.editSearch);
        box.setText("森永");
        // A search by key narrows the list to one cabinet, TK20200003; ivClear then clears it and
        // the 4 cabinets come back.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> rows(prep, R.id.recyclerView).size() == 1);
        until(prep, "货柜号：TK20200003");
        tap(prep, R.id.ivClear);
        waitUntil("all again", () -> rows(prep, R.id.recyclerView).size() == 4);

        // As a notice opens it: one cabinet, no search bar; its goods open their detail.
        PrepActivity cabinet = route(PrepActivity.class, ARouter.getInstance().build("/prep/prepActivity").withString("cabinetNo", "TK20200001"));
        // With a cabinetNo extra only that cabinet is listed, and the top bar holding the search
        // box is hidden.
        waitUntil("the cabinet", () -> rows(cabinet, R.id.recyclerView).size() == 1);
        assertFalse(cabinet.findViewById(R.id.layoutTop).isShown());
        RecyclerView items = cabinet.findViewById(R.id.recyclerView);
        // The cabinet row is tapped before its nested goods list is read, and that list's first
        // goods opens detail 5101.
        tapRow(items, 0);
        RecyclerView goods = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        tapRow(goods, 0);
        assertEquals(5101, nextStarted().getLongExtra("goodsId", 0));
    }
}
