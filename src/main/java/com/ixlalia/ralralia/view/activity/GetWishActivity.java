/*
 * Shows one wishing entry, fetched by the id passed in the launching intent, and lets the user
 * choose how many shares to pay for. onCreate binds the layout, registers on EventBus and starts
 * the fetch. The response stores the entry in comtent and fills the views; until then comtent is
 * null, so the click handlers guard against it. The plus and minus buttons keep payNum between 1
 * and the entry's head count minus one and recompute the total, and the pay button creates a
 * ChoicePay_Dialog with that count and the typed remark. The screen closes when a ChoicePayModel
 * event or the shared YqsConfig.PayState reports a pay state of 0.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.databinding.FragmentGetwishBinding;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ChoicePayModel;
import com.ixlalia.ralralia.model.YqsWishingOfficial;
import com.ixlalia.ralralia.view.widget.ChoicePay_Dialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 为心愿众筹
 */

public class GetWishActivity extends BaseActivity {

    FragmentGetwishBinding bindView;
    YqsWishingOfficial comtent;
    /**
     * Time in milliseconds of the last click isFastClick accepted; it stays 0 until the first
     * accepted click.
     */
    long oncliketime;
    ChoicePay_Dialog dialog;
    public int PayState;
    /**
     * Number of shares to pay for; the plus and minus buttons keep it between 1 and
     * getNumberPeople() - 1.
     */
    int payNum = 1;
    String OneMonth = "一个月",TwoMonths = "两个月",ThreeMonths = "三个月";
    /**
     * Read from the launching intent under YqsConfig.WISHID, or 0 if that extra is absent; it is
     * sent to the detail request and to the payment dialog.
     */
    int wishingOfficialId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindView = DataBindingUtil.setContentView(this, R.layout.fragment_getwish);
        // Lets onEventResult receive ChoicePayModel events; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        wishingOfficialId = intent.getIntExtra(YqsConfig.WISHID, 0);
        setSystemBar(this);
        officialnfo();
        initEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(ChoicePayModel choicePayModel) {
        if (choicePayModel.getPayState() == 0) {
            finishAnim();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen starts; resetting the shared value to -1 before closing means
        // a 0 causes only one close.
        if (YqsConfig.PayState == 0) {
            YqsConfig.PayState = -1;
            finishAnim();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initEvent() {
        bindView.xyDownIv.setOnClickListener(this::OnClick);
        bindView.xyUpIv.setOnClickListener(this::OnClick);
        bindView.xyGetpayBtn.setOnClickListener(this::OnClick);
    }

    private void officialnfo() {
        RestService.api().officialnfo(wishingOfficialId).enqueue(new YqsCallback<ApiModel<YqsWishingOfficial>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<YqsWishingOfficial> result) {
                // Any code other than "SUCCESS" shows the server's message as a toast and leaves
                // the views unfilled.
                if (!TextUtils.equals(result.getCode(), "SUCCESS"))
                {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else
                {
                    // A null result leaves comtent null, so the plus button does nothing and the
                    // total is never recomputed.
                    if (result.getResult() != null)
                    {
                        comtent = result.getResult();
                        List<String> yqsWishingImgs=comtent.getYqsWishingImgs();
                        initView(yqsWishingImgs);
                    }

                }
            }

        });
    }
    private void initView(List<String> yqsWishingImgs){
        // Fills one image view per path for the first three paths, each prefixed with
        // RestService.img_url, and ignores any further paths; size() is called on the list, so it
        // must not be null.
        if(yqsWishingImgs.size()>0){
            bindView.xyOneIv.setVisibility(View.VISIBLE);
            ImageLoader.ImageLoader(baseContext, RestService.img_url+yqsWishingImgs.get(0), bindView.xyOneIv, 10);
            if(yqsWishingImgs.size()>1){
                bindView.xyTwoIv.setVisibility(View.VISIBLE);
                ImageLoader.ImageLoader(baseContext, RestService.img_url+yqsWishingImgs.get(1), bindView.xyTwoIv, 10);
                if(yqsWishingImgs.size()>2){
                    bindView.xyThreeIv.setVisibility(View.VISIBLE);
                    ImageLoader.ImageLoader(baseContext, RestService.img_url+yqsWishingImgs.get(2), bindView.xyThreeIv, 10);
                }
            }
        }else{
            bindView.xyThreeImg.setVisibility(View.GONE);
        }
        // If the count already sits at its ceiling, for example getNumberPeople() of 2 giving a
        // maximum of 1, the plus icon gets its disabled look at load time.
        if(payNum==comtent.getNumberPeople()-1){
            bindView.xyUpIv.setImageResource(R.drawable.xy_jia_no);
        }

        bindView.xyWpTv.setText(comtent.getWishingTitle());
        // Prices are stored in hundredths, so a wishing price of 12345 shows as 123.45.
        bindView.xyJzTv.setText(String.valueOf(comtent.getWishingPrice()/100.00));
        bindView.xyCsTv.setText(String.valueOf(comtent.getNumberPeople()));
        //帮助一次需要:
        Spanned spanned =  Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">"+(comtent.getPeoplePrice()/100.00)+"元</body></html>");
        bindView.xyMoneyTv.setText(spanned);
        //剩余:
        bindView.xySurplusTv.setText(String.valueOf(comtent.getReceiveNumberLast()+"/"+comtent.getReceiveNumber()));
        //支付金额
        bindView.xyPayMoneyTv.setText(String.valueOf((comtent.getPeoplePrice()*(payNum))/100.00)+"元");
        raiseMonth();
    }
    private void raiseMonth(){
        // Only 1, 2 and 3 months have labels; any other value leaves the text as laid out.
        switch (comtent.getRaiseMonth()){
            case 1:
                bindView.xyRaisemonthTv.setText(OneMonth);
                break;
            case 2:
                bindView.xyRaisemonthTv.setText(TwoMonths);
                break;
            case 3:
                bindView.xyRaisemonthTv.setText(ThreeMonths);
                break;
        }
    }
    final void OnClick(View view) {
        switch (view.getId()) {
            case R.id.xy_down_iv:
                // The count stops at 1; each step down also restores the plus icon.
                if(payNum>1){
                    payNum--;
                    payMoney();
                    bindView.xyUpIv.setImageResource(R.drawable.xy_jia);
                }
                if(payNum==1){
                    bindView.xyDownIv.setImageResource(R.drawable.xy_jian);
                }
                break;
            case R.id.xy_up_iv:
                if(comtent==null) break;
                // The count stops at getNumberPeople() - 1, e.g. 4 when the head count is 5.
                if(payNum<comtent.getNumberPeople()-1){
                    payNum++;
                    payMoney();
                    bindView.xyDownIv.setImageResource(R.drawable.xy_jian_no);
                }
                if(payNum==comtent.getNumberPeople()-1){
                    bindView.xyUpIv.setImageResource(R.drawable.xy_jia_no);
                }
                break;
            case R.id.xy_getpay_btn:
                // A click within 1.5 seconds of the last accepted one creates no dialog.
                if (!isFastClick()) {
                    String remark = bindView.xyJLayt.getText().toString();
                    dialog = new ChoicePay_Dialog(this, wishingOfficialId, payNum, 0L, "GET_WISHING_PAY", null,null,null,remark);
                }
                break;
        }
    }
    /**
     * Returns true when fewer than 1500 ms have passed since the last accepted click, and only
     * accepted clicks move oncliketime. With clicks at 0, 1000 and 1600 ms, the second is dropped
     * and the third is accepted because it is measured from 0.
     */
    public boolean isFastClick() {
        boolean isFast = false;
        long time = System.currentTimeMillis();
        long timeD = time - oncliketime;
        if (0 < timeD && timeD < 1500)
        {
            Logger.d("点击时间:" + time + "," + oncliketime);

            isFast = true;
        } else
        {
            Logger.d("111点击时间:" + time + "," + oncliketime);
            oncliketime = time;
        }
        return isFast;
    }
    private void payMoney(){
        // The count updates at once, but the total only after the entry has loaded.
        bindView.xyZfTv.setText(String.valueOf(payNum));
        if(comtent!=null){
            bindView.xyPayMoneyTv.setText(String.valueOf((comtent.getPeoplePrice()*(payNum))/100.00)+"元");
        }
    }
}
