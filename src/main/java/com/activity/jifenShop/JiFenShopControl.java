/*
 * Holds the card list fetched from the server and sends exchange requests. Results reach the
 * screen as JiFenShopEvent posts: "updata_list" after a fetch and "exchange_yes" after an
 * exchange.
 */
package com.activity.jifenShop;

import com.data.UserDatas;
import com.google.gson.Gson;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;
import com.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//积分商城
public class JiFenShopControl {
    /**
     * Null until the first inventory reply arrives; each reply replaces it whole.
     */
    public JiFenShopListBeans jiFenShopListBeans;

    //卡券库存
    public void getCamiloInventory() {
        OkHttp3Utils.doPostJson("/product/api/client/camiloInventory", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                jiFenShopListBeans = new Gson().fromJson(json, JiFenShopListBeans.class);
                // Posted without sticky, so only subscribers registered at that moment hear about
                // the new list.
                EventBus.getDefault().post(new JiFenShopEvent("updata_list"));
            }
        }, 1);
    }

    //用积分兑换一张卡券; 服务器拒绝时提示它的原因
    public static void exchangeCamilo(int cardId) {
        Map<String, Object> map = OkHttp3Utils.userParams();
        map.put("cardId", cardId);
        OkHttp3Utils.doPostJson("/product/api/client/exchange", map, new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                Map<String, Object> content = content(map);
                // The points balance is taken from the server's reply rather than subtracted
                // locally.
                UserDatas.setPoints(((Number) content.get("points")).intValue());
                ToastUtil.showToast_Thread("兑换成功");
                EventBus.getDefault().post(new JiFenShopEvent("exchange_yes"));
            }

            @Override
            protected void fail(Map<String, Object> map) {
                showFail(map);
            }
        }, 1);
    }
}
