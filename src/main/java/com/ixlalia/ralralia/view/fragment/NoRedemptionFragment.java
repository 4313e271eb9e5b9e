/*
 * Shows the user's not-yet-redeemed prizes as a paged, swipe-refreshable list and lets the user
 * start a redemption or open a prize's details. Every list request answers to the shared callback,
 * which uses isRefresh and currentPage to decide whether a page replaces or extends list, and
 * steps the page back when a load-more fails. The list is reloaded when the fragment becomes
 * visible, when its activity is created, on return from an activity started here and on most bus
 * events. Address events from the bus fill the redemption popup, either directly or by fetching
 * the address list. Views must be bound and initView run before any refresh, because refreshing
 * uses the adapter.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;
import com.ixlalia.ralralia.view.adapter.MyJackPotAdapter;
import com.ixlalia.ralralia.view.widget.BuyJC_Pop;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NoRedemptionFragment extends BaseFragment {

    @Bind(R.id.jc_srl)
    SwipeRefreshListView userjclist_srl;

    @Bind(R.id.jc_lv)
    ListView userjclist_lv;

    @Bind(R.id.no_prize_red)
    ImageView no_prize_red;

    /**
     * Passed both to the list request and to the adapter, so it selects which prize list is
     * fetched and how rows are drawn.
     */
    String searchType = "NoRedemption";

    /**
     * One-based page of the latest request; load-more increments it before asking, and the
     * callback undoes that on failure.
     */
    int currentPage = 1;

    int limit = 10;

    List<APIPrizeListModel.ContentBean> list = new ArrayList<>();

    List<String> lists = new ArrayList<>();

    APIPrizeListModel apiPrizeListModel;

    MyJackPotAdapter myJackPotAdapter;

    BuyJC_Pop buyJC_pop ;

    boolean isFirst ;

    /**
     * True for page-one loads, so the callback replaces list instead of appending and skips the
     * page rollback on failure.
     */
    boolean isRefresh ; //判断是否需要刷新

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, so the null check on the bound view keeps
        // initRefresh from using unbound views and the not-yet-created adapter.
        if (isVisibleToUser && isVisible()){
            if (userjclist_srl != null){
                Logger.d("setUserVisibleHint执行");
                initRefresh();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userjclist, container, false);
        // Binding must come before initView and initEvent, which both use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initEvent();
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // views the handler touches exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBus_MyJackPot msgs) {
        // The first message pushes the event's name, phone and address straight into the popup;
        // the second makes the popup fetch the address list instead; any other message reloads the
        // list. The first two do nothing when no popup has been opened yet.
        if (TextUtils.equals(msgs.getMessage(), "收货地址回调")){
            if (buyJC_pop != null){
                buyJC_pop.SetAddress(msgs.getRealName(),msgs.getMobile(),msgs.getAddress());
                Logger.d("刷新地址:"+msgs.getRealName()+msgs.getMobile()+msgs.getAddress());
            }
        }else if (TextUtils.equals(msgs.getMessage(), "选择收货地址回调")){
            if (buyJC_pop != null){
                buySuerPage();
                Logger.d("刷新地址:"+msgs.getRealName()+msgs.getMobile()+msgs.getAddress());
            }
        }else {
            initRefresh();
            Logger.d("未兑换Fragment接受消息" + msgs.getMessage());
        }
    }

    //刷新
    private void initRefresh() {
        // Emptying list and notifying the adapter before the request blanks the rows at once; the
        // callback then fills in page one.
        list.clear();
        isRefresh = true;
        currentPage = 1;
        userjclist_srl.post(() -> userjclist_srl.setRefreshing(true));
        userjclist_srl.dataLoadFailure("");
        myJackPotAdapter.notifyDataSetChanged();
        RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Covers the case where the hint was set before the views existed, when setUserVisibleHint
        // skipped its refresh.
        if (getUserVisibleHint()) { //已经可见才刷新
            initRefresh();
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        //初始化数据
        list.clear();
        myJackPotAdapter = new MyJackPotAdapter(getActivity(), list, R.layout.item_myjackpot, searchType);
        // Each redemption click creates a new popup and keeps it in buyJC_pop, which the bus
        // handler later fills with an address.
        myJackPotAdapter.setDoExchangListener(bean -> { //点击兑换打开兑换地址选择框
            buyJC_pop = new BuyJC_Pop(getActivity(), bean,1);
            buyJC_pop.showAtLocation(userjclist_lv, Gravity.BOTTOM, 0, 0);
        });
        userjclist_lv.setAdapter(myJackPotAdapter);
        userjclist_srl.setColorSchemeResources(YqsConfig.colorSchemeResources);
        setLinstener();
    }

    private void initEvent() {
        //刷新
        userjclist_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            userjclist_srl.datasLoadFailure("");
        });

        //加载更多
        userjclist_srl.setOnLoadMoreListener(() -> {
            // Example: with totalPages 3, pages 1 and 2 fetch the next page; at page 3, or before
            // any response has set apiPrizeListModel, the footer is told loading has ended.
            if (apiPrizeListModel != null && currentPage < apiPrizeListModel.getTotalPages()) {
                currentPage++;
                isRefresh = false;
                RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            } else {
                userjclist_srl.dataLoadEnd();
            }
        });

        userjclist_lv.setOnItemClickListener((parent, view, position, id) -> {
            // The row's validity time is formatted and compared with the expired label; tapping an
            // expired prize does nothing.
            String strTime = FormartUtils.getPayTime(list.get(position).getValidTime());
            if(!strTime.equals("已过期")){
                Intent intent = new Intent(getActivity(), PrizeInfoActivity.class);
                intent.putExtra("infoType", "2");
                intent.putExtra("PRIZE_ID", ""+list.get(position).getUserPrizeId());
                // Request code 1; onActivityResult reloads from page one on any return, whatever
                // the code or result.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
            }
        });
    }

    private void buySuerPage() { //更新buyJC_Pop的地址
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(getActivity()) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                // Only a SUCCESS code with a non-empty list changes the popup; an empty list
                // leaves its current address in place.
                if (result.getCode().equals("SUCCESS")) {
                    List<YqsShippingAddressModel> yqsShippingAddressModels = result.getResult();
                    if (!yqsShippingAddressModels.isEmpty()){ //有地址
                        if (yqsShippingAddressModels.get(0) != null) {//使用第一个地址
                            // The shown address joins province, city, county and street address
                            // with no separators.
                            String addres = yqsShippingAddressModels.get(0).getProvince()
                                    + yqsShippingAddressModels.get(0).getCity()
                                    + yqsShippingAddressModels.get(0).getCounty()
                                    + yqsShippingAddressModels.get(0).getAddress();
                            buyJC_pop.SetAddress(yqsShippingAddressModels.get(0).getRealName(), yqsShippingAddressModels.get(0).getMobile(), addres);
                        }else {                                               //第一个地址为空
                            // A null first entry clears the name, phone and address in the popup.
                            buyJC_pop.SetAddress("","","");
                        }
                    }
                }
            }
        });
    }

    /**
     * Shared by refresh and load-more requests; isRefresh and currentPage tell it which kind of
     * request it is answering.
     */
    private Callback<ApiModel<APIPrizeListModel>> callback = new Callback<ApiModel<APIPrizeListModel>>() {
        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            userjclist_srl.setRefreshing(false);
            if (response != null && response.body() != null){
                if (response.body().getCode().equals("SUCCESS")){
                    ApiModel<APIPrizeListModel> apimodel = response.body();
                    apiPrizeListModel = apimodel.getResult();
                    List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                    if (isRefresh){
                        list.clear();
                    }
                    list.addAll(temp);
                    // loadMoreComplete is signalled only for pages after the first that returned
                    // rows; an empty later page leaves the footer as it is.
                    if ( !(currentPage == 1) &&  temp.size() > 0){
                        userjclist_srl.loadMoreComplete();
                    }
                    myJackPotAdapter.notifyDataSetChanged();
                    setLinstener();
                }else {
                    // A failed load-more had already incremented currentPage, so it is stepped
                    // back and the next load-more asks for the same page again. Example: a move
                    // from page 2 to 3 fails and currentPage returns to 2.
                    if (!isRefresh) currentPage--;
                    setLinstener();
                    if(getActivity() != null){
                        YqsToast.showText(getActivity(), response.body().getMessage());
                    }
                }
            }else {
                if (!isRefresh) currentPage--;
                if(getActivity() != null){
                    YqsToast.showText(getActivity(), "刷新失败");
                }
                userjclist_srl.dataLoadFailure("刷新失败");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Network failure gets the same page rollback; here the spinner is stopped through
            // post, while onResponse stops it directly.
            if (!isRefresh) currentPage--;
            setLinstener();
            userjclist_srl.post(() -> userjclist_srl.setRefreshing(false));
            userjclist_srl.datasLoadFailure("加载数据失败...");
            if (getActivity() != null){
                YqsToast.showText(getActivity(), "获取奖池列表信息失败");
            }
        }
    };

    final void setLinstener(){
        // Passes true to setLinstener when the list view holds more than one item, false
        // otherwise, then updates the empty-view image for the current list.
        if (userjclist_lv.getCount() > 1){
            userjclist_srl.setLinstener(true);
        }else{
            userjclist_srl.setLinstener(false);
        }
        EmptyViewUtils.setEmptyView(getActivity(),no_prize_red,userjclist_lv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//从info页面返回回调刷新
        super.onActivityResult(requestCode, resultCode, data);
        initRefresh();
    }

}
