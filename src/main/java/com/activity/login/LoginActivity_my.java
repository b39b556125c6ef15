/*
 * Handles the login screen. It prefills the form from the first row of the local "mydb" database,
 * checks that a name and password were entered, and passes them to LoginProxy.fromal_login with
 * success and failure callbacks. Success, whether it comes from that callback or from a sticky
 * LoginEvent "login_chenggong", goes through callbackfunction, which stores the login time in
 * seconds and opens HomeActivity_new. The static isloginIng flag blocks a second login while one
 * is pending. Other buttons open registration or password change and close this screen.
 */
package com.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.activity.base.BaseActivity;
import com.activity.mainActivity.HomeActivityControl;
import com.activity.mainActivity.HomeActivity_new;
import com.activity.mainActivity.XingWeiConctrol;
import com.frpc.R;
import com.utils.BtnEventTouch;
import com.utils.DBOpenHelper;
import com.utils.L;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登录界面
public class LoginActivity_my extends BaseActivity {
    private DBOpenHelper mDBOpenHelper;

    private EditText loginactivityUsername;
    private EditText loginactivityPassword;
    private Button loginbtn;

    private LoginProxy loginProxy = new LoginProxy();
    private static boolean isSuccess = true; //是否成功
    /**
     * Static, so every instance of this screen shares it; initView and onResume clear it so a new
     * or resumed screen always accepts a tap.
     */
    private static boolean isloginIng = false;

    public LoginActivity_my() {

    }

    @Override
    protected void initView() {
        loginactivityUsername = findViewById(R.id.editTextPhone);
        loginactivityPassword = findViewById(R.id.editTextyanzhengm);
        loginbtn = findViewById(R.id.bt_loginactivity_login);
        isloginIng = false;
        TextView tv = findViewById(R.id.tv_loginactivity_register_old);
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //加下划线
        tv.getPaint().setAntiAlias(true);//抗锯齿
        // Registering delivers any pending sticky LoginEvent at once, so onEventLoginEvent can run
        // here; that is why the views are looked up first.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_my;
    }
    @Override
    protected void initData() {

        // Opens database "mydb" at version 1; findAllData returns its rows as maps.
        mDBOpenHelper = new DBOpenHelper(this, "mydb", null, 1);

        ArrayList<Map<String, Object>> arrayList_dbdata = mDBOpenHelper.findAllData();//查出表格所有信息
        // Only the first row is used, and it needs non-null "name" and "password" entries, since
        // toString would throw on a missing one. With no rows, the fields stay empty.
        if (arrayList_dbdata.size() > 0) {
            Map<String, Object> userMap = arrayList_dbdata.get(0);
            loginactivityUsername.setText(userMap.get("name").toString());
            loginactivityPassword.setText(userMap.get("password").toString());
        }
    }

    public void enterNextActivity(){
        L.i("=======登录代码来到了这里==333333333333333333333=======");
        startActivity(new Intent(this, HomeActivity_new.class));
        // Finishing removes the login screen, so Back from the home screen does not return here.
        finish();
        L.i("=======登录代码来到了这里==4444444444444444444444444=======");
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventLoginEvent(LoginEvent event){
        String magStr = event.getMsg();
        Log.i("==magstr====",magStr);
        switch (magStr){
            case "login_chenggong":
                // Removing the event stops the same sticky event from being handed to a later
                // registration, which would open the home screen again.
                EventBus.getDefault().removeStickyEvent(event);
                callbackfunction();
                break;
        }
    }

    @Override
    @OnClick({R.id.bt_loginactivity_login, R.id.tv_loginactivity_register, R.id.forgetpasword, R.id.tv_loginactivity_register_old, R.id.visitor_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_loginactivity_login://登录按钮
                    //防止连续点击
                    if (!BtnEventTouch.canTouchBtn(String.valueOf(R.id.bt_loginactivity_login))){
                        L.i("==========按钮 不可点击==========");
                        return;
                    }else {
                        L.i("==========按钮 可点击==========");
                    }

                    // Ignores taps while a login request is still pending.
                    if (isloginIng){
                        return;
                    }
                    String usernameString = loginactivityUsername.getText().toString().trim();
                    String passwordString = loginactivityPassword.getText().toString().trim();
                    // Both values are trimmed first, so input of only spaces counts as empty and
                    // shows the toast without sending a request.
                    if (usernameString.isEmpty() || passwordString.isEmpty()) {
                        Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
                    } else {
                        isloginIng = true;
                        loginbtn.setBackgroundResource(R.drawable.btn_bg_blue_unenabled_30);
                        // The first Callable runs on success and the second on failure. The
                        // failure one re-enables the form here; on success, callbackfunction
                        // re-enables it.
                        LoginProxy.fromal_login(LoginActivity_my.this, usernameString, passwordString,new Callable() {
                            @Override
                            public Object call() throws Exception {
                                callbackfunction();
                                return null;
                            }
                        },
                                new Callable() {
                                    @Override
                                    public Object call() throws Exception {
                                        L.i("==数据失败===");
                                        isloginIng = false;
                                        loginbtn.setBackgroundResource(R.drawable.btn_bg_blue_pressed_30);
                                        return null;
                                    }
                                }
                        );
                    }

                    break;
            case R.id.tv_loginactivity_register_old://注册按钮
                XingWeiConctrol.XingWeiAdd(2,54,0);
                startActivity(new Intent(this, RegisterActivity_my.class));
                finish();
                // This runs after finish, which only schedules the close, so the assignment still
                // takes effect.
                HomeActivityControl.returnHomeActivity = false;
                break;
            case R.id.forgetpasword:
                //打开修改密码页面
                XingWeiConctrol.XingWeiAdd(2,29,0);
                startActivity(new Intent(LoginActivity_my.this, ChargePasswordActivity.class));
                finish();
                break;
        }
    }

    public void callbackfunction(){
        loginbtn.setBackgroundResource(R.drawable.btn_bg_blue_pressed_30);
        L.i("=======登录代码来到了这里==11111111111111=======");
        isloginIng = false;
        //保存本次登录时间（秒）
        SharedPreferences.Editor editor = getSharedPreferences("lastLoginTime", MODE_PRIVATE).edit();
        // Milliseconds are cut to whole seconds and stored as an int; for example,
        // 1,234,567,890,123 ms is stored as 1,234,567,890.
        editor.putInt("lastLoginTime", (int) (System.currentTimeMillis()/1000));
        // commit writes synchronously, so the value is saved before the home screen starts.
        editor.commit();
        L.i("=======登录代码来到了这里==2222222222222222222=======");
        enterNextActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.i("===longin=onResume==");
        isloginIng = false;
        XingWeiConctrol.jiluStartTime();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it, this activity would stay subscribed after
        // it is gone.
        EventBus.getDefault().unregister(this);
        XingWeiConctrol.XingWeiAdd(1,43,0);
    }
}
