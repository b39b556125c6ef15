/*
 * Fetches the user's exchange records and keeps the parsed list in a public field. It then tells
 * listeners through EventBus: updata_list once the field is replaced, or updata_list_faild from
 * the fail callback, which leaves the field unchanged.
 */
package com.activity.duihuan;

import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//兑换记录
public class DuiHuanJiluControl {
    public DuiHuanJiluListBeans duiHuanJiluListBeans;

    //从服务器取兑换记录
    public void getdatasHttp() {
        OkHttp3Utils.doPostJson("/product/api/client/exchangeList", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Parsed again from the raw json rather than the map, so that Gson fills the typed
                // record beans.
                duiHuanJiluListBeans = new Gson().fromJson(json, DuiHuanJiluListBeans.class);
                EventBus.getDefault().post(new DuiHuanJiluEvent("updata_list"));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                EventBus.getDefault().post(new DuiHuanJiluEvent("updata_list_faild"));
            }
        }, 1);
    }

    //刷新兑换记录
    public void getExchangeList() {
        // This simply calls getdatasHttp, so both names trigger the same request and events.
        getdatasHttp();
    }
}
