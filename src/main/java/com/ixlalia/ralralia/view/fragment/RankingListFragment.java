package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.ixlalia.ralralia.view.adapter.RankingListAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 榜单列表的共用部分（赚钱榜、好友榜）：only_list 布局、请求排名后填列表、当前用户的名次交给宿主页。
 */
public abstract class RankingListFragment extends PrizeListFragment {

    private List<RankingListInfo.UserRanKingLists> rankingList = new ArrayList<>();
    protected ListView listView;
    protected CircularProgress loadingProgressBar;
    private RankingListAdapter rankingListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.only_list, container, false);
        listView = ButterKnife.findById(view, R.id.list);
        loadingProgressBar = ButterKnife.findById(view, R.id.loadingProgressBar);
        return view;
    }

    /**
     * 发出排名请求，结果填进列表
     */
    protected void loadRanking(Call<ApiModel<RankingListInfo>> call) {
        call.enqueue(new Callback<ApiModel<RankingListInfo>>() {
            @Override
            public void onResponse(Response<ApiModel<RankingListInfo>> response, Retrofit retrofit) {
                // 回调可能在 onDestroyView 之后才到
                if (listView == null) return;
                if (loadingProgressBar != null) loadingProgressBar.hide();
                if (response == null || response.body() == null) {
                    //暂无数据对应的图片
                    EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                    return;
                }
                ApiModel<RankingListInfo> apiModel = response.body();
                if (!"SUCCESS".equals(apiModel.getCode())) {
                    YqsToast.showText(getActivity(), apiModel.getMessage());
                    return;
                }
                RankingListInfo listInfo = apiModel.getResult();
                if (listInfo == null) return;
                rankingList.clear();
                if (listInfo.getUserRanKingLists() != null) {
                    rankingList.addAll(listInfo.getUserRanKingLists());
                }
                RankingListInfo.ThisUserRanKing mine = listInfo.getThisUserRanKing();
                if (mine != null) {
                    showMyRanking(mine.getBody(), mine.getCount(), mine.getMingci());
                }
                if (rankingList.isEmpty()) {
                    //暂无数据对应的图片
                    EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                }
                if (getActivity() == null) return;
                if (rankingListAdapter == null) {
                    rankingListAdapter = new RankingListAdapter(getActivity(), rankingList, R.layout.item_list_ranking);
                    listView.setAdapter(rankingListAdapter);
                } else {
                    rankingListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (listView == null) return;
                if (loadingProgressBar != null) loadingProgressBar.hide();
                //网络连接失败对应的图片
                EmptyViewUtils.setEmptyView(getActivity(), R.mipmap.no_shake_red, listView);
            }
        });
    }

    /**
     * 把当前用户的名次、说明和数量交给宿主页（默认是榜单页）
     */
    protected void showMyRanking(String body, int count, String mingci) {
        sendMeaage(body, count, mingci);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        loadingProgressBar = null;
        rankingListAdapter = null;
    }
}
