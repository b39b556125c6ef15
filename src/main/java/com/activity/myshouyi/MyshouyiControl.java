/*
 * Requests one page of the user's income and keeps the parsed reply in a static field. A
 * successful reply then posts "updata_list" on EventBus, so a subscribed screen can read that
 * field.
 */
package com.activity.myshouyi;

import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//我的收益
public class MyshouyiControl {
    public static MyshouyiListBeans myshouyiListBeans;

    //收益记录的第 page 页, 每页 size 条, 最新的在前
    public void getMyShouyiMimgxi(int page, int size) {
        Map<String, Object> map = OkHttp3Utils.userParams();
        map.put("page", page);
        map.put("size", size);
        OkHttp3Utils.doPostJson("/product/api/client/myIncome", map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Replaced by each successful page, not appended to it.
                myshouyiListBeans = new Gson().fromJson(json, MyshouyiListBeans.class);
                EventBus.getDefault().post(new MyshouyiEvent("updata_list"));
            }
        }, 1);
    }
}
