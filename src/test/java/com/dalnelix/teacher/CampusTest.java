/*
 * Robolectric tests cover campus trial bookings, editing one booking, the campus's students, and
 * how classrooms and teachers are used. Each test logs in and taps a tile on a role tab through
 * home(), then follows the intents that each screen records: next() takes the latest started
 * intent from an activity and builds the target activity from it. After a choice on a picker
 * screen, the test waits for the earlier screen's list to reflect it. The static helpers open,
 * next, click, row, text, button, pickDate and popup are also used by CampusClassTest, and text()
 * only reads visible views, which is why the screen is tall.
 */
package com.dalnelix.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnelix.teacher.activity.CampusClassRoomActivity;
import com.dalnelix.teacher.activity.CampusstudentsActivity;
import com.dalnelix.teacher.activity.ClassRoomSelectActivity;
import com.dalnelix.teacher.activity.CampuscoursesActivity;
import com.dalnelix.teacher.activity.CoursedetailsActivity;
import com.dalnelix.teacher.activity.DetailClassRoomSelectActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MystudentsActivity;
import com.dalnelix.teacher.activity.SeekStudentActivity;
import com.dalnelix.teacher.activity.SeekStudentTwoActivity;
import com.dalnelix.teacher.activity.SelectSchoolActivity;
import com.dalnelix.teacher.activity.SelectSchoolStuActivity;
import com.dalnelix.teacher.activity.TeacherClasssearchtwoActivity;
import com.dalnelix.teacher.activity.TeacherSelectActivity;
import com.dalnelix.teacher.activity.TeacherTwoSelectActivity;
import com.dalnelix.teacher.search.TeacherClasssearchActivity;
import com.dalnelix.teacher.search.TeachercreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus trial bookings, editing one, the campus's students. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen, so every row of a list is laid out
public class CampusTest extends AppTestSupport {

    /** The business role filters its campuses' trial bookings through the picker screens. */
    @Test
    public void businessFiltersTrialBookingsThroughPickers() {
        // Tile 0 of the business tab must start the course list; open() checks the target class
        // before building it.
        CampuscoursesActivity courses = open(home("13800000006", R.id.rb_business, 0), CampuscoursesActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycle_course);
        waitFor(() -> text(list).contains("声乐") && list.getChildCount() == 1);   // its own campus, today

        courses.findViewById(R.id.teacherarranging).performClick();              // campus picker
        SelectSchoolActivity school = next(courses, SelectSchoolActivity.class);
        click(row(school.findViewById(R.id.recycle_select_school), "城东校区"));
        // Saving the chosen campus widens the list to two rows.
        tapShown(school.findViewById(R.id.tv_save));
        waitFor(() -> list.getChildCount() == 2 && text(list).contains("舞蹈"));

        courses.findViewById(R.id.teacherinclass).performClick();                // class teacher
        TeacherClasssearchtwoActivity teacher = next(courses, TeacherClasssearchtwoActivity.class);
        ((EditText) teacher.findViewById(R.id.et_search)).setText("陈刚");
        click(row(teacher.findViewById(R.id.recycler_view), "陈刚"));
        waitFor(() -> list.getChildCount() == 1 && text(list).contains("钢琴"));

        // Each "确定" confirms a date dialog at its default value; the latest dialog is looked up
        // again because the second dialog replaces the first.
        courses.findViewById(R.id.time).performClick();                           // today .. a week on
        ((Button) button(ShadowDialog.getLatestDialog(), "确定")).performClick();
        ((Button) button(ShadowDialog.getLatestDialog(), "确定")).performClick();
        popup().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> list.getChildCount() == 2);

        courses.findViewById(R.id.classroom).performClick();                      // classroom
        CampusClassRoomActivity room = next(courses, CampusClassRoomActivity.class);
        click(row(room.findViewById(R.id.recycle_classroomselect), "钢琴教室A"));
        // settle is used here, not waitFor, because the row count does not change; the assert then
        // shows the room filter kept both rows.
        settle();                                                                   // both rows are in that room
        assertEquals(2, list.getChildCount());

        courses.findViewById(R.id.user_layout).performClick();                   // student
        SeekStudentTwoActivity seek = next(courses, SeekStudentTwoActivity.class);
        ((EditText) seek.findViewById(R.id.et_search)).setText("郑雨桐");
        RecyclerView found = seek.findViewById(R.id.couseRecycle);
        waitFor(() -> found.getChildCount() == 1);
        click(found.getChildAt(0));
        waitFor(() -> list.getChildCount() == 1 && text(list).contains("郑雨桐"));
        assertEquals("郑雨桐", ((TextView) courses.findViewById(R.id.seek_name)).getText().toString());

