/*
 * All state here is static, so a value fetched by one instance or static call is seen by every
 * reader. Sticky posts let a screen that registers later still receive the latest message.
 * whetherWithdrawalIsOpen posts nothing, so readers see the int defaults of 0 until it answers.
 */
package com.activity.fragment.minefragment;

import com.activity.invitation.InvitationEvent;
import com.data.UserDatas;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The personal page's requests. Results are kept in UserDatas and the static fields, and announced
 * with sticky MineFragEvent / InvitationEvent posts.
 */
public class MineFragmentControl {
    //客服数据: status, qAddress, describe, pictureUrl, url
    public static Map<String, Object> kefuQQData;
    //1 关闭(维护中)
    public static int bankSwitch;
    public static int alipaySwitch;
    public static int integralWithdraw;
    public static int channelWithdraw;
    //今日收益: hostTaskMoney
    public static Map<String, Object> invationData;
    /**
     * Replaced on each user-info answer. getInvitationCode is an instance method but returns this
     * shared value.
     */
    private static String invitationCode = "";

    public String getInvitationCode() {
        return invitationCode;
    }

    //今日收益
    public static void getTodaySRevenue() {
        OkHttp3Utils.doPostJson("/product/api/client/todayRevenue", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Replaces the whole map, then announces it with a sticky tuiguangshouyi_yes.
                invationData = content(map);
                EventBus.getDefault().postSticky(new MineFragEvent("tuiguangshouyi_yes"));
            }
        }, 1);
    }

    //个人信息和邀请码
    public void getUserInfoHttpGet() {
        OkHttp3Utils.doPostJson("/product/api/client/getUserInfo", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                // toString is called on each value, so the keys name, avatar and invitationCode
                // must be present.
                UserDatas.setName(content.get("name").toString());
                UserDatas.setAvatar(content.get("avatar").toString());
                invitationCode = content.get("invitationCode").toString();
                // Two sticky posts with msg yes: MineFragEvent for the personal page and
                // InvitationEvent for the invite tab.
                EventBus.getDefault().postSticky(new MineFragEvent("yes"));
                EventBus.getDefault().postSticky(new InvitationEvent("yes"));
            }
        }, 1);
    }

    public void getUserPoints() {
        OkHttp3Utils.doPostJson("/product/api/client/getUserPoints", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                // The cast works for whatever Number type the parser produced; a Double 12.7 would
                // truncate to 12.
                UserDatas.setPoints(((Number) content.get("points")).intValue());
                EventBus.getDefault().postSticky(new MineFragEvent("points_yes"));
            }
        }, 1);
    }

    //提现、绑定、兑换是否开放
    public static void whetherWithdrawalIsOpen() {
        OkHttp3Utils.doPostJson("/product/api/client/withdrawalSwitch", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                // Each switch is read the same way, and all four keys must be present before any
                // field is set.
                bankSwitch = ((Number) content.get("bankSwitch")).intValue();
                alipaySwitch = ((Number) content.get("alipaySwitch")).intValue();
                integralWithdraw = ((Number) content.get("integralWithdraw")).intValue();
                channelWithdraw = ((Number) content.get("channelWithdraw")).intValue();
            }
        }, 1);
    }

    //客服 QQ 群和客服地址
    public static void getCustomerUrl() {
        OkHttp3Utils.doPostJson("/product/api/client/customerService", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // The url inside this map is what the customer service screen loads later.
                kefuQQData = content(map);
                EventBus.getDefault().postSticky(new MineFragEvent("updataKefuText"));
            }
        }, 1);
    }
}
