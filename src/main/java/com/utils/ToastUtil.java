/*
 * Shows short toasts from any thread by posting to the main looper, using the context stored by
 * init. init must run first, because the toast uses whatever context is stored at the moment the
 * post runs.
 */
package com.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

//任意线程弹出提示
public class ToastUtil {
    private static Context appContext;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        appContext = context;
    }

    public static void showToast_Thread(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
