/*
 * Drives the shop's order screens in Robolectric, from placing an order through paying, seeing the
 * result, listing and acting on orders, reading one order and tracking its parcels. Each test runs
 * as a logged-in member. Screens are reached through ARouter postcards, and each test checks which
 * route or activity the app started next. Checks read the requests the shared `server` recorded,
 * and their parameters, alongside toasts, dialogs and visible texts. Polling helpers such as
 * `waitUntil` and `frames` let the main looper run, so that network answers and list layouts land
 * before anything is asserted.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.load.LoadStatusAdapter;
import com.google.android.material.tabs.TabLayout;
import com.telvitia.common.bean.Address;
import com.telvitia.common.bean.Cart;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.shop.module.order.OrderListActivity;
import com.telvitia.shop.module.order.OrderListFragment;
import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;
import com.telvitia.shop.module.order.detail.OrderDetailActivity;
import com.telvitia.shop.module.pay.PayActivity;
import com.telvitia.shop.module.pay.PayResultActivity;
import com.telvitia.shop.module.tax.TaxActivity;
import com.telvitia.shop.module.tax.TaxLogisticsActivity;
import com.telvitia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;

/** Orders and payment: confirm, pay, result, my orders, order detail and parcel tracking. */
public class OrdersTest extends ShopTestSupport {

    @Before
    public void member() {
        // Every test here starts signed in, because the order and address requests below belong to
        // a member.
        logIn();
    }

    // ---- helpers ----

