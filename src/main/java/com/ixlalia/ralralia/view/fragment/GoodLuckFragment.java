/*
 * Shows a ranking list fetched from the server. The view is inflated and bound in onCreateView,
 * and the request starts as soon as the view exists. The asynchronous callback appends to the
 * shared rankingList and attaches a new adapter. A progress indicator is shown before the request
 * and hidden on both success and failure. The current user's own ranking fields from the result
 * are passed to sendMeaage, which is not declared in this class. Views are unbound in
 * onDestroyView, so later callbacks see null view fields.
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

/**
 * 好运帮
 */
public class GoodLuckFragment extends PrizeListFragment {

    @Bind(R.id.list)
    ListView listView;
    @Bind(R.id.loadingProgressBar)
    CircularProgress loadingProgressBar;
    private RankingListAdapter rankingListAdapter;
    /**
     * Kept across requests and only appended to, so calling getGoodLuckMessage again adds the new
     * entries after the old ones.
     */
    private List<RankingListInfo.UserRanKingLists> rankingList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.only_list, container, false);
        // Binding must happen here, before onViewCreated starts the request whose callback uses
        // listView and loadingProgressBar.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getGoodLuckMessage();
    }

    public void getGoodLuckMessage() {
        // The null check covers calls made after onDestroyView has unbound the views.
        if (loadingProgressBar != null){
            loadingProgressBar.show();
        }
        RestService.api()
                .getRanking(SendType.HY.toString())
                .enqueue(new Callback<ApiModel<RankingListInfo>>() {

                    @Override
                    public void onResponse(Response<ApiModel<RankingListInfo>> response, Retrofit retrofit) {
                        if (loadingProgressBar != null){
                            loadingProgressBar.hide();
                        }

                        // A missing response or body ends here silently, after the indicator has
                        // already been hidden.
                        if (response == null || response.body() == null) return;

                        ApiModel<RankingListInfo> apiModel = response.body();
                        // Any code other than the literal SUCCESS is treated as an error, and its
                        // server message is shown as a toast.
                        if (!apiModel.getCode().equals("SUCCESS")) {
                            YqsToast.showText(getActivity(), apiModel.getMessage());
                        } else {
                            if (apiModel.getResult() == null) return;
                            RankingListInfo listInfo = apiModel.getResult();
                            rankingList.addAll(listInfo.getUserRanKingLists());
                            String bodys = listInfo.getThisUserRanKing().getBody();
                            int counts = listInfo.getThisUserRanKing().getCount();
                            String nmingcis = listInfo.getThisUserRanKing().getMingci();
                            sendMeaage(bodys, counts, nmingcis);
                            // An empty result puts an empty-state image on the list instead of
                            // rows.
                            if (rankingList.size() == 0) {
                                EmptyViewUtils.setEmptyView(getActivity(), R.drawable.no_collect_red, listView);
                            }
                            // The adapter needs the activity as its context; if the fragment is
                            // detached, the new entries stay in rankingList but nothing is shown.
                            if (getActivity() == null) return;
                            rankingListAdapter = new RankingListAdapter(getActivity(), rankingList, R.layout.item_list_ranking);
                            listView.setAdapter(rankingListAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure only the indicator is hidden; the list keeps whatever it
                        // already held.
                        if (loadingProgressBar != null){
                            loadingProgressBar.hide();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
