/*
 * A web view widget built on the X5WebView base from the app's utilities, adding nothing beyond
 * forwarding both constructors so it can be created from code or from XML.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixlalia.ralralia.control.util.X5WebViewUtils.X5WebView;

/**
 * TBS内核Webview
 */

public class YqsWebView extends X5WebView {

    public YqsWebView(Context context){
        this(context,null);
    }

    public YqsWebView(Context context,AttributeSet set){
        super(context, set);
    }

}
