/*
 * Lists the user's prizes of the "Resale" search type as a paged, pull-to-refresh list loaded from
 * RestService.api().userJClist. Three paths reach one shared callback: initRefresh (first display,
 * the tab becoming visible again, EventBus_MyJackPot messages and return from PrizeInfoActivity),
 * pull-to-refresh, and load-more. Each caller sets isRefresh to tell the callback whether to
 * replace list or append to it, and the adapter shows list directly. currentPage holds the last
 * requested page and is stepped back when a load-more request fails. Views must be bound and the
 * adapter built in onCreateView before any refresh runs.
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
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;
import com.ixlalia.ralralia.view.adapter.MyJackPotAdapter;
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

public class ResaleFragment extends BaseFragment {


    @Bind(R.id.jc_srl)
    SwipeRefreshListView userjclist_srl;

    @Bind(R.id.jc_lv)
    ListView userjclist_lv;

    @Bind(R.id.no_prize_red)
    ImageView no_prize_red;

    MyJackPotAdapter myJackPotAdapter;
    APIPrizeListModel apiPrizeListModel;

    String searchType = "Resale";

    /**
     * Page numbers start at 1; limit is the page size sent with every request.
     */
    int currentPage = 1;
    int limit = 10;

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    List<APIPrizeListModel.ContentBean> list = new ArrayList<>();
    List<String> lists = new ArrayList<>();
    /**
     * True when the pending response should replace the rows (page 1), false when it appends a
     * load-more page.
     */
    boolean isRefresh;
    boolean isFirst;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // 判断此Fragment是否已经被显示且是可见的(该Fragment有它自己的生命周期)
        if (isVisibleToUser && isVisible()) {

            if (userjclist_srl != null)
                initRefresh();

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    //创建View时加载
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userjclist, container, false);
        // Binding comes before initView and initEvent because both use the views; the EventBus
        // registration is undone in onDestroyView.
        ButterKnife.bind(this, view);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBus_MyJackPot msgs) {
        // Every message except the two address-callback messages reloads the list from page 1.
        if (!TextUtils.equals(msgs.getMessage(), "收货地址回调") &&
                !TextUtils.equals(msgs.getMessage(), "选择收货地址回调")) {
            initRefresh();
            Logger.d("转卖中Fragment接受消息" + msgs);
        }
    }

    private void initRefresh() {
        // Clearing and notifying before the request empties the screen at once, and the spinner is
        // started through post so it runs on a later pass of the view's message queue. Needs
        // myJackPotAdapter, so it only works after initView.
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
        // onActivityCreated follows onCreateView, so the adapter exists by now.
        if (getUserVisibleHint())
            initRefresh();
        super.onActivityCreated(savedInstanceState);
    }

    //初始化一次view
    private void initView() {
        //适配器
        list.clear();
        myJackPotAdapter = new MyJackPotAdapter(getActivity(), list, R.layout.item_myjackpot,
                searchType);
        userjclist_lv.setAdapter(myJackPotAdapter);
        userjclist_srl.setColorSchemeResources(YqsConfig.colorSchemeResources);
        setLinstener();
    }

    private void initEvent() {
        //设置下拉刷新
        userjclist_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            userjclist_srl.dataLoadFailure("");
        });
        userjclist_srl.setOnLoadMoreListener(() -> {
            // Fetches another page only while pages remain: with getTotalPages() of 3 it loads
            // pages 2 and 3, then at currentPage 3 signals the end. Before any successful response
            // apiPrizeListModel is null, so load-more ends at once.
            if (apiPrizeListModel != null && currentPage < apiPrizeListModel.getTotalPages()) {
                currentPage++;
                isRefresh = false;
                RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            } else {
                userjclist_srl.dataLoadEnd();
            }
        });
        //设置点击事件
        userjclist_lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), PrizeInfoActivity.class);
            intent.putExtra("infoType", "2");
            // position indexes list directly because the adapter shows list in order; the prize id
            // is sent as a String.
            intent.putExtra("PRIZE_ID", "" + list.get(position).getUserPrizeId());
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);


        });
    }


    /**
     * Shared by all three request paths; it reads isRefresh and currentPage as they stand when the
     * response arrives.
     */
    private Callback callback = new Callback<ApiModel<APIPrizeListModel>>() {
        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            userjclist_srl.setRefreshing(false);
            if (response == null || response.body() == null) {
                // A failed load-more rolls the page back: if page 3 fails, currentPage returns to
                // 2, so the next load-more asks for page 3 again. A refresh stays at page 1.
                if (!isRefresh && currentPage > 1) currentPage--;
                if (getActivity() != null)
                    YqsToast.showText(getActivity(), "刷新失败");
                userjclist_srl.dataLoadFailure("刷新失败");
            } else if (response.body().getCode().equals("SUCCESS")) {
                ApiModel<APIPrizeListModel> apimodel = response.body();
                apiPrizeListModel = apimodel.getResult();
                List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                if (isRefresh) {
                    list.clear();
                }
                list.addAll(temp);
                // loadMoreComplete is called only for a page after the first that brought rows.
                if (currentPage != 1 && temp.size() > 0) {
                    userjclist_srl.loadMoreComplete();
                }
                myJackPotAdapter.notifyDataSetChanged();
                setLinstener();
            } else {
                if (!isRefresh && currentPage > 1) currentPage--;
                setLinstener();
                if (getActivity() != null)
                    YqsToast.showText(getActivity(), response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (!isRefresh && currentPage > 1) currentPage--;
            setLinstener();
            userjclist_srl.post(() -> userjclist_srl.setRefreshing(false));
            userjclist_srl.datasLoadFailure("加载数据失败...");
            Logger.d("t" + t.toString());
            if (getActivity() != null)
                YqsToast.showText(getActivity(), "获取奖池列表信息失败");
        }
    };

    final void setLinstener() {
        // The widget's setLinstener gets true only with more than one row in the list view, and
        // false with zero or one; the empty view is then set up with no_prize_red.
        if (userjclist_lv.getCount() > 1) {
            userjclist_srl.setLinstener(true);
        } else {
            userjclist_srl.setLinstener(false);
        }
        EmptyViewUtils.setEmptyView(getActivity(), no_prize_red, userjclist_lv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 on any return, whatever requestCode or resultCode is.
        initRefresh();
    }
}
