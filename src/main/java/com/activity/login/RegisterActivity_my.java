/*
 * Registers a formal account, logs in with the same phone and password, and then leaves for the
 * home or the login screen. Where it goes depends on HomeActivityControl.returnHomeActivity, which
 * is set when the guest prompt opens this screen from the home.
 */
package com.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.HomeActivity_new;
import com.frpc.R;
import com.utils.ToastUtil;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

//注册界面: 注册成功后直接登录
public class RegisterActivity_my extends BaseActivity {
    private EditText phoneEdit;
    private EditText passwordEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("注册");
        ((TextView) findViewById(R.id.commit_btn)).setText("注册并登录");
        phoneEdit = findViewById(R.id.edit_phone);
        passwordEdit = findViewById(R.id.edit_password);
        findViewById(R.id.commit_btn).setOnClickListener(this);
        findViewById(R.id.returnlayout).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Final so the nested callbacks can reuse the exact values for the login that
                // follows.
                final String phone = phoneEdit.getText().toString().trim();
                final String password = passwordEdit.getText().toString().trim();
                if (phone.isEmpty() || password.isEmpty()) {
                    ToastUtil.showToast_Thread("请输入手机号和密码");
                    return;
                }
                // Login starts only from register's success callback; a refused registration is
                // toasted by LoginProxy and stays on this screen.
                LoginProxy.register(phone, password, new Callable() {
                    @Override
                    public Object call() throws Exception {
                        LoginProxy.fromal_login(RegisterActivity_my.this, phone, password, new Callable() {
                            @Override
                            public Object call() throws Exception {
                                loginDone();
                                return null;
                            }
                        }, new Callable() {
                            @Override
                            public Object call() throws Exception {
                                return null;
                            }
                        });
                        return null;
                    }
                });
                break;
            case R.id.returnlayout:
                // When opened from the home, finishing is enough to return there; otherwise the
                // login screen is started first.
                if (!HomeActivityControl.returnHomeActivity) {
                    startActivity(new Intent(this, LoginActivity_my.class));
                }
                finish();
                break;
        }
    }

    private void loginDone() {
        if (HomeActivityControl.returnHomeActivity) {
            // CLEAR_TOP reuses the home already on the stack and finishes the screens above it.
            startActivity(new Intent(this, HomeActivity_new.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            startActivity(new Intent(this, LoginActivity_my.class));
            // Sticky, so the login screen receives it once it registers, even though the event is
            // posted before that.
            EventBus.getDefault().postSticky(new LoginEvent("login_chenggong"));
        }
        finish();
    }
}
