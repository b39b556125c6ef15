/*
 * Gson target for the withdrawal configuration reply: a code and a content object holding the
 * daily exchange count and two maintenance texts. Missing keys leave the count at 0 and the texts
 * null.
 */
package com.activity.withdrawal;

//提现、兑换的配置
public class WithdrawalConfig_Beans {
    private String code;
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        //每天可兑换次数
        private int dailyExchange;
        private String exchangeMaintenanceInfo;
        private String withdrawalMaintenanceInfo;

        public int getDailyExchange() {
            return dailyExchange;
        }

        public String getExchangeMaintenanceInfo() {
            return exchangeMaintenanceInfo;
        }

        public String getWithdrawalMaintenanceInfo() {
            return withdrawalMaintenanceInfo;
        }
    }
}
