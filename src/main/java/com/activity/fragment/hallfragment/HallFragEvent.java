package com.activity.fragment.hallfragment;

public class HallFragEvent {
    private String msg;
    private HallFragHostListBeans.Data.Account_List datas;
    private int posiTion;

    public HallFragEvent(String msg) {
        this.msg = msg;
    }

    public HallFragEvent(String msg, HallFragHostListBeans.Data.Account_List datas, int posiTion) {
        this.msg = msg;
        this.datas = datas;
        this.posiTion = posiTion;
    }

    public String getMsg() {
        return msg;
    }

    public HallFragHostListBeans.Data.Account_List getDatas() {
        return datas;
    }

    public int getPosiTion() {
        return posiTion;
    }
}
