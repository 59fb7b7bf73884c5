/*
 * Checks the layers the screens share: the saved login session, the parameters and header added to
 * every request, and how server error codes, expired tokens and unreachable servers reach a view.
 * It also checks the catalogue cache and list paging with a status footer. Requests go through
 * ApiPresenter subclasses whose instance initialiser subscribes at once. RecordingView notes what
 * the view is told, and waitUntil runs the main looper until onEnd. One test swaps the client's
 * base URL and restores it in a finally block, so later tests get a client pointed at the shared
 * server again.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BaseView;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.LoginVersionResponse;
import com.telvitia.shop.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.ApiClient;
import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.CatalogCache;
import app.cache.UserSession;

/**
 * The rules the screens rest on: request callbacks, the session, request parameters, the
 * catalogue cache and list paging.
 */
public class SharedLayerTest extends ShopTestSupport {

    @Test
    public void sessionIsSavedKeptAcrossRestartAndCleared() {
        // freshProcess cleared the session, so a new process starts logged out.
        assertFalse(UserSession.Companion.getInstance().isLoggedIn());
        logIn();
        // Dropping the singleton makes the next getInstance rebuild the session from what was
        // saved, so the checks below read stored values, not memory.
        UserSession.setInstance(null); // the app process restarts
        UserSession session = UserSession.Companion.getInstance();
        assertTrue(session.isLoggedIn());
        assertEquals("openid-1", session.getLoginToken());
        assertEquals(2001L, session.getMemberInfo().getEcMember().getSdMemberId());

        // Logging out finishes after the call returns, so the login state is waited for before the
        // fields are checked.
        session.logout();
        waitUntil("the logout", () -> !session.isLoggedIn());
        assertNull(session.getMemberInfo());
        assertNull(session.getLoginToken());
    }

    @Test
    public void everyRequestCarriesTheSessionTokenAndIds() {
        logIn();
        RecordingView view = new RecordingView();
        // A CommonParam with nothing added still carries the session's token, both member ids and
        // the terminal name, as the server's recorded parameters show.
        CommonParam param = new CommonParam();
        new ApiPresenter<BaseView>(view) {
            {
                // Subscribing in the instance initialiser starts the request as soon as the
                // presenter is built; onEnd on the view marks the end whatever the outcome.
                addSubscriber(api().isShowPhoneLogin(param.getParams()), new ResponseCallback<LoginVersionResponse>(getView()) {
                    @Override
                    public void onData(LoginVersionResponse response) {
                    }
                });
            }
        };
        waitUntil("the answer", () -> view.ended);
        // The token is sent both as a header and as a parameter.
        assertEquals("openid-1", server.lastHeader("app/isShowPhoneLogin", "token"));
        assertEquals("openid-1", server.lastParams("app/isShowPhoneLogin").get("token"));
        assertEquals("2001", server.lastParams("app/isShowPhoneLogin").get("sdMemberId"));
        assertEquals("1001", server.lastParams("app/isShowPhoneLogin").get("ecMemberId"));
        assertEquals("android", server.lastParams("app/isShowPhoneLogin").get("terminal"));
    }

