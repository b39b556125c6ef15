/*
 * Gson target for the exchange-record response: fields are filled by matching JSON key names
 * through reflection, and content holds one Content per record. Only getters exist, so the objects
 * are read-only after parsing.
 */
package com.activity.duihuan;

import java.util.List;

//兑换记录
public class DuiHuanJiluListBeans {
    private String code;
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String orderId;
        private String name;
        private String createTime;
        /**
         * Because this is a double, a whole amount prints with a decimal, e.g. 50 shows as "50.0"
         * in the row text.
         */
        private double cardAmount;
        private String cardNumber;
        //成功的记录才有, RSA 加密
        private String cardPassword;
        //1 2 3 7 进行中, 5 成功, 6 8 失败
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getCardAmount() {
            return cardAmount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardPassword() {
            return cardPassword;
        }

        public int getStatus() {
            return status;
        }
    }
}
