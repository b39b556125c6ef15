package com.frpc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.Utils;
import com.activity.fragment.hallfragment.HallFragControl;
import com.activity.fragment.minefragment.MineFragmentControl;
import com.activity.fragment.saomafragment.SaoMaControl;
import com.activity.login.LoginActivity_my;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.HomeActivity_new;
import com.activity.myshouyi.MyshouyiControl;
import com.activity.paysetting.PaySettingControl;
import com.activity.withdrawal.WithdrawalControl;
import com.data.UserDatas;
import com.net.OkHttp3Utils;
import com.utils.BtnEventTouch;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.StubServer;

/**
 * Starts the stub server on a free loopback port for each test, points the app at it, and resets
 * the app's process-wide state, as a fresh start of the app would find it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        OkHttp3Utils.baseUrl = server.url();
        setStatic(EventBus.class, "defaultInstance", null);
        ((Map<?, ?>) getStatic(BtnEventTouch.class, "lastTouch")).clear();
        UserDatas.setToken("");
        UserDatas.setId(0);
        UserDatas.setFormal_user(false);
        HomeActivityControl.curtabindex = 1;
        HomeActivityControl.frombool = false;
        HomeActivityControl.returnHomeActivity = false;
        HomeActivityControl.isShowQQCheckBtn = false;
        HomeActivityControl.isShowQQ_isopen = false;
        HomeActivityControl.tuoguanwenzishuoming = "";
        Utils.isfristShowAddQQ = true;
        Utils.isnotshowTis = true;
        MineFragmentControl.kefuQQData = null;
        MineFragmentControl.channelWithdraw = 0;
        MineFragmentControl.integralWithdraw = 0;
        PaySettingControl.cardoralipay = null;
        WithdrawalControl.withdrawalConfig_Beans = null;
        MyshouyiControl.myshouyiListBeans = null;
        SaoMaControl.curdeviceid = null;
        SaoMaControl.ishostingauthing = false;
        HallFragControl.wxRevenue.clear();
    }

    @After
    public void stopServer() {
        idle();
        server.stop();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Object getStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the server's replies reach the main looper until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets every request sent so far be answered and its reply be handled. */
    protected static void replies() {
        Dispatcher dispatcher = ((OkHttpClient) ReflectionHelpers.getStaticField(OkHttp3Utils.class, "client")).dispatcher();
        waitFor("replies", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        idle();
    }

    /** A tap, then the time that lets the same button be tapped again. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The activity that the given one started last, brought up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no started activity", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The server's hosting description for a user without (0) or with (1) an account being hosted. */
    protected String description(int hosting) {
        return ((List<?>) ((Map<?, ?>) server.data.get("config")).get("hostingDescriptions")).get(hosting).toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in from the login screen, as the app starts, and brings up the home it opens. */
    protected HomeActivity_new login(String username, String password) {
        LoginActivity_my login = start(LoginActivity_my.class);
        type(login, R.id.editTextPhone, username);
        type(login, R.id.editTextyanzhengm, password);
        tap(login, R.id.bt_loginactivity_login);
        waitFor("login", login::isFinishing);
        HomeActivity_new home = next(login, HomeActivity_new.class);
        waitFor("customer-service data", () -> MineFragmentControl.kefuQQData != null);
        return home;
    }

    /** The home's page of the given type, once it has been added. */
    protected static <T extends Fragment> T page(HomeActivity_new home, Class<T> type) {
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Shows the personal page, as its tab does, once its data has arrived. */
    protected static void showMine(HomeActivity_new home) {
        tap(home, R.id.ll_tab_five);
        waitFor("personal data", () -> PaySettingControl.cardoralipay != null && WithdrawalControl.withdrawalConfig_Beans != null
                && ((TextView) home.findViewById(R.id.user_name)).getText().length() > 0);
    }
}
