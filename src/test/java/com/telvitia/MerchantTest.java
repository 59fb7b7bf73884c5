/*
 * Robolectric tests that drive the store owner's management screens against a local test server
 * and check both what each screen shows and what it writes back to the server's store. Before each
 * test the store is reseeded and the owner is logged in, so tests read known ids and values and
 * never depend on each other. Private helpers lay views out on a tall screen and search their
 * texts by substring, count list rows, pick calendar days through reflection, and write QR
 * pictures as PNG files. Tests find screens through ARouter paths or started intents, act with
 * taps, typing and radio changes, then wait for rows, toasts or store records to match.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvitia.manager.module.coupon.CouponManagerActivity;
import com.telvitia.manager.module.finance.FinanceManagerActivity;
import com.telvitia.manager.module.finance.rebate.RebateActivity;
import com.telvitia.manager.module.goods.GoodsManagerActivity;
import com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity;
import com.telvitia.manager.module.join.JoinActivity;
import com.telvitia.manager.module.main.BusinessActivity;
import com.telvitia.manager.module.order.OrderManagerActivity;
import com.telvitia.manager.module.order.detail.OrderDetailManagerActivity;
import com.telvitia.manager.module.pending.PendingActivity;
import com.telvitia.manager.module.physical.OrderCancelActivity;
import com.telvitia.manager.module.purchase.PurchaseActivity;
import com.telvitia.manager.module.purchase.buy.BuyActivity;
import com.telvitia.manager.module.scan.CustomCaptureActivity;
import com.telvitia.manager.module.sign.record.SignRecordActivity;
import com.telvitia.manager.module.sold.SoldActivity;
import com.telvitia.manager.module.sold.detail.SoldDetailActivity;
import com.telvitia.manager.module.user.UserManagerActivity;
import com.telvitia.shop.module.processing.ProcessingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import app.dialog2.DateDialogFragment;

/**
 * The server, waitUntil, tap, route, open, started, routedTo, nextStarted, texts and ownerStore
 * helpers used throughout come from the ShopTestSupport superclass.
 */
public class MerchantTest extends ShopTestSupport {

    /** Each test starts from this area's seed and its store's rows, logged in as the store owner. */
    @Before
    public void seedAndLogIn() {
        // Every set that a test here reads or writes is reseeded, so records changed by one test,
        // such as the signed order 8002 or the repriced goods 301, start from their seed values in
        // the next.
        reseed("members", "merchantShops", "merchantCards", "mallGoods", "merchantOrders", "merchantAfterSales",
                "mallCouponReceives", "mallCustomers", "financeAskToBuy");
        logInOwner();
    }

    /**
     * Scans the array stored under key and returns the first element whose id equals the given id;
     * only array-backed sets fit, since merchantShops is read elsewhere as an object keyed by shop
     * id.
     */
    private static JsonObject record(String key, long id) {
        for (JsonElement e : server.store().data(key).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        // A missing row fails the test with the set and id named, rather than surfacing later as a
        // null dereference.
        throw new AssertionError("no " + key + " " + id);
    }

    /** The screen last opened for a result (the ones opened before it are let go). */
    private static Intent startedForResult(Activity screen) {
        // The wait only checks that some for-result start is pending; the intent returned comes
        // from the first getNextStartedActivityForResult call.
        waitUntil("a screen opened for its result", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent last = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The loop condition itself removes each further entry, and nextStarted is called once per
        // removed entry; with three pending entries one is returned and two are dropped, along
        // with two nextStarted calls.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            nextStarted();
        }
        return last;
    }

    /** Lays the view out on a tall screen, so that lists show all their rows. */
    private static void layOut(View view) {
        // Measure must come before layout; 480 by 4000 with EXACTLY specs gives lists room to
        // create a child view for every seeded row, and rows beyond that height would not be seen
        // by row or rowCount.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    /**
     * Texts of the whole window, gathered after layout so lists have bound their rows before they
     * are read.
     */
    private static List<String> shown(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        layOut(decor);
        return texts(decor);
    }

    private static void until(Activity screen, String text) {
        // Matches a substring of all texts joined by newlines, so a label and its value inside one
        // text view match together, as in the count labels of the dashboard.
        waitUntil(text, () -> String.join("\n", shown(screen)).contains(text));
    }

    /**
     * One-shot version of until, for texts that must already be on screen or absent.
     */
    private static boolean showing(Activity screen, String text) {
        return String.join("\n", shown(screen)).contains(text);
    }

    /** The row of the list that shows text. */
    private static View row(RecyclerView list, String text) {
        // Only attached children are searched and the first match wins, so a broad text such as an
        // order number prefix returns the topmost row containing it.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("\n", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Counts children containing the text; the tests pass a label every order row carries to count
     * rows, or a specific number to check one row is present or gone.
     */
    private static int rowCount(RecyclerView list, String text) {
        layOut(list);
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("\n", texts(list.getChildAt(i))).contains(text)) n++;
        }
        return n;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // The condition is true at once, so this wait never blocks; it routes through waitUntil
        // once after setting the text, letting work the text change sets off be processed the same
        // way other waits process it.
        waitUntil("the text", () -> true);
    }

    /** Picks the day in the date sheet that the screen opened, and confirms it, as a finger would. */
    private static void pickDate(FragmentActivity screen, int year, int month, int day) throws ReflectiveOperationException {
        // The sheet is looked up by its tag, then the wait for its view guards against a fragment
        // added but not yet created.
        waitUntil("the date sheet", () -> screen.getSupportFragmentManager().findFragmentByTag("dataTime") != null);
        DateDialogFragment sheet = (DateDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dataTime");
        waitUntil("the calendar", () -> sheet.getView() != null);
        CalendarView calendar = sheet.getView().findViewById(R.id.calendarView);
        // The selection listener is reached through CalendarView's private delegate, so the sheet
        // hears the change the way a touch would deliver it.
        Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(calendar);
        // The class hierarchy is walked because the listener field may be declared in a superclass
        // of the delegate; every field of the listener type that is found is invoked.
        for (Class<?> c = d.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == CalendarView.OnDateChangeListener.class) {
                    f.setAccessible(true);
                    ((CalendarView.OnDateChangeListener) f.get(d)).onSelectedDayChange(calendar, year, month - 1, day);
                }
            }
        }
        // The submit tap confirms the day; the screen then shows it, for example as 2020-12-06 in
        // its start date field.
        tap(sheet.getView().findViewById(R.id.tvSubmit));
    }

