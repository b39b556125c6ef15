/*
 * Reuses the income row rendering unchanged for the income detail list, so any change to the row
 * layout belongs in MyshouyiAdpater.
 */
package com.activity.shouyimingxi;

import android.content.Context;

import com.activity.myshouyi.MyshouyiAdpater;
import com.activity.myshouyi.MyshouyiListBeans;

import java.util.List;

//收益明细的行, 与我的收益相同
public class ShouYiMingXiAdapter extends MyshouyiAdpater {
    public ShouYiMingXiAdapter(Context context, List<MyshouyiListBeans.Content> datas) {
        super(context, datas);
    }
}
