/*
 * Sends payment-account requests to the server and reports results through events or a shared
 * cache, never through return values. The two bind methods put the user's token and id plus the
 * account fields into a map and post it as JSON to the same modifyUserData path. They answer with
 * sticky PaySettingEvent messages that the setting screens subscribe to. getBankCardOrAlipay
 * instead fetches the stored account data into the static PaySettingControl.cardoralipay cache,
 * which both screens read when they open.
 */
package com.activity.paysetting;

import android.util.Log;

import com.activity.Utils;
import com.data.UserDatas;
import com.net.OkHttp3Utils;
import com.utils.L;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PaySettingProxy {
    /**
     * In the request, userData carries the account number, type the caller's bind type and
     * alipayName the holder name. userId is sent as a string.
     */
    public void bangAliPayInfo(final int bindtype, final String accountNumber, final String accountName) {
        final String uerToken = UserDatas.getToken();
        String uerid = String.valueOf(UserDatas.getId());
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("userData", accountNumber);
        map.put("type", bindtype);
        map.put("token", uerToken);
        map.put("userId", uerid);
        map.put("alipayName", accountName);
        Log.i("=====String uerid======", uerid);
        // The call is asynchronous: this method returns at once, and the outcome surfaces only as
        // an event.
        OkHttp3Utils.doPostJson("/product/api/client/modifyUserData", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("=====no_AliPay======", e.getMessage());
                EventBus.getDefault().postSticky(new PaySettingEvent("no_AliPay_intnet"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, which can be consumed only once, so it is kept in
                // result for both logging and parsing.
                String result = response.body().string();
                Log.i("=====String json======", result);
                Map<String, Object> responseMap = Utils.jsonToMap(result);
                // When the body does not parse to a map, no event is posted and the screen shows
                // nothing.
                if (responseMap != null) {
                    // Success is only a code equal to the string "200"; every other code posts
                    // no_AliPay.
                    if (responseMap.get("code").equals("200")) {
                        EventBus.getDefault().postSticky(new PaySettingEvent("yes_AliPay"));
                    } else {
                        L.i("=====支付宝绑定失败 =====" + responseMap.get("code"));
                        EventBus.getDefault().postSticky(new PaySettingEvent("no_AliPay"));
                    }
                }
            }
        }, 1);
    }

    /**
     * Follows the same flow as bangAliPayInfo, except that userData carries the card number and
     * accountBank and ownerName are added.
     */
    public void bangBankInfo(final int bindtype, final String bankName, final String ownerName, final String bankAccNo) {
        String uerToken = UserDatas.getToken();
        String uerid = String.valueOf(UserDatas.getId());
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("userData", bankAccNo);
        map.put("type", bindtype);
        map.put("token", uerToken);
        map.put("userId", uerid);
        map.put("accountBank", bankName);
        map.put("ownerName", ownerName);
        Log.i("=====String uerid======", uerid);
        OkHttp3Utils.doPostJson("/product/api/client/modifyUserData", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("===========", e.getMessage());
                EventBus.getDefault().postSticky(new PaySettingEvent("no_BankPay"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.i("=====String json======", result);
                Map<String, Object> responseMap = Utils.jsonToMap(result);
                if (responseMap != null) {
                    if (responseMap.get("code").equals("200")) {
                        EventBus.getDefault().postSticky(new PaySettingEvent("yes_BankPay"));
                    } else {
                        EventBus.getDefault().postSticky(new PaySettingEvent("no_BankPay"));
                    }
                }
            }
        }, 1);
    }

    /**
     * Static, so it needs no instance. It posts no event; callers see its result only by reading
     * PaySettingControl.cardoralipay afterwards.
     */
    public static void getBankCardOrAlipay() {
        String uerToken = UserDatas.getToken();
        String uerid = String.valueOf(UserDatas.getId());
        // Seconds rather than milliseconds: for example, 1700000000123 ms becomes 1700000000.
        long timestamp = System.currentTimeMillis() / 1000;
        String backOrAlNumStr = "/product/api/client/getBankCardOrAlipay";
        final Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("token", uerToken);
        paramMap.put("userId", uerid);
        paramMap.put("timestamp", timestamp);
        Log.i("=====String uerid======", uerid);
        OkHttp3Utils.doPostJson(backOrAlNumStr, paramMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the previous cache, or null, stays in place.
                Log.e("===========", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Log.i("=====String json======", result);
                Map<String, Object> mapCard = Utils.jsonToMap(result);
                if (mapCard != null) {
                    if (mapCard.get("code").equals("200")) {
                        // The cache is replaced with a new map rather than cleared in place.
                        // Values are stored as strings, matching the toString reads in both
                        // screens. All five keys are read from content, so each is expected in the
                        // response.
                        // It is filled before it is published, so the main thread never reads a
                        // partly filled map.
                        Map<String, Object> cardoralipay = new HashMap<String, Object>();
                        // The content value is unwrapped with Utils.getObjValue and cast to a raw
                        // Map before its fields are copied.
                        Map<String, Object> contentMap = (Map) Utils.getObjValue(mapCard.get("content"));

                        cardoralipay.put("accountBank", contentMap.get("accountBank").toString());
                        cardoralipay.put("alipay", contentMap.get("alipay").toString());
                        cardoralipay.put("alipayName", contentMap.get("alipayName").toString());
                        cardoralipay.put("bankCard", contentMap.get("bankCard").toString());
                        cardoralipay.put("ownerName", contentMap.get("ownerName").toString());
                        PaySettingControl.cardoralipay = cardoralipay;
                    }
                }
            }
        }, 1);
    }


}