    @Test
    public void joinWelcomeOpensTheDashboardWhoseStepsReportBack() {
        // Submitting the welcome finishes it and starts the dashboard with type 1, which the
        // dashboard treats as the joining flow.
        JoinActivity join = route(ARouter.getInstance().build("/manager/join/joinActivity"), JoinActivity.class);
        tap(join.findViewById(R.id.btnSubmit));
        assertTrue(join.isFinishing());
        Intent dashboard = nextStarted();
        // The default of 0 makes a missing extra fail this check rather than pass.
        assertEquals(1, dashboard.getIntExtra("type", 0));
        BusinessActivity business = open(BusinessActivity.class, dashboard);
        // Type 1 opens the training page at once.
        Intent training = routedTo("/web/webActivity", startedForResult(business));
        assertEquals("file:///android_asset/about/join_apply.html?type=0&id=SD2001", training.getStringExtra("url"));
        assertEquals("加盟培训：未完成", ((TextView) business.findViewById(R.id.tvTopA)).getText().toString());
        // Finished training is reported, then the agreement comes next.
        shadowOf(business).receiveResult(training, Activity.RESULT_OK, null);
        Intent agreement = startedForResult(business);
        assertEquals("file:///android_asset/about/join_privacy.html?type=0&id=SD2001", agreement.getStringExtra("url"));
        // Reporting the finished training alone sets submitData to 1 on the owner's store, before
        // the agreement is answered.
        assertEquals(1, ownerStore().get("submitData").getAsInt());
        shadowOf(business).receiveResult(agreement, Activity.RESULT_OK, null);
        // A result of OK from the agreement page is what moves the stored agreement value to 2.
        waitUntil("the signed agreement", () -> ownerStore().get("agreement").getAsInt() == 2);
        // Card status 2: verification is not asked for; the steps' rows say so.
        assertNull(shadowOf(business).peekNextStartedActivityForResult());
        tap(business.findViewById(R.id.tvTopD));
        assertEquals("实名认证已通过", ShadowToast.getTextOfLatestToast());
        tap(business.findViewById(R.id.tvTopB));
        // The customer service row forwards the logged-in member as a parcelable, checked here by
        // its seeded wechat number.
        Intent service = routedTo("/manager/customer/customerManagerActivity");
        assertEquals("wx_test_1", ((com.telvitia.common.bean.SdMember) service.getParcelableExtra("sdMember")).getWechatNumber());
    }

