/*
 * Hall requests. Each method posts the user parameters, plus the account cid for per-account
 * actions. The answer is stored in a field, or triggers a reload, followed by a HallFragEvent
 * whose msg tells the hall what to redraw. Banner and host list are per-instance fields, while
 * revenue and video configuration are static and read by other classes such as the host list
 * adapter. TuoGuanSort reorders the list already stored, so it belongs after updataListEvent.
 */
package com.activity.fragment.hallfragment;

import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The hall's requests. Results are kept in the public fields and announced with a HallFragEvent.
 */
public class HallFragControl {
    /**
     * A plain Gson is used here because the targets are typed beans, so the number policy in Utils
     * is not needed.
     */
    private static final Gson gson = new Gson();

    public HallFragBannerBeans hallFragBannerBeans;
    public HallFragHostListBeans hallFragHostListBeans;
    //微信收益统计: 账号 cid -> 收益
    public static Map<String, Object> wxRevenue = new HashMap<String, Object>();
    //视频库配置
    public static List<Object> videoCopyConfiguration;

    public void getHostTaskBannerList() {
        OkHttp3Utils.doPostJson("/product/api/client/bannerList", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Parsed from the raw json into typed beans, then announced with init_banner.
                hallFragBannerBeans = gson.fromJson(json, HallFragBannerBeans.class);
                EventBus.getDefault().post(new HallFragEvent("init_banner"));
            }
        }, 1);
    }

    //托管列表; 失败时保留原列表
    public void getHostingList() {
        OkHttp3Utils.doPostJson("/product/api/client/hostingList", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                hallFragHostListBeans = gson.fromJson(json, HallFragHostListBeans.class);
                EventBus.getDefault().post(new HallFragEvent("updataListEvent"));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                // The same msg as success, so one handler redraws either way with whatever list is
                // stored.
                EventBus.getDefault().post(new HallFragEvent("updataListEvent"));
            }
        }, 1);
    }

    public void getWechatRevenueStatistics() {
        OkHttp3Utils.doPostJson("/product/api/client/wechatRevenueStatistics", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Replaces the whole map. The adapter looks revenue up by cid on each bind, so
                // rows change on the next redraw after Updata_listWX.
                wxRevenue = content(map);
                EventBus.getDefault().post(new HallFragEvent("Updata_listWX"));
            }
        }, 1);
    }

    //托管中的账号在前, 其余保持服务器的顺序
    public void TuoGuanSort() {
        // Returns without sorting when the response had no content or no hostlist.
        if (hallFragHostListBeans.getData() == null || hallFragHostListBeans.getData().getHostlist() == null) {
            return;
        }
        // b minus a sorts by status in descending order, so status-1 accounts come first.
        // Collections.sort is stable: [A0, B1, C0, D1] becomes [B1, D1, A0, C0], keeping server
        // order within each group.
        Collections.sort(hallFragHostListBeans.getData().getHostlist(), new Comparator<HallFragHostListBeans.Data.Account_List>() {
            @Override
            public int compare(HallFragHostListBeans.Data.Account_List a, HallFragHostListBeans.Data.Account_List b) {
                return b.getStatus() - a.getStatus();
            }
        });
    }

    public void hostListDelete(String cid, final int position) {
        OkHttp3Utils.doPostJson("/product/api/client/hostingDelete", cidMap(cid), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // No account is sent, only the position, so the receiver knows which row to drop,
                // e.g. through the adapter's removeByPosition.
                EventBus.getDefault().post(new HallFragEvent("deletesucess", null, position));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                EventBus.getDefault().post(new HallFragEvent("showInentfail"));
            }
        }, 1);
    }

    public void hostListOffline(String cid, int position) {
        OkHttp3Utils.doPostJson("/product/api/client/hostingOffline", cidMap(cid), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Success triggers a full reload instead of its own event, so the row's new status
                // comes from the server and arrives with updataListEvent.
                getHostingList();
            }

            @Override
            protected void fail(Map<String, Object> map) {
                EventBus.getDefault().post(new HallFragEvent("showInentfail"));
            }
        }, 1);
    }

    //挂机托管
    public void getHangup(String cid) {
        OkHttp3Utils.doPostJson("/product/api/client/hostingHangup", cidMap(cid), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Success posts only the message and does not reload or change the stored list.
                EventBus.getDefault().post(new HallFragEvent("tuoguansucess"));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                EventBus.getDefault().post(new HallFragEvent("showInentfail"));
            }
        }, 1);
    }

    /**
     * Static, so it can be called without a hall instance, and the result lands in the static
     * field without any event.
     */
    public static void videoCopyConfigurationList() {
        OkHttp3Utils.doPostJson("/product/api/client/videoCopyConfiguration", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                videoCopyConfiguration = content(map);
            }
        }, 1);
    }

    private Map<String, Object> cidMap(String cid) {
        // The cid is added to the map from userParams for the per-account calls.
        Map<String, Object> map = OkHttp3Utils.userParams();
        map.put("cid", cid);
        return map;
    }
}
