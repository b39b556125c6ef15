/*
 * Shows and binds the user's bank card with three fields: bank name, card number and holder name.
 * initView registers on the default EventBus and fills the fields from the static
 * PaySettingControl.cardoralipay cache, locking them when all three values are stored. The commit
 * button validates the fields and passes them to PaySettingControl. The proxy's PaySettingEvent
 * later arrives in onEventGetPaySetting, which shows a toast and, on success, leaves the screen.
 * onDestroy undoes the registration.
 */
package com.activity.paysetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.OnClick;

import com.activity.Utils;
import com.activity.base.BaseActivity;
import com.activity.fragment.minefragment.MineFragEvent;
import com.activity.mainActivity.XingWeiConctrol;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.L;
import com.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankPaySetActivity extends BaseActivity {
    private PaySettingControl paySettingControl = new PaySettingControl();
    private EditText kaihuedit;
    private EditText kahaoedit;
    private EditText kaname;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_banksetting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered before any request is possible, so the proxy's reply reaches
        // onEventGetPaySetting.
        EventBus.getDefault().register(this);
        ImageView banksetback = findViewById(R.id.banksetback);
        banksetback.setImageResource(R.drawable.fanhuibtn);

        kaihuedit = findViewById(R.id.kaihuedit);
        kahaoedit = findViewById(R.id.kahaoedit);
        kaname = findViewById(R.id.kaname);
        updataInfoFunc();
        initImg();
    }

    private void initImg() {
        ImageView back_img = findViewById(R.id.imageView30);
        back_img.setImageResource(R.drawable.jifen_bg);
    }

    private void updataInfoFunc() {
        if (PaySettingControl.cardoralipay != null) {
            String accountBank = PaySettingControl.cardoralipay.get("accountBank").toString();
            String bankCard = PaySettingControl.cardoralipay.get("bankCard").toString();
            String ownerName = PaySettingControl.cardoralipay.get("ownerName").toString();
            // The card counts as bound only when all three values are non-empty. For example, a
            // stored card with an empty ownerName stays editable. Each key must exist, since it is
            // read with toString.
            if (accountBank.length() > 0 && bankCard.length() > 0 && ownerName.length() > 0) {
                kaihuedit.setText(accountBank);
                kahaoedit.setText(bankCard);
                kaname.setText(ownerName);
                kaihuedit.setEnabled(false);
                kahaoedit.setEnabled(false);
                kaname.setEnabled(false);
                // INVISIBLE keeps the button's layout space but stops resubmitting a bound card.
                findViewById(R.id.bankcommit).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.bankcommit).setVisibility(View.VISIBLE);
                kaihuedit.setEnabled(true);
                kahaoedit.setEnabled(true);
                kaname.setEnabled(true);
            }
        }

    }

    @Override
    @OnClick({R.id.banksetback, R.id.bankcommit, R.id.returnlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.banksetback:
            case R.id.returnlayout:
                // Both back controls share the returnlayout id as their gate key, so they throttle
                // together. A refused tap does nothing.
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.returnlayout))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                L.i("========banksetback========" + Utils.isnotshowTis);
                if (!Utils.isnotshowTis) {
                    EventBus.getDefault().postSticky(new MineFragEvent("guide_tixian"));
                }
                getBackUpActivity();
                break;
            case R.id.bankcommit:
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.bankcommit))) {
                    break;
                }
                XingWeiConctrol.XingWeiAdd(2, 16, 0);
                L.i("===R.id.bankcommit===");
                getBandBank();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. First, the holder name is
     * non-empty and Utils.isChinese accepts it. Next, the card number is non-empty, all digits per
     * Utils.isNumeric, and at least 10 characters. Last, the bank name is non-empty, Chinese, and
     * contains "银行".
     */
    public void getBandBank() {
        String banhu = kaihuedit.getText().toString().trim();
        String banknum = kahaoedit.getText().toString().trim();
        String ha_kaname = kaname.getText().toString().trim();
        if (ha_kaname.length() <= 0) {
            ToastUtil.showToast_Thread("请输入正确持卡人姓名！");
            return;
        }
        if(!Utils.isChinese(ha_kaname)){
            ToastUtil.showToast_Thread("请输入正确持卡人姓名！");
            return;
        }
        L.i("====Utils.isNumeric(banknum)====" + Utils.isNumeric(banknum));
        if (banknum.length() <= 0) {
            ToastUtil.showToast_Thread("请输入正确银行卡号！");
            return;
        }
        // For example, "123456789" has 9 digits and is rejected, while "6222000000" has 10 and
        // passes.
        if (!Utils.isNumeric(banknum)||banknum.length() < 10) {
            ToastUtil.showToast_Thread("请输入正确银行卡号！");
            return;
        }
        if (banhu.length() <= 0) {
            ToastUtil.showToast_Thread("请输入正确开户行！");
            return;
        }
        if(!Utils.isChinese(banhu)){
            ToastUtil.showToast_Thread("请输入正确开户行！");
            return;
        }
        // indexOf returns -1 only when the substring is absent, so its position inside the name
        // does not matter.
        if(banhu.indexOf("银行")==-1){
            ToastUtil.showToast_Thread("请输入正确开户行！");
            return;
        }
        // Type 2 marks a bank binding. The arguments are bank name, holder name and card number,
        // in that order; the proxy sends them as accountBank, ownerName and userData.
        paySettingControl.bangBankInfo(2, banhu, ha_kaname, banknum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetPaySetting(PaySettingEvent paySettingEvent) {
        switch (paySettingEvent.getMsg()) {
            // On success the screen both calls getBackUpActivity and finishes. A transport failure
            // and a server rejection both arrive as no_BankPay, so they show the same toast.
            case "yes_BankPay":
                if (!Utils.isnotshowTis) {
                    EventBus.getDefault().postSticky(new MineFragEvent("guide_tixian"));
                }
                getBackUpActivity();
                ToastUtil.showToast_Thread("银行卡绑定成功！");
                finish();
                break;
            case "no_BankPay":
                ToastUtil.showToast_Thread("银行卡绑定失败，请检查填写内容");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        XingWeiConctrol.jiluStartTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XingWeiConctrol.XingWeiAdd(1, 49, 0);
        // After unregistering, the bus keeps no reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
