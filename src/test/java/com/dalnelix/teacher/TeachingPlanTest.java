/*
 * Drives the class-detail screen's teaching-plan menu item under Robolectric against the test
 * server of AppTestSupport. It covers uploading a plan photo from the gallery or the camera,
 * viewing a stored photo plan or an online plan, and the refusal after the upload deadline. Each
 * test logs in, opens a ClassDetailActivity (from the timetable or through open), reads or taps
 * the menu's first item via menuItem, and picks a sheet entry through sheetItem where one appears.
 * The test plays the gallery or camera by writing an image file and returning it with
 * receiveResult. Results are checked in the server's store, or by downloading the URL handed to
 * the plan screen and comparing its bytes.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassDetailActivity;
import com.dalnelix.teacher.activity.ClassTableActivity;
import com.dalnelix.teacher.activity.LearningActivity;
import com.dalnelix.teacher.activity.TeachPlanActivity;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upload a teaching-plan photo for a class, view a plan and the electronic plan. */
@RunWith(RobolectricTestRunner.class)
public class TeachingPlanTest extends AppTestSupport {

    @Test
    public void aPlanPhotoFromTheGalleryIsUploadedAndShownForTheClass() throws Exception {
        loginAs("13800000002");
        // Storage permissions are granted before any screen starts, so the run does not depend on
        // a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassTableActivity table = Robolectric.buildActivity(ClassTableActivity.class).setup().get();
        RecyclerView list = table.findViewById(R.id.recyclerView);
        // The tap below always takes child 0, so the rows must have loaded first; this time text
        // shows they have.
        waitFor(() -> ClassesTest.text(list).contains("10:00-11:00"));
        list.getChildAt(0).performClick();
        // Built from the intent the table started, the detail screen gets exactly the extras a
        // real tap sends.
        ActivityController<ClassDetailActivity> detail = Robolectric.buildActivity(ClassDetailActivity.class,
                shadowOf(table).getNextStartedActivity()).setup();
        waitFor(() -> ClassesTest.text(detail.get()).contains("李小雨"));

        // This is the label while the booking has no plan; after the upload the same item is
        // expected to read differently.
        assertEquals("教学计划", menuItem(detail.get(), R.id.tv_item_1).getText().toString());
        menuItem(detail.get(), R.id.tv_item_1).performClick();
        sheetItem(detail.get().getString(R.string.select_file));
        // the gallery is the host's: it answers with the picture the teacher chose
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "whiteboard.png");
        // A real 64×48 PNG is encoded, so whatever the app reads from the returned URI decodes as
        // an image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult needs this same intent: Robolectric finds the request code by it before
        // calling onActivityResult.
        Intent pick = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(detail.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // The first row's booking is 601; the camera test opens that booking directly.
        JsonObject plan = server.store().one("teachingPlans", "bookingId", 601);
        // The stored plan keeps its image as Base64 text; a non-empty decode shows bytes reached
        // the server.
        assertTrue(Base64.getDecoder().decode(plan.get("data").getAsString()).length > 0);
        settle();
        // The first detail screen is torn down so its menu popup and pending work do not mix with
        // the reopened screen.
        detail.pause().stop().destroy();

        // opened again, the class offers its plan, and the plan shows the uploaded photo
        list.getChildAt(0).performClick();
        ActivityController<ClassDetailActivity> reopened = Robolectric.buildActivity(ClassDetailActivity.class,
                shadowOf(table).getNextStartedActivity()).setup();
        ClassDetailActivity again = reopened.get();
        waitFor(() -> ClassesTest.text(again).contains("李小雨"));
        TextView view = menuItem(again, R.id.tv_item_1);
        // The label after the upload; tapping it now opens the viewer instead of the upload sheet.
        assertEquals("查看计划", view.getText().toString());
        view.performClick();
        Intent shown = shadowOf(again).getNextStartedActivity();
        assertEquals(TeachPlanActivity.class.getName(), shown.getComponent().getClassName());
        // The bytes served at the passed URL must equal the uploaded data byte for byte.
        assertArrayEquals(Base64.getDecoder().decode(plan.get("data").getAsString()),
                download(shown.getExtras().getString("avatar_img_url")));
        settle();
        reopened.pause().stop().destroy();
    }

