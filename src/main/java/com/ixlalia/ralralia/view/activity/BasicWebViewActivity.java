/*
 * Shows one web page in an X5 WebView and bridges it to native sharing, payment and file picking.
 * When the WebView is ready, the URL from the intent is loaded, cookies from the app's java.net
 * cookie store are copied into the WebView, and a JavaScript object named YQSAPP is exposed. Its
 * onShare and onPay calls store their arguments in fields and post a message to mHandler, which
 * then runs share or pay on the main thread. Results go back to the page by loading javascript:
 * URLs that call YQSWEB functions. File chooser callbacks are held in fields until
 * onActivityResult answers them.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.AliPayResult;
import com.ixlalia.ralralia.control.util.AlipayUtil;
import com.ixlalia.ralralia.control.util.GetOrderStatusUtil;
import com.ixlalia.ralralia.control.util.WebViewJavaScriptFunction;
import com.ixlalia.ralralia.control.util.X5WebViewUtils.X5WebView;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.model.WebPayModel;
import com.ixlalia.ralralia.view.widget.LinearProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsWebView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.net.CookieHandler;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BasicWebViewActivity extends X5WebViewActivity {
    @Bind(R.id.basicWebView)
    YqsWebView basicWebView;
    @Bind(R.id.title)
    TextView tv_title;
    @Bind(R.id.webview_progressbar)
    LinearProgress webview_progressbar;
    @Bind(R.id.share)
    ImageView share;
    /**
     * Intent extra key under which callers pass the page address.
     */
    public static final String URL = "url";
    /**
     * Static, so the WebViewClient compares every navigation against the host of the page opened
     * most recently by any instance; it is written in onX5WebViewInited.
     */
    public static String url;
    public String pay;
    private String shareMsg = "";
    private String orderType = "";
    private String title = "";
    private String imgUrl = "";
    private String shareUrl = "";
    /**
     * Written on the JavaScript bridge thread by onPay and read on the main thread when the TOPAY
     * message is handled.
     */
    private String payJson;
    private static final int SHAREFLAG = 0;
    /**
     * TOPAY and TOSHARE are message codes for mHandler, while FileChose and FileChose_for_Lolipop
     * are request codes for startActivityForResult; the shared values 1 and 2 travel through
     * different channels and so do not clash.
     */
    private final int TOPAY = 1;
    private final int TOSHARE = 2;
    private final int FileChose = 1;
    private final int FileChose_for_Lolipop = 2;
    private Handler mHandler;
    /**
     * Each pending chooser callback is held until onActivityResult passes the picked Uri, or none,
     * back and clears it. mUploadFile serves the openFileChooser path and
     * mUploadMessageForAndroid5 serves the onShowFileChooser path.
     */
    private ValueCallback<Uri> mUploadFile;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private Intent fileIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicwebview);
        ButterKnife.bind(this);
        // The share button is shown on every page; its click asks the page to call back onShare.
        share.setVisibility(View.VISIBLE);
    }


    /**
     * The clients and cookies are installed before loadUrl, so the first request already carries
     * the copied cookies and its progress reaches the bar.
     */
    @Override
    protected void onX5WebViewInited() {
        initWebView(basicWebView);
        initCookies(basicWebView);
        url = getIntent().getStringExtra(URL);
        // An absent or empty extra shows a toast and closes the screen instead of leaving a blank
        // page.
        if (!TextUtils.isEmpty(url)) {
            basicWebView.loadUrl(url);
            //添加agent标识
            String userAgentString = basicWebView.getSettings().getUserAgentString();
            // For example, a user agent string X becomes "X: yqsapp".
            basicWebView.getSettings().setUserAgent(userAgentString + ": yqsapp");
            // The page calls these methods through window.YQSAPP on a WebView background thread,
            // so they only store their arguments and post a message; mHandler does the UI work on
            // the main thread.
            basicWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {

                @Override
                public void onJsFunctionCalled(String tag) {
                }

                @JavascriptInterface
                public void onShare(String title, String shareMsg, String imgUrl, String shareUrl) {
                    Logger.e("show");
                    BasicWebViewActivity.this.title = title;
                    BasicWebViewActivity.this.shareMsg = shareMsg;
                    BasicWebViewActivity.this.imgUrl = imgUrl;
                    BasicWebViewActivity.this.shareUrl = shareUrl;
                    Message.obtain(mHandler, TOSHARE).sendToTarget();
                }

                @JavascriptInterface
                public void onPay(String payJson) {
                    BasicWebViewActivity.this.payJson = payJson;
                    Message.obtain(mHandler, TOPAY).sendToTarget();
                }
            }, "YQSAPP");
        } else {
            YqsToast.showText(getApplicationContext(), "网页加载失败");
            finishAnim();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {

        // Returns true in both branches, so the WebView never follows a link by itself. A link
        // whose host matches the start page's host in any letter case is loaded here in the same
        // view. Anything else goes to other apps through ACTION_VIEW; a tel: URI, for instance,
        // has a null host and leaves the view.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String host = Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(Uri.parse(BasicWebViewActivity.url).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    BasicWebViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Logger.e("no app for " + url);
                }
            }
            return true;
        }

        public void onReceivedHttpAuthRequest(WebView webview, HttpAuthHandler handler, String host,
                                              String realm) {
            // Answers HTTP authentication with credentials the WebView already stored for the
            // host, without showing a prompt.
            handler.useHttpAuthUsernamePassword();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Hides the progress bar even if the last progress report stopped below 100.
            onPageFinish();
            super.onPageFinished(webView, url);
        }
    };

    private void initWebView(YqsWebView basicWebView) {
        basicWebView.setWebViewClient(webViewClient);
        basicWebView.setWebChromeClient(chromeClient);
    }

    /**
     * WebView progress runs from 0 to 100. At 100 the bar is hidden; any lower value shows it at
     * that value, so 40 shows a bar filled to 40. The null check covers a call made while the
     * field is not bound.
     */
    protected void onProgressChange(int porgress) {
        if (webview_progressbar != null) {
            if (porgress == 100) {
                webview_progressbar.setVisibility(View.GONE);
            } else {
                webview_progressbar.setVisibility(View.VISIBLE);
                webview_progressbar.setProgress(porgress);
            }
        }
    }

    protected void onPageFinish() {
        if (webview_progressbar != null) {
            webview_progressbar.setVisibility(View.GONE);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        IX5WebChromeClient.CustomViewCallback callback;
        View myNormalView;
        View myVideoView;

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        // Tells the player that the full-screen view is gone, then swaps myVideoView back for
        // myNormalView in the same parent.
        @Override
        public void onHideCustomView() {
            if (callback != null) {
                callback.onCustomViewHidden();
                callback = null;
            }

            if (myVideoView != null) {
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        }

        // Both openFileChooser overloads route to openFileChooserImpl, which stores the single-Uri
        // callback and opens a picker for acceptType; captureType is only logged.
        public void openFileChooser(ValueCallback uploadFile, String acceptType) {
            openFileChooserImpl(uploadFile, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            Logger.d("openFileChooser");
            Logger.d("acceptType==" + acceptType);
            Logger.d("captureType==" + captureType);
            openFileChooserImpl(uploadFile, acceptType);
        }

        // Returning true commits this class to answering filePathCallback, which onActivityResult
        // does under FileChose_for_Lolipop. fileChooserParams is ignored, so this picker always
        // offers images.
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Logger.d("onShowFileChooser");
            openFileChooserImplForAndroid5(filePathCallback);
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
            // A request for a new window gets a child WebView only while
            // X5WebView.isSmallWebViewDisplayed is set. The child is a 400 by 600 pixel view
            // centred inside basicWebView, labelled in green text, and it loads every link inside
            // itself. Passing it through the transport and sending msg lets the WebView load the
            // new window's content into it.
            if (X5WebView.isSmallWebViewDisplayed) {
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) msg.obj;
                WebView webView = new WebView(BasicWebViewActivity.this) {
                    @Override
                    protected void onDraw(Canvas canvas) {
                        super.onDraw(canvas);
                        Paint paint = new Paint();
                        paint.setColor(Color.GREEN);
                        paint.setTextSize(15);
                        canvas.drawText("新建窗口", 10, 10, paint);
                    }
                };
                webView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400, 600);
                lp.gravity = Gravity.CENTER;
                basicWebView.addView(webView, lp);
                webViewTransport.setWebView(webView);
                msg.sendToTarget();
            }
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String title, String msg, JsResult jsResult) {
            // The alert text appears in a native dialog, and the JsResult is confirmed at once, so
            // the page script carries on without waiting for the button.
            AlertDialog.Builder builder = new AlertDialog.Builder(BasicWebViewActivity.this);
            builder.setTitle("提示");
            builder.setMessage(msg);
            builder.setPositiveButton("确定", null);
            builder.show();
            jsResult.confirm();
            return true;
        }


        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title is skipped, so the previous heading stays.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            onProgressChange(i);
            super.onProgressChanged(webView, i);
        }

    };

    @OnClick({R.id.share, R.id.close_on, R.id.iv_back})
    public void onbtClick(View view) {
        // Share does not use the stored fields directly; it runs YQSWEB.invokeWebShare in the
        // page, and the native share board opens only when the page then calls onShare. Back steps
        // through the WebView history first and closes only when there is none; close always
        // finishes.
        switch (view.getId()) {
            case R.id.share:
                basicWebView.loadUrl("javascript:YQSWEB.invokeWebShare()");
                break;
            case R.id.close_on:
                finishAnim();
                break;
            case R.id.iv_back:
                if (basicWebView != null && basicWebView.canGoBack()) {
                    basicWebView.goBack();
                } else {
                    finishAnim();
                }
                break;
        }
    }

    /**
     * Copies every cookie from the default java.net CookieManager into the WebView's
     * CookieManager, keyed by its domain, so page requests carry the cookies the app's HTTP stack
     * received. The cast requires CookieHandler's default to be a java.net.CookieManager.
     */
    protected void initCookies(YqsWebView basicWebView) {

        /**
         * 同步一下cookie
         */

        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        java.net.CookieManager cm = (java.net.CookieManager) CookieHandler.getDefault();
        List<HttpCookie> httpCookies = cm.getCookieStore().getCookies();

        cookieManager.setAcceptCookie(true);

        // Third-party cookies are also accepted for basicWebView, so embedded content from other
        // domains keeps its cookies.
        cookieManager.setAcceptThirdPartyCookies(basicWebView, true);

        if (httpCookies != null && !httpCookies.isEmpty()) {
            for (HttpCookie cookies : httpCookies) {
                Logger.d("cookies===" + cookies.getDomain() + cookies.getName());
                // toString gives the name=value form that setCookie expects, with the cookie's
                // domain as the URL argument; a cookie sid=1 on domain d becomes setCookie(d,
                // "sid=1").
                cookieManager.setCookie(cookies.getDomain(), cookies.toString());
            }
        }

    }

    /**
     * Parses the page's JSON into WebPayModel and copies eight of its fields into a form map for
     * createPayOrder, which runs on an io thread with the answer handled on the main thread. A
     * code other than SUCCESS shows the server's message. SUCCESS with a non-empty payOrderUrl
     * starts AlipayUtil with that URL, and a missing result or URL ends without any message.
     */
    private void pay(String payJson) {
        WebPayModel webPayModel = new Gson().fromJson(payJson, WebPayModel.class);
        Map<String, String> bbtMap = new HashMap<>();
        bbtMap.put("alipayType", webPayModel.getAlipayType());
        bbtMap.put("dataId", webPayModel.getDataId());
        bbtMap.put("number", webPayModel.getNumber());
        bbtMap.put("orderType", webPayModel.getOrderType());
        bbtMap.put("deliveryPhone", webPayModel.getDeliveryPhone());
        bbtMap.put("deliveryToch", webPayModel.getDeliveryToch());
        bbtMap.put("deliveryAddr", webPayModel.getDeliveryAddr());
        bbtMap.put("remark", webPayModel.getRemark());
        RestService.api().createPayOrder(bbtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure of the order request ends here with a
                        // generic retry toast, and the page is not told.
                        YqsToast.showText(getApplicationContext(), "出现了点问题，请重试");
                    }

                    @Override
                    public void onNext(ApiModel<PaySignatureResult> alipaySignatureResultApiModel) {
                        if (!alipaySignatureResultApiModel.getCode().equals("SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), alipaySignatureResultApiModel.getMessage());
                        } else {
                            final PaySignatureResult signatureResult = alipaySignatureResultApiModel.getResult();
                            if (null != signatureResult && !TextUtils.isEmpty(signatureResult.getPayOrderUrl())) {
                                Logger.d("PayOrderUrl" + "=" + signatureResult.getPayOrderUrl());
                                // Success and pending confirmation both start an order status
                                // query with outTradeNo; only success also tells the page through
                                // YQSWEB.onPaySuccess. Cancel and failure only show a toast.
                                AlipayUtil.getInstance().pay(BasicWebViewActivity.this, signatureResult.getPayOrderUrl(), new AlipayUtil.IAlipayResult() {
                                    @Override
                                    public void onSuccess(AliPayResult payResult) {
                                        Toast.makeText(BasicWebViewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        GetOrderStatusUtil.getInstance().getOrderStatus(BasicWebViewActivity.this, signatureResult.getOutTradeNo());
                                        basicWebView.loadUrl("javascript:YQSWEB.onPaySuccess()");
                                    }

                                    @Override
                                    public void onConfirm(AliPayResult payResult) {
                                        Toast.makeText(BasicWebViewActivity.this, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                                        GetOrderStatusUtil.getInstance().getOrderStatus(BasicWebViewActivity.this, signatureResult.getOutTradeNo());
                                    }

                                    @Override
                                    public void onCancel(AliPayResult payResult) {
                                        Toast.makeText(BasicWebViewActivity.this, "您已取消", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNetworkError(AliPayResult payResult) {
                                        Toast.makeText(BasicWebViewActivity.this, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(AliPayResult payResult) {
                                        Toast.makeText(BasicWebViewActivity.this, "支付失败！" + payResult.getResult(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });

        // This runs right after subscribing, before the order request has returned, and flushes
        // the WebView cookie store.
        CookieSyncManager.getInstance().sync();
    }

    {
        // Built in an instance initializer so mHandler exists before any JavaScript call can post
        // to it. It is bound to the main looper, which moves pay and share off the JavaScript
        // bridge thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case TOPAY:
                        pay(payJson);
                        break;
                    case TOSHARE:
                        share();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Opens a share board limited to five SHARE_MEDIA platforms. Tapping one builds a ShareAction
     * from whichever of title, text, image and link the page last sent, skipping the empty ones,
     * and a successful share is reported to the page through YQSWEB.onShareSuccess.
     */
    private void share() {
        ShareAction sa = new ShareAction(this);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("请稍等...");
        // The waiting dialog is handed to the share library through the static Config.dialog
        // rather than shown here.
        Config.dialog = dialog;
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE
                };
        sa.setDisplayList(
                displaylist
        );
        sa.setShareboardclickCallback((snsPlatform, share_media) -> {
            ShareAction share = new ShareAction(BasicWebViewActivity.this).setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            basicWebView.loadUrl("javascript:YQSWEB.onShareSuccess()");
                            YqsToast.showText(BasicWebViewActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            YqsToast.showText(BasicWebViewActivity.this, "分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            YqsToast.showText(BasicWebViewActivity.this, "分享取消");
                        }
                    });

            if (!TextUtils.isEmpty(title)) {
                Logger.e(title);
                share.withTitle(title);
            } else {
                Logger.e("BasicWebViewActivity.this.title为空");
            }
            if (!TextUtils.isEmpty(shareMsg)) {
                share.withText(shareMsg);
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                // The image is given by URL; UMImage is built from the string rather than from a
                // local bitmap.
                share.withMedia(new UMImage(this, imgUrl));
            }
            if (!TextUtils.isEmpty(shareUrl)) {
                share.withTargetUrl(shareUrl);
            }
            share.share();  //分享
        });
        sa.open();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("onActivityResult");
        if (requestCode == FileChose) {
            if (null == data) {
                if (mUploadFile != null) {
                    // the web view waits for an answer even when nothing was picked
                    mUploadFile.onReceiveValue(null);
                    mUploadFile = null;
                }
            } else {
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                Logger.d("result==" + result);

                if (mUploadFile != null) {
                    mUploadFile.onReceiveValue(result);
                    mUploadFile = null;
                }
            }
        } else if (requestCode == FileChose_for_Lolipop) {
            if (null == mUploadMessageForAndroid5) {
                // With no pending callback this returns early, before UMShareAPI and super see the
                // result.
                return;
            }
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (result != null) {
                Logger.v(" # result.getPath()=" + result.getPath());
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                    mUploadMessageForAndroid5 = null;
                }
            } else {
                if (mUploadMessageForAndroid5 != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
                    mUploadMessageForAndroid5 = null;
                }
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Always asks for images, whatever the page's file input accepts, and wraps the request in a
     * titled chooser so the user picks the app.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择要使用的应用");
        startActivityForResult(chooserIntent, FileChose_for_Lolipop);
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadFile = uploadMsg;
        fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        fileIntent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(fileIntent, "请选择要使用的应用"), FileChose);
    }

    @Override
    public void onBackPressed() {
        if (basicWebView != null && basicWebView.canGoBack()) {
            basicWebView.goBack();
        } else {
            finishAnim();
        }
    }

}
