/*
 * Adapter for exchange records. Each row shows the record's name, amount and time, and its detail
 * button posts a xiangq_event DuiHuanJiluEvent carrying that record for an EventBus listener to
 * open the detail layer. Rows are reused through convertView.
 */
package com.activity.duihuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frpc.R;
import com.utils.DataAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//兑换记录的行, 详情按钮打开详情层
public class DuiHuanListAdpater extends DataAdapter<DuiHuanJiluListBeans.Content> {
    public DuiHuanListAdpater(Context context, List<DuiHuanJiluListBeans.Content> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed to get its layout params, but false leaves attaching to the
            // ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_duihuan, parent, false);
        }
        // Final, so the click listener captures this row's record. The listener is replaced on
        // every bind, so a reused row never posts the record it showed before.
        final DuiHuanJiluListBeans.Content item = datas.get(position);
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getName() + "  " + item.getCardAmount() + "元");
        ((TextView) convertView.findViewById(R.id.item_time)).setText(item.getCreateTime());
        convertView.findViewById(R.id.item_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DuiHuanJiluEvent("xiangq_event", item));
            }
        });
        return convertView;
    }
}
