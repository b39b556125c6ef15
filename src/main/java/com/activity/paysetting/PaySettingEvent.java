/*
 * Holds one message string, set at construction, for posting on EventBus.
 */
package com.activity.paysetting;

public class PaySettingEvent {
    private String msg;

    public PaySettingEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
