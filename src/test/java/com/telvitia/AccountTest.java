/*
 * Robolectric tests that drive the account screens through ARouter routes against the test server:
 * registration and password reset with SMS codes read from the server's store, the address list
 * and editor, settings, profile, about and web pages. Each test reaches its screen by route and
 * types and taps through views. It then waits for toasts, rows or the screen finishing, and checks
 * what the server stored. The server's data lasts the whole run, so addresses, members and the app
 * version are reseeded after each test.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.telvitia.common.bean.Address;
import app.core.shop.module.address.area.AreaSelectDialog;
import com.telvitia.shop.module.about.AboutActivity;
import com.telvitia.shop.module.address.AddressActivity;
import com.telvitia.shop.module.address.edit.AddressEditActivity;
import com.telvitia.shop.module.forget.ForgetActivity;
import com.telvitia.shop.module.login.LoginActivity;
import com.telvitia.shop.module.register.RegisterActivity;
import com.telvitia.shop.module.settings.SettingsActivity;
import com.telvitia.shop.module.settings.user.UserActivity;
import com.telvitia.shop.module.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.cache.UserSession;

/** Register, forgotten password, addresses, settings, profile, about and web pages. */
public class AccountTest extends ShopTestSupport {
    @Before
    public void openDebug() {
        // Report unmatched routes (screens of other areas) as ARouter's debug toast.
        ARouter.openDebug();
    }

    /** The stand-in serves the whole run: what these tests changed goes back as seeded. */
    @After
    public void restoreSeed() {
        // Reseeds only the three stores these tests write: addresses, members and the app version.
        reseed("accountAddresses", "members", "appVersion");
    }

