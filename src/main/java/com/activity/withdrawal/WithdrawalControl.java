/*
 * Sends the two withdrawal requests, each carrying the user's token and id. The configuration
 * request stores its parsed reply in a static field and posts no event, so that field stays null
 * until a reply succeeds. The withdrawal request posts "withdrawal_yes" on success. On refusal it
 * toasts the server's msg, or 网络超时 when no reply was read.
 */
package com.activity.withdrawal;

import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//提现
public class WithdrawalControl {
    public static WithdrawalConfig_Beans withdrawalConfig_Beans;

    //获取提现、兑换的配置
    public static void withdrawalConfiguration() {
        OkHttp3Utils.doPostJson("/product/api/client/withdrawalConfiguration", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                withdrawalConfig_Beans = new Gson().fromJson(json, WithdrawalConfig_Beans.class);
            }
        }, 1);
    }

    //提现到绑定的账号; 服务器拒绝时提示它的原因
    public static void withdrawal(String amount) {
        Map<String, Object> map = OkHttp3Utils.userParams();
        // The amount goes into the JSON body as the entered string, not as a number.
        map.put("amount", amount);
        OkHttp3Utils.doPostJson("/product/api/client/withdrawal", map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                EventBus.getDefault().post(new WithdrawalEvent("withdrawal_yes"));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                showFail(map);
            }
        }, 1);
    }
}