    private static <T extends Activity> T route(Class<T> type, Postcard card) {
        // Without a context, `navigation()` starts the routed activity from the application, so
        // the intent shows up as the next started activity and is taken by `nextStarted()`.
        card.navigation();
        Intent intent = nextStarted();
        // Fails fast when the route resolves to a different screen, before `open` builds the
        // activity from that intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The app asked ARouter for path: the screen its route names was started. */
    private static Intent assertRouted(String path) {
        // Polls with `peekNextStartedActivity` because the routed start can come after a network
        // answer. Peeking leaves the intent in place, and `routedTo` reads it next.
        frames("the route to " + path, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return routedTo(path);
    }

    static void tap(View view) {
        // `performClick` returns true only when a click listener ran. The assert therefore also
        // fails on a view that has no click handling.
        assertTrue(view.performClick());
        waitUntil("the tap", () -> true);
    }

    private static void tapBack(Activity activity) {
        // Taps every `ImageButton` child of the toolbar, which is how the navigation (up) icon is
        // reached. The toolbar exposes it only as an unnamed child.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) tap(toolbar.getChildAt(i));
        }
    }

    private static List<String> dialogTexts() {
        // Reads from the most recently shown dialog, so call it only after the dialog under test
        // has opened.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static Dialog dialog(FragmentActivity activity, String tag) {
        // The dialog fragment may be added after an asynchronous step, so this waits for the tag
        // before casting. The cast throws if the tagged fragment is not a `DialogFragment`.
        waitUntil("dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** waitUntil, letting frames pass too, so changed lists are laid out again. */
    private static void frames(String what, java.util.function.BooleanSupplier done) {
        waitUntil(what, () -> {
            // On every poll the main looper advances 20 ms. Posted layout and scroll work
            // therefore runs between checks, and a recycled list can show its new rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    private static void waitForText(View root, String text) {
        // The failure message includes the texts present at the time, which shows what the screen
        // held when the wait ran out.
        waitUntil("\"" + text + "\" in " + texts(root), () -> texts(root).contains(text));
    }

    private static int requests(String path) {
        // Counts exact path matches among the recorded requests. Tests compare counts taken before
        // and after an action, to prove that a request was or was not sent.
        return (int) server.requests().stream().filter(path::equals).count();
    }

    private static Cart cart(int ecGoodsId, String name, double price, int count, int supplie) {
        // Only the goods id, name, price, count and supplier vary. The other id is derived as
        // `5000 + ecGoodsId` (402 gives 5402), and the supplier text is built as `"SUP" +
        // supplie`.
        return new Cart(null, null, null, count, ecGoodsId, name, price, 5000 + ecGoodsId, null, "500g", "", 99, 1, supplie, "SUP" + supplie);
    }

    private static ConfirmOrderActivity confirm(boolean useCoupon, boolean draw, Cart... goods) {
        // The goods list, the coupon flag and the draw flag are the extras the confirm screen
        // reads. Goods keep the order given, which fixes the order of the ids in the lucky-draw
        // request.
        return route(ConfirmOrderActivity.class, ARouter.getInstance().build("/order/confirm/confirmOrderActivity")
                .withParcelableArrayList("goodsList", new ArrayList<>(Arrays.asList(goods)))
                .withBoolean("isUseCoupon", useCoupon).withBoolean("isNeedDraw", draw));
    }

    private static Address address(long id, String name, String front) {
        // The same URL is passed for the front and back ID photo slots. An address carrying photos
        // lets the supplier-7 order go through.
        return new Address(id, name, "13900139000", "北京市", "北京市", "朝阳区", "建国路8号", null, null, null, null, null, 0, front, front, 0);
    }

    /** An order placed at the stand-in as the confirm screen places it. */
    @SuppressWarnings("unchecked")
    private static AddOrderPay placeOrder(int supplie) {
        CommonParam param = new CommonParam();
        // Orders one unit of goods 402, in the same JSON-in-strings form that the lucky-draw
        // request is shown to carry.
        param.put("orderGoodsList", "{\"ecGoodsId\":\"[402]\",\"goodsAmount\":\"[1]\"}");
        param.put("shipPrice", "10.0");
        param.put("ecAddressId", "5001");
        param.put("isUseBalance", "0");
        param.put("payType", "APP");
        param.put("supplie", String.valueOf(supplie));
        // The raw `Map` cast bridges the parameter map's declared type to the API's.
        // `blockingFirst` waits for the response, so the order exists on the server before this
        // returns.
        return api().createOrder((Map<String, Object>) (Map) param.getParams()).blockingFirst().body();
    }

    /**
     * Passes the same extras the confirm screen hands to payment. The amount is a string built
     * from the order's total price, for example `144.0`.
     */
    private static PayActivity pay(AddOrderPay placed) {
        return route(PayActivity.class, ARouter.getInstance().build("/pay/payActivity")
                .withString("amount", String.valueOf(placed.getOrder().getTotalPrice())).withString("orderNo", placed.getOrderNo())
                .withLong("orderId", placed.getOrder().getId()).withInt("supplie", placed.getOrder().getSupplie()));
    }

    /** WeChat answering a payment, as the WeChat app does. */
    private static WXPayEntryActivity wechatAnswers(int errCode) {
        // Builds the response that WeChat would return. The error code is the only value tests
        // vary: -2 is a cancellation and 0 is success.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        // The WeChat SDK sends the message by starting the app's `WXPayEntryActivity`, so the next
        // started intent is that entry screen.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, nextStarted());
        // The entry activity finishes once it has handled the answer. Waiting for that ensures the
        // toast or routing it triggers has already happened.
        waitUntil("the answer", entry::isFinishing);
        return entry;
    }

    private static OrderDetailActivity detail(long orderId) {
        OrderDetailActivity detail = route(OrderDetailActivity.class, ARouter.getInstance().build("/order/detail/orderDetailActivity").withLong("orderId", orderId));
        // `getOrderInfo` stays null until the detail request has answered. Callers can then read
        // the filled screen at once.
        waitUntil("the order", () -> detail.getOrderInfo() != null);
        return detail;
    }

    private static OrderListFragment page(OrderListActivity list, int state) {
        // A page exists only after the list activity has added its fragment, and it needs a view
        // before its recycler can be read. The wait covers both.
        waitUntil("page " + state, () -> pageOf(list, state) != null && pageOf(list, state).getView() != null);
        return pageOf(list, state);
    }

    private static OrderListFragment pageOf(OrderListActivity list, int state) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Pages are matched by the `state` argument, not by tab index. In these tests the two
            // agree: tab 4 holds the state 4 page.
            if (f instanceof OrderListFragment && f.requireArguments().getInt("state") == state) return (OrderListFragment) f;
        }
        return null;
    }

    private static OrderListFragment.OrderListAdapter orders(OrderListFragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.orderRecyclerView);
        // The recycler's adapter wraps the order adapter in a `LoadStatusAdapter`. The inner
        // adapter holds the loaded orders.
        return (OrderListFragment.OrderListAdapter) ((LoadStatusAdapter) rv.getAdapter()).getAdapter();
    }

    private static int position(OrderListFragment page, String orderNo) {
        OrderListFragment.OrderListAdapter orders = orders(page);
        // Returns -1 while data is null, while the adapter is in empty mode, or when the order is
        // absent. Removal checks in the tests depend on this.
        for (int i = 0; orders.getDataList() != null && !orders.isEmptyMode() && i < orders.getDataList().size(); i++) {
            if (orderNo.equals(orders.getData(i).getOrderNo())) return i;
        }
        return -1;
    }

    /** The card of an order in a list page, scrolled into view. */
    private static View card(OrderListFragment page, String orderNo) {
        RecyclerView rv = page.requireView().findViewById(R.id.orderRecyclerView);
        // The position is looked up again at each step, because rows can load or be removed while
        // the test waits.
        frames(orderNo + " in the list", () -> position(page, orderNo) >= 0);
        // Scrolling first makes the recycler bind that row. Rows far down the list may otherwise
        // have no view holder.
        rv.scrollToPosition(position(page, orderNo));
        // The view holder exists only after a layout pass, so `frames` lets the looper lay the
        // list out.
        frames("its card", () -> rv.findViewHolderForAdapterPosition(position(page, orderNo)) != null);
        View card = rv.findViewHolderForAdapterPosition(position(page, orderNo)).itemView;
        assertTrue(texts(card).contains("订单号：" + orderNo));
        return card;
    }

    // ---- 1. confirm an order ----

    @Test
    public void confirmShowsAddressFreightCouponBalanceThenPlacesTheOrder() {
        // Goods come to 99×1 + 20×2 = 139. The 10 freight and the 5 coupon then give 139 + 10 − 5
        // = 144 to pay, as asserted below.
        ConfirmOrderActivity confirm = confirm(false, false, cart(401, "日本进口绿茶", 99, 1, 1), cart(402, "北海道牛奶饼干", 20, 2, 1));
        View root = confirm.findViewById(android.R.id.content);
        waitForText(root, "测试会员");
        waitForText(root, "¥144");
        // The address shown must be the member's saved address from the server. The "3 items" text
        // counts units (1 + 2), not lines.
        assertTrue(texts(root).containsAll(List.of("共3件商品 商品总额：", "¥139", "¥10", "-¥5", "北京市北京市东城区东长安街1号")));

        // Balance: 100 of it goes off the 144.
        ((CheckBox) confirm.findViewById(R.id.tvBalance)).setChecked(true);
        // With the balance box checked, 100 is taken off the 144, leaving 44. It is unchecked
        // again so that the order below is sent with `isUseBalance` set to 0.
        assertTrue(texts(root).containsAll(List.of("红包减：-¥100", "¥44")));
        ((CheckBox) confirm.findViewById(R.id.tvBalance)).setChecked(false);

        // Another address, picked on the address screen and handed back.
        tap(confirm.findViewById(R.id.layoutAddress));
        assertRouted("/address/addressActivity");
        // The address screen's answer is delivered by calling `onActivityResult` directly. Only
        // the `address` extra and the `RESULT_OK` code matter here.
        confirm.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("address", address(5003, "李小红", "https://img.shop.example/id/5003-front.jpg")));
        waitForText(root, "李小红");

        tap(confirm.findViewById(R.id.btnSubmit));
        waitUntil("the order", () -> "订单创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // The parameters check that the picked address 5003 replaced the default, that the balance
        // is off, and that the coupon id was sent.
        Map<String, String> sent = server.lastParams("ecshop/ecorders/createOrder");
        assertEquals("5003", sent.get("ecAddressId"));
        assertEquals("0", sent.get("isUseBalance"));
        assertNotNull(sent.get("orderCouponId"));
        Intent pay = assertRouted("/pay/payActivity");
        // The amount handed to payment is the 144 total, without the balance deduction. The
        // confirm screen then finishes, so back does not return to it.
        assertEquals("144.0", pay.getStringExtra("amount"));
        assertTrue(pay.getStringExtra("orderNo").startsWith("TV"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void withoutAnAddressNothingIsSent() {
        // The address array is emptied in place so that the next address query returns none. Its
        // copy is restored in `finally`, even if an assertion fails.
        JsonArray addresses = server.store().data("accountAddresses").getAsJsonArray();
        JsonArray kept = addresses.deepCopy();
        while (addresses.size() > 0) addresses.remove(0);
        try {
            ConfirmOrderActivity confirm = confirm(false, false, cart(402, "北海道牛奶饼干", 20, 1, 1));
            waitUntil("the address list", () -> requests("ecshop/ecdeliveryaddress/queryEcAddressList") > 0 && ShadowDialog.getLatestDialog() != null);
            int placed = requests("ecshop/ecorders/createOrder");
            tap(confirm.findViewById(R.id.btnSubmit));
            assertTrue(dialogTexts().contains("您还没有收货地址，请点击添加"));
            assertEquals(confirm.getString(R.string.address_add_please), ShadowToast.getTextOfLatestToast());
            assertEquals(placed, requests("ecshop/ecorders/createOrder"));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
            assertRouted("/address/edit/addressEditActivity");
        } finally {
            addresses.addAll(kept);
        }
    }

    @Test
    public void milkPowderFromSupplier7NeedsTheIdCardPhotos() {
        ConfirmOrderActivity confirm = confirm(false, false, cart(109, "爱他美澳洲奶粉", 238, 1, 7));
        // Opening a supplier-7 milk-powder order shows the ID-photo notice by itself. The submit
        // that follows sends nothing while the address lacks the photos.
        waitUntil("the ID card notice", () -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().contains("由于澳洲奶粉办理进口清关需要收货人本人身份证照片信息，请上传身份证正反面照片。"));
        int placed = requests("ecshop/ecorders/createOrder");
        tap(confirm.findViewById(R.id.btnSubmit));
        assertEquals(placed, requests("ecshop/ecorders/createOrder"));

        // After an address with ID photos is supplied, the same submit creates the order, and
        // supplier 7 is passed through as `supplie`.
        confirm.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("address", address(5003, "李小红", "https://img.shop.example/id/5003-front.jpg")));
        tap(confirm.findViewById(R.id.btnSubmit));
        waitUntil("the order", () -> "订单创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", server.lastParams("ecshop/ecorders/createOrder").get("supplie"));
    }

    @Test
    public void luckyDrawOpensAndShowsTheAmountWon() {
        // The second half of this test relies on this draw using up the member's one draw, so
        // `couponDraws` is reseeded first.
        reseed("couponDraws");
        ConfirmOrderActivity confirm = confirm(true, true, cart(401, "日本进口绿茶", 99, 1, 1), cart(402, "北海道牛奶饼干", 20, 2, 1));
        // A user draws once the freight is shown (a later freight answer would undo the draw's free shipping).
        waitUntil("the freight", () -> "¥10".equals(((TextView) confirm.findViewById(R.id.tvShipping)).getText().toString()));
        Dialog tag = dialog(confirm, "");
        tap(tag.findViewById(R.id.ivOpen));
        Dialog won = dialog(confirm, "result");
        waitForText(won.getWindow().getDecorView(), "¥7");
        // Goods ids and amounts are sent as bracketed lists inside string values, in cart order:
        // 401 and 402 with amounts 1 and 2.
        assertEquals("{\"ecGoodsId\":\"[401,402]\",\"goodsAmount\":\"[1,2]\"}", server.lastParams("ecshop/ecordercoupon/luckDraw").get("orderGoodsList"));
        // After the draw the total is 132, which is 139 of goods less the 7 won. The 10 freight no
        // longer counts toward it.
        assertTrue(texts(confirm.findViewById(android.R.id.content)).containsAll(List.of("-¥7", "¥132")));

        // That was the member's one draw: a second is refused.
        ConfirmOrderActivity again = confirm(true, true, cart(401, "日本进口绿茶", 99, 1, 1));
        // A fresh confirm screen shows the draw dialog again, but the server refuses the draw and
        // the app shows its toast.
        tap(dialog(again, "").findViewById(R.id.ivOpen));
        waitUntil("the refusal", () -> "抽奖次数已用完".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- 2. pay, 3. pay result ----

    @Test
    public void wechatPayIsHandedToWechatAndItsAnswerOpensTheResult() {
        AddOrderPay placed = placeOrder(1);
        PayActivity pay = pay(placed);
        // For supplier 1 the WeChat option is visible. The Alipay test checks that it is hidden
        // for supplier 2.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layoutWechat).getVisibility());

        // A cancelled answer only shows a toast and leaves the pay screen open, so the member can
        // retry.
        wechatAnswers(-2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // A successful answer routes to the result screen with the order id from the placed order.
        wechatAnswers(0);
        Intent result = assertRouted("/pay/payResultActivity");
        assertEquals(placed.getOrder().getId(), result.getLongExtra("orderId", 0));

        // A second pay screen checks the outgoing side: confirming asks the server for an APP
        // payment of this order, then finishes.
        PayActivity again = pay(placed);
        tap(again.findViewById(R.id.btnConfirm));
        waitUntil("handed to WeChat", again::isFinishing);
        assertEquals(placed.getOrderNo(), server.lastParams("app/addOrderPay").get("orderNo"));
        assertEquals("APP", server.lastParams("app/addOrderPay").get("payType"));

        // Going back from the pay screen opens the order list on tab 1, which the list tests show
        // holds unpaid orders.
        tapBack(pay(placed));
        assertEquals(1, assertRouted("/order/orderListActivity").getIntExtra("current", 0));
    }

    @Test
    public void alipayThroughTheSdkEndsUnpaid() {
        AddOrderPay placed = placeOrder(2);
        PayActivity pay = pay(placed);
        // Supplier 2 hides the WeChat option, so confirming goes through Alipay via `aliOrderPay`.
        assertEquals(View.GONE, pay.findViewById(R.id.layoutWechat).getVisibility());
        tap(pay.findViewById(R.id.btnConfirm));
        // No Alipay app here, and under the test clock the SDK takes the call for a repeated one:
        // it answers at once, without the network, and the payment ends unpaid.
        waitUntil("Alipay's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(placed.getOrderNo(), server.lastParams("app/aliOrderPay").get("orderNo"));
        assertFalse(pay.isFinishing());
        // No result screen or other activity is started after the unpaid answer.
        assertNull(nextStarted());
    }

    @Test
    public void payResultGoesHomeOrToTheOrder() {
        // The amount extra "144.0" is shown as "¥144", so the trailing ".0" is dropped for
        // display.
        PayResultActivity result = route(PayResultActivity.class, ARouter.getInstance().build("/pay/payResultActivity").withLong("orderId", 8003).withString("amount", "144.0"));
        assertTrue(texts(result.findViewById(android.R.id.content)).contains("支付金额：¥144"));
        tap(result.findViewById(R.id.tvRight));
        assertRouted("/main/mainActivity");
        result = route(PayResultActivity.class, ARouter.getInstance().build("/pay/payResultActivity").withLong("orderId", 8003).withString("amount", "144.0"));
        tap(result.findViewById(R.id.btnConfirm));
        assertEquals(8003, assertRouted("/order/detail/orderDetailActivity").getLongExtra("orderId", 0));
    }

    // ---- 4. my orders, 5. acting on a listed order ----

    @Test
    public void ninePagesOfOrdersByStatusPageByPage() {
        // Opening with `current` 4 selects tab 4, and the first list request carries `orderStatus`
        // 4.
        OrderListActivity list = route(OrderListActivity.class, ARouter.getInstance().build("/order/orderListActivity").withInt("current", 4));
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(texts(tabs.getTabAt(i).getCustomView()).get(0));
        assertEquals(Arrays.asList(list.getResources().getStringArray(R.array.order_array)), titles);
        // Tab titles come from the `order_array` resource in order, one custom tab view per entry,
        // nine in all.
        assertEquals(9, titles.size());
        assertEquals(4, tabs.getSelectedTabPosition());
        card(page(list, 4), "TV202012010004");
        assertEquals("4", server.lastParams("ecshop/ecorderdetail/queryOrderDetail").get("orderStatus"));

        tabs.getTabAt(0).select();
        OrderListFragment all = page(list, 0);
        RecyclerView rv = all.requireView().findViewById(R.id.orderRecyclerView);
        int total = server.store().data("orders").getAsJsonArray().size();
        // The first request fills 10 orders. Scrolling to position 10 reaches the end of the list,
        // which makes the page ask for more.
        frames("the first page", () -> orders(all).getDataList() != null && orders(all).getDataList().size() == 10);
        rv.scrollToPosition(10);
        frames("every page", () -> orders(all).getDataList().size() == total);
        // Loading stops once every stored order is listed, and the last request asked for page 2.
        // The stored orders therefore fit in two pages of this size.
        assertEquals("2", server.lastParams("ecshop/ecorderdetail/queryOrderDetail").get("page"));
    }

    @Test
    public void anUnpaidOrderIsPaidOrCancelled() {
        AddOrderPay placed = placeOrder(1);
        OrderListActivity list = route(OrderListActivity.class, ARouter.getInstance().build("/order/orderListActivity").withInt("current", 1));
        View card = card(page(list, 1), placed.getOrderNo());
        // On an unpaid card the left button pays, routing to payment with that card's order
        // number.
        tap(card.findViewById(R.id.tvLeft));
        assertEquals(placed.getOrderNo(), assertRouted("/pay/payActivity").getStringExtra("orderNo"));

        // The right button cancels in three steps: a confirm dialog, then a reason dialog kept in
        // the page's child fragments under the tag "cancel", then its right button.
        tap(card.findViewById(R.id.tvRight));
        assertTrue(dialogTexts().contains("是否确认取消订单"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        OrderListFragment page = page(list, 1);
        waitUntil("the reasons", () -> page.getChildFragmentManager().findFragmentByTag("cancel") != null);
        Dialog reasons = ((DialogFragment) page.getChildFragmentManager().findFragmentByTag("cancel")).getDialog();
        tap(reasons.findViewById(R.id.btnRight));
        // Two seconds of looper time let delayed work after the cancel run. The card must then
        // leave the unpaid page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        frames("the cancel", () -> requests("app/cancelOrder") > 0 && position(page, placed.getOrderNo()) < 0);
        assertEquals(String.valueOf(placed.getOrder().getId()), server.lastParams("app/cancelOrder").get("orderId"));
    }

    @Test
    public void shippedIsConfirmedAndCompletedIsReviewedBoughtAgainOrOpened() {
        OrderListActivity list = route(OrderListActivity.class, ARouter.getInstance().build("/order/orderListActivity").withInt("current", 4));
        // On tab 4 the right button confirms receipt. After the dialog is accepted, order 8013
        // leaves that page and the server gets its id.
        tap(card(page(list, 4), "TV202012010013").findViewById(R.id.tvRight));
        assertTrue(dialogTexts().contains("请收到货后，再确认收货！"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        frames("the receipt", () -> position(page(list, 4), "TV202012010013") < 0);
        assertEquals("8013", server.lastParams("ecshop/ecorders/confirmOrder").get("orderId"));

        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(7).select();
        // Tab 7 holds the completed orders used here. The left button is read as a review action
        // that routes to one of two screens.
        OrderListFragment done = page(list, 7);
        tap(card(done, "TV202012010006").findViewById(R.id.tvLeft));
        assertRouted("/score/submit/scoreSubmitActivity");
        // Before routing to review submission, the app fetches the order's info. That request
        // shows the id was taken from card 8006.
        assertEquals("8006", server.lastParams("ecshop/ecorders/orderInfo").get("orderId"));
        tap(card(done, "TV202012010007").findViewById(R.id.tvLeft));
        assertRouted("/score/goods/ScoreGoodsActivity");
        tap(card(done, "TV202012010006").findViewById(R.id.tvRight));
        // `lastParams` is null until a buy-again request has been made, so the check guards
        // against null before reading `orderNo`.
        waitUntil("buying again", () -> "TV202012010006".equals(server.lastParams("ecshop/ecgoodscart/againBuy") == null ? null : server.lastParams("ecshop/ecgoodscart/againBuy").get("orderNo")));
        // Buying again routes to the main screen with `index` 2.
        assertEquals(2, assertRouted("/main/mainActivity").getIntExtra("index", 0));
        tap(card(done, "TV202012010007"));
        assertEquals(8007, assertRouted("/order/detail/orderDetailActivity").getLongExtra("orderId", 0));
    }

    // ---- 6. order detail ----

    @Test
    public void anUnpaidOrderCountsDownAndIsPaid() {
        AddOrderPay placed = placeOrder(1);
        OrderDetailActivity detail = detail(placed.getOrder().getId());
        View root = detail.findViewById(android.R.id.content);
        // A freshly placed order shows as unpaid, with its number, the member's name and a ¥30
        // total.
        assertTrue(texts(root).containsAll(List.of("待支付", "订单号：" + placed.getOrderNo(), "测试会员", "¥30")));
        // The countdown is read from text that updates over time. It begins at 1 hour 59 minutes
        // for an order placed moments before.
        waitUntil("the countdown", () -> texts(root).stream().anyMatch(t -> t.startsWith("您的订单已提交，请在1小时59分")));
        tap(detail.findViewById(R.id.tvLeft));
        assertEquals(placed.getOrderNo(), assertRouted("/pay/payActivity").getStringExtra("orderNo"));
        tap(detail.findViewById(R.id.layoutCustomer));
        assertRouted("/customer/customerActivity");
    }

    @Test
    public void aShippedOrderOffersTheServiceCardThenIsReceivedAndReviewed() {
        OrderDetailActivity detail = detail(8014);
        // On this shipped order a dialog tagged "first" offers the customer-service WeChat id.
        // Dismissing it reports to the server that the card was shown.
        Dialog card = dialog(detail, "first");
        assertTrue(texts(card.getWindow().getDecorView()).containsAll(List.of("客服微信：", "wx_test_1")));
        tap(card.findViewById(R.id.btnSubmit));
        waitUntil("the card seen", () -> requests("ecshop/ecmember/firstShowServiceInfo") > 0);

        View root = detail.findViewById(android.R.id.content);
        assertTrue(texts(root).contains("已发货"));
        // The right button first confirms receipt. Once the status reads signed-for, the same
        // button leads to review submission.
        tap(detail.findViewById(R.id.tvRight));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil("the receipt", () -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        waitForText(root, "已签收");
        tap(detail.findViewById(R.id.tvRight));
        assertRouted("/score/submit/scoreSubmitActivity");
    }

    // ---- 7. parcel tracking ----

    @Test
    public void oneParcelShowsItsTimelineAndCopiesItsNumber() {
        // An order with a single parcel goes straight to `TaxActivity`, which shows the status,
        // carrier, number and timeline.
        tap(detail(8004).findViewById(R.id.tvLogistics));
        Intent intent = nextStarted();
        assertEquals(TaxActivity.class.getName(), intent.getComponent().getClassName());
        TaxActivity tax = open(TaxActivity.class, intent);
        View root = tax.findViewById(android.R.id.content);
        waitForText(root, "快件已到达上海浦东集散中心");
        assertTrue(texts(root).containsAll(List.of("物流状态：商品派送中", "快递：顺丰", "快递单号：SF1000000004", "顺丰已收取快件")));
        tap(tax.findViewById(R.id.btnCopy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SF1000000004", clipboard());
    }

    @Test
    public void severalParcelsAreListedAndOneIsTracked() {
        tap(detail(8005).findViewById(R.id.tvLogistics));
        Intent intent = nextStarted();
        assertEquals(TaxLogisticsActivity.class.getName(), intent.getComponent().getClassName());
        TaxLogisticsActivity parcels = open(TaxLogisticsActivity.class, intent);
        RecyclerView rows = parcels.findViewById(R.id.recyclerView);
        // Order 8005 was split in two, so the listing screen shows one row per parcel. Row 1 is
        // the second parcel.
        waitUntil("the parcels", () -> rows.getChildCount() == 2);
        assertTrue(texts(parcels.findViewById(android.R.id.content)).containsAll(List.of("该订单已拆分为2个包裹发出", "快递单号:SF1000000051", "快递单号:YT2000000052")));
        tap(rows.getChildAt(1).findViewById(R.id.btnCopy));
        assertEquals("YT2000000052", clipboard());

        // Asking for more on a row opens `TaxActivity` with `flag` set. It queries that parcel's
        // number and hides the top summary block.
        tap(rows.getChildAt(1).findViewById(R.id.tvQueryMore));
        intent = nextStarted();
        assertTrue(intent.getBooleanExtra("flag", false));
        TaxActivity tax = open(TaxActivity.class, intent);
        waitForText(tax.findViewById(android.R.id.content), "快件已到达北京朝阳网点");
        assertEquals("YT2000000052", server.lastParams("ecshop/ecorders/getLogisticsTrajectory").get("expNo"));
        assertEquals(View.GONE, tax.findViewById(R.id.layoutTop).getVisibility());
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws when nothing has been copied, since `getPrimaryClip` is then null. Only the first
        // item's text is read.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
