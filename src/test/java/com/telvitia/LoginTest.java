/*
 * Tests the login screen's phone and WeChat paths under Robolectric. Each test opens LoginActivity
 * through its ARouter route, then either drives the agreement and phone dialogs or replays a
 * WeChat answer, and checks the toasts, the server requests and the resulting UserSession.
 * openLogin hands back the activity's controller, so a test can move the screen through pause,
 * stop and restart the way leaving for another app would, while tap and type work on a dialog's
 * views.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.shop.module.login.LoginActivity;
import com.telvitia.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.UserSession;

public class LoginTest extends ShopTestSupport {

    /**
     * navigation() only asks for the start; the started intent is taken back and the activity is
     * built from it with setup(), which runs it through resume, so the extras the route set reach
     * the screen.
     */
    private ActivityController<LoginActivity> openLogin() {
        ARouter.getInstance().build("/login/loginActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // The condition is true from the start, so this call adds no check of its own; callers
        // assert the outcome.
        waitUntil("the tap", () -> true);
    }

    /**
     * Both fields are set on every call, so each attempt replaces the previous entries.
     */
    private static void type(Dialog dialog, String phone, String password) {
        ((EditText) dialog.findViewById(R.id.editMobile)).setText(phone);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void phoneLoginChecksInputThenSavesTheSession() {
        LoginActivity login = openLogin().get();
        View mobileRow = login.findViewById(R.id.layoutMobile);
        // The phone row is awaited until visible before it is clicked.
        waitUntil("the phone row", () -> mobileRow.getVisibility() == View.VISIBLE);

        // Agreement unticked: its dialog comes first, and agreeing opens the phone dialog.
        mobileRow.performClick();
        // With the agreement box unticked, the click opens the agreement dialog instead of the
        // phone dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(LoginTest.texts(agreement.getWindow().getDecorView()).contains("请阅读并同意以下协议"));
        // tvRight is the agree button: it ticks the box and opens the phone dialog, a
        // DialogFragment tagged "login".
        tap(agreement, R.id.tvRight);
        assertTrue(((CheckBox) login.findViewById(R.id.checkBox)).isChecked());
        Dialog phone = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login")).getDialog();

        // The request count before the bad inputs; none of the requests after it may be the login
        // path, so each rule is checked on the device.
        int sent = server.requests().size();
        type(phone, "", "12345678");
        tap(phone, R.id.login);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(phone, "12345", "12345678");
        tap(phone, R.id.login);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // An 11-digit number with a 7-character password fails only the rule of at least 8
        // characters.
        type(phone, "13800138000", "1234567");
        tap(phone, R.id.login);
        assertEquals("密码不能少于8位", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().subList(sent, server.requests().size()).contains("app/login"));

        type(phone, "13800138000", "12345678");
        tap(phone, R.id.login);
        // The screen finishing is the sign that the login succeeded.
        waitUntil("the login", login::isFinishing);
        UserSession session = UserSession.Companion.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("测试会员", session.getMemberInfo().getEcMember().getName());
        assertEquals("openid-1", session.getLoginToken());
        // The password goes in a form body, not in the address.
        assertTrue(server.lastHeader("app/login", "Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void wrongPasswordIsToldAndNotSaved() {
        LoginActivity login = openLogin().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Ticking the box directly skips the agreement dialog, so the click opens the phone dialog
        // at once.
        waitUntil("the phone row", () -> login.findViewById(R.id.layoutMobile).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.layoutMobile).performClick();
        waitUntil("the phone dialog", () -> login.getSupportFragmentManager().findFragmentByTag("login") != null);
        Dialog phone = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("login")).getDialog();
        type(phone, "13800138000", "wrongpass");
        tap(phone, R.id.login);
        // The error toast comes from the server's answer, so it is awaited; afterwards the session
        // must stay logged out and the screen open.
        waitUntil("the answer", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.Companion.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatAnswerLogsInWithItsCode() {
        ActivityController<LoginActivity> controller = openLogin();
        LoginActivity login = controller.get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // The WeChat click sends the auth request; pausing and stopping the controller then stands
        // for the app going to the background while WeChat is open.
        login.findViewById(R.id.layoutWechat).performClick();
        controller.pause().stop();

        // WeChat answers the app's auth request, as the WeChat app does.
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the success code in the WeChat SDK.
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Setting targetPkgName to the app's own package sends the answer to this app, where
        // WXEntryActivity must receive it, as the next assertions check.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = open(WXEntryActivity.class, answer);
        // The entry screen must already be finishing once it has handled the answer.
        assertTrue(entry.isFinishing());

        // The login is awaited only after the screen is restarted and resumed, as when the user
        // comes back from WeChat.
        controller.restart().resume();
        waitUntil("the login", login::isFinishing);
        assertTrue(UserSession.Companion.getInstance().isLoggedIn());
        // The code from the WeChat answer must be the code parameter of the login request.
        assertEquals("wx-code-1", server.lastParams("app/login").get("code"));
        assertNotNull(UserSession.Companion.getInstance().getLoginToken());
    }
}
