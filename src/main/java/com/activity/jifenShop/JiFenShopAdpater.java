/*
 * Fills one grid cell per card from the list handed to DataAdapter, and sends an exchange request
 * for that cell's card when its button is tapped.
 */
package com.activity.jifenShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frpc.R;
import com.utils.DataAdapter;

import java.util.List;

//积分商城的卡券格子, 每个带兑换按钮
public class JiFenShopAdpater extends DataAdapter<JiFenShopListBeans.Content> {
    public JiFenShopAdpater(Context context, List<JiFenShopListBeans.Content> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; every field below is reset, so nothing from its
        // previous card carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jifen_shop, parent, false);
        }
        final JiFenShopListBeans.Content item = datas.get(position);
        // The placeholder drawable fills the image until Glide has loaded the card's picture.
        Glide.with(context).load(item.getImage()).placeholder(R.drawable.jifen_item1)
                .into((ImageView) convertView.findViewById(R.id.item_image));
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.item_points)).setText(item.getPoints() + "积分");
        ((TextView) convertView.findViewById(R.id.item_stock)).setText("库存：" + item.getStock());
        // The listener is replaced on every bind, so a recycled cell exchanges the card it now
        // shows, not the one it showed before.
        convertView.findViewById(R.id.item_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JiFenShopControl.exchangeCamilo(item.getId());
            }
        });
        return convertView;
    }
}
