/*
 * Shows the user's balance and a grouped list of balance records, and routes clicks to withdrawal,
 * top-up, exchange or a menu popup. On each start, initView wires the toolbar and the list's
 * scroll listener and fires two requests. One fills money and the balance label; the other sets
 * the withdrawal flag canExchage. getBalanceInfo then loads the records into a MyBalanceAdapter.
 * The withdraw case of onClick reads both money and canExchage, so it depends on both replies
 * having arrived.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GainExperienceInfo;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.MyBalanceAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyYuanbaoPop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyBalanceActivity extends BaseActivity {
    @Bind(R.id.my_ralralia_title)
    YqsToolbar myRalraliaTitle;
    @Bind(R.id.expandable)
    ExpandableListView expandable;
    @Bind(R.id.exchange_return_top)
    ImageView exchange_return_top;
    @Bind(R.id.yaobi_number)
    TextView yaobiNumber;
    @Bind(R.id.exchange)
    TextView exchange;
    private MyBalanceAdapter adapter;
    private int currentPage =0 ;
    /**
     * Boxed so that null can mean the flag has not arrived yet; canExchageCallback sets it only on
     * a SUCCESS reply.
     */
    private Boolean canExchage ;
    /**
     * Balance in whole units, derived from balance by dividing by 100; it stays 0 until the user
     * request succeeds.
     */
    double money ;
    private long balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybalace);
        ButterKnife.bind(this);
        setSystemBar(this, Color.parseColor("#FE6765"));


    }

    /**
     * Runs on every start, including when returning from another screen, so the listeners are set
     * again and the balance, flag and records are fetched anew.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
        getBalanceInfo();

    }

    private void getBalanceInfo(){
        // Asks for the BALANCE records with two empty arguments; a null reply and a non-SUCCESS
        // code each end in a toast instead of a list.
        LoadingDialog.show(baseContext);
        RestService.api().getExperience("BALANCE","","").enqueue(new YqsCallback<ApiModel<GainExperienceInfo>>(this) {
            @Override
            protected void onResponse(ApiModel<GainExperienceInfo> result) {
                if(result==null){
                    YqsToast.showText(getApplication(),"获取数据失败");
                }else if (!TextUtils.equals(result.getCode(),"SUCCESS")){
                    YqsToast.showText(getApplication(),result.getMessage());
                }else{
                    GainExperienceInfo balanceInfo = result.getResult();
                    if(balanceInfo!=null){
                        List<GainExperienceInfo.Content> contentList = balanceInfo.getContent();
                        // The adapter is replaced only when the list has entries; an empty or
                        // missing list leaves any earlier adapter in place.
                        if(contentList!=null && !contentList.isEmpty()){
                            adapter = new MyBalanceAdapter(MyBalanceActivity.this,contentList);
                            expandable.setGroupIndicator(null);
                            expandable.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                        }

                    }

                }
            }
        });



    }


    private void initView() {
        myRalraliaTitle.getBackView().setOnClickListener(view -> onClick(view));
        myRalraliaTitle.getMoreView().setOnClickListener(view -> onClick(view));

        // Sent on each initView call, so the balance label is refreshed from onStart and again
        // after any returned activity result.
        RestService.api().messageByMe().enqueue(getMeaage);
        expandable.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Shows the return-to-top image once the first visible row index passes 10: for
                // example, 11 shows it and 10 hides it.
                if (firstVisibleItem > 10) {
                    exchange_return_top.setVisibility(View.VISIBLE);
                } else {
                    exchange_return_top.setVisibility(View.GONE);
                }
            }
        });
        canExchage();

    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so
     * onNext can show toasts and write canExchage.
     */
    private void canExchage(){
        RestService.api().haHA()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canExchageCallback);
    }

    Observer<ApiModel<Boolean>> canExchageCallback =new Observer<ApiModel<Boolean>>(){
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(ApiModel<Boolean> result) {
            // On a non-SUCCESS code canExchage keeps its previous value, which is still null if no
            // reply has succeeded yet.
            if(!TextUtils.equals(result.getCode(), "SUCCESS")){
                YqsToast.showText(getApplicationContext(), result.getMessage());
            }
            else {
                canExchage = result.getResult();
            }

        }
    } ;

    private retrofit.Callback<ApiModel<User>> getMeaage = new retrofit.Callback<ApiModel<User>>() {
        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
            if (response != null && response.body() != null) {
                User user = response.body().getResult();
                if (user != null) {
                    Logger.e(user.getBalance());
                   // The balance string is parsed as a count of hundredths: "12345" gives money
                   // 123.45, and that is the text shown.
                   balance = Long.parseLong(user.getBalance());
                   money = balance / 100.0;
                    yaobiNumber.setText(String.valueOf(money));

                }
            } else {
                // Reached only when the response or its body is null; a body with a null user
                // shows nothing.
                YqsToast.showText(baseContext, "数据加载失败！");
            }
        }
        @Override
        public void onFailure(Throwable t) {


        }
    };



    /**
     * Dispatches on the clicked view's id. Back finishes with an animation, and the more button
     * shows MyYuanbaoPop. The remaining cases open the withdrawal, top-up or exchange screens.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            //提现
            case R.id.exchange:
                Logger.e(money+"价值"+canExchage);
                // the withdrawal status has not been loaded yet
                if(canExchage == null){
                    break;
                }
                  // The weekday flag is checked before the amount, so when canExchage is false the
                  // minimum is never tested. With canExchage true, money 25.5 shows the minimum-30
                  // toast, and 30.0 opens the withdrawal screen.
                  if(!canExchage){
                    YqsToast.showText(baseContext, "亲，只能周一才能提现哦！");
                }else
                   if(money<30){
                    YqsToast.showText(baseContext, "亲，满30才能提现哦！");
                }else{
                    intent = new Intent(this, WithdrawAlipayActivity.class);
                    startActivityAnim(intent);

                }


                break;
            //充值
            case R.id.top_up:
                intent = new Intent(this, RechangeMoney.class);
                startActivityAnim(intent);
                break;
            //兑换
            case R.id.my_ralralia_exchange:
                intent = new Intent(this, ExchangeActivity.class);
                startActivityAnim(intent);
                break;

            case R.id.toolBar_more:
                MyYuanbaoPop morePop = new MyYuanbaoPop(baseContext);
                // Anchors the popup at the top-right, offset 10dp and 40dp, converted to pixels
                // for the current screen.
                morePop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rewires the view and fetches the balance and flag again after any returned result,
        // whatever the request or result code.
        initView();
    }


}
