package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixlalia.ralralia.control.network.RestService;

/**
 * 赚钱榜：按交易获得的摇币排名（榜单页的 "交易获得摇币" 标签）。
 * 当前用户的名次通过 sendMeaage 交给榜单页。
 */
public class MakeMoneyFragment extends RankingListFragment {

    /** 排行榜接口的 searchType：交易获得摇币榜 */
    public static final String SEARCH_TYPE = "JY";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMakeMoneyRanking();
    }

    /**
     * 请求交易获得摇币榜
     */
    public void getMakeMoneyRanking() {
        if (loadingProgressBar != null) loadingProgressBar.show();
        loadRanking(RestService.api().getRanking(SEARCH_TYPE));
    }
}
