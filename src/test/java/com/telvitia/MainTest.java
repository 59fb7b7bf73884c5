/*
 * Drives the shop app's main screen and the screens it leads to under Robolectric against the
 * shared test server, checking both what the screens show and which requests, with which params,
 * they send. Before and after each test the server data these tests read is reseeded, and the
 * position of the server's request log is recorded, so count, sent and asked see only requests
 * made in that test. Screens are opened through ARouter and then built from the queued intent, and
 * opened() with pathOf turns a started intent back into a route path and extras. Every
 * MainActivity controller built here goes into one list that is torn down after each test.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvitia.common.bean.Catalog;
import com.telvitia.shop.module.about.AndroidOPermissionActivity;
import com.telvitia.shop.module.cart.CartActivity;
import com.telvitia.shop.module.goods.detail.DetailActivity;
import com.telvitia.shop.module.login.LoginActivity;
import com.telvitia.shop.module.main.MainActivity;
import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;
import com.telvitia.shop.module.search.SearchActivity;
import com.telvitia.shop.module.start.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.UserSession;

/** The main screen, its tabs and the screens they open, against the stand-in server. */
public class MainTest extends ShopTestSupport {
    /**
     * Controllers of every MainActivity built by main() or by a test; static so the helpers can
     * add to it, and emptied in restoreServerState after each controller is taken through pause,
     * stop and destroy.
     */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void keepServerState() {
        // Paths whose requests earlier tests had already consumed must start again at zero, or
        // sent() would wait for more requests than this test makes.
        seen.clear();
        // From here on, count() looks only at the request log entries after this index. For
        // example, with 40 entries already logged, the test's first request is entry 40.
        mark = server.requests().size();
        // Reseeding before the test matters as much as after it, since test classes sharing the
        // server may have left its data changed.
        reseed();
        // Puts ARouter into its debug mode before any test navigates through it.
        ARouter.openDebug();
    }

    @After
    public void restoreServerState() {
        // Closing the screens stops their requests and timers within this test.
        opened.forEach(c -> c.pause().stop().destroy());
        opened.clear();
        // Reseeding again after the test hands the next test, of this or another class, the seeded
        // data back.
        reseed();
    }

    /** Puts the stand-in's data that these tests read back as seeded (other test classes share the server). */
    private static void reseed() {
        // Only these keys are put back; data a test changes under any other key stays as the test
        // left it.
        reseed("members", "appVersion", "appDownloads", "goodsCarts", "goodsCatalogue", "goodsActivities", "orderCoupons", "couponDraws",
                "memberNotices", "homeTipsOff", "searchHistory");
    }

    // ---- what a tap opened ----

