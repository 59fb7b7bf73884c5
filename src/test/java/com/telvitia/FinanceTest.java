/*
 * Robolectric tests drive the manager's finance and purchase screens against a test server whose
 * store holds seeded JSON arrays. Each test opens a screen by its ARouter path and waits for text
 * in the laid-out window. It then taps views and checks the intent asked for next, a toast, the
 * server's last request parameters or the stored records. The helpers read that shared store, so a
 * check sees what a screen changed through the server. Text checks depend on layOut measuring the
 * window first, because a RecyclerView only adds row views during layout.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvitia.manager.module.finance.FinanceManagerActivity;
import com.telvitia.manager.module.finance.order.OrderRebateActivity;
import com.telvitia.manager.module.finance.order.detail.RebateDetailActivity;
import com.telvitia.manager.module.finance.rebate.RebateActivity;
import com.telvitia.manager.module.finance.sales.SalesActivity;
import com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity;
import com.telvitia.manager.module.purchase.PurchaseActivity;
import com.telvitia.manager.module.purchase.buy.BuyActivity;
import com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity;
import com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity;
import com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity;
import com.telvitia.manager.module.purchase.order.BuyGoodsActivity;
import com.telvitia.manager.module.purchase.order.promotion.PromotionActivity;
import com.telvitia.manager.module.purchase.order.share.ShareEditActivity;
import com.telvitia.manager.module.purchase.sales.SalesDetailsActivity;
import com.telvitia.shop.module.withdraw.bank.BankActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Unqualified helpers such as route, tap, texts, waitUntil, started, nextStarted and server are
 * inherited from ShopTestSupport.
 */
public class FinanceTest extends ShopTestSupport {

    /** Each test starts from this area's seed, with no withdrawals made yet, logged in as the store owner. */
    @Before
    public void seed() {
        // These are the keys the tests change: requests get deleted, paid, revised and published,
        // and a withdrawal is added. Resetting them keeps one test's edits from leaking into the
        // next.
        reseed("financeAskToBuy", "financeConsults", "financeRetailOrders", "financeJoinOrders", "walletWithdrawals");
        logInOwner();
    }

    /**
     * The withdrawal test adds to the array this returns and then expects the screen to list the
     * new entry.
     */
    private static JsonArray data(String key) {
        return server.store().data(key).getAsJsonArray();
    }

