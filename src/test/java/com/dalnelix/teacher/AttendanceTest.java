/*
 * Drives the attendance screens under Robolectric for one campus teacher: office sign-in, sign-out
 * and re-sign, field sign-in with photos, and the monthly records. Setup logs in, grants location,
 * phone and camera permissions, enables GPS and joins a non-office Wi-Fi network. Tests then
 * switch to the office network with wifi() and feed positions with at(), which calls the screen's
 * own AMap listener. One MainActivity is reused across openAttendance() calls and destroyed after
 * each test. Saved rows are checked in the server's store through today(), which finds this
 * teacher's row of one attendance type for the current day.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dalnelix.teacher.activity.Checking_inRecordActivity;
import com.dalnelix.teacher.activity.FieldsigninActivity;
import com.dalnelix.teacher.activity.LegWorkActivity;
import com.dalnelix.teacher.activity.LocationActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.TeacherqueryActivity;
import com.dalnelix.teacher.factory.FragmentFactory;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A campus teacher signs in and out at the office, signs in in the field, reads the records. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppTestSupport {

    /**
     * The BSSID treated as the office network: on it, ifplace_text shows even at a position
     * outside the fence, and a sign-in records it as macCode.
     */
    private static final String OFFICE_WIFI = "a4:56:02:10:01:01";

    /**
     * Built by the first openAttendance() call and reused by later ones, so reopening the
     * attendance screen goes through the same main screen.
     */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void campusTeacherOnHisPhone() {
        // FragmentFactory is cleared before each test's login.
        FragmentFactory.remove();
        loginAs("13800000004");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A non-office BSSID by default, so a test is on the office network only after it calls
        // wifi(OFFICE_WIFI).
        wifi("0e:00:00:00:00:01");
    }

    @After
    public void closeMain() {
        if (mainScreen != null) {
            // settle() lets pending work finish before the main screen is destroyed.
            settle();
            mainScreen.destroy();
        }
    }

    @Test
    public void signInAndOutAtTheOfficeThenResign() {
        TeacherqueryActivity tq = inOffice();
        tapShown(tq.findViewById(R.id.btn_sign));
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // today(1) is the sign-in row; it must carry the area name given to the listener, the
        // position as latitude,longitude, and the office BSSID.
        JsonObject in = today(1);
        assertEquals("城东校区", in.get("address").getAsString());
        assertEquals("31.2306,121.4739", in.get("longitudeAndLatitude").getAsString());
        assertEquals(OFFICE_WIFI, in.get("macCode").getAsString());

        // come back to the screen: today's records show the sign-in
        TeacherqueryActivity again = inOffice();
        waitFor(() -> again.findViewById(R.id.sign_layout).getVisibility() == View.VISIBLE);
        // Characters 11 to 15 of a yyyy-MM-dd HH:mm:ss time are HH:mm, the form the screen shows;
        // for example, a time ending in 10:20:05 shows 10:20.
        assertEquals(in.get("time").getAsString().substring(11, 16), text(again, R.id.shangban_time));
        tapShown(again.findViewById(R.id.btn_signout));
        waitFor(() -> "签退成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sign-out writes a type-2 row with the same address.
        assertEquals("城东校区", today(2).get("address").getAsString());

        tapShown(again.findViewById(R.id.text_resign));
        // The re-sign popup is a window rather than a Dialog, so it is found through the window
        // manager.
        View pop = popup();
        // now_time is filled once the popup has loaded, as two-digit hours and minutes.
        waitFor(() -> ((TextView) pop.findViewById(R.id.now_time)).getText().toString().matches("\\d\\d:\\d\\d"));
        ((EditText) pop.findViewById(R.id.edit_reason)).setText("早上忘记打卡");
        tapShown(pop.findViewById(R.id.btn_Anew));
        waitFor(() -> "重新打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reason entered is stored on today's type-1 row.
        assertEquals("早上忘记打卡", today(1).get("reason").getAsString());
        // After the re-sign, the sign-out part of the screen is shown.
        waitFor(() -> again.findViewById(R.id.signout_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void outsideTheFenceTheButtonsDoNothingOnTheOfficeWifiTheyWork() {
        TeacherqueryActivity tq = openAttendance();
        at(tq.mLocationListener, 31.2400, 121.4900, "外滩");
        settle();
        // Outside the fence and off the office network, the in-range label stays hidden and the
        // sign button writes no row.
        assertEquals(View.GONE, tq.findViewById(R.id.ifplace_text).getVisibility());
        tapShown(tq.findViewById(R.id.btn_sign));
        settle();
        assertEquals(null, today(1));

        wifi(OFFICE_WIFI);
        // A new attendance screen picks up the office network, because wifi() replaced the
        // connection info.
        TeacherqueryActivity onWifi = openAttendance();
        at(onWifi.mLocationListener, 31.2400, 121.4900, "外滩");
        waitFor(() -> onWifi.findViewById(R.id.ifplace_text).getVisibility() == View.VISIBLE);
        tapShown(onWifi.findViewById(R.id.btn_signout));
        // Sign-out before any sign-in today is refused with a toast.
        assertEquals("请先进行签到", ShadowToast.getTextOfLatestToast());
        tapShown(onWifi.findViewById(R.id.btn_sign));
        waitFor(() -> today(1) != null);
    }

    @Test
    public void leavingTheFenceTheButtonsStopWorking() {
        TeacherqueryActivity tq = openAttendance();
        at(tq.mLocationListener, 31.2306, 121.4739, "城东校区");
        // Entering the fence shows the label, and a later fix outside hides it again, so range
        // follows the latest position.
        waitFor(() -> tq.findViewById(R.id.ifplace_text).getVisibility() == View.VISIBLE);
        at(tq.mLocationListener, 31.2400, 121.4900, "外滩");
        waitFor(() -> tq.findViewById(R.id.ifplace_text).getVisibility() == View.GONE);
        tapShown(tq.findViewById(R.id.btn_sign));
        // The toast is checked without waiting, so it is shown on the tap itself.
        assertEquals("请检查是否进入打卡范围或者是否连接指定wifi", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(null, today(1));
    }

    @Test
    public void fieldSignInWithReasonAddressAndTwoPhotos() throws Exception {
        TeacherqueryActivity tq = openAttendance();
        tapShown(tq.findViewById(R.id.legwork_layout));
        FieldsigninActivity field = next(tq, FieldsigninActivity.class);
        // The field screen has its own listener; the fix's area name fills the address.
        at(field.mLocationListener, 31.1902, 121.4581, "城南小学");
        assertEquals("城南小学", text(field, R.id.tv_address));

        tapShown(field.findViewById(R.id.layout_address));
        LocationActivity location = next(field, LocationActivity.class);
        ((EditText) location.findViewById(R.id.et_address)).setText("城南小学东门");
        tapShown(location.findViewById(R.id.btn_confirm));
        assertTrue(location.isFinishing());
        // The address confirmed on LocationActivity replaces the fix's name on the field screen.
        assertEquals("城南小学东门", text(field, R.id.tv_address));

        // These bytes are compared below with what the server stored, so any content works.
        byte[][] photos = {"photo-one".getBytes(), "photo-two".getBytes()};
        for (byte[] photo : photos) {
            takePhoto(field, photo);
        }
        ((EditText) field.findViewById(R.id.edit_reason)).setText("城南小学招生宣讲");
        tapShown(field.findViewById(R.id.text_sign));
        // A successful field sign-in finishes the screen.
        waitFor(field::isFinishing);

        // today(3) is the field row: the reason as content, the edited address, the fix's position
        // and the uploaded files' urls.
        JsonObject row = today(3);
        assertEquals("城南小学招生宣讲", row.get("content").getAsString());
        assertEquals("城南小学东门", row.get("address").getAsString());
        assertEquals("31.1902,121.4581", row.get("longitudeAndLatitude").getAsString());
        assertEquals(2, row.getAsJsonArray("ossFileList").size());
        for (int i = 0; i < 2; i++) {
            // Each url is looked up in the files store and its base64 body is decoded back, so the
            // i-th url must hold the i-th photo.
            JsonObject file = server.store().one("files", "url", row.getAsJsonArray("ossFileList").get(i).getAsString());
            assertEquals(new String(photos[i]), new String(Base64.getDecoder().decode(file.get("base64").getAsString())));
        }
    }

    @Test
    public void fieldSignInNeedsAReasonAndAPhoto() throws Exception {
        TeacherqueryActivity tq = openAttendance();
        tapShown(tq.findViewById(R.id.legwork_layout));
        FieldsigninActivity field = next(tq, FieldsigninActivity.class);
        tapShown(field.findViewById(R.id.text_sign));
        // The checks run in order: a missing reason is reported first, then a missing photo.
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        ((EditText) field.findViewById(R.id.edit_reason)).setText("拜访家长");
        tapShown(field.findViewById(R.id.text_sign));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refusal finishes the screen or writes a type-3 row.
        assertFalse(field.isFinishing());
        assertEquals(null, today(3));
    }

    @Test
    public void fieldSignInWaitsForALocationFix() throws Exception {
        TeacherqueryActivity tq = openAttendance();
        tapShown(tq.findViewById(R.id.legwork_layout));
        FieldsigninActivity field = next(tq, FieldsigninActivity.class);
        takePhoto(field, "photo-one".getBytes());
        ((EditText) field.findViewById(R.id.edit_reason)).setText("拜访家长");
        tapShown(field.findViewById(R.id.text_sign));
        // With a reason and a photo given but no fix delivered through at(), the screen refuses
        // the sign-in.
        assertEquals("未获取到定位信息，请稍后再试", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(field.isFinishing());
        assertEquals(null, today(3));
    }

    @Test
    public void recordsOfThisMonthAndAPickedMonthWithAFieldRecord() {
        TeacherqueryActivity tq = inOffice();
        tapShown(tq.findViewById(R.id.btn_sign));
        // Signing in first gives the current month a record to show.
        waitFor(() -> today(1) != null);

        tapShown(tq.findViewById(R.id.record_layout));
        Checking_inRecordActivity records = next(tq, Checking_inRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle_record);
        waitFor(() -> list.getChildAt(0) != null);
        assertEquals("刘洋", text(records, R.id.teacher_name));
        assertEquals("城东校区", text(records, R.id.schoolname));
        // Characters 0 to 9 of the row's time are its yyyy-MM-dd date, the form record_time shows.
        assertEquals(today(1).get("time").getAsString().substring(0, 10), text(list.getChildAt(0), R.id.record_time));
        // entry(list, 0, 0) is the first entry of the first day.
        assertEquals("上班打卡", text(entry(list, 0, 0), R.id.attendanceTypeText));

        tapShown(records.findViewById(R.id.screen_time));
        // The month dialog's content root holds the wheels; the first two NumberPickers are year
        // and month.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        List<NumberPicker> pickers = all(wheels, NumberPicker.class);
        pickers.get(0).setValue(2025);
        pickers.get(1).setValue(11);
        submit(wheels);
        // The label shows the pick as yyyy-MM before the list reloads.
        assertEquals("2025-11", text(records, R.id.screen_time));
        // text(View, int) gives null while no row exists, so the poll goes on until the picked
        // month's rows replace the current ones.
        waitFor(() -> "2025-11-04".equals(text(list.getChildAt(0), R.id.record_time)));
        // Days come newest first: the field record's day, then an earlier day whose second entry
        // is a sign-out.
        View fieldEntry = entry(list, 0, 0);
        assertEquals("外勤打卡", text(fieldEntry, R.id.attendanceTypeText));
        assertEquals("城南小学", text(fieldEntry, R.id.text_campus));
        assertEquals("2025-11-03", text(list.getChildAt(1), R.id.record_time));
        assertEquals("下班打卡", text(entry(list, 1, 1), R.id.attendanceTypeText));

        tapShown(fieldEntry);
        LegWorkActivity legWork = next(records, LegWorkActivity.class);
        waitFor(() -> "城南小学招生宣讲".equals(text(legWork, R.id.tv_content)));
        // The detail screen shows the full time; of the image slots, the second shows and the
        // third stays gone.
        assertEquals("2025-11-04 10:20:05", text(legWork, R.id.text_time));
        assertEquals(View.VISIBLE, legWork.findViewById(R.id.image_contenttwo).getVisibility());
        assertEquals(View.GONE, legWork.findViewById(R.id.image_contentthree).getVisibility());
    }

    /** MainActivity, the campus tab, its attendance tile (position 3). */
    private TeacherqueryActivity openAttendance() {
        // The first call builds MainActivity and taps the work tab; later calls reuse it.
        if (mainScreen == null) {
            mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
            mainScreen.get().findViewById(R.id.rb_work).performClick();
        }
        MainActivity main = mainScreen.get();
        // The identity text marks that the work tab has loaded the teacher's role.
        waitFor(() -> "校区教务".equals(text(main, R.id.text_identity)));
        RecyclerView grid = main.findViewById(R.id.recycle_grid);
        // Position 3 is scrolled into view and laid out by idling, so its view holder exists when
        // it is looked up.
        grid.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.layout_work).performClick();
        return next(main, TeacherqueryActivity.class);
    }

    /** The attendance screen on the office Wi-Fi and within the fence, once the backend said so. */
    private TeacherqueryActivity inOffice() {
        wifi(OFFICE_WIFI);
        TeacherqueryActivity tq = openAttendance();
        at(tq.mLocationListener, 31.2306, 121.4739, "城东校区");
        // The label showing means the screen has accepted this place.
        waitFor(() -> tq.findViewById(R.id.ifplace_text).getVisibility() == View.VISIBLE);
        return tq;
    }

    /** The device's position as the AMap SDK hands it to the listener the screen registered. */
    private static void at(AMapLocationListener listener, double lat, double lng, String aoi) {
        // The provider string only names the source; the AOI name is what the screens use as the
        // address, as the address checks show.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAoiName(aoi);
        listener.onLocationChanged(location);
    }

    private static void wifi(String bssid) {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        // The BSSID goes on a fresh WifiInfo that becomes the manager's connection info; screens
        // opened afterwards read it.
        shadowOf(wm).setConnectionInfo(info);
        wm.setWifiEnabled(true);
    }

    /** The add cell, the sheet's take-photo entry, and the host camera's answer with one picture. */
    private static void takePhoto(FieldsigninActivity field, byte[] bytes) throws Exception {
        RecyclerView grid = field.findViewById(R.id.recycle_image);
        shadowOf(Looper.getMainLooper()).idle();
        // The last cell of the image grid is the add cell.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The first item of the bottom sheet's list is taking a photo.
        all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 0, 0);
        // The camera request is taken from the started-for-result queue so that its intent can be
        // answered.
        Intent camera = shadowOf(field).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // The bytes go into a temporary .jpg whose path the LocalMedia carries.
        Files.write(photo.toPath(), bytes);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(photo.getPath(), photo.getPath(), "image/jpeg"));
        // The result reaches onActivityResult the way the picture library returns it: a LocalMedia
        // list under EXTRA_RESULT_SELECTION.
        shadowOf(field).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private JsonObject today(int type) {
        // Today's date in the default time zone is matched against the start of each row's time;
        // the first row of the given type for teacher 104 is returned, or null. Types are 1
        // sign-in, 2 sign-out and 3 field, as the tests use them.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (JsonObject row : server.store().all("attendance", "teacherId", "104")) {
            if (row.get("attendanceType").getAsInt() == type && row.get("time").getAsString().startsWith(day)) {
                return row;
            }
        }
        return null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Only the first started intent is taken, so the tapped screen must start no other
        // activity before its target.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View popup() {
        // WindowManagerGlobal's private mViews list is read by reflection; its last entry is the
        // window added most recently, the popup just shown.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    private static View entry(RecyclerView list, int day, int i) {
        // Each day row holds its own Record_Recycle list, and i indexes that day's shown entries.
        return ((RecyclerView) list.getChildAt(day).findViewById(R.id.Record_Recycle)).getChildAt(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // A null view gives null instead of throwing, so waitFor can poll before a row exists.
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The views of a type in a view tree, in order. */
    private static <T> List<T> all(View v, Class<T> type) {
        // Collects in pre-order: the view itself, then each subtree in child order.
        List<T> found = new ArrayList<>();
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) v).getChildAt(i), type));
        }
        return found;
    }

    private static void submit(ViewGroup root) {
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        // The wheel dialog's first child is its top bar, and the bar's last view is tapped as the
        // confirm button.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }
}
