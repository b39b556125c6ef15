/*
 * Drives the home screen against the stub server held by TestBase: the hall page's host list, its
 * banners and row actions, the empty states, the visitor and first-use dialogs, and the invite
 * page. Helpers log in and wait for the list, read row texts after letting the main looper run,
 * look up a hosted record in the server's data by cid, and read the latest showing alert. Tests
 * edit server.data or its routes directly to set up each case.
 */
package com.frpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.activity.Utils;
import com.activity.XinShouYingDaoActivity;
import com.activity.fragment.hallfragment.HallFragment;
import com.activity.login.RegisterActivity_my;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.HomeActivity_new;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class HallFindTest extends TestBase {

    /**
     * Looked up on every call, so it follows a recreated fragment view.
     */
    private static ListView list(HomeActivity_new home) {
        return home.findViewById(R.id.listview);
    }

    private static View row(HomeActivity_new home, int i) {
        // Idles the main looper for 100 ms first, so pending layout and replies are applied.
        // getChildAt counts only the rows currently on screen, not adapter positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(home).getChildAt(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Logs in with the fixed password 123456 and waits until the adapter holds exactly the given
     * number of rows, so each caller starts from a fully loaded list.
     */
    private HomeActivity_new hall(String user, int rows) {
        HomeActivity_new home = login(user, "123456");
        waitFor("host list", () -> list(home).getAdapter() != null && list(home).getAdapter().getCount() == rows);
        return home;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> hosted(String cid) {
        // Returns the record in the server's hosted list with the given cid, or null when there is
        // none. Tests change the returned map to change the server's state.
        return ((List<Map<String, Object>>) server.data.get("hosted")).stream().filter(h -> cid.equals(h.get("cid"))).findFirst().orElse(null);
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert was made or the latest one is dismissed, which lets waitFor
        // poll until a message appears.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test // banners show the server's images, turn, and open the guide or a web page
    public void bannersTurnAndOpenLinks() {
        HomeActivity_new home = login("13800000001", "123456");
        ViewGroup banner = home.findViewById(R.id.banner);
        // Waits for both banner children and for the second image to have a drawable, which shows
        // the image loader has run.
        waitFor("banners", () -> banner.getChildCount() == 2 && ((ImageView) banner.getChildAt(1)).getDrawable() != null);
        assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
        tap(banner.getChildAt(0));
        next(home, XinShouYingDaoActivity.class);
        // Moves the paused looper's clock one second, more than BtnEventTouch's 1000 ms interval,
        // so a guarded second tap would not be refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(banner.getChildAt(1));
        // The second banner must start a VIEW intent on the link from the server's data.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.com/activity", web.getDataString());
    }

    @Test // accounts sorted, with revenue; a pull reloads (Robolectric never ends the spinner, so its listener is called); a new view of the page lists them again
    public void hostListSortedWithRevenueAndReloads() {
        HomeActivity_new home = hall("13800000001", 3);
        // The revenue text is polled rather than asserted at once, so it may be filled in after
        // the rows appear. Row 0 must be the account with revenue 5.60.
        waitFor("revenue", () -> text(row(home, 0), R.id.item_revenue).equals("收益：5.60"));
        assertEquals("小青菜", text(row(home, 0), R.id.item_name));
        assertEquals("托管中", text(row(home, 0), R.id.item_state));
        assertEquals("好白菜", text(row(home, 1), R.id.item_name));
        assertEquals("收益：2.00", text(row(home, 1), R.id.item_revenue));
        assertEquals("大萝卜", text(row(home, 2), R.id.item_name));
        // ondata is the empty view; while rows exist it stays INVISIBLE.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ondata).getVisibility());
        // Sets wx1001c's status to 1 on the server so the reload has a change to show. After the
        // reload that record sorts to row 1 as 大萝卜 with 托管中.
        hosted("wx1001c").put("status", 1L);
        SwipeRefreshLayout srl = home.findViewById(R.id.srl_simple);
        long t = SystemClock.uptimeMillis();
        // Sends one gesture from y 0 to 800 in steps of 20: 41 events in all, the first a DOWN,
        // the last an UP and the rest MOVEs.
        for (int y = 0; y <= 800; y += 20) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 0 ? MotionEvent.ACTION_DOWN : y == 800 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The gesture is checked only for starting the spinner; its listener is invoked by
        // reflection on the next line.
        assertTrue(srl.isRefreshing());
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srl, "mListener")).onRefresh();
        // Waits for the spinner to stop and for the reordered row, which shows the reload replaced
        // the list.
        waitFor("reloaded list", () -> !srl.isRefreshing() && text(row(home, 1), R.id.item_name).equals("大萝卜"));
        assertEquals("托管中", text(row(home, 1), R.id.item_state));
        Fragment hall = page(home, HallFragment.class);
        // Detaching and then attaching the hall fragment destroys and recreates its view, which
        // checks that the list is filled again on the new view.
        home.getFragmentManager().beginTransaction().detach(hall).commitNow();
        home.getFragmentManager().beginTransaction().attach(hall).commitNow();
        waitFor("list on the new view", () -> list(home).getAdapter() != null && list(home).getAdapter().getCount() == 3);
    }

    @Test // the empty list: a user with no hosted accounts sees the empty view
    public void noAccountsShowsEmptyView() {
        HomeActivity_new home = login("13800000002", "123456");
        waitFor("empty view", () -> home.findViewById(R.id.ondata).getVisibility() == View.VISIBLE);
        // With no rows, the list gets no adapter at all, and the page text must equal
        // description(0).
        assertEquals(null, list(home).getAdapter());
        assertEquals(description(0), text(home.getWindow().getDecorView(), R.id.textView_desp));
    }

    @Test // the empty list: a reply without its list shows the empty view too
    public void replyWithoutListShowsEmptyView() {
        // Replaces the stub server's hostingList route through reflection so the reply carries no
        // list. The route map is keyed by request path.
        Map<String, Function<Map<String, Object>, Object>> routes = ReflectionHelpers.getField(server, "routes");
        routes.put("/product/api/client/hostingList", req -> null);
        HomeActivity_new home = login("13800000001", "123456");
        waitFor("empty view", () -> home.findViewById(R.id.ondata).getVisibility() == View.VISIBLE);
    }

    @Test // offline, hang-up and delete change the server and the list
    public void rowActionsChangeServerAndList() {
        HomeActivity_new home = hall("13800000001", 3);
        // Taking row 0 offline moves it to row 1 with 已离线.
        tap(row(home, 0).findViewById(R.id.item_offline));
        waitFor("offline", () -> text(row(home, 1), R.id.item_name).equals("小青菜")
                && text(row(home, 1), R.id.item_state).equals("已离线"));
        // wx1001b is the record that was row 0, 小青菜.
        assertEquals(0L, ((Number) hosted("wx1001b").get("status")).longValue());
        // Hanging up row 2, 大萝卜, moves it to the top with 托管中 and sets wx1001c's status to 1.
        tap(row(home, 2).findViewById(R.id.item_tuoguan));
        waitFor("hung up", () -> text(row(home, 0), R.id.item_name).equals("大萝卜")
                && text(row(home, 0), R.id.item_state).equals("托管中"));
        assertEquals(1L, ((Number) hosted("wx1001c").get("status")).longValue());
        // In the order at this point, row 1 is 好白菜. Deleting it removes wx1001a from the server
        // and leaves 2 rows, with 小青菜 at index 1.
        tap(row(home, 1).findViewById(R.id.item_delete));
        waitFor("deleted", () -> list(home).getAdapter().getCount() == 2);
        assertEquals(null, hosted("wx1001a"));
        assertEquals("小青菜", text(row(home, 1), R.id.item_name));
    }

    @Test // the failed action: the server refuses and the alert of "showInentfail" shows
    public void failedActionShowsAlert() {
        HomeActivity_new home = hall("13800000001", 3);
        ((List<?>) server.data.get("hosted")).remove(hosted("wx1001b"));
        // Row 0's record was just removed from the server data, so its delete is refused. The list
        // must keep its 3 rows while the alert shows.
        tap(row(home, 0).findViewById(R.id.item_delete));
        waitFor("alert", () -> "网络异常，操作失败，请稍后再试".equals(dialogMessage()));
        assertEquals(3, list(home).getAdapter().getCount());
    }

    @Test // a visitor gets the register dialog, which opens registration
    public void tuoguanwillVisitorGetsRegisterDialog() {
        // A visitor account logs in, and tuoguanwill must show the refusal dialog instead of
        // acting.
        HomeActivity_new home = login("visitor01", "123456");
        tap(home, R.id.tuoguanwill);
        assertEquals("游客不能使用此功能，请先注册", dialogMessage());
        // The positive button opens registration, and the home screen's tab index ends as 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        next(home, RegisterActivity_my.class);
        assertEquals(1, HomeActivityControl.curtabindex);
    }

    @Test // the first-use guide opens the tip with the server's text, its button selects tab 0; the guide shows once on a device
    public void firstUseGuideAndTipLeadToHosting() {
        HomeActivity_new home = login("13800000001", "123456");
        // Tapping the event layer removes it from the view tree and shows the tip with
        // description(1). 确定 then hides the tip and selects tab 0, and guicelayout opens the tip
        // again.
        tap(home, R.id.laout_event);
        assertNull(home.findViewById(R.id.laout_event));
        assertEquals(View.VISIBLE, home.findViewById(R.id.guicelayouttip).getVisibility());
        assertEquals(description(1), text(home.getWindow().getDecorView(), R.id.textView_desp));
        tap(home, R.id.queding_btn);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.guicelayouttip).getVisibility());
        assertEquals(0, HomeActivityControl.curtabindex);
        tap(home, R.id.guicelayout);
        assertEquals(View.VISIBLE, home.findViewById(R.id.guicelayouttip).getVisibility());

        Utils.isfristuseapp = true; // as a new start of the app finds it
        HomeActivityControl.curtabindex = 1;
        // With the first-use flag back on and tab 1 selected, the second login must still create
        // guicelayout while laout_event stays absent.
        HomeActivity_new again = login("13800000001", "123456");
        assertNotNull(again.findViewById(R.id.guicelayout));
        assertNull(again.findViewById(R.id.laout_event));
    }

    /**
     * Opens the fourth tab and waits for the invite code ZS1001 from the stub server before any
     * test uses the page.
     */
    private HomeActivity_new invitePage() {
        HomeActivity_new home = login("13800000001", "123456");
        tap(home, R.id.ll_tab_four);
        waitFor("invitation code", () -> text(home.getWindow().getDecorView(), R.id.yaoqingcode).equals("ZS1001"));
        return home;
    }

    @Test // invite page: shows the code, and copying puts it on the clipboard
    public void inviteCodeShownAndCopied() {
        HomeActivity_new home = invitePage();
        tap(home, R.id.copybtnyao);
        ClipboardManager cm = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be exactly the code, and the last toast must be 复制成功.
        assertEquals("ZS1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    @Test // invite page: each share view starts a share of a text holding the code
    public void shareViewsShareTheCode() {
        HomeActivity_new home = invitePage();
        for (int id : new int[]{R.id.shardweixin, R.id.shardalipay, R.id.shardsaoma, R.id.shardmore}) {
            tap(home, id);
            // Each tap must start a wrapping intent whose EXTRA_INTENT is a SEND intent with text
            // that contains the code. getNextStartedActivity consumes one started activity per
            // tap.
            Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ZS1001"));
        }
    }

    @Test // invite page: the introduction and both rules show the server's texts
    public void introductionAndRulesShowContent() {
        HomeActivity_new home = invitePage();
        @SuppressWarnings("unchecked")
        Map<String, Object> promotion = (Map<String, Object>) server.data.get("promotion");
        int[] ids = {R.id.tuiguanjieshao, R.id.guize_daili, R.id.guize_lieb};
        // keys pair with ids by index, naming the texts in the server's promotion data.
        String[] keys = {"introduction", "agentRules", "listRules"};
        for (int i = 0; i < ids.length; i++) {
            View view = home.findViewById(ids[i]);
            String expected = promotion.get(keys[i]).toString();
            // The click runs inside the poll, so a click made before the texts arrived is
            // repeated. Each alert is dismissed afterwards so that dialogMessage reads the next
            // one fresh.
            waitFor(keys[i], () -> {
                view.performClick();
                idle();
                return expected.equals(dialogMessage());
            });
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
    }
}