    @Test
    public void dashboardCountsEachRowTheShopCodeAndTheScanner() {
        BusinessActivity business = route(ARouter.getInstance().build("/manager/businessActivity"), BusinessActivity.class);
        RecyclerView rows = business.findViewById(R.id.recyclerView);
        // Eleven rows matches the titles and paths arrays below, one per management area.
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() == 11);
        JsonObject activity = server.store().data("mallActivities").getAsJsonArray().get(0).getAsJsonObject();
        // The expected text is built from the first seeded activity's own times, so changing the
        // seed dates does not break this check.
        until(business, "双十二成本价活动，活动时间：" + activity.get("acBeginTime").getAsString() + "至" + activity.get("acEndTime").getAsString());
        List<String> dashboard = shown(business);
        assertTrue(dashboard.containsAll(Arrays.asList("测试小店", "SD2001", "2580.5", "加盟培训：未完成", "加盟协议：未签署", "实名认证")));
        // Non-breaking spaces are turned into plain spaces so the count labels below, written with
        // ordinary spaces, can match.
        String counts = String.join("\n", texts(rows)).replace('\u00a0', ' ');
        for (String count : new String[]{"在售商品：5", "待售商品：2", "新到商品：1", "待付款订单：0个", "待发货订单：1个", "待收货订单：2个",
                "售后中订单：1个", "已发放：2个", "已使用：1个", "领券新用户：2个", "下单新用户：1个", "待处理订单：1个", "客户：3人", "加盟商：2人",
                "在途商品：4个", "在途订单：2个"}) {
            assertTrue(count + " in " + counts, counts.contains(count));
        }
        // titles and paths are parallel arrays: tapping the row holding titles[i] must route to
        // paths[i], so both must change together.
        String[] titles = {"商品管理", "订单管理", "抽奖优惠券管理", "取消订单管理", "客户与加盟商管理", "财务管理",
                "在途商品管理", "商城管理", "求购管理", "商品详情管理", "邮寄商品管理"};
        String[] paths = {"/manager/goods/goodsManagerActivity", "/manager/order/orderManagerActivity", "/manager/coupon/couponManagerActivity",
                "/manager/order/physical/orderCancelActivity", "/manager/user/userManagerActivity", "/manager/finance/financeManagerActivity",
                "/manager/processing/processingActivity", "/manager/mall/mallManagerActivity", "/manager/purchase/purchaseActivity",
                "/manager/detail/detailManagerActivity", "/manager/post/postManagerActivity"};
        for (int i = 0; i < titles.length; i++) {
            tap(row(rows, titles[i]));
            routedTo(paths[i]);
        }
        // The user amount opens withdrawal through its own route, apart from the list rows.
        tap(business.findViewById(R.id.tvUserAmount));
        routedTo("/withdraw/withdrawActivity");

        // The shop's code is asked for the shop by name.
        tap(business.findViewById(R.id.ivQr));
        DialogFragment qr = (DialogFragment) business.getSupportFragmentManager().findFragmentByTag("qr");
        // The wait ends only once the save button has a click listener, which the test takes as
        // the code having been loaded into the dialog.
        waitUntil("the code", () -> qr.getView() != null && qr.getView().findViewById(R.id.btnSave).hasOnClickListeners());
        // The code request carries the shop's seeded name as its shopName parameter.
        assertEquals("测试小店", server.lastParams("ecshop/ecadmin/getOpenStoreCode").get("shopName"));
        assertEquals(View.VISIBLE, qr.getView().findViewById(R.id.layoutQr).getVisibility());
        tap(qr.getView().findViewById(R.id.ivClose));
        // Closing the dialog removes its fragment, so the tag no longer resolves.
        assertNull(business.getSupportFragmentManager().findFragmentByTag("qr"));

