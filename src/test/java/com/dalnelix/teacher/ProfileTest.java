/*
 * Robolectric tests check the teacher's profile as the Mine tab shows it and as MineInfoActivity
 * changes it, with each change expected in the backend's teachers record found by mobile number.
 * openMine logs in, builds MainActivity through a controller kept in the main field so later steps
 * can drive its lifecycle, and waits for the name. openMineInfo then follows the header entry into
 * the profile screen. Results from the gallery, the camera and the nickname editor are delivered
 * with receiveResult. The last test deletes the teacher's record after login and checks the
 * session is cleared.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnelix.teacher.activity.EditNicknameActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.MineInfoActivity;
import com.dalnelix.teacher.network.api.ServerApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's header, a new avatar and a new nickname, kept by the backend. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    /**
     * Set by openMine and by the logout test; held as a controller so the avatar test can pause,
     * stop, restart and resume the same MainActivity.
     */
    private ActivityController<MainActivity> main;

    /** Logs in, starts the app and opens the Mine tab; waits for the header to show the name. */
    private MainActivity openMine(String phone, String name) {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        waitFor(() -> name.equals(text(main.get(), R.id.tv_user_name)));
        return main.get();
    }

    /** The header's profile entry opens MineInfoActivity with the profile the backend sent. */
    private MineInfoActivity openMineInfo(MainActivity home) {
        tapShown(home.findViewById(R.id.ll_to_login));
        // The started intent is used unchanged, so MineInfoActivity gets whatever extras the
        // header put in it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MineInfoActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsProfileFromBackend() {
        // A third teacher whose record gives the header values for the type and school fields
        // beside the name.
        MainActivity home = openMine("13800000003", "赵敏");
        assertEquals("监管老师", text(home, R.id.tv_type));
        assertEquals("城西校区", text(home, R.id.tv_school));
    }

    @Test
    public void newAvatarIsUploadedKeptAndShownInHeader() throws Exception {
        // Both storage permissions are granted first, so choosing list item 1 starts the pick
        // intent that the next lines read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineInfoActivity info = openMineInfo(openMine("13800000001", "王丽"));

        info.findViewById(R.id.rl_portrait).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's content root holds the option list as its second child; item 1, with
        // position and id 1, is the option that starts ACTION_PICK.
        ViewGroup root = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The gallery (the host's) hands back a red picture.
        File picture = new File(info.getFilesDir(), "red.png");
        // An 8 by 8 bitmap filled with Color.RED is written as PNG to the files dir, so the header
        // check can compare pixel (0,0) with the same colour.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's Uri comes back as RESULT_OK; the upload is taken as done once the teacher's
        // avatarUrl is non-empty.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JsonObject teacher = server.store().one("teachers", "mobile", "13800000001");
        waitFor(() -> !Store.text(teacher, "avatarUrl").isEmpty());

        info.finish();
        // Finishing the profile screen and taking MainActivity through pause, stop, restart and
        // resume brings it to the foreground again; the wait then reads the header drawable's
        // first pixel until it is red.
        main.pause().stop().restart().resume();
        ImageView header = main.get().findViewById(R.id.sdv_user_pic);
        waitFor(() -> ((BitmapDrawable) header.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    @Test
    public void cancelledAvatarPhotoLeavesNoEmptyImage() {
        // Only the camera permission is granted; list item 0 is the option whose capture intent
        // must carry an EXTRA_OUTPUT Uri.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MineInfoActivity info = openMineInfo(openMine("13800000002", "陈刚"));

        info.findViewById(R.id.rl_portrait).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult capture = shadowOf(info).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);

        // The camera (the host's) comes back without a photo.
        shadowOf(info).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // On RESULT_CANCELED with no data the activity deletes exactly that output Uri through its
        // content resolver, so the deleted list equals a one-element list of it.
        assertEquals(Collections.singletonList(output), shadowOf(info.getContentResolver()).getDeletedUris());
    }

    @Test
    public void newNicknameIsSavedAndShown() {
        MineInfoActivity info = openMineInfo(openMine("13800000002", "陈刚"));
        assertEquals("陈老师", text(info, R.id.tv_my_nickname));

        info.findViewById(R.id.rl_nickname).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // The editor is built from the for-result intent and opens holding the current nickname.
        EditNicknameActivity editor = Robolectric.buildActivity(EditNicknameActivity.class, edit.intent).setup().get();
        assertEquals("陈老师", text(editor, R.id.et_nickname));
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("陈刚老师");
        editor.findViewById(R.id.tv_right).performClick();
        // Saving finishes the editor asynchronously; its result code and intent are then passed to
        // the profile screen by hand, which shows the new nickname while the store holds it as
        // nickName.
        waitFor(editor::isFinishing);

        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("陈刚老师", text(info, R.id.tv_my_nickname));
        assertEquals("陈刚老师", Store.text(server.store().one("teachers", "mobile", "13800000002"), "nickName"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        MineInfoActivity info = openMineInfo(openMine("13800000002", "陈刚"));
        info.findViewById(R.id.rl_nickname).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        EditNicknameActivity editor = Robolectric.buildActivity(EditNicknameActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_nickname)).setText("   ");
        // A nickname of only spaces brings the no_empty toast; the editor stays open and the
        // stored nickName keeps its old value.
        editor.findViewById(R.id.tv_right).performClick();

        assertEquals(editor.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals("陈老师", Store.text(server.store().one("teachers", "mobile", "13800000002"), "nickName"));
    }

    @Test
    public void unknownTeacherIsLoggedOut() {
        loginAs("13800000004");
        // The record is deleted after login, so the saved session belongs to a teacher the backend
        // no longer has.
        server.store().delete("teachers", server.store().one("teachers", "mobile", "13800000004"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = main.get();
        home.findViewById(R.id.rb_mine).performClick();

        // Opening Mine then shows the sign-in prompt in the name field, clears ServerApi.USER_ID
        // and leaves the stored token empty.
        waitFor(() -> "点击登录".equals(text(home, R.id.tv_user_name)));
        assertNull(ServerApi.USER_ID);
        assertTrue(((TeacherApp) RuntimeEnvironment.getApplication()).getSharedPreferences()
                .getString("token", "").isEmpty());
    }
}
