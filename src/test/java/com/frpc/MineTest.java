/*
 * Robolectric tests of the personal page inside the home activity and the screens its rows open:
 * showing and reloading user data, binding a bank card or Alipay with field checks, withdrawing,
 * maintenance switches and visitor limits. mine must run first in each test. It logs in, drops the
 * screen the home starts after login, and shows the personal page. It also stores the home, the
 * fragment and its view in fields that text and open read. Tests steer the server's replies by
 * editing server.data before mine or between steps, then call onRefresh to reload.
 */
package com.frpc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.XinShouYingDaoActivity;
import com.activity.billdetail.BilldetailsActivity;
import com.activity.duihuan.DuiHuanJiluActivity;
import com.activity.fragment.minefragment.KeFuWebViewActivity;
import com.activity.fragment.minefragment.MineFragment;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.activity.jifenShop.JiFenShopActivity;
import com.activity.mainActivity.HomeActivity_new;
import com.activity.myshouyi.MyshouyiActivity;
import com.activity.paysetting.AliPaySetActivity;
import com.activity.paysetting.BankPaySetActivity;
import com.activity.paysetting.PaySettingControl;
import com.activity.setting.SettingActivity;
import com.activity.shouyimingxi.ShouYiMingXiActivity;
import com.activity.withdrawal.WithdrawalActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineTest extends TestBase {
    /**
     * Form field ids in input order with the submit button last, the layout fill expects.
     */
    private static final int[] BANK = {R.id.kaname, R.id.kahaoedit, R.id.kaihuedit, R.id.bankcommit};
    private static final int[] ALI = {R.id.alipaynumb, R.id.alipayname, R.id.alipaycommit};
    private HomeActivity_new home;
    private MineFragment mine;
    private View page;

    private void mine(String user) {
        home = login(user, "123456");
        // Consumes the screen started right after login so later getNextStartedActivity checks
        // only see what the page opens.
        shadowOf(home).getNextStartedActivity();
        showMine(home);
        mine = page(home, MineFragment.class);
        page = mine.getView();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view on the personal page and asserts that the home activity started the given
     * screen, returning it.
     */
    private <T extends Activity> T open(int id, Class<T> type) {
        tap(page.findViewById(id));
        return next(home, type);
    }

    /**
     * Types values[i] into ids[i] for each id but the last, then taps the last id as the submit
     * button; values needs at least ids.length - 1 items, and any extra ones, such as an expected
     * toast in a table row, are ignored.
     */
    private static void fill(Activity a, int[] ids, String... values) {
        for (int i = 0; i < ids.length - 1; i++) {
            type(a, ids[i], values[i]);
        }
        tap(a, ids[ids.length - 1]);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> data(String key, int row) {
        Object o = server.data.get(key);
        return (Map<String, Object>) (row < 0 ? o : ((List<?>) o).get(row));
    }

    @Test // the page shows the user's data, the QQ label, the version; a pull-down (onRefresh) reloads
    public void pageShowsUserDataAndReloads() {
        mine("13800000001");
        // All four values arrive with the user-data reply, so one condition waits for them
        // together.
        waitFor("user data", () -> text(R.id.user_name).equals("张三") && text(R.id.user_val2).equals("积分：20000")
                && text(R.id.todayincone).equals("3.50") && text(R.id.textinvitacode).equals("ZS1001"));
        replies(); // the page asks for customer service again after the home did
        // These labels are checked only after the replies have been handled.
        assertEquals("id:1001", text(R.id.user_val));
        assertEquals("QQ交流群:123456789", text(R.id.lianxikefu));
        assertEquals("(版本号:1.0)", text(R.id.version_text));
        data("users", 0).put("name", "张三丰");
        data("users", 0).put("points", 100L);
        // Turning customerService status to 0 makes the QQ label change to the plain
        // customer-service text after the reload.
        data("customerService", -1).put("status", 0L);
        mine.onRefresh();
        waitFor("reload", () -> text(R.id.user_name).equals("张三丰") && text(R.id.user_val2).equals("积分：100")
                && text(R.id.lianxikefu).equals("联系客服"));
    }

    @Test // a bank card binds on the server, the screen closes; the next visit shows it locked
    public void bankCardBindsAndLocks() {
        mine("13800000001");
        BankPaySetActivity bank = open(R.id.list_1, BankPaySetActivity.class);
        fill(bank, BANK, "张三", "6222000011112222", "中国银行");
        waitFor("bound", bank::isFinishing);
        assertEquals("银行卡绑定成功！", lastToast());
        assertEquals("6222000011112222", data("users", 0).get("bankCard"));
        mine.onRefresh();
        // The static map refreshed by onRefresh must hold the new card before the bank screen is
        // opened again.
        waitFor("card", () -> PaySettingControl.cardoralipay.get("bankCard").equals("6222000011112222"));
        BankPaySetActivity again = open(R.id.list_1, BankPaySetActivity.class);
        assertEquals("中国银行", ((TextView) again.findViewById(R.id.kaihuedit)).getText().toString());
        // Once a card is bound, the number field is disabled and the submit button hidden.
        assertFalse(again.findViewById(R.id.kahaoedit).isEnabled());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.bankcommit).getVisibility());
    }

    @Test // guides: the server's prompt leads to binding, the binding to withdrawal; coming back brings neither again
    public void bindingGuideLeadsToWithdrawal() {
        mine("13800000001");
        // The binding guide is added to the home's views after the server's prompt arrives, so the
        // test waits for it to exist.
        waitFor("binding guide", () -> home.findViewById(R.id.laout_event_bankpay) != null);
        tap(home, R.id.laout_event_bankpay);
        // Tapping the guide removes it from the view tree as it opens the bank screen.
        assertNull(home.findViewById(R.id.laout_event_bankpay));
        BankPaySetActivity bank = next(home, BankPaySetActivity.class);
        fill(bank, BANK, "张三", "6222000011112222", "中国银行");
        waitFor("bound", bank::isFinishing);
        mine.onStop(); // back on the personal page, as the home's restart runs it
        mine.onStart();
        mine.onResume();
        // After returning, the refreshed bank card makes the page show the withdrawal guide next.
        waitFor("card", () -> PaySettingControl.cardoralipay.get("bankCard").equals("6222000011112222"));
        tap(home, R.id.laout_event_tixian);
        // The withdrawal guide is also removed when tapped, so neither guide is shown again.
        assertNull(home.findViewById(R.id.laout_event_tixian));
        next(home, WithdrawalActivity.class);
    }

    @Test // Alipay binds with an e-mail and a Chinese name, the screen closes
    public void alipayBinds() {
        mine("13800000001");
        AliPaySetActivity ali = open(R.id.list_2, AliPaySetActivity.class);
        // The account may be an e-mail address; the name is a Chinese name.
        fill(ali, ALI, "zhangsan@example.com", "张三");
        waitFor("bound", ali::isFinishing);
        assertEquals("支付宝绑定成功", lastToast());
        assertEquals("zhangsan@example.com", data("users", 0).get("alipay"));
        assertEquals("张三", data("users", 0).get("alipayName"));
    }

    @Test // binding rules: each wrong field gets its toast and nothing is sent; Alipay's arrow leaves
    public void payFormsRefuseWrongFields() {
        mine("13800000001");
        BankPaySetActivity bank = open(R.id.list_1, BankPaySetActivity.class);
        // Each row holds the three inputs and the toast expected for them; only the field named in
        // the toast is wrong.
        String[][] cards = {{"", "6222000011", "中国银行", "请输入正确持卡人姓名！"}, {"zs", "6222000011", "中国银行", "请输入正确持卡人姓名！"},
                {"张三", "", "中国银行", "请输入正确银行卡号！"}, {"张三", "622200001", "中国银行", "请输入正确银行卡号！"},
                {"张三", "6222000011", "", "请输入正确开户行！"}, {"张三", "6222000011", "icbc", "请输入正确开户行！"},
                {"张三", "6222000011", "招商", "请输入正确开户行！"}};
        for (String[] c : cards) {
            fill(bank, BANK, c);
            // Compared without waiting, so each refusal happens before any request.
            assertEquals(c[3], lastToast());
        }
        AliPaySetActivity ali = open(R.id.list_2, AliPaySetActivity.class);
        String[][] alis = {{"", "张三", "请输入支付宝账号！"}, {"12345", "张三", "请输入支付宝账号！"},
                {"13800000001", "", "请输入支付宝姓名！"}, {"13800000001", "zs", "请输入支付宝姓名！"}};
        for (String[] a : alis) {
            fill(ali, ALI, a);
            assertEquals(a[2], lastToast());
        }
        // Handles any pending replies before checking that nothing was sent.
        replies();
        assertFalse(bank.isFinishing() || ali.isFinishing());
        // Both payment fields stay empty on the server because no bind request got through.
        assertEquals("", data("users", 0).get("bankCard"));
        assertEquals("", data("users", 0).get("alipay"));
        // The Alipay back arrow closes that screen.
        tap(ali, R.id.alipayback);
        assertTrue(ali.isFinishing());
    }

    @Test // a withdrawal is checked against the minimum and the balance, recorded, listed in the transactions
    public void withdrawalRecordedInTransactions() {
        // The fourth user row, the one whose balance is read at index 3 below.
        mine("13800000004");
        WithdrawalActivity w = open(R.id.tixianlayout, WithdrawalActivity.class);
        int[] form = {R.id.withdrawal_amount, R.id.withdrawal_btn};
        // Empty amount, 5 below the 10.00 minimum and 500 above the balance, each with its
        // expected toast.
        for (String[] r : new String[][]{{"", "请输入提现金额"}, {"5", "最低提现10.00元"}, {"500", "余额不足"}}) {
            fill(w, form, r[0]);
            waitFor(r[1], () -> r[1].equals(lastToast()));
        }
        fill(w, form, "100");
        waitFor("withdrawn", w::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        // The server balance reads 200.0 after the 100 withdrawal.
        assertEquals(200.0, ((Number) data("users", 3).get("balance")).doubleValue(), 0.001);
        ListView list = open(R.id.list_4, BilldetailsActivity.class).findViewById(R.id.page_list);
        waitFor("bills", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // Bill rows show the withdrawal as "提现到银行卡", two spaces and the negative amount with two
        // decimals.
        assertEquals("提现到银行卡  -100.00元", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test // withdrawal and shop branches: maintenance toasts the server's text or "维护中"; nothing bound asks to bind
    public void maintenanceAndNothingBound() {
        // Config is edited before login so the first load already sees both maintenance switches.
        Map<String, Object> config = data("config", -1);
        config.put("channelWithdraw", 1L);
        config.put("integralWithdraw", 1L);
        config.put("withdrawalMaintenanceInfo", "提现维护到明天");
        mine("13800000001");
        // The page reads the switch into a static field, which the test waits on.
        waitFor("switches", () -> MineFragmentControl.channelWithdraw == 1);
        tap(page.findViewById(R.id.tixianlayout));
        // The withdrawal row shows the server's maintenance text.
        assertEquals("提现维护到明天", lastToast());
        tap(page.findViewById(R.id.jifenlayout));
        // The shop row shows the fixed "维护中" text instead.
        assertEquals("维护中", lastToast());
        config.put("channelWithdraw", 0L);
        mine.onRefresh();
        waitFor("switches", () -> MineFragmentControl.channelWithdraw == 0);
        tap(page.findViewById(R.id.tixianlayout));
        // With withdrawal on again and neither card nor Alipay bound, the row only asks for
        // binding.
        assertEquals("请绑定银行卡或者支付宝", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test // each other row opens its screen; customer service opens the web page when the QQ group is off
    public void rowsOpenTheirScreens() {
        // Turning off the customer-service status before login makes list_6 open the web page
        // instead of the QQ group.
        data("customerService", -1).put("status", 0L);
        mine("13800000001");
        open(R.id.list_3, DuiHuanJiluActivity.class);
        open(R.id.list_4, BilldetailsActivity.class);
        TextView version = open(R.id.list_5, SettingActivity.class).findViewById(R.id.page_text);
        assertEquals("版本号：1.0", version.getText().toString());
        open(R.id.list_7, XinShouYingDaoActivity.class);
        open(R.id.jifenlayout, JiFenShopActivity.class);
        open(R.id.layout3, MyshouyiActivity.class);
        open(R.id.textmingxi, ShouYiMingXiActivity.class);
        WebView web = open(R.id.list_6, KeFuWebViewActivity.class).findViewById(R.id.kefu_webview);
        // The web page loads the server's /kefu path.
        assertEquals(server.url() + "/kefu", shadowOf(web).getLastLoadedUrl());
    }

    @Test // a visitor tapping a checked row gets the register dialog and no screen
    public void visitorGetsRegisterDialog() {
        mine("visitor01");
        // Only these rows are checked; each shows the dialog instead of opening a screen.
        for (int id : new int[]{R.id.list_1, R.id.list_2, R.id.list_3, R.id.list_4, R.id.list_5,
                R.id.jifenlayout, R.id.tixianlayout, R.id.layout3}) {
            tap(page.findViewById(id));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("游客不能使用此功能，请先注册", shadowOf(dialog).getMessage().toString());
            // Dismissed so the next tap's dialog is the latest one and the previous one no longer
            // shows.
            dialog.dismiss();
        }
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
