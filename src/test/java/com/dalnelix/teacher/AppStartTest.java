/*
 * Builds MainActivity through Robolectric and taps the privacy dialog's confirm button. Through
 * AppTestSupport's waitFor, which runs the main looper, it waits for both home lists to fill from
 * the backend. It checks the first news title against the backend's news table, then switches to
 * the mine tab and waits for that fragment to be visible.
 */
package com.dalnelix.teacher;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.fragment.MineFragment;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A guest starts the app, accepts the privacy policy, sees the home tab filled. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void guestSeesHomeFromBackendThenMineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The latest dialog shown during setup is taken to be the privacy dialog.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.submitButton).performClick();
        // Confirming the dialog has to store first_open as true.
        assertEquals(true, SharedPreferencesUtils.get(main, "first_open", false));

        RecyclerView news = main.findViewById(R.id.rv_news);
        waitFor(() -> news.getChildCount() > 0);
        String firstTitle = ((TextView) news.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString();
        // The title must appear as an exact JSON title value in the backend's news table, which
        // shows the row came from the backend.
        assertTrue(server.store().table("news").toString().contains("\"title\":\"" + firstTitle + "\""));
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        // The hot list is only checked for being non-empty, through its adapter's item count.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.rb_mine).performClick();
        // MainActivity's tab fragments are found by their class name as the tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).isVisible());
    }
}
