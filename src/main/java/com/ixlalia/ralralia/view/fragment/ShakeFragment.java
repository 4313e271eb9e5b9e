/*
 * Loads the ranking for SendType.YS into the list from the only_list layout, following the same
 * request-and-fill path as RichFragment's getListMessage. onViewCreated starts getGoodLuckMessage.
 * Its callback hides the spinner, shows a toast for any code other than SUCCESS, appends rows to
 * rankingList and attaches a fresh adapter. Here a missing body, a null result and a network
 * failure only stop the spinner and show no empty-view image. Only an empty row list shows one.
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
import com.ixlalia.ralralia.control.network.SendType;
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.ixlalia.ralralia.view.adapter.RankingListAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ShakeFragment extends PrizeListFragment {

    /**
     * These fields have package access, which lets ShakeFragment$$ViewBinder in the same package
     * assign listView and loadingProgressBar.
     */
    List<RankingListInfo.UserRanKingLists> rankingList = new ArrayList<>();
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.loadingProgressBar)
    CircularProgress loadingProgressBar;
    RankingListAdapter rankingListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.only_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getGoodLuckMessage();
    }

    public void getGoodLuckMessage() {
        if (loadingProgressBar != null) loadingProgressBar.show();
        RestService.api().getRanking(SendType.YS.toString()).enqueue(new Callback<ApiModel<RankingListInfo>>() {
            @Override
            public void onResponse(Response<ApiModel<RankingListInfo>> response, Retrofit retrofit) {
                // A callback that arrives after onDestroyView finds this field nulled by unbind,
                // hence the check.
                if (loadingProgressBar != null) loadingProgressBar.hide();
                if (response == null || response.body() == null) {
                    return;
                }
                ApiModel<RankingListInfo> apiModel = response.body();
                if (!apiModel.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), apiModel.getMessage());
                } else {
                    // A SUCCESS without a result ends the callback with the spinner hidden and
                    // nothing else shown.
                    if (response.body().getResult() == null) {
                        return;
                    }
                    RankingListInfo listInfo = apiModel.getResult();
                    rankingList.addAll(listInfo.getUserRanKingLists());
                    // Unlike RichFragment, which keeps these values in fields, this method holds
                    // them in locals that go straight to sendMeaage.
                    String bodys = listInfo.getThisUserRanKing().getBody();
                    String nmingcis = listInfo.getThisUserRanKing().getMingci();
                    int counts = listInfo.getThisUserRanKing().getCount();
                    sendMeaage(bodys, counts, nmingcis);
                    if (rankingList.size() == 0) {
                        //暂无数据对应的图片
                        EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                    }
                    // The adapter is built only while the fragment has an activity to use as
                    // context, and it is rebuilt over the accumulated list on every successful
                    // response.
                    if (getActivity() != null) {
                        rankingListAdapter = new RankingListAdapter(getActivity(), rankingList, R.layout.item_list_ranking);
                        listView.setAdapter(rankingListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (loadingProgressBar != null) loadingProgressBar.hide();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks in the callback rely on unbind clearing the bound fields here.
        ButterKnife.unbind(this);
    }
}
