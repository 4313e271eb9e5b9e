/*
 * Hosts a web page in a YqsWebView and lets the page's script start native sharing and payment.
 * Once the X5 web view is ready, onX5WebViewInited loads the URL from the intent and registers a
 * bridge named YQSAPP. The bridge's onShare and onPay copy their arguments into activity fields
 * and post a message to mHandler, which then runs share or pay on the main looper. Results go back
 * to the page by loading javascript URLs that call YQSWEB functions, and the back and close
 * controls either step through web history or finish with a slide animation.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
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
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PaySignatureResult;
import com.ixlalia.ralralia.view.widget.LinearProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsWebView;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BBTActivity extends X5WebViewActivity {

    /**
     * Intent extra key that holds the page URL; a missing or empty value makes the activity finish
     * at once.
     */
    public static final String BBTURL="bbturl";

    @Bind(R.id.yqsWebView)
    YqsWebView yqsWebView;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.webview_progressbar)
    LinearProgress webview_progressbar;
    private String bbtUrl;
    /**
     * Message codes the bridge posts to mHandler: TOPAY runs pay and TOSHARE runs share.
     */
    private final int TOPAY=1;
    private final int TOSHARE=2;
    /**
     * Written by the bridge and read when mHandler handles the posted message; every onPay or
     * onShare call overwrites the previous values.
     */
    private String dataId;
    private String deliveryPhone="";
    private String deliveryToch="";
    private String deliveryAddr="";
    private String remark="";
    private String shareMsg="";
    private String type="";
    private String title="";
    private String imgUrl="";
    private String shareUrl="";

    @Override
    protected void onX5WebViewInited() {
        setContentView(R.layout.activity_bbt);
        ButterKnife.bind(this);
        bbtUrl=getIntent().getStringExtra(BBTURL);
        if(!TextUtils.isEmpty(bbtUrl)){
            String ua=yqsWebView.getSettings().getUserAgentString();
            // The engine's own user agent gets ': yqsapp' appended, so a UA of 'X' becomes 'X:
            // yqsapp'.
            yqsWebView.getSettings().setUserAgent(ua+": yqsapp");
            yqsWebView.loadUrl(bbtUrl);
            // Page script can call only the @JavascriptInterface methods of this object. They do
            // no UI work themselves: they hand off to mHandler, whose looper is the main one.
            yqsWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
                @Override
                public void onJsFunctionCalled(String tag) {

                }

                // 分享
                @JavascriptInterface
                public void onShare(String title,String shareMsg,String imgUrl,String shareUrl){
                    BBTActivity.this.title=title;
                    BBTActivity.this.shareMsg=shareMsg;
                    BBTActivity.this.imgUrl=imgUrl;
                    BBTActivity.this.shareUrl=shareUrl;
                    // The fields are set before the message is posted, so share reads the values
                    // from this call.
                    Message.obtain(mHandler,TOSHARE).sendToTarget();
                }

                // 支付
                @JavascriptInterface
                public void onPay(String dataId, String deliveryPhone,String deliveryToch,String deliveryAddr,String remark){
                    BBTActivity.this.dataId=dataId;
                    BBTActivity.this.deliveryPhone=deliveryPhone;
                    BBTActivity.this.deliveryToch=deliveryToch;
                    BBTActivity.this.deliveryAddr=deliveryAddr;
                    BBTActivity.this.remark=remark;
                    Message.obtain(mHandler,TOPAY).sendToTarget();
                }
            }, "YQSAPP");

        } else{
            // With no URL there is nothing to load, and the bridge is never registered.
            finishAnim();
        }
    }

    /**
     * close_on always finishes. iv_back first steps back through web history and finishes only
     * when there is no history left.
     */
    @OnClick({R.id.close_on,R.id.iv_back})
    public void onbbtClick(View v){
        switch (v.getId()){
            case R.id.close_on:
                finishAnim();
                break;
            case R.id.iv_back:
                if (yqsWebView.canGoBack()) {
                    yqsWebView.goBack();
                } else {
                    finishAnim();
                }
                break;
        }
    }

    /**
     * 分享
     */

    private void share() {
        // The board offers five platforms. The real share is built only when the user picks one,
        // so the title, text, image and URL fields are read at that moment.
        ShareAction sa=new ShareAction(this);

        ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("请稍等...");
        // Config.dialog is static, so each call replaces the dialog stored there with one tied to
        // this activity.
        Config.dialog=dialog;
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        sa.setDisplayList(displaylist);

        sa.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                ShareAction share=new ShareAction(BBTActivity.this).setPlatform(share_media).setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only success is reported to the page, through YQSWEB.onShareSuccess;
                        // errors and cancels just show a toast.
                        yqsWebView.loadUrl("javascript:YQSWEB.onShareSuccess()");
                        YqsToast.showText(BBTActivity.this,"分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        YqsToast.showText(BBTActivity.this,"分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        YqsToast.showText(BBTActivity.this,"分享取消");
                    }
                });
                // Each part is attached only when it is non-null and non-empty. The fields start
                // as empty strings, so a page that passes an empty image URL shares with no media.
                if(!TextUtils.isEmpty(title))
                    share.withTitle(title);
                if(!TextUtils.isEmpty(shareMsg))
                    share.withText(shareMsg);
                if(!TextUtils.isEmpty(imgUrl))
                    share.withMedia(new UMImage(BBTActivity.this,imgUrl));
                if(!TextUtils.isEmpty(shareUrl))
                    share.withTargetUrl(shareUrl);
                share.share();
            }
        });
        sa.open();

    }

    /**
     * Messages carry only their what code, which picks the action; the data itself sits in the
     * fields.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TOPAY:
                    pay(dataId,deliveryPhone,deliveryToch,deliveryAddr,remark);
                    break;
                case TOSHARE:
                    share();
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 支付表单提交
     *
     */

    private void pay(String dataId,String deliveryPhone,String deliveryToch,String deliveryAddr,String remark) {
        // Builds the order form: alipayType and orderType are fixed, number is always 1, and the
        // other values come from the page as given.
        Map<String,String> bbtMap=new HashMap<>();
        bbtMap.put("alipayType","alipay.app");
        bbtMap.put("dataId",dataId);
        bbtMap.put("orderType","BBT");
        bbtMap.put("number",String.valueOf(1));
        bbtMap.put("deliveryPhone",deliveryPhone);
        bbtMap.put("deliveryToch",deliveryToch);
        bbtMap.put("deliveryAddr",deliveryAddr);
        bbtMap.put("remark",remark);

        // The request runs on the IO scheduler and its callbacks on the main thread, so the toasts
        // and web view calls below run on the UI thread.
        RestService.api().createPayOrder(bbtMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiModel<PaySignatureResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YqsToast.showText(getApplicationContext(), "出现了点问题，请重试");
                    }

                    @Override
                    public void onNext(ApiModel<PaySignatureResult> alipaySignatureResultApiModel) {
                        // Any code other than exactly SUCCESS shows the server's message and goes
                        // no further.
                        if (!alipaySignatureResultApiModel.getCode().equals("SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), alipaySignatureResultApiModel.getMessage());
                        } else {
                            final PaySignatureResult signatureResult=alipaySignatureResultApiModel.getResult();
                            // If the code is SUCCESS but there is no result or payOrderUrl is
                            // empty, nothing else happens and no message is shown.
                            if(signatureResult != null && !TextUtils.isEmpty(signatureResult.getPayOrderUrl())) {
                                Logger.d("PayOrderUrl="+signatureResult.getPayOrderUrl());
                                AlipayUtil.getInstance().pay(BBTActivity.this, signatureResult.getPayOrderUrl(),
                                        new AlipayUtil.IAlipayResult() {
                                            @Override
                                            public void onSuccess(AliPayResult payResult) {
                                                Toast.makeText(BBTActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                // Both onSuccess and onConfirm ask for the order
                                                // status by out trade number, but only onSuccess
                                                // tells the page, through YQSWEB.payComplete.
                                                GetOrderStatusUtil.getInstance().getOrderStatus(BBTActivity.this,signatureResult.getOutTradeNo());
                                                yqsWebView.loadUrl("javascript:YQSWEB.payComplete()");
                                            }

                                            @Override
                                            public void onConfirm(AliPayResult payResult) {
                                                Toast.makeText(BBTActivity.this, "支付完成，后台确认中", Toast.LENGTH_SHORT).show();
                                                GetOrderStatusUtil.getInstance().getOrderStatus(BBTActivity.this,signatureResult.getOutTradeNo());
                                            }

                                            @Override
                                            public void onCancel(AliPayResult payResult) {
                                                Toast.makeText(BBTActivity.this, "您已取消", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onNetworkError(AliPayResult payResult) {
                                                Toast.makeText(BBTActivity.this, "网络不给力，支付失败了哦~", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onError(AliPayResult payResult) {
                                                Toast.makeText(BBTActivity.this, "支付失败！"+payResult.getResult(), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * This override does not call super, so BaseActivity's back handling is skipped here.
     */
    @Override
    public void onBackPressed() {
        if(yqsWebView!=null && yqsWebView.canGoBack()){
            yqsWebView.goBack();
        }else{
            finishAnim();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends every activity result on to UMShareAPI after the framework has handled it, so
        // results of share flows started here reach the share library.
        UMShareAPI.get(this).onActivityResult(requestCode,
                resultCode, data);
    }
}
