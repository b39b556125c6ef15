/*
 * Fetches all of the user's income records into a static list and posts "getPerson_ok" on EventBus
 * when the reply succeeds. A sort method reorders that same list in place, newest first. Each
 * reply replaces the list, so a caller should sort only after the event arrives.
 */
package com.activity.shouyimingxi;

import com.activity.myshouyi.MyshouyiListBeans;
import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//收益明细: 用户的全部收益记录
public class ShouYiMingXiControl {
    public static List<MyshouyiListBeans.Content> vos_dat = new ArrayList<MyshouyiListBeans.Content>();

    public void personalIncomeDetails() {
        OkHttp3Utils.doPostJson("/product/api/client/personalIncomeDetails", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Replaces the whole list with the content of the reply, so any earlier sort is
                // lost.
                vos_dat = new Gson().fromJson(json, MyshouyiListBeans.class).getContent();
                EventBus.getDefault().post(new ShouYiMingXiEvent("getPerson_ok"));
            }
        }, 1);
    }

    //最新的在前
    public static void sort_PersionDatails() {
        Collections.sort(vos_dat, new Comparator<MyshouyiListBeans.Content>() {
            @Override
            public int compare(MyshouyiListBeans.Content a, MyshouyiListBeans.Content b) {
                // Reversing the arguments gives descending order. Because the dates are
                // zero-padded "yyyy-MM-dd HH:mm:ss" text, comparing the strings orders them the
                // same way as comparing the times.
                return b.getDate().compareTo(a.getDate());
            }
        });
    }
}