    @Test
    public void errorCodesExpiredTokensAndNetworkFailuresReachTheScreen() {
        // An error code reaches onFailure with the server's message, not onData.
        RecordingView view = new RecordingView();
        CommonParam param = new CommonParam();
        param.put("token", "stale");
        new ApiPresenter<BaseView>(view) {
            {
                addSubscriber(api().getWxMemberInfo(param.getParams()), new ResponseCallback<GetMemberInfo>(getView()) {
                    @Override
                    public void onData(GetMemberInfo member) {
                        view.failures.add("data");
                    }
                });
            }
        };
        waitUntil("the answer", () -> view.ended);
        // onData never ran, so the list holds only the failure, written as code and message.
        assertEquals(Arrays.asList("1:token失效"), view.failures);

        // On a screen, an expired token logs out and leaves for the main screen's logout.
        logIn();
        // A real screen's onFailure with code 1 logs the session out and finishes the screen.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.onFailure(1, "token失效");
        waitUntil("the logout", () -> !UserSession.Companion.getInstance().isLoggedIn());
        assertTrue(screen.isFinishing());

        // A server that cannot be reached is a network error.
        ApiClient.setInstance(null);
        // With the client dropped, the next api() call builds one from this base URL; nothing
        // listens on port 1, so the connection fails.
        System.setProperty("shop.baseUrl", "http://127.0.0.1:1/");
        try {
            RecordingView offline = new RecordingView();
            new ApiPresenter<BaseView>(offline) {
                {
                    addSubscriber(api().isShowPhoneLogin(new CommonParam().getParams()), new ResponseCallback<LoginVersionResponse>(getView()) {
                        @Override
                        public void onData(LoginVersionResponse response) {
                        }
                    });
                }
            };
            waitUntil("the failure", () -> offline.ended);
            // An unreachable host is reported through onNetworkError, not onFailure.
            assertTrue(offline.networkError);
        } finally {
            // The property and the client are restored even if the wait fails, because other tests
            // share both.
            System.setProperty("shop.baseUrl", server.baseUrl());
            ApiClient.setInstance(null);
        }
    }

    @Test
    public void savedCataloguesReadBackByParent() {
        List<Catalog> fruit = Arrays.asList(new Catalog("苹果", null, 0, 0, 0), new Catalog("香蕉", null, 0, 0, 0));
        CatalogCache cache = CatalogCache.Companion.getInstance();
        // The save is asynchronous, so reads repeat on a worker thread until parent 7 returns
        // rows. Rows come back in saved order, and parent 8 gets an empty list.
        cache.cacheCatalogs(7, fruit);
        waitUntil("the save", () -> !onWorker(() -> cache.getCatalogs(7)).isEmpty());
        List<Catalog> read = onWorker(() -> cache.getCatalogs(7));
        assertEquals("苹果", read.get(0).getCategory_name());
        assertEquals("香蕉", read.get(1).getCategory_name());
        assertTrue(onWorker(() -> cache.getCatalogs(8)).isEmpty());
    }

    @Test
    public void listPagesUntilNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        // The manager adds a status footer after the adapter's rows. The checks below show that
        // the load-more listener runs once when the loading footer is first laid out.
        RecyclerManager manager = new RecyclerManager(list);
        manager.setAdapter(adapter);
        int[] asked = {0};
        manager.setOnLoadMoreListener(() -> asked[0]++);

        rows.add("第1页");
        manager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        manager.notifyDataSetChanged();
        layOut(list);
        assertEquals(1, asked[0]); // the footer shows while loading: next page asked once
        layOut(list);
        assertEquals(1, asked[0]); // not again until the answer comes

        rows.add("第2页");
        // Under STATUS_NO_MORE the footer shows its end text and asks for no further page.
        manager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        manager.notifyDataSetChanged();
        layOut(list);
        assertEquals(1, asked[0]);
        assertTrue(manager.isNoMoreStatus());
        // Child 2 is the footer, after the two page rows.
        assertEquals("没有更多了", ((TextView) list.getChildAt(2)).getText().toString());
    }

    /** The cache is read off the main thread, as its callers do. */
    private static <T> T onWorker(Callable<T> read) {
        // A new single-thread executor per read. A failing read becomes an AssertionError, which
        // waitUntil does not retry because it catches only RuntimeException, so the test fails at
        // once.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(read).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            worker.shutdown();
        }
    }

    private static void layOut(View view) {
        // Exact 480 by 800 specs give the list a fixed size, so it lays out its rows and footer
        // without a window layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // An always-true condition skips the wait loop and only runs the main looper until idle,
        // letting work posted by the layout run.
        waitUntil("the layout", () -> true);
    }
}
