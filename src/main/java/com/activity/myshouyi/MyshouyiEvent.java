/*
 * A message posted on EventBus by MyshouyiControl once an income page has been parsed.
 */
package com.activity.myshouyi;

public class MyshouyiEvent {
    private String msg;

    public MyshouyiEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
