/*
 * EventBus message for the hall: msg names the action. The account and its position are set only
 * by the three-argument constructor; otherwise they stay null and 0.
 */
package com.activity.fragment.hallfragment;

public class HallFragEvent {
    private String msg;
    private HallFragHostListBeans.Data.Account_List datas;
    private int position;

    public HallFragEvent(String msg) {
        this.msg = msg;
    }

    public HallFragEvent(String msg, HallFragHostListBeans.Data.Account_List datas, int position) {
        this.msg = msg;
        this.datas = datas;
        this.position = position;
    }

    public String getMsg() {
        return msg;
    }

    public HallFragHostListBeans.Data.Account_List getDatas() {
        return datas;
    }

    public int getPosition() {
        return position;
    }
}
