/*
 * Renders one income record per list row. DataAdapter supplies the count and the items. getView
 * inflates item_shouyi only when no recycled view is passed in, then fills the date, account and
 * amount from the bound list. Reused rows get all three texts overwritten on each call.
 */
package com.activity.myshouyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frpc.R;
import com.utils.DataAdapter;

import java.util.List;

//收益记录的行: 日期, 账号, 金额
public class MyshouyiAdpater extends DataAdapter<MyshouyiListBeans.Content> {
    public MyshouyiAdpater(Context context, List<MyshouyiListBeans.Content> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shouyi, parent, false);
        }
        // The amount is a double, so string concatenation shows 2.0 as "+2.0" and 5.6 as "+5.6",
        // with no fixed number of decimals.
        MyshouyiListBeans.Content item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.item_time)).setText(item.getDate());
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getAccount());
        ((TextView) convertView.findViewById(R.id.item_amount)).setText("+" + item.getAmount());
        return convertView;
    }
}
