/*
 * Gson target for the host list response: the JSON key content fills the field data, whose
 * hostlist holds one Account_List per hosted account. Only getters exist, and Gson sets the values
 * through reflection.
 */
package com.activity.fragment.hallfragment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//托管账号列表
public class HallFragHostListBeans {
    private String code;
    /**
     * Without this annotation, Gson would look for a JSON key named data and leave the field null.
     */
    @SerializedName("content")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Account_List> hostlist;

        public List<Account_List> getHostlist() {
            return hostlist;
        }

        public static class Account_List {
            private String cid;
            private String deviceid;
            private String avatar;
            private String nickname;
            //1 托管中, 0 已离线
            private int status;

            public String getCid() {
                return cid;
            }

            public String getDeviceid() {
                return deviceid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
