/*
 * Hosts a web game in the Tencent X5 web view and lets the page trigger Umeng sharing. onCreate
 * shows a loading dialog, reads the game address from the gameurl extra and creates a main-looper
 * handler. preinitX5WebCore then either starts X5 pre-initialisation, which leads to polling, or
 * posts a construction message straight away. Construction sets the layout, copies Java cookies
 * into X5, loads the page and exposes a YQSAPP bridge. Bridge share calls store their parameters
 * in fields and post a message so the share is built on the main thread, and onActivityResult
 * forwards results to Umeng.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.WebViewJavaScriptFunction;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsWebView;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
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
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.List;

/**
 * 使用腾讯的的X5Webivew
 */

public class GameActivity extends BaseActivity {

    private String game_url;

    private final String help_url = "http://m.gamesite.example/game/";// 帮助链接

    public static final String GAMEURL = "gameurl";

    /**
     * Distinct what-codes for the handler: construction builds the web view, polling rechecks the
     * X5 core, and SHAREFLAG starts a share from the stored fields.
     */
    public static final int MSG_WEBVIEW_CONSTRUCTOR = 1;

    public static final int MSG_WEBVIEW_POLLING = 2;

    private static final int SHAREFLAG = 3;

    /**
     * Wall-clock start in milliseconds, set in onCreate and used only to log how long X5
     * initialisation took.
     */
    private long timerCounter;

    private Handler handler;

    private YqsWebView yqsWebView;

    private CookieManager cookieManager;

    /**
     * Share parameters written by the bridge's onShare and read by the SHAREFLAG branch. They
     * start empty, so the emptiness checks there skip them until a page supplies values.
     */
    private String shareMsg = "";

    private String type  = "";
    private String title  = "";
    private String imgUrl  = "";
    private String shareUrl  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timerCounter = System.currentTimeMillis();

        LoadingDialog.show(this, "游戏组件加载中");

        game_url = getIntent().getStringExtra(GAMEURL);

