/*
 * Carries a fixed message string for event bus subscribers to read.
 */
package com.activity.invitation;

public class InvitationEvent {
    private String msg;

    public InvitationEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
