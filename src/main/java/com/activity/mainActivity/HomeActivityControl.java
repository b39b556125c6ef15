/*
 * Static state read and written by the home, its tabs and the login and registration screens, plus
 * three server requests. The hosting-description request takes a Runnable so login can wait for
 * it. The withdrawal-prompt request hands its result to the personal page as a sticky event.
 */
package com.activity.mainActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.activity.Utils;
import com.activity.fragment.minefragment.MineFragEvent;
import com.activity.login.RegisterActivity_my;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * State shared by the home and its tabs, and the home's own requests.
 */
public class HomeActivityControl {
    //当前标签 0..4
    public static int curtabindex = 1;
    //托管页显示大厅选中的账号
    public static boolean frombool = false;
    //托管说明是否打开
    public static boolean isopenguice = false;
    //注册后是否回到首页
    public static boolean returnHomeActivity = false;
    //加QQ群提示里是否显示"不再提示"
    public static boolean isShowQQCheckBtn = false;
    //加QQ群提示是否正在显示
    public static boolean isShowQQ_isopen = false;
    //托管说明文字, 由服务器按用户的托管状态给出
    public static String tuoguanwenzishuoming = "";

    //游客提示注册
    public static void showRegisterAlerDialog(final Context context) {
        // Shown over context; cancelling does nothing, and accepting opens registration.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("游客不能使用此功能，请先注册")
                .setPositiveButton("去注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before registration opens, so after signing up the user returns to
                        // the home rather than the login screen.
                        returnHomeActivity = true;
                        context.startActivity(new Intent(context, RegisterActivity_my.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //是否开启了挂机
    public static void whetherTheUserHasEnabledHosting() {
        // Callers with no follow-up work pass an empty Runnable to the overload below.
        whetherTheUserHasEnabledHosting(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    //登录时先取托管说明文字, 回复(或失败)后再执行 then, 大厅建好时文字已到
    public static void whetherTheUserHasEnabledHosting(final Runnable then) {
        OkHttp3Utils.doPostJson("/product/api/client/whetherHosting", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                tuoguanwenzishuoming = content.get("description").toString();
                // then runs after the description is stored, so any code it starts reads the new
                // text.
                then.run();
            }

            @Override
            protected void fail(Map<String, Object> map) {
                // then also runs on failure, so login goes on with the previous description.
                then.run();
            }
        }, 1);
    }

    //新手提现提示: 需要提示时先引导绑定, 绑定后再引导提现
    public static void promptWithdrawal_control() {
        OkHttp3Utils.doPostJson("/product/api/client/promptWithdrawal", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                // prompt arrives as a JSON number; only 1 starts the binding guide, and any other
                // value does nothing.
                if (((Number) content.get("prompt")).intValue() == 1) {
                    Utils.isnotshowTis = false;
                    // Sticky, so the personal page gets it even if it has not registered yet.
                    EventBus.getDefault().postSticky(new MineFragEvent("guide_bangding"));
                }
            }
        }, 1);
    }
}
