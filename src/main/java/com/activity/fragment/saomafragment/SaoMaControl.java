package com.activity.fragment.saomafragment;

import com.activity.fragment.hallfragment.HallFragUpdataHostListEvent;
import com.activity.mainActivity.HomeActivityEvent;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;
import com.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//托管页: 大厅选中的账号, 托管请求
public class SaoMaControl {
    public static String curdeviceid;
    public static String curWeiXinIconUrl;
    //托管请求进行中
    public static boolean ishostingauthing = false;

    /**
     * Asks the server to host the device; an empty deviceid hosts a new account. On success the
     * hall reloads its list and the home shows it.
     */
    public static void hostDevice(String deviceid) {
        ishostingauthing = true;
        Map<String, Object> map = OkHttp3Utils.userParams();
        map.put("deviceid", deviceid);
        OkHttp3Utils.doPostJson("/product/api/client/hostDevice", map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                ishostingauthing = false;
                EventBus.getDefault().postSticky(new HallFragUpdataHostListEvent("yes_login"));
                EventBus.getDefault().postSticky(new HomeActivityEvent(1));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                ishostingauthing = false;
                ToastUtil.showToast_Thread("托管失败，请稍后再试");
            }
        }, 1);
    }
}
