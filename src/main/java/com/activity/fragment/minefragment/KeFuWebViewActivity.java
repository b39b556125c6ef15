/*
 * Customer service screen: loads into a WebView the url from MineFragmentControl.kefuQQData, which
 * the customer service request fills. If that data has not arrived yet, the page stays blank.
 */
package com.activity.fragment.minefragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.activity.base.BaseActivity;
import com.frpc.R;

//在线客服: 服务器给出的客服地址
public class KeFuWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_kefu;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText("联系客服");
        findViewById(R.id.returnlayout).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        WebView webView = findViewById(R.id.kefu_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        if (MineFragmentControl.kefuQQData != null) {
            // The url key must be present once the data exists, since toString is called on its
            // value.
            webView.loadUrl(MineFragmentControl.kefuQQData.get("url").toString());
        }
    }

    @Override
    public void onClick(View view) {
        getBackUpActivity();
    }
}
