/*
 * Drives the review screens and the notice list from end to end against the shared shop server,
 * restoring its order, review and notice data before every test. Each test logs the seed member in
 * and opens a screen through its router path. It then runs the main looper until server data shows
 * in the views, taps controls, and checks the intent the app started next or the parameters the
 * server last received. Started intents are taken one at a time through nextStarted or lastAsked,
 * so each tap's start must be read before the next tap. Two tests post reviews, one deletes review
 * 9001, and one marks notices read.
 */
package com.telvitia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.request.ScoreForm;
import com.telvitia.shop.module.message.MessageActivity;
import com.telvitia.shop.module.score.ScoreActivity;
import com.telvitia.shop.module.score.detail.ScoreDetailActivity;
import com.telvitia.shop.module.score.goods.ScoreGoodsActivity;
import com.telvitia.shop.module.score.result.ScoreResultActivity;
import com.telvitia.shop.module.score.submit.ScoreSubmitActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;


public class ReviewsTest extends ShopTestSupport {

    /** Each test starts from the seed of the orders, reviews and notices. */
    @Before
    public void seed() {
        // Reseeding at the start of each test puts a deleted review or notices marked read by an
        // earlier test back before this test reads them.
        reseed("orders", "reviewComments", "memberNotices");
    }

    /** The extras of the screen last started, which must be the one the route to path names. */
    private static Bundle lastAsked(String path) {
        // routedTo waits up to ten seconds for a started activity, removes it from the queue and
        // compares its class with the router's destination for path, so each call uses up one
        // start.
        return routedTo(path).getExtras();
    }

    /**
     * Searches only the row views currently attached to the list, not every adapter item, so the
     * wanted row must already be laid out. A row matches when any of its visible texts equals text
     * exactly.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The message lists every visible text of the list, showing what the rows held when the
        // search failed.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    @Test
    public void hubListsBothTabsAndOpensWhatEachRowNames() {
        logIn();
        ScoreActivity hub = route(ARouter.getInstance().build("/score/scoreActivity"), ScoreActivity.class);
        // The tab titles are filled only after the server answers, so one count is waited for and
        // the other is then checked directly.
        waitUntil("the counts", () -> texts(hub.findViewById(R.id.tabLayout)).contains("待评价(5)"));
        assertTrue(texts(hub.findViewById(R.id.tabLayout)).contains("已评价(5)"));
        // The first page's fragment lists goods not yet reviewed. Its view already exists because
        // it is the current page.
        RecyclerView toReview = hub.getFragmentList().get(0).getView().findViewById(R.id.recyclerView);
        // Both checks are needed: the adapter can hold all five items before any row is attached,
        // and row() sees only attached rows.
        waitUntil("the goods to review", () -> toReview.getChildCount() > 0 && toReview.getAdapter().getItemCount() == 5);
        View milk = row(toReview, "澳洲全脂牛奶");
        assertTrue(texts(milk).contains("1L盒"));

        // On a to-review row, tvGo starts the writing screen with a ScoreForm extra rather than a
        // route path; 70011 is the milk row's order-goods id.
        tap(milk.findViewById(R.id.tvGo));
        Intent write = nextStarted();
        assertEquals(ScoreSubmitActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(70011L, write.<ScoreForm>getParcelableExtra("scoreForm").getEcOrderGoodsId());
        // One row leads to three screens: the row body routes to goods detail with goods id 3011,
        // and tvOrder routes to order detail with order id 7001.
        tap(milk);
        assertEquals(3011L, lastAsked("/goods/detail/detailActivity").getLong("goodsId"));
        tap(milk.findViewById(R.id.tvOrder));
        assertEquals(7001L, lastAsked("/order/detail/orderDetailActivity").getLong("orderId"));

        ((ViewPager2) hub.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        waitUntil("the reviewed page", () -> hub.getFragmentList().get(1).getView() != null);
        RecyclerView reviewed = hub.getFragmentList().get(1).getView().findViewById(R.id.recyclerView);
        waitUntil("the reviewed goods", () -> reviewed.getChildCount() > 0 && reviewed.getAdapter().getItemCount() == 5);
        // On the reviewed tab, the tvOrder control carries the text 查看评价 and opens the review
        // detail with review id 9001, not the order.
        tap(row(reviewed, "查看评价").findViewById(R.id.tvOrder));
        Intent mine = nextStarted();
        assertEquals(ScoreDetailActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(9001L, mine.getLongExtra("id", 0));
    }

    @Test
    public void orderGoodsArePickedToReview() {
        logIn();
        // Order 7001 holds both reviewed and unreviewed goods, so the list also shows a heading
        // for the reviewed part.
        ScoreGoodsActivity pick = route(ARouter.getInstance().build("/score/goods/ScoreGoodsActivity").withLong("orderId", 7001), ScoreGoodsActivity.class);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        // Four attached children counts every row this order's list shows, the heading included.
        waitUntil("the order's goods", () -> list.getChildCount() == 4);
        assertTrue(texts(list).contains("以下商品已评价"));
        // A reviewed item hides tvGo, yet tapping the row still routes to its goods detail, goods
        // id 3031.
        assertEquals(View.GONE, row(list, "新西兰麦卢卡蜂蜜").findViewById(R.id.tvGo).getVisibility());
        tap(row(list, "新西兰麦卢卡蜂蜜"));
        assertEquals(3031L, lastAsked("/goods/detail/detailActivity").getLong("goodsId"));

        // An unreviewed item of the same order opens the writing screen with its own order-goods
        // id, 70012.
        tap(row(list, "日本越光大米").findViewById(R.id.tvGo));
        Intent write = nextStarted();
        assertEquals(ScoreSubmitActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(70012L, write.<ScoreForm>getParcelableExtra("scoreForm").getEcOrderGoodsId());
    }

    /**
     * Builds the writing screen's form by hand, so a test can open it for any order-goods id
     * without going through the hub. The "1L" argument is what the screen shows after the spec
     * label, as the next test checks.
     */
    private static ScoreSubmitActivity openSubmit(long ecOrderGoodsId, String name) {
        ScoreForm form = new ScoreForm("", name, "1L", 301, 3011, ecOrderGoodsId, 7001, 0);
        return route(ARouter.getInstance().build("/score/submit/scoreSubmitActivity").withParcelable("scoreForm", form), ScoreSubmitActivity.class);
    }

