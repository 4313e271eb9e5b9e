package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

/**
 * Stand-in for the X5 web view SDK's WebView (the SDK is not served here). There is no X5 core:
 * this is a FrameLayout holding a system android.webkit.WebView that does all the work. The X5
 * clients (WebViewClient, WebChromeClient) are called from system clients that turn each callback
 * and its arguments into the X5 types; getSettings() wraps the system settings.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView systemWebView;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        systemWebView = new android.webkit.WebView(context);
        addView(systemWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without a client the system web view hands links to other apps; X5 keeps them inside.
        systemWebView.setWebViewClient(new SystemClient(new WebViewClient()));
    }

    /**
     * The view that shows the page (the system web view).
     */
    public View getView() {
        return systemWebView;
    }

    android.webkit.WebView getSystemWebView() {
        return systemWebView;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(systemWebView.getSettings());
        }
        return settings;
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public boolean canGoBack() {
        return systemWebView.canGoBack();
    }

    public void goBack() {
        systemWebView.goBack();
    }

    /**
     * Makes object callable from the page's JavaScript as window.name (only methods annotated
     * with android.webkit.JavascriptInterface).
     */
    public void addJavascriptInterface(Object object, String name) {
        systemWebView.addJavascriptInterface(object, name);
    }

    public void setWebViewClient(WebViewClient client) {
        systemWebView.setWebViewClient(new SystemClient(client != null ? client : new WebViewClient()));
    }

    public void setWebChromeClient(WebChromeClient client) {
        systemWebView.setWebChromeClient(client != null ? new SystemChromeClient(client) : null);
    }

    /**
     * Carries the web view for a new window from WebChromeClient.onCreateWindow back to the page
     * that opened it (in the message's obj).
     */
    public class WebViewTransport {
        private WebView webView;

        public synchronized void setWebView(WebView webView) {
            this.webView = webView;
        }

        public synchronized WebView getWebView() {
            return webView;
        }
    }

    /**
     * Calls the X5 client with this WebView and X5 argument types.
     */
    private class SystemClient extends android.webkit.WebViewClient {
        private final WebViewClient client;

        SystemClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            return client.shouldOverrideUrlLoading(WebView.this, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
                                                android.webkit.WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(WebView.this, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            client.onPageStarted(WebView.this, url, favicon);
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            client.onPageFinished(WebView.this, url);
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, int errorCode, String description,
                                    String failingUrl) {
            client.onReceivedError(WebView.this, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpAuthRequest(android.webkit.WebView view,
                                              final android.webkit.HttpAuthHandler handler,
                                              String host, String realm) {
            client.onReceivedHttpAuthRequest(WebView.this, new HttpAuthHandler() {
                @Override
                public void proceed(String username, String password) {
                    handler.proceed(username, password);
                }

                @Override
                public void cancel() {
                    handler.cancel();
                }

                @Override
                public boolean useHttpAuthUsernamePassword() {
                    return handler.useHttpAuthUsernamePassword();
                }
            }, host, realm);
        }
    }

    /**
     * Calls the X5 chrome client with this WebView and X5 argument types.
     */
    private class SystemChromeClient extends android.webkit.WebChromeClient {
        private final WebChromeClient client;

        SystemChromeClient(WebChromeClient client) {
            this.client = client;
        }

        @Override
        public void onProgressChanged(android.webkit.WebView view, int newProgress) {
            client.onProgressChanged(WebView.this, newProgress);
        }

        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            client.onReceivedTitle(WebView.this, title);
        }

        @Override
        public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                 android.webkit.JsResult result) {
            return client.onJsAlert(WebView.this, url, message, new X5JsPromptResult(result));
        }

        @Override
        public boolean onJsConfirm(android.webkit.WebView view, String url, String message,
                                   android.webkit.JsResult result) {
            return client.onJsConfirm(WebView.this, url, message, new X5JsPromptResult(result));
        }

        @Override
        public boolean onJsPrompt(android.webkit.WebView view, String url, String message,
                                  String defaultValue, android.webkit.JsPromptResult result) {
            return client.onJsPrompt(WebView.this, url, message, defaultValue,
                    new X5JsPromptResult(result));
        }

        @Override
        public void onShowCustomView(View view,
                                     final android.webkit.WebChromeClient.CustomViewCallback callback) {
            client.onShowCustomView(view, new IX5WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            client.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog,
                                      boolean isUserGesture, final Message resultMsg) {
            final android.webkit.WebView.WebViewTransport systemTransport =
                    (android.webkit.WebView.WebViewTransport) resultMsg.obj;
            final WebViewTransport transport = new WebViewTransport();
            // When the X5 client sends its message, the system web view of the WebView it put
            // into the transport is handed to the system transport and the system message is sent.
            Handler relay = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    WebView child = transport.getWebView();
                    systemTransport.setWebView(child != null ? child.systemWebView : null);
                    resultMsg.sendToTarget();
                }
            };
            return client.onCreateWindow(WebView.this, isDialog, isUserGesture,
                    Message.obtain(relay, resultMsg.what, transport));
        }

        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView,
                                         final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                         final android.webkit.WebChromeClient.FileChooserParams params) {
            ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {
                    filePathCallback.onReceiveValue(value);
                }
            };
            WebChromeClient.FileChooserParams x5Params = new WebChromeClient.FileChooserParams() {
                @Override
                public int getMode() {
                    return params.getMode();
                }

                @Override
                public String[] getAcceptTypes() {
                    return params.getAcceptTypes();
                }

                @Override
                public boolean isCaptureEnabled() {
                    return params.isCaptureEnabled();
                }

                @Override
                public android.content.Intent createIntent() {
                    return params.createIntent();
                }
            };
            if (client.onShowFileChooser(WebView.this, callback, x5Params)) {
                return true;
            }
            // Falls back to the single-file chooser; its answer is handed on as a one-element array.
            String[] types = params.getAcceptTypes();
            String acceptType = types != null && types.length > 0 ? types[0] : "";
            client.openFileChooser(new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri value) {
                    filePathCallback.onReceiveValue(value != null ? new Uri[]{value} : null);
                }
            }, acceptType, params.isCaptureEnabled() ? "*" : "");
            return true;
        }
    }

    /**
     * X5 view of a system JsResult (a JsPromptResult for prompts).
     */
    private static class X5JsPromptResult implements JsPromptResult {
        private final android.webkit.JsResult result;

        X5JsPromptResult(android.webkit.JsResult result) {
            this.result = result;
        }

        @Override
        public void confirm() {
            result.confirm();
        }

        @Override
        public void cancel() {
            result.cancel();
        }

        @Override
        public void confirm(String value) {
            if (result instanceof android.webkit.JsPromptResult) {
                ((android.webkit.JsPromptResult) result).confirm(value);
            } else {
                result.confirm();
            }
        }
    }
}
