/*
 * Transaction detail screen. initView prepares the list and its empty view. initData posts the
 * user parameters to the bill endpoint, and its ok callback turns each bill map into a two-line
 * row shown through a SimpleAdapter. No adapter is set until that callback runs.
 */
package com.activity.billdetail;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.frpc.R;
import com.net.JsonCallback;
import com.net.OkHttp3Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//交易明细: 提现和兑换
public class BilldetailsActivity extends BaseActivity {
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("交易明细");
        findViewById(R.id.returnlayout).setOnClickListener(this);
        listView = findViewById(R.id.page_list);
        // ListView shows the empty view while it has no adapter or the adapter is empty, so it
        // covers the wait and a reply with no bills.
        listView.setEmptyView(findViewById(R.id.page_empty));
    }

    @Override
    protected void initData() {
        OkHttp3Utils.doPostJson("/product/api/client/billDetails", OkHttp3Utils.userParams(), new JsonCallback() {
            @Override
            protected void ok(String json, Map<String, Object> map) {
                // Each bill is one map, and only its title, amount and createTime keys are read.
                List<Map<String, Object>> bills = content(map);
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> bill : bills) {
                    Map<String, Object> row = new HashMap<String, Object>();
                    // Two spaces join the title and the amount, so a title T with amount A reads
                    // "T  A". A missing key prints as the word null, because Java string
                    // concatenation does that.
                    row.put("title", bill.get("title") + "  " + bill.get("amount"));
                    row.put("time", bill.get("createTime"));
                    rows.add(row);
                }
                // The keys title and time map in order onto text1 and text2 of the platform
                // two-line item layout.
                listView.setAdapter(new SimpleAdapter(BilldetailsActivity.this, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }
        }, 1);
    }

    @Override
    public void onClick(View view) {
        getBackUpActivity();
    }
}
