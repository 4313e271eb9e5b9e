/*
 * Shows the current user's invited friends as a paged list with pull-to-refresh and load-more.
 * onCreate binds the views, sets an empty adapter over userList and requests page 1. Each
 * successful response either replaces or extends userList, depending on isRefresh, and is kept in
 * model so load-more can check getTotalPages(). The listeners and the network callback share
 * currentPage, isRefresh and model.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.adapter.InviteFriendDetailAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的好友详情:
 */
public class InviteFriendDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.infd_srl)
    SwipeRefreshListView infd_srl;
    @Bind(R.id.list)
    ListView listView;
    // 我邀请的好友用户列表
    List<APIPrizeListModel.ContentBean> userList;
    InviteFriendDetailAdapter adapter;
    APIPrizeListModel model;

    // 当前页码, 从1开始
    private int currentPage = 1;
    // 每页加载的条数
    private int limit = 10;

    /**
     * The refresh listener sets this so the next successful response clears userList before adding
     * page 1; load-more sets it false so pages are appended.
     */
    boolean isRefresh = false;
    @Bind(R.id.toolBar_back_text)
    TextView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefrienddetail);
        // Must run before initView, which uses the bound infd_srl and listView.
        ButterKnife.bind(this);
        initView();
        initEvent();
        UserInviteDetail(currentPage, limit);
    }

    private void initView() {
        // Posted so the spinner starts once the view has been attached and laid out, not during
        // onCreate.
        infd_srl.post(() -> {
            infd_srl.setRefreshing(true);
        });
        infd_srl.setColorSchemeResources(YqsConfig.colorSchemeResources);
        userList = new ArrayList<>();
        adapter = new InviteFriendDetailAdapter(baseContext, userList, R.layout.item_invitefrienddetail);
        listView.setAdapter(adapter);
        infd_srl.setLinstener(false);
    }

    private void initEvent() {
        back.setOnClickListener(this);
        infd_srl.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            UserInviteDetail(currentPage, limit);
            infd_srl.setLinstener(false);
            infd_srl.loadMoreComplete();
        });

        infd_srl.setOnLoadMoreListener(() -> {
            infd_srl.setLinstener(true);
            // Fetches only when the last response reported more pages, e.g. totalPages 3 with
            // currentPage 2 requests page 3. When no response has arrived yet, or on the last
            // page, loading is marked as ended.
            if (model != null && model.getTotalPages() > currentPage) {
                currentPage++;// 自增
                isRefresh = false;
                UserInviteDetail(currentPage, limit);
            } else {
                infd_srl.dataLoadEnd();
            }
        });

    }

    /**
     * The parameters shadow the fields of the same name; the callback does not know which page it
     * answers and reads isRefresh when the response arrives.
     */
    private void UserInviteDetail(int currentPage, int limit) {
        Call<ApiModel<APIPrizeListModel>> userInviteDetail = RestService.api().UserInviteDetail(currentPage, limit);
        userInviteDetail.enqueue(new Callback<ApiModel<APIPrizeListModel>>() {
            @Override
            public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
                // The spinner stops for any response, even one without "SUCCESS", but the adapter
                // is refreshed only on success.
                infd_srl.setRefreshing(false);
                if (response != null && response.body() != null) {
                    ApiModel<APIPrizeListModel> apiModel = response.body();
                    if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                        model = apiModel.getResult();
                        if (model != null) {
                            if (isRefresh) {
                                userList.clear();
                            }
                            userList.addAll(model.getContent());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request also stops the spinner, through the view's message queue.
                infd_srl.post(() -> infd_srl.setRefreshing(false));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolBar_back_text:
                finishAnim();
                break;
        }
    }
}
