/*
 * Shows the shared text-page layout with the title 系统设置 and the app's version name. Every click is
 * handed to getBackUpActivity.
 */
package com.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.activity.Utils;
import com.activity.base.BaseActivity;
import com.frpc.R;

//系统设置
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_text_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("系统设置");
        ((TextView) findViewById(R.id.page_text)).setText("版本号：" + Utils.getVersionName(this));
        findViewById(R.id.returnlayout).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only returnlayout gets this listener, so no view id check is needed.
        getBackUpActivity();
    }
}
