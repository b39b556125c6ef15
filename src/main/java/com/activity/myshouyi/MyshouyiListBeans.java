/*
 * Gson target for the income replies: a code string and a list of records, each with a date
 * string, an account and a double amount.
 */
package com.activity.myshouyi;

import java.util.List;

//收益记录
public class MyshouyiListBeans {
    private String code;
    /**
     * Stays null when the reply has no content key.
     */
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        //yyyy-MM-dd HH:mm:ss
        private String date;
        //托管账号
        private String account;
        private double amount;

        public String getDate() {
            return date;
        }

        public String getAccount() {
            return account;
        }

        public double getAmount() {
            return amount;
        }
    }
}
