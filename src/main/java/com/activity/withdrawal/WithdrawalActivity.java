/*
 * Withdrawal screen. It reads an amount, rejects an empty entry with a toast, and otherwise hands
 * the text to WithdrawalControl. The result comes back as a WithdrawalEvent on EventBus; on
 * "withdrawal_yes" the screen toasts and leaves. It registers with EventBus in initView and
 * unregisters in onDestroy, so it receives events only between those two calls.
 */
package com.activity.withdrawal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.frpc.R;
import com.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//提现界面
public class WithdrawalActivity extends BaseActivity {
    private EditText amountEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_withdrawal;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("提现");
        amountEdit = findViewById(R.id.withdrawal_amount);
        findViewById(R.id.withdrawal_btn).setOnClickListener(this);
        findViewById(R.id.returnlayout).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdrawal_btn:
                // Trimming means an entry of only spaces counts as empty. Any other text is sent
                // without parsing, so format checks are left to the server.
                String amount = amountEdit.getText().toString().trim();
                if (amount.isEmpty()) {
                    ToastUtil.showToast_Thread("请输入提现金额");
                    return;
                }
                WithdrawalControl.withdrawal(amount);
                break;
            case R.id.returnlayout:
                getBackUpActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWithdrawal(WithdrawalEvent event) {
        // Other messages are ignored. A refusal is toasted inside WithdrawalControl and leaves the
        // screen open.
        if (event.getMsg().equals("withdrawal_yes")) {
            ToastUtil.showToast_Thread("提现申请已提交");
            getBackUpActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
