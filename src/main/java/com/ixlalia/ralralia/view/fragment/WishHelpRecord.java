/*
 * Shows a pull-to-refresh list of WishInfo rows from the helpWishList call, ten per page, and
 * opens WishDetailActivity for a tapped row. onStart sets the click handler and reloads page one,
 * and a refresh does the same reload. Load-more appends later pages to blcList, which the adapter
 * shows. The async callbacks share currentPage, pageModel and blcList. currentPage names the last
 * page asked for, and pageModel's total page count decides whether load-more runs. Callbacks check
 * view fields for null because onDestroyView unbinds them while a request may still be pending.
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

public class WishHelpRecord extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.img)
    ImageView img;
    private boolean isVisible;
    private WishPoolAdapter adapter;
    /**
     * Holds the id read from the last tapped row, which is passed on to the detail screen.
     */
    private int wishUserId;
    /**
     * Holds the last page reply from either request. It stays null until a first successful reply,
     * and until then load-more only ends loading.
     */
    private PageModel<WishInfo> pageModel;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before sending, and
     * loadMoreFailed lowers it again.
     */
    private int currentPage = 1;
    /**
     * Shared with the adapter and indexed by click position, so its order must match the rows
     * shown.
     */
    private List<WishInfo> blcList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_swipelistview, container, false);
        // Fills listView, swipeListview and img through the generated binder; onDestroyView
        // reverses this.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setNestedScrollingEnabled(listView,true);
        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
        // Refresh restarts from page one, while load-more appends the next page.
        swipeListview.setOnRefreshListener(() -> onRefreshListener());
        swipeListview.setOnLoadMoreListener(() -> onLoadMoreListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment reloads page one and replaces
        // whatever was listed.
        init();
        getWaitBlcList();
    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes blcList directly; for example, tapping the third row
                // reads blcList.get(2).
                wishUserId=blcList.get(position).getWishingUserId();
                Intent intent=new Intent(getActivity(), WishDetailActivity.class);
                intent.putExtra(YqsConfig.WISHID,wishUserId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取心愿已帮助列表
     */
    public void getWaitBlcList() {
        // Settles the load-more state, then resets paging so the next load-more asks for page 2.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        RestService.api().helpWishList(1,10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                // The widget may have been unbound while the request was in flight.
                if (swipeListview != null) {
                    swipeListview.setRefreshing(false);
                }
                ApiModel<PageModel<WishInfo>> result = response.body();
                if (result == null || listView == null) {
                    return;
                }
                String code=result.getCode();
                // Any code other than SUCCESS only shows the server message and leaves the current
                // rows as they are.
                if (!code.equals("SUCCESS")){
                    YqsToast.showText(getActivity(),result.getMessage());
                }else{
                    pageModel = result.getResult();
                    if (pageModel.getContent()!=null&&!pageModel.getContent().isEmpty()){
                        List<WishInfo> contentList = pageModel.getContent();
                        // A refresh replaces the rows instead of appending, so after it the list
                        // holds page one only.
                        if (!blcList.isEmpty()){
                            blcList.clear();
                        }
                        blcList.addAll(contentList);
                        // The last argument is false when rows exist here and true in the two
                        // paths below where none arrived.
                        EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,false);
                        // A new adapter is built on each successful refresh; load-more appends
                        // only once one exists.
                        adapter=new WishPoolAdapter(getActivity(),blcList,1);
                        listView.setAdapter(adapter);
                    }else{
                        EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (swipeListview != null) {
                    swipeListview.setRefreshing(false);
                }
                // A failed refresh takes the same empty-state path as an empty page, whatever rows
                // were listed before.
                EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,true);
            }
        });
    }

    private void loadMoreWaitBlcList() {
        // The request asks for the next page, and the field advances at once, before any response.
        RestService.api().helpWishList(++currentPage,10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                ApiModel<PageModel<WishInfo>> result = response.body();
                // A missing body rolls the page counter back through loadMoreFailed.
                if (result == null) {
                    loadMoreFailed();
                    return;
                }
                String code=result.getCode();
                if (!code.equals("SUCCESS")){
                    loadMoreFailed();
                    YqsToast.showText(getActivity(),result.getMessage());
                }else{
                    // Overwriting pageModel keeps its total page count current for the next
                    // load-more check.
                    pageModel = result.getResult();
                    List<WishInfo> contentList = pageModel.getContent();
                    if (contentList!=null&&!contentList.isEmpty()) {
                        // Rows are appended only after a refresh has built an adapter.
                        if (adapter!=null){
                            blcList.addAll(contentList);
                            adapter.notifyDataSetChanged();
                            if (swipeListview != null) {
                                swipeListview.loadMoreComplete();
                            }
                        }
                    } else {
                        // An empty page is treated as a failure; for example, asking for page 3
                        // and getting no rows puts currentPage back to 2.
                        loadMoreFailed();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                loadMoreFailed();
            }
        });
    }

    /**
     * Undoes the raise made when the request was sent and stops the load-more indicator, so the
     * next load-more asks for the same page again.
     */
    private void loadMoreFailed() {
        currentPage--;
        if (swipeListview != null) {
            swipeListview.loadMoreComplete();
        }
    }


    /**
     * With totalPages 3, pages 2 and 3 load in turn; at currentPage 3, or before any reply sets
     * pageModel, the widget is told the data has ended.
     */
    final void onLoadMoreListener() {
        if (pageModel!=null&&currentPage<pageModel.getTotalPages()) {
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd();
        }
    }


    final void onRefreshListener() {
        getWaitBlcList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the async callbacks test them before use.
        ButterKnife.unbind(this);
    }
}