    private static Uri picture(String name) throws IOException {
        // Files go in the app's files folder, so the picker answer can point to real file URIs
        // that the screen reads and uploads.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the first four bytes of the PNG signature are written; the tests check upload
            // counts and sent file names, not image contents.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void reviewWithPhotosIsPostedThenShownAndLeadsHome() throws IOException {
        logIn();
        // Uploads are counted before and after because the server's request log is shared across
        // tests. Only the difference is checked: one upload per picked picture.
        long uploadsBefore = server.requests().stream().filter("sys/oss/upload"::equals).count();
        ScoreSubmitActivity submit = openSubmit(70011, "澳洲全脂牛奶");
        // The spec passed in openSubmit appears behind the label 商品规格：.
        assertTrue(texts(submit.getWindow().getDecorView()).contains("商品规格：1L"));
        ((RatingBar) submit.findViewById(R.id.ratingBar)).setRating(4);
        // Setting four stars relabels tvScore at once with 好, and the server later receives level
        // 4.
        assertEquals("好", ((TextView) submit.findViewById(R.id.tvScore)).getText().toString());
        ((EditText) submit.findViewById(R.id.editText)).setText("奶香浓郁");
        // The counter shows characters typed against the limit: 奶香浓郁 is four characters, giving
        // 4/500.
        assertEquals("4/500", ((TextView) submit.findViewById(R.id.tvTextNumber)).getText().toString());
        ((CheckBox) submit.findViewById(R.id.checkAnonymous)).setChecked(true);

        // The add tile asks the system picker; the answer carries two pictures.
        RecyclerView photos = submit.findViewById(R.id.imageRecyclerView);
        tap(photos.getChildAt(0));
        // The tile starts the picker for a result, which is read from the activity's own queue,
        // not the application queue that nextStarted reads.
        Intent pick = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent answer = new Intent();
        // Two URIs in one ClipData make a multi-select answer, so both pictures arrive in a single
        // result.
        ClipData clip = ClipData.newRawUri("", picture("milk1.png"));
        clip.addItem(new ClipData.Item(picture("milk2.png")));
        answer.setClipData(clip);
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, answer);
        // Three tiles after the answer: the two pictures plus the add tile.
        waitUntil("the picked photos", () -> photos.getChildCount() == 3);

