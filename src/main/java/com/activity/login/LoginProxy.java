/*
 * Sends the account requests and turns their replies into app state. A login stores the session
 * fields in UserDatas and saves the credentials to the local database. It then waits for the
 * hosting-description reply before calling success, so success runs only after both replies.
 * Registration and password change share postAccount and send only the phone and password.
 */
package com.activity.login;

import android.app.Activity;

import com.activity.mainActivity.HomeActivityControl;
import com.data.UserDatas;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;
import com.utils.DBOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Login, registration and password change. Results come back through the given Callables, on the
 * main thread; a refusal is toasted with the server's message.
 */
public class LoginProxy {

    public static void fromal_login(final Activity context, final String username, final String password,
                                    final Callable success, final Callable failure) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("username", username);
        map.put("password", password);
        OkHttp3Utils.doPostJson("/product/api/client/login", map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> responseMap) {
                Map<String, Object> content = content(responseMap);
                UserDatas.setToken(content.get("token").toString());
                UserDatas.setId(((Number) content.get("id")).intValue());
                UserDatas.setName(content.get("name").toString());
                UserDatas.setAvatar(content.get("avatar").toString());
                UserDatas.setPoints(((Number) content.get("points")).intValue());
                // formal_user arrives as a number; only 1 stores true, and any other value stores
                // false.
                UserDatas.setFormal_user(((Number) content.get("formal_user")).intValue() == 1);
                // The database helper is opened for this one write and closed right after.
                DBOpenHelper dbOpenHelper = new DBOpenHelper(context, "mydb", null, 1);
                dbOpenHelper.saveUser(username, password);
                dbOpenHelper.close();
                // the hall shows the hosting description as soon as it is built
                HomeActivityControl.whetherTheUserHasEnabledHosting(new Runnable() {
                    @Override
                    public void run() {
                        call(success);
                    }
                });
            }

            @Override
            protected void fail(Map<String, Object> responseMap) {
                showFail(responseMap);
                // failure is called after the toast, so the caller can reset its own state.
                call(failure);
            }
        }, 1);
    }

    //注册正式用户
    public static void register(String phone, String password, Callable success) {
        postAccount("/product/api/client/register", phone, password, success);
    }

    //修改密码
    public static void changePassword(String phone, String password, Callable success) {
        postAccount("/product/api/client/changePassword", phone, password, success);
    }

    /**
     * The two account calls differ only in path. On a refusal success is not called, and nothing
     * else is signalled to the caller.
     */
    private static void postAccount(String path, String phone, String password, final Callable success) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("password", password);
        OkHttp3Utils.doPostJson(path, map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> responseMap) {
                call(success);
            }

            @Override
            protected void fail(Map<String, Object> responseMap) {
                showFail(responseMap);
            }
        }, 1);
    }

    /**
     * Callable.call declares Exception, so any checked exception from a callback is rethrown
     * wrapped in a RuntimeException on the thread running the reply.
     */
    private static void call(Callable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
