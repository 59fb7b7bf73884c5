/*
 * Drives the wallet screens under Robolectric. Each test logs in, opens a screen through its
 * ARouter path, then taps and types through it. It checks toasts, started or routed intents,
 * dialog fragments found by tag, and the server's store and request log. Several tests edit the
 * first member's JSON in the store before logIn so that the app loads the changed values. The
 * store is reseeded before and after every test, so these edits never reach the next test.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvitia.common.bean.Area;
import com.telvitia.shop.module.coupon.CouponListActivity;
import com.telvitia.shop.module.coupon.my.MyCouponListActivity;
import com.telvitia.shop.module.customer.CustomerActivity;
import com.telvitia.shop.module.feedback.FeedbackActivity;
import com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity;
import com.telvitia.shop.module.feedback.list.FeedbackListActivity;
import com.telvitia.shop.module.share.ShareActivity;
import com.telvitia.shop.module.share.ShareDescActivity;
import com.telvitia.shop.module.withdraw.WithdrawActivity;
import com.telvitia.shop.module.withdraw.balance.BalanceActivity;
import com.telvitia.shop.module.withdraw.bank.BankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.withdraw.bank.BankAddDialog;

/** The wallet area's jobs: red packets, coupons, mall owner, sharing, feedback, withdrawal, balance, bank cards. */
public class WalletTest extends ShopTestSupport {


    /** Each test starts from this area's seed and the seed member, and leaves them so. */
    @Before
    public void seed() {
        // This is the same method the @After hook runs, so set-up and tear-down reset one shared
        // list of stores.
        reseed();
    }

    @After
    public void reseed() {
        // members is in the list because tests edit the first member's ecMember and sdMember
        // objects in place.
        reseed("walletInviters", "orderCoupons", "goodsCarts", "walletFeedback", "walletBanks", "walletBalance",
                "walletWithdrawals", "members");
    }

    private static JsonObject ecMember() {
        // Gson's getAsJsonObject returns the stored object itself, not a copy. addProperty on the
        // result therefore changes what the server serves, and reading it back shows what the app
        // saved.
        return server.store().members().get(0).getAsJsonObject().getAsJsonObject("ecMember");
    }

    private static Bundle lastAsked(String path) {
        return routedTo(path).getExtras();
    }

