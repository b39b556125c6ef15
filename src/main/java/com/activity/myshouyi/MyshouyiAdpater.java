package com.activity.myshouyi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.frpc.R;

import java.util.List;

//收益记录的行: 日期, 账号, 金额
public class MyshouyiAdpater extends BaseAdapter {
    private Context context;
    private List<MyshouyiListBeans.Content> datas;

    public MyshouyiAdpater(Context context, List<MyshouyiListBeans.Content> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void chargeAllDatas(List<MyshouyiListBeans.Content> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shouyi, parent, false);
        }
        MyshouyiListBeans.Content item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.item_time)).setText(item.getDate());
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getAccount());
        ((TextView) convertView.findViewById(R.id.item_amount)).setText("+" + item.getAmount());
        return convertView;
    }
}
