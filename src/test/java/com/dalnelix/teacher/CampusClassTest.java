/*
 * Robolectric tests drive the main screen's education-class tab, its time-slot dialog and the
 * trial feedback sheet, then check the views, started intents, toasts and the records the test
 * server stores. Each test logs in by phone number before building any activity, because the
 * screens show different controls for each account. Rows, statuses and stored records are awaited
 * with waitFor instead of being asserted at once, since they appear only some time after a click.
 * The openSheet, box and tick helpers build a sheet and work its checkboxes, and swipe feeds a
 * three-event horizontal gesture to the day selectors.
 */
package com.dalnelix.teacher;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalnelix.teacher.activity.ClassDetailActivity1;
import com.dalnelix.teacher.activity.EducationaldetailsActivity;
import com.dalnelix.teacher.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.TreeSet;

import static com.dalnelix.teacher.CampusTest.row;
import static com.dalnelix.teacher.CampusTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus's classes by day with attendance, and the trial-class feedback sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CampusClassTest extends AppTestSupport {

    /** Campus staff see today's trial students, mark one arrived, then tomorrow's list and the formal classes. */
    @Test
    public void staffSeesClassesByDayAndMarksArrival() {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_educationclass).getVisibility());
        main.findViewById(R.id.rb_educationclass).performClick();
        // The tab's list view can be missing until the click has taken effect, so the lookup waits
        // for it rather than failing at once.
        waitFor(() -> main.findViewById(R.id.education_lv) != null);
        RecyclerView trial = main.findViewById(R.id.education_lv);
        // Three trial rows are expected for today; row() later finds each one by its text, so
        // their order does not matter.
        waitFor(() -> trial.getChildCount() == 3);
        assertEquals("城东校区", ((TextView) main.findViewById(R.id.xq_xq)).getText().toString());
        assertEquals("去试听", ((Button) row(trial, "吴浩宇").findViewById(R.id.dx_btn)).getText().toString());
        Button arrive = row(trial, "马浩然").findViewById(R.id.dx_btn);
        assertEquals("未到校", arrive.getText().toString());
        // text() puts a space after each TextView's text, so the masked phone, time range, course
        // and teacher must appear in this order, separated by single spaces.
        assertTrue(text(row(trial, "马浩然")).contains("139****0204 10:00:00-11:00:00 钢琴 陈刚"));

        // One tap starts the sheet activity with the booking detail id as a String extra and also
        // shows the fill-in-first toast; the store change follows later.
        arrive.performClick();
        Intent sheet = shadowOf(main).getNextStartedActivity();
        assertEquals(EducationaldetailsActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("4001", sheet.getStringExtra("bookingDetailId"));
        assertEquals("请先填写测试单", ShadowToast.getTextOfLatestToast());
        // The stored classStatus becomes "100" only after the click has returned, so it is polled
        // rather than read straight away.
        waitFor(() -> "100".equals(server.store().one("campusBookingDetails", "bookingDetailId", 4001).get("classStatus").getAsString()));
        settle();                                                                   // today's list reloaded

        // A negative dx swipes left, which advances the selector by one day, as the date label
        // check below confirms.
        swipe(main.findViewById(R.id.sk1), -300);                                  // to tomorrow
        waitFor(() -> trial.getChildCount() == 1 && text(trial).contains("郑雨桐"));
        // The date label uses the same yyyy-MM-dd form that LocalDate.toString produces.
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) main.findViewById(R.id.xt_time)).getText().toString());

        main.findViewById(R.id.lml2).performClick();                              // formal classes
        RecyclerView formal = main.findViewById(R.id.rv_list1);
        // The formal tab has its own selector, sk2, and a positive dx moves it back one day to
        // today.
        swipe(main.findViewById(R.id.sk2), 300);                                   // back to today
        waitFor(() -> formal.getChildCount() == 1 && text(formal).contains("李小雨"));
        formal.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassDetailActivity1.class.getName(), detail.getComponent().getClassName());
        // The formal list sends bookingDetailId as an int, unlike the trial list's String, so
        // getIntExtra finds it; a String extra would give the default -1 and fail the check.
        assertEquals(3101, detail.getIntExtra("bookingDetailId", -1));
        assertEquals("#F2AA46", detail.getStringExtra("bgColor"));
        // Robolectric only records the started intent, so the test builds the detail activity from
        // that intent itself.
        ClassDetailActivity1 shown = Robolectric.buildActivity(ClassDetailActivity1.class, detail).setup().get();
        // The leading and trailing ".*" let other text surround the time range, room and student;
        // matches() needs the whole joined text to fit the pattern.
        waitFor(() -> text(shown.findViewById(R.id.vp_content)).matches(".* 17:00-18:00 钢琴教室A .*李小雨.*"));
        assertEquals("钢琴", ((TextView) shown.findViewById(R.id.tv_class_name)).getText().toString());
    }

    /** The classes' time-slot filter: its dialog takes a range and keeps an end before the start from closing it. */
    @Test
    public void timeSlotDialogTakesARangeAndRefusesAnEndBeforeTheStart() {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_educationclass).performClick();
        waitFor(() -> main.findViewById(R.id.education_btnn) != null);
        tapShown(main.findViewById(R.id.education_btnn));                          // 时间段
        Dialog slot = ShadowDialog.getLatestDialog();
        View warning = slot.findViewById(R.id.textView1);
        // The warning stays hidden until an invalid range is confirmed.
        assertEquals(View.GONE, warning.getVisibility());
        TimePicker start = slot.findViewById(R.id.time_picker);
        TimePicker end = slot.findViewById(R.id.time_picker1);
        // The start is 18:00 and the end 09:00, so the end comes before the start.
        start.setHour(18);
        start.setMinute(0);
        end.setHour(9);
        end.setMinute(0);
        tapShown(slot.findViewById(R.id.button11));
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(slot.isShowing());

        // Only the end hour changes, and its minute is still 0, so the range becomes 18:00-20:00;
        // the dialog then closes and the label shows that range.
        end.setHour(20);
        tapShown(slot.findViewById(R.id.button11));
        assertFalse(slot.isShowing());
        assertEquals("18:00-20:00", ((TextView) main.findViewById(R.id.tesss)).getText().toString());
    }

    /** Campus staff fill a trial student's feedback sheet; opened again, it shows what the backend kept. */
    @Test
    public void staffFillsFeedbackSheetAndSeesItAgain() {
        loginAs("13800000004");
        EducationaldetailsActivity sheet = openSheet("4001", "马浩然");
        assertEquals("咨询顾问:吴芳", ((TextView) sheet.findViewById(R.id.zxgw)).getText().toString());
        assertEquals("测评教师:陈刚", ((TextView) sheet.findViewById(R.id.cpjs)).getText().toString());
        // openSheet passes gender "1", and with that extra the boy radio button is checked.
        assertTrue(((RadioButton) sheet.findViewById(R.id.gender_boy)).isChecked());
        // Submitting before any box is ticked shows the rre warning and a toast, and the sheet
        // stays open.
        sheet.findViewById(R.id.btn_tj).performClick();                            // nothing chosen yet
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rre).getVisibility());
        assertEquals("每项最少选择一个", ShadowToast.getTextOfLatestToast());

        tick(sheet, "转介绍");
        tick(sheet, "零基础");
        ((EditText) sheet.findViewById(R.id.ed_jw)).setText("家长希望周末上课");
        sheet.findViewById(R.id.btn_tj).performClick();
        // For staff, submitting brings up a yes/no dialog; choosing yes finishes the sheet before
        // the answer is saved, so the stored record is awaited afterwards.
        CampusTest.button(ShadowDialog.getLatestDialog(), "是").performClick();    // go to the trial
        waitFor(sheet::isFinishing);
        // Answers are looked up by the String "4001", while booking details are looked up by the
        // int 4001, matching how each record stores the id.
        waitFor(() -> server.store().one("feedbackAnswers", "bookingDetailId", "4001") != null);

        // A fresh activity for the same booking can only show these values by reloading them from
        // the backend.
        EducationaldetailsActivity again = openSheet("4001", "马浩然");
        assertEquals("家长希望周末上课", ((EditText) again.findViewById(R.id.ed_jw)).getText().toString());
        assertTrue(box(again, "转介绍").isChecked());
        // The item that was not ticked stays unchecked, so reloading does not simply tick every
        // box.
        assertTrue(box(again, "零基础").isChecked() && !box(again, "地推").isChecked());
    }

    /** The class teacher (role 7) sees the statuses read-only and fills only the teacher's part of a sheet. */
    @Test
    public void teacherSeesStatusesAndFillsOnlyTheirPartOfTheSheet() {
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_educationclass).performClick();
        waitFor(() -> main.findViewById(R.id.education_lv) != null);
        RecyclerView trial = main.findViewById(R.id.education_lv);
        waitFor(() -> trial.getChildCount() == 3);
        assertEquals(View.GONE, main.findViewById(R.id.nice_spinner).getVisibility());
        // The teacher's row shows the status view dx_btn2, not the staff's dx_btn button.
        View status = row(trial, "吴浩宇").findViewById(R.id.dx_btn2);
        assertEquals("去试听", ((TextView) status).getText().toString());
        status.performClick();
        assertEquals("课程还没开始", ShadowToast.getTextOfLatestToast());

        EducationaldetailsActivity sheet = openSheet("4003", "吴浩宇");
        // The staff's free-text field is disabled for this account.
        assertFalse(sheet.findViewById(R.id.ed_jw).isEnabled());
        tick(sheet, "地推");                                                        // the staff's part
        assertFalse(box(sheet, "地推").isChecked());
        assertEquals("教务老师填写", ShadowToast.getTextOfLatestToast());
        tick(sheet, "专注");
        tick(sheet, "钢琴");
        ((EditText) sheet.findViewById(R.id.ed_cs)).setText("节奏感好");
        // Unlike the staff path, no confirmation dialog appears: the sheet is finishing right
        // after the click.
        sheet.findViewById(R.id.btn_tj).performClick();
        assertTrue(sheet.isFinishing());
        waitFor(() -> server.store().one("feedbackAnswers", "bookingDetailId", "4003") != null);
        JsonObject kept = server.store().one("feedbackAnswers", "bookingDetailId", "4003").getAsJsonObject("answer");
        // The TreeSet sorts the keys, so the check does not depend on JSON key order; digits sort
        // before letters, so the two numeric ids come before answer3.
        assertEquals("[2111, 2211, answer3]", new TreeSet<>(kept.keySet()).toString());
        assertEquals("节奏感好", kept.get("answer3").getAsString());
    }

    /** A sheet whose booking was cancelled meanwhile: the save's error is shown, not a success. */
    @Test
    public void failedSaveOfTheSheetShowsTheError() {
        loginAs("13800000002");
        EducationaldetailsActivity sheet = openSheet("4003", "吴浩宇");
        tick(sheet, "专注");
        tick(sheet, "钢琴");
        // The booking is removed after the sheet has loaded, so only the save itself meets the
        // missing record.
        server.store().delete("campusBookingDetails", server.store().one("campusBookingDetails", "bookingDetailId", 4003));
        sheet.findViewById(R.id.btn_tj).performClick();
        // Checked right after the click: no success toast is shown before the backend answers.
        assertFalse("提交成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "学员预约不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A trial student's sheet, opened with the extras the class list sends. */
    private EducationaldetailsActivity openSheet(String bookingDetailId, String student) {
        // Every extra is passed as a String, including bookingDetailId, just as the trial list
        // sends it; the feedback, booking, status and tester values are the same for every sheet
        // opened here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EducationaldetailsActivity.class)
                .putExtra("bookingDetailId", bookingDetailId).putExtra("feedbackId", "1").putExtra("gender", "1")
                .putExtra("studentName", student).putExtra("studentTelephone", "13900000204")
                .putExtra("bookingId", "3001").putExtra("classStatus", "100").putExtra("testerId", "102");
        EducationaldetailsActivity sheet = Robolectric.buildActivity(EducationaldetailsActivity.class, intent).setup().get();
        RecyclerView section = sheet.findViewById(R.id.education_xq);
        // The wait covers both an item text in the section list and the hidden loading overlay, so
        // later lookups see the sheet after loading.
        waitFor(() -> text(section).contains("零基础") && sheet.findViewById(R.id.layout_ll_loading).getVisibility() == View.GONE);
        return sheet;
    }

    /** The box beside an item of either section. */
    private static CheckBox box(EducationaldetailsActivity sheet, String item) {
        // button() matches the whole text exactly, so this waits for a view whose label is the
        // item itself.
        waitFor(() -> CampusTest.button(sheet.getWindow(), item) != null);
        // The checkbox is a sibling of the label under the same parent, found by its testbtn id.
        return ((View) CampusTest.button(sheet.getWindow(), item).getParent()).findViewById(R.id.testbtn);
    }

    /** A finger's tap on an item's box (the sheet takes only pressed boxes). */
    private static void tick(EducationaldetailsActivity sheet, String item) {
        CheckBox box = box(sheet, item);
        box.setPressed(true);
        box.performClick();
        // The pressed state is cleared again, so the box is not left pressed for the next tap.
        box.setPressed(false);
    }

    /** A finger drawn sideways across the view: dx < 0 moves left. */
    static void swipe(View view, float dx) {
        // All three events share the down time t, so they form one gesture; their event times are
        // 10 ms apart.
        long t = SystemClock.uptimeMillis();
        // Left swipes start at x=400 and right swipes at 50, so x stays positive: dx -300 goes
        // 400, 250, 100 and dx 300 goes 50, 200, 350.
        float x = dx < 0 ? 400 : 50;
        // The meta state is 0 and y stays at 100 for every event, so the movement is purely
        // horizontal.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, 100, 0));
    }
}