        // Bound to the main looper, so every branch, including the share UI, runs on the main
        // thread whichever thread sent the message.
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case MSG_WEBVIEW_CONSTRUCTOR:
                        doX5WebViewConstruction();
                        break;
                    case MSG_WEBVIEW_POLLING:
                        polling();
                        break;
                    case SHAREFLAG:
                        ShareAction shareAction = new ShareAction(GameActivity.this);
                        ProgressDialog dialog = new ProgressDialog(GameActivity.this);// dialog
                        dialog.setMessage("请稍等...");
                        Config.dialog = dialog;
                        // Each optional part is added only when it is non-empty. type must equal
                        // one of the five SHARE_MEDIA names exactly, for example WEIXIN; any other
                        // value sets no platform before share is called.
                        if(!TextUtils.isEmpty(title)){
                            shareAction.withTitle(title);
                        }
                        if(!TextUtils.isEmpty(shareMsg)){
                            shareAction.withText(shareMsg);
                        }
                        if(!TextUtils.isEmpty(imgUrl)){
                            shareAction.withMedia(new UMImage(GameActivity.this, imgUrl));
                        }
                        if(!TextUtils.isEmpty(shareUrl)){
                            shareAction.withTargetUrl(shareUrl);
                        }
                        if(type.equals(SHARE_MEDIA.QQ.name())){
                            shareAction.setPlatform(SHARE_MEDIA.QQ);
                        }else if(type.equals(SHARE_MEDIA.QZONE.name())){
                            shareAction.setPlatform(SHARE_MEDIA.QZONE);
                        }else if(type.equals(SHARE_MEDIA.WEIXIN.name())){
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                        }else if(type.equals(SHARE_MEDIA.WEIXIN_CIRCLE.name())){
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        }else if(type.equals(SHARE_MEDIA.SINA.name())){
                            shareAction.setPlatform(SHARE_MEDIA.SINA);
                        }
                        shareAction.setCallback(new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // Reports success back to the page by calling its
                                // YQSWEB.onShareSuccess function.
                                yqsWebView.loadUrl("javascript:YQSWEB.onShareSuccess()");
                                YqsToast.showText(GameActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                YqsToast.showText(GameActivity.this, "分享失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                YqsToast.showText(GameActivity.this, "分享取消");
                            }
                        });
                        shareAction.share();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Runs after the handler is assigned, because the already-initialised branch posts to it
        // at once.
        preinitX5WebCore();
    }

    private void initWebView() {
        yqsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Flushes cookies set during the load and closes the loading dialog opened in
                // onCreate. The page can also close that dialog earlier through the bridge's
                // closeLoading.
                CookieSyncManager.getInstance().sync();
                LoadingDialog.dismiss();
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }
        });
        yqsWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Copies the cookies held by the process-wide java.net cookie handler into X5's CookieManager,
     * keyed by each cookie's domain. When no default handler is installed, nothing changes,
     * including the accept-cookie settings. setAcceptThirdPartyCookies needs yqsWebView, so this
     * has to run after findViewById.
     */
    private void initCookies() {

        CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();

//取得java存取cookie所用的CookieHandler
        java.net.CookieManager cm = (java.net.CookieManager) CookieHandler.getDefault();
        if (cm != null) {
            //获取CookieStore
            CookieStore cookieStore = cm.getCookieStore();
            //获取java的Cookie
            List<HttpCookie> httpCookies = cookieStore.getCookies();

            //允许X5接收cookie
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(yqsWebView,true);

            //把java的cookie同步到X5当中去
            if (httpCookies != null && !httpCookies.isEmpty()) {
                for (HttpCookie cookie : httpCookies) {
                    Logger.d("cookies===" + cookie.getDomain() + cookie.toString());
                    cookieManager.setCookie(cookie.getDomain(), cookie.toString());
                }
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private QbSdk.PreInitCallback myCallback = new QbSdk.PreInitCallback() {

        @Override
        public void onViewInitFinished() {
            // The subtraction and division are done on longs before conversion to float, so whole
            // seconds are logged: 2700 ms gives 2, logged as 2.0. Construction still waits in
            // polling until isTbsCoreInited is true.
            float time = (System.currentTimeMillis() - timerCounter) / 1000;
            Logger.i("x5初始化使用了" + time + "秒");
            polling();
        }

        @Override
        public void onCoreInitFinished() {
            Logger.i("onCoreInitFinished");
        }
    };

    private void preinitX5WebCore(){
        if (!QbSdk.isTbsCoreInited()){// preinit只需要调用一次，如果已经完成了初始化，那么就直接构造view
            QbSdk.preInit(this, myCallback);// 设置X5初始化完成的回调接口
        } else {
            handler.sendEmptyMessage(MSG_WEBVIEW_CONSTRUCTOR);
        }
    }

    /**
     * Replaces the activity's content view with the game layout. The clients and cookies are set
     * before loadUrl so they apply to the first request.
     */
    private void doX5WebViewConstruction(){
        setContentView(R.layout.activity_game);
        yqsWebView = (YqsWebView) findViewById(R.id.yqsWebView);
        initWebView();
        initCookies();
        yqsWebView.loadUrl(game_url);

        // Registered under the name YQSAPP. onJsFunctionCalled is empty, and the three annotated
        // methods are the ones marked for page scripts.
        yqsWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @android.webkit.JavascriptInterface
            public void onShare(String type, String title, String shareMsg, String imgUrl, String shareUrl) {
                Logger.i("onShare");
                GameActivity.this.type  = type;
                GameActivity.this.title  = title;
                GameActivity.this.shareMsg  = shareMsg;
                GameActivity.this.imgUrl  = imgUrl;
                GameActivity.this.shareUrl  = shareUrl;
                // Bridge methods can be called off the main thread, so the share is handed to the
                // main-looper handler instead of being started here.
                Message.obtain(handler, SHAREFLAG).sendToTarget();
            }

            @android.webkit.JavascriptInterface
            public void closeCurrentWindow() {
                Logger.i("closeCurrentWindow");
                GameActivity.this.finish();
            }


            @android.webkit.JavascriptInterface
            public void closeLoading() {
                LoadingDialog.dismiss();
            }

        }, "YQSAPP");
    }


    /**
     * Rechecks the X5 core every 500 ms by re-posting itself until isTbsCoreInited is true, then
     * posts a single construction message. For example, a core that is ready 1.2 s after the first
     * check is found on the fourth check, at 1.5 s.
     */
    private void polling() {
        Logger.i("polling");
        if(QbSdk.isTbsCoreInited()){
            handler.sendEmptyMessage(MSG_WEBVIEW_CONSTRUCTOR);
        }else{
            handler.sendEmptyMessageDelayed(MSG_WEBVIEW_POLLING, 500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to Umeng's share API so it can complete shares that go through
        // other activities and then fire the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
