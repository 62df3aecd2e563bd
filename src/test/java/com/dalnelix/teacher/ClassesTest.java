/*
 * Drives the teacher app's class screens under Robolectric against the seeded backend. Each test
 * logs in with a seeded phone number, builds a screen, waits for its lists to fill, clicks as a
 * user would, and compares the texts shown. A click that starts a screen only records an intent on
 * the source activity. The test reads that intent and builds the next activity from it, destroying
 * the earlier one once it has no further use. The text, dayCell, detail and fromMine helpers
 * flatten a view tree into searchable lines, find a calendar cell, open the class detail screen
 * and reach screens through the Mine tab.
 */
package com.dalnelix.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.ClassHistoryActivity;
import com.dalnelix.teacher.activity.ClassListActivity;
import com.dalnelix.teacher.activity.ClassNewDetailActivity;
import com.dalnelix.teacher.activity.ClassTableActivity;
import com.dalnelix.teacher.activity.LectureDetailsActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.PickCalenderActivity;
import com.dalnelix.teacher.activity.WebViewActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timetable by day, a class's details, my courses, class history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ClassesTest extends AppTestSupport {

    @Test
    public void timetableShowsTheOnlineAndOfflineClassesOfTheDayPicked() {
        // Today's online list comes first: 19:00-19:45 is the online row, and the offline tab
        // replaces it with 10:00-11:00.
        loginAs("13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        RecyclerView news = main.findViewById(R.id.rv_news);
        // Waits for the home screen's news rows to load before switching to the class tab.
        waitFor(() -> news.getChildCount() > 0);
        main.findViewById(R.id.rb_classs).performClick();
        waitFor(() -> main.findViewById(R.id.my_class_layout) != null);
        main.findViewById(R.id.my_class_layout).performClick();
        // Robolectric only records the start, so the timetable is later built from this intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        settle();
        // The home screen is torn down after settle(), and only then is the timetable built.
        home.pause().stop().destroy();
        ClassTableActivity table = Robolectric.buildActivity(ClassTableActivity.class, started).setup().get();
        RecyclerView list = table.findViewById(R.id.recyclerView);
        waitFor(() -> text(list).contains("19:00-19:45"));
        assertTrue(text(list).contains("少儿钢琴启蒙"));
        table.findViewById(R.id.offlineClassItem).performClick();
        waitFor(() -> text(list).contains("10:00-11:00"));
        assertFalse(text(list).contains("19:00-19:45"));

        // the calendar marks the days with offline classes; another day of the month is picked
        LocalDate today = LocalDate.now();
        // Keeps the other day in the current month. On the 15th it is the 14th; on the 1st, where
        // minus one would leave the month, it is the 2nd.
        LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        table.findViewById(R.id.calendarImage).performClick();
        // The calendar opens as a PopupWindow, which the shadow application keeps as its latest
        // popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView days = popup.getContentView().findViewById(R.id.recyclerView);
        // Both the picked day and today must carry the circle marker. Polling is needed because
        // the marks appear only after the month's data arrives.
        waitFor(() -> dayCell(days, other).findViewById(R.id.circleView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dayCell(days, today).findViewById(R.id.circleView).getVisibility());
        dayCell(days, other).performClick();
        popup.getContentView().findViewById(R.id.commitButton).performClick();
        // The expected seeded slot depends on the side of today the other day lies on: an earlier
        // day gives 14:00-15:00 and a later one (only when today is the 1st) gives 16:00-17:00.
        String offline = other.isBefore(today) ? "14:00-15:00" : "16:00-17:00";
        waitFor(() -> text(list).contains(offline));
        assertFalse(text(list).contains("10:00-11:00"));
        // The header's day view shows the picked day's number, for example "14" for the 14th.
        assertEquals(String.valueOf(other.getDayOfMonth()), ((TextView) table.findViewById(R.id.day)).getText().toString());

        // The picked day carries over to the online tab, so today's 19:00-19:45 must be gone and
        // that day's online slot shown instead.
        table.findViewById(R.id.onlineClassItem).performClick();
        String online = other.isBefore(today) ? "18:30-19:15" : "19:30-20:15";
        waitFor(() -> text(list).contains(online));
        assertFalse(text(list).contains("19:00-19:45"));
    }

    @Test
    public void onlineAndOfflineRowsOpenTheClassDetails() {
        loginAs("13800000001");
        ClassTableActivity table = Robolectric.buildActivity(ClassTableActivity.class).setup().get();
        RecyclerView list = table.findViewById(R.id.recyclerView);
        waitFor(() -> text(list).contains("19:00-19:45"));
        // The first laid-out row is today's online class, the one at 19:00-19:45.
        list.getChildAt(0).performClick();
        // detail() asserts that the row started ClassDetailActivity and builds it from the
        // recorded intent.
        ActivityController<ClassDetailActivity> online = detail(table);
        waitFor(() -> text(online.get()).contains("黄思琪"));
        assertTrue(text(online.get()).contains("少儿钢琴启蒙"));
        // a status without 未刷卡 is shown too
        RecyclerView students = online.get().findViewById(R.id.tv_class_teacher);
        assertEquals("待上课", ((TextView) students.getChildAt(0).findViewById(R.id.tv_class_style)).getText().toString());
        assertTrue(text(online.get()).contains("线上教室"));
        // The online detail screen is destroyed before the table is used again for the offline
        // row.
        settle();
        online.pause().stop().destroy();

        table.findViewById(R.id.offlineClassItem).performClick();
        waitFor(() -> text(list).contains("10:00-11:00"));
        list.getChildAt(0).performClick();
        ActivityController<ClassDetailActivity> offline = detail(table);
        waitFor(() -> text(offline.get()).contains("李小雨"));
        assertTrue(text(offline.get()).contains("钢琴教室A"));
        assertTrue(text(offline.get()).contains("左手力度偏弱"));
        assertTrue(text(offline.get()).contains("刘洋"));
        // the menu's student remarks open as a page of the backend
        offline.get().findViewById(R.id.iv_right).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // tv_item_3 is the third entry of the right-hand menu popup.
        menu.findViewById(R.id.tv_item_3).performClick();
        Intent remarks = shadowOf(offline.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), remarks.getComponent().getClassName());
        // The url extra must name the offline booking just opened, 605.
        assertTrue(remarks.getExtras().getString("url").contains("bookingId=605"));
        settle();
        offline.pause().stop().destroy();
    }

    @Test
    public void myCoursesOpenAGroupsSectionsAndALesson() {
        loginAs("13800000001");
        // fromMine opens the Mine tab, taps the my_courses entry and builds ClassListActivity from
        // the intent it started.
        ClassListActivity courses = fromMine(R.id.my_courses, ClassListActivity.class);
        RecyclerView groups = courses.findViewById(R.id.recyclerView);
        waitFor(() -> text(groups).contains("声乐基础"));
        assertTrue(text(groups), text(groups).contains("少儿钢琴启蒙") && text(groups).contains("乐理入门"));
        // the tab of running groups: the sections of 401 are partly over, those of 402 all ahead
        ((TabLayout) courses.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor(() -> !text(groups).contains("声乐基础"));
        assertTrue(text(groups).contains("少儿钢琴启蒙"));
        groups.getChildAt(0).performClick();
        ClassNewDetailActivity group = Robolectric.buildActivity(ClassNewDetailActivity.class,
                shadowOf(courses).getNextStartedActivity()).setup().get();
        RecyclerView sections = group.findViewById(R.id.recyclerView);
        // Exactly four section rows must be laid out before any row is clicked.
        waitFor(() -> sections.getChildCount() == 4);
        assertTrue(text(sections).contains("简单节奏练习"));
        // Index 2 is the third section, which the lesson screen titles 第3节.
        sections.getChildAt(2).performClick();
        LectureDetailsActivity lesson = Robolectric.buildActivity(LectureDetailsActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
        waitFor(() -> text(lesson).contains("黄思琪"));
        assertTrue(text(lesson).contains("第3节 简单节奏练习"));
        // The student's phone is shown masked, with the middle four digits replaced by asterisks.
        assertTrue(text(lesson).contains("139****0203"));
    }

    @Test
    public void classHistoryNarrowsToThePickedDay() {
        // The second seeded teacher owns the history rows used here.
        loginAs("13800000002");
        ClassHistoryActivity history = fromMine(R.id.course_history, ClassHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_record_list);
        LocalDate tenDaysAgo = LocalDate.now().minusDays(10);
        // LocalDate.toString gives ISO yyyy-MM-dd, so each row is expected to read the date
        // followed by " 10:00".
        waitFor(() -> text(list).contains(tenDaysAgo + " 10:00"));
        assertTrue(text(list).contains("钢琴小组课"));
        history.findViewById(R.id.filterText).performClick();
        // The filter text starts PickCalenderActivity, which is built by hand from the recorded
        // intent.
        Intent pickIntent = shadowOf(history).getNextStartedActivity();
        PickCalenderActivity pick = Robolectric.buildActivity(PickCalenderActivity.class, pickIntent).setup().get();
        MaterialCalendarView calendar = pick.findViewById(R.id.calendarView);
        // The selection callback is called directly rather than tapping a calendar cell.
        // CalendarDay.from takes a java.util.Date, and java.sql.Date.valueOf converts the
        // LocalDate to local midnight of that day.
        pick.onDateSelected(calendar, CalendarDay.from(java.sql.Date.valueOf(tenDaysAgo)), true);
        pick.findViewById(R.id.tv_right).performClick();
        // Confirming finishes the pick screen. The history list is then polled until the group
        // class drops out and the picked day's row stays.
        assertTrue(pick.isFinishing());
        waitFor(() -> !text(list).contains("钢琴小组课"));
        assertTrue(text(list).contains(tenDaysAgo + " 10:00"));
    }

    @Test
    public void classHistoryOfADayWithoutClassesCanBeAskedAgain() {
        loginAs("13800000002");
        ClassHistoryActivity history = fromMine(R.id.course_history, ClassHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_record_list);
        // Nine days ago has no seeded class for this teacher, so the filtered list comes back
        // empty.
        LocalDate nineDaysAgo = LocalDate.now().minusDays(9);
        waitFor(() -> text(list).contains("钢琴小组课"));
        history.findViewById(R.id.filterText).performClick();
        PickCalenderActivity pick = Robolectric.buildActivity(PickCalenderActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        pick.onDateSelected(pick.findViewById(R.id.calendarView), CalendarDay.from(java.sql.Date.valueOf(nineDaysAgo)), true);
        pick.findViewById(R.id.tv_right).performClick();
        View noData = history.findViewById(R.id.rl_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        // Tapping the no-data view asks the backend again; the loading layout going back to GONE
        // marks the end of that request.
        tapShown(noData);
        waitFor(() -> history.findViewById(R.id.layout_ll_loading).getVisibility() == View.GONE);
        // The repeated request for the same empty day leaves the no-data view shown.
        assertEquals(View.VISIBLE, noData.getVisibility());
    }

    @Test
    public void aClassThatDoesNotExistShowsTheServersMessage() {
        loginAs("13800000001");
        // Booking detail 999 is absent from the seed. The bgColor extra is passed as the timetable
        // passes it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("bookingDetailId", 999).putExtra("bgColor", "#4A90E2");
        ActivityController<ClassDetailActivity> detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
        // The backend's error message reaches the user only as a toast.
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no class loaded, the right-hand menu icon must not respond to taps.
        assertFalse(detail.get().findViewById(R.id.iv_right).isClickable());
        settle();
        detail.pause().stop().destroy();
    }

    /**
     * Takes the next started intent without skipping, so any other start queued first fails the
     * class-name assertion. The controller is returned so the caller can destroy the screen.
     */
    private ActivityController<ClassDetailActivity> detail(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
    }

    /**
     * Only laid-out children are searched. A cell matches when its day text equals the day number,
     * for example "9" for the 9th; today's cell may show 今 instead, so it matches either way. When
     * no cell matches, an AssertionError is thrown.
     */
    private static View dayCell(RecyclerView days, LocalDate date) {
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (String.valueOf(date.getDayOfMonth()).equals(((TextView) cell.findViewById(R.id.day)).getText().toString())
                    || (date.equals(LocalDate.now()) && "今".equals(((TextView) cell.findViewById(R.id.day)).getText().toString()))) {
                return cell;
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    static String text(Activity activity) {
        // The decor view covers the whole window, including the action bar as well as the content.
        return text(activity.getWindow().getDecorView());
    }

    /** The texts of the shown views under root, one per line. */
    static String text(View root) {
        StringBuilder sb = new StringBuilder();
        // A GONE or INVISIBLE view contributes nothing, and neither do its children, so hidden
        // text never satisfies a contains check.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            // Any TextView subclass, such as a Button or EditText, adds its text followed by a
            // newline.
            sb.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(text(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The Mine tab's entry, tapped as a user does, and the screen it starts. */
    private static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        // Each call builds a fresh MainActivity and does not destroy it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.findViewById(entry) != null);
        tapShown(main.findViewById(entry));
        // LiveClassTest.started skips other intents queued on main until it finds one for the
        // requested screen class.
        return Robolectric.buildActivity(screen, LiveClassTest.started(main, screen)).setup().get();
    }
}