        // The scanner opens for its result; the dashboard then reloads the member.
        assertEquals(View.VISIBLE, business.findViewById(R.id.ivScanQr).getVisibility());
        tap(business.findViewById(R.id.ivScanQr));
        Intent scan = startedForResult(business);
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Member-info requests are counted before the scan result arrives, so the plus-one check
        // below isolates the single reload that result causes.
        long reloads = server.requests().stream().filter("telvitia/wxlogin/getMemberInfo"::equals).count();
        // The scanner's answer comes back in the SCAN_RESULT extra, here an order number.
        shadowOf(business).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "EC202012060002"));
        waitUntil("the member reloaded", () -> server.requests().stream().filter("telvitia/wxlogin/getMemberInfo"::equals).count() == reloads + 1);
    }

    @Test
    public void theDashboardOpensTheStoresOwnCouponsCustomersRebatesAndRequests() {
        BusinessActivity business = route(ARouter.getInstance().build("/manager/businessActivity"), BusinessActivity.class);
        RecyclerView rows = business.findViewById(R.id.recyclerView);
        // Each row below is reused across screens; the list stays the dashboard's, since started
        // returns the newly opened screen without leaving the dashboard.
        waitUntil("the rows", () -> rows.getAdapter().getItemCount() == 11);
        tap(row(rows, "抽奖优惠券管理"));
        CouponManagerActivity coupons = started(CouponManagerActivity.class);
        until(coupons, "推荐人：测试会员");
        // The coupon screen shows the same issued count as the dashboard row, both read from the
        // owner's own coupon receipts.
        assertTrue(showing(coupons, "已发放：2个"));
        tap(row(rows, "客户与加盟商管理"));
        until(started(UserManagerActivity.class), "王小明");
        tap(row(rows, "财务管理"));
        FinanceManagerActivity finance = started(FinanceManagerActivity.class);
        // The finance screen has its own list of rows; the rebate row opens totals for the store,
        // checked by the seeded retail total.
        tap(row((RecyclerView) finance.findViewById(R.id.recyclerView), "返利统计"));
        until(started(RebateActivity.class), "零售总额(元)：600.0");
        tap(row(rows, "求购管理"));
        PurchaseActivity purchase = started(PurchaseActivity.class);
        // The purchase screen's row opens the buy list, where the seeded request number must
        // appear.
        tap(row((RecyclerView) purchase.findViewById(R.id.recyclerView), "求购单"));
        until(started(BuyActivity.class), "QG7001");
    }

    /** A picture of a QR code of text, as a file the album hands over. */
    private static Uri qrPicture(String text, String name) throws Exception {
        // The ZXing matrix is 240 by 240 and is copied bit by bit into an ARGB bitmap, set bits
        // black and clear bits white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        // The file lives in the app's files directory, and its file Uri stands in for what a
        // picked picture returns.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Native graphics mode makes Bitmap pixels and PNG output real, so the pictures below decode
     * as actual images.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannerDecodesTheCodeOfAPickedPicture() throws Exception {
        BusinessActivity business = route(ARouter.getInstance().build("/manager/businessActivity"), BusinessActivity.class);
        tap(business.findViewById(R.id.ivScanQr));
        CustomCaptureActivity capture = open(CustomCaptureActivity.class, startedForResult(business));
        // A picture without a code leaves the scanner open.
        tap(capture.findViewById(R.id.ivAlbum));
        Intent album = startedForResult(capture);
        // A plain white square has no code, so decoding it fails and the scanner shows its refusal
        // toast without finishing.
        Bitmap blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        File blankFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blankFile)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blankFile)));
        waitUntil("the refusal", () -> "未发现二维码/条形码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(capture.isFinishing());

        tap(capture.findViewById(R.id.ivAlbum));
        album = startedForResult(capture);
        // A picture of a real code finishes the scanner with RESULT_OK and the decoded text in the
        // result extra.
        shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(qrPicture("SD2001-EC202012060002", "code.png")));
        waitUntil("the decoded code", capture::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("SD2001-EC202012060002", shadowOf(capture).getResultIntent().getStringExtra("result"));
    }

    /** The categories the sheet that the goods screen opened lists; tapping one picks it. */
    private static RecyclerView categorySheet(GoodsManagerActivity goods, int rows) {
        waitUntil("the category sheet", () -> {
            DialogFragment sheet = (DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("catalog");
            return sheet != null && sheet.getView() != null
                    && ((RecyclerView) sheet.getView().findViewById(R.id.classifyRecyclerView)).getAdapter().getItemCount() == rows;
        });
        // The fragment is looked up again after the wait because the one found inside the lambda
        // is not visible here.
        return ((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("catalog")).getView().findViewById(R.id.classifyRecyclerView);
    }

    @Test
    public void goodsAreListedByStatusCategoryAndKeyword() {
        GoodsManagerActivity goods = route(ARouter.getInstance().build("/manager/goods/goodsManagerActivity"), GoodsManagerActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // On sale is the starting filter, so goods listed off sale, like the one checked absent,
        // are not shown.
        until(goods, "花王纸尿裤L54片");
        assertTrue(showing(goods, "爱他美婴儿奶粉3段800g"));
        assertFalse(showing(goods, "资生堂红腰子精华50ml"));
        // A second level needs a first.
        tap(goods.findViewById(R.id.tvCateRight));
        // Without a first-level category the second-level picker refuses to open and only shows a
        // toast.
        assertEquals("请选择一级分类", ShadowToast.getTextOfLatestToast());

        // The sheet's name filter (an empty literal in the code) leaves only its first entry, all categories.
        tap(goods.findViewById(R.id.tvCateLeft));
        RecyclerView sheet = categorySheet(goods, 1);
        layOut(sheet);
        // Picking the all-categories entry leaves the first-level label empty and lists every
        // category's goods again.
        tap(sheet.getChildAt(0));
        assertEquals("", ((TextView) goods.findViewById(R.id.tvCateLeft)).getText().toString());
        until(goods, "花王纸尿裤L54片");

        // Off sale, with a keyword; the new arrivals go on sale.
        ((RadioButton) goods.findViewById(R.id.radioBtnOff)).setChecked(true);
        until(goods, "雪肌精化妆水200ml");
        EditText search = goods.findViewById(R.id.editSearch);
        search.setText("资生堂");
        // The search runs on the IME search action, and the keyword is sent as goodsKeyword to the
        // goods list request.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the keyword's goods", () -> !showing(goods, "雪肌精化妆水200ml"));
        assertEquals("资生堂", server.lastParams("ecshop/ecadmin/ecGoodsList").get("goodsKeyword"));
        // Clearing the text reloads the unfiltered list with no further search action.
        search.setText("");
        until(goods, "雪肌精化妆水200ml");
        assertEquals(View.VISIBLE, goods.findViewById(R.id.btnShowCost).getVisibility());
        // The show-cost button moves the new arrivals on sale, so goods 304 leaves the off-sale
        // list and its status becomes 1.
        tap(goods.findViewById(R.id.btnShowCost));
        waitUntil("the new arrivals on sale", () -> !showing(goods, "雪肌精化妆水200ml"));
        assertEquals(1, record("mallGoods", 304).get("goods_status").getAsInt());

        // A row opens the goods to be priced.
        ((RadioButton) goods.findViewById(R.id.radioBtnOn)).setChecked(true);
        until(goods, "雪肌精化妆水200ml");
        tap(row(list, "爱他美婴儿奶粉3段800g"));
        // A row passes its goods id as ecGoodsId, here 301 for the seeded milk powder.
        assertEquals(301L, nextStarted().getLongExtra("ecGoodsId", 0));
    }

    @Test
    public void goodsArePricedWithTheirMarginAndPoster() {
        GoodsDetailManagerActivity price = route(ARouter.getInstance().build("/manager/goods/goodsDetailManagerActivity").withLong("ecGoodsId", 301), GoodsDetailManagerActivity.class);
        // The wait on a non-empty name is the sign that the goods have loaded into the form.
        waitUntil("the goods", () -> ((TextView) price.findViewById(R.id.editGoodsName)).length() > 0);
        assertEquals("爱他美婴儿奶粉3段800g", ((TextView) price.findViewById(R.id.editGoodsName)).getText().toString());
        assertEquals("4008976022343", ((TextView) price.findViewById(R.id.tvJan)).getText().toString());
        assertEquals("226", ((TextView) price.findViewById(R.id.editRetail)).getText().toString());
        assertEquals("20.00", ((TextView) price.findViewById(R.id.tvProfit)).getText().toString());
        // The margin follows the price as it is typed.
        type(price, R.id.editRetail, "248.6");
        // The margin is recomputed from the rate the server returns for sdGoodsId 5301: a retail
        // price of 226 gives 20.00, and 248.6 gives 40.00 with a coupon margin of 24.00.
        waitUntil("the new margin", () -> ((TextView) price.findViewById(R.id.tvProfit)).getText().toString().equals("40.00"));
        assertEquals("24.00", ((TextView) price.findViewById(R.id.tvCouponProfit)).getText().toString());
        assertEquals("5301", server.lastParams("ecshop/ecadmin/getEcGoodsRate").get("sdGoodsId"));

        tap(price.findViewById(R.id.btnDown));
        waitUntil("the poster", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent poster = nextStarted();
        assertEquals(Intent.ACTION_VIEW, poster.getAction());
        // The poster uses the saved price, 226.0, not the 248.6 just typed, because nothing has
        // been saved yet.
        assertTrue(poster.getDataString(), poster.getDataString().endsWith("poster/301.png?price=226.0"));

        type(price, R.id.editRetail, "");
        tap(price.findViewById(R.id.btnSubmit));
        // An empty retail price is rejected with a toast before any request is made.
        assertEquals("自营店零售价不能为空", ShadowToast.getTextOfLatestToast());
        type(price, R.id.editRetail, "248.6");
        ((RadioButton) price.findViewById(R.id.radioHide)).setChecked(true);
        tap(price.findViewById(R.id.btnSubmit));
        waitUntil("the save", price::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());
        JsonObject saved = record("mallGoods", 301);
        assertEquals(248.6, saved.get("ec_sales_price").getAsDouble(), 0.001);
        assertEquals(0, saved.get("show_price").getAsInt());
    }

    @Test
    public void ordersAreFilteredByNumberDatesAndStatus() throws ReflectiveOperationException {
        OrderManagerActivity orders = route(ARouter.getInstance().build("/manager/order/orderManagerActivity"), OrderManagerActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        until(orders, "EC202012050001");
        // The order number label appears once per row, so counting it counts the eight seeded
        // orders.
        assertEquals(8, rowCount(list, "订单号"));
        // The franchisees' orders only.
        ((RadioButton) orders.findViewById(R.id.radioMine)).setChecked(true);
        waitUntil("the franchisees' orders", () -> rowCount(list, "订单号") == 1);
        assertTrue(showing(orders, "EC202012090008"));
        ((RadioButton) orders.findViewById(R.id.radioAll)).setChecked(true);
        waitUntil("all orders", () -> rowCount(list, "订单号") == 8);

        // A partial order number is enough: the prefix for December 6 matches one order.
        type(orders, R.id.editSearch, "EC20201206");
        tap(orders.findViewById(R.id.btnSearch));
        waitUntil("the number's order", () -> rowCount(list, "订单号") == 1);
        assertTrue(showing(orders, "EC202012060002"));
        // Emptying the search box reloads all orders without pressing search.
        type(orders, R.id.editSearch, "");
        waitUntil("all orders", () -> rowCount(list, "订单号") == 8);

        tap(orders.findViewById(R.id.tvDateStart));
        pickDate(orders, 2020, 12, 6);
        tap(orders.findViewById(R.id.tvDateEnd));
        pickDate(orders, 2020, 12, 7);
        assertEquals("2020-12-06", ((TextView) orders.findViewById(R.id.tvDateStart)).getText().toString());
        tap(orders.findViewById(R.id.btnSearch));
        // December 6 to 7 inclusive keeps two of the eight orders, one of them from the 7th.
        waitUntil("the days' orders", () -> rowCount(list, "订单号") == 2);
        assertTrue(showing(orders, "EC202012070003"));

        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Tab index 3 sends orderStatus 3; with the date range still set no order to ship falls
        // inside it.
        tabs.getTabAt(3).select();
        waitUntil("the orders to ship", () -> rowCount(list, "订单号") == 0);
        assertEquals("3", server.lastParams("ecshop/ecadmin/queryOrderList").get("orderStatus"));
        type(orders, R.id.editSearch, "");
        // After the empty search reloads, the to-ship tab shows its one order, 8001, which the
        // date range had excluded.
        waitUntil("the orders to ship", () -> rowCount(list, "订单号") == 1);
        tap(row(list, "EC202012050001"));
        Intent detail = nextStarted();
        assertEquals(OrderDetailManagerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8001L, detail.getLongExtra("id", 0));

        // After-sales in process: a row opens its thread.
        tabs.getTabAt(6).select();
        waitUntil("the after-sales", () -> rowCount(list, "EC202011280005") == 1 && rowCount(list, "订单号") == 1);
        assertEquals("-1", server.lastParams("ecshop/ecadmin/queryOrderList").get("orderStatus"));
        tap(row(list, "EC202011280005"));
        Intent thread = nextStarted();
        assertEquals(SoldDetailActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals(9101L, thread.getLongExtra("id", 0));
    }

    /**
     * Opens an order's detail, in signing mode or not, and returns once its number has been filled
     * in.
     */
    private static OrderDetailManagerActivity orderDetail(long id, boolean sign) {
        OrderDetailManagerActivity detail = route(ARouter.getInstance().build("/manager/order/orderDetailManagerActivity")
                .withLong("id", id).withBoolean("isSignOrder", sign), OrderDetailManagerActivity.class);
        waitUntil("the order", () -> ((TextView) detail.findViewById(R.id.tvNo)).length() > 0);
        return detail;
    }

    @Test
    public void theMerchantSignsForShippedOrdersCopiesTheWaybillAndOpensAfterSales() {
        // Signing mode on an order not yet shipped shows the sign button, but tapping it only
        // gives a toast.
        OrderDetailManagerActivity notShipped = orderDetail(8001, true);
        assertEquals("订单号：EC202012050001", ((TextView) notShipped.findViewById(R.id.tvNo)).getText().toString());
        assertEquals("确认签收", ((TextView) notShipped.findViewById(R.id.btnSubmit)).getText().toString());
        tap(notShipped.findViewById(R.id.btnSubmit));
        assertEquals("当前订单尚未发货", ShadowToast.getTextOfLatestToast());

        OrderDetailManagerActivity shipped = orderDetail(8002, true);
        assertTrue(shown(shipped).containsAll(Arrays.asList("收货人：李四", "物流单号：SF1234567890", "物流公司：顺丰速运", "花王纸尿裤L54片")));
        tap(shipped.findViewById(R.id.tvShipCopy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(shipped.findViewById(R.id.btnSubmit));
        // Signing asks for confirmation in a dialog whose right button confirms; the button then
        // hides and the order's status becomes 5.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil("the signing", () -> shipped.findViewById(R.id.btnSubmit).getVisibility() == View.GONE);
        assertEquals(5, record("merchantOrders", 8002).get("orderStatus").getAsInt());

        // After-sales: one request opens its thread, several their list, none a new request.
        tap(orderDetail(8005, false).findViewById(R.id.btnSubmit));
        assertEquals(9101L, nextStarted().getLongExtra("id", 0));
        // Order 8007 has more than one request, so the button opens the list filtered by its order
        // number.
        tap(orderDetail(8007, false).findViewById(R.id.btnSubmit));
        assertEquals("EC202011250007", nextStarted().getStringExtra("orderNo"));
        OrderDetailManagerActivity none = orderDetail(8004, false);
        tap(none.findViewById(R.id.btnSubmit));
        // Order 8004 has none, so the button opens a new request for its result, passing the order
        // id.
        Intent apply = startedForResult(none);
        assertEquals(PendingActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(8004L, apply.getLongExtra("orderId", 0));
    }

    @Test
    public void afterSalesAreListedAnsweredAndApplied() {
        // The route is followed by hand so the test keeps the ActivityController, which is needed
        // to pause and resume the list later.
        ARouter.getInstance().build("/manager/sold/soldActivity").withString("orderNo", "EC202011250007").navigation();
        ActivityController<SoldActivity> shown = Robolectric.buildActivity(SoldActivity.class, nextStarted()).setup();
        SoldActivity requests = shown.get();
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        // Only order 8007's two requests are listed, both finished, so the new request button is
        // shown.
        waitUntil("the order's requests", () -> rowCount(list, "售后类型") == 2);
        assertTrue(showing(requests, "售后类型：换货"));
        assertTrue(showing(requests, "处理状态：已完结"));
        tap(row(list, "售后类型：换货"));
        assertEquals(9102L, nextStarted().getLongExtra("id", 0));
        // None is in process: a new one may be asked for.
        tap(requests.findViewById(R.id.btnSubmit));
        Intent apply = startedForResult(requests);
        assertEquals("EC202011250007", apply.getStringExtra("orderNo"));

        SoldDetailActivity thread = route(ARouter.getInstance().build("/manager/sold/soldDetailActivity").withLong("id", 9101), SoldDetailActivity.class);
        until(thread, "收到时外盒已经压坏了");
        assertEquals(View.VISIBLE, thread.findViewById(R.id.layoutSend).getVisibility());
        // Whitespace-only content is refused with a toast, the same as empty content.
        type(thread, R.id.editContent, "   ");
        tap(thread.findViewById(R.id.btnSend));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(thread, R.id.editContent, "已同意退货，请寄回");
        tap(thread.findViewById(R.id.btnSend));
        until(thread, "已同意退货，请寄回");
        // The sent reply is appended to the request's chat in the store, so it must be its last
        // entry.
        JsonArray chat = record("merchantAfterSales", 9101).getAsJsonArray("chat");
        assertEquals("已同意退货，请寄回", chat.get(chat.size() - 1).getAsJsonObject().get("content").getAsString());

        // The copied intent carries the order number from the list's new request button.
        PendingActivity pending = open(PendingActivity.class, new Intent(apply));
        assertTrue(showing(pending, "订单号：EC202011250007"));
        // The form checks type, then reason, then wechat number, and shows one toast per missing
        // field in that order.
        tap(pending.findViewById(R.id.btnSubmit));
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());
        // The view with id 3 maps to stored type 2, as the saved request shows below.
        tap(pending.findViewById(3)); // the third type, 换货
        tap(pending.findViewById(R.id.btnSubmit));
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        type(pending, R.id.editReason, "换来的奶粉临近保质期");
        tap(pending.findViewById(R.id.btnSubmit));
        assertEquals("请填写微信号", ShadowToast.getTextOfLatestToast());
        type(pending, R.id.editWechat, "wx_test_1");
        tap(pending.findViewById(R.id.btnSubmit));
        waitUntil("the request", pending::isFinishing);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        // The new request is appended last to the after-sales set, tied to order 8007 through the
        // order number it was opened with.
        JsonArray all = server.store().data("merchantAfterSales").getAsJsonArray();
        JsonObject filed = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("换来的奶粉临近保质期", filed.get("reason").getAsString());
        assertEquals(2, filed.get("type").getAsInt());
        assertEquals(8007, filed.get("orderId").getAsLong());
        // The list now has a request in process, so no new one is offered.
        shown.pause().resume();
        waitUntil("the new request", () -> rowCount(list, "售后类型") == 3);
        assertEquals(View.GONE, requests.findViewById(R.id.btnSubmit).getVisibility());
    }

    @Test
    public void cancellationsAreViewedAndGranted() {
        OrderCancelActivity cancel = route(ARouter.getInstance().build("/manager/order/physical/orderCancelActivity"), OrderCancelActivity.class);
        RecyclerView list = cancel.findViewById(R.id.recyclerView);
        // The cancellations list holds the order 8006 awaiting cancellation.
        waitUntil("the cancellations", () -> rowCount(list, "EC202012080006") == 1);
        tap(row(list, "EC202012080006"));
        // Tapping a row opens a dialog tagged order; the wait covers both the fragment and its
        // view being created.
        waitUntil("the order", () -> cancel.getSupportFragmentManager().findFragmentByTag("order") != null
                && ((DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag("order")).getView() != null);
        View dialog = ((DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag("order")).getView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("订单号：EC202012080006", "收货人：周八  13300133000", "地址：广州市天河区天河路3号")));
        tap(dialog.findViewById(R.id.btnSubmit));
        // Granting removes the order from the list and sets its status to 8.
        waitUntil("the cancellation", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the list without it", () -> rowCount(list, "EC202012080006") == 0);
        assertEquals(8, record("merchantOrders", 8006).get("orderStatus").getAsInt());
    }

    @Test
    public void inTransitGoodsCountsSignedOrdersAndTheAutoSignSwitch() throws ReflectiveOperationException {
        ProcessingActivity transit = route(ARouter.getInstance().build("/manager/processing/processingActivity"), ProcessingActivity.class);
        RecyclerView list = transit.findViewById(R.id.recyclerView);
        // Both tab titles carry counts, four goods on the way and two orders to sign.
        until(transit, "在途商品 (4)");
        assertTrue(showing(transit, "待签收订单 (2)"));
        waitUntil("the goods on the way", () -> rowCount(list, "花王纸尿裤L54片") == 1);
        assertTrue(showing(transit, "爱他美婴儿奶粉3段800g"));
        type(transit, R.id.editSearch, "花王");
        tap(transit.findViewById(R.id.btnSearch));
        waitUntil("the searched goods", () -> rowCount(list, "爱他美婴儿奶粉3段800g") == 0);
        // The in-transit search sends its text as searchName.
        assertEquals("花王", server.lastParams("ecshop/ecorders/getPhysicalStoreJourneyOrderList").get("searchName"));

        ((RadioButton) transit.findViewById(R.id.radioRight)).setChecked(true);
        waitUntil("the orders to sign", () -> rowCount(list, "EC202012060002") == 1 && rowCount(list, "EC202012070003") == 1);
        tap(transit.findViewById(R.id.tvDateStart));
        // A start date of December 7 drops the order from the 6th and is sent as startTime.
        pickDate(transit, 2020, 12, 7);
        waitUntil("the day's orders", () -> rowCount(list, "EC202012060002") == 0);
        assertEquals("2020-12-07", server.lastParams("ecshop/ecorders/querySignOrdersList").get("startTime"));
        tap(row(list, "EC202012070003"));
        // Rows here open the order detail in signing mode, with the order id as id.
        Intent detail = routedTo("/manager/order/orderDetailManagerActivity");
        assertEquals(8003L, detail.getLongExtra("id", 0));
        assertTrue(detail.getBooleanExtra("isSignOrder", false));

        assertFalse(((android.widget.CompoundButton) transit.findViewById(R.id.switchCompat)).isChecked());
        tap(transit.findViewById(R.id.switchCompat));
        // merchantShops is an object keyed by shop id, and the switch stores isAutoSign 1 on shop
        // 2001.
        waitUntil("the switch", () -> server.store().data("merchantShops").getAsJsonObject().getAsJsonObject("2001").get("isAutoSign").getAsInt() == 1);
        tap(transit.findViewById(R.id.btnQuery));
        routedTo("/manager/sign/record/signRecordActivity");
    }

    @Test
    public void signRecordsAreFoundByContentAndDates() throws ReflectiveOperationException {
        SignRecordActivity records = route(ARouter.getInstance().build("/manager/sign/record/signRecordActivity"), SignRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Every row shows an order number starting EC2020, so counting that prefix counts all
        // three records.
        waitUntil("the records", () -> rowCount(list, "EC2020") == 3);
        assertTrue(showing(records, "自动签收"));
        EditText search = records.findViewById(R.id.editSearch);
        search.setText("ZT5555");
        // The search runs on an Enter key-up, and it matches waybill numbers too, leaving only
        // order EC202012010004.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil("the record of the waybill", () -> rowCount(list, "EC2020") == 1);
        assertTrue(showing(records, "EC202012010004"));
        search.setText("");
        waitUntil("all records", () -> rowCount(list, "EC2020") == 3);
        tap(records.findViewById(R.id.tvDateStart));
        // A start date of November 28 drops the record for the order of November 25 and keeps two.
        pickDate(records, 2020, 11, 28);
        waitUntil("the days' records", () -> rowCount(list, "EC2020") == 2);
        assertEquals(0, rowCount(list, "EC202011250007"));
        tap(row(list, "EC202011280005"));
        Intent order = nextStarted();
        assertEquals(OrderDetailManagerActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(8005L, order.getLongExtra("id", 0));
        // Export opens a VIEW intent whose URL names the owner's member id, 2001.
        tap(records.findViewById(R.id.btnExport));
        Intent export = nextStarted();
        assertEquals(Intent.ACTION_VIEW, export.getAction());
        assertTrue(export.getDataString().contains("sdMemberId=2001"));
    }
}