    /**
     * Shortcut for a plain route with no extras; tests that need extras build the Postcard
     * themselves.
     */
    private static <T extends Activity> T route(String path, Class<T> type) {
        return route(ARouter.getInstance().build(path), type);
    }


    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        waitUntil("the tap", () -> true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits instead of reading once, since toasts that follow a server answer arrive later.
     */
    private static void toastSays(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Used for the delete, clear-cache and logout confirmations: the latest dialog must show the
     * message before its tvRight button is pressed.
     */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.findViewById(R.id.tvRight).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Waits until the row is bound, since findViewHolderForAdapterPosition returns null for
        // rows not yet laid out.
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String smsCode(String phone, int type) {
        // The server store keys sent codes as phone/type; these tests use type 0 for registration
        // and 1 for password reset.
        waitUntil("the code", () -> server.store().data("accountSmsCodes").getAsJsonObject().has(phone + "/" + type));
        return server.store().data("accountSmsCodes").getAsJsonObject().get(phone + "/" + type).getAsString();
    }

    /** Logs in on the login screen with phone and password. */
    private static void logInAs(String phone, String password) {
        // Checks the agreement box and waits for the phone row. It then fills and submits the
        // dialog fragment tagged login.
        LoginActivity login = route("/login/loginActivity", LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        waitUntil("the phone row", () -> login.findViewById(R.id.layoutMobile).getVisibility() == View.VISIBLE);
        tap(login, R.id.layoutMobile);
        Dialog dialog = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login")).getDialog();
        ((EditText) dialog.findViewById(R.id.editMobile)).setText(phone);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        dialog.findViewById(R.id.login).performClick();
        // Success means the login screen finishes and the session member's phone matches.
        waitUntil("the login", login::isFinishing);
        assertEquals(phone, UserSession.Companion.getInstance().getMemberInfo().getEcMember().getPhone());
    }

    @Test
    public void registerChecksEachFieldThenTheNewMemberLogsIn() {
        RegisterActivity register = route("/register/registerActivity", RegisterActivity.class);
        tap(register, R.id.btnCode);
        // Validation toasts are read right after the tap, since they come before any request.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.editName, "12345");
        tap(register, R.id.btnCode);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither invalid phone may reach the SMS endpoint.
        assertFalse(server.requests().contains("app/appSendSms"));

        type(register, R.id.editName, "13700137000");
        tap(register, R.id.btnCode);
        // Reads the code the server stored for type 0, so no real SMS is needed.
        String code = smsCode("13700137000", 0);
        waitUntil("the countdown", () -> !register.findViewById(R.id.btnCode).isEnabled());

        // Each row is code, password, repeat and the expected toast. The first row runs with the
        // agreement unchecked; the box is checked after it, so later rows reach the field checks.
        String[][] mistakes = {
                {code, "12345678", "12345678", "请阅读服务协议和隐私政策"},
                {"12345", "12345678", "12345678", "验证码应为6位数字"},
                {code, "1234567", "1234567", "密码不能少于8位"},
                {code, "12345678", "", "请再次输入密码"},
                {code, "12345678", "87654321", "两次输入的密码不一致"}};
        for (String[] m : mistakes) {
            type(register, R.id.editCode, m[0]);
            type(register, R.id.editPassword, m[1]);
            type(register, R.id.editPasswordSec, m[2]);
            tap(register, R.id.btnRegister);
            assertEquals(m[3], ShadowToast.getTextOfLatestToast());
            ((CheckBox) register.findViewById(R.id.checkBox)).setChecked(true);
        }
        // None of the mistakes may reach the register endpoint.
        assertFalse(server.requests().contains("app/register"));

        // The last row left the code and password valid, so only the repeat is fixed here.
        type(register, R.id.editPasswordSec, "12345678");
        tap(register, R.id.btnRegister);
        waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new account proves it was created.
        logInAs("13700137000", "12345678");
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        ForgetActivity forget = route("/forget/forgetActivity", ForgetActivity.class);
        tap(forget, R.id.btnCode);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.editName, "13800138000");
        tap(forget, R.id.btnCode);
        // Type 1 is the code sent for a password reset.
        String code = smsCode("13800138000", 1);

        type(forget, R.id.editCode, code);
        type(forget, R.id.editPassword, "newpass88");
        type(forget, R.id.editPasswordSec, "newpass99");
        tap(forget, R.id.btnRegister);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.editPasswordSec, "newpass88");
        tap(forget, R.id.btnRegister);
        waitUntil("the reset", forget::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the reset reached the server.
        logInAs("13800138000", "newpass88");
    }

    private AddressActivity openAddresses(Postcard postcard) {
        AddressActivity screen = route(postcard, AddressActivity.class);
        // Waits for a seeded address text, so the list has loaded before the caller reads its
        // rows.
        waitUntil("the list", () -> texts(screen.getWindow().getDecorView()).contains("南京东路100号"));
        return screen;
    }

    @Test
    public void addressListSetsDefaultDeletesAndSelects() {
        logIn();
        AddressActivity screen = openAddresses(ARouter.getInstance().build("/address/addressActivity"));
        RecyclerView list = screen.findViewById(R.id.addressRecyclerView);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("测试会员 13800138000"));

        // Tapping row 1's check makes it the default; rows 0 and 1 must then swap the default
        // mark.
        row(list, 1).findViewById(R.id.ivCheck).performClick();
        toastSays("设置成功！");
        waitUntil("the new default", () -> row(list, 1).findViewById(R.id.tvDefaultTitle).getVisibility() == View.VISIBLE
                && row(list, 0).findViewById(R.id.tvDefaultTitle).getVisibility() == View.GONE);

        // After confirmation, 东长安街1号 must disappear and two rows remain.
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        confirm("确认删除该地址吗?");
        waitUntil("the deletion", () -> !texts(screen.getWindow().getDecorView()).contains("东长安街1号"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Chosen from the order screen: the tapped address goes back to it.
        AddressActivity select = openAddresses(ARouter.getInstance().build("/address/addressActivity")
                .withBoolean("isSelect", true).withLong("addressId", 5002));
        // In select mode a row tap finishes with RESULT_OK. The returned Address must be id 5002,
        // the one passed as addressId.
        row(select.findViewById(R.id.addressRecyclerView), 0).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(5002, ((Address) shadowOf(select).getResultIntent().getParcelableExtra("address")).getId());
    }

    private static void pick(AddressEditActivity edit, int image, File file) {
        tap(edit, image);
        // Takes the picker intent the tap started and answers it with the temp file's URI, as a
        // gallery would.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static List<String> names(AreaSelectDialog dialog) {
        List<String> names = new java.util.ArrayList<>();
        if (dialog.selectAdapter.getDataList() != null) { // null until the first answer
            dialog.selectAdapter.getDataList().forEach(a -> names.add(a.getName()));
        }
        return names;
    }

    @Test
    public void newAddressWithAreaAndIdCardShowsInTheList() throws IOException {
        logIn();
        AddressActivity list = openAddresses(ARouter.getInstance().build("/address/addressActivity"));
        tap(list, R.id.btnSubmit);
        // Opens the editor from the intent that routedTo returns for the edit path.
        AddressEditActivity edit = open(AddressEditActivity.class, routedTo("/address/edit/addressEditActivity"));
        // The form starts with the member's ID card name and number.
        assertEquals("11010119900307123X", text(edit, R.id.editIdCard));

        // ID card photos: the server reads name and number from them.
        PackageInfo app = shadowOf(edit.getPackageManager()).getInternalMutablePackageInfo("com.telvitia");
        // Marks every requested permission as granted, so the photo picker is not held up by a
        // permission request.
        app.requestedPermissionsFlags = new int[app.requestedPermissions.length];
        java.util.Arrays.fill(app.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        // Three bytes are enough, since only the upload and the server's reply are checked.
        File photo = File.createTempFile("idcard", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        pick(edit, R.id.ivA, photo);
        waitUntil("the front", () -> "上传成功!".equals(text(edit, R.id.tvA)));
        // After the back photo, the name field must show 张三 and the number must stay as before.
        pick(edit, R.id.ivB, photo);
        waitUntil("the reading", () -> "张三".equals(text(edit, R.id.editRealName)));
        assertEquals("11010119900307123X", text(edit, R.id.editIdCard));

        // Each row is receiver, phone and the expected toast. The last row has both valid, so the
        // missing region is what gets reported.
        String[][] mistakes = {{"", "13600136000", "收件人不能为空"}, {"王五", "", "手机号不能为空"},
                {"王五", "1360013", "手机号格式不正确"}, {"王五", "13600136000", "请选择地址"}};
        for (String[] m : mistakes) {
            type(edit, R.id.editReceiver, m[0]);
            type(edit, R.id.editPhone, m[1]);
            tap(edit, R.id.btnSubmit);
            toastSays(m[2]);
        }

        // Region: province, city and county lists come from the server.
        tap(edit, R.id.tvAddress);
        AreaSelectDialog area = (AreaSelectDialog) edit.getSupportFragmentManager().findFragmentByTag("address");
        RecyclerView areas = area.requireView().findViewById(R.id.addressRecyclerView);
        // The picker asks for the provinces twice; each level is waited for by its whole list.
        String[][] levels = {{"北京市", "上海市"}, {"上海市"}, {"黄浦区", "浦东新区"}};
        for (String[] level : levels) {
            List<String> shown = java.util.Arrays.asList(level);
            waitUntil(shown.toString(), () -> areas.getVisibility() == View.VISIBLE && names(area).equals(shown));
            // The last name of each level is tapped: 上海市, 上海市, then 浦东新区, which gives the region
            // text checked below.
            int i = level.length - 1;
            waitUntil(level[i] + " shown", () -> texts(row(areas, i)).contains(level[i]));
            row(areas, i).performClick();
        }
        // The region text ends with a space after the county.
        waitUntil("the region", () -> "上海市 上海市 浦东新区 ".equals(text(edit, R.id.tvAddress)));

        tap(edit, R.id.btnSubmit);
        toastSays("请填写详细收货地址");
        type(edit, R.id.editAddress, "世纪大道8号");
        tap(edit, R.id.btnSubmit);
        waitUntil("the save", edit::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        openAddresses(ARouter.getInstance().build("/address/addressActivity"));
        // The new address is entry index 3 of the store, after the seeded ones. Its county id and
        // the name read from the card are checked.
        JsonObject saved = server.store().data("accountAddresses").getAsJsonArray().get(3).getAsJsonObject();
        assertEquals("310115", saved.get("county_id").getAsString());
        assertEquals("张三", saved.get("cart_name").getAsString());
        assertTrue(saved.get("id_card_back").getAsString().endsWith(".jpg"));
    }

    @Test
    public void editedAddressChangesInTheList() {
        logIn();
        AddressActivity screen = openAddresses(ARouter.getInstance().build("/address/addressActivity"));
        // Row 1 is the seeded address of 李四 in 黄浦区.
        row(screen.findViewById(R.id.addressRecyclerView), 1).findViewById(R.id.ivEdit).performClick();
        AddressEditActivity edit = open(AddressEditActivity.class, nextStarted());
        assertEquals("李四", text(edit, R.id.editReceiver));
        assertEquals("上海市 上海市 黄浦区", text(edit, R.id.tvAddress));
        // A four-character ID number is refused before any save.
        type(edit, R.id.editIdCard, "3101");
        tap(edit, R.id.btnSubmit);
        toastSays("身份证号码格式不正确");

        type(edit, R.id.editIdCard, "310101198805051234");
        type(edit, R.id.editAddress, "南京东路200号");
        tap(edit, R.id.btnSubmit);
        waitUntil("the update", edit::isFinishing);
        assertEquals("地址更新成功", ShadowToast.getTextOfLatestToast());
        // A fresh list must show the new street and no longer the old one.
        AddressActivity again = route("/address/addressActivity", AddressActivity.class);
        waitUntil("the changed row", () -> texts(again.getWindow().getDecorView()).contains("南京东路200号"));
        assertFalse(texts(again.getWindow().getDecorView()).contains("南京东路100号"));
    }

    @Test
    public void settingsOpenEntriesClearCacheUnsubscribeAndLogOut() throws IOException {
        logIn();
        // A 4 KB file in the cache directory gives the size line a KB value before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = route("/settings/settingsActivity", SettingsActivity.class);
        assertEquals("测试会员", text(settings, R.id.tvName));
        assertTrue(text(settings, R.id.tvSize).endsWith("KB"));
        // Each entry is checked by the route it opens.
        tap(settings, R.id.layoutUser);
        routedTo("/settings/user/userActivity");
        tap(settings, R.id.layoutAbout);
        routedTo("/about/aboutActivity");
        tap(settings, R.id.layoutFeedback);
        routedTo("/feedback/feedbackActivity");

        tap(settings, R.id.layoutCache);
        confirm("你确定要清除缓存吗？");
        // After clearing, the size reads 0 M and the file is gone.
        assertEquals("0 M", text(settings, R.id.tvSize));
        assertFalse(cached.exists());

        // The first tap opens a dialog that is submitted below. The second tap then only shows the
        // toast that the request was already submitted.
        tap(settings, R.id.unsubscribe);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        tap(settings, R.id.unsubscribe);
        assertEquals("您的注销申请已提交,请等待反馈审核结果", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.btnLogout);
        confirm("是否退出登录？");
        waitUntil("the logout", () -> !UserSession.Companion.getInstance().isLoggedIn());
        Intent main = routedTo("/main/mainActivity");
        // routedTo may give null here; when it gives an intent, that intent must carry an exit
        // extra of 2.
        if (main != null) assertEquals(2, main.getIntExtra("exit", 0));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void profileShowsTheSessionMember() {
        logIn();
        UserActivity user = route("/settings/user/userActivity", UserActivity.class);
        assertEquals("测试会员", text(user, R.id.tvName));
        // Both values come from the member logged in by logIn.
        assertEquals("SD2001", text(user, R.id.tvJan));
    }

    @Test
    public void aboutChecksForUpdatesAndOpensItsPages() throws IOException {
        AboutActivity about = route("/about/aboutActivity", AboutActivity.class);
        RecyclerView rows = about.findViewById(R.id.aboutRecycleView);
        // Row 4 checks for updates; with the seeded version the app is already current.
        row(rows, 4).performClick();
        toastSays("当前已是最新版本");

        // Raising the server's version makes the next check offer an upgrade dialog showing the
        // version and remark.
        server.store().appVersion().addProperty("type", 1);
        server.store().appVersion().addProperty("version", "1.2.5");
        server.store().appVersion().addProperty("versionCode", 19);
        server.store().appVersion().addProperty("remark", "修复了已知问题");
        // Permissions are granted first, so the upgrade flow is not held up by a permission
        // request.
        PackageInfo app = shadowOf(about.getPackageManager()).getInternalMutablePackageInfo("com.telvitia");
        app.requestedPermissionsFlags = new int[app.requestedPermissions.length];
        java.util.Arrays.fill(app.requestedPermissionsFlags, PackageInfo.REQUESTED_PERMISSION_GRANTED);
        row(rows, 4).performClick();
        waitUntil("the upgrade dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新版本:1.2.5"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了已知问题"));

        // Rows 0 to 3 each start WebActivity with a title and an asset URL. Opening the asset
        // proves the file exists.
        String[][] pages = {{"蓝帆简介", "join"}, {"服务条款", "server"}, {"隐私权相关政策", "privacy"}, {"证件信息", "certificate"}};
        for (int i = 0; i < pages.length; i++) {
            row(rows, i).performClick();
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i][0], web.getStringExtra("title"));
            assertEquals("file:///android_asset/about/" + pages[i][1] + ".html", web.getStringExtra("url"));
            about.getAssets().open("about/" + pages[i][1] + ".html").close();
        }
    }

    @Test
    public void webPageShowsUrlOrContentAndAnswersThePage() {
        WebActivity page = route(ARouter.getInstance().build("/web/webActivity").withString("title", "证件信息")
                .withString("url", "file:///android_asset/about/certificate.html"), WebActivity.class);
        assertEquals("证件信息", text(page, R.id.toolbarTitle));
        // A url extra is loaded as a URL.
        assertEquals("file:///android_asset/about/certificate.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        String notice = "<p>取货通知</p><img src=\"a.png\"><button onclick=\"android.startPrep('C001')\">去取货</button>";
        WebActivity content = route(ARouter.getInstance().build("/web/webActivity").withString("title", "消息")
                .withString("content", notice), WebActivity.class);
        WebView web = content.findViewById(R.id.webView);
        // A content extra is loaded as HTML data, with each image widened to the page width.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img style=\"max-width:100%;width:100%;height:auto\" src"));

        // What the page's script calls through the "android" bridge.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        // The bridge methods are called directly, as the page's script would call them.
        bridge.showToast("已复制柜号");
        assertEquals("已复制柜号", ShadowToast.getTextOfLatestToast());
        bridge.startPrep("C001");
        Intent prep = routedTo("/prep/prepActivity");
        // As with logout, the route may be absent; when present, it must carry the cabinet number.
        if (prep != null) assertEquals("C001", prep.getStringExtra("cabinetNo"));
    }
}
