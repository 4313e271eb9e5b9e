/*
 * Shows the user's prize entries of type "Overdue" in a pull-to-refresh list that pages ten items
 * at a time, and opens a detail screen when an entry is tapped. Every page request is handled by
 * one shared Retrofit callback. The isRefresh flag, set before each request, tells it whether to
 * replace or append to list and whether to undo the currentPage increment on failure. A full
 * reload through initRefresh runs when the page becomes visible, when any String event is posted
 * on the EventBus, and when the detail screen returns. The EventBus registration made in
 * onCreateView is removed in onDestroyView.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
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

public class OverdueFragment extends BaseFragment {

    @Bind(R.id.jc_srl)
    SwipeRefreshListView userjclist_srl;
    @Bind(R.id.jc_lv)
    ListView userjclist_lv;
    @Bind(R.id.no_prize_red)
    ImageView no_prize_red;
    /**
     * Latest page response; its total page count gates load-more, and until it is set no further
     * pages are requested.
     */
    APIPrizeListModel apiPrizeListModel;
    String searchType = "Overdue";
    int currentPage = 1;
    int limit = 10;
    /**
     * Backing list shared with the adapter, cleared on refresh and appended to on load-more; item
     * clicks index into it by position.
     */
    List<APIPrizeListModel.ContentBean> list = new ArrayList<>();
    List<String> lists = new ArrayList<>();
    MyJackPotAdapter myJackPotAdapter;
    boolean isRefresh;
    boolean isFirst;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can run before onCreateView has bound the views, so the reload only
        // happens once the refresh list exists.
        if (isVisibleToUser && isVisible() && userjclist_srl != null) {//相当于Fragment的onResume
            initRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userjclist, container, false);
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

    /**
     * Delivered on the main thread because it touches views; any posted String reloads the list,
     * whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msgs) {
        //刷新列表
        initRefresh();
        Logger.d("已过期Fragment接受消息" + msgs);
    }

    /**
     * Needs initView to have run first, since it notifies myJackPotAdapter; clearing and notifying
     * before the request removes stale rows at once.
     */
    private void initRefresh() {
        list.clear();
        isRefresh = true;
        currentPage = 1;
        // Posted to the view's queue so the spinner is set after any pending layout pass.
        userjclist_srl.post(() -> userjclist_srl.setRefreshing(true));
        userjclist_srl.dataLoadFailure("");
        myJackPotAdapter.notifyDataSetChanged();
        RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Covers the case where the fragment is already visible when created, since
        // setUserVisibleHint skipped its reload while the views were still null.
        if (getUserVisibleHint()) {
            initRefresh();
        }
        super.onActivityCreated(savedInstanceState);


    }

    private void initView() {
        list.clear();
        // The adapter holds the same list instance, so later changes only need
        // notifyDataSetChanged.
        myJackPotAdapter = new MyJackPotAdapter(getActivity(), list, R.layout.item_myjackpot, searchType);
        userjclist_lv.setAdapter(myJackPotAdapter);
        userjclist_srl.setColorSchemeResources(YqsConfig.colorSchemeResources);
        // The image shows whenever the adapter reports no rows, including while list is cleared
        // during a refresh.
        userjclist_lv.setEmptyView(no_prize_red);
    }

    private void initEvent() {
        userjclist_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
            userjclist_srl.dataLoadFailure("");
        });
        userjclist_srl.setOnLoadMoreListener(() -> {
            // Example: with totalPages 3 and currentPage 3 the list is told the data has ended; at
            // page 2 it requests page 3 with isRefresh false.
            if (null != apiPrizeListModel && currentPage < apiPrizeListModel.getTotalPages()) {
                currentPage++;
                isRefresh = false;
                RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
                Log.d("TAG", "initEvent: " + currentPage);
            } else {
                userjclist_srl.dataLoadEnd();
            }
        });
        userjclist_lv.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Intent intent = new Intent(getActivity(), PrizeInfoActivity.class);
            intent.putExtra("infoType", "2");
            // The position indexes list directly, so the list view must have no header rows for
            // the ids to match.
            intent.putExtra("PRIZE_ID", "" + list.get(position).getUserPrizeId());
            // The request code is not checked; onActivityResult reloads the list for any result.
            startActivityForResult(intent, 1);
            getActivity().overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
        });
    }

    private Callback callback = new retrofit.Callback<ApiModel<APIPrizeListModel>>() {

        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            userjclist_srl.setRefreshing(false);
            // A missing body counts as failure; on load-more the page counter is lowered so a
            // retry asks for the same page.
            if (null == response || null == response.body()) {
                if (getActivity() != null) {
                    YqsToast.showText(getActivity(), "刷新失败");
                }
                userjclist_srl.dataLoadFailure("刷新失败");
                if (!isRefresh) {
                    currentPage--;
                }

            } else {
                if (!response.body().getCode().equals("SUCCESS")) {
                    if (!isRefresh) {
                        currentPage--;
                    }
                    if (getActivity() != null) {
                        YqsToast.showText(getActivity(), response.body().getMessage());
                    }
                } else {
                    ApiModel<APIPrizeListModel> apimodel = response.body();
                    apiPrizeListModel = apimodel.getResult();
                    List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                    // Only a refresh replaces the rows; a load-more appends the new page to the
                    // rows already shown.
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(temp);
                    // Load-more completion is only signalled for a non-empty page after the first
                    // one.
                    if (currentPage != 1 && temp.size() > 0) {
                        userjclist_srl.loadMoreComplete();
                    }
                    myJackPotAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            userjclist_srl.setRefreshing(false);
            // Network failure stops the spinner, shows the failure text and, for load-more, undoes
            // the page increment.
            userjclist_srl.datasLoadFailure("加载数据失败...");
            if (!isRefresh) {
                currentPage--;
            }
            if (getActivity() != null) {
                YqsToast.showText(getActivity(), "获取奖池列表信息失败");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail screen, whatever its codes, triggers a full reload from page
        // 1.
        initRefresh();
    }
}
