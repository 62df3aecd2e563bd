/*
 * Drives the sales screens against the in-test backend. The performance screen is read for the
 * current month, then for a campus and for the month before. The send-purchase screen looks up a
 * student by mobile, sends a link and shows it in the history. Each test starts from a teacher
 * tile and steps into the screen that tile opens. Values are read only after a wait condition
 * shows the backend's answer has landed. Refused sends are proved by an unchanged row count in the
 * backend's sentLinks table.
 */
package com.dalnelix.teacher;

import android.widget.EditText;

import com.dalnelix.teacher.activity.HistoryActivity;
import com.dalnelix.teacher.activity.PerformanceActivity;
import com.dalnelix.teacher.activity.SendPurchaseActivity;
import com.dalnelix.teacher.factory.FragmentFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import static com.dalnelix.teacher.TraineeTest.next;
import static com.dalnelix.teacher.TraineeTest.openPicker;
import static com.dalnelix.teacher.TraineeTest.pick;
import static com.dalnelix.teacher.TraineeTest.rows;
import static com.dalnelix.teacher.TraineeTest.tapTeacherTile;
import static com.dalnelix.teacher.TraineeTest.text;
import static org.junit.Assert.assertEquals;

/** Performance for a month and campus; a purchase link sent, then in the history. */
@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppTestSupport {

    /** The tabs' fragments are cached statically; MainActivity's onDestroy, which no test reaches, drops them. */
    @After
    public void dropTabs() {
        FragmentFactory.remove();
    }

    @Test
    public void performanceForACampusThenAnotherMonth() {
        tapTeacherTile(this, "13800000811", R.id.my_performance_layout);
        PerformanceActivity performance = next(PerformanceActivity.class);
        // Choosing the first entry of the campus picker selects the campus whose name is asserted
        // below.
        openPicker(performance.findViewById(R.id.layout1));
        pick(0);
        // The figures arrive asynchronously, so the test waits for the one-time count to read "1"
        // for this campus; reading at once could see the text from before the answer.
        waitFor(() -> text(performance, R.id.tv_one_time).equals("1"));
        assertEquals("城西校区", text(performance, R.id.text_school));
        assertEquals("180.00", text(performance, R.id.skMoney));
        assertEquals("1", text(performance, R.id.tv_sum_class));

        // The previous month is taken from the clock at run time, so the test holds in any month;
        // in January minusMonths also rolls the year back, so the picker gets last year and month
        // 12.
        YearMonth last = YearMonth.now().minusMonths(1);
        tapShown(performance.findViewById(R.id.layout2));
        pick(last.getYear(), last.getMonthValue());
        // The expected "0" and "0.00" show the backend holds no sales for the month before.
        waitFor(() -> text(performance, R.id.tv_one_time).equals("0"));
        // The pattern pads the month to two digits, so month 3 is shown as 03.
        assertEquals(last.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(performance, R.id.text_time));
        assertEquals("0.00", text(performance, R.id.skMoney));
    }

    @Test
    public void performanceShowsThisMonthOnOpening() {
        // No picker is touched here: the screen opens on the current month and shows the same
        // figures as the first test.
        tapTeacherTile(this, "13800000811", R.id.my_performance_layout);
        PerformanceActivity performance = next(PerformanceActivity.class);
        waitFor(() -> text(performance, R.id.tv_one_time).equals("1"));
        assertEquals("180.00", text(performance, R.id.skMoney));
        assertEquals("1", text(performance, R.id.tv_sum_class));
    }

    /**
     * Logs in as the purchase teacher, picks a course, types the mobile and queries it; it returns
     * only once the tel field echoes the mobile, which marks that the lookup has answered.
     */
    private SendPurchaseActivity purchaseFor(String mobile) {
        tapTeacherTile(this, "13800000001", R.id.buy_layout);
        SendPurchaseActivity send = next(SendPurchaseActivity.class);
        openPicker(send.findViewById(R.id.elective));
        // Indexes 0 and 0 give the course that the send test asserts.
        pick(0, 0);
        ((EditText) send.findViewById(R.id.trainee_edit)).setText(mobile);
        tapShown(send.findViewById(R.id.inquire));
        waitFor(() -> text(send, R.id.tel).equals(mobile));
        return send;
    }

    @Test
    public void sendAPurchaseLinkThenSeeItInTheHistory() {
        SendPurchaseActivity send = purchaseFor("13900000801");
        assertEquals("钢琴--钢琴启蒙 24课时", text(send, R.id.course));
        assertEquals("周雨桐", text(send, R.id.trainee_name));
        tapShown(send.findViewById(R.id.buy_send));
        // The success toast is the only sign the send went through, so the test waits for it
        // before opening the history.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        tapShown(send.findViewById(R.id.history));
        HistoryActivity history = next(HistoryActivity.class);
        // Each single-item list means the history holds just this one link, unpaid and marked as
        // sent.
        assertEquals("[周雨桐]", rows(history, R.id.recyclerView, 1, R.id.name).toString());
        assertEquals("[钢琴启蒙 24课时]", rows(history, R.id.recyclerView, 1, R.id.course).toString());
        assertEquals("[未付款]", rows(history, R.id.recyclerView, 1, R.id.Pay).toString());
        assertEquals("[已发送]", rows(history, R.id.recyclerView, 1, R.id.Send).toString());
    }

    @Test
    public void aLinkNeedsACourseAndAStudentOnWeChat() {
        tapTeacherTile(this, "13800000001", R.id.buy_layout);
        // With no course picked the send is refused before any request is made, so the toast is
        // read without waiting.
        tapShown(next(SendPurchaseActivity.class).findViewById(R.id.buy_send));
        assertEquals("请选择试听课程", ShadowToast.getTextOfLatestToast());

        // The count is taken before the send so a stored link would show up as a change.
        int sent = server.store().table("sentLinks").size();
        // This student is found by the lookup, but the backend refuses the link; the equal count
        // below proves nothing was stored.
        tapShown(purchaseFor("13900000803").findViewById(R.id.buy_send));
        waitFor(() -> "该学员未关注公众号，无法发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, server.store().table("sentLinks").size());
    }

    @Test
    public void aClearedNumberSendsNoLinkToTheStudentLookedUpBefore() {
        SendPurchaseActivity send = purchaseFor("13900000801");
        // Counted after the earlier lookup, so only a send made from the cleared field could
        // change it.
        int sent = server.store().table("sentLinks").size();
        ((EditText) send.findViewById(R.id.trainee_edit)).setText("");
        tapShown(send.findViewById(R.id.buy_send));
        assertEquals("请选择学员", ShadowToast.getTextOfLatestToast());
        // Lets any request that still went out finish, so a late write would be caught by the
        // count.
        settle();
        assertEquals(sent, server.store().table("sentLinks").size());
    }
}
