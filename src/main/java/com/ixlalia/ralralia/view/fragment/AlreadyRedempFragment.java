/*
 * Shows a paged, pull-to-refresh list of prizes fetched with the search type "AlreadyRedemption".
 * A full reload goes through initReresh, which runs when the page becomes visible, when the
 * activity is created while the page is visible, on EventBus messages other than two address
 * callbacks, and on return from the detail screen. Pull-down asks for page 1 again, and load-more
 * asks for the next page while currentPage is below the last result's totalPages. One shared
 * callback handles every reply: isRefresh decides whether the list is replaced or appended to, and
 * a failed load-more rolls the page number back. After each reply, setLinstener updates the widget
 * flag and the empty-state image from the row count.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;
import com.ixlalia.ralralia.view.adapter.AlreadyAdapter;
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

/**
 * @Description: 已兑换
 */

public class AlreadyRedempFragment extends BaseFragment {

    @Bind(R.id.jc_srl)
    SwipeRefreshListView userjclist_srl;
    @Bind(R.id.jc_lv)
    ListView userjclist_lv;

    //列表数据是否为刷新状态
    boolean isRefresh;
    boolean isFirst;

    //接口使用数据
    String searchType = "AlreadyRedemption";
    /**
     * 1-based page number sent to the API, with limit as the page size.
     */
    int currentPage = 1;
    int limit = 10;
    /**
     * Last successful page result, whose totalPages gates load-more; it stays null until the first
     * success.
     */
    APIPrizeListModel apiPrizeListModel;

    //数据源
    List<APIPrizeListModel.ContentBean> list = new ArrayList<>();
    AlreadyAdapter myJackPotAdapter;


    //空头部
    @Bind(R.id.no_prize_red)
    ImageView no_prize_red;

    List<String> lists = new ArrayList<>();

    /**
     * 当viewPage中的fragment被选中的时候，会被调用，在oncreatview之前调用，所以在此处进行数据的加载或进行页面的刷新
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userjclist_srl is null until onCreateView binds it, and isVisible() is false before the
        // view is attached, so in that case the first load comes from onActivityCreated.
        if (isVisibleToUser && isVisible() && userjclist_srl != null) {
            initReresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userjclist, container, false);
        ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView keeps one subscription per view
        // lifecycle.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBus_MyJackPot msgs) {
        // Address-selection messages are ignored; every other message reloads the list.
        if (!TextUtils.equals(msgs.getMessage(), "收货地址回调") && !TextUtils.equals(msgs.getMessage(), "选择收货地址回调")) {
            initReresh();
            Logger.d("已兑换Fragment接受消息" + msgs);
        }


    }

    private void initReresh() {
        // The list is cleared and the adapter notified before the request, so old rows disappear
        // at once; this needs initView to have created the adapter.
        list.clear();
        isRefresh = true;
        currentPage = 1;
        // The post defers the spinner until the widget is ready to show it.
        userjclist_srl.post(() -> {
            userjclist_srl.setRefreshing(true);
        });
        userjclist_srl.dataLoadFailure("");
        myJackPotAdapter.notifyDataSetChanged();
        //请求api
        RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Starts the initial load when the fragment is already visible as its activity is created.
        if (getUserVisibleHint()) {
            initReresh();   //初始化加载
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        list.clear();
        myJackPotAdapter = new AlreadyAdapter(getActivity(), list, R.layout.item_haschange, searchType);
        userjclist_lv.setAdapter(myJackPotAdapter);

        //设置刷新颜色
        userjclist_srl.setColorSchemeResources(YqsConfig.colorSchemeResources);
        setLinstener();
    }

    private void initEvent() {
        //下拉刷新监听
        userjclist_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            userjclist_srl.dataLoadFailure("");

        });
        //加载更多数据
        userjclist_srl.setOnLoadMoreListener(() -> {
            // Example: with totalPages 3, currentPage 2 requests page 3, while currentPage 3 calls
            // dataLoadEnd and makes no request.
            if (apiPrizeListModel != null && currentPage < apiPrizeListModel.getTotalPages()) {
                currentPage++;
                isRefresh = false;
                RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            } else {
                userjclist_srl.dataLoadEnd();
            }
        });
        userjclist_lv.setOnItemClickListener((parent, view, position, id) -> {
            // Rows whose formatted valid time reads "已过期" (expired) do not open on click.
            if (!FormartUtils.getPayTime(list.get(position).getValidTime()).equals("已过期")) {
                Intent intent = new Intent(getActivity(), PrizeInfoActivity.class);
                intent.putExtra("infoType", "2");
                intent.putExtra("PRIZE_ID", "" + list.get(position).getUserPrizeId());
                // Request code 1: onActivityResult reloads the list for any result.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);//切换动画
            }
        });
    }

    //接口请求回调
    private Callback callback = new Callback<ApiModel<APIPrizeListModel>>() {
        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            // The spinner is stopped before the body is checked, so it stops even on error
            // replies.
            userjclist_srl.setRefreshing(false);
            if (response != null && response.body() != null) {
                if (response.body().getCode().equals("SUCCESS")) {
                    ApiModel<APIPrizeListModel> apimodel = response.body();
                    apiPrizeListModel = apimodel.getResult();
                    List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                    // When isRefresh is true, the page replaces the list; otherwise it is appended
                    // for load-more.
                    if (isRefresh) {
                        //如果是刷新,就清空数据再加载 //如果不是刷新 就不清空加载
                        list.clear();
                    }
                    list.addAll(temp);
                    // loadMoreComplete is called only for later pages that returned rows; an empty
                    // later page leaves the widget's load-more state unchanged.
                    if (currentPage != 1 && temp.size() > 0) {
                        userjclist_srl.loadMoreComplete();
                    }
                    myJackPotAdapter.notifyDataSetChanged();
                    setLinstener();
                } else {
                    // Rolls back the page number of a failed load-more so the next attempt asks
                    // for the same page, e.g. a failure on page 2 returns currentPage to 1.
                    if (!isRefresh) currentPage--;
                    setLinstener();
                    if (getActivity() != null) {
                        YqsToast.showText(getActivity(), response.body().getMessage());
                    }
                }
            } else {
                // A missing response or body is treated the same way, and the widget also shows
                // "刷新失败".
                if (!isRefresh) currentPage--;
                if (getActivity() != null) {
                    YqsToast.showText(getActivity(), "刷新失败");
                }
                userjclist_srl.dataLoadFailure("刷新失败");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A network failure rolls back load-more paging like an error reply, and stops the
            // spinner through a post.
            if (!isRefresh) currentPage--;
            setLinstener();
            userjclist_srl.post(() -> {
                userjclist_srl.setRefreshing(false);
            });
            userjclist_srl.datasLoadFailure("加载数据失败...");
            if (getActivity() != null) {
                YqsToast.showText(getActivity(), "获取奖池列表信息失败");
            }
        }
    };

    final void setLinstener() {
        // The flag is true only when the ListView reports more than one item.
        if (userjclist_lv.getCount() > 1) {
            //可以下拉刷新
            userjclist_srl.setLinstener(true);
        } else {
            //不可以下拉刷新
            userjclist_srl.setLinstener(false);
        }
        // Updates the empty-state image for the current list contents.
        EmptyViewUtils.setEmptyView(getActivity(), no_prize_red, userjclist_lv);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 whenever the detail screen returns.
        initReresh();
    }
}
