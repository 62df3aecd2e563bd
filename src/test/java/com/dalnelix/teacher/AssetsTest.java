/*
 * Drives the app's asset screens end to end under Robolectric, logging in as several accounts and
 * checking both what the screens show and what the backend store saved. Each test enters through
 * MainActivity. The helpers chain screens the way the app does: next() takes the intent a screen
 * started and builds the target from it, returnResult() carries a finished picker's result back,
 * and pickUser, pickFirstArea and chooseAsset fill the distribution and recovery forms. Rows are
 * found in RecyclerViews by their text, and saved assets are read from the store by
 * assetCommodityId.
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
import android.widget.TextView;

import com.dalnelix.teacher.activity.AssetAllocationActivity;
import com.dalnelix.teacher.activity.AssetRecoveryActivity;
import com.dalnelix.teacher.activity.AssetRecoverySearchActivity;
import com.dalnelix.teacher.activity.AssetsListActivity;
import com.dalnelix.teacher.activity.AssetsUserActivity;
import com.dalnelix.teacher.activity.AssignSearchActivity;
import com.dalnelix.teacher.activity.ClassificationlistActivity;
import com.dalnelix.teacher.activity.DepartmentalassetsActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.ManagementActivity;
import com.dalnelix.teacher.activity.MaterialManagementActivity;
import com.dalnelix.teacher.activity.MaterialdetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assets seen by a teacher, distributed and recovered by the administrator, materials. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest extends AppTestSupport {

    /**
     * The account openManagement logs in with; the checks there require it to see the
     * administrative tab and not the class tab.
     */
    private static final String ADMIN = "13800000009";
    /**
     * The teacher account whose assets list is checked after a distribution or recovery.
     */
    private static final String TEACHER = "13800000001";

    /**
     * Kept across start() calls so that a test switching accounts can tear the previous
     * MainActivity down before building the next one.
     */
    private ActivityController<MainActivity> main;

    /** Logs in and starts the app; a second start closes the first, as a new login does. */
    private MainActivity start(String phone) {
        if (main != null) {
            // settle() runs before teardown so the old screen is destroyed only after its pending
            // work.
            settle();
            main.pause().stop().destroy();
        }
        // loginAs runs before buildActivity so the new MainActivity is created under the new
        // account.
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The administrator's tab → its asset management entry. */
    private ManagementActivity openManagement() {
        MainActivity home = start(ADMIN);
        // These two checks confirm the administrator's tabs before the taps: the administrative
        // tab shows and the class tab is gone.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rb_administrative).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rb_classs).getVisibility());
        click(home, R.id.rb_administrative);
        click(home, R.id.my_class_layout);
        return next(home, ManagementActivity.class);
    }

    /** The Mine tab's assets entry, its first page loaded. */
    private AssetsListActivity openAssets(String phone) {
        MainActivity home = start(phone);
        click(home, R.id.rb_mine);
        tapShown(home.findViewById(R.id.assets));
        AssetsListActivity list = next(home, AssetsListActivity.class);
        // company_assets being filled marks the first page as loaded, so callers can read rows
        // right away.
        waitFor(() -> !text(list, R.id.company_assets).isEmpty());
        return list;
    }

    /** A tap, then what it queued on the main looper (the bound views take one tap per pass). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The next screen started (past MainActivity's permission request), as the app starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity pops intents in order; intents with no component, such as
        // MainActivity's permission request, are skipped until the first explicit screen.
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The target is built from that same intent, so its extras reach onCreate as in the app;
        // setup() runs it through resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    private static void returnResult(Activity to, Activity from) {
        // The picker must already have called finish(); its recorded result code and data are then
        // delivered to to's onActivityResult, with the picker's own intent as the request.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** AssetsUserActivity, started by from: search all, tap the teacher, back with the pick. */
    private static void pickUser(Activity from, String name) {
        AssetsUserActivity users = next(from, AssetsUserActivity.class);
        // The search edit is made the focused view before the search tap, as it would be after
        // typing.
        shadowOf(users).setCurrentFocus(users.findViewById(R.id.search_edit));
        click(users, R.id.search_text);
        // Rows come from the backend asynchronously, so the test polls until a row shows the name
        // before tapping it.
        waitFor(() -> row(users, R.id.user_RecyclerView, R.id.teacher_name, name) != null);
        click(row(users, R.id.user_RecyclerView, R.id.teacher_name, name));
        returnResult(from, users);
    }

    /** Opens the department picker and submits its first department and area. */
    private static void pickFirstArea(Activity screen) {
        // The dialog that was latest before the tap is kept, so the wait below tells a newly shown
        // picker apart from an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, R.id.allocation_department_lin);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // The confirm button is found by its label anywhere in the dialog's view tree; with
        // nothing scrolled, the first department and area are what get submitted.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof Button && "确定".equals(((Button) v).getText().toString())));
    }

    /** A search screen (distribution or recovery): searches for text, taps its only row, confirms. */
    private static void chooseAsset(Activity search, String text, int confirmId) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        click(search, R.id.search_text);
        waitFor(() -> row(search, R.id.assign_search_recyclerview, R.id.asset_code, text) != null);
        click(row(search, R.id.assign_search_recyclerview, R.id.asset_code, text));
        // confirmId differs per screen (assign_confirm for distribution, confirm for recovery);
        // the tap finishes the search screen with the pick, which returnResult then hands back.
        click(search, confirmId);
    }

    /** The shown row of list rvId whose view textId reads text, or null. */
    private static View row(Activity a, int rvId, int textId, String text) {
        RecyclerView rv = a.findViewById(rvId);
        // Only rows currently laid out are checked, so a row scrolled off screen reads as absent;
        // the first match wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text.equals(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The asset codes of the shown rows, in list order; single-row checks compare the whole list,
     * and multi-row checks use containsAll.
     */
    private static List<String> codes(AssetsListActivity list) {
        List<String> codes = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.assets_recyclerview);
        for (int i = 0; i < rv.getChildCount(); i++) {
            codes.add(((TextView) rv.getChildAt(i).findViewById(R.id.asset_code)).getText().toString());
        }
        return codes;
    }

    /**
     * Depth-first, pre-order search: the view itself, then each child in order; returns the first
     * view matching p, or null when none does.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the saved asset row straight from the server's store; for example, asset(2) is the row
     * with assetCommodityId 2, the one the distribution test gives out.
     */
    private JsonObject asset(int id) {
        return server.store().one("assets", "assetCommodityId", id);
    }

    /** A department head's own assets, the department's, then one user's in the department. */
    @Test
    public void mineDepartmentAndUserFilteredAssets() {
        AssetsListActivity list = openAssets("13800000005");
        // A department head first sees only their own assets: one row, matching the my_assets
        // count of 1 checked next.
        waitFor(() -> codes(list).equals(Collections.singletonList("ZC-0003")));
        assertEquals("1", text(list, R.id.my_assets));
        assertEquals("孙静", text(list, R.id.user_na));
        // For this role the department entry shows and the company entry is hidden.
        assertEquals(View.VISIBLE, list.findViewById(R.id.departmental_assets_lin).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.company_assets_lin).getVisibility());

        click(list, R.id.departmental_assets_lin);
        // The wait is on the size before containsAll, since rows arrive asynchronously and in no
        // checked order.
        waitFor(() -> codes(list).size() == 4);
        assertTrue(codes(list).containsAll(Arrays.asList("ZC-0001", "ZC-0002", "DZ-0002", "XH-0002")));

        click(list, R.id.user_lin);
        // Picking one user narrows the list to that user's assets, and user_na switches from the
        // head's name to the picked one.
        pickUser(list, "陈刚");
        waitFor(() -> codes(list).equals(Collections.singletonList("DZ-0002")));
        assertEquals("陈刚", text(list, R.id.user_na));
    }

    /** The administrator gives the projector in storage to a teacher, who then sees it in her assets. */
    @Test
    public void distributedAssetShowsInTheTeachersList() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.distribution);
        AssetAllocationActivity allot = next(menu, AssetAllocationActivity.class);
        click(allot, R.id.allocation_user_lin);
        pickUser(allot, "王丽");
        pickFirstArea(allot);
        // The label combines the first campus and the first storeroom the picker offers.
        assertEquals("城东校区/城东库房", text(allot, R.id.allocation_department));
        click(allot, R.id.add_text);
        AssignSearchActivity search = next(allot, AssignSearchActivity.class);
        chooseAsset(search, "ZC-0002", R.id.assign_confirm);
        returnResult(allot, search);
        click(allot, R.id.asset_allocation_text);
        waitFor(() -> "分配资产成功".equals(ShadowToast.getTextOfLatestToast()));
        // The store row for asset 2 now carries the picked teacher's id, 101.
        assertEquals("101", Store.text(asset(2), "userTeacherId"));

        AssetsListActivity list = openAssets(TEACHER);
        waitFor(() -> codes(list).contains("ZC-0002"));
        // The count rises from one to two, because TEACHER already held one asset: the one the
        // recovery test takes back, leaving 0.
        assertEquals("2", text(list, R.id.my_assets));
    }

    /** The administrator takes the teacher's piano back into storage; it leaves her assets list. */
    @Test
    public void recoveredAssetLeavesTheTeachersList() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.recycle);
        AssetRecoveryActivity recovery = next(menu, AssetRecoveryActivity.class);
        click(recovery, R.id.add_text);
        AssetRecoverySearchActivity search = next(recovery, AssetRecoverySearchActivity.class);
        click(search, R.id.allocation_user_lin);
        pickUser(search, "王丽");
        chooseAsset(search, "ZC-0001", R.id.confirm);
        returnResult(recovery, search);
        pickFirstArea(recovery);
        click(recovery, R.id.asset_allocation_text);
        waitFor(() -> "回收资产成功".equals(ShadowToast.getTextOfLatestToast()));
        // Recovery clears the user link and sets the asset's area to the one picked, whose id in
        // the store is 11.
        assertEquals("", Store.text(asset(1), "userTeacherId"));
        assertEquals("11", Store.text(asset(1), "areaId"));

        AssetsListActivity list = openAssets(TEACHER);
        // With its only asset recovered, the teacher's count reads 0 and the empty-list message is
        // shown.
        assertEquals("0", text(list, R.id.my_assets));
        assertTrue(find(list.getWindow().getDecorView(), v -> v instanceof TextView
                && "暂时没有资产".equals(((TextView) v).getText().toString())).isShown());
    }

    /** The recovery with a change of mind: the piano tapped off and on again is still taken back whole. */
    @Test
    public void assetTappedOffAndOnAgainIsRecovered() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.recycle);
        AssetRecoveryActivity recovery = next(menu, AssetRecoveryActivity.class);
        click(recovery, R.id.add_text);
        AssetRecoverySearchActivity search = next(recovery, AssetRecoverySearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("ZC-0001");
        click(search, R.id.search_text);
        waitFor(() -> row(search, R.id.assign_search_recyclerview, R.id.asset_code, "ZC-0001") != null);
        View piano = row(search, R.id.assign_search_recyclerview, R.id.asset_code, "ZC-0001");
        // The three taps toggle the row picked, unpicked, picked, so the confirm below carries the
        // piano once.
        click(piano);
        click(piano);
        click(piano);
        click(search, R.id.confirm);
        returnResult(recovery, search);
        pickFirstArea(recovery);
        click(recovery, R.id.asset_allocation_text);
        waitFor(() -> "回收资产成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Store.text(asset(1), "userTeacherId"));
    }

    /** The piano picked and searched for again still reads as picked: a tap then unpicks it, it is not taken twice. */
    @Test
    public void assetSearchedAgainIsNotPickedTwice() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.recycle);
        AssetRecoveryActivity recovery = next(menu, AssetRecoveryActivity.class);
        click(recovery, R.id.add_text);
        AssetRecoverySearchActivity search = next(recovery, AssetRecoverySearchActivity.class);
        // After the second search the row still reads as picked, so the last tap unpicks it and
        // the confirm hands back nothing picked.
        pickSearchAgainAndTap(search, "ZC-0001");
        click(search, R.id.confirm);
        returnResult(recovery, search);
        // This is the view the recovery screen shows when the empty pick comes back.
        assertEquals(View.VISIBLE, recovery.findViewById(R.id.text_LinearLayout).getVisibility());
    }

    /** The same for distribution: the projector searched for again is not given twice. */
    @Test
    public void assetSearchedAgainIsNotGivenTwice() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.distribution);
        AssetAllocationActivity allot = next(menu, AssetAllocationActivity.class);
        click(allot, R.id.add_text);
        AssignSearchActivity search = next(allot, AssignSearchActivity.class);
        pickSearchAgainAndTap(search, "ZC-0002");
        click(search, R.id.assign_confirm);
        returnResult(allot, search);
        // As in recovery: the last tap unpicked the projector, so nothing is handed back.
        assertEquals(View.VISIBLE, allot.findViewById(R.id.text_LinearLayout).getVisibility());
    }

    /** A search screen: searches for code, taps its row, searches again, taps the row again. */
    private static void pickSearchAgainAndTap(Activity search, String code) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(code);
        click(search, R.id.search_text);
        waitFor(() -> row(search, R.id.assign_search_recyclerview, R.id.asset_code, code) != null);
        click(row(search, R.id.assign_search_recyclerview, R.id.asset_code, code));
        // A second search rebuilds the rows, so the row is looked up afresh below rather than
        // reusing the view tapped before.
        click(search, R.id.search_text);
        // settle() lets the second search's rows bind before the tap.
        settle();
        tapShown(row(search, R.id.assign_search_recyclerview, R.id.asset_code, code));
    }

    /** Asset management → materials → a material, department assets → classification. */
    @Test
    public void materialsAndDepartmentAssetsOpen() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.material);
        MaterialManagementActivity materials = next(menu, MaterialManagementActivity.class);
        // Idling lets the materials list bind its rows before the first one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(((RecyclerView) materials.findViewById(R.id.wdwz_lv)).getChildAt(0).findViewById(R.id.material_layout));
        // The detail screen is only checked to open; the test goes on from the materials screen.
        next(materials, MaterialdetailsActivity.class);
        click(materials, R.id.ll_mine_bmzc);
        DepartmentalassetsActivity dept = next(materials, DepartmentalassetsActivity.class);
        click(dept, R.id.ll_mine_flxx);
        ClassificationlistActivity classes = next(dept, ClassificationlistActivity.class);
        // The classification list's first level holds four items in the store's data.
        assertEquals(4, ((RecyclerView) classes.findViewById(R.id.firstRecyclerView)).getAdapter().getItemCount());
    }

    /**
     * Distribution's rules: nothing to submit without assets, no search without a condition, and a
     * consumable goes by a quantity in one of its units, no more than is in stock; the part given
     * is split off the stock.
     */
    @Test
    public void consumableIsSplitByQuantityInItsUnit() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.distribution);
        AssetAllocationActivity allot = next(menu, AssetAllocationActivity.class);
        click(allot, R.id.asset_allocation_text);
        // Submitting before any asset is added shows a toast and sends nothing.
        assertEquals("没有已选择的资产，请添加资产", ShadowToast.getTextOfLatestToast());
        click(allot, R.id.allocation_user_lin);
        pickUser(allot, "王丽");
        pickFirstArea(allot);
        click(allot, R.id.add_text);
        AssignSearchActivity search = next(allot, AssignSearchActivity.class);
        click(search, R.id.search_text);
        // With an empty search box the search button opens a notice dialog instead of searching,
        // even though a user and an area were already set on the distribution screen.
        assertEquals("请输入搜索条件，或者选择使用人, 或选择部门及存放地点。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bullet_frame_text)).getText().toString());
        // The notice is dismissed so that the quantity dialog opened later is the latest one.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) search.findViewById(R.id.search_edit)).setText("XH-0002");
        click(search, R.id.search_text);
        waitFor(() -> row(search, R.id.assign_search_recyclerview, R.id.asset_code, "XH-0002") != null);
        click(row(search, R.id.assign_search_recyclerview, R.id.asset_code, "XH-0002"));
        // Tapping a consumable opens a quantity dialog instead of toggling the row; the dialog
        // holds the unit list and the amount field.
        Dialog quantity = ShadowDialog.getLatestDialog();
        RecyclerView units = quantity.findViewById(R.id.quantity_recyclerview);
        // The consumable offers two units, which load asynchronously.
        waitFor(() -> units.getChildCount() == 2);
        EditText enter = quantity.findViewById(R.id.enter);
        enter.setText("200");
        click(quantity.findViewById(R.id.determine_text));
        // 200 in the default unit exceeds what can be given, so the dialog refuses it with a toast
        // and stays open.
        assertEquals("不能超过最大可分配的数量", ShadowToast.getTextOfLatestToast());
        // Switching to the first unit makes 2 acceptable; the store checks below show it counts as
        // 20 of the base amount, so that unit is ten.
        click(units.getChildAt(0));
        enter.setText("2");
        click(quantity.findViewById(R.id.determine_text));
        assertFalse(quantity.isShowing());
        click(search, R.id.assign_confirm);
        returnResult(allot, search);
        click(allot, R.id.asset_allocation_text);
        waitFor(() -> "分配资产成功".equals(ShadowToast.getTextOfLatestToast()));

        // The split: the stock row keeps 80 and a new row 10 holds the 20 given, with the same
        // code and the teacher's id; for example, 2 units of 10 taken from 100.
        assertEquals(80, Store.num(asset(9), "number", 0));
        JsonObject given = asset(10);
        assertEquals("XH-0002", Store.text(given, "assetCode"));
        assertEquals(20, Store.num(given, "number", 0));
        assertEquals("101", Store.text(given, "userTeacherId"));
        // Only one row is created: there is no id 11 after the split.
        assertNull(server.store().one("assets", "assetCommodityId", 11));
    }

    /** A consumable given in its smallest unit, unpicked and picked again, takes a new quantity. */
    @Test
    public void consumablePickedAgainTakesANewQuantity() {
        ManagementActivity menu = openManagement();
        click(menu, R.id.distribution);
        AssetAllocationActivity allot = next(menu, AssetAllocationActivity.class);
        click(allot, R.id.add_text);
        AssignSearchActivity search = next(allot, AssignSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_edit)).setText("XH-0002");
        click(search, R.id.search_text);
        waitFor(() -> row(search, R.id.assign_search_recyclerview, R.id.asset_code, "XH-0002") != null);
        // Each round taps the row, enters an amount and confirms, then unpicks the row; the second
        // round checks that a fresh quantity is accepted after the first was set and undone.
        for (String amount : new String[]{"20", "30"}) {
            click(row(search, R.id.assign_search_recyclerview, R.id.asset_code, "XH-0002"));
            Dialog quantity = ShadowDialog.getLatestDialog();
            waitFor(() -> ((RecyclerView) quantity.findViewById(R.id.quantity_recyclerview)).getChildCount() == 2);
            ((EditText) quantity.findViewById(R.id.enter)).setText(amount);
            click(quantity.findViewById(R.id.determine_text));
            assertFalse(quantity.isShowing());
            // Tapped again, the picked row is unpicked.
            click(row(search, R.id.assign_search_recyclerview, R.id.asset_code, "XH-0002"));
        }
    }
}
