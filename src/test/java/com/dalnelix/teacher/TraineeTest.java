/*
 * Drives a teacher's trainee screens under Robolectric on a tall screen. It covers the trainee
 * list with per-week slots, the filter screen with a date range and its result buttons, search, a
 * trainee's membership cards, and a supervisor's list of teachers. The static helpers are
 * package-visible and chain into flows: tapTeacherTile starts MainActivity and taps a tile, next
 * builds whatever activity was started last, and rows and row wait for RecyclerView content before
 * reading it. FragmentFactory's static tab cache is cleared before each tile tap and after each
 * test, so each MainActivity builds fresh tab fragments. Day numbers are taken within the current
 * month through LocalDate.now().
 */
package com.dalnelix.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.CourselistActivity;
import com.dalnelix.teacher.activity.CourselistActivity1;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MembershipCard1Activity;
import com.dalnelix.teacher.activity.Mytrainee2Activity;
import com.dalnelix.teacher.activity.Mytrainee3Activity;
import com.dalnelix.teacher.activity.Mytrainee4Activity;
import com.dalnelix.teacher.activity.MytraineeActivity;
import com.dalnelix.teacher.factory.FragmentFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's trainees by week and by filter, their lessons and cards, another teacher's trainees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")   // a tall screen lays out every row of the lists
public class TraineeTest extends AppTestSupport {

    /**
     * One slot per week of the month, indexed by weekOf. Six are enough: a 31-day month starting
     * on a Sunday splits into day 1, then 2–8, 9–15, 16–22, 23–29 and 30–31, giving slots 0 to 5.
     */
    private static final int[] WEEK_SLOTS = {R.id.imv_1, R.id.imv_2, R.id.imv_3, R.id.imv_4, R.id.imv_5, R.id.imv_6};

    /** The tabs' fragments are cached statically; MainActivity's onDestroy, which no test reaches, drops them. */
    @After
    public void dropTabs() {
        // Without this, the next test's MainActivity would get fragments still bound to this
        // test's destroyed activity.
        FragmentFactory.remove();
    }

    /** Logs in, starts the app and taps a tile of the teacher tab. */
    static void tapTeacherTile(AppTestSupport test, String phone, int tile) {
        test.loginAs(phone);
        FragmentFactory.remove(); // in case an earlier test left its tabs
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The teacher tiles live in the fragment behind this tab.
        main.findViewById(R.id.rb_classs).performClick();
        // The main looper is idled so the tab's fragment is attached and its views exist before
        // the tile is looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(tile).performClick();
    }

    /** Builds the activity the app started last, after checking its class. */
    static <T extends Activity> T next(Class<T> cls) {
        // This takes the next intent from the application's queue of started activities. With none
        // queued the intent is null and the class check fails with an exception.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts of one view id in the list's rows, once it holds count rows (any, for -1). */
    static List<String> rows(Activity screen, int list, int count, int text) {
        RecyclerView rv = screen.findViewById(list);
        // A count of -1 accepts any non-empty list. Otherwise the wait lasts until the adapter
        // holds exactly count items, for example 1 after a filter has narrowed a longer list.
        waitFor(() -> count < 0 ? rv.getAdapter().getItemCount() > 0 : rv.getAdapter().getItemCount() == count);
        List<String> texts = new ArrayList<>();
        // Each row is read through row, which scrolls it into view, so rows past the visible area
        // are read too.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(screen, list, i).findViewById(text)).getText().toString());
        }
        return texts;
    }