    @Test
    public void aPlanPhotoAndAnElectronicPlanAreViewed() throws Exception {
        loginAs("13800000002");
        // Booking 602 has a photo plan already stored on the server.
        ActivityController<ClassDetailActivity> withPhoto = open(602, "#50E3C2");
        menuItem(withPhoto.get(), R.id.tv_item_1).performClick();
        Intent shown = shadowOf(withPhoto.get()).getNextStartedActivity();
        TeachPlanActivity plan = Robolectric.buildActivity(TeachPlanActivity.class, shown).setup().get();
        assertTrue(ClassesTest.text(plan).contains("教学计划"));
        // The photo is compared against the data the server already holds, not against a file
        // written by this test.
        String seeded = server.store().one("teachingPlans", "bookingId", 602).get("data").getAsString();
        assertArrayEquals(Base64.getDecoder().decode(seeded), download(shown.getExtras().getString("avatar_img_url")));
        settle();
        withPhoto.pause().stop().destroy();

        // a plan written online has no photo: the electronic plan page opens instead
        ActivityController<ClassDetailActivity> online = open(603, "#BD10E0");
        // For booking 603 the same menu item starts LearningActivity, which is built so its
        // WebView loads a page.
        menuItem(online.get(), R.id.tv_item_1).performClick();
        LearningActivity page = Robolectric.buildActivity(LearningActivity.class,
                shadowOf(online.get()).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.learning)).getLastLoadedUrl();
        // The URL must carry the booking id and a teacher id as query parameters; it is also the
        // assertion message, so a failure shows it.
        assertTrue(url, url.contains("bookingId=603") && url.contains("teacherId=102"));
        settle();
        online.pause().stop().destroy();
    }

    @Test
    public void aPlanPhotoFromTheCameraIsUploaded() throws Exception {
        loginAs("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ClassDetailActivity> detail = open(601, "#F5A623");
        menuItem(detail.get(), R.id.tv_item_1).performClick();
        sheetItem(detail.get().getString(R.string.take_photo));
        // the camera is the host's: it writes the photo where the app asked
        Intent capture = shadowOf(detail.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // With EXTRA_OUTPUT the app names the file the camera must write.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dalnelix.teacher.fileprovider", output.getAuthority());
        // The shot is written at the external storage root under the URI's last path segment, so
        // this assumes the provider maps that path there.
        File shot = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // No data intent is returned, as with a camera given EXTRA_OUTPUT; the app has to read the
        // file it named.
        shadowOf(detail.get()).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the plan itself, the booking's isUploadPlan flag must be set to 1.
        assertEquals(1, server.store().one("classBookings", "bookingId", 601).get("isUploadPlan").getAsInt());
        settle();
        detail.pause().stop().destroy();
    }

    @Test
    public void noPlanIsTakenAfterTheUploadDeadline() {
        loginAs("13800000002");
        ActivityController<ClassDetailActivity> old = open(604, "#F5A623");
        menuItem(old.get(), R.id.tv_item_1).performClick();
        // The null check is needed because no toast may have been shown yet while waitFor polls.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("本课程仅可在"));
        // Past the deadline the upload sheet must not open at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        settle();
        old.pause().stop().destroy();
    }

    /** The class's details, opened with the extras the timetable's offline row sends. */
    private ActivityController<ClassDetailActivity> open(int bookingId, String bgColor) {
        // The extras mirror what the timetable row sends, so no table screen is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class)
                .putExtra("bookingDetailId", bookingId).putExtra("bgColor", bgColor);
        ActivityController<ClassDetailActivity> detail = Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
        // The menu is reached through this icon, so the wait also makes sure the detail data has
        // loaded before menuItem taps it.
        waitFor(() -> detail.get().findViewById(R.id.iv_right).isClickable());
        return detail;
    }

    /** Opens the detail screen's menu and answers one of its items. */
    private static TextView menuItem(ClassDetailActivity detail, int item) {
        detail.findViewById(R.id.iv_right).performClick();
        // The menu opens as a popup window, found as the latest one the application shadow
        // recorded.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The item is returned untouched; callers either read its label or click it.
        return menu.findViewById(item);
    }

    /** Waits for the plan sheet and taps the item with that text. */
    private static void sheetItem(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's entries sit in a ListView somewhere inside the dialog's decor view.
        ListView items = find((ViewGroup) sheet.getWindow().getDecorView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched by equals against the adapter's items, so only an item equal to
            // the resource string is found.
            if (text.equals(items.getAdapter().getItem(i))) {
                // A null view is passed; the position is used both as position and as id.
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no sheet item " + text);
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            // A subtree that holds a ListView is searched once to test and again to return it.
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    private static byte[] download(String url) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at the end of the stream, or 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