        // The student appears in a nested recycleview inside the booking row; tapping it opens the
        // call/SMS dialog.
        click(row(list.getChildAt(0).findViewById(R.id.recycleview), "郑雨桐"));  // call / SMS
        Dialog contact = ShadowDialog.getLatestDialog();
        contact.findViewById(R.id.btn_dial).performClick();
        Intent dial = shadowOf(courses).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000253", dial.getDataString());
        contact.findViewById(R.id.btn_send).performClick();
        // Each getNextStartedActivity call takes one recorded intent, so after the dial intent has
        // been taken this one is the SMS intent.
        assertEquals("smsto:13900000253", shadowOf(courses).getNextStartedActivity().getDataString());
    }

    /** The class teacher's fuzzy search, opened with a query, lists the matching teacher; picking one filters the list. */
    @Test
    public void classTeacherFuzzySearchFindsTheTeacher() {
        CampuscoursesActivity courses = open(home("13800000006", R.id.rb_business, 0), CampuscoursesActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycle_course);
        waitFor(() -> text(list).contains("声乐") && list.getChildCount() == 1);
        courses.findViewById(R.id.teacherinclass).performClick();                // the campus's class teachers
        // The intent the class-teacher control started is retargeted with setClass to the
        // fuzzy-search screen, keeping its extras, and the query is added as "ssc".
        Intent intent = shadowOf(courses).getNextStartedActivity().setClass(courses, TeacherClasssearchActivity.class);
        TeacherClasssearchActivity search = open(intent.putExtra("ssc", "周"), TeacherClasssearchActivity.class);
        click(row(search.findViewById(R.id.recycler_fuzzy_search_list), "周强"));
        // Both the search screen finishing and the list emptying must happen before the test ends.
        waitFor(() -> search.isFinishing() && list.getChildCount() == 0);      // 周强 teaches no trial class today
    }

    /** Campus staff pick a booking by its arranging teacher, edit it, mark an arrival, save; the list shows it. */
    @Test
    public void staffEditsBookingAndListShowsIt() {
        // The controller is kept so the list screen can later be paused, stopped and resumed like
        // a covered screen.
        ActivityController<CampuscoursesActivity> screen = Robolectric.buildActivity(CampuscoursesActivity.class,
                home("13800000004", R.id.rb_work, 0)).setup();
        CampuscoursesActivity courses = screen.get();
        RecyclerView list = courses.findViewById(R.id.recycle_course);
        waitFor(() -> list.getChildCount() == 2);
        courses.findViewById(R.id.teacherarranging).performClick();              // arranging teacher
        TeachercreateActivity creator = next(courses, TeachercreateActivity.class);
        click(row(creator.findViewById(R.id.recycler_list), "孙静"));
        waitFor(() -> list.getChildCount() == 1 && text(list).contains("王丽"));
        courses.findViewById(R.id.teacherarranging).performClick();
        creator = next(courses, TeachercreateActivity.class);
        // Focus is given before the text is typed, and the match is then looked for in the fuzzy
        // list rather than recycler_list.
        creator.findViewById(R.id.edit_search_input).requestFocus();
        ((EditText) creator.findViewById(R.id.edit_search_input)).setText("刘");
        click(row(creator.findViewById(R.id.recycler_fuzzy_search_list), "刘洋"));
        waitFor(() -> list.getChildCount() == 1 && text(list).contains("陈刚"));

        click(list.getChildAt(0).findViewById(R.id.layout));
        // Pausing and stopping the list here lets the later restart and resume go through the
        // list's return path.
        screen.pause().stop();
        CoursedetailsActivity details = next(courses, CoursedetailsActivity.class);
        tapShown(details.findViewById(R.id.teacherclasslayout));
        TeacherSelectActivity teacher = next(details, TeacherSelectActivity.class);
        // Choosing a teacher needs no save tap, while the classroom picker below needs tv_save.
        click(row(teacher.findViewById(R.id.recycle_teacherselect), "王丽"));
        tapShown(details.findViewById(R.id.classroomlayout));
        DetailClassRoomSelectActivity room = next(details, DetailClassRoomSelectActivity.class);
        click(row(room.findViewById(R.id.recycle_classroomselect), "舞蹈教室"));
        tapShown(room.findViewById(R.id.tv_save));
        assertEquals("舞蹈教室", ((TextView) details.findViewById(R.id.classroomtext)).getText().toString());

        RecyclerView students = details.findViewById(R.id.recycle_student);
        Button arrive = row(students, "马浩然").findViewById(R.id.btn_goschool);
        arrive.performClick();
        // Marking the arrival sets the stored classStatus to "100", the same change the class
        // list's button makes, and the button text changes after it.
        waitFor(() -> "100".equals(server.store().one("campusBookingDetails", "bookingDetailId", 4001).get("classStatus").getAsString()));
        assertEquals("开始试听", arrive.getText().toString());
        tapShown(details.findViewById(R.id.tv_save));
        waitFor(details::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Restart, start and resume run in the order a returning screen goes through, after which
        // the list shows the new teacher and room.
        screen.restart().start().resume();                                       // back on the list
        waitFor(() -> text(list).contains("王丽") && text(list).contains("舞蹈教室"));
    }

    /** The business role lists a chosen campus's potential students, finds one and calls them. */
    @Test
    public void businessListsCampusStudentsAndFindsOne() {
        MystudentsActivity mine = open(home("13800000006", R.id.rb_business, 1), MystudentsActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycle_student);
        waitFor(() -> text(list).contains("王子墨") && list.getChildCount() == 1);
        mine.findViewById(R.id.tv_select_school).performClick();
        SelectSchoolStuActivity school = next(mine, SelectSchoolStuActivity.class);
        click(row(school.findViewById(R.id.recycle_select_school), "城东校区"));
        tapShown(school.findViewById(R.id.tv_save));
        // Picking the campus shows five students, each with a booked or not-booked status.
        waitFor(() -> list.getChildCount() == 5);
        assertTrue(text(row(list, "陈思远")).contains("未约"));
        assertTrue(text(row(list, "马浩然")).contains("已约"));

        tapShown(mine.findViewById(R.id.btn_seek));
        SeekStudentActivity seek = next(mine, SeekStudentActivity.class);
        RecyclerView found = seek.findViewById(R.id.recycler_view);
        // The search screen lists all five before anything is typed, and one typed character
        // narrows the list to a single row.
        waitFor(() -> found.getChildCount() == 5);
        ((EditText) seek.findViewById(R.id.et_search)).setText("郑");
        click(row(found, "郑雨桐"));
        waitFor(() -> list.getChildCount() == 1 && text(list).contains("郑雨桐"));
        assertTrue(text(list).contains("钢琴") && text(list).contains("陈刚"));
        tapShown(row(list, "郑雨桐").findViewById(R.id.btn_dial));
        assertEquals("tel:13900000253", shadowOf(mine).getNextStartedActivity().getDataString());
    }

    /** Campus staff look up which classes use a classroom on a day, and a teacher's classes. */
    @Test
    public void staffLooksUpClassroomAndTeacherUse() {
        CampusstudentsActivity use = open(home("13800000004", R.id.rb_work, 2), CampusstudentsActivity.class);
        use.findViewById(R.id.classroom_select).performClick();
        ClassRoomSelectActivity room = next(use, ClassRoomSelectActivity.class);
        click(row(room.findViewById(R.id.recycle_classroomselect), "钢琴教室A"));
        tapShown(room.findViewById(R.id.tv_save));
        RecyclerView rooms = use.findViewById(R.id.recycle_roomquery);
        waitFor(() -> rooms.getChildCount() == 2);
        assertTrue(text(rooms.getChildAt(0)).contains("10:00-11:00 占用 钢琴 陈刚"));
        use.findViewById(R.id.school_select).performClick();                     // the date, for this role
        // pickDate works on the dialog the date control just opened; tomorrow the room has one
        // class.
        pickDate(LocalDate.now().plusDays(1));
        waitFor(() -> rooms.getChildCount() == 1);

        ((TabLayout) use.findViewById(R.id.mytab)).getTabAt(1).select();
        use.findViewById(R.id.teacher_select).performClick();
        TeacherTwoSelectActivity teacher = next(use, TeacherTwoSelectActivity.class);
        click(row(teacher.findViewById(R.id.recycle_teacherselect), "王丽"));
        RecyclerView classes = use.findViewById(R.id.recycle_teacherquery);
        waitFor(() -> classes.getChildCount() == 1 && text(classes).contains("15:00-15:45 占用 舞蹈 舞蹈教室"));
    }

    /** The date popup confirmed with no date picked keeps the range it had: today's booking stays. */
    @Test
    public void datePopupConfirmedWithoutPickingKeepsTheList() {
        CampuscoursesActivity courses = open(home("13800000006", R.id.rb_business, 0), CampuscoursesActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycle_course);
        waitFor(() -> text(list).contains("声乐") && list.getChildCount() == 1);
        courses.findViewById(R.id.time).performClick();
        popup().findViewById(R.id.tv_ok).performClick();
        // settle rather than waitFor, because success means the count stays at one.
        settle();
        assertEquals(1, list.getChildCount());
    }

    /** A booking arranged for another campus (createClassStatu 0) opens read-only. */
    @Test
    public void bookingArrangedElsewhereOpensReadOnly() {
        CampuscoursesActivity courses = open(home("13800000006", R.id.rb_business, 0), CampuscoursesActivity.class);
        RecyclerView list = courses.findViewById(R.id.recycle_course);
        waitFor(() -> text(list).contains("王子墨"));
        click(list.getChildAt(0).findViewById(R.id.layout));
        CoursedetailsActivity details = next(courses, CoursedetailsActivity.class);
        // tv_save is INVISIBLE, not GONE, on a read-only booking.
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_save).getVisibility());
        // Clearing older intents first means a null result below proves that this tap started
        // nothing.
        shadowOf(details).clearNextStartedActivities();
        tapShown(details.findViewById(R.id.teacherclasslayout));
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Logs in, opens the role tab and taps one of its tiles once the role has loaded. */
    private Intent home(String phone, int tab, int tile) {
        loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Waiting for a non-empty identity text ensures the role has loaded before the tiles are
        // read.
        waitFor(() -> ((TextView) main.findViewById(R.id.text_identity)).getText().length() > 0);
        RecyclerView tiles = main.findViewById(R.id.recycle_grid);
        // More children than the tile index means getChildAt(tile) returns a view.
        waitFor(() -> tiles.getChildCount() > tile);
        click(tiles.getChildAt(tile));
        // The intent the tile started is returned, not an activity; callers build the activity
        // with open().
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checks the target class name so that a tap which started a different screen fails here; a
     * null intent, when nothing was started, fails with a NullPointerException.
     */
    static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands each recorded started intent out once, so consecutive next calls on
        // one activity see successive intents.
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** Taps a row: its first clickable view. */
    static void click(View row) {
        // If the row has no listener of its own, the first direct child that has one, or is a
        // group showing text, is clicked recursively; if no child qualifies, nothing is clicked.
        if (row.hasOnClickListeners()) {
            row.performClick();
            return;
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            // && binds tighter than ||, so a child qualifies by having a listener, or by being a
            // ViewGroup whose visible text is non-empty.
            if (child.hasOnClickListeners() || child instanceof ViewGroup && !text(child).isEmpty()) {
                click(child);
                return;
            }
        }
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String shown) {
        // The list's joined text is awaited first, then each direct child is searched for it; text
        // that only appears across two rows is found by the wait but matches no single row, so an
        // AssertionError naming the text is thrown.
        waitFor(() -> text(list).contains(shown));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(shown);
    }

    /** Sets the date wheels of the picker dialog on screen and confirms. */
    static void pickDate(LocalDate day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in tree order, and the first three are set as year, month (1-12)
        // and day of month.
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(day.getYear());
        wheels.get(1).setValue(day.getMonthValue());
        wheels.get(2).setValue(day.getDayOfMonth());
        button(dialog, "确定").performClick();
    }

    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        }
        // A NumberPicker's own children are not searched, so each wheel is counted once and
        // indices 0 to 2 refer to whole pickers.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof NumberPicker) && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), wheels);
        }
    }

    static View popup() {
        // Reads the content view of the application's latest popup window, such as the date-range
        // popup with its tv_ok button.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View button(Dialog dialog, String label) {
        return button(dialog.getWindow(), label);
    }

    /** The view showing exactly this text. */
    static View button(Window window, String label) {
        return find(window.getDecorView(), label);
    }

    /**
     * Depth-first, parent before children: the first TextView (which includes buttons and edit
     * fields) whose whole text equals the label is returned, or null if there is none.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts a view shows, joined. */
    static String text(View v) {
        // A view that is invisible or gone adds nothing, and neither does any view inside it, so
        // hidden rows and widgets never match.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each TextView adds its text and a space, and a group adds its children's texts in order;
        // a row showing "A" and "B" yields "A B ".
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }
}
