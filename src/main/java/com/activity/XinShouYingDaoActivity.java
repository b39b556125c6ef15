/*
 * Beginner-guide screen: it fills the shared text-page layout with a fixed title and a string
 * resource, and its only click source is the back control.
 */
package com.activity;

import android.view.View;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.frpc.R;

//新手引导
public class XinShouYingDaoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_text_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("新手引导");
        ((TextView) findViewById(R.id.page_text)).setText(R.string.xinshou_guide);
        // The activity itself is the listener, and onClick does not check which view fired, so any
        // view registered here closes the screen.
        findViewById(R.id.returnlayout).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        getBackUpActivity();
    }
}
