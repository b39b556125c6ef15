/*
 * A message posted on EventBus by ShouYiMingXiControl after the income details arrive.
 */
package com.activity.shouyimingxi;

public class ShouYiMingXiEvent {
    private String msg;

    public ShouYiMingXiEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
