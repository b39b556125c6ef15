/*
 * Shows and binds the user's Alipay account. initView registers this screen on the default
 * EventBus, then fills the two fields from the static PaySettingControl.cardoralipay cache and
 * locks them when an account is already stored. The commit button validates the fields and hands
 * them to PaySettingControl. Its proxy answers later with a PaySettingEvent, which
 * onEventGetPaySetting turns into a toast and, on success, a return to the previous screen.
 * onDestroy undoes the registration made in initView.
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

public class AliPaySetActivity extends BaseActivity {
    private PaySettingControl paySettingControl = new PaySettingControl();
    private EditText alipaynumb;
    private EditText alipayname;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_alipaysetting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Registered before any request can be sent, so a result the proxy posts reaches
        // onEventGetPaySetting.
        EventBus.getDefault().register(this);
        ImageView alipayback = findViewById(R.id.alipayback);
        alipayback.setImageResource(R.drawable.fanhuibtn);

        alipaynumb = findViewById(R.id.alipaynumb);
        alipayname = findViewById(R.id.alipayname);
        updataInfoFunc();
        initImg();
    }

    private void initImg() {
        ImageView back_img = findViewById(R.id.imageView29);
        back_img.setImageResource(R.drawable.jifen_bg);
    }

    private void updataInfoFunc() {
        if (PaySettingControl.cardoralipay != null) {
            String alipay = PaySettingControl.cardoralipay.get("alipay").toString();
            String alipayName = PaySettingControl.cardoralipay.get("alipayName").toString();
            // With no cache loaded, the fields and button keep their layout state. The account
            // counts as bound only when both values are non-empty. For example, alipay "x" with an
            // empty alipayName stays editable. Both keys must be present, since each is read with
            // toString.
            if (alipay.length() > 0 && alipayName.length() > 0) {
                alipaynumb.setText(alipay);
                alipayname.setText(alipayName);
                alipaynumb.setEnabled(false);
                alipayname.setEnabled(false);
                // INVISIBLE hides the button but keeps its space in the layout, so a bound account
                // cannot be resubmitted from here.
                findViewById(R.id.alipaycommit).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.alipaycommit).setVisibility(View.VISIBLE);
                alipaynumb.setEnabled(true);
                alipayname.setEnabled(true);
            }
        }

    }

    @Override
    @OnClick({R.id.alipayback, R.id.alipaycommit, R.id.returnlayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipayback:
            case R.id.returnlayout:
                // Both back controls use the returnlayout id as their gate key, so they are
                // throttled together. When canTouchBtn refuses, the click does nothing.
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.returnlayout))) {
                    L.i("==========按钮 不可点击==========");
                    break;
                }
                L.i("================" + Utils.isnotshowTis);
                if (!Utils.isnotshowTis) {
                    EventBus.getDefault().postSticky(new MineFragEvent("guide_tixian"));
                }
                getBackUpActivity();
                break;
            case R.id.alipaycommit:
                if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.alipaycommit))) {
                    break;
                }
                XingWeiConctrol.XingWeiAdd(2, 17, 0);
                L.i("===R.id.alipaycommit===");
                getRequeDatas();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: the account is non-empty,
     * the account is a valid phone number or email, the name is non-empty, and Utils.isChinese
     * accepts the name. For example, "abc" is non-empty but neither a phone number nor an email,
     * so it is rejected before the name is checked. Type 1 marks an Alipay binding.
     */
    public void getRequeDatas() {
        String alinumb = alipaynumb.getText().toString().trim();
        String aliname = alipayname.getText().toString().trim();
        if (alinumb.length() <= 0) {
            ToastUtil.showToast_Thread("请输入支付宝账号！");
            return;
        }
        if (!Utils.isPhoneNumberValid(alinumb) && !Utils.isEmail(alinumb)) {
            ToastUtil.showToast_Thread("请输入支付宝账号！");
            return;
        }
        if (aliname.length() <= 0) {
            ToastUtil.showToast_Thread("请输入支付宝姓名！");
            return;
        }
        if(!Utils.isChinese(aliname)){
            ToastUtil.showToast_Thread("请输入支付宝姓名！");
            return;
        }
        paySettingControl.bangAliPayInfo(1, alinumb, aliname);
    }

    /**
     * This subscriber is not sticky, so only events posted while it is registered arrive. MAIN
     * mode delivers them on the UI thread even though the proxy posts from its network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetPaySetting(PaySettingEvent paySettingEvent) {
        switch (paySettingEvent.getMsg()) {
            case "yes_AliPay":
                if (!Utils.isnotshowTis) {
                    EventBus.getDefault().postSticky(new MineFragEvent("guide_tixian"));
                }
                getBackUpActivity();
                ToastUtil.showToast_Thread("支付宝绑定成功");
                break;
            case "no_AliPay":
                ToastUtil.showToast_Thread("支付宝绑定失败，请检查填写内容");
                break;
            case "no_AliPay_intnet":
                ToastUtil.showToast_Thread("网络超时");
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        L.i("=========AliPaySetAcitivity=========");
        XingWeiConctrol.jiluStartTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, the bus holds no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        XingWeiConctrol.XingWeiAdd(1, 50, 0);
    }
}
