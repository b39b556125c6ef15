/*
 * EventBus message that carries only a msg string for a host-list update.
 */
package com.activity.fragment.hallfragment;

public class HallFragUpdataHostListEvent {
    private String msg;

    public HallFragUpdataHostListEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