    private static JsonObject request(long id) {
        // Linear search by numeric id; the null return for a missing id is what the delete test
        // asserts.
        for (JsonElement e : data("financeAskToBuy")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** The request made last. */
    private static JsonObject newest() {
        // Relies on new requests being appended at the end; on an empty array get(-1) throws
        // instead of returning null.
        return data("financeAskToBuy").get(data("financeAskToBuy").size() - 1).getAsJsonObject();
    }

    /** The next screen asked for, not opened: its class and its "id" extra. */
    private static void asked(Class<?> type, long id) {
        // Only the intent is checked; the asked-for activity is never created, so its screen needs
        // no data.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check unless the expected id is itself -1.
        assertEquals(id, intent.getLongExtra("id", -1));
    }

    private static View layOut(View root) {
        // A fixed 480 by 4000 pixel size lets a list lay out every seeded row at once; rows
        // falling below 4000 pixels would get no view and could not be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return root;
    }

    private static List<String> shown(Activity screen) {
        // The decor view covers the whole window, toolbar and dialogs-in-layout included, so any
        // visible text counts.
        return texts(layOut(screen.getWindow().getDecorView()));
    }

    private static void until(Activity screen, String text) {
        // The text serves both as the wait's label and as the exact entry looked for.
        waitUntil(text, () -> shown(screen).contains(text));
    }

    /** The row of the list in root (a screen's or a dialog's) that shows text. */
    private static View row(View root, String text) {
        // Finds the first view with this id inside root, so a dialog's own list is searched when
        // root is the dialog's view.
        RecyclerView rows = layOut(root).findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Matching is by whole entry, so a two-line cell such as a shop name plus its code
            // must be given with its newline.
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        // Lists every text in the list so a failed lookup shows what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    private static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /**
     * setText fires the screen's text watchers, which is how the revise and promotion tests see
     * totals recomputed without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Compares only the latest toast, so an earlier toast does not count.
        waitUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing afterwards keeps an identical later toast from matching this one.
        ShadowToast.reset();
    }

    private static View dialog(FragmentActivity screen, String tag) {
        // The fragment's view is checked until it exists, since showing a DialogFragment does not
        // create its view at once.
        waitUntil("the dialog " + tag, () -> ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void financeMenuOpensItsScreensAndSalesAreCountedByDateAndShop() {
        // The menu's text lookup also lays out its list, so the rows exist before getChildAt.
        FinanceManagerActivity menu = route(ARouter.getInstance().build("/manager/finance/financeManagerActivity"), FinanceManagerActivity.class);
        assertTrue(shown(menu).contains("¥2580.5"));
        Class<?>[] opened = {RebateActivity.class, SalesActivity.class, WithdrawalStatisticalActivity.class, BankActivity.class};
        // Taps the first four menu rows in order; row i must launch opened[i].
        for (int i = 0; i < opened.length; i++) {
            tap(((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(i));
            assertEquals(opened[i].getName(), nextStarted().getComponent().getClassName());
        }

        SalesActivity sales = route(ARouter.getInstance().build("/manager/finance/salesActivity"), SalesActivity.class);
        // Self-run sales are 600 over 3 orders and franchise sales 900 over 2, per the seed.
        until(sales, "自营销售(元)：600  订单：3");
        assertTrue(shown(sales).contains("加盟商销售(元)：900  订单：2"));
        assertTrue(texts(row(sales, "邻家小铺")).containsAll(List.of("3", "¥900", "¥88", "2")));
        // A shop name that matches nothing drops the franchise figures to zero and removes the
        // shop's row.
        type(sales, R.id.editSearch, "没有这家");
        tap(sales.findViewById(R.id.btnSearch));
        until(sales, "加盟商销售(元)：0  订单：0");
        assertFalse(shown(sales).contains("邻家小铺"));
        // Up to the day the calendar shows (the test clock's 1970-01-01) there were no sales.
        tap(sales.findViewById(R.id.tvDateEnd));
        // Submitting the date dialog unchanged sets the end date to the calendar's own day.
        tap(dialog(sales, "dataTime").findViewById(R.id.tvSubmit));
        // Clearing the search brings the shop back, now with only its figures inside the date
        // range.
        type(sales, R.id.editSearch, "");
        tap(sales.findViewById(R.id.btnSearch));
        until(sales, "自营销售(元)：0  订单：0");
        assertTrue(texts(row(sales, "邻家小铺")).containsAll(List.of("¥0", "¥900", "0")));
    }

    @Test
    public void rebateTabsShowTheirTotalsAndOpenTheirRebateOrders() {
        RebateActivity rebates = route(ARouter.getInstance().build("/manager/finance/rebateActivity"), RebateActivity.class);
        // The first tab shows retail totals; the rebate line gives the total and, in brackets, the
        // part already paid.
        until(rebates, "零售总额(元)：600.0");
        assertTrue(shown(rebates).contains("零售总返利(元)：60.0 (已返：20.0)"));
        until(rebates, "李强");
        tap(row(rebates, "李强"));
        // Tapping a retail row asks for that person's orders with id 5002.
        assertEquals(5002, nextStarted().getLongExtra("id", 0));
        TabLayout tabs = rebates.findViewById(R.id.tabLayout);
        // The arrays run in parallel per tab: the total to wait for, the row to find, the cell to
        // tap, the expected id.
        String[] totals = {"零售总额(元)：900.0", "求购总成本(元)：3600.0", "培训总额(元)：80.0"};
        String[] rows = {"邻家小铺\nSD3001", "大阪章鱼烧", "小张\nSD4001"};
        int[] cells = {R.id.text4, R.id.text2, R.id.text0};
        long[] ids = {3001, 7004, 4001};
        for (int i = 0; i < 3; i++) {
            // Tab 0 was checked above, so i=0 selects tab 1.
            tabs.getTabAt(i + 1).select();
            until(rebates, totals[i]);
            until(rebates, rows[i]);
            tap(row(rebates, rows[i]).findViewById(cells[i]));
            Intent intent = nextStarted();
            assertEquals(OrderRebateActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getLongExtra("id", 0));
            // The type extra is the tab index plus one: i=0 selects tab 1, taps text4 of the shop
            // row and expects id 3001 with type 2.
            assertEquals(i + 2, intent.getIntExtra("type", 0));
        }
    }

    @Test
    public void rebateOrdersAreFilteredByStatusAndOpenTheirDetail() {
        // Type 1 with id 5001 matches the retail tab; its orders total 300.
        OrderRebateActivity orders = route(ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", 5001).withInt("type", 1), OrderRebateActivity.class);
        until(orders, "零售总额(元)：300");
        until(orders, "EC202012010101");
        tap(orders.findViewById(R.id.tvType));
        // The popup is driven by its menu item id, without opening it visually.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.type_returned, 0);
        until(orders, "零售总返利(元)：10 (已返：0)");
        waitUntil("the returned orders alone", () -> !shown(orders).contains("EC202012010101"));
        tap(orders.findViewById(R.id.tvDateEnd));
        // Same end-date trick as in sales: no order falls before that day, so the rebate drops to
        // zero.
        tap(dialog(orders, "dataTime").findViewById(R.id.tvSubmit));
        tap(orders.findViewById(R.id.btnSearch));
        until(orders, "零售总返利(元)：0 (已返：0)");
        // Clearing resets both status and date, bringing the full rebate of 30 with 20 paid back.
        tap(orders.findViewById(R.id.btnClear));
        until(orders, "零售总返利(元)：30 (已返：20)");
        until(orders, "EC202012030102");
        tap(row(orders, "EC202012030102").findViewById(R.id.text0));
        RebateDetailActivity detail = started(RebateDetailActivity.class);
        until(detail, "EC202012030102");
        assertTrue(shown(detail).containsAll(List.of("未返利", "王芳", "北海道牛奶", "¥10")));

        // Type 2 with id 3001 repeats what the franchise tab asked for.
        OrderRebateActivity join = route(ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", 3001).withInt("type", 2), OrderRebateActivity.class);
        until(join, "零售总额(元)：900");
        until(join, "EC202012020201");
        tap(row(join, "EC202012020201").findViewById(R.id.text0));
        RebateDetailActivity joinDetail = started(RebateDetailActivity.class);
        until(joinDetail, "已返利(2020-12-06)");
        assertTrue(shown(joinDetail).contains("赵敏"));
    }

    @Test
    public void withdrawalRecordsShowWithTheirTotal() {
        JsonObject made = new JsonObject();
        // The record is written straight into the store instead of through a withdraw screen.
        made.addProperty("ecMemberId", 1002);
        made.addProperty("amount", 30.5);
        made.addProperty("addTime", "2020-12-08 10:00:00");
        data("walletWithdrawals").add(made);
        WithdrawalStatisticalActivity records = route(ARouter.getInstance().build("/manager/finance/withdrawalStatisticalActivity"), WithdrawalStatisticalActivity.class);
        until(records, "30.5");
        // A new record shows its amount with a currency sign and an in-progress state.
        assertTrue(texts(row(records, "2020-12-08 10:00:00")).containsAll(List.of("¥30.5", "提现中")));
    }

    @Test
    public void purchaseMenuAndBoughtStockLeadToPromotionSharingAndSales() {
        PurchaseActivity menu = route(ARouter.getInstance().build("/manager/purchase/purchaseActivity"), PurchaseActivity.class);
        // Called only to lay out the menu so its rows exist.
        shown(menu);
        tap(((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals(BuyActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(((RecyclerView) menu.findViewById(R.id.recyclerView)).getChildAt(1));
        BuyGoodsActivity stock = started(BuyGoodsActivity.class);
        until(stock, "大阪章鱼烧");
        // Only bought stock is listed; goods that were merely requested do not appear.
        assertFalse(shown(stock).contains("日本抹茶饼干"));
        View row = row(stock, "大阪章鱼烧");
        assertTrue(texts(row).containsAll(List.of("已入库", "共享", "是", "¥30")));
        // Each of the row's four controls asks for a different screen, all with the goods' id
        // 7004.
        tap(row.findViewById(R.id.text12));
        asked(PromotionActivity.class, 7004);
        tap(row.findViewById(R.id.text11));
        asked(ShareEditActivity.class, 7004);
        tap(row.findViewById(R.id.btnQue));
        asked(SalesDetailsActivity.class, 7004);
        tap(row.findViewById(R.id.btnBuy));
        asked(PurchaseGoodsActivity.class, 7004);

        tap(stock.findViewById(R.id.tvType));
        // Id 1 is the popup's own item id, not a resource id; it switches to unshared stock.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        waitUntil("the private stock", () -> !shown(stock).contains("大阪章鱼烧"));
        // The switch is sent as isShared "0", and the shared goods leave the list.
        assertEquals("0", server.lastParams("ecshop/ecadmin/asktobuyStockList").get("isShared"));
    }

    @Test
    public void purchaseRequestsAreFilteredAndDeletedAfterConfirming() {
        BuyActivity buy = route(ARouter.getInstance().build("/manager/purchase/buyActivity"), BuyActivity.class);
        until(buy, "QG7001");
        tap(buy.findViewById(R.id.tvFilter));
        // The filter dialog, tagged "buy", lists statuses; choosing the awaiting-payment one sends
        // status "3".
        tap(row(dialog(buy, "buy"), "待付款"));
        waitUntil("the filter", () -> !shown(buy).contains("QG7001"));
        assertTrue(shown(buy).contains("QG7003"));
        assertEquals("3", server.lastParams("ecshop/ecadmin/asktobuyList").get("status"));

        tap(buy.findViewById(R.id.tvFilter));
        // "全部" removes the filter so QG7001 is back before deleting it.
        tap(row(dialog(buy, "buy"), "全部"));
        until(buy, "QG7001");
        tap(row(buy, "QG7001").findViewById(R.id.btnRight));
        // The delete button shows a plain dialog, not a tagged fragment, so the latest dialog is
        // taken.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除该求购单吗？"));
        tap(confirm.findViewById(R.id.tvRight));
        waitUntil("the delete", () -> !shown(buy).contains("QG7001"));
        // The request is gone from the store itself, not just from the list.
        assertEquals(null, request(7001));
    }

    @Test
    public void requestsArePaidAndQuotedRepliesAnswered() {
        BuyActivity buy = route(ARouter.getInstance().build("/manager/purchase/buyActivity"), BuyActivity.class);
        until(buy, "QG7003");
        // The left button of an unpaid request opens its payment screen.
        tap(row(buy, "QG7003").findViewById(R.id.btnLeft));
        BuyPayActivity pay = started(BuyPayActivity.class);
        until(pay, "静冈绿茶");
        assertTrue(shown(pay).contains("¥3000"));
        tap(pay.findViewById(R.id.btnSubmit));
        toast("支付成功");
        // Paying moves the request to status 4 in the store.
        assertEquals(4, request(7003).get("status").getAsInt());

        // The list screen is still alive after the pay screen started, so its rows can be tapped
        // again.
        tap(row(buy, "QG7002").findViewById(R.id.btnLeft));
        BuyPayActivity reply = started(BuyPayActivity.class);
        until(reply, "价格：¥7.5");
        // A quoted request opens the same screen listing replies, and its own pay button is
        // hidden.
        assertEquals(View.GONE, reply.findViewById(R.id.btnSubmit).getVisibility());
        tap(row(reply, "价格：¥7.5").findViewById(R.id.btnRight));
        toast("回复成功");
        // Accepting a reply reveals that reply's pay button once the screen reloads.
        waitUntil("the accepted reply", () -> row(reply, "价格：¥7.5").findViewById(R.id.btnSubmit).getVisibility() == View.VISIBLE);
        tap(row(reply, "价格：¥7.5").findViewById(R.id.btnSubmit));
        // The reply's pay button opens a new payment screen for an order of ¥1800.
        BuyPayActivity made = started(BuyPayActivity.class);
        until(made, "¥1800");
        tap(made.findViewById(R.id.btnSubmit));
        toast("支付成功");
        // Paying it sets status 4 on the newest record, so accepting created a request at the end
        // of the store.
        assertEquals(4, newest().get("status").getAsInt());
    }

    @Test
    public void aRequestIsRevisedWithItsToast() {
        BuyActivity buy = route(ARouter.getInstance().build("/manager/purchase/buyActivity"), BuyActivity.class);
        until(buy, "QG7001");
        tap(row(buy, "QG7001").findViewById(R.id.btnLeft));
        BuyDetailActivity detail = started(BuyDetailActivity.class);
        // Waits for the detail to load before editing, or the loaded values would overwrite the
        // typed quantity.
        until(detail, "7000");
        type(detail, R.id.tvNumber, "300");
        // The total is quantity times unit price: 300 × 35 = 10500.
        assertEquals("10500", ((TextView) detail.findViewById(R.id.tvTotal)).getText().toString());
        tap(detail.findViewById(R.id.btnSubmit));
        // Revising writes the new quantity back to the request.
        toast("修订成功");
        assertEquals(300, request(7001).get("quantity").getAsInt());
    }

    @Test
    public void aRequestIsPublishedForGoodsFoundByJanAfterTheRules() {
        BuyActivity buy = route(ARouter.getInstance().build("/manager/purchase/buyActivity"), BuyActivity.class);
        tap(buy.findViewById(R.id.tvPublish));
        // Publishing first shows the rules dialog, tagged "hint"; its submit button moves on to
        // the form.
        View rules = dialog(buy, "hint");
        assertTrue(((TextView) rules.findViewById(R.id.tvContent)).getText().toString().contains("不少于100件"));
        tap(rules.findViewById(R.id.btnSubmit));
        PurchaseGoodsActivity publish = started(PurchaseGoodsActivity.class);
        type(publish, R.id.editSearch, "4901234567894");
        tap(publish.findViewById(R.id.btnSearch));
        until(publish, "日本抹茶饼干");
        // Known goods fill in a default quantity of 20.
        assertEquals("20", ((EditText) publish.findViewById(R.id.tvNumber)).getText().toString());
        tap(publish.findViewById(R.id.btnSubmit));
        // 20 × 35 = 700 is under both 100 items and 5000 yuan, so publishing is refused.
        toast("商品数量不少于100件或总金额不能少于5000元");
        // 150 items clears the 100-item rule even though 150 × 35 = 5250 would also pass.
        type(publish, R.id.tvNumber, "150");
        tap(publish.findViewById(R.id.btnSubmit));
        toast("发布求购成功");
        JsonObject made = newest();
        assertEquals(150, made.get("quantity").getAsInt());
        // The price saved is the goods' unit price of 35.
        assertEquals(35.0, made.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aRequestForUnknownGoodsChecksItsFormBeforePublishing() throws Exception {
        PurchaseGoodsActivity publish = route(ARouter.getInstance().build("/manager/purchase/purchaseGoodsActivity"), PurchaseGoodsActivity.class);
        type(publish, R.id.editSearch, "123");
        ((EditText) publish.findViewById(R.id.editSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A JAN with no goods opens the form for entering the goods by hand.
        waitUntil("the form", () -> publish.findViewById(R.id.layoutForm).getVisibility() == View.VISIBLE);
        tap(publish.findViewById(R.id.btnSubmit));
        toast("请选择图片");
        tap(publish.findViewById(R.id.layoutFormImage));
        // Picking an image is answered by hand with a file URI, as the chooser would.
        Intent asked = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        File file = new File(publish.getFilesDir(), "tea.png");
        assertTrue(file.createNewFile());
        Intent answer = new Intent();
        answer.setData(android.net.Uri.fromFile(file));
        org.robolectric.Shadows.shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, answer);
        // 10 × 20 = 200 stays under both limits, so the last step below fails on quantity.
        type(publish, R.id.tvNumberForm, "10");
        type(publish, R.id.tvPriceForm, "20");
        // Each step gives a name, a JAN and the toast expected; only the missing field differs, so
        // each check is reached in turn.
        String[][] steps = {{"", "123", "商品名称不能为空"}, {"宇治抹茶", "", "JAN不能为空"}, {"宇治抹茶", "123", "商品数量不少于100件或总金额不能少于5000元"}};
        for (String[] step : steps) {
            type(publish, R.id.tvGoodsNameForm, step[0]);
            type(publish, R.id.editSearch, step[1]);
            tap(publish.findViewById(R.id.btnSubmit));
            toast(step[2]);
        }
        // 100 items meets the quantity rule although 100 × 20 = 2000 is under 5000 yuan; either
        // rule is enough.
        type(publish, R.id.tvNumberForm, "100");
        tap(publish.findViewById(R.id.btnSubmit));
        toast("发布求购成功");
        assertEquals("宇治抹茶", newest().get("goodsName").getAsString());
        assertEquals("123", newest().get("goodsJanCode").getAsString());
        // The goods image is the address the upload answered, not the path on the phone.
        JsonArray uploads = server.store().data("accountUploads").getAsJsonArray();
        // Compares JsonElements, so the saved image must equal the last upload's url exactly.
        assertEquals(uploads.get(uploads.size() - 1).getAsJsonObject().get("url"), newest().get("goodsMainPhotoUrl"));
    }

    @Test
    public void promotionPriceAndSharingAreSetAndSalesRecordShown() {
        PromotionActivity promotion = route(ARouter.getInstance().build("/manager/purchase/promotion/promotionActivity").withLong("id", 7004), PromotionActivity.class);
        // The stock of 80 is loaded from the server; typing before it arrives would be
        // overwritten.
        waitUntil("the stock", () -> "80".equals(((EditText) promotion.findViewById(R.id.tvTotalInventory)).getText().toString()));
        type(promotion, R.id.tvPrice, "40");
        // The total follows the typed price: 40 gives 800.0.
        assertEquals("800.0", ((TextView) promotion.findViewById(R.id.tvTotal)).getText().toString());
        tap(promotion.findViewById(R.id.radio1));
        tap(promotion.findViewById(R.id.btnSubmit));
        toast("发布成功");
        assertEquals(40.0, request(7004).get("activityPrice").getAsDouble(), 0.001);
        // Publishing the promotion stores the price and moves the goods to status 5.
        assertEquals(5, request(7004).get("status").getAsInt());

        ShareEditActivity share = route(ARouter.getInstance().build("/manager/purchase/share/shareEditActivity").withLong("id", 7004), ShareEditActivity.class);
        until(share, "120");
        // The third sharing option is saved as is_shared 2.
        tap(share.findViewById(R.id.rb3));
        tap(share.findViewById(R.id.btnSubmit));
        toast("发布成功");
        assertEquals(2, request(7004).get("is_shared").getAsInt());

        SalesDetailsActivity sales = route(ARouter.getInstance().build("/manager/purchase/salesDetailsActivity").withLong("id", 7004), SalesDetailsActivity.class);
        // The sales record shows the goods' cost total, then one row per sale with its channel,
        // settlement state and price.
        until(sales, "成本统计(元)：600.0");
        assertTrue(texts(row(sales, "2020-12-05")).containsAll(List.of("本店零售", "已结算", "¥40")));
        assertTrue(shown(sales).contains("共享销售"));
    }
}
