package com.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

//防止按钮连续点击
public class BtnEventTouch {
    private static final long INTERVAL = 1000;
    private static final Map<String, Long> lastTouch = new HashMap<String, Long>();

    /**
     * Refuses a second touch of the same key within INTERVAL ms of the last accepted one.
     */
    public static boolean canTouchBtn(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastTouch.get(key);
        if (last != null && now - last < INTERVAL) {
            return false;
        }
        lastTouch.put(key, now);
        return true;
    }
}