    /** Where the app navigated: the started screen's route and extras. */
    static Postcard opened() {
        // The wait ends as soon as any start is queued on the application, so a start left over
        // from an earlier tap would be taken here too; opens() clears the queue first for that
        // reason.
        waitUntil("a screen to open", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        try {
            // The group argument is null because only the path and extras are compared. pathOf
            // falls back to the class name, so an unrouted screen shows up in a failing assertion
            // as its class name rather than as a route.
            Postcard p = new Postcard(pathOf(next.getComponent().getClassName()), null);
            // Postcard.with copies the intent's extras bundle in, so tests read route arguments
            // such as "index" or "type" with getExtras().
            return next.getExtras() == null ? p : p.with(next.getExtras());
        } catch (ReflectiveOperationException e) {
            // Wrapping the checked exception lets callers use opened() without a throws clause,
            // while a broken route table still fails the test.
            throw new AssertionError(e);
        }
    }

    /** The route path of a screen, from the app's route tables. */
    static String pathOf(String screen) throws ReflectiveOperationException {
        // Maps each group name to its group class, as the app module's root route table fills it.
        Map<String, Class<? extends IRouteGroup>> groups = new java.util.HashMap<>();
        new com.alibaba.android.arouter.routes.ARouter$$Root$$app().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> atlas = new java.util.HashMap<>();
            // Each group class is made through its no-argument constructor and fills atlas with
            // route path to RouteMeta for the routes in that group.
            group.getConstructor().newInstance().loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                // The first route whose destination class has the screen's full name wins. For
                // example, MainActivity's class name gives "/main/mainActivity", the path the exit
                // test expects.
                if (route.getValue().getDestination().getName().equals(screen)) return route.getKey();
            }
        }
        // No route points at the screen, so the class name itself is returned.
        return screen;
    }

    /**
     * Clicks a view and returns where the click navigated, failing if nothing was started.
     */
    static Postcard opens(View view) {
        // Discards any start still queued from earlier steps, so the start opened() waits for is
        // the one caused by this click.
        nextStarted();
        view.performClick();
        Postcard p = opened();
        assertNotNull("nothing opened", p);
        return p;
    }

    // ---- screens ----

    static JsonObject member() {
        // The test member, found in the server's store by phone number. Tests change fields on the
        // returned object and later read it again to see what the server wrote.
        return server.store().memberByPhone("13800138000");
    }

    /** Logs in (the privacy notice already agreed) and opens the main screen by its route. */
    static MainActivity openMain() {
        // A new log-in each time: it saves what the stand-in now says of the member.
        UserSession.getPreferences(UserSession.Companion.getInstance()).edit().remove("login_state").commit();
        // logIn runs again because the saved log-in state was just removed, so the session picks
        // up the member data a test has just changed on the server.
        logIn();
        // Marking the first entry as already agreed keeps the privacy notice from covering the
        // dialogs the tests look for; firstLaunchAsksForPrivacyConsentAndRemembersIt leaves this
        // out to see the notice.
        UserSession.Companion.getInstance().setFirstEnter(true);
        return main();
    }

    static MainActivity main() {
        // Navigation only queues the intent; the screen is built from it below, so the test goes
        // through the same route table as the app.
        ARouter.getInstance().build("/main/mainActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible, so its first
        // requests go out during this call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Recorded so the screen is destroyed after the test and its requests and timers stop.
        opened.add(controller);
        // Waits for the member info the main screen asks for on opening, so callers start with
        // that request answered and counted.
        sent("telvitia/wxlogin/getMemberInfo");
        return controller.get();
    }

    static Dialog dialog() {
        // Returns the most recently shown dialog once it is showing, whatever it says.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog that says the text. */
    static Dialog dialog(String text) {
        return dialog("a dialog saying " + text, d -> texts(d).contains(text));
    }

    /** The showing confirm dialog last shown; the words of these are the code's empty literals. */
    static Dialog confirmDialog() {
        // Only the confirm dialog's layout has a tvLeft view, so that view, not any text, picks it
        // out.
        return dialog("a confirm dialog", d -> d.findViewById(R.id.tvLeft) != null);
    }

    /**
     * Shared by the two dialog lookups. what is the label the wait reports, and match picks the
     * dialog.
     */
    private static Dialog dialog(String what, java.util.function.Predicate<Dialog> match) {
        // A one-element array lets the polling lambda record its result, since a local variable it
        // captures must stay unchanged.
        Dialog[] found = new Dialog[1];
        waitUntil(what, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // All shown dialogs are checked in the order they were shown, so when several
                // match, the last one shown is returned. found is not reset between polls, so once
                // set it stays set.
                if (d.isShowing() && match.test(d)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static List<String> texts(Dialog dialog) {
        // Reads the dialog through its window's decor view, which holds the whole dialog layout.
        return texts(dialog.getWindow().getDecorView());
    }

    static void tap(Dialog dialog, int id) {
        // performClick calls the click listener directly without a touch event, so the view does
        // not have to be laid out on screen.
        dialog.findViewById(id).performClick();
        // The condition holds at once, so this returns after a single run of waitUntil; any work
        // the click started is awaited by the caller through sent(), dialog() or another wait.
        waitUntil("the tap", () -> true);
    }

    /**
     * Path to how many of its requests sent() has already handed out in this test; cleared in
     * keepServerState.
     */
    private static final Map<String, Integer> seen = new java.util.HashMap<>();
    /**
     * Index into server.requests() where this test's requests begin; set in keepServerState.
     */
    private static int mark;

    /** The requests to the path in this test. */
    private static int count(String path) {
        // The log has to keep its entries during a test; if it held fewer than mark, subList would
        // throw.
        List<String> all = server.requests();
        // Counts exact path matches only, so a path with any extra part is counted under its own
        // string.
        return java.util.Collections.frequency(all.subList(mark, all.size()), path);
    }

    /** The params of the next request to the path since the last look, once it has been answered. */
    static Map<String, String> sent(String path) {
        // The number of requests to this path already handed out; zero for a path not yet looked
        // at in this test.
        int before = seen.getOrDefault(path, 0);
        // Waits for at least one request beyond those handed out. If two have arrived, both count
        // as seen below, so the next sent() for this path waits for a third.
        waitUntil(path, () -> count(path) > before);
        // Stores the count as it stands now rather than before + 1, so requests that came in while
        // waiting are not handed out again later.
        seen.put(path, count(path));
        // Gives the screen time to handle the answer before the caller asserts on what it shows.
        settle();
        // These are the params of the last request to this path, which differs from the one waited
        // for when more have arrived since.
        return server.lastParams(path);
    }

    /** Lets the answers of the requests in flight come in (a fifth of a second). */
    static void settle() {
        // Uses the wall clock, not Robolectric's clock, so the 200 ms pass in real time while the
        // answers arrive.
        long end = System.currentTimeMillis() + 200;
        waitUntil("the answers", () -> System.currentTimeMillis() > end);
    }

    /** Whether the path was asked for since the last look. */
    static boolean asked(String path) {
        // Settling first lets a request that is still on its way be counted, so a false result
        // means none was sent within the fifth of a second.
        settle();
        // Does not update seen, so a later sent() for the same path still sees the request that
        // made this true.
        return count(path) > seen.getOrDefault(path, 0);
    }

    static Fragment shown(MainActivity main) {
        // Runs the main looper's pending work so fragment transactions from a tab click are done
        // before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first visible fragment in the manager's list, or null when none is
            // visible.
            if (f.isVisible()) return f;
        }
        return null;
    }

    static RecyclerView.ViewHolder row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // The adapter has to exist and hold more than position items, so position 3 needs four
        // items.
        waitUntil("row " + position, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Scrolling brings the row into the laid-out window; until then a RecyclerView has no
        // holder for an off-screen position.
        rv.scrollToPosition(position);
        // The holder appears only after the layout pass that follows the scroll, so its presence
        // is waited for separately.
        waitUntil("row " + position + " laid out", () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    // ---- start while logged in; tabs; index; exit; cart badge ----

    @Test
    public void loggedInSplashOpensHomeAndTheTabsSwitch() {
        // A logged-in session with the notice agreed is made before the start screen runs, so it
        // leads to the main screen and no log-in or notice gets in the way.
        logIn();
        UserSession.Companion.getInstance().setFirstEnter(true);
        Robolectric.buildActivity(StartActivity.class).setup();
        // Moves the main looper's clock 2100 ms ahead so delayed work posted by the start screen
        // runs and queues the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        assertEquals("HomeFragment", shown(main).getClass().getSimpleName());

        // The cart badge: the pieces in the stand-in's cart (1 + 2 + 1).
        TextView dot = main.findViewById(R.id.tvDot);
        // The badge is only read once visible, since it shows after the cart answer comes back.
        waitUntil("the badge", () -> dot.getVisibility() == View.VISIBLE);
        assertEquals("4", dot.getText().toString());

        // tab2 to tab4 switch to the categories, cart and mine fragments in turn; shown() runs the
        // looper so each switch is done before it is read.
        main.findViewById(R.id.tab2).performClick();
        assertEquals("ClassifyFragment", shown(main).getClass().getSimpleName());
        main.findViewById(R.id.tab3).performClick();
        assertEquals("CartFragment", shown(main).getClass().getSimpleName());
        main.findViewById(R.id.tab4).performClick();
        assertEquals("MineFragment", shown(main).getClass().getSimpleName());

        // A new intent with index 1 reselects the second tab, the same fragment tab2 shows.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("index", 1));
        assertEquals("ClassifyFragment", shown(main).getClass().getSimpleName());

        // An exit extra of 2 ends the session: the log-in screen is started, the main screen
        // finishes, and the session is logged out afterwards, hence the wait.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("exit", 2));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        waitUntil("the log-out", () -> !UserSession.Companion.getInstance().isLoggedIn());
    }

    // ---- the privacy notice on first launch ----

    @Test
    public void firstLaunchAsksForPrivacyConsentAndRemembersIt() {
        // No setFirstEnter here, unlike openMain(), so the first-launch privacy notice shows.
        logIn();
        MainActivity main = main();
        Dialog notice = dialog();
        assertTrue(texts(notice).contains("用户协议与隐私政策"));
        // Declining once does not close the app; a second dialog explains why consent is needed.
        tap(notice, R.id.disAgree);
        Dialog second = dialog();
        assertTrue(texts(second).get(0).startsWith("若不同意《隐私政策》"));
        // Consenting from the second dialog shows the first notice again, and the saved flag stays
        // false until it is confirmed.
        tap(second, R.id.consent2);
        assertTrue(main.getDialog().isShowing());
        assertFalse(UserSession.Companion.getInstance().isFirstEnter());
        // Only the confirm button of the notice sets the flag.
        tap(main.getDialog(), R.id.confirm);
        assertTrue(UserSession.Companion.getInstance().isFirstEnter());

        // Clears Robolectric's record of dialogs so the check below sees only dialogs shown from
        // now on.
        ShadowDialog.reset();
        main();
        // With the flag saved, a second open of the main screen shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- the version check, upgrade download and install ----

    private static void newVersion(int type) {
        // Changes the server's version answer in place; as the tests below show, type 1 is an
        // update that can be put off and type 2 one that cannot.
        JsonObject v = server.store().appVersion();
        v.addProperty("type", type);
        v.addProperty("version", "1.2.5");
        v.addProperty("versionCode", 19);
        v.addProperty("remark", "修复了一些问题");
        // The update address points back at this server, so the download is answered from the
        // appDownloads data below.
        v.addProperty("update_address_url", server.baseUrl() + "download/telvitia-1.2.5.apk");
        // Registers the body served at the download path; the test later compares the saved file
        // against it byte for byte.
        server.store().data("appDownloads").getAsJsonObject().addProperty("download/telvitia-1.2.5.apk", "TELVITIA-APK-1.2.5");
    }

    @Test
    public void upToDateShowsNothingAndAnUpdateIsDownloadedAndInstalled() throws Exception {
        openMain();
        // Before newVersion runs, the seeded version answer is checked and no upgrade dialog
        // shows.
        sent("app/appCheckVersion");
        assertNull(ShadowDialog.getLatestDialog());

        newVersion(1);
        // Storage permissions are granted up front, so the download step finds them already held
        // and does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        MainActivity main = openMain();
        Dialog upgrade = dialog();
        assertTrue(texts(upgrade).contains("新版本:1.2.5"));
        // btnLeft puts the optional update off: the dialog closes and, unlike a forced update, the
        // app goes on.
        tap(upgrade, R.id.btnLeft);
        assertFalse(upgrade.isShowing());
        assertFalse(main.isFinishing());

        main = openMain();
        tap(dialog(), R.id.btnRight);
        // The file at the update address comes down, and the install asks for its permission first.
        waitUntil("the install permission screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ask = nextStarted();
        assertEquals(AndroidOPermissionActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<AndroidOPermissionActivity> permission = Robolectric.buildActivity(AndroidOPermissionActivity.class, ask).setup();
        // The permission screen starts the system settings page for unknown sources for a result.
        Intent settings = shadowOf(permission.get()).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        // Allowing installs before sending the result makes the permission screen go on to the
        // install.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Hands back RESULT_OK as the settings page would when the user returns.
        shadowOf(permission.get()).receiveResult(settings, android.app.Activity.RESULT_OK, null);

        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at the downloaded file, checked by name and by its content
        // below.
        assertTrue(install.getData().getPath().endsWith("telvitia-1.2.5.apk"));
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "sampleapp/telvitia-1.2.5.apk");
        assertEquals("TELVITIA-APK-1.2.5", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertTrue(permission.get().isFinishing());

        // A download that fails closes the upgrade dialog.
        server.store().data("appDownloads").getAsJsonObject().remove("download/telvitia-1.2.5.apk");
        ShadowDialog.reset();
        openMain();
        Dialog offer = dialog();
        tap(offer, R.id.btnRight);
        // The download dialog replaces the offer as the latest dialog, and it must stop showing
        // once the download fails.
        waitUntil("the download dialog closed", () -> ShadowDialog.getLatestDialog() != offer && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aForcedUpdateEndsTheAppWhenPutOff() {
        // Type 2 makes the same update forced.
        newVersion(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        MainActivity main = openMain();
        Dialog forced = dialog();
        SecurityManager before = System.getSecurityManager();
        // Replacing the security manager turns System.exit into a SecurityException carrying the
        // exit status, so the test process keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // Putting off a forced update should end the process; returning normally from the
            // click means it did not.
            forced.findViewById(R.id.btnLeft).performClick();
            // AssertionError is not a SecurityException, so it passes the catch below and fails
            // the test.
            throw new AssertionError("the app did not end");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The former manager is restored even when the assertions fail, so later tests can
            // exit and run normally.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    // ---- the invitation to open a store ----

    @Test
    public void anInvitedMemberNamesAStoreOrDeclines() {
        // The member flag makes the main screen ask whether to accept the invitation.
        member().getAsJsonObject("ecMember").addProperty("isOpenStore", true);
        openMain();
        tap(dialog("您已被邀请成为加盟商，是否同意？"), R.id.tvLeft);
        sent("ecshop/ecmember/refuseOpenStore");
        // Declining has the server clear the flag.
        assertFalse(member().getAsJsonObject("ecMember").get("isOpenStore").getAsBoolean());

        // The flag is set again and the dialog record cleared, so the dialog found next belongs to
        // this second opening.
        member().getAsJsonObject("ecMember").addProperty("isOpenStore", true);
        ShadowDialog.reset();
        MainActivity main = openMain();
        tap(dialog("您已被邀请成为加盟商，是否同意？"), R.id.tvRight);
        // The store-name dialog is a DialogFragment; its Dialog is taken from the fragment found
        // by the tag the screen adds it under.
        Dialog name = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        tap(name, R.id.btnSubmit);
        // An empty name only shows a toast, and no registration request goes out.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("ecshop/sdmember/registered"));

        ((EditText) name.findViewById(R.id.editName)).setText("测试新店");
        tap(name, R.id.btnSubmit);
        // The registration carries the typed name as shopName; the app then reloads member info
        // and opens the join screen.
        assertEquals("测试新店", sent("ecshop/sdmember/registered").get("shopName"));
        sent("telvitia/wxlogin/getMemberInfo");
        assertEquals("/manager/join/joinActivity", opened().getPath());
        assertEquals("测试新店", member().getAsJsonObject("sdMember").get("shopName").getAsString());
    }

    // ---- the franchise cancelled, the announcement, the onboarding reminders ----

    @Test
    public void aCancelledFranchiseIsConfirmedTwiceAndTheNoticesClose() {
        // sdMemberStatus 2 marks the franchise as cancelled, which makes the main screen ask the
        // member to acknowledge it.
        JsonObject sd = member().getAsJsonObject("sdMember");
        sd.addProperty("sdMemberStatus", 2);
        openMain();
        tap(confirmDialog(), R.id.tvLeft);
        // Answering with tvLeft sends the acknowledgement with type 0.
        assertEquals("0", sent("ecshop/sdmember/acceptCloseSdMember").get("type"));

        sd.addProperty("sdMemberStatus", 2);
        // With closeAnnouncement set as well, an announcement is added on top of the question.
        member().getAsJsonObject("ecMember").addProperty("closeAnnouncement", 1);
        ShadowDialog.reset();
        openMain();
        // The announcement shows over the question; it is closed first.
        tap(dialog("是不是由于没有好好努力。加盟商资格被取消了呢。继续努力可以重新申请加盟。"), R.id.tvRight);
        sent("ecshop/sdmember/closeAnnouncementStatus");
        assertEquals(0, member().getAsJsonObject("ecMember").get("closeAnnouncement").getAsInt());
        // After the announcement, two confirm dialogs in a row must both be answered with tvRight
        // before the acknowledgement is sent with type 1.
        tap(confirmDialog(), R.id.tvRight);
        tap(confirmDialog(), R.id.tvRight);
        assertEquals("1", sent("ecshop/sdmember/acceptCloseSdMember").get("type"));
        // Type 1 has the server reset both the shop member status and the mall status.
        assertEquals(0, sd.get("sdMemberStatus").getAsInt());
        assertEquals(0, member().getAsJsonObject("ecMember").get("openMallStatus").getAsInt());

        // Member info with no shop member record gets no announcement.
        ShadowDialog.reset();
        // A fresh log-in stores current member info, which is then changed and written back under
        // memberInfo before the main screen reads it.
        UserSession.getPreferences(UserSession.Companion.getInstance()).edit().remove("login_state").commit();
        logIn();
        com.telvitia.common.response.GetMemberInfo info = UserSession.Companion.getInstance().getMemberInfo();
        // With ecMember null, the saved member info holds no shop member record at all.
        info.setEcMember(null);
        UserSession.getPreferences(UserSession.Companion.getInstance()).edit().putString("memberInfo", new com.google.gson.Gson().toJson(info)).commit();
        main();
        // Every dialog shown after the reset is checked, so the announcement fails the test
        // whether it shows first or later.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing() && texts(d).contains("是不是由于没有好好努力。加盟商资格被取消了呢。继续努力可以重新申请加盟。"));
    }

    @Test
    public void aNewFranchiseeIsRemindedOfTheOnboardingSteps() {
        JsonObject sd = member().getAsJsonObject("sdMember");
        // openMallStatus 1 with a shop member added now and no data submitted makes the main
        // screen remind the member of the onboarding steps.
        member().getAsJsonObject("ecMember").addProperty("openMallStatus", 1);
        sd.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        sd.addProperty("submitData", 0);
        openMain();
        Dialog reminder = confirmDialog();
        // Clears starts already queued, so opened() reports the screen this tap starts.
        nextStarted();
        reminder.findViewById(R.id.tvRight).performClick();
        Postcard business = opened();
        assertEquals("/manager/businessActivity", business.getPath());
        // type 1 is the step asked for while no data has been submitted.
        assertEquals(1, business.getExtras().getInt("type"));

        // Eight days on, only the real-name card is still asked for.
        sd.addProperty("submitData", 1);
        sd.addProperty("cardStatus", 0);
        // 8 * 86,400,000 ms is 691,200,000 ms, eight days before now, written in the same format
        // the server data uses.
        sd.addProperty("addTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 8 * 86_400_000L)));
        ShadowDialog.reset();
        openMain();
        nextStarted();
        confirmDialog().findViewById(R.id.tvRight).performClick();
        // With the data submitted but the card still at status 0, the reminder leads to type 4.
        assertEquals(4, opened().getExtras().getInt("type"));
    }

    // ---- the home feed from the stand-in; pull to refresh ----

    /** Pulls the list down to refresh. Under Robolectric the spinner's animation, at whose end the gesture calls the listener, never runs; so the listener is called as the gesture would. */
    static void pull(View refresh) {
        try {
            // A misnamed or missing field throws and fails the test; SwipeRefreshLayout keeps its
            // listener in this private field.
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Item count of the list with this id inside home; zero while the list has no adapter yet.
     */
    static int items(View home, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void homeShowsTheStandInsFeedAndARefreshReloadsTheMember() {
        // couponActivity 1 makes the home screen show the activity area checked at the end of this
        // block.
        member().getAsJsonObject("sdMember").addProperty("couponActivity", 1);
        View home = shown(openMain()).getView();
        for (String path : new String[]{"ecshop/ecgoods/homePageGoods", "ecshop/sdnotice/ecMemberNoticeList", "ecshop/ecgoods/queryCatalog",
                "ecshop/ecordercoupon/queryCoupon", "ecshop/ecgoods/homeSeckillGoods", "ecshop/ecgoods/queryGoodsList"}) {
            // Each of these requests is waited for, so every section has had its answer before the
            // checks below.
            sent(path);
        }
        assertEquals("测试小店", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2", ((TextView) home.findViewById(R.id.tvCartNum)).getText().toString());
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("母婴", "美妆", "食品", "双十二母婴专场", "周末特卖")));
        assertEquals(4, items(home, R.id.hotRecyclerView));
        assertEquals(5, items(home, R.id.dmRecyclerView));
        assertEquals(1, items(home, R.id.vipRecyclerView));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutActivity).getVisibility());

        // The guess-you-like goods come a page (of ten) at a time as the list reaches its end, to the last.
        RecyclerView list = home.findViewById(R.id.homeRecyclerView);
        String guess = "ecshop/ecgoods/guessLike";
        // Pages of ten rounded up: 23 goods give (23 + 9) / 10 = 3 pages, and 30 give 3 too.
        int pages = (server.store().data("goodsCatalogue").getAsJsonArray().size() + 9) / 10;
        waitUntil("the last page", () -> {
            // Scrolling to the last item on every check lets the list ask for the next page each
            // time it reaches its end.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Done once as many requests as pages have gone out and the last one asked for the
            // last page number, so no page was skipped.
            return count(guess) >= pages && String.valueOf(pages).equals(server.lastParams(guess).get("page"));
        });
        assertTrue(texts(row(list, 1).itemView).contains("明治婴儿奶粉1段"));

        member().getAsJsonObject("sdMember").addProperty("shopName", "新名字小店");
        // A pull reloads the member, and the new shop name from the server reaches the title.
        pull(home.findViewById(R.id.swipeRefreshLayout));
        sent("telvitia/wxlogin/getMemberInfo");
        waitUntil("the new name", () -> "新名字小店".equals(((TextView) home.findViewById(R.id.tvTitle)).getText().toString()));

        // A member moved to another mall is logged out.
        member().addProperty("newSdMemberId", 2002);
        pull(home.findViewById(R.id.swipeRefreshLayout));
        sent("ecshop/ecgoods/homePageGoods");
        Postcard out = opened();
        assertEquals("/main/mainActivity", out.getPath());
        // The app returns to the main route with exit 2, the same extra that logs out in
        // loggedInSplashOpensHomeAndTheTabsSwitch.
        assertEquals(2, out.getExtras().getInt("exit"));
        assertEquals("您已更换商城，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- home actions ----

    @Test
    public void homeClaimsACouponGoesShoppingAndOpensItsEntries() {
        member().getAsJsonObject("sdMember").addProperty("couponActivity", 1);
        member().getAsJsonObject("ecMember").addProperty("openMallStatus", 1);
        // A member holding no unused coupon may claim the shop's.
        server.store().data("orderCoupons").getAsJsonArray().forEach(c -> c.getAsJsonObject().addProperty("status", 1));
        // A type 15 banner is not shown, and the pages after it still open their own entries.
        com.google.gson.JsonArray banners = server.store().data("homeBanners").getAsJsonArray();
        // The copy takes the second banner's fields and only its type is changed to 15.
        JsonObject hidden = banners.get(1).getAsJsonObject().deepCopy();
        hidden.addProperty("type", 15);
        List<JsonElement> shownBanners = new ArrayList<>();
        banners.forEach(shownBanners::add);
        while (banners.size() > 0) banners.remove(0);
        banners.add(hidden);
        shownBanners.forEach(banners::add);
        // Four running activities: the three after the first are a row whose first section lays its goods in a grid, the next ones in a line.
        com.google.gson.JsonArray activities = server.store().data("goodsActivities").getAsJsonArray();
        // Three copies of the first activity with ids 71, 72 and 73 make four running activities
        // in all.
        for (int id = 71; id <= 73; id++) {
            JsonObject copy = activities.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            activities.add(copy);
        }
        MainActivity main = openMain();
        View home = shown(main).getView();
        RecyclerView sections = home.findViewById(R.id.discountRecyclerView);
        // Three sections: the first activity is not in this list, as the comment above it says.
        waitUntil("the running activities", () -> sections.getAdapter().getItemCount() == 3);
        assertTrue(((RecyclerView) row(sections, 0).itemView.findViewById(R.id.goodsRecyclerView)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        assertFalse(((RecyclerView) row(sections, 1).itemView.findViewById(R.id.goodsRecyclerView)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        // A merchant is told of the mall's activities, until asked not to.
        sent("ecshop/ecgoods/homeSeckillGoods");
        waitUntil("the activity notice", () -> shown(main).getChildFragmentManager().findFragmentByTag("notice") != null);
        Dialog notice = ((androidx.fragment.app.DialogFragment) shown(main).getChildFragmentManager().findFragmentByTag("notice")).getDialog();
        ((android.widget.CheckBox) notice.findViewById(R.id.checkBox)).setChecked(true);
        tap(notice, R.id.btnLeft);
        sent("admin/sdactivity/isTips");
        // The server records the member's id 1001 among those who asked not to be told.
        assertTrue(server.store().data("homeTipsOff").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(1001)));

        sent("ecshop/ecordercoupon/queryCoupon");
        // Claiming sends addCoupon and then reloads the coupons, after which the go-shopping
        // button shows.
        home.findViewById(R.id.ivActivityShare).performClick();
        sent("ecshop/ecordercoupon/addCoupon");
        assertEquals("你已领取成功，全场可用尽情购物吧!", ShadowToast.getTextOfLatestToast());
        sent("ecshop/ecordercoupon/queryCoupon");
        View goShopping = home.findViewById(R.id.ivActivitySub);
        assertEquals(View.VISIBLE, goShopping.getVisibility());
        // With ticked lines in the cart the button asks for index 2; once every line is unticked
        // it asks for index 1.
        assertEquals(2, opens(goShopping).getExtras().getInt("index"));
        server.store().data("goodsCarts").getAsJsonArray().forEach(l -> l.getAsJsonObject().addProperty("selected", 0));
        assertEquals(1, opens(goShopping).getExtras().getInt("index"));

        assertEquals("/search/searchActivity", opens(home.findViewById(R.id.layoutToolbar)).getPath());
        assertEquals("/score/messageActivity", opens(home.findViewById(R.id.layoutMessage)).getPath());
        assertEquals("/store/storeActivity", opens(home.findViewById(R.id.storeLayout)).getPath());
        Postcard category = opens(row(home.findViewById(R.id.classifyRecyclerView), 0).itemView);
        assertEquals("/goods/goodsActivity", category.getPath());
        assertEquals(1, ((Catalog) category.getExtras().getParcelable("catalog")).getId());
        assertEquals(3, opens(home.findViewById(R.id.ivPopularA)).getExtras().getInt("goodsType"));
        assertEquals(4, opens(home.findViewById(R.id.ivNewsB)).getExtras().getInt("goodsType"));
        assertEquals(2, opens(home.findViewById(R.id.ivCommonSelling)).getExtras().getInt("supplie"));

        com.youth.banner.Banner banner = home.findViewById(R.id.banner);
        // Stops the automatic turning so the page does not change while the test looks for it.
        banner.stop();
        // In loop mode the first real page is at position 1; otherwise it is at 0.
        banner.setCurrentItem(banner.isInfiniteLoop() ? 1 : 0, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View firstPage = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // getRealPosition maps a loop position back to the banner's own index, so the page
            // showing real index 0 is picked from whichever children are laid out.
            if (banner.getAdapter().getRealPosition(pages.getChildAdapterPosition(pages.getChildAt(i))) == 0) {
                firstPage = pages.getChildAt(i);
            }
        }
        Postcard activity = opens(firstPage);
        // The type 15 banner placed first is not shown, so real page 0 is the former first banner
        // and opens its own activity.
        assertEquals(8, activity.getExtras().getInt("goodsType"));
        assertEquals(7, activity.getExtras().getLong("actId"));
    }

    // ---- the direct-mail cards' prices; buying now at a running activity's price ----

    @Test
    public void directMailCardsShowTheirPriceAndBuyNowConfirmsAtTheActivityPrice() {
        View home = shown(openMain()).getView();
        sent("ecshop/ecgoods/homePageGoods");
        // The first direct-mail card shows the goods price and, on a second line, its market
        // price.
        View card = row(home.findViewById(R.id.dmRecyclerView), 0).itemView;
        assertEquals("¥228", ((TextView) card.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("¥268", ((TextView) card.findViewById(R.id.tvMarketPrice)).getText().toString());

        // 明治婴儿奶粉1段 is in the running activity 双十二母婴专场 at 199.
        card.performClick();
        // started() builds the screen the tap queued; the title is waited for because the goods
        // detail loads after creation.
        DetailActivity detail = started(DetailActivity.class);
        waitUntil("the goods", () -> "明治婴儿奶粉1段".equals(((TextView) detail.findViewById(R.id.tvTitle)).getText().toString()));
        tap(detail.findViewById(R.id.btnBuy));
        waitUntil("the order screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConfirmOrderActivity order = started(ConfirmOrderActivity.class);
        View confirm = order.findViewById(android.R.id.content);
        waitUntil("the activity price", () -> texts(confirm).containsAll(java.util.Arrays.asList("共1件商品 商品总额：", "¥199")));
        // The normal price must not appear anywhere on the order screen, not even beside the
        // activity price.
        assertFalse(texts(confirm).contains("¥228"));
        // The order placed is charged at that price too, with the freight it was sent with.
        tap(order.findViewById(R.id.btnSubmit));
        // The pay screen gets the charged amount as a string extra.
        double amount = Double.parseDouble(routedTo("/pay/payActivity").getStringExtra("amount"));
        // Amount must equal 199 plus the freight sent with createOrder; a freight of 12 gives 211,
        // within 0.001.
        assertEquals(199 + Double.parseDouble(sent("ecshop/ecorders/createOrder").get("shipPrice")), amount, 0.001);
    }

    // ---- categories ----

    @Test
    public void categoriesLoadTheirChildrenAndOpenTheirGoods() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab2).performClick();
        View classify = shown(main).getView();
        RecyclerView left = classify.findViewById(R.id.leftRecyclerView);
        RecyclerView right = classify.findViewById(R.id.rightRecyclerView);
        // Opening the tab loads the children of the first catalog, id 1.
        assertEquals("1", sent("ecshop/ecgoods/queryCatalog").get("parentId"));
        waitUntil("the children of the first", () -> right.getAdapter().getItemCount() == 4);
        assertEquals(4, left.getAdapter().getItemCount());
        assertTrue(texts(classify).containsAll(java.util.Arrays.asList("全部", "母婴", "美妆", "食品", "婴儿奶粉", "纸尿裤")));

        // Clicking the name view of a left row loads that catalog's children, here catalog 2.
        row(left, 2).itemView.findViewById(R.id.tvName).performClick();
        assertEquals("2", sent("ecshop/ecgoods/queryCatalog").get("parentId"));
        waitUntil("the children of 美妆", () -> texts(classify).contains("护肤美妆"));
        Postcard goods = opens(row(right, 2).itemView);
        assertEquals("/goods/goodsActivity", goods.getPath());
        // A child catalog opens the goods list with type 1 and passes the catalog itself.
        assertEquals(1, goods.getExtras().getInt("goodsType"));
        assertEquals("护肤美妆", ((Catalog) goods.getExtras().getParcelable("catalog")).getCategory_name());
        Postcard direct = opens(row(right, 3).itemView);
        // This child belongs to supplier 2 and opens the direct-mail screen instead.
        assertEquals("/direct/directActivity", direct.getPath());
        assertEquals(2, direct.getExtras().getInt("supplie"));
        assertEquals(2, opens(classify.findViewById(R.id.layoutSearch)).getExtras().getInt("goodsType"));

        // 全部 lists the top catalogs on the right, under its title; the left list stays as it was.
        row(left, 0).itemView.findViewById(R.id.tvName).performClick();
        waitUntil("the catalogs under 全部", () -> texts(right).containsAll(java.util.Arrays.asList("全部", "母婴", "美妆", "食品")));
        // Choosing the first left row only changes the right list; the left keeps its four rows.
        assertEquals(4, left.getAdapter().getItemCount());
        Postcard all = opens(row(right, 3).itemView);
        assertEquals("/goods/goodsActivity", all.getPath());
        assertEquals("美妆", ((Catalog) all.getExtras().getParcelable("catalog")).getCategory_name());
    }

    // ---- the cart ----

    @Test
    public void theCartCountsTicksDeletesAndSettlesBySupplier() {
        // The biscuits are sold at most three at a time.
        goods(402).addProperty("limit", 3);
        MainActivity main = openMain();
        main.findViewById(R.id.tab3).performClick();
        View cart = shown(main).getView();
        RecyclerView rows = cart.findViewById(R.id.cartRecyclerView);
        sent("ecshop/ecgoodscart/queryGoodsCart");
        // Five rows: two supplier header rows and three goods lines.
        waitUntil("the cart", () -> rows.getAdapter().getItemCount() == 5);
        String[] shown = {"保税仓", "澳洲全脂牛奶", "北海道牛奶饼干", "日本直邮仓", "资生堂红腰子精华"};
        for (int i = 0; i < shown.length; i++) {
            assertTrue(texts(row(rows, i).itemView).contains(shown[i]));
        }
        TextView total = cart.findViewById(R.id.tvTotalPrice);
        TextView pay = cart.findViewById(R.id.tvPay);
        assertEquals("¥55", total.getText().toString());
        assertEquals("结算(3)", pay.getText().toString());

        row(rows, 2).itemView.findViewById(R.id.ivPlus).performClick();
        Map<String, String> plus = sent("ecshop/ecgoodscart/addGoodsNum");
        assertEquals("402", plus.get("ecGoodsCartId"));
        assertEquals("1", plus.get("addCount"));
        assertEquals(3, line(402).get("countnum").getAsInt());
        // The biscuits at three pieces raise the total from ¥55 to ¥75, 20 a piece.
        assertEquals("¥75", total.getText().toString());
        assertTrue(texts(row(rows, 2).itemView).contains("单笔限购3件"));
        // At the limit, plus does nothing.
        row(rows, 2).itemView.findViewById(R.id.ivPlus).performClick();
        // At the limit no request is sent, and asked() checks after a settle.
        assertFalse(asked("ecshop/ecgoodscart/addGoodsNum"));

        row(rows, 4).itemView.findViewById(R.id.ivCheck).performClick();
        // Ticking one line sends addGoodsNum with selectedDefault 1 rather than a separate select
        // request.
        assertEquals("1", sent("ecshop/ecgoodscart/addGoodsNum").get("selectedDefault"));
        assertEquals(1, line(201).get("selected").getAsInt());
        assertEquals("结算(5)", pay.getText().toString());
        row(rows, 3).itemView.findViewById(R.id.ivCheck).performClick();
        // Tapping a supplier header unticks the whole group with one allSelected request naming
        // the supplier.
        Map<String, String> supplier = sent("ecshop/ecgoodscart/allSelected");
        assertEquals("0", supplier.get("selectedDefault"));
        assertEquals("2", supplier.get("supplie"));
        assertEquals(0, line(201).get("selected").getAsInt());
        row(rows, 3).itemView.findViewById(R.id.ivCheck).performClick();
        sent("ecshop/ecgoodscart/allSelected");

        // Goods of two suppliers: the dialog asks which to buy. Part of the bonded goods is bought,
        // and the member has a draw left: the draw check (goods area) grants one.
        row(rows, 2).itemView.findViewById(R.id.ivCheck).performClick();
        // Unticking the biscuits leaves part of the bonded goods ticked.
        assertEquals("0", sent("ecshop/ecgoodscart/addGoodsNum").get("selectedDefault"));
        pay.performClick();
        // Goods of two suppliers are ticked, so paying opens the child fragment tagged "cart" to
        // choose one group.
        Fragment choose = waitForChild(shown(main), "cart");
        RecyclerView groups = choose.getView().findViewById(R.id.recyclerView);
        assertTrue(texts(row(groups, 0).itemView).contains("保税仓商品"));
        assertTrue(texts(row(groups, 1).itemView).contains("日本直邮仓商品"));
        // Clears earlier starts so opened() sees the confirm screen started from the buy tap.
        nextStarted();
        row(groups, 0).itemView.findViewById(R.id.tvBuy).performClick();
        // Only the ticked line of the chosen group, goods 301 with one piece, is sent to the draw
        // check.
        assertEquals("[{\"ecGoodsId\":301,\"goodsAmount\":1}]", sent("ecshop/ecordercoupon/isNeedDraw").get("oldGoodsList"));
        Postcard confirm = opened();
        assertEquals("/order/confirm/confirmOrderActivity", confirm.getPath());
        assertEquals(1, ((java.util.List<?>) confirm.getExtras().getSerializable("goodsList")).size());
        assertTrue(confirm.getExtras().getBoolean("isNeedDraw"));

        row(rows, 1).itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals("301", sent("ecshop/ecgoodscart/delGoodsCart").get("id"));
        waitUntil("the row gone", () -> rows.getAdapter().getItemCount() == 4);
        // The badge falls to 4 once the deleted line is removed.
        waitUntil("the badge", () -> "4".contentEquals(((TextView) main.findViewById(R.id.tvDot)).getText()));

        // All ticked, then nothing: nothing to settle.
        cart.findViewById(R.id.ivCheckAll).performClick();
        assertEquals("1", sent("ecshop/ecgoodscart/allSelected").get("selectedDefault"));
        assertEquals("结算(4)", pay.getText().toString());
        cart.findViewById(R.id.ivCheckAll).performClick();
        assertEquals("0", sent("ecshop/ecgoodscart/allSelected").get("selectedDefault"));
        assertEquals("结算(0)", pay.getText().toString());
        // Nothing ticked: a group's header shows no freight line and no "more" link.
        assertEquals(View.GONE, row(rows, 0).itemView.findViewById(R.id.tvItemShip).getVisibility());
        assertEquals(View.GONE, row(rows, 0).itemView.findViewById(R.id.tvMore).getVisibility());
        pay.performClick();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // Paying with nothing ticked shows a toast and sends no draw check.
        assertFalse(asked("ecshop/ecordercoupon/isNeedDraw"));

        // The cart screen shows the same cart.
        ARouter.getInstance().build("/cart/cartActivity").navigation();
        // Opened by route like the app does, then built from the queued intent.
        android.app.Activity cartScreen = Robolectric.buildActivity(CartActivity.class, nextStarted()).setup().get();
        waitUntil("the cart screen", () -> texts(cartScreen.findViewById(android.R.id.content)).contains("北海道牛奶饼干"));
    }

    static JsonObject line(long id) {
        // Cart line whose ec_goods_id equals the id.
        return find("goodsCarts", "ec_goods_id", id);
    }

    static JsonObject goods(long id) {
        return find("goodsCatalogue", "id", id);
    }

    /**
     * Scans the store array under key in order and returns the first object whose field equals id,
     * or null. An object without the field throws on getAsLong.
     */
    static JsonObject find(String key, String field, long id) {
        for (JsonElement e : server.store().data(key).getAsJsonArray()) {
            if (e.getAsJsonObject().get(field).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static Fragment waitForChild(Fragment parent, String tag) {
        // Both the fragment and its view are needed, since callers look up views inside it at
        // once.
        waitUntil(tag, () -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    // ---- mine ----

    @Test
    public void mineShowsTheMemberAndOpensItsRowsAndShareCode() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab4).performClick();
        Fragment mine = shown(main);
        View view = mine.getView();
        // The mine tab asks for coupon extension data for member 1001 and for the share code.
        assertEquals("1001", sent("ecshop/ecordercoupon/queryCouponExtension").get("ecUserId"));
        sent("ecshop/ecadmin/shareMemberIdQRCode");
        List<String> shown = texts(view);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("测试会员", "SD2001", "我的现金红包：¥5", "3",
                "收货地址", "商城客服", "我的优惠券", "邮寄助手", "分享", "6")));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivQr).getVisibility());

        RecyclerView orders = view.findViewById(R.id.orderRecyclerView);
        Postcard toPay = opens(row(orders, 0).itemView);
        assertEquals("/order/orderListActivity", toPay.getPath());
        // The first order row opens the order list at tab 1.
        assertEquals(1, toPay.getExtras().getInt("current"));
        assertEquals("/score/scoreActivity", opens(row(orders, 3).itemView).getPath());
        assertEquals("/order/orderListActivity", opens(view.findViewById(R.id.tvAllOrder)).getPath());
        RecyclerView menu = view.findViewById(R.id.managerRecycleView);
        assertEquals("/address/addressActivity", opens(row(menu, 0).itemView).getPath());
        Postcard post = opens(row(menu, 3).itemView);
        assertEquals("/manager/post/postManagerActivity", post.getPath());
        // The fourth menu row opens the post manager in helper mode.
        assertTrue(post.getExtras().getBoolean("isHelper"));
        assertEquals("/settings/settingsActivity", opens(view.findViewById(R.id.ivSettings)).getPath());
        assertEquals("/coupon/couponListActivity", opens(view.findViewById(R.id.layoutCoupon)).getPath());
        assertEquals("/withdraw/withdrawActivity", opens(view.findViewById(R.id.btnWithdraw)).getPath());

        // My share code, saved as a picture.
        view.findViewById(R.id.ivQr).performClick();
        Fragment qr = waitForChild(mine, "qr");
        // Opening the share code asks for a new code for the home page path.
        assertEquals("pages/home/home", sent("ecshop/ecadmin/shareMemberIdQRCode").get("path"));
        // Granting storage before saving keeps the save from stopping to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        qr.getView().findViewById(R.id.btnSave).performClick();
        // The save ends with a toast starting with the saved-to prefix, followed by the file's
        // place.
        waitUntil("the save", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片保存至："));
    }

    // ---- search ----

    @Test
    public void searchKeepsTheHistoryAndOpensTheGoodsOfAKeyword() {
        // The search screen needs only a log-in, not the main screen.
        logIn();
        ARouter.getInstance().build("/search/searchActivity").navigation();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        sent("ecshop/echotsearch/queryHotSearch");
        View screen = search.findViewById(android.R.id.content);
        assertTrue(texts(screen).containsAll(java.util.Arrays.asList("绿茶", "奶粉", "面膜", "蜂蜜")));

        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty search shows a toast and starts no screen.
        assertNull(nextStarted());

        ((EditText) search.findViewById(R.id.editSearch)).setText("洗发水");
        Postcard goods = opens(search.findViewById(R.id.btnSearch));
        assertEquals("/goods/goodsActivity", goods.getPath());
        // A typed keyword opens the goods list with that keyword and type 2.
        assertEquals("洗发水", goods.getExtras().getString("keyword"));
        assertEquals(2, goods.getExtras().getInt("goodsType"));
        RecyclerView history = search.findViewById(R.id.hisRecyclerView);
        // After a search the history holds two entries; the text list goes in the message to show
        // them if the count differs.
        assertEquals(texts(history).toString(), 2, history.getAdapter().getItemCount());
        assertEquals("蜂蜜", opens(row(search.findViewById(R.id.hotRecyclerView), 2).itemView).getExtras().getString("keyword"));

        search.findViewById(R.id.tvEdit).performClick();
        // tvEdit puts the history in edit mode, where each row shows a delete button.
        row(history, 2).itemView.findViewById(R.id.ivDelete).performClick();
        assertEquals("绿茶", sent("ecshop/echissearch/delHisSearch").get("keyword"));
        sent("ecshop/echotsearch/queryHotSearch");
        assertEquals(2, history.getAdapter().getItemCount());
        // Deleting the word empties member 1001's history on the server.
        assertEquals(0, server.store().data("searchHistory").getAsJsonObject().getAsJsonArray("1001").size());

        search.findViewById(R.id.tvClear).performClick();
        // Clear sends delAll 1, the list empties and the clear row hides.
        assertEquals("1", sent("ecshop/echissearch/delHisSearch").get("delAll"));
        sent("ecshop/echotsearch/queryHotSearch");
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.layoutClear).getVisibility());
    }
}
