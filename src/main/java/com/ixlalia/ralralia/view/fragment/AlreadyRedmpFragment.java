/*
 * Shows prizes of the already-redeemed kind in a pull-to-refresh list, fetched from the server
 * through one shared callback. Three paths enqueue the same request for page currentPage with
 * limit rows: becoming visible, activity creation while visible, and a pull to refresh. The
 * callback stops the spinner, then on a SUCCESS code fills list, which the adapter built in
 * initView also holds, and tells the adapter to redraw. isRefresh decides whether a reply replaces
 * or extends the rows.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.adapter.MyJackPotAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AlreadyRedmpFragment extends BaseFragment {

    @Bind(R.id.jc_srl)
    SwipeRefreshListView userjclist_srl;
    @Bind(R.id.jc_lv)
    ListView userjclist_lv;
    String searchType = "AlreadyRedemption";
    int currentPage = 1;
    int limit = 10;
    List<APIPrizeListModel.ContentBean> list = new ArrayList<>();
    List<String> lists = new ArrayList<>();
    MyJackPotAdapter myJackPotAdapter;
    /**
     * While true, each successful reply clears the rows before adding its own; the visibility and
     * pull-to-refresh paths set it.
     */
    boolean isRefresh;


    private Callback callback = new Callback<ApiModel<APIPrizeListModel>>() {
        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            userjclist_srl.setRefreshing(false);
            if (response != null && response.body() != null) {
                // A reply with a body but another code shows the server's message, and only while
                // the fragment is attached to an activity.
                if (!response.body().getCode().equals("SUCCESS")) {
                    if (getActivity() != null) {
                        YqsToast.showText(getActivity(), response.body().getMessage());
                    }
                } else {
                    ApiModel<APIPrizeListModel> apimodel = response.body();
                    APIPrizeListModel APIMyListModel = apimodel.getResult();
                    List<APIPrizeListModel.ContentBean> temp = APIMyListModel.getContent();
                    // For example, with 10 rows shown and a 4-row reply, a refresh leaves 4 rows,
                    // otherwise 14.
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(temp);
                    myJackPotAdapter.notifyDataSetChanged();
                    // An empty page tells the widget that no more data follows; any other page
                    // just ends the load-more state.
                    if (temp.size() > 0) {
                        userjclist_srl.loadMoreComplete();
                    } else {
                        userjclist_srl.dataLoadEnd();
                    }
                }
            } else {
                if (getActivity() != null) {
                    YqsToast.showText(getActivity(), "刷新失败");
                }

            }

        }

        @Override
        public void onFailure(Throwable t) {
            userjclist_srl.setRefreshing(false);
            if (getActivity() != null) {
                YqsToast.showText(getActivity(), "刷新失败");
            }
        }
    };


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The field is null until onCreateView binds it, so hints that arrive earlier start no
        // request; post runs the spinner change from the view's message queue.
        if (isVisibleToUser && isVisible() && userjclist_srl != null) {

            userjclist_srl.post(() -> userjclist_srl.setRefreshing(true));
            isRefresh = true;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);

        }

        super.setUserVisibleHint(isVisibleToUser);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userjclist, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        // Covers a fragment that is already visible when created, since setUserVisibleHint may
        // have come before the views existed.
        if (getUserVisibleHint()) {
            userjclist_srl.post(() -> userjclist_srl.setRefreshing(true));
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
        }
        initView();
        initEvent();
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        lists.clear();
        lists.add("1");
        // The adapter shares list with the callback, so notifyDataSetChanged there shows what the
        // reply added.
        myJackPotAdapter = new MyJackPotAdapter(getActivity(), list, R.layout.item_myjackpot, searchType);
        userjclist_lv.setAdapter(myJackPotAdapter);

    }

    private void initEvent() {

        userjclist_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            RestService.api().userJClist(searchType, currentPage, limit).enqueue(callback);
        });
    }


}
