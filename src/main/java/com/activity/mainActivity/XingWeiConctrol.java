/*
 * Sends behaviour records to the server, each with the seconds since the last jiluStartTime call.
 */
package com.activity.mainActivity;

import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.Map;

/**
 * Behaviour records: type 1 leaving a screen, 2 a tap; id names the screen or button.
 */
public class XingWeiConctrol {
    /**
     * Starts at class load, so a record sent before any jiluStartTime call counts from then.
     */
    private static long startTime = System.currentTimeMillis();

    //记录进入界面的时间
    public static void jiluStartTime() {
        startTime = System.currentTimeMillis();
    }

    public static void XingWeiAdd(int type, int id, int num) {
        Map<String, Object> map = OkHttp3Utils.userParams();
        map.put("type", type);
        map.put("behaviorId", id);
        map.put("num", num);
        // Whole seconds by integer division; 4,500 ms since the start gives 4.
        map.put("seconds", (System.currentTimeMillis() - startTime) / 1000);
        OkHttp3Utils.doPostJson("/product/api/client/behaviorAdd", map, new JsonCallback() {
            // The reply is ignored.
            @Override
            protected void ok(String json, Map<String, Object> map) {
            }
        }, 1);
    }
}
