/*
 * Thin front for PaySettingProxy: the bind methods forward their arguments unchanged. The static
 * cardoralipay map holds the account data fetched by getBankCardOrAlipay and is read by both
 * setting screens.
 */
package com.activity.paysetting;

import java.util.Map;

public class PaySettingControl {
    private PaySettingProxy paySettingProxy = new PaySettingProxy();
    public static Map<String, Object> cardoralipay;

    public void bangAliPayInfo(final int bindtype, final String accountNumber, final String accountName) {
        paySettingProxy.bangAliPayInfo(bindtype, accountNumber, accountName);
    }

    public void bangBankInfo(final int bindtype, final String bankName, final String ownerName, final String bankAccNo) {
        paySettingProxy.bangBankInfo(bindtype, bankName, ownerName, bankAccNo);
    }


    /**
     * 获取 银行卡或者支付宝账号
     */
    public static void getBankCardOrAlipay() {
        PaySettingProxy.getBankCardOrAlipay();
    }


}
