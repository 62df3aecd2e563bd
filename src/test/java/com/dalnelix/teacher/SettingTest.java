/*
 * Opens settings-area screens as logged-in teacher 101 and checks what they send to and fetch from
 * the in-test backend. openFromMine builds MainActivity and taps an entry on the Mine tab. open
 * steps on to the next screen, building each target from the intent the previous one started.
 * page() downloads a URL a WebView loaded, so the page content is checked and not only its
 * address. The cache test writes a file into the app's cache directory before settings open, so
 * the size shown starts above zero.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.PrivacyPolicyActivity;
import com.dalnelix.teacher.activity.SettingActivity;
import com.dalnelix.teacher.activity.SuggestionFeedbackActivity;
import com.dalnelix.teacher.activity.UserStatementActivity;
import com.dalnelix.teacher.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback and the complaint hotline, the about-us and agreement pages, the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestSupport {

    /** Logs in, opens the Mine tab, taps the entry and builds the screen it starts. */
    private <T extends Activity> T openFromMine(int entry, Class<T> screen) {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The entry belongs to the Mine tab's view, which exists only after the tab is shown,
        // hence the wait.
        waitFor(() -> main.findViewById(entry) != null);
        tapShown(main.findViewById(entry));
        // Builds the screen from the intent the tap started; the intent is consumed here.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the item and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int item, Class<T> screen) {
        from.findViewById(item).performClick();
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String page(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The "\A" delimiter makes the whole stream a single token; an empty page would make
            // next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void feedbackReachesBackendAndHotlineDials() {
        SuggestionFeedbackActivity feedback = openFromMine(R.id.feedback, SuggestionFeedbackActivity.class);
        // The hotline text comes from the backend, so the test waits for it to show.
        waitFor(() -> text(feedback, R.id.tv_complaints_hotline).equals("投诉电话：400-800-1234"));
        // CALL_PHONE is granted before the tap so the dial intent can start after the
        // confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        feedback.findViewById(R.id.tv_complaints_hotline).performClick();
        // Confirming the dialog starts the dial intent whose tel: data is checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
        assertEquals("tel:400-800-1234", shadowOf(feedback).getNextStartedActivity().getDataString());

        ((EditText) feedback.findViewById(R.id.et_suggestion_feedback)).setText("教室空调太冷了");
        feedback.findViewById(R.id.btn_send_suggestion).performClick();
        // Feedback closes the screen once the backend accepts it, so the test waits for that
        // before checking the toast.
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        // The stored row is keyed by teacher 101, the teacher loginAs logged in.
        assertEquals("教室空调太冷了", Store.text(server.store().one("feedback", "teacherId", "101"), "content"));
    }

    @Test
    public void blankOrTooLongFeedbackIsRefused() {
        SuggestionFeedbackActivity feedback = openFromMine(R.id.feedback, SuggestionFeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.et_suggestion_feedback);
        // Whitespace-only text counts as blank.
        content.setText("   ");
        feedback.findViewById(R.id.btn_send_suggestion).performClick();
        assertEquals(feedback.getString(R.string.please_no_empty), ShadowToast.getTextOfLatestToast());

        // Five hundred copies of one character are refused as too long.
        content.setText(new String(new char[500]).replace('\0', '长'));
        feedback.findViewById(R.id.btn_send_suggestion).performClick();
        assertEquals(feedback.getString(R.string.feedback_number_words_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The empty table shows neither refusal reached the backend.
        assertTrue(server.store().table("feedback").size() == 0);
    }

    @Test
    public void aboutUsAgreementAndPrivacyPagesOpen() throws Exception {
        SettingActivity setting = openFromMine(R.id.setup, SettingActivity.class);

        WebViewActivity about = open(setting, R.id.tv_about_us, WebViewActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        // The WebView's last loaded URL is fetched directly, because the shadow WebView does not
        // render the page.
        String aboutUrl = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page(aboutUrl).contains("青禾艺术培训学校"));

        UserStatementActivity agreement = open(setting, R.id.user, UserStatementActivity.class);
        String agreementUrl = shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(page(agreementUrl).contains("青禾用户协议"));

        PrivacyPolicyActivity privacy = open(setting, R.id.yinsi, PrivacyPolicyActivity.class);
        // The privacy page is checked only by the end of its URL, not fetched.
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.web)).getLastLoadedUrl().endsWith("privacy.html"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndVersionShows() throws Exception {
        // A 300 KiB file ensures the shown size is not 0.00M before clearing.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = openFromMine(R.id.setup, SettingActivity.class);
        assertEquals("当前版本:3.2.6.2", text(setting, R.id.version_number));
        assertNotEquals("0.00M", text(setting, R.id.tv_cache_size));

        setting.findViewById(R.id.rl_clear_cache).performClick();
        // Advancing the main looper 500 ms lets work posted by the clear, including work delayed
        // up to that long, run before the size, toast and file are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("0.00M", text(setting, R.id.tv_cache_size));
        assertEquals(setting.getString(R.string.cache_cleaned), ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }
}
