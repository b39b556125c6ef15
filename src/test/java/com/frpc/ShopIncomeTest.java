/*
 * Robolectric tests for the points shop, the exchange records, my income and the income details,
 * all reached from the personal page. Two helpers read rows differently. row and cell build a
 * fresh view from the adapter, so any position can be read. button takes a child the list has laid
 * out, so its tap reaches the listener the screen installed. count gives -1 while no adapter is
 * set, which tells a list never filled apart from an empty one. Tests change replies by editing
 * server.data lists and call onRefresh in place of a pull-down.
 */
package com.frpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.activity.duihuan.DuiHuanJiluActivity;
import com.activity.jifenShop.JiFenShopActivity;
import com.activity.mainActivity.HomeActivity_new;
import com.activity.myshouyi.MyshouyiActivity;
import com.activity.shouyimingxi.ShouYiMingXiActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ShopIncomeTest extends TestBase {

    /**
     * Shows the personal page, taps the row by id on the home activity and returns the screen the
     * home started.
     */
    private <T extends Activity> T open(HomeActivity_new home, int id, Class<T> type) {
        showMine(home);
        tap(home, id);
        return next(home, type);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new row view through the adapter without a convertView, so the text is read even
     * for rows not laid out.
     */
    private static View row(Activity a, int list, int i) {
        AbsListView view = a.findViewById(list);
        return view.getAdapter().getView(i, null, view);
    }

    private static View button(Activity a, int list, int i, int id) {
        // getChildAt counts from the first visible row, so i must be on screen.
        return ((AbsListView) a.findViewById(list)).getChildAt(i).findViewById(id);
    }

    private static String cell(Activity a, int list, int i, int id) {
        return ((TextView) row(a, list, i).findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int list) {
        AbsListView view = a.findViewById(list);
        // -1 means no adapter was ever set, distinct from an adapter holding zero rows.
        return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
    }

    private List<Map<String, Object>> rows(String key) {
        return (List<Map<String, Object>>) server.data.get(key);
    }

    // the shop: the server's cards, the points, today's exchanges; none → no-data text; pull down reloads; the arrow leaves
    @Test
    public void shopShowsCardsAndReloads() {
        // The cards are copied before clearing so the same rows can be put back for the reload.
        List<Map<String, Object>> cards = new ArrayList<>(rows("cards"));
        rows("cards").clear();
        JiFenShopActivity shop = open(login("13800000001", "123456"), R.id.jifenlayout, JiFenShopActivity.class);
        waitFor("no cards", () -> shop.findViewById(R.id.textViewnodata).getVisibility() == View.VISIBLE);
        assertEquals("20000", text(shop, R.id.curjifen));
        assertEquals("当天可兑换次数：3", text(shop, R.id.duihuantext));
        rows("cards").addAll(cards);
        SwipeRefreshLayout srl = shop.findViewById(R.id.srl_simple);
        // Set before onRefresh so the test can see the reload turn the spinner off.
        srl.setRefreshing(true);
        shop.onRefresh();
        waitFor("cards", () -> count(shop, R.id.gridview) == 3 && !srl.isRefreshing());
        assertEquals(View.INVISIBLE, shop.findViewById(R.id.textViewnodata).getVisibility());
        assertEquals("手机充值卡", cell(shop, R.id.gridview, 1, R.id.item_name));
        assertEquals("8888积分", cell(shop, R.id.gridview, 1, R.id.item_points));
        assertEquals("库存：2", cell(shop, R.id.gridview, 1, R.id.item_stock));
        tap(shop, R.id.jifenshopback);
        assertTrue(shop.isFinishing());
    }

    // exchanging a card deducts points, lowers the stock and adds a record the records screen lists
    @Test
    public void exchangeDeductsPointsAndAddsRecord() {
        JiFenShopActivity shop = open(login("13800000001", "123456"), R.id.jifenlayout, JiFenShopActivity.class);
        waitFor("cards", () -> count(shop, R.id.gridview) == 3);
        tap(button(shop, R.id.gridview, 0, R.id.item_exchange));
        // Exchanging card 0 drops the points from 20000 to 10001 and shows card 0's stock as 4.
        waitFor("exchange", () -> "10001".equals(text(shop, R.id.curjifen)) && "库存：4".equals(cell(shop, R.id.gridview, 0, R.id.item_stock)));
        assertEquals("兑换成功", lastToast());
        tap(shop, R.id.duihuanjilu);
        DuiHuanJiluActivity records = next(shop, DuiHuanJiluActivity.class);
        // The records screen lists the three earlier exchanges plus the new one.
        waitFor("records", () -> count(records, R.id.listview_duih) == 4);
    }

    // exchange refused: too few points, then no exchanges left today; nothing changes
    @Test
    public void refusedExchange() {
        JiFenShopActivity shop = open(login("13800000002", "123456"), R.id.jifenlayout, JiFenShopActivity.class);
        waitFor("cards", () -> count(shop, R.id.gridview) == 3);
        tap(button(shop, R.id.gridview, 0, R.id.item_exchange));
        // This user has 500 points, too few for card 0.
        waitFor("refusal", () -> "积分不足".equals(lastToast()));
        // Enough points and a daily limit of 0 make the second attempt fail on the limit instead.
        rows("users").get(1).put("points", 99999L);
        ((Map) server.data.get("config")).put("dailyExchange", 0L);
        tap(button(shop, R.id.gridview, 0, R.id.item_exchange));
        waitFor("refusal", () -> "今日兑换次数已用完".equals(lastToast()));
        // The points stay 500 and the server still holds three exchanges.
        assertEquals("500", text(shop, R.id.curjifen));
        assertEquals(3, rows("exchanges").size());
    }

    // the records, the detail layer, the copy buttons, closing the layer; the arrow leaves
    @Test
    public void recordsDetailAndCopy() {
        DuiHuanJiluActivity records = open(login("13800000001", "123456"), R.id.list_3, DuiHuanJiluActivity.class);
        waitFor("records", () -> count(records, R.id.listview_duih) == 3);
        // Opens the detail layer for row 1, whose fields are compared below.
        tap(button(records, R.id.listview_duih, 1, R.id.item_detail));
        View layer = records.findViewById(R.id.tipslayout);
        assertEquals(View.VISIBLE, layer.getVisibility());
        assertEquals("DH202611050002", text(records, R.id.dindannum));
        assertEquals("2026-11-05 09:00:00", text(records, R.id.riqitext));
        assertEquals("50.0", text(records, R.id.moneytext));
        assertEquals("CZ6600998877", text(records, R.id.nametext));
        assertEquals("成功", text(records, R.id.statustext));
        ClipboardManager clip = (ClipboardManager) records.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(records, R.id.copy_btn);
        assertEquals("DH202611050002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(records, R.id.copy_btnkahao);
        assertEquals("CZ6600998877", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the layer itself hides it.
        tap(layer);
        assertEquals(View.INVISIBLE, layer.getVisibility());
        tap(records, R.id.duihuanback);
        assertTrue(records.isFinishing());
    }

    // records: one status code of each branch's text, each reloaded by pulling down
    @Test
    public void recordStatusTexts() {
        DuiHuanJiluActivity records = open(login("13800000001", "123456"), R.id.list_3, DuiHuanJiluActivity.class);
        waitFor("records", () -> count(records, R.id.listview_duih) == 3);
        replies(); // the screen asks twice at start; each case then reads the reply to its own reload
        // One status code for each status text, paired with the text expected on the detail layer.
        Object[][] cases = {{1L, "进行中"}, {5L, "成功"}, {8L, "失败  （如有疑问请联系客服）"}};
        SwipeRefreshLayout srl = records.findViewById(R.id.srl_simple);
        for (Object[] c : cases) {
            // Changes the status of server row 0 before the reload.
            rows("exchanges").get(0).put("status", c[0]);
            srl.setRefreshing(true);
            records.onRefresh();
            waitFor("reload", () -> !srl.isRefreshing());
            ListView list = records.findViewById(R.id.listview_duih);
            // Clicking list position 2 opens that record's detail layer.
            list.performItemClick(list.getChildAt(2), 2, 2);
            // The assertion message names the status code so a failure shows which case broke.
            assertEquals("status " + c[0], c[1], text(records, R.id.statustext));
        }
    }

    // a user with no records sees the no-data layer; records that come on a reload, and after an empty one, show the list
    @Test
    public void noRecords() {
        DuiHuanJiluActivity records = open(login("13800000002", "123456"), R.id.list_3, DuiHuanJiluActivity.class);
        View tips = records.findViewById(R.id.ondatatips);
        waitFor("no records", () -> tips.getVisibility() == View.VISIBLE);
        replies();
        // No adapter is set when this user has no records.
        assertEquals(-1, count(records, R.id.listview_duih));
        Map<String, Object> record = new HashMap<>(rows("exchanges").get(0));
        // userId 1002 makes the copied record belong to this user.
        record.put("userId", 1002L);
        rows("exchanges").add(record);
        records.onRefresh();
        waitFor("a record", () -> count(records, R.id.listview_duih) == 1);
        assertEquals(View.INVISIBLE, tips.getVisibility());
        // Removing the record checks the change back to the no-data layer on a reload.
        rows("exchanges").remove(record);
        records.onRefresh();
        waitFor("no records", () -> tips.getVisibility() == View.VISIBLE);
        rows("exchanges").add(record);
        records.onRefresh();
        // After an empty reload the list must become visible again.
        waitFor("the record again", () -> tips.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, records.findViewById(R.id.listview_duih).getVisibility());
    }

    // my income and paging: the server's first page of ten, the newest ten of twelve
    @Test
    public void myIncomeFirstPage() {
        MyshouyiActivity income = open(login("13800000004", "123456"), R.id.layout3, MyshouyiActivity.class);
        // Only the first page of ten is shown out of this user's twelve records.
        waitFor("income", () -> count(income, R.id.itemlist) == 10);
        // Row 0 is the newest record, +2.2; row 9, +1.3, is the tenth newest.
        assertEquals("+2.2", cell(income, R.id.itemlist, 0, R.id.item_amount));
        assertEquals("+1.3", cell(income, R.id.itemlist, 9, R.id.item_amount));
        assertEquals("王五的号", cell(income, R.id.itemlist, 9, R.id.item_name));
    }

    // income details and sort order: all records newest first; pull down reloads
    @Test
    public void incomeDetailsSortedAndReloads() {
        ShouYiMingXiActivity details = open(login("13800000001", "123456"), R.id.textmingxi, ShouYiMingXiActivity.class);
        waitFor("details", () -> count(details, R.id.listview_shoyyy) == 5);
        // Expected amounts in display order, newest first.
        String[] amounts = {"+2.5", "+1.0", "+0.8", "+3.1", "+1.2"};
        for (int i = 0; i < amounts.length; i++) {
            assertEquals(amounts[i], cell(details, R.id.listview_shoyyy, i, R.id.item_amount));
        }
        Map<String, Object> newest = new HashMap<>(rows("income").get(1));
        // Moving the copied record's time from 09:30 to 23:59 makes it the newest, so it must
        // appear first.
        newest.put("date", newest.get("date").toString().replace("09:30", "23:59"));
        newest.put("amount", 9.9);
        rows("income").add(newest);
        details.onRefresh();
        waitFor("reload", () -> count(details, R.id.listview_shoyyy) == 6);
        assertEquals("+9.9", cell(details, R.id.listview_shoyyy, 0, R.id.item_amount));
    }

    // a user with no income sees the no-data tips; income that comes on a reload shows the list
    @Test
    public void noIncomeDetails() {
        ShouYiMingXiActivity details = open(login("13800000002", "123456"), R.id.textmingxi, ShouYiMingXiActivity.class);
        waitFor("no data", () -> details.findViewById(R.id.ondatatips).getVisibility() == View.VISIBLE);
        // The activity's list field is read directly; it is not visible while there is no data.
        assertFalse(details.listview_shoyyy.getVisibility() == View.VISIBLE);
        Map<String, Object> income = new HashMap<>(rows("income").get(0));
        income.put("userId", 1002L);
        rows("income").add(income);
        details.onRefresh();
        // After the reload the single copied income row is listed.
        waitFor("income", () -> count(details, R.id.listview_shoyyy) == 1);
        assertEquals(View.VISIBLE, details.listview_shoyyy.getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.ondatatips).getVisibility());
    }
}