        tap(submit.findViewById(R.id.btnSubmit));
        // Waiting for the screen to finish gives the uploads and the save time to reach the server
        // before they are counted.
        waitUntil("the post", submit::isFinishing);
        assertEquals("评论提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uploadsBefore + 2, server.requests().stream().filter("sys/oss/upload"::equals).count());
        Map<String, String> sent = server.lastParams("ecshop/ecmembercomment/save");
        assertEquals("4", sent.get("level"));
        assertEquals("1", sent.get("isAnonymous"));
        // The image URL parameter carries the uploaded pictures' file names, checked here through
        // the second one.
        assertTrue(sent.get("imageUrl").contains("milk2.png"));

        // After posting, the writing screen starts the result screen, which is then opened by hand
        // from that intent.
        Intent result = nextStarted();
        assertEquals(ScoreResultActivity.class.getName(), result.getComponent().getClassName());
        ScoreResultActivity posted = open(ScoreResultActivity.class, result);
        assertTrue(texts(posted.getWindow().getDecorView()).contains("评价成功，感谢您的评价"));
        // text3 goes to the main screen with no extras; text4 opens the new review's detail.
        tap(posted.findViewById(R.id.text3));
        assertTrue(lastAsked("/main/mainActivity").isEmpty());
        tap(posted.findViewById(R.id.text4));
        ScoreDetailActivity detail = open(ScoreDetailActivity.class, nextStarted());
        // The detail loads the review from the server, so its text is waited for. The anonymous
        // mark and the 好 label echo what was sent, and the image list holds the two uploads.
        waitUntil("the review", () -> texts(detail.getWindow().getDecorView()).contains("奶香浓郁"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("匿名评价"));
        assertTrue(shown.contains("好"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.imageRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void photosRefusedWithoutPermissionAndReviewWithoutTextShowsItsPlaceholder() {
        logIn();
        ScoreSubmitActivity submit = openSubmit(70012, "日本越光大米");
        // The system answers the screen's permission request for photos: denied.
        submit.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        // The refusal shows a dialog whose positive button opens the app's details page in system
        // settings.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("授权失败，功能无法使用！"));
        tap(refused.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted().getAction());

        // The screen checks no text: an empty review goes through and reads as unwritten.
        tap(submit.findViewById(R.id.btnSubmit));
        // Neither a rating nor a text was set, so the post carries the screen's starting values.
        waitUntil("the post", submit::isFinishing);
        // The comments parameter is sent as an empty string, not left out.
        assertEquals("", server.lastParams("ecshop/ecmembercomment/save").get("comments"));
        Intent result = nextStarted();
        // The result intent carries the new review's id as commentId, which is handed to the
        // detail route as id.
        ScoreDetailActivity detail = route(ARouter.getInstance().build("/comment/scoreDetailActivity")
                .withLong("id", result.getLongExtra("commentId", 0)), ScoreDetailActivity.class);
        waitUntil("the review", () -> texts(detail.getWindow().getDecorView()).contains("您没有填写评价内容"));
        // With the rating untouched, the review reads 非常好, the label of the screen's starting
        // rating.
        assertTrue(texts(detail.getWindow().getDecorView()).contains("非常好"));
        assertEquals(View.GONE, detail.findViewById(R.id.tvCommentDelete).getVisibility());
    }

    @Test
    public void myReviewIsShownAndDeletedThenGone() {
        logIn();
        // 9001 is the seed member's own review, the same one the hub's reviewed tab opens.
        ScoreDetailActivity detail = route(ARouter.getInstance().build("/comment/scoreDetailActivity").withLong("id", 9001), ScoreDetailActivity.class);
        waitUntil("the review", () -> texts(detail.getWindow().getDecorView()).contains("味道一般，包装完好"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.contains("测试会员"));
        assertTrue(shown.contains("2020-12-02"));
        assertTrue(shown.contains("一般"));

        // Deleting posts to the server; on success the detail finishes and shows a toast.
        tap(detail.findViewById(R.id.tvCommentDelete));
        waitUntil("the delete", detail::isFinishing);
        assertEquals("评论删除成功", ShadowToast.getTextOfLatestToast());
        // Reopening the same id gets the server's answer that the review no longer exists, shown
        // only as a toast, so none of the old text appears.
        ScoreDetailActivity again = route(ARouter.getInstance().build("/comment/scoreDetailActivity").withLong("id", 9001), ScoreDetailActivity.class);
        waitUntil("the answer", () -> "评论不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(again.getWindow().getDecorView()).contains("味道一般，包装完好"));
    }

    @Test
    public void noticesAreReadOneByOneThenAllAtOnce() {
        logIn();
        // Quotes and markup in a notice stay text on its page.
        com.google.gson.JsonObject shipped = server.store().data("memberNotices").getAsJsonArray().get(0).getAsJsonObject();
        shipped.addProperty("title", "订单已发货<i>");
        shipped.addProperty("remark", "C\"01'");
        MessageActivity messages = route(ARouter.getInstance().build("/score/messageActivity"), MessageActivity.class);
        TextView left = messages.findViewById(R.id.tvMessageLeft);
        // Two of the three notices start unread; the counter text is set once the list arrives.
        waitUntil("the notices", () -> "2条未读消息".equals(left.getText().toString()));
        RecyclerView list = messages.findViewById(R.id.messageRecyclerView);
        assertEquals(3, list.getChildCount());
        // vDot marks an unread notice; the maintenance notice is already read in the seed.
        assertEquals(View.VISIBLE, row(list, "订单已发货<i>").findViewById(R.id.vDot).getVisibility());
        assertEquals(View.GONE, row(list, "系统维护通知").findViewById(R.id.vDot).getVisibility());

        tap(row(list, "订单已发货<i>"));
        // A notice opens the web screen with a built HTML page as its content.
        Bundle shown = lastAsked("/web/webActivity");
        assertEquals("消息详情", shown.getString("title"));
        assertTrue(shown.getString("content").contains("您的订单EC202012010001已发货"));
        // The title's markup arrives HTML-escaped, so it shows as text.
        assertTrue(shown.getString("content").contains("订单已发货&lt;i&gt;"));
        // The remark becomes a quoted string argument of a script call. Its double quote is
        // backslash-escaped and every quote is HTML-escaped, giving C\&quot;01&#39; between &quot;
        // marks.
        assertTrue(shown.getString("content").contains("android.startPrep(&quot;C\\&quot;01&#39;&quot;);"));
        // Opening a notice marks it read: the counter drops to one and the tapped row's dot hides.
        waitUntil("one read", () -> "1条未读消息".equals(left.getText().toString()));
        assertEquals(View.GONE, row(list, "订单已发货<i>").findViewById(R.id.vDot).getVisibility());

        // tvMessageRight marks every notice read and the list is fetched again, so the last unread
        // row is waited for in the refreshed list.
        tap(messages.findViewById(R.id.tvMessageRight));
        waitUntil("all read", () -> "暂无未读消息".equals(left.getText().toString()));
        waitUntil("the list again", () -> row(list, "双十二会员日").findViewById(R.id.vDot).getVisibility() == View.GONE);
        assertEquals("暂无未读消息", left.getText().toString());
        // With nothing unread, the same control shows a toast instead.
        tap(messages.findViewById(R.id.tvMessageRight));
        assertEquals("暂无未读消息", ShadowToast.getTextOfLatestToast());
    }
}
