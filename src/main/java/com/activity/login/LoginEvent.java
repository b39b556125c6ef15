/*
 * Carries a message string; registration posts it sticky after login.
 */
package com.activity.login;

public class LoginEvent {
    private String msg;

    public LoginEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
