/*
 * Shows the current user's wishes in a pull-to-refresh, paged list and opens a wish's detail
 * screen when a row is tapped. Views are bound in onCreateView, and refresh and load-more
 * listeners are wired in onViewCreated. Every onStart reloads page 1, which fills the shared list
 * and builds the adapter. Load-more then appends later pages to that same list, and only while the
 * last response reports more pages. The list, pageModel, currentPage and adapter are shared
 * between the refresh path, the load-more path and the item-click handler.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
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
import com.ixlalia.ralralia.control.util.EmptyViewUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PageModel;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.activity.WishDetailActivity;
import com.ixlalia.ralralia.view.adapter.WishPoolAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyWishFragment extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.img)
    ImageView img;

    /**
     * Last successful page response; its total page count gates load-more, and while it is null
     * any load-more request ends immediately.
     */
    private PageModel<WishInfo> pageModel;
    /**
     * Backing list shared with the adapter and indexed by row position on click; refresh replaces
     * its contents and load-more appends to it.
     */
    private List<WishInfo> list = new ArrayList<>();
    private WishPoolAdapter adapter;

    /**
     * One-based number of the last page requested; load-more bumps it before sending and rolls it
     * back on failure.
     */
    private int currentPage = 1;
    private int wishUserId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_swipelistview, container, false);
        // Binding here fills the fields before onViewCreated uses them; they are released again in
        // onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setNestedScrollingEnabled(listView, true);

        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeListview.setOnRefreshListener(() -> {
            onRefreshListener();
        });
        swipeListview.setOnLoadMoreListener(() -> {
            onLoadMoreListener();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running on every start means returning to this fragment always reloads page 1 and
        // re-sets the click listener.
        init();
        getWaitBlcList();
    }

    public void init() {
        //点击列表项进入心愿详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's wishing-user id is passed to the detail screen under the WISHID
                // extra key.
                wishUserId = list.get(position).getWishingUserId();
                Intent intent = new Intent(getActivity(), WishDetailActivity.class);
                intent.putExtra(YqsConfig.WISHID, wishUserId);
                startActivity(intent);
            }
        });
    }

    final void onLoadMoreListener() {
        // With 3 total pages, currentPage 2 loads page 3, while currentPage 3 marks the list as
        // fully loaded.
        if (pageModel != null && currentPage < pageModel.getTotalPages()) {
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd();
        }
    }

    final void onRefreshListener() {
        getWaitBlcList();
    }

    public void getWaitBlcList() {
        // Resets the load-more state and page counter so that the next load-more asks for page 2.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        // Always requests page 1 with the same size of 10 that load-more uses.
        RestService.api().wishList("","my",1, 10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                // The refresh spinner is stopped even when the body is null; the null check covers
                // a view destroyed before the response arrived.
                if (swipeListview != null) {
                    swipeListview.setRefreshing(false);
                }
                ApiModel<PageModel<WishInfo>> result = response.body();
                // A null listView means the view was unbound while the request was in flight.
                if (result == null || listView == null) {
                    return;
                }
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), result.getMessage());
                } else {
                    pageModel = result.getResult();
                    // A non-empty page replaces the list and installs a fresh adapter; an empty
                    // page shows the empty image instead of the list.
                    if (pageModel.getContent() != null && !pageModel.getContent().isEmpty()) {
                        List<WishInfo> contentList = pageModel.getContent();
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                        list.addAll(contentList);
                        EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, false);
                        adapter = new WishPoolAdapter(getActivity(),list,2);
                        listView.setAdapter(adapter);
                    }else{
                        EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (swipeListview == null) {
                    return;
                }
                swipeListview.setRefreshing(false);
                // On failure the empty image is shown even if earlier data was on screen.
                EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, true);
            }
        });
    }

    private void loadMoreWaitBlcList() {
        // The pre-increment stores the new page before sending, so from page 1 this requests and
        // records page 2.
        RestService.api().wishList("","my", ++currentPage, 10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                ApiModel<PageModel<WishInfo>> result = response.body();
                if (result == null) {
                    // Rolling back makes the next load-more retry the same page.
                    currentPage--;
                    if (swipeListview != null) {
                        swipeListview.loadMoreComplete();
                    }
                    return;
                }
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), result.getMessage());
                } else {
                    pageModel = result.getResult();
                    List<WishInfo> contentList = pageModel.getContent();
                    if (contentList != null && !contentList.isEmpty()) {
                        // Appending needs an adapter, which exists only after a non-empty
                        // first-page load; notifying it redraws the rows from the shared list.
                        if(adapter != null){
                            list.addAll(contentList);
                            adapter.notifyDataSetChanged();
                            swipeListview.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                currentPage--;
                if (swipeListview != null) {
                    swipeListview.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so callbacks that finish later return early through
        // their null checks.
        ButterKnife.unbind(this);
    }
}
