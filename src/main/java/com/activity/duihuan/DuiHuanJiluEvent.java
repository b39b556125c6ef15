/*
 * EventBus message for the exchange-record screen: msg names the action, and content is set only
 * by the two-argument constructor, otherwise it stays null.
 */
package com.activity.duihuan;

public class DuiHuanJiluEvent {
    private String msg;
    private DuiHuanJiluListBeans.Content content;

    public DuiHuanJiluEvent(String msg) {
        this.msg = msg;
    }

    public DuiHuanJiluEvent(String msg, DuiHuanJiluListBeans.Content content) {
        this.msg = msg;
        this.content = content;
    }

    public String getMsg() {
        return msg;
    }

    public DuiHuanJiluListBeans.Content getContent() {
        return content;
    }
}
