/*
 * Checks the update prompt that MainActivity raises at start against the backend's latestVersion
 * record. It also checks the debug screen reached by tapping the settings' version text and
 * entering a password. The debug test reads live logs placed in ACache and opens one in
 * ShowLogActivity. It then switches the server and sets a user, checking the values written to
 * SpUtil and to ServerApi's static fields. Cached tab fragments are dropped before and after each
 * test, and the static session ids are emptied afterwards.
 */
package com.dalnelix.teacher;

import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelix.teacher.activity.DebugActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.SettingActivity;
import com.dalnelix.teacher.activity.ShowLogActivity;
import com.dalnelix.teacher.factory.FragmentFactory;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.ACache;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.dalnelix.teacher.utils.SpUtil;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at start, and the debug screen behind the settings' version. */
@RunWith(RobolectricTestRunner.class)
public class SessionToolsTest extends AppTestSupport {

    @Before
    public void dropOtherTabs() {
        FragmentFactory.remove();
    }

    @After
    public void forgetSession() {
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
        FragmentFactory.remove();
    }

    @Test
    public void startOffersNewerVersionFromBackend() {
        // A latest version above the build's makes the app offer an update; the version appears in
        // the dialog title.
        server.store().record("version").addProperty("latestVersion", "3.3.0");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_open", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("3.3.0"));
    }

    @Test
    public void noPromptWhenBackendHasNoNewerVersion() {
        // An equal version must not prompt.
        server.store().record("version").addProperty("latestVersion", BuildConfig.VERSION_NAME);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_open", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the version request to finish, then idles the looper, so a dialog posted late
        // would exist before asserting there is none.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void debugScreenShowsLogsSwitchesServerAndSetsUser() {
        loginAs("13800000001");
        // The liveLog index lists names joined by "lkx": splitting gives live-1 and live-2, so the
        // adapter holds two rows with live-2 shown first.
        ACache.get(RuntimeEnvironment.getApplication()).put("liveLog", "live-1lkxlive-2");
        // The "</br>" in the stored text is shown as a line break, as the ShowLogActivity check
        // below expects.
        ACache.get(RuntimeEnvironment.getApplication()).put("live-2", "joined</br>left");
        // 2580 is the password that opens the screen; the user id field is prefilled with the
        // logged-in teacher 101.
        DebugActivity debug = openDebug("2580");
        assertEquals("101", ((EditText) debug.findViewById(R.id.userId)).getText().toString());

        RecyclerView logs = debug.findViewById(R.id.logRecyclerView);
        waitFor(() -> logs.getChildCount() > 0);
        assertEquals(2, logs.getAdapter().getItemCount());
        assertEquals("live-2", ((TextView) logs.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        logs.getChildAt(0).performClick();
        ShowLogActivity log = Robolectric.buildActivity(ShowLogActivity.class, next(debug, ShowLogActivity.class)).setup().get();
        assertEquals("joined\r\nleft", ((TextView) log.findViewById(R.id.text)).getText().toString());

        // The outside hosts are only chosen and read back here, never called.
        debug.findViewById(R.id.Extranet).performClick();
        // Choosing the outside network saves mStatus "1".
        assertEquals("1", SpUtil.getString(debug, "mStatus", ""));
        String chosen = ServerApi.HOST;
        // The host is set to the local server, and then the app's onCreate must restore the saved
        // choice, as the next assert shows.
        ServerApi.setHost("127.0.0.1");
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(chosen, ServerApi.HOST);
        // Pointed back at the local server so later requests reach the in-test backend.
        ServerApi.setHost("127.0.0.1");

        ((EditText) debug.findViewById(R.id.userId)).setText("105");
        ((EditText) debug.findViewById(R.id.character_Id)).setText("11");
        // A long click applies the typed user id and usertype to ServerApi and the preferences,
        // then closes the screen.
        debug.findViewById(R.id.debuguserId).performLongClick();
        assertEquals("105", ServerApi.USER_ID);
        assertEquals("105", SpUtil.getString(debug, "teacherId", ""));
        assertEquals("11", SpUtil.getString(debug, "usertype", ""));
        assertTrue(debug.isFinishing());
    }

    @Test
    public void wrongDebugPasswordOpensNothing() {
        // A wrong password starts no activity, so openDebug returns null.
        assertNull(openDebug("1234"));
    }

    /** Settings' version text tapped five times, then the password in the dialog. */
    private DebugActivity openDebug(String password) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The debug dialog opens only after five taps on the version text.
        for (int i = 0; i < 5; i++) {
            settings.findViewById(R.id.version_number).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        ((EditText) first(content, EditText.class)).setText(password);
        ((ViewGroup) first(content, Button.class).getParent()).getChildAt(1).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Null when the dialog refused the password and started nothing.
        return intent == null ? null : Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search in child order: returns the view itself if it matches, otherwise the
     * first match among its descendants, or null if none.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Consumes the next started intent and checks its target; if nothing was started it fails with
     * a NullPointerException.
     */
    private static Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