    static View row(Activity screen, int list, int index) {
        RecyclerView rv = screen.findViewById(list);
        waitFor(() -> {   // scrolled again each time: a reload of the list drops the scroll target
            rv.scrollToPosition(index);
            return rv.findViewHolderForAdapterPosition(index) != null;
        });
        // The holder is looked up again after the wait because the waited-on one is scoped to the
        // lambda.
        return rv.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Pre-order walk: the root comes before its children, so the found views keep layout order,
     * which is what pick relies on for wheel order.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Taps the view as a user does until it opens a new dialog (its data may still be on the way). */
    static void openPicker(View trigger) {
        // The dialog seen before each tap is compared by identity, and the tap is retried until a
        // different dialog is the latest.
        waitFor(() -> {
            Dialog before = ShadowDialog.getLatestDialog();
            tapShown(trigger);
            return ShadowDialog.getLatestDialog() != before;
        });
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets the latest picker dialog's wheels (from the first) and submits it. */
    static void pick(int... values) {
        // Wheels are set in layout order. The tests pass year, month and day, so the first three
        // wheels receive them; more values than wheels throws IndexOutOfBoundsException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        for (Button b : views(root, Button.class, new ArrayList<>())) {
            // Every button with this label is clicked, not just the first one found.
            if (b.getText().toString().equals("确定")) {
                b.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
    }

    /** The week slot (0-based) of a day of this month, weeks ending on Sundays as the screen splits them. */
    private static int weekOf(int day) {
        // Counts the Sundays from the 1st up to the day before the given day. If the 1st is a
        // Sunday, day 3 gives 1 (the 1st counted, the 2nd not); day 1 always gives 0.
        int week = 0;
        for (LocalDate d = LocalDate.now().withDayOfMonth(1); d.getDayOfMonth() < day; d = d.plusDays(1)) {
            week += d.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
        }
        return week;
    }

    private MytraineeActivity myTrainees() {
        tapTeacherTile(this, "13800000001", R.id.my_student_layout);
        return next(MytraineeActivity.class);
    }

    @Test
    public void traineesByWeekOpenTheirLessonsThenALesson() {
        MytraineeActivity trainees = myTrainees();
        // The trainee's row position is looked up by name, so the test does not depend on list
        // order.
        int yutong = rows(trainees, R.id.rv_mystudent, -1, R.id.wd_name).indexOf("周雨桐");

        List<String> lessons = new ArrayList<>();
        // Days 3 and 20 fall into two different week slots, and each week is expected to hold
        // exactly one lesson.
        for (int day : new int[]{3, 20}) {
            tapShown(row(trainees, R.id.rv_mystudent, yutong).findViewById(WEEK_SLOTS[weekOf(day)]));
            CourselistActivity week = next(CourselistActivity.class);
            assertEquals("周雨桐的课程列表", ((TextView) week.findViewById(R.id.tj_student)).getText().toString());
            lessons.addAll(rows(week, R.id.rv_wdstudent, 1, R.id.tv_class_name));
            if (day == 20) {
                // Only the second week's lesson is checked for its teacher label and opened, and
                // it must carry booking 8102.
                assertEquals("由我授课", ((TextView) row(week, R.id.rv_wdstudent, 0).findViewById(R.id.tv_student_name)).getText().toString());
                tapShown(row(week, R.id.rv_wdstudent, 0).findViewById(R.id.ll_root));
                Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
                assertEquals(8102, detail.getIntExtra("bookingDetailId", -1));
            }
        }
        // The lessons are in the order the weeks were opened, the 3rd's week first.
        assertEquals("[钢琴一对一 第5课, 钢琴一对一 第6课]", lessons.toString());
    }

    @Test
    public void filterByDateRangeAttendedOrNot() {
        MytraineeActivity trainees = myTrainees();
        tapShown(trainees.findViewById(R.id.gjsx));
        Mytrainee3Activity filter = next(Mytrainee3Activity.class);
        // The start date is set to day 1 of the current month, then the end date to day 7.
        tapShown(filter.findViewById(R.id.buttonn11));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 1);
        tapShown(filter.findViewById(R.id.buttonn22));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 7);

        // Tapping buttonl before submitting with buttoon11 gives a result set that holds one of
        // the three trainees named below but not the other two.
        tapShown(filter.findViewById(R.id.buttonl));
        tapShown(filter.findViewById(R.id.buttoon11));
        Mytrainee4Activity attended = next(Mytrainee4Activity.class);
        List<String> had = rows(attended, R.id.re_gjsx, -1, R.id.wd_name);
        assertTrue(had.toString(), had.contains("周雨桐") && !had.contains("吴俊杰") && !had.contains("郑可欣"));
        View yutong = row(attended, R.id.re_gjsx, had.indexOf("周雨桐"));
        assertEquals("课程合计1节  点击查看", ((TextView) yutong.findViewById(R.id.lastkc)).getText().toString());

        // buttonl is tapped again and button2 tapped before submitting a second time; the result
        // set swaps, holding the two trainees left out before.
        tapShown(filter.findViewById(R.id.buttonl));
        tapShown(filter.findViewById(R.id.button2));
        tapShown(filter.findViewById(R.id.buttoon11));
        Mytrainee4Activity notAttended = next(Mytrainee4Activity.class);
        List<String> none = rows(notAttended, R.id.re_gjsx, -1, R.id.wd_name);
        assertTrue(none.toString(), none.contains("吴俊杰") && none.contains("郑可欣") && !none.contains("周雨桐"));
        View kexin = row(notAttended, R.id.re_gjsx, none.indexOf("郑可欣"));
        assertEquals("该学员从未上过您的课程", ((TextView) kexin.findViewById(R.id.lastkc)).getText().toString());

        // The first results screen is still alive, so its row can be tapped after the second
        // screen was built.
        tapShown(row(attended, R.id.re_gjsx, had.indexOf("周雨桐")).findViewById(R.id.lljv));
        CourselistActivity1 lessons = next(CourselistActivity1.class);
        assertEquals("[钢琴一对一 第5课]", rows(lessons, R.id.rv_wdstudent, 1, R.id.tv_class_name).toString());
    }

    /** The date-range filter with neither button on: opening one trainee's last lesson leaves the picked range to the next trainee's lessons. */
    @Test
    public void lastLessonOfOneTraineeThenLessonsOfAnotherInTheRange() {
        MytraineeActivity trainees = myTrainees();
        tapShown(trainees.findViewById(R.id.gjsx));
        Mytrainee3Activity filter = next(Mytrainee3Activity.class);
        tapShown(filter.findViewById(R.id.buttonn11));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 1);
        tapShown(filter.findViewById(R.id.buttonn22));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 7);
        // Submitted with neither result button tapped, so every trainee in the range is listed.
        tapShown(filter.findViewById(R.id.buttoon11));
        Mytrainee4Activity all = next(Mytrainee4Activity.class);
        List<String> names = rows(all, R.id.re_gjsx, -1, R.id.wd_name);
        tapShown(row(all, R.id.re_gjsx, names.indexOf("吴俊杰")).findViewById(R.id.lljv));   // his last lesson, on the 24th
        // This intent is only checked for its class and never built; the range must still reach
        // the next trainee's lesson list.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourselistActivity1.class.getName(), last.getComponent().getClassName());

