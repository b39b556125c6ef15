/*
 * Robolectric tests that drive login, registration, password change, the home tabs, the QQ screen,
 * hosting from the hall and behaviour records against a test server whose stored rows the tests
 * read back through server.data. Each test starts activities and types into fields and taps
 * buttons through TestBase helpers. It then waits for toasts, finishing screens or server rows,
 * because replies arrive asynchronously. Static fields in the controls and the EventBus default
 * instance outlive a single launch inside one JVM. So relaunch clears them to imitate a fresh app
 * start before logging in again.
 */
package com.frpc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.*;

import com.activity.Utils;
import com.activity.fragment.findfragment.FindFragment;
import com.activity.fragment.hallfragment.HallFragment;
import com.activity.fragment.minefragment.MineFragment;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.activity.fragment.saomafragment.SaoMaFragment;
import com.activity.login.*;
import com.activity.mainActivity.*;
import com.activity.paysetting.PaySettingControl;
import com.activity.withdrawal.WithdrawalControl;
import com.data.UserDatas;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LoginHomeTest extends TestBase {

    /**
     * Unchecked cast of one server.data entry to a list of row maps; the tests use it to read rows
     * the app caused the server to store.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(String key) {
        return (List<Map<String, Object>>) server.data.get(key);
    }

    /**
     * Walks every fragment of the home activity and keeps the one placed in R.id.home_content that
     * is not hidden; fails if a second visible one turns up and returns null if none is visible.
     */
    private static Fragment shown(HomeActivity_new home) {
        Fragment page = null;
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_content && !f.isHidden()) {
                assertNull("two pages shown", page);
                page = f;
            }
        }
        return page;
    }

    /**
     * Reads the text of the TextView with this id under root; the view must be a TextView or the
     * cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void relaunch() throws Exception {
        // Clearing EventBus's static default instance makes the next EventBus.getDefault() build a
        // new bus, dropping old subscribers and sticky events from the previous launch.
        setStatic(EventBus.class, "defaultInstance", null);
        // Set back to true before the next login, which qqDialogOnceAndNotAgain needs in order to
        // see the QQ screen open again.
        Utils.isfristShowAddQQ = true;
        // Index 1 is the hall tab, the page tabsShowTheirPages expects right after login.
        HomeActivityControl.curtabindex = 1;
        HomeActivityControl.isShowQQCheckBtn = false;
        // These cached values are cleared so nothing loaded during the previous login carries into
        // the next one.
        MineFragmentControl.kefuQQData = null;
        PaySettingControl.cardoralipay = null;
        WithdrawalControl.withdrawalConfig_Beans = null;
    }

    @Test // login fills UserDatas, saves pair and time, opens home; next start shows the pair
    public void loginSavesUserAndOpensHome() {
        login("13800000001", "123456");
        assertEquals("张三", UserDatas.getName());
        assertEquals(1001, UserDatas.getId());
        assertFalse(UserDatas.getToken().isEmpty());
        // The default 0 stands for a missing entry, so any positive value proves the login time
        // was written to the "lastLoginTime" preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("lastLoginTime", Context.MODE_PRIVATE).getInt("lastLoginTime", 0) > 0);
        // A second login screen, started after the successful login, must show the saved phone and
        // password.
        LoginActivity_my again = start(LoginActivity_my.class);
        assertEquals("13800000001", text(again.getWindow().getDecorView(), R.id.editTextPhone));
        assertEquals("123456", text(again.getWindow().getDecorView(), R.id.editTextyanzhengm));
    }

    @Test // login errors: empty field, wrong password, then the button still logs in
    public void loginRefusesEmptyAndWrongPassword() {
        LoginActivity_my login = start(LoginActivity_my.class);
        type(login, R.id.editTextPhone, "13800000001");
        tap(login, R.id.bt_loginactivity_login);
        // Checked without waiting, so the empty-password refusal happens before any request is
        // sent.
        assertEquals("请输入用户名和密码", lastToast());
        type(login, R.id.editTextyanzhengm, "000000");
        tap(login, R.id.bt_loginactivity_login);
        // The wrong password is refused by the server's reply, which arrives later, hence waitFor.
        waitFor("refusal", () -> "用户名或密码错误".equals(lastToast()));
        // A refused login leaves the screen open so the user can try again.
        assertFalse(login.isFinishing());
        type(login, R.id.editTextyanzhengm, "123456");
        tap(login, R.id.bt_loginactivity_login);
        waitFor("login", login::isFinishing);
        // Asserts that the screen finished by the successful login started the home activity.
        next(login, HomeActivity_new.class);
    }

    @Test // register, sticky LoginEvent logs in; taken phone / empty field stay
    public void registerCreatesUserAndLogsIn() {
        // Built through a controller so the first login screen can be destroyed after the register
        // screen opens.
        ActivityController<LoginActivity_my> first = Robolectric.buildActivity(LoginActivity_my.class).setup();
        tap(first.get(), R.id.tv_loginactivity_register_old);
        RegisterActivity_my reg = next(first.get(), RegisterActivity_my.class);
        first.pause().stop().destroy();
        tap(reg, R.id.commit_btn);
        assertEquals("请输入手机号和密码", lastToast());
        type(reg, R.id.edit_phone, "13800000002");
        type(reg, R.id.edit_password, "abc123");
        tap(reg, R.id.commit_btn);
        // This phone already exists on the server, so the register request is refused and the
        // screen stays.
        waitFor("taken", () -> "该手机号已注册".equals(lastToast()));
        assertFalse(reg.isFinishing());
        type(reg, R.id.edit_phone, "13900000009");
        tap(reg, R.id.commit_btn);
        waitFor("register", reg::isFinishing);
        // Registration returns to a new login screen, and that screen goes on to the home
        // activity.
        LoginActivity_my back = next(reg, LoginActivity_my.class);
        HomeActivity_new home = next(back, HomeActivity_new.class);
        // A newly registered user's name is their phone number.
        assertEquals("13900000009", UserDatas.getName());
        assertTrue(UserDatas.getFormal_user());
        assertEquals(description(0), text(home.getWindow().getDecorView(), R.id.textView_desp));
        // A fresh login screen stays open, showing that the login after registration does not
        // repeat on a later start.
        assertFalse(start(LoginActivity_my.class).isFinishing());
    }

    @Test // forgot password sets a new one; the old no longer logs in, the new does
    public void changePasswordThenLogin() {
        LoginActivity_my login = start(LoginActivity_my.class);
        tap(login, R.id.forgetpasword);
        ChargePasswordActivity charge = next(login, ChargePasswordActivity.class);
        // The form takes only the phone and the new password.
        type(charge, R.id.edit_phone, "13800000002");
        type(charge, R.id.edit_password, "654321");
        tap(charge, R.id.commit_btn);
        waitFor("changed", charge::isFinishing);
        login = next(charge, LoginActivity_my.class);
        type(login, R.id.editTextPhone, "13800000002");
        // The old password 123456 must now be refused for this phone.
        type(login, R.id.editTextyanzhengm, "123456");
        tap(login, R.id.bt_loginactivity_login);
        waitFor("refusal", () -> "用户名或密码错误".equals(lastToast()));
        type(login, R.id.editTextyanzhengm, "654321");
        tap(login, R.id.bt_loginactivity_login);
        waitFor("login", login::isFinishing);
        next(login, HomeActivity_new.class);
    }

    @Test // each tab shows its page, sets curtabindex; sticky HomeActivityEvent selects a tab
    public void tabsShowTheirPages() {
        HomeActivity_new home = login("13800000002", "123456");
        assertTrue(shown(home) instanceof HallFragment);
        // Tab ids and expected page classes pair by index; tabs one and three both show
        // SaoMaFragment.
        int[] ids = {R.id.ll_tab_one, R.id.ll_tab_two, R.id.ll_tab_three, R.id.ll_tab_four, R.id.ll_tab_five};
        Class<?>[] pages = {SaoMaFragment.class, HallFragment.class, SaoMaFragment.class, FindFragment.class, MineFragment.class};
        for (int i = 0; i < 5; i++) {
            tap(home, ids[i]);
            // curtabindex holds the zero-based position of the tapped tab.
            assertEquals(i, HomeActivityControl.curtabindex);
            assertTrue(pages[i].isInstance(shown(home)));
        }
        EventBus.getDefault().postSticky(new HomeActivityEvent(3));
        // Lets the main looper deliver the sticky event to the home activity's subscriber.
        idle();
        assertEquals(3, HomeActivityControl.curtabindex);
        assertTrue(shown(home) instanceof FindFragment);
        // The sticky event is gone once handled, so it cannot select tab 3 again for a later
        // subscriber.
        assertNull(EventBus.getDefault().getStickyEvent(HomeActivityEvent.class));
    }

    @Test // QQ dialog shows the data, cancel/confirm select tab 0, "不再提示" stops later launches
    public void qqDialogOnceAndNotAgain() throws Exception {
        HomeActivity_new home = login("13800000002", "123456");
        // The QQ screen is the activity started right after home on this first launch.
        ShowAdd_QQ_Activity qq = next(home, ShowAdd_QQ_Activity.class);
        View root = qq.getWindow().getDecorView();
        assertEquals("加入官方QQ交流群", text(root, R.id.textTitle));
        assertEquals("托管交流群", text(root, R.id.qq_qun_name));
        assertEquals("群号：123456789", text(root, R.id.qq_qun_num));
        // The QR picture loads asynchronously, so the test waits for a drawable.
        waitFor("picture", () -> ((ImageView) qq.findViewById(R.id.qqerweima)).getDrawable() != null);
        // On the first launch the "不再提示" checkbox is hidden; it becomes visible on the second
        // launch.
        assertEquals(View.INVISIBLE, qq.findViewById(R.id.checkBox_btn).getVisibility());
        tap(qq, R.id.quxiaobtn);
        // Cancelling closes the QQ screen and switches home to tab 0, the scan page.
        assertTrue(qq.isFinishing());
        assertEquals(0, HomeActivityControl.curtabindex);
        assertTrue(shown(home) instanceof SaoMaFragment);

        relaunch();
        home = login("13800000002", "123456");
        ShowAdd_QQ_Activity qq2 = next(home, ShowAdd_QQ_Activity.class);
        CheckBox box = qq2.findViewById(R.id.checkBox_btn);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Checking the box before confirming is what stops the third launch from opening the QQ
        // screen.
        box.performClick();
        assertTrue(box.isChecked());
        tap(qq2, R.id.quedingmabtn);
        assertTrue(qq2.isFinishing());
        assertEquals(0, HomeActivityControl.curtabindex);

        relaunch();
        home = login("13800000002", "123456");
        // Third launch: nothing was started after home, so the QQ screen was not shown.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test // hall "login" re-hosts the chosen account, "我要托管" a new one; the hall lists them
    public void hostingFromTheHall() {
        HomeActivity_new home = login("13800000001", "123456");
        ListView list = home.findViewById(R.id.listview);
        // User 13800000001 has three rows in the hall list.
        waitFor("hall list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("好白菜", text(row, R.id.item_name));
        // The row's login button switches to tab 2 and puts the row's account into the scan page's
        // text.
        tap(row.findViewById(R.id.item_login));
        assertEquals(2, HomeActivityControl.curtabindex);
        // The scan page's view is captured once and checked after each tab switch, since its text
        // changes with the tab that showed it.
        View saoma = shown(home).getView();
        assertEquals("重新登录账号：dev-a1", text(saoma, R.id.saoma_text));
        tap(home, R.id.ll_tab_one);
        // Tab one always asks to host a new account.
        assertEquals("托管新账号", text(saoma, R.id.saoma_text));
        tap(home, R.id.ll_tab_three);
        // Tab three shows the account chosen in the hall again.
        assertEquals("重新登录账号：dev-a1", text(saoma, R.id.saoma_text));
        tap(saoma.findViewById(R.id.saoma_btn));
        // Finishing hosting returns home to tab 1, the hall.
        waitFor("hosted", () -> HomeActivityControl.curtabindex == 1);
        // The server marks the re-hosted account's first hosted row with status 1.
        assertEquals(1L, rows("hosted").get(0).get("status"));
        // The hall list reloads after hosting; its row 1 must show the hosting state.
        waitFor("list", () -> "托管中".equals(text(list.getAdapter().getView(1, null, list), R.id.item_state)));

        // The "我要托管" button opens tab 0 in new-account mode.
        tap(home, R.id.tuoguanwill);
        assertEquals(0, HomeActivityControl.curtabindex);
        assertEquals("托管新账号", text(saoma, R.id.saoma_text));
        tap(saoma.findViewById(R.id.saoma_btn));
        // Hosting a new account adds a fourth row to the hall list.
        waitFor("new account listed", () -> list.getAdapter().getCount() == 4);
        assertEquals(1, HomeActivityControl.curtabindex);
        // Five hosted rows are stored on the server in total after the new account.
        assertEquals(5, rows("hosted").size());
    }

    @Test // a behaviour record reaches the server with the seconds since jiluStartTime
    public void behaviourRecordReachesServer() throws Exception {
        LoginActivity_my login = start(LoginActivity_my.class);
        // Waits more than a second so the elapsed seconds in the record are at least 1.
        Thread.sleep(1100);
        tap(login, R.id.forgetpasword);
        // The record is sent in the background, so the test waits for the server to store it.
        waitFor("record", () -> !rows("behaviours").isEmpty());
        Map<String, Object> record = rows("behaviours").get(0);
        // The type and behaviour id the forgotten-password tap sends, checked as plain values.
        assertEquals(2L, record.get("type"));
        assertEquals(29L, record.get("behaviorId"));
        assertTrue(((Number) record.get("seconds")).longValue() >= 1);
    }
}
