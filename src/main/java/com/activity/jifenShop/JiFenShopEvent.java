/*
 * Carries one message string, fixed at construction and read back through getMsg.
 */
package com.activity.jifenShop;

public class JiFenShopEvent {
    private String msg;

    public JiFenShopEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
