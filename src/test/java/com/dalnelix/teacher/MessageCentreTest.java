/*
 * Robolectric tests drive the teacher's message centre end to end against the backend reached
 * through the inherited server field. Each test logs in, builds every next screen by hand from the
 * intent the previous one started, and waits for lists to fill. It then checks both the rows shown
 * and the records in the store. The four tests cover pinning, marking and deleting lesson rows; a
 * lesson's student list and chat thread; system messages; and a thread for a lesson that is
 * refused. The row and text helpers return null while a position has no bound view, so waited
 * conditions stay false until the adapter has laid the rows out.
 */
package com.dalnelix.teacher;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ChatActivity;
import com.dalnelix.teacher.activity.ClassAnswerActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MessageListActivity;
import com.dalnelix.teacher.activity.SystemMessageDetailsActivity;
import com.dalnelix.teacher.activity.SystemMessageListActivity;
import com.dalnelix.teacher.fragment.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (pin, mark, delete), answers to after-class questions, system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends AppTestSupport {

    /**
     * Reaches the centre from the Mine tab's news entry rather than building it directly, and
     * expects two lesson rows in a fixed order, the second showing an unread count of 2.
     */
    @Test
    public void mineOpensMessageCentreWherePinMarkAndDeleteChangeTheStore() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The news entry is looked up only after the Mine fragment is attached under its
        // class-name tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
        tapShown(main.findViewById(R.id.news));
        // Building the centre from the intent MainActivity started passes on whatever extras the
        // tap put in it.
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        waitFor(() -> "乐理入门".equals(text(list, 0, R.id.name)) && "钢琴基础一级".equals(text(list, 1, R.id.name)));
        assertEquals("2", text(list, 1, R.id.unreadNum));

        // Pinning the second row moves it to position 0 and changes its button label to the unpin
        // text; in the store, isStick of the lesson with booking 501 becomes 1.
        row(list, 1).findViewById(R.id.topButton).performClick();
        waitFor(() -> "钢琴基础一级".equals(text(list, 0, R.id.name)) && "取消置顶".equals(text(list, 0, R.id.topButton)));
        assertEquals(1, Store.num(lesson(501), "isStick", 0));

        // After the pin, the unpinned lesson sits at position 1; the wait requires its count to
        // read 1 and the count view to be on screen, not merely set.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.unreadButton).getVisibility());
        row(list, 1).findViewById(R.id.unreadButton).performClick();
        waitFor(() -> "1".equals(text(list, 1, R.id.unreadNum)) && row(list, 1).findViewById(R.id.unreadNum).isShown());

        // Deleting the pinned row leaves one row, yet lesson 501 can still be looked up
        // afterwards, now with deleted true.
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "乐理入门".equals(text(list, 0, R.id.name)));
        assertEquals(true, lesson(501).get("deleted").getAsBoolean());
    }

    /**
     * Follows a lesson row into its student list and then into one student's thread; opening the
     * thread marks that student's message read in the store.
     */
    @Test
    public void lessonQuestionsOpenTheStudentsThreadOfThatLesson() {
        loginAs("13800000001");
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView lessons = centre.findViewById(R.id.recyclerView);
        waitFor(() -> "钢琴基础一级".equals(text(lessons, 1, R.id.name)));
        // rootView is the row body, separate from the pin, unread and delete buttons used in the
        // first test.
        row(lessons, 1).findViewById(R.id.rootView).performClick();

        ClassAnswerActivity answer = Robolectric.buildActivity(ClassAnswerActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView students = answer.findViewById(R.id.recyclerView);
        waitFor(() -> "李小雨".equals(text(students, 1, R.id.name)));
        assertEquals("第3课 认识五线谱", ((TextView) answer.findViewById(R.id.classDesc)).getText());
        assertEquals("1", text(students, 1, R.id.unreadNum));
        row(students, 1).findViewById(R.id.rootView).performClick();

        Intent toChat = shadowOf(answer).getNextStartedActivity();
        // The chat intent carries the lesson's booking id as a string, 501 here, tying the thread
        // to the lesson chosen in the centre.
        assertEquals("501", toChat.getStringExtra("bookingId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().get();
        RecyclerView thread = chat.findViewById(R.id.recyclerView);
        // The count can reach 2 before a view is bound at position 1, and text() would then return
        // null, so both are waited for.
        waitFor(() -> thread.getAdapter().getItemCount() == 2 && row(thread, 1) != null);
        assertEquals("老师，高音谱号怎么画？", text(thread, 0, R.id.tv_location));
        assertEquals("第二行的音符读作什么？", text(thread, 1, R.id.tv_location));
        // Loading the thread is enough to set isRead to 1 on message 2.
        assertEquals(1, Store.num(server.store().one("qaMessages", "id", 2), "isRead", 0));

        ((EditText) chat.findViewById(R.id.edittext)).setText("   ");
        // With only spaces in the box, send must add nothing; idling the main looper first runs
        // any posted work, so the count of 2 is checked after it.
        chat.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, thread.getAdapter().getItemCount());
        ((EditText) chat.findViewById(R.id.edittext)).setText("高音谱号从第二线起笔");
        chat.findViewById(R.id.send).performClick();
        // Real text is sent and shows up as the third bubble, at position 2.
        waitFor(() -> "高音谱号从第二线起笔".equals(text(thread, 2, R.id.tv_location)));
    }

    /**
     * The centre's header row shows the unread system-message count and passes it to the list in
     * the unreadNum extra; reading one message sets its isConsume to 1.
     */
    @Test
    public void messageCentreRowOpensUnreadSystemMessagesAndReadingOneMarksIt() {
        loginAs("13800000001");
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        TextView unread = centre.findViewById(R.id.unreadNum);
        // The wait needs both the text 2 and VISIBLE on the same view.
        waitFor(() -> "2".equals(unread.getText().toString()) && unread.getVisibility() == View.VISIBLE);
        centre.findViewById(R.id.rootView).performClick();

        Intent toList = shadowOf(centre).getNextStartedActivity();
        assertEquals(2, toList.getIntExtra("unreadNum", 0));
        SystemMessageListActivity list = Robolectric.buildActivity(SystemMessageListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two rows are expected here, matching unreadNum 2; the check at the end gets three rows
        // when unreadNum is 0.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && row(rows, 1) != null);
        assertEquals("课后答疑上线", text(rows, 1, R.id.title));
        row(rows, 1).performClick();

        SystemMessageDetailsActivity details = Robolectric.buildActivity(SystemMessageDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("课后答疑上线", ((TextView) details.findViewById(R.id.tv_name_message)).getText());
        // The title is asserted right after setup, while the mark-read in the store is waited for.
        waitFor(() -> Store.num(server.store().one("systemMessages", "messageId", 1), "isConsume", 0) == 1);

        // With nothing unread the list asks for every message, read ones included.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), SystemMessageListActivity.class).putExtra("unreadNum", 0);
        // A fresh intent rather than one the app started drives the unreadNum 0 case directly.
        RecyclerView allRows = Robolectric.buildActivity(SystemMessageListActivity.class, all).setup().get()
                .findViewById(R.id.recyclerView);
        waitFor(() -> allRows.getAdapter().getItemCount() == 3);
    }

    /**
     * Booking 503 is opened from this teacher's session: the chat shows the not-found toast, loads
     * no messages and leaves message 5 with isRead 0.
     */
    @Test
    public void aThreadOfAnotherTeachersLessonIsRefused() {
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("id", "201").putExtra("bookingId", "503").putExtra("StudentName", "李小雨");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> "课程不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(0, Store.num(server.store().one("qaMessages", "id", 5), "isRead", 1));
    }

    /**
     * Looks up the qaLessons record by onlineBookingId; it is called anew for each assertion
     * rather than held.
     */
    private JsonObject lesson(int id) {
        return server.store().one("qaLessons", "onlineBookingId", id);
    }

    /**
     * Returns null instead of throwing when no view holder is bound at the position, as before
     * layout, so it can sit inside waited conditions.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Null for an unbound row, so a literal's equals(text(...)) stays false instead of throwing
     * while the list fills.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
