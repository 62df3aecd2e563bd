/*
 * Covers login by SMS code and by password, the first-time password setup dialog, a password reset
 * from the safety screen, role-based tabs and logging out. Each test builds one MainActivity
 * through openMine. It reaches LoginNewActivity from the Mine tab and, after a successful login,
 * hands the started intent back to that same controller. So main and mainController are shared
 * state that openMine must set before tapLogin, backToMain or openLoginAgain run. Outcomes are
 * checked in the saved preferences, in ServerApi's static ids and in the rows the backend stores.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalnelix.teacher.activity.LoginNewActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.ResetPasswordActivity;
import com.dalnelix.teacher.activity.SafetyActivityActivity;
import com.dalnelix.teacher.activity.SettingActivity;
import com.dalnelix.teacher.activity.TodayDataActivity;
import com.dalnelix.teacher.factory.FragmentFactory;
import com.dalnelix.teacher.fragment.EducationphoneFragment;
import com.dalnelix.teacher.fragment.MineFragment;
import com.dalnelix.teacher.network.api.ServerApi;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by code and password, set and reset a password, role tab, log out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTestSupport {

    /**
     * Both fields stay null until openMine assigns them; backToMain and openLoginAgain drive this
     * controller, so login reuses the running MainActivity rather than a new one.
     */
    private ActivityController<MainActivity> mainController;
    private MainActivity main;

    @Before
    public void startApp() {
        // Tab fragments are cached statically, so ones from an earlier test are dropped before the
        // app starts again.
        FragmentFactory.remove();
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "first_open", true);
        // These permissions are granted before any activity is built, so permission checks made
        // during start-up pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
    }

    @After
    public void forgetSession() {
        // ServerApi's ids are static and outlive a test, so they are emptied to start the next
        // test logged out.
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
        FragmentFactory.remove();
    }

    @Test
    public void logInByCodeThenByPasswordWithWrongOnesRefused() {
        LoginNewActivity login = openLogin();
        setText(login, R.id.phone, "13800000001");
        login.findViewById(R.id.sendCode).performClick();
        // The code is sent asynchronously; the test reads it from the backend's store once it
        // appears rather than guessing it.
        waitFor(() -> server.store().smsCode("13800000001") != null);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // The entered code always differs from the real one: a stored 000000 gets 111111, any
        // other code gets 000000.
        setText(login, R.id.code, "000000".equals(server.store().smsCode("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.button).performClick();
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // No activity was started, so the refused login stays on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        setText(login, R.id.code, server.store().smsCode("13800000001"));
        login.findViewById(R.id.button).performClick();
        // After the code login, teacher 101 is recorded in ServerApi and the preferences, with the
        // backend's token and usertype 12.
        backToMain(login);
        assertEquals("101", ServerApi.USER_ID);
        assertEquals(server.store().one("teachers", "mobile", "13800000001").get("token").getAsString(), pref("token"));
        assertEquals("12", pref("usertype"));

        // A second login reuses the same MainActivity with its session cleared first.
        login = openLoginAgain();
        login.findViewById(R.id.passwordLogLayout).performClick();
        // Tapping the password option shows the password form, which the next steps fill in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordLog).getVisibility());
        setText(login, R.id.passwordPhone, "13800000002");
        setText(login, R.id.passwordCode, "Jx000000");
        login.findViewById(R.id.passwordButton).performClick();
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        setText(login, R.id.passwordCode, "Jx123456");
        login.findViewById(R.id.passwordButton).performClick();
        backToMain(login);
        // The password login stores teacher 102 with usertype 7 and TeacherType 2, replacing the
        // earlier session's values.
        assertEquals("102", pref("teacherId"));
        assertEquals("7", pref("usertype"));
        assertEquals("2", pref("TeacherType"));
    }

    @Test
    public void setPasswordAfterCodeLoginThenLogInWithIt() {
        LoginNewActivity login = openLogin();
        codeLogin(login, "13800000010");
        // Logging in by code as this teacher brings up the setup dialog, which the test fills once
        // it shows.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog setup = ShadowDialog.getLatestDialog();
        ((EditText) setup.findViewById(R.id.new_Password)).setText("Lx654321");
        ((EditText) setup.findViewById(R.id.confirm_Password)).setText("Lx654321");
        setup.findViewById(R.id.determine).performClick();
        backToMain(login);
        // The new password has reached the backend's stored row, not just the dialog.
        assertEquals("Lx654321", server.store().one("teachers", "mobile", "13800000010").get("password").getAsString());

        // A password login with the new value proves the stored password can be used.
        login = openLoginAgain();
        login.findViewById(R.id.passwordLogLayout).performClick();
        setText(login, R.id.passwordPhone, "13800000010");
        setText(login, R.id.passwordCode, "Lx654321");
        login.findViewById(R.id.passwordButton).performClick();
        backToMain(login);
        assertEquals("110", pref("teacherId"));
    }

    @Test
    public void unequalNewPasswordsKeepTheSetupDialogOpen() {
        LoginNewActivity login = openLogin();
        codeLogin(login, "13800000010");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog setup = ShadowDialog.getLatestDialog();
        ((EditText) setup.findViewById(R.id.new_Password)).setText("Lx654321");
        ((EditText) setup.findViewById(R.id.confirm_Password)).setText("Lx654312");
        setup.findViewById(R.id.determine).performClick();
        // The unequal pair leaves the dialog open so it can be corrected in place.
        assertTrue(setup.isShowing());
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) setup.findViewById(R.id.confirm_Password)).setText("Lx654321");
        // Once the two match, the same dialog completes the login and the password is stored.
        setup.findViewById(R.id.determine).performClick();
        backToMain(login);
        assertEquals("Lx654321", server.store().one("teachers", "mobile", "13800000010").get("password").getAsString());
    }

    @Test
    public void resetPasswordFromSafetyWithCode() {
        loginAs("13800000001");
        ResetPasswordActivity reset = openReset("13800000001");
        tapShown(reset.findViewById(R.id.sendCode));
        settle();   // the code's answer (and its toast) lands before the reset's
        // The real code is read from the backend store, so the reset fails only if the password
        // rules do.
        setText(reset, R.id.enterVerification, server.store().smsCode("13800000001"));
        setText(reset, R.id.new_Password, "Nw123456");
        setText(reset, R.id.confirm_Password, "Nw123456");
        tapShown(reset.findViewById(R.id.passwordButton));
        // The reset screen finishes on success, so that is the signal to wait for before checking
        // the toast.
        waitFor(reset::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Nw123456", server.store().one("teachers", "mobile", "13800000001").get("password").getAsString());
    }

    @Test
    public void resetRefusesShortOrUnequalPasswordAndWrongCode() {
        loginAs("13800000002");
        ResetPasswordActivity reset = openReset("13800000002");
        // Six characters fall below the eight-character minimum named in the toast; this is
        // refused before any code is sent.
        setText(reset, R.id.new_Password, "Nw1234");
        setText(reset, R.id.confirm_Password, "Nw1234");
        tapShown(reset.findViewById(R.id.passwordButton));
        assertEquals("当前密码长度低于8位，请重新输入", ShadowToast.getTextOfLatestToast());
        setText(reset, R.id.new_Password, "Nw123456");
        // Only the new field changed, so the pair is now unequal and is refused for that.
        tapShown(reset.findViewById(R.id.passwordButton));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        tapShown(reset.findViewById(R.id.sendCode));
        waitFor(() -> server.store().smsCode("13800000002") != null);
        setText(reset, R.id.confirm_Password, "Nw123456");
        // The same wrong-code choice as in the login test.
        setText(reset, R.id.enterVerification, "000000".equals(server.store().smsCode("13800000002")) ? "111111" : "000000");
        tapShown(reset.findViewById(R.id.passwordButton));
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(reset.isFinishing());
        // The failed reset leaves the stored password as it was, the value the password login test
        // uses.
        assertEquals("Jx123456", server.store().one("teachers", "mobile", "13800000002").get("password").getAsString());
    }

    @Test
    public void loginRefusesNoOneClickNoAgreementShortOrUnknownPhone() {
        LoginNewActivity login = openLogin();
        login.findViewById(R.id.oneLogin).performClick();
        // The main looper is idled so the toast about one-click login is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一键登录不可用，请用验证码或密码登录", ShadowToast.getTextOfLatestToast());
        setText(login, R.id.phone, "13800000001");
        setText(login, R.id.code, "123456");
        login.findViewById(R.id.button).performClick();
        // The agreement checkbox is still unchecked, so a valid phone and code are refused.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Seven digits are refused as a phone number.
        setText(login, R.id.phone, "1380000");
        login.findViewById(R.id.button).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.passwordLogLayout).performClick();
        setText(login, R.id.passwordPhone, "13900000000");
        setText(login, R.id.passwordCode, "Jx123456");
        login.findViewById(R.id.passwordButton).performClick();
        // The backend refuses an unknown number, and no activity is started.
        waitFor(() -> ShadowToast.showedToast("该手机号未注册"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void campusStaffLandsOnWorkTab() {
        LoginNewActivity login = openLogin();
        codeLogin(login, "13800000004");
        backToMain(login);
        // This staff member gets the work tab, and the class tab is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_work).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_classs).getVisibility());
        main.findViewById(R.id.rb_work).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(EducationphoneFragment.class.getName()).isVisible());
    }

    @Test
    public void eachUsertypeShowsItsOwnTab() {
        loginAs("13800000007");
        openMine();
        // Tabs in index order; each case pairs a usertype with the index of the one tab that
        // should show.
        int[] tabs = {R.id.rb_classs, R.id.rb_work, R.id.rb_business, R.id.rb_markeclass, R.id.rb_administrative};
        String[][] cases = {{"12", "0"}, {"7", "0"}, {"59", "0"}, {"15", "1"}, {"11", "1"}, {"54", "2"},
                {"13", "3"}, {"52", "3"}, {"-1", "4"}, {"0", "-1"}};
        // For example {"54","2"} expects only rb_business visible; {"0","-1"} matches no index, so
        // all five tabs are hidden for usertype 0.
        for (String[] c : cases) {
            SpUtil.saveString(main, "usertype", c[0]);
            // Delivering a new intent to the running activity makes it recompute the tabs from the
            // saved usertype without building a new one.
            mainController.newIntent(new Intent(main, MainActivity.class));
            for (int i = 0; i < tabs.length; i++) {
                int expected = i == Integer.parseInt(c[1]) ? View.VISIBLE : View.GONE;
                assertEquals("usertype " + c[0] + " tab " + i, expected, main.findViewById(tabs[i]).getVisibility());
            }
        }
        SpUtil.saveString(main, "usertype", "13");
        mainController.newIntent(new Intent(main, MainActivity.class));
        main.findViewById(R.id.rb_markeclass).performClick();
        // The today_data button exists only once the tab's fragment has its view, hence the wait.
        waitFor(() -> main.findViewById(R.id.today_data) != null);
        main.findViewById(R.id.today_data).performClick();
        assertEquals(TodayDataActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromSettingsHidesRoleTab() {
        loginAs("13800000001");
        openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_classs).getVisibility());
        tapShown(main.findViewById(R.id.setup));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.btn_log_out).performClick();
        // The confirmation dialog's btn_comment confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        // The logout path logs "alias success" under the tag TAG, which is checked here.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.contains("alias success")));
        // Logout leaves USER_ID null, unlike the empty string forgetSession sets.
        assertNull(ServerApi.USER_ID);
        assertEquals("", pref("teacherId"));
        // Pausing and resuming MainActivity makes it re-read the session, which now hides the role
        // tab.
        mainController.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.rb_classs).getVisibility());
    }

    private void openMine() {
        // A fresh MainActivity is built and assigned to the shared fields; it waits until
        // MineFragment is visible.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
    }

    /** Guest: Mine tab "log in" → initOneLogin() → one-click unavailable → LoginNewActivity. */
    private LoginNewActivity openLogin() {
        openMine();
        return tapLogin();
    }

    private LoginNewActivity tapLogin() {
        // The Mine tab is selected again and must be visible before its login entry is tapped.
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
        tapShown(main.findViewById(R.id.ll_to_login));
        // Idling runs the posted work that starts LoginNewActivity, so its intent is recorded for
        // next().
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(LoginNewActivity.class, next(main, LoginNewActivity.class)).setup().get();
    }

    /** A second login from the same start: the session so far is dropped as logging out does. */
    private LoginNewActivity openLoginAgain() {
        ((TeacherApp) RuntimeEnvironment.getApplication()).clearLogin();
        // Pausing and resuming lets MainActivity pick up the cleared session before login is
        // tapped again.
        mainController.pause().resume();
        return tapLogin();
    }

    /**
     * Walks Mine, then Safety, then the reset item, building each screen from the intent the
     * previous one started, and fills in the phone field.
     */
    private ResetPasswordActivity openReset(String phone) {
        openMine();
        tapShown(main.findViewById(R.id.Safety));
        SafetyActivityActivity safety = Robolectric.buildActivity(SafetyActivityActivity.class,
                next(main, SafetyActivityActivity.class)).setup().get();
        safety.findViewById(R.id.payPasswordItem_da).performClick();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                next(safety, ResetPasswordActivity.class)).setup().get();
        setText(reset, R.id.Tel, phone);
        return reset;
    }

    /**
     * Sends for a code, waits until the backend stores it, enters it, ticks the agreement and taps
     * login; it does not wait for the result, which callers do.
     */
    private void codeLogin(LoginNewActivity login, String phone) {
        setText(login, R.id.phone, phone);
        login.findViewById(R.id.sendCode).performClick();
        waitFor(() -> server.store().smsCode(phone) != null);
        setText(login, R.id.code, server.store().smsCode(phone));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.button).performClick();
    }

    /** Login's success reopens MainActivity; singleTask hands the intent to the running one. */
    private void backToMain(LoginNewActivity login) {
        // Waits until login has started an activity, then hands that checked intent to the running
        // MainActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        mainController.newIntent(next(login, MainActivity.class));
        // Waits until OkGo has no calls in flight, so requests started by the new intent finish
        // before the asserts.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /**
     * Takes the next started intent and checks its target class; because it consumes the intent,
     * each call sees a later one, and it fails with a NullPointerException if nothing was started.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The "" default makes a missing key compare equal to "", which the logout test relies on.
     */
    private static String pref(String key) {
        return SpUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }
}
