/*
 * Shows a paged list of items fetched with the "wait" filter, ten per request, in a
 * pull-to-refresh list that can also load more. onViewCreated wires the refresh and load-more
 * listeners and then fetches page one. A refresh always refetches page one and replaces the
 * contents of blcList; load-more requests the next page and appends to the same list the adapter
 * holds. Both request paths share currentPage and pageModel: pageModel's total page count decides
 * whether load-more fires, and currentPage is raised before the request and lowered again when the
 * request fails or returns no body.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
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
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PageModel;
import com.ixlalia.ralralia.model.UserBlcMainModel;
import com.ixlalia.ralralia.view.adapter.BlcNoLotteryAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 未开奖
 */
public class NotLotteryFragment extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.img)
    ImageView img;
    /**
     * Backing list handed to the adapter; refresh clears and refills it and load-more appends to
     * it, so the adapter must keep pointing at this same instance.
     */
    private List<UserBlcMainModel> blcList = new ArrayList<>();
    private BlcNoLotteryAdapter adapter;
    /**
     * Number of the last page requested; starts at 1 and is pre-incremented by load-more.
     */
    private int currentPage = 1;
    /**
     * Latest page response; while it is null, onLoadMoreListener only reports the end of data.
     */
    private PageModel<UserBlcMainModel> pageModel;

    public NotLotteryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_swipelistview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets the list take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(listView, true);

        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);

        swipeListview.setOnRefreshListener(() -> onRefreshListener());

        //加载更多
        swipeListview.setOnLoadMoreListener(() -> onLoadMoreListener());

        // Initial load of page one as soon as the views and listeners are ready.
        getWaitBlcList();
    }

    final void onLoadMoreListener() {

        // Example: with totalPages 3, being on page 1 or 2 requests page 2 or 3; on page 3 the
        // list is told there is no more data.
        if (pageModel != null && currentPage < pageModel.getTotalPages()) {
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd();
        }
    }

    final void onRefreshListener() {
        getWaitBlcList();
    }

    /**
     * 第1页数据
     */
    private void getWaitBlcList() {
        // Always asks for page 1 with 10 items, so a refresh discards any pages loaded so far.
        RestService.api().blcList("wait", 1, 10).enqueue(new Callback<ApiModel<PageModel<UserBlcMainModel>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<UserBlcMainModel>>> response, Retrofit retrofit) {
                // The reply can arrive after onDestroyView has unbound and nulled the views, so
                // the bound field is checked before use.
                if (swipeListview != null)
                    swipeListview.setRefreshing(false);
                ApiModel<PageModel<UserBlcMainModel>> result = response.body();
                if (result == null)
                    return;
                // A non-SUCCESS code only shows the server's message and leaves the current list
                // as it is.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), result.getMessage());
                } else {
                    pageModel = result.getResult();
                    // Resets paging so the next load-more asks for page 2.
                    currentPage = 1;
                    if (pageModel.getContent() == null || pageModel.getContent().isEmpty()) {
                        //显示空图片
                        EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, true);
                    } else {
                        List<UserBlcMainModel> contentList = pageModel.getContent();
                        if (!blcList.isEmpty()) {
                            blcList.clear();
                        }
                        // getActivity returns null once the fragment is detached; the list is only
                        // rebuilt while an activity is attached.
                        if (getActivity() != null) {
                            EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, false);
                            blcList.addAll(contentList);
                            // A new adapter is built on each successful non-empty refresh;
                            // load-more later notifies whichever adapter was set last.
                            adapter = new BlcNoLotteryAdapter(getActivity(), blcList, R.layout.item_my_blc);
                            listView.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (swipeListview == null)
                    return;
                swipeListview.setRefreshing(false);
                //显示空图片
                EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, true);
            }
        });
    }

    private void loadMoreWaitBlcList() {
        // Pre-incrementing advances the shared counter before the call, so the request is for the
        // next page; the no-body and failure paths lower it again.
        RestService.api().blcList("wait", (++currentPage), 10)
                .enqueue(new Callback<ApiModel<PageModel<UserBlcMainModel>>>() {
                    @Override
                    public void onResponse(Response<ApiModel<PageModel<UserBlcMainModel>>> response, Retrofit retrofit) {
                        ApiModel<PageModel<UserBlcMainModel>> result = response.body();
                        if (swipeListview != null)
                            swipeListview.loadMoreComplete();
                        if (result == null) {
                            // Undoes the increment so a retry asks for the same page again.
                            currentPage--;
                            return;
                        }
                        if (!result.getCode().equals("SUCCESS")) {
                            YqsToast.showText(getActivity(), result.getMessage());
                        } else {
                            // Replacing pageModel with the newest page keeps the total-page check
                            // in onLoadMoreListener up to date.
                            pageModel = result.getResult();
                            List<UserBlcMainModel> contentList = pageModel.getContent();
                            if (contentList != null && (!contentList.isEmpty())) {
                                // Items are appended only after a first page has built the
                                // adapter; otherwise the fetched page is ignored.
                                if (adapter != null) {
                                    blcList.addAll(contentList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Lowered before the null check, so the page counter is restored even when
                        // the view is already gone.
                        currentPage--;
                        if (swipeListview == null)
                            return;
                        swipeListview.setRefreshing(false);
                        swipeListview.loadMoreComplete();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed.
        ButterKnife.unbind(this);
    }
}
