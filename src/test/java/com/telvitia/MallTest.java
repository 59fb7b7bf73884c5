/*
 * Robolectric tests that drive the store owner's management screens: coupons, customers and
 * franchisees, shop info, activities, goods and their material, parcels and mail orders, and
 * identity verification. Each test logs in as the owner, opens a screen by its ARouter path, then
 * taps views, fills fields and hands back picker results. It then checks on-screen text, toasts,
 * the parameters the fake server last received and what its store kept. The helpers lay the window
 * out before reading its text, find list rows by their text and answer confirm dialogs by their
 * message. Asynchronous work is awaited by polling a condition with waitUntil.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.LogisticsData;
import com.telvitia.manager.module.coupon.CouponManagerActivity;
import com.telvitia.manager.module.customer.CustomerManagerActivity;
import com.telvitia.manager.module.detail.DetailManagerActivity;
import com.telvitia.manager.module.detail.edit.DetailEditActivity;
import com.telvitia.manager.module.detail.upload.UploadActivity;
import com.telvitia.manager.module.main.BusinessActivity;
import com.telvitia.manager.module.mall.MallManagerActivity;
import com.telvitia.manager.module.mall.discount.DiscountActivity;
import com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity;
import com.telvitia.manager.module.post.PostManagerActivity;
import com.telvitia.manager.module.post.detail.PostDetailMangerActivity;
import com.telvitia.manager.module.post.detail2.PostOrderDetailActivity;
import com.telvitia.manager.module.user.UserManagerActivity;
import com.telvitia.manager.module.verified.VerifiedActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.cache.UserSession;

/**
 * Leans on ShopTestSupport for server, route, started, tap, texts, waitUntil and the owner login;
 * each test is independent because seed() runs first.
 */
public class MallTest extends ShopTestSupport {

    /** Each test starts from this area's seed and the store owner's store. */
    @Before
    public void seed() {
        // The keys named are the store collections these tests read back or assert on. The
        // material test reads mallMaterials entries 0, 1 and 2 as the three it has just saved, in
        // that order, so it depends on this reset.
        reseed("members", "mallCouponReceives", "mallCustomers", "mallActivityGoods", "mallGoods",
                "mallMaterials", "merchantCards", "mallMailOrders");
    }

    /** The extras of the screen last started, which must be the one the route to path names. */
    private static Bundle lastAsked(String path) {
        // Used for the pay and logistics routes, which these tests check only by the extras handed
        // over, never by a started screen.
        return routedTo(path).getExtras();
    }

    /** Lays the view out on a tall screen, so that lists show all their rows. */
    private static View layOut(View view) {
        // A RecyclerView makes child views only for rows that fit its height, so without a layout
        // this tall, later rows would have no child for row() to find.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return view;
    }

    /**
     * Every read lays the window out again, so rows loaded since the last read have views and
     * their text is seen.
     */
    private static List<String> shown(Activity screen) {
        return texts(layOut(screen.getWindow().getDecorView()));
    }

    private static void until(Activity screen, String text) {
        // Matches a whole text entry, not a substring; an entry can hold a newline, as
        // "孙七商行\nSD2102" does.
        waitUntil(text, () -> shown(screen).contains(text));
    }

    /**
     * The first call's result is discarded; it runs only for the fresh layout, so the list's
     * children match the adapter's current data.
     */
    private static View row(Activity screen, int list, String text) {
        shown(screen);
        RecyclerView rows = screen.findViewById(list);
        // Only attached children are searched, which is why layOut makes the screen tall enough to
        // hold every seeded row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + texts(rows));
    }

    /** Answers the confirm dialog now showing: right (confirm) or left (cancel). */
    private static void answer(String message, boolean confirm) {
        // The message is checked with contains on the dialog's joined text, so a title such as
        // "开启活动提示" or only the reason line of a request is enough to recognise it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.join("\n", texts(dialog.getWindow().getDecorView())).contains(message));
        // On the user list the left button is not a plain dismissal: for an unlock request it
        // sends the refusal.
        tap(dialog.findViewById(confirm ? R.id.tvRight : R.id.tvLeft));
    }

