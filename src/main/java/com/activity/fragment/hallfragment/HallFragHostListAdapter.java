/*
 * Adapter for hosted accounts. getView reuses rows, loads the avatar with Glide, and shows name,
 * status and revenue. It wires four buttons whose clicks become HallFragEvents named login,
 * tuoguan, offonline and delete. The receiver performs the action, and removeByPosition lets it
 * drop a row after a delete succeeds.
 */
package com.activity.fragment.hallfragment;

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

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the hosted accounts; each button posts a HallFragEvent with its account and position.
 */
public class HallFragHostListAdapter extends DataAdapter<HallFragHostListBeans.Data.Account_List> {
    public HallFragHostListAdapter(Context context, List<HallFragHostListBeans.Data.Account_List> datas) {
        super(context, datas);
    }

    public void removeByPosition(int position) {
        // position must still index datas: a sort or reload between the click and this call can
        // shift rows.
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hall_host, parent, false);
        }
        final HallFragHostListBeans.Data.Account_List item = datas.get(position);
        Glide.with(context).load(item.getAvatar()).into((ImageView) convertView.findViewById(R.id.item_avatar));
        ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.item_state)).setText(item.getStatus() == 1 ? "托管中" : "已离线");
        // Looked up by cid in the static revenue map on every bind. A missing entry shows 收益：0.
        Object revenue = HallFragControl.wxRevenue.get(item.getCid());
        ((TextView) convertView.findViewById(R.id.item_revenue)).setText("收益：" + (revenue == null ? "0" : revenue));
        bindButton(convertView, R.id.item_login, "login", item, position);
        bindButton(convertView, R.id.item_tuoguan, "tuoguan", item, position);
        bindButton(convertView, R.id.item_offline, "offonline", item, position);
        bindButton(convertView, R.id.item_delete, "delete", item, position);
        return convertView;
    }

    /**
     * The captured values are final, so each listener posts its own row's account and position.
     * Listeners are reset on every bind, so a reused row does not keep its previous account.
     */
    private void bindButton(View row, int id, final String msg, final HallFragHostListBeans.Data.Account_List item, final int position) {
        row.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new HallFragEvent(msg, item, position));
            }
        });
    }
}
