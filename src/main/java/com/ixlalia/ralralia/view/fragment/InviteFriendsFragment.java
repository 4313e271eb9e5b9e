package com.ixlalia.ralralia.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.control.util.TelephoneUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RankingListInfo;
import com.ixlalia.ralralia.view.activity.MyYaobiActivity;
import com.ixlalia.ralralia.view.activity.PrizeListActivity;
import com.ixlalia.ralralia.view.adapter.RankingListAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 好友榜单：通讯录好友按摇币量的排名。
 * 通讯录 json 从参数 "contactsJson" 取（我的摇币页传入）；没有参数时（榜单页）在后台线程自己读通讯录。
 * 当前用户的排名交给宿主页显示：榜单页用 sendMeaage，我的摇币页用 ss。
 */
public class InviteFriendsFragment extends PrizeListFragment {

    private List<RankingListInfo.UserRanKingLists> rankingList = new ArrayList<>();
    private ListView listView;
    private CircularProgress loadingProgressBar;
    private RankingListAdapter rankingListAdapter;
    private ContactsTask contactsTask;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.only_list, container, false);
        listView = ButterKnife.findById(view, R.id.list);
        loadingProgressBar = ButterKnife.findById(view, R.id.loadingProgressBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingProgressBar != null) loadingProgressBar.show();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("contactsJson")) {
            getFriendsRanking(arguments.getString("contactsJson"));
        } else {
            // 读通讯录是耗时操作，放到后台线程
            contactsTask = new ContactsTask(getActivity().getApplicationContext());
            contactsTask.execute();
        }
    }

    /**
     * 用通讯录 json 请求好友排名
     */
    private void getFriendsRanking(String contactsJson) {
        RestService.api().matchListPaiming(contactsJson).enqueue(new Callback<ApiModel<RankingListInfo>>() {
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
     * 把当前用户的名次、说明和摇币量交给宿主页
     */
    private void showMyRanking(String body, int count, String mingci) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PrizeListActivity) {
            sendMeaage(body, count, mingci);
        } else if (activity instanceof MyYaobiActivity) {
            ((MyYaobiActivity) activity).ss(mingci, body, String.valueOf(count));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactsTask != null) {
            contactsTask.cancel(false);
            contactsTask = null;
        }
        listView = null;
        loadingProgressBar = null;
        rankingListAdapter = null;
    }

    /**
     * 后台读通讯录，读完回到主线程请求排名
     */
    private class ContactsTask extends AsyncTask<Void, Void, String> {
        private final Context context;

        ContactsTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            return TelephoneUtils.getContacts(context);
        }

        @Override
        protected void onPostExecute(String contactsJson) {
            contactsTask = null;
            if (isCancelled() || listView == null) return;
            getFriendsRanking(contactsJson);
        }
    }
}
