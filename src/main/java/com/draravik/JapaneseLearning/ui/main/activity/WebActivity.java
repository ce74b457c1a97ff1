package com.draravik.JapaneseLearning.ui.main.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draravik.JapaneseLearning.R;
import com.draravik.base.ui.activity.BasicsActivity;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BasicsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"), true);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