    private static void search(Activity screen, String keyword) {
        // The user and goods lists search on the keyboard's search action, so the text is set
        // first and the action then sent. The forward dialog's box filters on the text alone.
        EditText edit = screen.findViewById(R.id.editSearch);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String toast() {
        // Only the latest toast is read, so each check has to follow its own action before another
        // toast appears.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The system picker's answer to the screen: file:// Uris of pictures written here. */
    private static void pick(Activity screen, String... names) throws IOException {
        // Pops the picker request the tap just made, so it must be called after the tap and only
        // once for it.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Intent answer = new Intent();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file gets the same four bytes, the start of the PNG signature, even when
                // its name ends in .mp4.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            // The first Uri creates the ClipData with an empty label and later ones are added to
            // it, so picking two names gives two items.
            if (answer.getClipData() == null) answer.setClipData(android.content.ClipData.newRawUri("", Uri.fromFile(file)));
            else answer.getClipData().addItem(new android.content.ClipData.Item(Uri.fromFile(file)));
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        // The condition is already true, so this returns as soon as waitUntil first checks;
        // callers then wait on the screen's own sign that the upload finished.
        waitUntil("the pick", () -> true);
    }

    private static JsonArray data(String key) {
        // Gson's getAsJsonArray throws IllegalStateException if the stored value under key is not
        // an array.
        return server.store().data(key).getAsJsonArray();
    }

    @Test
    public void couponsShowWhatCustomersReceivedAndTheActivitySwitchAsksFirst() {
        logInOwner();
        CouponManagerActivity coupons = route(ARouter.getInstance().build("/manager/coupon/couponManagerActivity"), CouponManagerActivity.class);
        // This count shows only once the received coupons have loaded, so the checks below read
        // loaded data.
        until(coupons, "已发放：2个");
        List<String> texts = shown(coupons);
        assertTrue(texts.contains("已使用：1个"));
        assertTrue(texts.contains("领券新用户：2个"));
        assertTrue(texts.contains("推荐人：测试会员"));
        assertTrue(texts.contains("订单金额：128.00"));
        SwitchCompat on = coupons.findViewById(R.id.switchCoupon);
        // The switch text follows its state: "关闭" while off, "开启" once on.
        assertEquals("关闭", on.getText().toString());

        // Checking the switch only asks; cancelling leaves it unchecked, as the next check shows.
        on.setChecked(true);
        answer("是否确定开启优惠券活动，开启后每一个进入您的商城用户均可领取一张优惠券。", false);
        assertFalse(on.isChecked());
        on.setChecked(true);
        // The confirm dialog is recognised here by its title rather than its message.
        answer("开启活动提示", true);
        assertEquals("活动已开启", toast());
        assertEquals("开启", on.getText().toString());
        // The switch's value is written into the logged-in session's member, and the server store
        // is checked only after that, once the save has gone through.
        waitUntil("the switch kept", () -> UserSession.Companion.getInstance().getMemberInfo().getSdMember().getCouponActivity() == 1);
        assertEquals(1, ownerStore().get("couponActivity").getAsInt());
        // A freshly opened screen comes up checked, so the state is read from the saved value and
        // not from the first screen.
        CouponManagerActivity again = route(ARouter.getInstance().build("/manager/coupon/couponManagerActivity"), CouponManagerActivity.class);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchCoupon)).isChecked());
    }

    @Test
    public void customersAreSearchedInvitedAndTheirUnlockRequestsAnswered() {
        logInOwner();
        UserManagerActivity users = route(ARouter.getInstance().build("/manager/user/userManagerActivity"), UserManagerActivity.class);
        until(users, "王小明");
        // The tab reads "加盟商(1/2)" for the seed; after one franchisee is accepted the other test
        // sees "加盟商(2/2)".
        assertEquals("加盟商(1/2)", ((RadioButton) users.findViewById(R.id.radioRight)).getText().toString());
        // The dot shows while unlock requests are pending and hides once both below have been
        // answered.
        assertEquals(View.VISIBLE, users.findViewById(R.id.ivDot).getVisibility());

        // tvInvite does different work per row: it invites a retail customer, or answers an unlock
        // request, whose confirm dialog shows the request's reason.
        tap(row(users, R.id.recyclerView, "王小明").findViewById(R.id.tvInvite));
        answer("确认邀请该零售客户成为加盟商?", true);
        waitUntil("the invite", () -> texts(row(users, R.id.recyclerView, "王小明")).contains("已邀请"));
        tap(row(users, R.id.recyclerView, "李华").findViewById(R.id.tvInvite));
        answer("申请理由：搬家到外地", true);
        waitUntil("the unlock", () -> texts(row(users, R.id.recyclerView, "李华")).contains("解锁已同意"));
        // A granted unlock is sent as unlockStatus "2"; the refusal below goes out through the
        // left button.
        assertEquals("2", server.lastParams("ecshop/ecmember/unlockVerify").get("unlockStatus"));
        tap(row(users, R.id.recyclerView, "赵敏").findViewById(R.id.tvInvite));
        answer("申请理由：不再在此购物", false);
        waitUntil("the refusal", () -> texts(row(users, R.id.recyclerView, "赵敏")).contains("解锁已拒绝"));
        assertEquals(View.GONE, users.findViewById(R.id.ivDot).getVisibility());

        search(users, "赵");
        // Waits on the adapter's item count, which changes only once the search result has
        // arrived.
        waitUntil("the search", () -> ((RecyclerView) users.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertFalse(shown(users).contains("王小明"));
        assertTrue(shown(users).contains("赵敏"));
    }

    @Test
    public void franchiseesAreAcceptedOrCancelledAfterConfirming() {
        logInOwner();
        UserManagerActivity users = route(ARouter.getInstance().build("/manager/user/userManagerActivity"), UserManagerActivity.class);
        until(users, "王小明");
        ((RadioButton) users.findViewById(R.id.radioRight)).setChecked(true);
        until(users, "孙七商行\nSD2102");
        assertEquals("微信昵称/商城ID", ((TextView) users.findViewById(R.id.tvUser)).getText().toString());
        // Name and ID share one TextView, so rows are found by "name\nID".
        assertTrue(texts(row(users, R.id.recyclerView, "孙七商行\nSD2102")).contains("接收"));

        tap(row(users, R.id.recyclerView, "孙七商行\nSD2102").findViewById(R.id.tvInvite));
        answer("确认是否接收当前加盟商？", true);
        waitUntil("the acceptance", () -> texts(row(users, R.id.recyclerView, "孙七商行\nSD2102")).contains("取消加盟"));
        until(users, "加盟商(2/2)");

        tap(row(users, R.id.recyclerView, "张三小店\nSD2101").findViewById(R.id.tvInvite));
        answer("是否确定取消当前加盟商资格？", false);
        assertTrue(shown(users).contains("张三小店\nSD2101"));
        tap(row(users, R.id.recyclerView, "张三小店\nSD2101").findViewById(R.id.tvInvite));
        answer("是否确定取消当前加盟商资格？", true);
        // A cancelled franchisee leaves the list, and the ID goes to the server without its "SD"
        // prefix: "SD2101" is sent as "2101".
        waitUntil("the cancel", () -> !shown(users).contains("张三小店\nSD2101"));
        assertEquals("2101", server.lastParams("ecshop/sdmember/closeSdMemberId").get("id"));
    }

    @Test
    public void shopInfoIsCheckedThenSavedWithItsUploadedQrCode() throws IOException {
        logInOwner();
        MallManagerActivity mall = route(ARouter.getInstance().build("/manager/mall/mallManagerActivity"), MallManagerActivity.class);
        // The menu row shows its subtitle, and row() finds it by its title.
        assertTrue(shown(mall).contains("商城名字修改，客服二维码"));
        tap(row(mall, R.id.recyclerView, "商城基本信息"));
        CustomerManagerActivity shop = started(CustomerManagerActivity.class);
        EditText name = shop.findViewById(R.id.editName);
        EditText wechat = shop.findViewById(R.id.editWechat);
        // The form opens filled from the store's current name and WeChat number.
        assertEquals("测试小店", name.getText().toString());
        assertEquals("wx_test_1", wechat.getText().toString());

        // Validation runs in order and stops at the first failure: empty name, then a badly formed
        // WeChat number, then neither a number nor a QR code.
        name.setText("");
        tap(shop.findViewById(R.id.btnSubmit));
        assertEquals("商城名称不能为空", toast());
        name.setText("小明的店");
        wechat.setText("1wx");
        tap(shop.findViewById(R.id.btnSubmit));
        assertEquals("微信号格式不正确", toast());
        wechat.setText("");
        tap(shop.findViewById(R.id.btnSubmit));
        assertEquals("微信号或微信二维码必须填一项", toast());

        wechat.setText("wx_shop_01");
        tap(shop.findViewById(R.id.image));
        pick(shop, "qr.png");
        // ivDelete shows only after the picked QR code is uploaded, so submitting before this
        // would save with no QR code.
        waitUntil("the upload", () -> shop.findViewById(R.id.ivDelete).getVisibility() == View.VISIBLE);
        tap(shop.findViewById(R.id.btnSubmit));
        waitUntil("the save", shop::isFinishing);
        assertEquals("信息更新成功", toast());
        // The screen finishes with RESULT_OK, and the store keeps the new name, the number and the
        // uploaded code's URL, which ends in the picked file's name.
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        JsonObject kept = ownerStore();
        assertEquals("小明的店", kept.get("shopName").getAsString());
        assertEquals("wx_shop_01", kept.get("wechatNumber").getAsString());
        assertTrue(kept.get("qrCodeUrl").getAsString().endsWith("qr.png"));

        // The menu opened afresh offers the saved info.
        MallManagerActivity menu = route(ARouter.getInstance().build("/manager/mall/mallManagerActivity"), MallManagerActivity.class);
        tap(row(menu, R.id.recyclerView, "商城基本信息"));
        // The menu hands the shop screen an SdMember parcel, which now carries the saved name.
        assertEquals("小明的店", nextStarted().<SdMember>getParcelableExtra("sdMember").getShopName());
    }

    @Test
    public void activitiesListTheirGoodsWhichJoinOneByOneOrAllAtOnce() {
        logInOwner();
        MallManagerActivity mall = route(ARouter.getInstance().build("/manager/mall/mallManagerActivity"), MallManagerActivity.class);
        tap(row(mall, R.id.recyclerView, "活动管理"));
        DiscountActivity list = started(DiscountActivity.class);
        until(list, "双十二成本价活动");
        assertTrue(texts(row(list, R.id.recyclerView, "平台年货节")).contains("平台集体活动"));
        // The first seeded activity is the one whose dates are checked; the list shows only the
        // first ten characters of its begin and end times.
        JsonObject activity = server.store().data("mallActivities").getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(texts(row(list, R.id.recyclerView, "双十二成本价活动")).contains("活动时间：" + activity.get("acBeginTime").getAsString().substring(0, 10)
                + " 至 " + activity.get("acEndTime").getAsString().substring(0, 10)));

        tap(row(list, R.id.recyclerView, "双十二成本价活动"));
        DiscountDetailActivity detail = started(DiscountDetailActivity.class);
        // "0/3" counts joined goods against the activity's goods; each join raises it by one.
        until(detail, "已参加商品：0/3");
        assertTrue(shown(detail).contains("报名截至时间：" + activity.get("acJoinEndTime").getAsString()));
        View milk = row(detail, R.id.recyclerView, "澳洲全脂牛奶");
        assertTrue(texts(milk).contains("¥30.00"));
        tap(milk.findViewById(R.id.tvJoin));
        until(detail, "已参加商品：1/3");
        assertEquals("参加成功", toast());
        // A joined row hides its join button, and the goods ID sent for the milk is 4101.
        assertEquals(View.GONE, row(detail, R.id.recyclerView, "澳洲全脂牛奶").findViewById(R.id.tvJoin).getVisibility());
        assertEquals("4101", server.lastParams("ecshop/ecadmin/joinActivity").get("sdGoodsId"));

        tap(detail.findViewById(R.id.btnJoinAll));
        answer("是否确定将全部商品参加该活动？", true);
        // Joining all takes the count from 1/3 to 3/3 and hides every row's join button.
        until(detail, "已参加商品：3/3");
        assertEquals("已全部参加", toast());
        assertEquals(View.GONE, row(detail, R.id.recyclerView, "日本越光大米").findViewById(R.id.tvJoin).getVisibility());

        // The list screen is still alive under the detail screen, so its rows can be tapped
        // directly.
        tap(row(list, R.id.recyclerView, "平台年货节"));
        DiscountDetailActivity platform = started(DiscountDetailActivity.class);
        until(platform, "平台统一参加，无需报名");
        // A platform activity needs no sign-up, so its join-all button is hidden.
        assertEquals(View.GONE, platform.findViewById(R.id.btnJoinAll).getVisibility());
    }

    @Test
    public void goodsAreSearchedAndTheirDetailsEditedWithANewImage() throws IOException {
        logInOwner();
        DetailManagerActivity goods = route(ARouter.getInstance().build("/manager/detail/detailManagerActivity"), DetailManagerActivity.class);
        until(goods, "日本越光大米");
        search(goods, "蜂蜜");
        waitUntil("the search", () -> !shown(goods).contains("日本越光大米"));
        tap(row(goods, R.id.recyclerView, "新西兰麦卢卡蜂蜜").findViewById(R.id.btnLeft));
        DetailEditActivity edit = started(DetailEditActivity.class);
        EditText name = edit.findViewById(R.id.editName);
        // The edit screen loads the goods after it opens, so the name field is empty until then.
        waitUntil("the goods", () -> name.length() > 0);
        assertEquals("新西兰麦卢卡蜂蜜", name.getText().toString());
        assertEquals("UMF10+ 250g", ((EditText) edit.findViewById(R.id.editDesc)).getText().toString());

        // An empty name is refused; the new image is uploaded before the name is set again and the
        // goods saved.
        name.setText("");
        tap(edit.findViewById(R.id.btnSubmit));
        assertEquals("商品名称不能为空", toast());
        tap(edit.findViewById(R.id.image));
        pick(edit, "honey.png");
        waitUntil("the upload", () -> "图片已上传".equals(toast()));
        name.setText("麦卢卡蜂蜜 UMF10+");
        tap(edit.findViewById(R.id.btnSubmit));
        waitUntil("the save", edit::isFinishing);
        assertEquals("保存成功", toast());
        // The upload's URL, ending in the picked name, goes out as the main photo.
        assertTrue(server.lastParams("ecshop/ecadmin/updAskGoodsInfo").get("goodsMainPhotoUrl").endsWith("honey.png"));
        search(goods, "蜂蜜");
        // Searching again shows the renamed goods, so the list reads the saved name.
        until(goods, "麦卢卡蜂蜜 UMF10+");
    }

    /** Opens the goods' material screen through its item menu. */
    private static UploadActivity material(DetailManagerActivity goods, String name, int action) {
        // btnRight opens a popup menu; performIdentifierAction then runs the item with that id as
        // if it had been chosen.
        tap(row(goods, R.id.recyclerView, name).findViewById(R.id.btnRight));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(action, 0);
        return started(UploadActivity.class);
    }

    @Test
    public void goodsMaterialNeedsItsImagesVideoOrTextThenIsSaved() throws IOException {
        logInOwner();
        DetailManagerActivity goods = route(ARouter.getInstance().build("/manager/detail/detailManagerActivity"), DetailManagerActivity.class);
        until(goods, "澳洲全脂牛奶");

        UploadActivity images = material(goods, "澳洲全脂牛奶", R.id.action_image);
        assertEquals("上传图片", ((Toolbar) images.findViewById(R.id.toolbar)).getTitle().toString());
        tap(images.findViewById(R.id.btnSubmit));
        assertEquals("请选择图片", toast());
        RecyclerView photos = images.findViewById(R.id.imageRecyclerView);
        // The first cell of the photo grid opens the picker.
        tap(photos.getChildAt(0));
        pick(images, "milk1.png", "milk2.png");
        // Two pictures picked give three items, the two pictures plus one more, while the saved
        // record below holds only the two.
        waitUntil("the photos", () -> photos.getAdapter().getItemCount() == 3);
        ((EditText) images.findViewById(R.id.editImageRemarks)).setText("实拍图");
        tap(images.findViewById(R.id.btnSubmit));
        waitUntil("the save", images::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject saved = data("mallMaterials").get(0).getAsJsonObject();
        assertEquals(4101, saved.get("goodsId").getAsLong());
        // A material record keeps the goods ID, its files in info and the remarks.
        assertEquals(2, saved.getAsJsonArray("info").size());
        assertEquals("实拍图", saved.get("remarks").getAsString());

        UploadActivity video = material(goods, "澳洲全脂牛奶", R.id.action_upload);
        tap(video.findViewById(R.id.btnSubmit));
        assertEquals("请选择视频", toast());
        tap(video.findViewById(R.id.ivVideo));
        pick(video, "milk.mp4");
        // The player shows right after the pick, without waiting on an upload.
        assertEquals(View.VISIBLE, video.findViewById(R.id.playerView).getVisibility());
        tap(video.findViewById(R.id.btnSubmit));
        waitUntil("the save", video::isFinishing);
        // The video record's info holds the picked file's name.
        assertTrue(data("mallMaterials").get(1).getAsJsonObject().getAsJsonArray("info").toString().contains("milk.mp4"));

        UploadActivity text = material(goods, "澳洲全脂牛奶", R.id.action_text);
        tap(text.findViewById(R.id.btnSubmit));
        assertEquals("内容不能为空", toast());
        ((EditText) text.findViewById(R.id.editText)).setText("澳洲原装进口");
        // The counter shows typed characters over the 1000 limit: six characters give "6/1000".
        assertEquals("6/1000", ((TextView) text.findViewById(R.id.tvTxtNumber)).getText().toString());
        tap(text.findViewById(R.id.btnSubmit));
        waitUntil("the save", text::isFinishing);
        // A text record keeps info as an object with its own info string, unlike the arrays kept
        // for pictures and video.
        assertEquals("澳洲原装进口", data("mallMaterials").get(2).getAsJsonObject().getAsJsonObject("info").get("info").getAsString());
    }

    @Test
    public void aPendingParcelIsForwardedToAMemberFoundByMobileThenItsPostageIsPaid() {
        logInOwner();
        PostManagerActivity post = route(ARouter.getInstance().build("/manager/post/postManagerActivity").withString("title", "邮寄商品管理"), PostManagerActivity.class);
        until(post, "邮包编码：JP20201208001");
        tap(row(post, R.id.recyclerView, "邮包编码：JP20201208001"));
        PostDetailMangerActivity parcel = started(PostDetailMangerActivity.class);
        until(parcel, "寄件人：田中一郎");
        List<String> texts = shown(parcel);
        // The total, goods amount and yen refund line are checked as exact strings, trailing space
        // included.
        assertTrue(texts.contains("合计：360.0 元 "));
        assertTrue(texts.contains("自带商品金额：100.0 元"));
        assertTrue(texts.contains("(自带商品金额1600.0 円将在付款后，退款至您的账户)"));
        assertTrue(texts.contains("转发给会员"));

        tap(parcel.findViewById(R.id.layoutForward));
        // The forward picker is a DialogFragment tagged "forward"; its view is read directly
        // rather than through the decor view.
        DialogFragment forward = (DialogFragment) parcel.getSupportFragmentManager().findFragmentByTag("forward");
        View dialog = forward.requireView();
        RecyclerView members = dialog.findViewById(R.id.recyclerView);
        waitUntil("the members", () -> members.getAdapter().getItemCount() == 3);
        tap(dialog.findViewById(R.id.btnSubmit)); // nobody picked yet: nothing happens
        // With nobody picked, submit opens no confirm dialog, so the picker's own dialog is still
        // the latest.
        assertEquals(forward.getDialog(), ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.editSearch)).setText("1102");
        waitUntil("the search", () -> members.getAdapter().getItemCount() == 1);
        // The list is laid out first so its only row has a child to tap.
        tap(((RecyclerView) layOut(members)).getChildAt(0));
        tap(dialog.findViewById(R.id.btnSubmit));
        answer("确认转发邮包给李华吗?", true);
        until(parcel, "李华");
        // Once forwarded, the parcel names the member and no longer offers forwarding.
        assertFalse(shown(parcel).contains("转发给会员"));

        tap(parcel.findViewById(R.id.btnSubmit));
        Bundle pay = lastAsked("/pay/payActivity");
        // Payment carries the total as a string, the parcel's order ID, the member picked in the
        // forward dialog (1102), and type 11.
        assertEquals("360.0", pay.getString("amount"));
        assertEquals(6001, pay.getLong("orderId"));
        assertEquals(1102, pay.getLong("ecMemberId"));
        assertEquals(11, pay.getInt("type"));
    }

    @Test
    public void aSentMailOrderIsSignedForAndShowsItsLogisticsOrIsRefunded() {
        logInOwner();
        PostManagerActivity post = route(ARouter.getInstance().build("/manager/post/postManagerActivity"), PostManagerActivity.class);
        until(post, "邮包编码：JP20201208001");
        ((RadioButton) post.findViewById(R.id.end)).setChecked(true);
        until(post, "订单编号：MO202012010002");
        assertTrue(texts(row(post, R.id.recyclerView, "订单编号：MO202012010002")).contains("已发货"));
        tap(row(post, R.id.recyclerView, "订单编号：MO202012010002"));
        PostOrderDetailActivity order = started(PostOrderDetailActivity.class);
        until(order, "已发货");
        assertEquals(View.VISIBLE, order.findViewById(R.id.tvSign).getVisibility());
        tap(order.findViewById(R.id.tvSign));
        // Signing asks first; once confirmed, the status becomes "已签收" and the sign button hides.
        answer("请收到货后，再确认收货！", true);
        until(order, "已签收");
        assertEquals(View.GONE, order.findViewById(R.id.tvSign).getVisibility());
        tap(order.findViewById(R.id.tvLogistics));
        // Logistics open on the tax route with isPost set and the order's LogisticsData, whose
        // code is checked.
        Bundle logistics = lastAsked("/tax/taxActivity");
        assertTrue(logistics.getBoolean("isPost"));
        assertEquals("SF1234567890", logistics.<LogisticsData>getParcelable("logisticsData").getLogistics_code());

        // The screen hides its cancel button for every status; tapped anyway, it refunds the order.
        tap(row(post, R.id.recyclerView, "订单编号：MO202011200003"));
        // The paid order is opened from the list screen, which is still alive under the signed
        // order's screen.
        PostOrderDetailActivity paid = started(PostOrderDetailActivity.class);
        until(paid, "已付款");
        assertEquals(View.GONE, paid.findViewById(R.id.tvCancel).getVisibility());
        tap(paid.findViewById(R.id.tvCancel));
        until(paid, "已取消");
    }

    @Test
    public void verificationNeedsNameNumberAndBothPhotosThenReadsTheCardAndIsSubmitted() throws IOException {
        logInOwner();
        VerifiedActivity verified = route(ARouter.getInstance().build("/manager/verified/verifiedActivity"), VerifiedActivity.class);
        tap(verified.findViewById(R.id.btnSubmit));
        assertEquals("真实姓名不能为空", toast());
        ((EditText) verified.findViewById(R.id.editRealName)).setText("张");
        tap(verified.findViewById(R.id.btnSubmit));
        assertEquals("证件号不能为空", toast());
        ((EditText) verified.findViewById(R.id.editIdCard)).setText("1101");
        tap(verified.findViewById(R.id.btnSubmit));
        assertEquals("请选择证件正面照", toast());

        tap(verified.findViewById(R.id.ivA));
        pick(verified, "card_front.png");
        // The front photo is done only when tvA reads "上传成功"; the back photo is required only
        // after that.
        waitUntil("the front", () -> "上传成功".equals(((TextView) verified.findViewById(R.id.tvA)).getText().toString()));
        tap(verified.findViewById(R.id.btnSubmit));
        assertEquals("请选择证件反面照", toast());
        tap(verified.findViewById(R.id.ivB));
        pick(verified, "card_back.png");
        EditText number = verified.findViewById(R.id.editIdCard);
        // Uploading the back photo reads the card and overwrites the typed name and number with
        // what the fake server returns.
        waitUntil("the card read", () -> "310101198506152011".equals(number.getText().toString()));
        assertEquals("李明", ((EditText) verified.findViewById(R.id.editRealName)).getText().toString());
        // Both photos go through uploadMarkImage, one request each.
        assertEquals(2, server.requests().stream().filter("sys/oss/uploadMarkImage"::equals).count());

        tap(verified.findViewById(R.id.btnSubmit));
        waitUntil("the submit", verified::isFinishing);
        assertEquals("证件信息已经提交，审核时间为1~3个工作日", toast());
        JsonObject card = data("merchantCards").get(0).getAsJsonObject();
        assertEquals("李明", card.get("cardName").getAsString());
        assertTrue(card.get("cardReverse").getAsString().endsWith("card_back.png"));
        // Submitting sets the session member's card status to 1 as well as storing the card
        // record.
        assertEquals(1, UserSession.Companion.getInstance().getMemberInfo().getSdMember().getCardStatus());
    }

    @Test
    public void aSavedShopNameAndASubmittedVerificationAreStillThereAfterLoggingInAgain() throws IOException {
        logInOwner();
        MallManagerActivity mall = route(ARouter.getInstance().build("/manager/mall/mallManagerActivity"), MallManagerActivity.class);
        tap(row(mall, R.id.recyclerView, "商城基本信息"));
        CustomerManagerActivity shop = started(CustomerManagerActivity.class);
        ((EditText) shop.findViewById(R.id.editName)).setText("小明的店");
        tap(shop.findViewById(R.id.btnSubmit));
        waitUntil("the save", shop::isFinishing);
        VerifiedActivity verified = route(ARouter.getInstance().build("/manager/verified/verifiedActivity"), VerifiedActivity.class);
        tap(verified.findViewById(R.id.ivA));
        pick(verified, "card_front.png");
        waitUntil("the front", () -> "上传成功".equals(((TextView) verified.findViewById(R.id.tvA)).getText().toString()));
        tap(verified.findViewById(R.id.ivB));
        pick(verified, "card_back.png");
        // The card read alone fills name and number, so nothing is typed before submitting.
        waitUntil("the card read", () -> ((EditText) verified.findViewById(R.id.editIdCard)).length() > 0);
        tap(verified.findViewById(R.id.btnSubmit));
        waitUntil("the submit", verified::isFinishing);

        // Logging in again reloads the member, so the business screen shows what was saved rather
        // than the first session's copy.
        logInOwner();
        BusinessActivity business = route(ARouter.getInstance().build("/manager/businessActivity"), BusinessActivity.class);
        waitUntil("the shop's name", () -> "小明的店".equals(((TextView) business.findViewById(R.id.tvName)).getText().toString()));
        // The submitted verification shows as awaiting review.
        assertEquals("实名认证：待审核", ((TextView) business.findViewById(R.id.tvTopD)).getText().toString());
    }
}