        tapShown(row(all, R.id.re_gjsx, names.indexOf("周雨桐")).findViewById(R.id.lljv));
        CourselistActivity1 lessons = next(CourselistActivity1.class);
        assertEquals("[钢琴一对一 第5课]", rows(lessons, R.id.rv_wdstudent, 1, R.id.tv_class_name).toString());
    }

    @Test
    public void startAfterEndIsRefused() {
        MytraineeActivity trainees = myTrainees();
        tapShown(trainees.findViewById(R.id.gjsx));
        Mytrainee3Activity filter = next(Mytrainee3Activity.class);
        // The start is day 7 and the end day 1, which the filter must refuse.
        tapShown(filter.findViewById(R.id.buttonn11));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 7);
        tapShown(filter.findViewById(R.id.buttonn22));
        pick(LocalDate.now().getYear(), LocalDate.now().getMonthValue(), 1);
        tapShown(filter.findViewById(R.id.buttoon11));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // Either nothing was started or something other than the results screen; null is checked
        // first because no start at all is also a pass.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started == null || started.getComponent() == null
                || !Mytrainee4Activity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void searchKeepsMatchingTrainees() {
        MytraineeActivity trainees = myTrainees();
        // Waits for the first load, so the later rows() call reads the searched list rather than
        // racing the initial one.
        rows(trainees, R.id.rv_mystudent, -1, R.id.wd_name);
        ((EditText) trainees.findViewById(R.id.mystudent_ss)).setText("0802");
        tapShown(trainees.findViewById(R.id.mystudent_btn));
        // The query must narrow the list to exactly one trainee.
        assertEquals("[吴俊杰]", rows(trainees, R.id.rv_mystudent, 1, R.id.wd_name).toString());
    }

    @Test
    public void membershipCardsZeroBalanceOnRequest() {
        MytraineeActivity trainees = myTrainees();
        List<String> names = rows(trainees, R.id.rv_mystudent, -1, R.id.wd_name);
        int yutong = names.indexOf("周雨桐");
        // A tap on the row's details area expands it; the cards button inside is hidden until
        // then, hence the wait.
        tapShown(row(trainees, R.id.rv_mystudent, yutong).findViewById(R.id.llrv));   // the row's details hold its cards
        waitFor(() -> row(trainees, R.id.rv_mystudent, yutong).findViewById(R.id.ollo).isShown());
        tapShown(row(trainees, R.id.rv_mystudent, yutong).findViewById(R.id.ollo));
        MembershipCard1Activity cards = next(MembershipCard1Activity.class);
        assertEquals("[钢琴年卡]", rows(cards, R.id.rv_membersip_card, 1, R.id.tv_card_name).toString());
        // The card number shows with an expired suffix, and the campus name is shown in its own
        // view.
        assertEquals("8201(已过期)", ((TextView) row(cards, R.id.rv_membersip_card, 0).findViewById(R.id.iv_card_kk)).getText().toString());
        assertEquals("城东校区", ((TextView) row(cards, R.id.rv_membersip_card, 0).findViewById(R.id.tv_card_name1)).getText().toString());

        // After xsok the list holds a different single card, and its validity text is checked
        // instead.
        tapShown(cards.findViewById(R.id.xsok));
        assertEquals("[体验卡]", rows(cards, R.id.rv_membersip_card, 1, R.id.tv_card_name).toString());
        assertEquals("长期有效", ((TextView) row(cards, R.id.rv_membersip_card, 0).findViewById(R.id.tv_effectTimeText)).getText().toString());
    }

    @Test
    public void supervisorOpensAnotherTeachersTrainees() {
        // Another login reaches the same tile, but this account gets the teachers list
        // Mytrainee2Activity instead of its own trainees.
        tapTeacherTile(this, "13800000003", R.id.my_student_layout);
        Mytrainee2Activity teachers = next(Mytrainee2Activity.class);
        List<String> names = rows(teachers, R.id.re_woxy, -1, R.id.wd_xyy);
        assertTrue(names.toString(), names.contains("许诺"));
        // Tapping a teacher's row opens that teacher's trainees, which must be exactly one
        // trainee.
        tapShown(row(teachers, R.id.re_woxy, names.indexOf("许诺")).findViewById(R.id.ll_mine_myxyy));
        MytraineeActivity trainees = next(MytraineeActivity.class);
        assertEquals("[黄思琪]", rows(trainees, R.id.rv_mystudent, 1, R.id.wd_name).toString());
    }
}
