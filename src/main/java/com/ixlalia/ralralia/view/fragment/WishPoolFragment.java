/*
 * Shows a pull-to-refresh list of WishInfo rows from the wishList call, ten per page, and opens
 * WishDetailActivity for a tapped row. onStart reloads page one and sets the click handler, and a
 * refresh repeats that reload. Load-more appends later pages to blcList behind the adapter. The
 * callbacks share currentPage, pageModel and blcList. currentPage is raised before a page request
 * and lowered again when the reply has no body or the call fails. pageModel's total page count
 * decides whether another page is asked for.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 心愿池界面
 */
public class WishPoolFragment extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.img)
    ImageView img;
    /**
     * Built by a successful first-page load; later pages are appended only once it exists.
     */
    private WishPoolAdapter adapter;
    /**
     * Holds the id read from the last tapped row, which is passed to the detail screen.
     */
    private int wishUserId;
    /**
     * Latest page reply; it stays null until a first successful load, which keeps load-more from
     * running.
     */
    private PageModel<WishInfo> pageModel;
    /**
     * Shared with the adapter; a tap's position indexes it directly.
     */
    private List<WishInfo> blcList=new ArrayList<>();
    /**
     * Last page asked for, starting at 1 and reset to 1 by each refresh.
     */
    private  int currentPage=1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_swipelistview, container, false);
        // Fills the three view fields; onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
        // Refresh reloads page one; load-more checks the page count first.
        swipeListview.setOnRefreshListener(() -> onRefreshListener());
        swipeListview.setOnLoadMoreListener(() -> onLoadMoreListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The request is async, so the click handler is set before any reply fills the list.
        getWaitBlcList();
        init();

    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wishUserId=blcList.get(position).getWishingUserId();
                Intent intent=new Intent(getActivity(), WishDetailActivity.class);
                intent.putExtra(YqsConfig.WISHID,wishUserId);
                startActivity(intent);
            }
        });
    }

    public void getWaitBlcList() {
        // Settles the load-more state and resets paging, so the next load-more asks for page 2.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        RestService.api().wishList("", "all", 1, 10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                // The widget may have been unbound before the reply arrived.
                if (swipeListview != null) {
                    swipeListview.setRefreshing(false);
                }
                ApiModel<PageModel<WishInfo>> result = response.body();
                // A reply without a body leaves the rows and empty state unchanged.
                if (result == null) {
                    return;
                }
                String code=result.getCode();
                if (!code.equals("SUCCESS")){
                    YqsToast.showText(getActivity(),result.getMessage());
                }else{
                    pageModel = result.getResult();
                    if (pageModel.getContent()!=null&&!pageModel.getContent().isEmpty()){
                        List<WishInfo> contentList = pageModel.getContent();
                        // A refresh drops earlier pages and keeps page one only.
                        if (!blcList.isEmpty()){
                            blcList.clear();
                        }
                        EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,false);
                        blcList.addAll(contentList);
                        // getActivity is null once the fragment is detached, so the adapter is
                        // rebuilt only while attached.
                        if (getActivity() != null) {
                            adapter=new WishPoolAdapter(getActivity(),blcList,1);
                            listView.setAdapter(adapter);
                        }
                    }else{
                        // No rows on page one shows the empty state instead of the list.
                        EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (swipeListview != null) {
                    swipeListview.setRefreshing(false);
                }
                // A failed call shows the empty state, whatever rows were there before.
                EmptyViewUtils.setVisibleEmpty(getActivity(),R.mipmap.wish_empty,img,listView,true);
            }
        });
    }


    private void loadMoreWaitBlcList() {
        // The next page after the one shown; the field moves on before the reply arrives.
        RestService.api().wishList("", "all", ++currentPage,10).enqueue(new Callback<ApiModel<PageModel<WishInfo>>>() {
            @Override
            public void onResponse(Response<ApiModel<PageModel<WishInfo>>> response, Retrofit retrofit) {
                ApiModel<PageModel<WishInfo>> result = response.body();
                if (result == null) {
                    // A missing body steps the counter back so that page is asked for again next
                    // time.
                    currentPage--;
                    if (swipeListview != null) {
                        swipeListview.loadMoreComplete();
                    }
                    return;
                }
                String code=result.getCode();
                if (!code.equals("SUCCESS")){
                    YqsToast.showText(getActivity(),result.getMessage());
                }else{
                    Logger.d("currentPage="+currentPage);
                    // Overwriting pageModel keeps the total page count current for the next check.
                    pageModel = result.getResult();
                    List<WishInfo> contentList = pageModel.getContent();
                    if (contentList!=null&&!contentList.isEmpty()) {
                        // Appending needs an adapter, which exists only after a successful
                        // first-page load.
                        if (adapter!=null){
                            blcList.addAll(contentList);
                            adapter.notifyDataSetChanged();
                            if (swipeListview != null) {
                                swipeListview.loadMoreComplete();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed call also restores the counter; for example, after asking for page 3 it
                // goes back to 2.
                currentPage--;
                if (swipeListview != null) {
                    swipeListview.loadMoreComplete();
                }
            }
        });
    }


    /**
     * With totalPages 4, pages 2 to 4 load in turn; at currentPage 4, or with no pageModel yet,
     * the widget is told the data has ended.
     */
    final void onLoadMoreListener() {

        if (pageModel!=null&&currentPage<pageModel.getTotalPages()) {
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd();
        }
    }


    /**
     * Pull-to-refresh starts again from page one.
     */
    final void onRefreshListener() {
        getWaitBlcList();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null, which the callbacks above check for.
        ButterKnife.unbind(this);
    }

}
