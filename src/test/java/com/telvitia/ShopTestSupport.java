package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.api.EcShopApi;
import app.api.ResponseCallback;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BaseView;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetMemberInfo;
import app.cache.UserSession;
import stub.shop.ShopServer;
import stub.shop.Store;

/**
 * Runs the app under Robolectric against one stand-in shop server for the whole test run: the
 * app's base-URL setting points at it before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashReport.class)
public abstract class ShopTestSupport {
    protected static final ShopServer server = ShopServer.start();

    static {
        System.setProperty("shop.baseUrl", server.baseUrl());
    }

    /** Puts the stand-in's data under these keys back as seeded (the test classes share one server). */
    static void reseed(String... keys) {
        Store seed = Store.loadSeed().servedAt(server.baseUrl());
        for (String key : keys) {
            JsonElement live = server.store().data(key);
            JsonElement copy = seed.data(key);
            if (live.isJsonArray()) {
                JsonArray a = live.getAsJsonArray();
                while (a.size() > 0) a.remove(0);
                a.addAll(copy.getAsJsonArray());
            } else {
                JsonObject o = live.getAsJsonObject();
                o.keySet().clear();
                copy.getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            }
        }
    }

    @Before
    public void freshProcess() {
        // A new test is a new app process: no session or client kept from the last one, and no
        // FileProvider roots cached from the last test's storage folders.
        UserSession.setInstance(null);
        ApiClient.setInstance(null);
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A test run in another sandbox (another graphics mode, say) has its own server.
        System.setProperty("shop.baseUrl", server.baseUrl());
    }

    @After
    public void stopRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds. A condition that
     * throws (its screen has no data yet) does not hold yet.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                condition.getAsBoolean();
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException notYet) {
            return false;
        }
    }

    /** The next activity the app started, as its intent; null if none. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app asked for, as the system would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen that the route starts, checking that it is the one expected. */
    static <T extends Activity> T route(Postcard postcard, Class<T> type) {
        postcard.navigation();
        return started(type);
    }

    /** Opens the screen that the app started last, checking that it is the one expected. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The screen that the app started last, checked to be the one that the app's route to path names. */
    static Intent routedTo(String path) {
        waitUntil("the route to " + path, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return routedTo(path, nextStarted());
    }

    /** The intent, checked to start the screen that the app's route to path names. */
    static Intent routedTo(String path, Intent started) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        assertEquals(card.getDestination().getName(), started.getComponent().getClassName());
        return started;
    }

    /** Taps the view and lets what it started run. */
    static void tap(View view) {
        view.performClick();
        waitUntil("the tap", () -> true);
    }

    /** Every text shown on the screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static EcShopApi api() {
        return ApiClient.factory.getOrCreate(RuntimeEnvironment.getApplication(), true).createService(EcShopApi.class);
    }

    /** Logs the seed member in through the real login presenter path and waits for the save. */
    protected static GetMemberInfo logIn() {
        return logIn("13800138000");
    }

    /** Logs in, as logIn does, the store owner (13900139000) who runs the seed member's store. */
    protected static GetMemberInfo logInOwner() {
        return logIn("13900139000");
    }

    /** The store owner's store (its SdMember) as the server keeps it. */
    protected static JsonObject ownerStore() {
        return server.store().memberByPhone("13900139000").getAsJsonObject("sdMember");
    }

    private static GetMemberInfo logIn(String phone) {
        UserSession session = UserSession.Companion.getInstance();
        CommonParam param = new CommonParam();
        param.put("phone", phone);
        param.put("password", "12345678");
        GetMemberInfo[] info = new GetMemberInfo[1];
        new ApiPresenter<BaseView>(new RecordingView()) {
            {
                addSubscriber(api().login(param.getParams()), new ResponseCallback<GetMemberInfo>(getView()) {
                    @Override
                    public void onData(GetMemberInfo member) {
                        member.setToken(member.getOpenid());
                        // Kept once the save is done, so a second login waits for its own answer.
                        session.saveMemberInfo(member, new io.reactivex.observers.DisposableObserver<Object>() {
                            @Override
                            public void onNext(Object o) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                info[0] = member;
                            }
                        });
                    }
                });
            }
        };
        waitUntil("the login", () -> info[0] != null && session.isLoggedIn());
        return info[0];
    }

    /** A screen as the presenters see it, recording what it is told. */
    protected static final class RecordingView implements BaseView {
        final List<String> failures = new ArrayList<>();
        boolean networkError;
        boolean ended;

        @Override
        public void onFailure(int code, String message) {
            failures.add(code + ":" + message);
        }

        @Override
        public void onError(Throwable throwable) {
        }

        @Override
        public void onNetworkError(int code, String message) {
            networkError = true;
        }

        @Override
        public void onUnknownError(int code, String message) {
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onEnd() {
            ended = true;
        }
    }
}
