/*
 * Changes an account's password on the shared account form. initView retitles the form and wires
 * both buttons to onClick. The commit path checks the fields, calls LoginProxy.changePassword and
 * returns to login only after the server accepts; the back row returns at once.
 */
package com.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.frpc.R;
import com.utils.ToastUtil;

import java.util.concurrent.Callable;

//修改密码界面
public class ChargePasswordActivity extends BaseActivity {
    private EditText phoneEdit;
    private EditText passwordEdit;

    @Override
    protected int getLayoutId() {
        // The same layout as registration; only the title, button text and password hint differ.
        return R.layout.layout_account;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("修改密码");
        ((TextView) findViewById(R.id.commit_btn)).setText("确认修改");
        passwordEdit = findViewById(R.id.edit_password);
        passwordEdit.setHint("新密码");
        phoneEdit = findViewById(R.id.edit_phone);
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
                String phone = phoneEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // The values are trimmed before this check, so input of only spaces counts as
                // empty and no request is sent.
                if (phone.isEmpty() || password.isEmpty()) {
                    ToastUtil.showToast_Thread("请输入手机号和新密码");
                    return;
                }
                // The Callable runs only on success; a refusal is toasted by LoginProxy and leaves
                // this screen open so the user can retry.
                LoginProxy.changePassword(phone, password, new Callable() {
                    @Override
                    public Object call() throws Exception {
                        ToastUtil.showToast_Thread("密码修改成功");
                        backToLogin();
                        return null;
                    }
                });
                break;
            case R.id.returnlayout:
                backToLogin();
                break;
        }
    }

    private void backToLogin() {
        startActivity(new Intent(this, LoginActivity_my.class));
        finish();
    }
}
