/*
 * Shows a ranking list fetched from the server in the only_list layout. onViewCreated calls
 * getListMessage, which shows the spinner, requests the ranking for SendType.FH and fills the list
 * in an asynchronous callback. That callback uses fields bound by ButterKnife, which onDestroyView
 * nulls again, so it checks the progress bar and the activity first. A code other than SUCCESS
 * shows a toast. A missing body or an empty row list shows one empty-view image, and a network
 * failure shows another.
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

public class RichFragment extends PrizeListFragment {

    /**
     * Rows from every successful response are appended here, and this same list instance is handed
     * to the adapter, so the adapter shows whatever this list holds.
     */
    private List<RankingListInfo.UserRanKingLists> rankingList = new ArrayList<>();
    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.loadingProgressBar)
    CircularProgress loadingProgressBar;
    private RankingListAdapter rankingListAdapter;
    /**
     * bodys, nmingcis and counts hold the current user's own ranking entry from the last
     * successful response, and are passed on to sendMeaage.
     */
    private String bodys;
    private String nmingcis;
    private int counts;
    private int which = -1;

    public static RichFragment newInstance() {
        RichFragment fragment = new RichFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.only_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListMessage();
    }

    public void getListMessage() {
        if (loadingProgressBar != null) loadingProgressBar.show();
        RestService.api().getRanking(SendType.FH.toString()).enqueue(new Callback<ApiModel<RankingListInfo>>() {
            @Override
            public void onResponse(Response<ApiModel<RankingListInfo>> response, Retrofit retrofit) {
                // The response may arrive after onDestroyView has unbound the views, which leaves
                // this field null.
                if (loadingProgressBar != null) loadingProgressBar.hide();
                if (response == null || response.body() == null) {
                    //暂无数据对应的图片
                    EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                    return;
                }
                ApiModel<RankingListInfo> rankInfoList = response.body();
                // Any code but SUCCESS shows the server's message and leaves the list untouched. A
                // SUCCESS with a null result only hides the spinner.
                if (rankInfoList.getCode().equals("SUCCESS")) {
                    RankingListInfo rankInfoModel = rankInfoList.getResult();
                    if (rankInfoModel != null) {
                        rankingList.addAll(rankInfoModel.getUserRanKingLists());
                        bodys = rankInfoModel.getThisUserRanKing().getBody();
                        counts = rankInfoModel.getThisUserRanKing().getCount();
                        nmingcis = rankInfoModel.getThisUserRanKing().getMingci();
                        sendMeaage(bodys, counts, nmingcis);
                        // For an empty list the adapter is still attached below, on top of the
                        // empty view set here.
                        if (rankingList.size() == 0) {
                            //暂无数据对应的图片
                            EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                        }
                        // getActivity() is null once the fragment is detached, and the adapter
                        // needs it as its context.
                        if (getActivity() != null) {
                            rankingListAdapter = new RankingListAdapter(getActivity(), rankingList, R.layout.item_list_ranking);
                            listView.setAdapter(rankingListAdapter);
                        }
                    }
                } else {
                    YqsToast.showText(getActivity(), rankInfoList.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (loadingProgressBar != null) loadingProgressBar.hide();
                //网络连接失败对应的图片
                EmptyViewUtils.setEmptyView(getActivity(), R.mipmap.no_shake_red, listView);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, listView and loadingProgressBar stay null until the next onCreateView binds
        // them again.
        ButterKnife.unbind(this);
    }
}
