/*
 * Robolectric tests cover the home tab's news list and article screen, and the handling of push
 * notices sent as JPush broadcasts addressed to the app's own package. Notice payloads are JSON
 * strings in the JPush extra field. Opening one is expected to start a screen chosen by msg_type
 * and to set that notice's msg_status to 1 in the backend store. The notice list screen shows the
 * stored notices, opens an unread one and deletes one on a left swipe. Activities started by the
 * receivers are read only after the main looper is idled, so that delivery posted to it has run.
 */
package com.dalnelix.teacher;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MsgCenterActivity;
import com.dalnelix.teacher.activity.NewsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import backend.Store;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read and share a news article; push notices: open, list, read, delete. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndNoticesTest extends AppTestSupport {

    /**
     * Article address served by the local backend on port 8081; it is expected back in the newsUrl
     * extra and is also opened directly in the back-navigation test.
     */
    private static final String NEWS_URL = "http://127.0.0.1:8081/news/page.html?newsId=1";

    /**
     * Runs without loginAs; the dialog shown at start has its submit button clicked before the
     * news list is read.
     */
    @Test
    public void newsFromHomeTabShowsArticleAndShares() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitButton).performClick();
        RecyclerView news = main.findViewById(R.id.rv_news);
        waitFor(() -> news.getChildCount() > 0);
        String title = ((TextView) news.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString();
        news.getChildAt(0).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // The address the WebView last loaded is fetched over real HTTP, so the check covers the
        // served page containing the title shown in the list row.
        String url = shadowOf((WebView) details.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The \A delimiter makes Scanner return the whole stream as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains(title));
        }

        details.findViewById(R.id.ll_weixin).performClick();
        // The share is checked through log lines under the OnekeyShare tag; the last one is the
        // share just triggered and must name the platform, the title and the article address.
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("OnekeyShare");
        String share = shares.get(shares.size() - 1).msg;
        assertTrue(share, share.contains("platform=Wechat") && share.contains("title=" + title) && share.contains(url));
    }

    /**
     * The h800dp qualifier gives a tall screen, so the wait for a bound view at list position 3
     * can be met before the swipe.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void deliveredNoticesOpenTheirScreensAndTheListChangesTheStore() {
        loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Notice 1 is delivered first as received and then as opened with the same msg_id.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"msg_id\":\"1\",\"msg_type\":\"200\"}"));

        // Type 200 carries the article in msg_content as a JSON string nested inside the extras
        // JSON, hence the doubled escaping; opening it starts NewsDetailsActivity with newsUrl and
        // turnTag notification.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msg_id\":\"1\",\"msg_type\":\"200\",\"msg_content\":"
                + "\"{\\\"newsId\\\":1,\\\"title\\\":\\\"t\\\",\\\"newsUrl\\\":\\\"" + NEWS_URL + "\\\"}\"}"));
        Intent news = nextStarted(app);
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(NEWS_URL, news.getStringExtra("newsUrl"));
        assertEquals("notification", news.getStringExtra("turnTag"));
        waitFor(() -> "1".equals(Store.text(notice(1), "msg_status")));

        // Type 101 names a lesson; bookingDetailId arrives as the string 301 but reaches
        // ClassDetailActivity as an int extra.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msg_id\":\"5\",\"msg_type\":\"101\",\"msg_content\":"
                + "\"{\\\"bookingDetailId\\\":\\\"301\\\",\\\"classStatus\\\":1}\"}"));
        Intent lesson = nextStarted(app);
        assertEquals(ClassDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(301, lesson.getIntExtra("bookingDetailId", 0));
        waitFor(() -> "1".equals(Store.text(notice(5), "msg_status")));

        // Type 300, without msg_content, opens the notice list, built here from that started
        // intent.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msg_id\":\"2\",\"msg_type\":\"300\"}"));
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, nextStarted(app)).setup().get();
        RecyclerView list = centre.findViewById(R.id.rv_news);
        // Five stored notices are expected; waiting also for a bound row 3 makes sure the rows
        // read below exist.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && row(list, 3) != null);
        assertEquals("钢琴基础一级 第3课将被巡课", ((TextView) row(list, 0).findViewById(R.id.tv_msg_content)).getText());
        // Row 2, the unread news notice opened next, shows its status icon.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_msg_status).getVisibility());

        // An unread news row opens the article it names and marks the notice read.
        row(list, 2).performClick();
        Intent fromList = shadowOf(centre).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8081/news/page.html?newsId=3", fromList.getStringExtra("newsUrl"));
        waitFor(() -> "1".equals(Store.text(notice(6), "msg_status")));

        // A left swipe on row 3 removes notice 2 from the store and leaves four rows; after the
        // steps above, no notice of user 101 still has msg_status 0.
        swipeLeft(list, row(list, 3));
        waitFor(() -> notice(2) == null);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(0, unread());
    }

    @Test
    public void noticeRules() {
        // A second teacher whose notice list is empty, so the type rules and the empty state are
        // checked on their own.
        loginAs("13800000002");
        Application app = RuntimeEnvironment.getApplication();
        // A type it does not know: nothing opens; no type: the app's home opens.
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msg_id\":\"9\",\"msg_type\":\"999\"}"));
        // A null from nextStarted means no activity was started for type 999.
        assertNull(nextStarted(app));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"msg_id\":\"9\"}"));
        assertEquals(MainActivity.class.getName(), nextStarted(app).getComponent().getClassName());

        // Back from an article a notice opened goes to the notice list, which is empty for this teacher.
        Intent intent = new Intent(app, NewsDetailsActivity.class).putExtra("newsUrl", NEWS_URL).putExtra("turnTag", "notification");
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // Back from an article opened with turnTag notification finishes it and starts
        // MsgCenterActivity, whose intent the next lines build.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        Intent back = shadowOf(details).getNextStartedActivity();
        MsgCenterActivity centre = Robolectric.buildActivity(MsgCenterActivity.class, back).setup().get();
        // The empty state is the rl_no_data view, made visible once loading ends, with the
        // message_no_data text.
        waitFor(() -> centre.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.message_no_data), ((TextView) centre.findViewById(R.id.tv_no_data)).getText());
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * The broadcast is limited to the app's package; the payload goes in
     * JPushInterface.EXTRA_EXTRA, where the receivers read msg_id, msg_type and msg_content.
     */
    private static Intent push(String action, String extras) {
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    /**
     * Idles the main looper first so queued broadcast handling runs and any startActivity is
     * recorded; returns null when nothing was started.
     */
    private static Intent nextStarted(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Null once the notice is deleted, which the swipe check waits for.
     */
    private JsonObject notice(int id) {
        return server.store().one("notifications", "msg_id", id);
    }

    /**
     * Counts the notices stored for userId 101 whose msg_status text is 0, the unread value in
     * these tests.
     */
    private int unread() {
        int n = 0;
        for (JsonObject m : server.store().all("notifications", "userId", 101)) {
            n += "0".equals(Store.text(m, "msg_status")) ? 1 : 0;
        }
        return n;
    }

    /** A finger drags the row to the left across most of the list. */
    private static void swipeLeft(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - i * x / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 0, y, 0));
    }
}
