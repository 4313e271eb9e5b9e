package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.YqsConfig;

/**
 * 玩法帮助（主页登录后点玩法说明进入）：在页内打开帮助网页(YqsConfig.HELPURL)
 */
public class HelpActivity extends BaseActivity {

    private WebView helpWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.help_back).setOnClickListener(v -> onBackPressed());
        helpWebView = (WebView) findViewById(R.id.help_webview);
        helpWebView.getSettings().setJavaScriptEnabled(true);
        // 帮助页里的链接也在本页打开
        helpWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        helpWebView.loadUrl(YqsConfig.HELPURL);
    }

    /**
     * 网页能后退时先后退，否则关闭本页
     */
    @Override
    public void onBackPressed() {
        if (helpWebView != null && helpWebView.canGoBack()) {
            helpWebView.goBack();
        } else {
            finishAnim();
        }
    }
}
