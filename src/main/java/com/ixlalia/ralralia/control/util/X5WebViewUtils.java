package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5(TBS)内核 WebView 相关
 */
public class X5WebViewUtils {

    private X5WebViewUtils() {
    }

    /**
     * 设置好常用选项的 X5 WebView:开启 JS 和 DOM 存储,页面自适应宽度,可缩放,链接在本 WebView 内打开
     */
    public static class X5WebView extends WebView {

        /**
         * 页面要求新开窗口时,是否在当前 WebView 上叠一个小 WebView 显示;关闭时不支持多窗口
         */
        public static boolean isSmallWebViewDisplayed = false;

        public X5WebView(Context context) {
            this(context, null);
        }

        public X5WebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setUpX5();
        }

        public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setUpX5();
        }

        private void setUpX5() {
            setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            initWebViewSettings();
        }

        private void initWebViewSettings() {
            WebSettings settings = getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccess(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportMultipleWindows(isSmallWebViewDisplayed);
            settings.setDomStorageEnabled(true);
        }
    }
}
