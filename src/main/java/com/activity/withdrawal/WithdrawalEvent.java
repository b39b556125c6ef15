/*
 * A message posted on EventBus by WithdrawalControl when a withdrawal is accepted.
 */
package com.activity.withdrawal;

public class WithdrawalEvent {
    private String msg;

    public WithdrawalEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
