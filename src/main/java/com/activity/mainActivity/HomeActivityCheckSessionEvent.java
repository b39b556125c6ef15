/*
 * Carries a command string that the home reads once and then removes.
 */
package com.activity.mainActivity;

public class HomeActivityCheckSessionEvent {
    private String msg;

    public HomeActivityCheckSessionEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
