/*
 * Exercises a marketing teacher's screens under Robolectric by logging in, opening MainActivity
 * and following each tap. The intent a screen starts is read with next and built into the
 * following activity by hand. Checks read the server store for what was saved, and list rows,
 * toasts and dialogs for what was shown. The today screen's controller is kept so tests can pause
 * and resume it, forcing a reload after an edit made elsewhere. A media-store shadow records the
 * gallery insert of the QR code, and one test swaps a server route through reflection for an empty
 * answer.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelix.teacher.activity.AddDataActivity;
import com.dalnelix.teacher.activity.GatheringplaceActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MarketModificationActivity;
import com.dalnelix.teacher.activity.MarketdetailsActivity;
import com.dalnelix.teacher.activity.MarkethistoryActivity;
import com.dalnelix.teacher.activity.MarketingTypeActivity;
import com.dalnelix.teacher.activity.ReservePlaceActivity;
import com.dalnelix.teacher.activity.SearchActivity;
import com.dalnelix.teacher.activity.TodayDataActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.Reply;
import backend.Router;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A marketing teacher's collected students, places, history, day log and QR code. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends AppTestSupport {

    /**
     * Kept so tests can pause and resume the main screen before reading the Mine tab's views.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    /**
     * Set only by openToday, so setPlace and the add test need openToday first; pausing and
     * resuming it makes the today screen ask the server again.
     */
    private ActivityController<TodayDataActivity> todayScreen;

    private void openMain(String phone) {
        // Every test starts here, and main stays null until it runs; openHistory and the Mine tab
        // checks rely on it.
        loginAs(phone);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
    }

    /** Logs in, starts the app and opens the marketing tab's "今日数据". */
    private TodayDataActivity openToday(String phone) {
        // Storage permissions are granted before the app starts, so the screens opened from here
        // do not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMain(phone);
        // The marketing tab builds its entries after the click, hence the wait for today_data.
        main.findViewById(R.id.rb_markeclass).performClick();
        waitFor(() -> main.findViewById(R.id.today_data) != null);
        main.findViewById(R.id.today_data).performClick();
        todayScreen = Robolectric.buildActivity(TodayDataActivity.class, next(main, TodayDataActivity.class)).setup();
        return todayScreen.get();
    }

    private static Intent next(Activity from, Class<?> cls) {
        // Consumes one recorded launch per call and asserts that it targets cls; calling it with
        // no launch pending fails on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The names in the list's rows, with each row's source. */
    private static List<String> rows(RecyclerView list) {
        // Reads only the attached child rows; each entry is the name, a slash, then the source
        // label such as 扫码 or 录入.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.studentName)).getText() + "/"
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_way)).getText());
        }
        return rows;
    }

    /** The day log's rows as name:text. */
    private static List<String> posts(RecyclerView list) {
        // The tv_location view of each row holds the post text.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText() + ":"
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_location)).getText());
        }
        return rows;
    }

    private static String decode(Bitmap code) throws Exception {
        // Copies the ARGB pixels row by row, using the width as stride, into a luminance source
        // that ZXing binarizes and decodes; a bitmap with no readable code makes decode throw.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** Turns the latest picker's wheel to index and presses its submit button. */
    private static void pick(int index) {
        // Relies on the dialog's layout: the content's first child holds a bar at index 0, whose
        // third child is submit, and a container at index 1, whose first child is the wheel;
        // setValue chooses by index.
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }

    private static View menuItem(int id) {
        // Returns a view from the most recent popup, so it must follow the click that opened that
        // popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu.getContentView().findViewById(id);
    }

    /** The add screen from TodayDataActivity's menu, its name field focused as the host's window does. */
    private AddDataActivity openAdd(TodayDataActivity today) {
        // The add button opens a popup menu, and its add item starts AddDataActivity.
        today.findViewById(R.id.add_btn).performClick();
        menuItem(R.id.tv_add_data).performClick();
        AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class, next(today, AddDataActivity.class)).setup().get();
        shadowOf(add).setCurrentFocus(add.findViewById(R.id.studentName));
        return add;
    }

    /** The Mine tab's collection history; the first day row (newest) must be today. */
    private MarkethistoryActivity openHistory() {
        // Needs openMain first; the history entry is only shown once the Mine tab has loaded. The
        // date check formats today in the device's default zone, so the newest day row must match
        // local today.
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.findViewById(R.id.collection_history).isShown());
        tapShown(main.findViewById(R.id.collection_history));
        MarkethistoryActivity history = Robolectric.buildActivity(MarkethistoryActivity.class,
                next(main, MarkethistoryActivity.class)).setup().get();
        RecyclerView days = history.findViewById(R.id.scls_lv);
        waitFor(() -> days.getChildCount() > 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) days.getChildAt(0).findViewById(R.id.date)).getText().toString());
        return history;
    }

    private static String todayUnassigned(MarkethistoryActivity history) {
        // Reads the waiting count of the first day row, which openHistory has checked is today.
        RecyclerView days = history.findViewById(R.id.scls_lv);
        return ((TextView) days.getChildAt(0).findViewById(R.id.waitingCount)).getText().toString();
    }

    /** Fills the add form (age 7, mother's phone, 声乐,舞蹈, 东城区) and submits it. */
    private static void fillAndSubmit(AddDataActivity add) {
        ((EditText) add.findViewById(R.id.studentName)).setText("周小天");
        ((EditText) add.findViewById(R.id.mobile)).setText("13922223333");
        // Each pair is a field id and a wheel index; in the add test they are stored as age 7,
        // mobileSubject 2, consultingCourse 声乐,舞蹈 and schoolId 1003. No gender is picked, and the
        // stored record has gender 1.
        int[][] picks = {{R.id.age, 4}, {R.id.mobileSubject, 1}, {R.id.consultingCourse, 4}, {R.id.schoolId, 2}};
        for (int[] p : picks) {
            add.findViewById(p[0]).performClick();
            pick(p[1]);
        }
        // Submits the form; a failed check toasts and leaves the screen open.
        add.findViewById(R.id.tj_xgtj).performClick();
    }

    /** Sets today's place through GatheringplaceActivity, as the place label does. */
    private void setPlace(TodayDataActivity today, String place) {
        // After OK, the place screen finishes and toasts; pausing and resuming the today screen
        // then makes it reload the label.
        today.findViewById(R.id.Gatheringplace).performClick();
        GatheringplaceActivity screen = Robolectric.buildActivity(GatheringplaceActivity.class,
                next(today, GatheringplaceActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_site)).setText(place);
        screen.findViewById(R.id.tv_ok).performClick();
        assertTrue(screen.isFinishing());
        waitFor(() -> "保存地址成功".equals(ShadowToast.getTextOfLatestToast()));
        todayScreen.pause().resume();
        waitFor(() -> place.equals(text(today, R.id.Gatheringplace)));
    }

    @Test
    public void todayListShowsStudentsBySource() {
        // This teacher has one scanned student today and no place yet, so the place label shows
        // its prompt.
        TodayDataActivity today = openToday("13800000007");
        RecyclerView list = today.findViewById(R.id.sczy_lv);
        waitFor(() -> rows(list).contains("刘小雨/扫码"));
        assertEquals("1", text(today, R.id.totalCount));
        assertEquals("请填写采集地点", text(today, R.id.Gatheringplace));

        // The screen asks for the list twice on opening; let the second answer land before the
        // filter's request, or it would overwrite the filtered list.
        settle();
        // After the filter and its scan option are tapped, the count becomes 0 and the list view
        // is hidden.
        today.findViewById(R.id.screen).performClick();
        today.findViewById(R.id.tv_scan).performClick();
        waitFor(() -> "0".equals(text(today, R.id.totalCount)));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void placeIsSetForTodayAndEmptyPlaceRefused() {
        TodayDataActivity today = openToday("13800000007");
        today.findViewById(R.id.Gatheringplace).performClick();
        GatheringplaceActivity screen = Robolectric.buildActivity(GatheringplaceActivity.class,
                next(today, GatheringplaceActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_site)).setText("   ");
        screen.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入采集地点", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        setPlace(today, "海淀公园东门");
        // Places are stored per teacher in marketPlaces, and this login's teacher id is 107.
        JsonObject place = server.store().one("marketPlaces", "teacherId", "107");
        assertEquals("海淀公园东门", Store.text(place, "marketLocation"));
    }

    @Test
    public void studentAddedByHandShowsInTodayList() {
        TodayDataActivity today = openToday("13800000007");
        setPlace(today, "朝阳公园南门");

        AddDataActivity add = openAdd(today);
        // The add screen fills its location from today's place.
        assertEquals("朝阳公园南门", text(add, R.id.location));
        // Submitting the blank form fails first on the name.
        add.findViewById(R.id.tj_xgtj).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        fillAndSubmit(add);
        waitFor(add::isFinishing);

        JsonObject s = server.store().one("marketStudents", "studentName", "周小天");
        // Joins the stored fields with | so that one assertion shows them all.
        assertEquals("7|2|声乐,舞蹈|1003|朝阳公园南门|1", Store.text(s, "age") + "|" + Store.text(s, "mobileSubject") + "|"
                + Store.text(s, "consultingCourse") + "|" + Store.text(s, "schoolId") + "|" + Store.text(s, "location")
                + "|" + Store.text(s, "gender"));
        // Resuming makes the list reload, and the hand-added student appears with source 录入.
        todayScreen.pause().resume();
        RecyclerView list = today.findViewById(R.id.sczy_lv);
        waitFor(() -> rows(list).contains("周小天/录入"));
        // Today's unassigned count grows from 1, the scanned student, to 2.
        assertEquals("2", todayUnassigned(openHistory()));
    }

    @Test
    public void studentsImportedFromExcelShowInTodayList() throws Exception {
        // This teacher has no students today before the import, so the counts below come from the
        // import alone.
        TodayDataActivity today = openToday("13800000008");
        today.findViewById(R.id.add_btn).performClick();
        menuItem(R.id.tv_import_data).performClick();
        // The import item launches a GET_CONTENT picker for a result, which the test answers below
        // with a file URI.
        ShadowActivity.IntentForResult pick = shadowOf(today).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        // The host's file picker hands back a sheet in the template's columns; one row lacks a mobile.
        File file = new File(today.getFilesDir(), "students.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            // Index 4 is spreadsheet row 5, refused for its empty mobile; row 1's mobile is blank
            // here and set as a number below.
            String[][] rows = {{"姓名", "性别", "年龄", "手机号", "号码归属", "意向课程", "意向学习区域", "采集地点", "备注"},
                    {"王一", "男", "6", "", "爸电", "舞蹈", "海淀区", "海淀公园", ""},
                    {"王二", "女", "成人", "13700000002", "妈电", "美术", "朝阳区", "朝阳公园", "周末"},
                    {"王三", "女", "8", "13700000003", "其他", "声乐,器乐", "其他", "西单", ""},
                    {"王四", "男", "5", "", "爸电", "舞蹈", "海淀区", "", ""}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < 9; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // A numeric cell holds 1.3700000001E10, so the import must turn it into the digits
            // 13700000001 that the store lookup below finds.
            sheet.getRow(1).getCell(3).setCellValue(13700000001d);
            book.write(out);
        }
        // Hands the file back as the picker's result with RESULT_OK.
        shadowOf(today).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Three of the four data rows are imported, and spreadsheet row 5 is reported.
        waitFor(() -> "成功导入3条，第5行姓名或手机号有误未导入".equals(ShadowToast.getTextOfLatestToast()));
        Toast result = ShadowToast.getLatestToast();
        RecyclerView list = today.findViewById(R.id.sczy_lv);
        waitFor(() -> rows(list).containsAll(Arrays.asList("王一/集客", "王二/集客", "王三/集客")));
        assertEquals("3", text(today, R.id.totalCount));
        // The first row's 男, 爸电 and 海淀区 are stored as gender 1, mobileSubject 1 and schoolId 1002.
        JsonObject one = server.store().one("marketStudents", "mobile", "13700000001");
        assertEquals("王一|1|1|1002", Store.text(one, "studentName") + "|" + Store.text(one, "gender") + "|"
                + Store.text(one, "mobileSubject") + "|" + Store.text(one, "schoolId"));
        assertEquals("3", todayUnassigned(openHistory()));
        // The screen's timers show the result again and again for ten seconds, then cancel it.
        waitFor(() -> shadowOf(result).isCancelled());
    }

    /** Picks file through the import menu; the upload dialog must be closed with toast shown. */
    private static void importRefused(TodayDataActivity today, Uri file, String toast) {
        settle(); // the list's answers toast too; let them land first
        today.findViewById(R.id.add_btn).performClick();
        menuItem(R.id.tv_import_data).performClick();
        // Answers the pending picker request, then checks the toast and the closed upload dialog
        // with no wait, so the refusal is already shown when receiveResult returns.
        ShadowActivity.IntentForResult pick = shadowOf(today).getNextStartedActivityForResult();
        shadowOf(today).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadableImportFileIsReported() {
        TodayDataActivity today = openToday("13800000008");
        // Both a file URI to a file that was never written and a content URI that no provider
        // serves end in the read-failure toast.
        importRefused(today, Uri.fromFile(new File(today.getFilesDir(), "missing.xls")), "文件读取失败");
        importRefused(today, Uri.parse("content://com.example.files/students.xlsx"), "文件读取失败");
    }

    @Test
    public void corruptImportFileIsReported() throws Exception {
        TodayDataActivity today = openToday("13800000008");
        // Both extensions hold plain comma-separated text, which is not a spreadsheet in either
        // format.
        for (String name : new String[]{"broken.xls", "broken.xlsx"}) {
            File file = new File(today.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write("王一,男,6".getBytes("UTF-8"));
            }
            importRefused(today, Uri.fromFile(file), "文件读取失败");
        }
    }

    @Test
    public void importOfOtherFileOrHeaderOnlySheetIsRefused() throws Exception {
        TodayDataActivity today = openToday("13800000008");
        File text = new File(today.getFilesDir(), "students.txt");
        text.createNewFile();
        // An existing but empty file with a txt extension is refused for its format.
        importRefused(today, Uri.fromFile(text), "请选择xls或xlsx格式的文件");

        File header = new File(today.getFilesDir(), "header.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(header)) {
            book.createSheet().createRow(0).createCell(0).setCellValue("姓名");
            book.write(out);
        }
        importRefused(today, Uri.fromFile(header), "表格中没有可导入的数据");
        // The fixture's four students remain, so neither refusal stored anything.
        assertEquals(4, server.store().table("marketStudents").size());
    }

    @Test
    public void historyLeadsToAStudentWhoseEditIsKept() {
        openToday("13800000007");
        MarkethistoryActivity history = openHistory();
        // For this teacher, today's row and last month's summary show one unassigned student and
        // none effective.
        assertEquals("1", todayUnassigned(history));
        assertEquals("1", text(history, R.id.last_month_wait_for_distribution_num));
        assertEquals("0", text(history, R.id.last_month_effective_num));

        ((RecyclerView) history.findViewById(R.id.scls_lv)).getChildAt(0).findViewById(R.id.l4).performClick();
        MarketingTypeActivity type = Robolectric.buildActivity(MarketingTypeActivity.class,
                next(history, MarketingTypeActivity.class)).setup().get();
        // The type screen reached from the l4 cell is titled for unassigned students.
        assertTrue(text(type, R.id.tv_title).endsWith("未分配"));
        RecyclerView list = type.findViewById(R.id.market_type_recycle);
        waitFor(() -> rows(list).equals(Arrays.asList("刘小雨/扫码")));

        list.getChildAt(0).findViewById(R.id.market_layout).performClick();
        ActivityController<MarketdetailsActivity> detail = Robolectric.buildActivity(MarketdetailsActivity.class,
                next(type, MarketdetailsActivity.class)).setup();
        waitFor(() -> "刘小雨".equals(text(detail.get(), R.id.studentName)));
        // The detail screen shows labels rather than codes: age as 6岁, the phone owner as 妈电 and
        // the region as 海淀区.
        assertEquals("6岁|妈电|海淀区", text(detail.get(), R.id.age) + "|" + text(detail.get(), R.id.mobileSubject)
                + "|" + text(detail.get(), R.id.schoolId));

        detail.get().findViewById(R.id.xg_scxq).performClick();
        MarketModificationActivity edit = Robolectric.buildActivity(MarketModificationActivity.class,
                next(detail.get(), MarketModificationActivity.class)).setup().get();
        assertEquals("刘小雨", text(edit, R.id.studentName));
        ((EditText) edit.findViewById(R.id.studentName)).setText("刘小雨点");
        ((EditText) edit.findViewById(R.id.remark)).setText("周六来试听");
        edit.findViewById(R.id.schoolId).performClick();
        // Index 0 on the region wheel is 朝阳区, as the detail screen shows after saving.
        pick(0);
        edit.findViewById(R.id.tj_xgtj).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the detail screen fetch again; the name, remark and region
        // show the edit, and the mobile is unchanged.
        detail.pause().resume();
        waitFor(() -> "刘小雨点".equals(text(detail.get(), R.id.studentName)));
        assertEquals("周六来试听|朝阳区|13911110001", text(detail.get(), R.id.remark) + "|"
                + text(detail.get(), R.id.schoolId) + "|" + text(detail.get(), R.id.mobile));
    }

    @Test
    public void typeListFilteredToNoStudentsShowsTheNoDataPanel() {
        openMain("13800000007");
        MarkethistoryActivity history = openHistory();
        ((RecyclerView) history.findViewById(R.id.scls_lv)).getChildAt(0).findViewById(R.id.l4).performClick();
        MarketingTypeActivity type = Robolectric.buildActivity(MarketingTypeActivity.class,
                next(history, MarketingTypeActivity.class)).setup().get();
        RecyclerView list = type.findViewById(R.id.market_type_recycle);
        waitFor(() -> rows(list).equals(Arrays.asList("刘小雨/扫码")));

        // Clearing the popup's first checkbox and applying it leaves no students: the list hides
        // and the no-data panel shows.
        type.findViewById(R.id.tv_screen).performClick();
        ((CheckBox) menuItem(R.id.checkone)).setChecked(false);
        menuItem(R.id.btn).performClick();
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, type.findViewById(R.id.rl_no_data).getVisibility());
        assertEquals("没有更多数据", text(type, R.id.tv_no_data));
    }

    @Test
    public void dayLogPostIsShownAndFoundBySearch() {
        openMain("13800000008");
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.findViewById(R.id.collection).isShown());
        tapShown(main.findViewById(R.id.collection));
        ReservePlaceActivity log = Robolectric.buildActivity(ReservePlaceActivity.class,
                next(main, ReservePlaceActivity.class)).setup().get();
        // Sending with an empty field is refused with a toast; a real post is then listed with the
        // poster's name and the field is cleared.
        log.findViewById(R.id.btn_send).performClick();
        assertEquals("请您输入地址", ShadowToast.getTextOfLatestToast());

        ((EditText) log.findViewById(R.id.edit_message)).setText("西单图书大厦 下午两点");
        log.findViewById(R.id.btn_send).performClick();
        RecyclerView list = log.findViewById(R.id.recyler_message);
        waitFor(() -> posts(list).contains("郑凯:西单图书大厦 下午两点"));
        assertEquals("", text(log, R.id.edit_message));

        // Searching for part of the post finds it, and the search word becomes the first chip in
        // the history layout.
        log.findViewById(R.id.searchBtn).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(log, SearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.search)).setText("西单");
        search.findViewById(R.id.searchButton).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> posts(found).equals(Arrays.asList("郑凯:西单图书大厦 下午两点")));
        ViewGroup history = search.findViewById(R.id.flexboxLayout);
        assertEquals("西单", ((TextView) history.getChildAt(0).findViewById(R.id.textview)).getText().toString());
    }

    /** The host's gallery: Robolectric's ImageDecoder cannot read a file, so the insert is only recorded. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        /**
         * Path of the last file passed to insertImage; the field is static, so it keeps its value
         * across tests, and only the QR test reads it.
         */
        static String inserted;

        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // Records the path and returns a fixed content URI without reading the image.
            inserted = path;
            return "content://media/external/images/media/1";
        }
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void mineTabShowsMarketingQrCodeAndSavesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMain("13800000007");
        main.findViewById(R.id.rb_mine).performClick();
        // Waits until the profile name shows that the Mine tab has loaded, then pauses and resumes
        // the screen before reading the code image.
        waitFor(() -> "吴芳".equals(text(main, R.id.tv_user_name)));
        mainScreen.pause().resume();
        // The image must decode to the teacher's qrCodeText from the store.
        String expected = Store.text(server.store().one("teachers", "teacherId", "107"), "qrCodeText");
        ImageView code = main.findViewById(R.id.imageCode);
        assertEquals(expected, decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // Tapping the code opens a dialog, and a long press on its image saves a file into the
        // ttys folder of external storage and toasts that folder's path.
        code.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.immc).performLongClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "ttys");
        String done = main.getString(R.string.save_picture_success, dir.getAbsolutePath());
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = dir.listFiles();
        // Exactly one file is saved, the gallery receives its path, and the file decodes back to
        // the same text.
        assertEquals(1, saved.length);
        assertEquals(saved[0].getPath(), ShadowGallery.inserted);
        assertEquals(expected, decode(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    @Test
    public void studentWithoutTodaysPlaceIsRefused() {
        TodayDataActivity today = openToday("13800000007");
        AddDataActivity add = openAdd(today);
        // With no place set today, the location is blank, and submit is refused even though every
        // other field is filled.
        assertEquals("", text(add, R.id.location));
        fillAndSubmit(add);
        assertEquals("采集地点不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(4, server.store().table("marketStudents").size());
    }

    @Test
    public void classTeacherHasNoMarketingEntries() {
        openMain("13800000001");
        // A class-teacher login hides the marketing tab, the collection block and the QR code.
        assertEquals(View.GONE, main.findViewById(R.id.rb_markeclass).getVisibility());
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> "王丽".equals(text(main, R.id.tv_user_name)));
        mainScreen.pause().resume();
        assertFalse(main.findViewById(R.id.collection_lin).isShown());
        assertFalse(main.findViewById(R.id.imageCode).isShown());
    }

    @Test
    public void historyOfAMonthWithNoDataShowsZeros() {
        openMain("13800000007");
        // The school's server answers a month with no students with no data.
        Router router = ReflectionHelpers.getField(server, "router");
        router.add("api/appMarket/getMarketHalfAYearCollectCountList.do", req -> Reply.ok(new JsonArray()));
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.findViewById(R.id.collection_history).isShown());
        tapShown(main.findViewById(R.id.collection_history));
        MarkethistoryActivity history = Robolectric.buildActivity(MarkethistoryActivity.class,
                next(main, MarkethistoryActivity.class)).setup().get();
        // With no months returned, the counts read 0, the header shows the current month as
        // yyyy-MM, and the day list has no rows.
        waitFor(() -> "0".equals(text(history, R.id.last_month_wait_for_distribution_num)));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), text(history, R.id.last_month_num));
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.scls_lv)).getChildCount());
    }
}
