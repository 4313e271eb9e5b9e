/*
 * Lists official wishes in a pull-to-refresh list that loads twenty per page, and opens
 * GetWishActivity with the tapped row's id. onViewCreated wires refresh and load-more, and each
 * onStart sets the item click and reloads the first page. A refresh resets currentPage to 1,
 * replaces the rows in list and builds a new adapter over it, while load-more raises currentPage
 * first and appends, lowering it again when the page does not arrive. Both save totalPages from a
 * successful reply, which then decides whether load-more asks for another page.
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
import com.ixlalia.ralralia.model.GetDesireInfo;
import com.ixlalia.ralralia.view.activity.GetWishActivity;
import com.ixlalia.ralralia.view.adapter.GetWishAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetWishFragment extends BaseFragment {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.img)
    ImageView img;
    private GetWishAdapter adapter;
    /**
     * Zero until the first successful reply, so a load-more before then only marks the end of
     * data.
     */
    private int totalPages;
    private int currentPage = 1;
    /**
     * Backs the adapter and maps click positions to wishes; a refresh refills it and load-more
     * appends to it.
     */
    private List<GetDesireInfo.Comtent> list = new ArrayList<GetDesireInfo.Comtent>();
    private List<GetDesireInfo.Comtent> getList;
    private int wishingOfficialId;

    private View view;
    private boolean isVisible;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.layout_swipelistview, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets the list take part in nested scrolling with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(listView, true);
        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeListview.setOnRefreshListener(() -> {
            getWaitBlcList();

        });
        swipeListview.setOnLoadMoreListener(() -> {
            // For example, with 3 total pages, page 2 shown fetches page 3, while page 3 shown
            // ends loading.
            if (currentPage < totalPages) {
                loadMoreWaitBlcList();
            } else {
                swipeListview.dataLoadEnd();
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment reloads the first page.
        init();

        getWaitBlcList();

    }

    public void init() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                wishingOfficialId = list.get(position).getWishingOfficialId();
                Intent intent = new Intent(getActivity(), GetWishActivity.class);
                intent.putExtra(YqsConfig.WISHID,wishingOfficialId);
                startActivity(intent);

            }
        });

    }


    public void getWaitBlcList() {
        // Ends any load-more state before the list is reset to page 1.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        RestService.api().getOfficialList(1, 20).enqueue(new Callback<ApiModel<GetDesireInfo>>() {
            @Override
            public void onResponse(Response<ApiModel<GetDesireInfo>> response, Retrofit retrofit) {

                // The reply can arrive after onDestroyView unbinds the views, leaving this field
                // null.
                if (swipeListview != null)
                    swipeListview.setRefreshing(false);


                ApiModel<GetDesireInfo> reslut = response.body();
                // A missing body stops here with the spinner already off and the rows unchanged.
                if (reslut == null) {
                    return;
                }
                if (!reslut.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), reslut.getMessage());
                } else {
                    // Saved for the load-more listener's page check.
                    totalPages = reslut.getResult().getTotalPages();

                    getList = reslut.getResult().getContent();
                    if (getList != null && !getList.isEmpty()) {

                        // Rows are replaced only when the reply has some; an empty or missing
                        // content list keeps them and calls the empty-view helper with true
                        // instead.
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                        list.addAll(getList);
                        if (getActivity() != null) {
                            if (!list.isEmpty()) {
                                EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, false);
                            }
                            // A new adapter over the same list is set on each refresh that returns
                            // rows, and load-more later notifies this one.
                            adapter = new GetWishAdapter(getActivity(), list);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (swipeListview != null)
                    swipeListview.setRefreshing(false);
                // A failed request calls the empty-view helper with true, the same call made for a
                // reply without rows.
                EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.wish_empty, img, listView, true);

            }
        });

    }

    private void loadMoreWaitBlcList() {
        // The page after the one shown, in pages of twenty as the refresh asks. After a refresh
        // sets 1, the first load-more asks for page 2.
        RestService.api().getOfficialList(++currentPage, 20).enqueue(new Callback<ApiModel<GetDesireInfo>>() {
            @Override
            public void onResponse(Response<ApiModel<GetDesireInfo>> response, Retrofit retrofit) {
                ApiModel<GetDesireInfo> getDesireInfoApiModel = response.body();
                if (getDesireInfoApiModel == null) {
                    // Undoes the increment made before the request, so the next load-more asks for
                    // the same page again; a request for page 2 puts currentPage back to 1.
                    currentPage--;
                    if (swipeListview != null)
                        swipeListview.loadMoreComplete();
                    return;
                }
                if (!getDesireInfoApiModel.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getActivity(), getDesireInfoApiModel.getMessage());
                    // A reply with another code also gives the page back after showing its
                    // message.
                    currentPage--;
                } else {
                    totalPages = getDesireInfoApiModel.getResult().getTotalPages();
                    getList = getDesireInfoApiModel.getResult().getContent();
                    // Rows are appended only for a non-empty page with an adapter present; every
                    // reply ends the load.
                    if (getList != null && !getList.isEmpty() && adapter != null) {
                        list.addAll(getList);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Ends the loading state after any reply with a body, whatever its code.
                if (swipeListview != null) {
                    swipeListview.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request gives the page back, as a missing body does.
                currentPage--;
                if (swipeListview != null)
                    swipeListview.loadMoreComplete();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the callbacks' null checks on swipeListview
        // allow for.
        ButterKnife.unbind(this);
    }
}
