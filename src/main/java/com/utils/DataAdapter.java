/*
 * Base list adapter that holds a context and a data list. Count and item come straight from the
 * list, and the position serves as the id. chargeAllDatas swaps the list without notifying, so the
 * caller must call notifyDataSetChanged afterwards for the rows to refresh.
 */
package com.utils;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

//列表适配器: 数据可整体替换
public abstract class DataAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> datas;

    public DataAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void chargeAllDatas(List<T> datas) {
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
}
