package com.net;

import android.os.Handler;
import android.os.Looper;

import com.activity.Utils;
import com.utils.L;
import com.utils.ToastUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A server reply, handed on on the main thread: ok with the body and its map when code is "200",
 * else fail (network errors too). Events posted from there reach screens in their order of start.
 */
public abstract class JsonCallback implements Callback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailure(Call call, IOException e) {
        L.i("=====onFailure=====" + e.getMessage());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                fail(null);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String result = response.body().string();
        L.i("=====String json======" + result);
        final Map<String, Object> map = Utils.jsonToMap(result);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map != null && "200".equals(map.get("code"))) {
                    ok(result, map);
                } else {
                    fail(map);
                }
            }
        });
    }

    protected abstract void ok(String json, Map<String, Object> map);

    /**
     * map is the server's refusal, or null when no reply was read.
     */
    protected void fail(Map<String, Object> map) {
    }

    /**
     * The reply's content: a map or a list.
     */
    protected static <T> T content(Map<String, Object> map) {
        return (T) Utils.getObjValue(map.get("content"));
    }

    /**
     * Toasts the server's reason for a refusal, or the network failure.
     */
    protected static void showFail(Map<String, Object> map) {
        ToastUtil.showToast_Thread(map == null ? "网络超时" : String.valueOf(map.get("msg")));
    }
}
