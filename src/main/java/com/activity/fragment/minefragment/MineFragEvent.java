/*
 * EventBus message for the personal page, where msg names which data arrived.
 */
package com.activity.fragment.minefragment;

public class MineFragEvent {
    private String msg;

    public MineFragEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
