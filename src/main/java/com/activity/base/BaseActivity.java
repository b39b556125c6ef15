/*
 * Template base for screens. mContext and the toast helper are set before any subclass hook runs,
 * so initView and initData can use both. The ButterKnife binder taken in onCreate is kept in a
 * field and released in onDestroy.
 */
package com.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.utils.ToastUtil;

/**
 * Base of every screen: sets the layout, binds ButterKnife, then runs initView and initData.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {
    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtil.init(getApplicationContext());
        setContentView(getLayoutId());
        // Binding must come after setContentView, because ButterKnife looks up its views in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        try {
            initView();
        } catch (Exception e) {
            // Wrapping the checked exception keeps the onCreate signature. Creation then stops at
            // once and initData never runs on a half-built view.
            throw new RuntimeException(e);
        }
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView() throws Exception;

    protected abstract void initData();

    public abstract void onClick(View view);

    //返回上一页
    public void getBackUpActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }
}
