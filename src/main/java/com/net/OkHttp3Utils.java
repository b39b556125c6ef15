package com.net;

import com.data.UserDatas;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Every request of the app: a JSON POST to the server address plus the path.
 */
public class OkHttp3Utils {
    /**
     * The server's address, the one setting of the network layer: the system property
     * "frpc.server", else the stub server's default address on this machine.
     */
    public static String baseUrl = System.getProperty("frpc.server", "http://127.0.0.1:8089");

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    public static void doPostJson(String path, Map<String, Object> params, Callback callback, int tag) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(params));
        Request request = new Request.Builder().url(baseUrl + path).post(body).tag(tag).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * The token and user id that every request of a logged-in user carries.
     */
    public static Map<String, Object> userParams() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserDatas.getToken());
        map.put("userId", String.valueOf(UserDatas.getId()));
        return map;
    }
}