    private static List<String> shown(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The row showing text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Visits each adapter position in turn, because only attached rows are children. For
        // example, with six coupons and the wanted one at position 4, the search stops at the
        // first position whose attached rows include it.
        for (int at = 0; at < list.getAdapter().getItemCount(); at++) {
            list.scrollToPosition(at);
            waitUntil("the scroll", () -> true);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Returns the first attached row whose texts contain the text, so a text shared by
                // several rows picks whichever of them is attached first.
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // The message lists the texts of the rows still attached, to show what the list held at
        // the end.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Only the latest toast is compared, so each assertion must follow the step that raises
        // its toast.
        return ShadowToast.getTextOfLatestToast();
    }

    private static View dialog(FragmentActivity screen, String tag) {
        // Waits because the fragment is added asynchronously. requireView then throws
        // IllegalStateException if the fragment has no view yet.
        waitUntil("dialog " + tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** Taps the confirm button of DialogHelper's confirm dialog. */
    private static void confirm() {
        // Relies on the confirm dialog being the most recently shown dialog.
        Dialog asked = ShadowDialog.getLatestDialog();
        tap(asked.getWindow().getDecorView().findViewById(R.id.tvRight));
    }

    // ---- 1. red packets ----

    @Test
    public void redPacketsListedAndOpenedShowTheirAmount() {
        logIn();
        // The seed has two packets still closed, which the hint reports until one is opened.
        CouponListActivity screen = route(ARouter.getInstance().build("/coupon/couponListActivity"), CouponListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView hint = screen.findViewById(R.id.tvHint);
        waitUntil("the friends", () -> hint.getText().toString().endsWith("还有2个红包待开启"));
        assertTrue(texts(row(list, "李四")).contains("领取时间：2020-11-20"));

        // A friend whose order is not finished: the packet stays closed.
        tap(row(list, "王五").findViewById(R.id.layoutRight));
        // The dialog for a closed packet is added under the empty tag, so it is looked up by "".
        View closed = dialog(screen, "");
        assertEquals("2020年12月03日即可开启", ((TextView) closed.findViewById(R.id.tvDateTime)).getText().toString());
        tap(closed.findViewById(R.id.ivOpen));
        // For a friend whose order is unfinished, the open button only raises a toast and no
        // result dialog appears.
        assertEquals("当前红包在好友订单完成状态即可开启", toast());
        // Closes this dialog so that the next lookup by the empty tag finds the new one.
        tap(closed.findViewById(R.id.ivDelete));

        tap(row(list, "李四").findViewById(R.id.layoutRight));
        tap(dialog(screen, "").findViewById(R.id.ivOpen));
        // Opening a packet adds a second dialog, tagged "result", that shows the amount won.
        View won = dialog(screen, "result");
        assertEquals("¥8.8", ((TextView) won.findViewById(R.id.tvMoney)).getText().toString());
        waitUntil("the list again", () -> hint.getText().toString().endsWith("还有1个红包待开启"));
        // The member's txAmount rises from 100 by the 8.8 won, giving 108.8.
        assertEquals(108.8, ecMember().get("txAmount").getAsDouble(), 0.001);
        // After the packet is opened, its row hides the open marker.
        assertEquals(View.GONE, row(list, "李四").findViewById(R.id.ivRightOpen).getVisibility());

        // An opened packet shows what it held.
        tap(won.findViewById(R.id.ivDelete));
        tap(row(list, "赵六").findViewById(R.id.layoutRight));
        // A packet already opened in the seed goes straight to the result dialog, here showing 5.
        assertEquals("¥5", ((TextView) dialog(screen, "result").findViewById(R.id.tvMoney)).getText().toString());
    }

    // ---- 2. my coupons ----

    @Test
    public void myCouponsOfThisMallLeadToShoppingOthersAreRefused() {
        logIn();
        MyCouponListActivity screen = route(ARouter.getInstance().build("/coupon/my/myCouponListActivity"), MyCouponListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The seed holds six coupons, and the wait lets them load.
        waitUntil("the coupons", () -> list.getAdapter().getItemCount() == 6);
        assertTrue(texts(row(list, "测试小店商城随机立减券")).contains("有效期至:2099-12-31 23:59:59"));
        // This row is found by its expiry text. It shows the state icon and disables its button.
        View used = row(list, "有效期至:2020-10-31 23:59:59");
        assertEquals(View.VISIBLE, used.findViewById(R.id.ivState).getVisibility());
        assertFalse(used.findViewById(R.id.tvRight).isEnabled());

        // A coupon from another mall only raises a toast.
        tap(row(list, "张三").findViewById(R.id.tvRight));
        assertEquals("该优惠券为非当前商城优惠券", toast());

        // The cart decides: goods in it open the cart tab (2), none the categories (1).
        boolean empty = api().queryGoodsCart(new HashMap<>()).blockingFirst().body().getCartList().isEmpty();
        tap(row(list, "测试小店商城随机立减券").findViewById(R.id.tvRight));
        // The expected tab follows the cart the API returns at the moment of the tap: index 1 when
        // it is empty, 2 otherwise.
        assertEquals(empty ? 1 : 2, lastAsked("/main/mainActivity").getInt("index"));
    }

    // ---- 3. mall owner ----

    @Test
    public void mallOwnerWechatIsCopiedQrPreviewedAndUnlockApplied() {
        String qr = "http://shop.example/qr/2001.png";
        // Set before logIn so that the member data loaded at login carries the QR URL.
        server.store().members().get(0).getAsJsonObject().getAsJsonObject("sdMember").addProperty("qrCodeUrl", qr);
        logIn();
        CustomerActivity screen = route(ARouter.getInstance().build("/customer/customerActivity"), CustomerActivity.class);
        waitUntil("the owner", () -> shown(screen).contains("微信号：wx_test_1"));
        tap(screen.findViewById(R.id.tvCopyWechat));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the WeChat id alone, without the label shown on screen.
        assertEquals("wx_test_1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen.findViewById(R.id.ivQr));
        // Tapping the QR routes to the preview with a one-item list holding that URL.
        assertEquals(Arrays.asList(qr), lastAsked("/preview/previewActivity").getStringArrayList("imageList"));

        tap(screen.findViewById(R.id.tvLock));
        // The form dialog's root view is reached through its submit button.
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).getRootView();
        tap(form.findViewById(R.id.tvSubmit));
        // Submitting before a reason is picked is refused with a toast.
        assertEquals("请选择申请理由", toast());
        tap(form.findViewById(R.id.tvType));
        PopupMenu reasons = ShadowPopupMenu.getLatestPopupMenu();
        // Picks the menu item by calling the click listener the shadow recorded, since the popup
        // itself is not clicked here.
        shadowOf(reasons).getOnMenuItemClickListener().onMenuItemClick(reasons.getMenu().findItem(R.id.reasonOther));
        // Choosing the "other" reason shows the free-text field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.editReason).getVisibility());
        type(form, R.id.editReason, "想加入朋友的店");
        tap(form.findViewById(R.id.tvSubmit));
        waitUntil("the application", screen::isFinishing);
        assertEquals("申请已经提交, 请等待处理", toast());
        // The stored status becomes 1 and the typed reason is saved with it.
        assertEquals(1, ecMember().get("unlockStatus").getAsInt());
        assertEquals("想加入朋友的店", ecMember().get("unlockApplyReason").getAsString());
    }

    @Test
    public void unlockAlreadyAppliedOrApprovedIsOnlyTold() {
        // Indexed by status minus one: status 1 gives the first message, status 2 the second.
        String[] told = {"申请已经提交, 请等待处理", "您的解锁申请已通过，打开其他加盟商的商城邀请链接即可！"};
        for (int status = 1; status <= 2; status++) {
            // A final copy of the loop variable so that the lambda below can read it.
            int asked = status;
            ecMember().addProperty("unlockStatus", status);
            logIn();
            // Waits until the session holds the edited status, so the screen reads the new value
            // and not one from an earlier login.
            waitUntil("the member", () -> app.cache.UserSession.Companion.getInstance().getMemberInfo().getEcMember().getUnlockStatus() == asked);
            CustomerActivity screen = route(ARouter.getInstance().build("/customer/customerActivity"), CustomerActivity.class);
            waitUntil("the owner", () -> shown(screen).contains("微信号：wx_test_1"));
            // The number of dialogs is taken before the tap so it can be compared afterwards.
            int dialogs = ShadowDialog.getShownDialogs().size();
            tap(screen.findViewById(R.id.tvLock));
            assertEquals(told[status - 1], toast());
            // An unchanged count shows that no application form was opened.
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        }
    }

    // ---- 4. sharing ----

    /** Installs a WeChat signed as the SDK expects, so that its requests go out as intents. */
    private static void installWechat() {
        try {
            android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
            wechat.packageName = "com.tencent.mm";
            // The signature is read by reflection from the SDK's own static field, so the
            // installed package always matches what the SDK checks.
            java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            // get(null) reads the static field, and its string builds the package signature.
            wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once.
            throw new AssertionError(e);
        }
    }

    @Test
    public void sharingRewardsLeadToPostersWhoseLinkIsCopied() {
        logIn();
        ShareDescActivity desc = route(ARouter.getInstance().build("/share/shareDescActivity"), ShareDescActivity.class);
        // The seed has three invited friends, shown as "3位".
        waitUntil("the invited friends", () -> "3位".equals(((TextView) desc.findViewById(R.id.tvNum)).getText().toString()));
        assertTrue(shown(desc).contains("星舟邀请好友权益"));
        assertTrue(shown(desc).contains("¥100"));
        tap(desc.findViewById(R.id.btnSubmit));
        ShareActivity share = started(ShareActivity.class);

        // The poster is looked up by its tag "2" inside the banner.
        View poster = share.findViewById(R.id.banner).findViewWithTag("2");
        assertNotNull(poster);
        assertTrue(texts(poster).contains("邀请人：测试会员"));
        ImageView qr = poster.findViewById(R.id.ivQr);
        // The QR code is drawn as a 400-pixel-wide bitmap.
        assertEquals(400, ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
        assertTrue(((TextView) share.findViewById(R.id.tvDesc)).getText().toString().contains("使用优惠券下单"));

        // WeChat is installed: each share saves the poster page and hands it to WeChat, to the chat
        // (scene 0) or the timeline (scene 1).
        installWechat();
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "telvitia");
        // Each pair is a share button id and the scene expected in the request: {layoutA, 0} for
        // chat and {layoutB, 1} for timeline.
        int[][] shares = {{R.id.layoutA, 0}, {R.id.layoutB, 1}};
        for (int[] s : shares) {
            // Clears recorded dialogs so that the latest dialog below is the loading raised by
            // this share.
            ShadowDialog.reset();
            tap(share.findViewById(s[0]));
            // A one-element array lets the lambda keep the intent it reads.
            Intent[] sent = new Intent[1];
            waitUntil("the share", () -> (sent[0] = nextStarted()) != null);
            assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
            assertEquals(s[1], sent[0].getExtras().getInt("_wxapi_sendmessagetowx_req_scene"));
            // One poster file is saved per share, so the folder holds 1 file after chat and 2
            // after timeline; this assumes it starts empty.
            assertEquals(s[1] + 1, saved.list().length);
            // The loading shown while the poster is handed on closes once it has gone.
            waitUntil("the loading closed", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        }

        tap(share.findViewById(R.id.layoutD));
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the shop member id 2001 and the member id 1001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("/#/pages/index/index?sdMemberId=2001&ecMemberId=1001"));
    }

    // ---- 5. feedback ----

    private static Uri picture(String name) throws IOException {
        // Writes a four-byte file in the app's files folder. Only its name is checked later, in
        // the sent imageUrls.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void feedbackWithPicturesIsSentAfterEmptyTextIsRefused() throws IOException {
        logIn();
        FeedbackActivity screen = route(ARouter.getInstance().build("/feedback/feedbackActivity"), FeedbackActivity.class);
        TextView unread = screen.findViewById(R.id.tvDot);
        // The seed has one unread reply, shown on the dot.
        waitUntil("the unread replies", () -> "1".equals(unread.getText().toString()));
        View submit = screen.findViewById(R.id.btnSubmit);
        // The button is disabled before any text is typed.
        assertFalse(submit.isEnabled());
        type(screen.getWindow().getDecorView(), R.id.editText, "   ");
        tap(submit);
        // Text of spaces alone counts as empty.
        assertEquals("请输入内容", toast());

        tap(screen.findViewById(R.id.rgRight));
        // The right-hand choice switches the hint, and the feedback is later sent with type "2".
        assertEquals("请描述您要投诉的问题", ((EditText) screen.findViewById(R.id.editText)).getHint().toString());
        RecyclerView pictures = screen.findViewById(R.id.imageRecyclerView);
        tap(pictures.getChildAt(0));
        // The first picture cell starts the picker for a result. That intent is answered below.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent answer = new Intent();
        // Two files are returned through ClipData, the form used for picking several items. The
        // label is empty.
        android.content.ClipData clip = android.content.ClipData.newRawUri("", picture("box1.png"));
        clip.addItem(new android.content.ClipData.Item(picture("box2.png")));
        answer.setClipData(clip);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, answer);
        // Three children: the two picked pictures and one more item.
        waitUntil("the pictures", () -> pictures.getChildCount() == 3);

        View root = screen.getWindow().getDecorView();
        type(root, R.id.editText, "快递盒子压坏了");
        type(root, R.id.editWechat, "wx_buyer");
        type(root, R.id.editPhone, "13900139000");
        tap(submit);
        waitUntil("the feedback", screen::isFinishing);
        assertEquals("感谢您的反馈！", toast());
        // Reads the parameters of the last save request.
        Map<String, String> sent = server.lastParams("ecshop/ecmemberfeedback/save");
        assertEquals("2", sent.get("type"));
        assertEquals("wx_buyer", sent.get("wechatNumber"));
        assertEquals("13900139000", sent.get("phone"));
        // Both file names must appear in the single imageUrls value.
        assertTrue(sent.get("imageUrls").contains("box1.png") && sent.get("imageUrls").contains("box2.png"));

        tap(screen.findViewById(R.id.tvRecord));
        FeedbackListActivity history = started(FeedbackListActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil("the history", () -> list.getChildCount() >= 3);
        // The new feedback is listed first.
        assertTrue(texts(list.getChildAt(0)).contains("快递盒子压坏了"));
    }

    @Test
    public void feedbackIsDeletedFromTheListAfterConfirming() {
        logIn();
        FeedbackListActivity screen = route(ARouter.getInstance().build("/feedback/list/feedbackListActivity"), FeedbackListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the history", () -> list.getChildCount() >= 2);
        tap(row(list, "快递太慢了").findViewById(R.id.tvDelete));
        // The latest dialog must be the delete confirmation.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否删除当前意见问题反馈"));
        confirm();
        waitUntil("the list again", () -> !texts(list).contains("快递太慢了"));
        assertTrue(texts(list).contains("希望增加更多进口零食"));
        // The seed has two feedback entries, so one remains after the delete.
        assertEquals(1, server.store().data("walletFeedback").getAsJsonArray().size());
    }

    @Test
    public void feedbackDetailShowsTheReplyIsMarkedReadAndDeleted() {
        logIn();
        FeedbackListActivity history = route(ARouter.getInstance().build("/feedback/list/feedbackListActivity"), FeedbackListActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil("the history", () -> list.getChildCount() >= 2);
        tap(row(list, "希望增加更多进口零食"));
        FeedbackDetailActivity detail = started(FeedbackDetailActivity.class);
        waitUntil("the feedback", () -> shown(detail).contains("希望增加更多进口零食"));
        assertTrue(shown(detail).contains("客服回复"));
        // The reply is loaded into a WebView, so it is checked through the data the shadow last
        // loaded.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadData().data.contains("感谢建议，已安排采购"));
        // Waits for the read-status request that opening the detail sends.
        waitUntil("marked read", () -> server.requests().contains("ecshop/ecmemberfeedback/alterUserReadStatus"));
        JsonObject read = server.store().data("walletFeedback").getAsJsonArray().get(0).getAsJsonObject();
        // The opened entry is the first one in the store, and its read status is now 1.
        assertEquals(1, read.get("userReadStatus").getAsInt());

        tap(detail.findViewById(R.id.tvDelete));
        confirm();
        waitUntil("the delete", detail::isFinishing);
        assertEquals("删除成功", toast());
        // Deleting from the detail also leaves one of the two entries.
        assertEquals(1, server.store().data("walletFeedback").getAsJsonArray().size());
    }

    // ---- 6. withdrawal ----

    private static void keys(View keypad, int... ids) {
        // Taps the keys in order. For example, 1, 2, 3, 9, delete, 4, 5, 6 enters 123456.
        for (int id : ids) tap(keypad.findViewById(id));
    }

    @Test
    public void withdrawalChecksTheAmountSetsThePasswordAndLowersTheBalance() {
        // Set before logIn so that the member loaded at login has this status.
        ecMember().addProperty("openMallStatus", 1);
        logIn();
        WithdrawActivity screen = route(ARouter.getInstance().build("/withdraw/withdrawActivity"), WithdrawActivity.class);
        TextView password = screen.findViewById(R.id.btnWithdrawPassword);
        waitUntil("the card", () -> "招商银行(5678)".equals(((TextView) screen.findViewById(R.id.tvBank)).getText().toString()));
        // The layout's own text reads the same; the answer is in once the button has its listener.
        waitUntil("the password state", () -> password.hasOnClickListeners() && "新增提现密码".equals(password.getText().toString()));
        View root = screen.getWindow().getDecorView();
        View withdraw = screen.findViewById(R.id.btnWithdraw);
        // Checks run in order against a balance of 100. 0.5 is below 1, 500 is over 100, and 30
        // passes both but no password is set yet.
        String[][] checks = {{"0.5", "提现金额不得低于1元"}, {"500", "输入金额超过账户余额"}, {"30", "请先设置提现密码"}};
        for (String[] check : checks) {
            type(root, R.id.editWithdraw, check[0]);
            tap(withdraw);
            assertEquals(check[1], toast());
        }

        tap(password);
        View form = dialog(screen, "pwdDialogFragment");
        // With no password yet, the old-password field is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.editOld).getVisibility());
        type(form, R.id.editPassword, "12345");
        tap(form.findViewById(R.id.btnSubmit));
        // Five digits are refused, because the password must be exactly six.
        assertEquals("密码长度必须为六位", toast());
        type(form, R.id.editPassword, "123456");
        tap(form.findViewById(R.id.btnSubmit));
        // Six digits without the confirmation field are refused next.
        assertEquals("请确认密码", toast());
        type(form, R.id.editSec, "123456");
        tap(form.findViewById(R.id.btnSubmit));
        // After it is set, the button text changes from "add" to "change".
        waitUntil("the password", () -> "修改提现密码".equals(password.getText().toString()));
        assertEquals("设置密码成功", toast());

        tap(withdraw);
        View pin = dialog(screen, "Pay");
        // The PIN dialog repeats the amount typed earlier, 30.
        assertEquals("提现：¥30", ((TextView) pin.findViewById(R.id.tvContent)).getText().toString());
        // The 9 is deleted before 4, 5, 6, so the PIN sent is 123456.
        keys(pin, R.id.key1, R.id.key2, R.id.key3, R.id.key9, R.id.keyDel, R.id.key4, R.id.key5, R.id.key6);
        waitUntil("the withdrawal", screen::isFinishing);
        assertEquals("提现申请成功", toast());
        assertEquals("123456", server.lastParams("ecshop/ecadmin/ecCashWithdrawal").get("txPwd"));
        // 100 minus the 30 withdrawn leaves 70, and one withdrawal of 30 is stored.
        assertEquals(70.0, ecMember().get("txAmount").getAsDouble(), 0.001);
        assertEquals(30.0, server.store().data("walletWithdrawals").getAsJsonArray().get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawalNeedsACardPicksOneAndChangesThePassword() {
        // A preset password makes the screen offer to change it, so the old password is then
        // required.
        ecMember().addProperty("txPwd", "654321");
        JsonArray banks = server.store().data("walletBanks").getAsJsonArray();
        // A second card copied from the first with its own id and number. Its label becomes the
        // bank name plus the last four digits, 9999.
        JsonObject second = banks.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 402);
        second.addProperty("bankName", "中国银行");
        second.addProperty("bankNo", "6216610012349999");
        banks.add(second);
        logIn();
        WithdrawActivity screen = route(ARouter.getInstance().build("/withdraw/withdrawActivity"), WithdrawActivity.class);
        TextView bank = screen.findViewById(R.id.tvBank);
        waitUntil("the card", () -> "招商银行(5678)".equals(bank.getText().toString()));
        // The amount field starts with the whole balance, 100.
        assertEquals("100", ((EditText) screen.findViewById(R.id.editWithdraw)).getText().toString());
        tap(bank);
        RecyclerView cards = dialog(screen, "bankBottomSheetDialogFragment").findViewById(R.id.recyclerView);
        // Two rows, one for each card in the store.
        waitUntil("the cards", () -> cards.getChildCount() == 2);
        tap(row(cards, "中国银行(9999)"));
        assertEquals("中国银行(9999)", bank.getText().toString());

        TextView password = screen.findViewById(R.id.btnWithdrawPassword);
        waitUntil("the password state", () -> "修改提现密码".equals(password.getText().toString()));
        tap(password);
        View form = dialog(screen, "pwdDialogFragment");
        type(form, R.id.editPassword, "111111");
        type(form, R.id.editSec, "111111");
        tap(form.findViewById(R.id.btnSubmit));
        // With new and confirmed passwords but no old one, the form is refused.
        assertEquals("请输入旧密码", toast());
        type(form, R.id.editOld, "654321");
        tap(form.findViewById(R.id.btnSubmit));
        // The store now holds the new password.
        waitUntil("the new password", () -> "111111".equals(ecMember().get("txPwd").getAsString()));

        // Without cards the withdrawal is refused and the card row leads to the bank cards.
        while (banks.size() > 0) banks.remove(0);
        // The request count before the new screen opens, so that only the requests it makes are
        // searched.
        int asked = server.requests().size();
        WithdrawActivity again = route(ARouter.getInstance().build("/withdraw/withdrawActivity"), WithdrawActivity.class);
        // Waits until the new screen has asked for the card list, so the tap below meets the empty
        // result.
        waitUntil("no card", () -> server.requests().subList(asked, server.requests().size()).contains("ecshop/ecadmin/memberBankList"));
        tap(again.findViewById(R.id.btnWithdraw));
        assertEquals("请先设置提现银行卡", toast());
        tap(again.findViewById(R.id.tvBank));
        // With no cards, the card row opens the bank card screen.
        assertEquals(BankActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- 7. balance ----

    @Test
    public void balanceMovementsComePageByPage() {
        logIn();
        WithdrawActivity withdraw = route(ARouter.getInstance().build("/withdraw/withdrawActivity"), WithdrawActivity.class);
        tap(withdraw.findViewById(R.id.tvBalance));
        BalanceActivity screen = started(BalanceActivity.class);
        RecyclerView list = screen.findViewById(R.id.balanceRecyclerView);
        // Ten movements a page, and the footer row below them.
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("订单支付扣款", "-5.0", "余额：100")));
        assertTrue(texts(row(list, "红包抽奖")).contains("+5.0"));
        // Scrolling to the footer at position 10 asks for the next page.
        list.scrollToPosition(10);
        // Thirteen items: twelve movements and the footer, so the second page held two.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        waitUntil("the last rows", () -> texts(list).contains("订单号：EC202011030002"));
        assertTrue(texts(list).containsAll(Arrays.asList("加盟返利", "零售返利", "余额：20")));
        // Exactly two list requests, one per page.
        assertEquals(2, server.requests().stream().filter("ecshop/ecamountdetail/list"::equals).count());
    }

    // ---- 8. bank cards ----

    @Test
    public void bankCardIsAddedAfterABadNumberThenListedAndDeleted() {
        logIn();
        BankActivity screen = route(ARouter.getInstance().build("/withdraw/bank/bankActivity"), BankActivity.class);
        RecyclerView list = screen.findViewById(R.id.bankRecyclerView);
        // The seed has one card.
        waitUntil("the cards", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(Arrays.asList("招商银行", "持卡人：测试会员", "卡号：6225880012345678", "开户地区：广东省深圳市")));

        tap(screen.findViewById(R.id.btnAddBank));
        View form = dialog(screen, "add_bank_card");
        tap(form.findViewById(R.id.btnSubmit));
        // An empty form is refused on the holder name first.
        assertEquals("请输入持卡人姓名", toast());
        type(form, R.id.editName, "测试会员");
        type(form, R.id.editBankNo, "6222021234567");
        tap(form.findViewById(R.id.btnSubmit));
        // A 13-digit number is refused.
        assertEquals("银行卡号不正确", toast());
        type(form, R.id.editBankNo, "622202123456789012");
        // An 18-digit number is accepted and shown in groups of four. 622202123456789012 becomes
        // "6222 0212 3456 7890 12".
        assertEquals("6222 0212 3456 7890 12", ((EditText) form.findViewById(R.id.editBankNo)).getText().toString());
        tap(form.findViewById(R.id.editBank));
        RecyclerView banks = dialog(screen, "bankSelectDialogFragment").findViewById(R.id.recyclerView);
        waitUntil("the banks", () -> banks.getChildCount() > 0);
        tap(row(banks, "中国工商银行"));
        assertEquals("中国工商银行", ((TextView) form.findViewById(R.id.editBank)).getText().toString());
        // The region comes from the address area's picker; here it is the pick that picker hands back.
        BankAddDialog add = (BankAddDialog) screen.getSupportFragmentManager().findFragmentByTag("add_bank_card");
        // Sets the region directly on the dialog fragment.
        add.setSelectedAreas(new ArrayList<>(Arrays.asList(new Area("31", "上海市"), new Area("3101", "上海市"))));
        type(form, R.id.editBankSub, "天河支行");
        tap(form.findViewById(R.id.btnSubmit));
        waitUntil("the new card", () -> list.getChildCount() == 2);
        assertEquals("银行卡添加成功", toast());
        // The list shows the number without spaces and the region as the two area names joined
        // together.
        assertTrue(texts(list).containsAll(Arrays.asList("中国工商银行", "卡号：622202123456789012", "开户地区：上海市上海市")));

        tap(row(list, "招商银行").findViewById(R.id.tvDelete));
        // Deleting the card from its row leaves one card in the store.
        waitUntil("the delete", () -> server.store().data("walletBanks").getAsJsonArray().size() == 1);
        assertFalse(texts(list).contains("招商银行"));

        // Turned while the form is open, the screen comes back without it and opens a new one.
        org.robolectric.android.controller.ActivityController<BankActivity> turned =
                org.robolectric.Robolectric.buildActivity(BankActivity.class, screen.getIntent()).setup();
        tap(turned.get().findViewById(R.id.btnAddBank));
        dialog(turned.get(), "add_bank_card");
        turned.recreate();
        // After recreation the old form fragment is gone from the fragment manager.
        waitUntil("the old form closed", () -> turned.get().getSupportFragmentManager().findFragmentByTag("add_bank_card") == null);
        tap(turned.get().findViewById(R.id.btnAddBank));
        // A fresh tap adds a new form, and its view is shown.
        assertTrue(dialog(turned.get(), "add_bank_card").isShown());
    }
}
