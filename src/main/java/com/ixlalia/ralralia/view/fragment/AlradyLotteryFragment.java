/*
 * Shows a paged list of the user's "already" entries, where pull-to-refresh reloads page 1 and
 * load-more appends the following pages. onViewCreated wires both swipe listeners and starts the
 * first load. A refresh replaces the rows in blcList and builds a new BlcAdapter, while load-more
 * appends to the same list and notifies the existing adapter. The two paths share currentPage, the
 * last page requested, and pageModel, the latest reply, whose page total decides whether more can
 * be loaded. Views are unbound in onDestroyView, so replies arriving later check the bound fields
 * for null.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.ixlalia.ralralia.view.adapter.BlcAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AlradyLotteryFragment extends BaseFragment {
	@Bind(R.id.listView)
	ListView listView;
	@Bind(R.id.swipeListview)
	SwipeRefreshListView swipeListview;
	@Bind(R.id.img)
	ImageView img;
	/**
	 * 1-based number of the last page requested; each refresh resets it to 1.
	 */
	private int currentPage = 1;

	private List<UserBlcMainModel> blcList = new ArrayList<>();

	/**
	 * Holds the latest reply from either path and stays null until a successful first load, so
	 * load-more ends at once before then.
	 */
	private PageModel<UserBlcMainModel> pageModel;

	private BlcAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_swipelistview, container, false);
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Lets listView take part in nested scrolling with its parent.
		ViewCompat.setNestedScrollingEnabled(listView, true);
		swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
		swipeListview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				onRefreshListener();
			}
		});

		swipeListview.setOnLoadMoreListener(new SwipeRefreshListView.onLoadMoreListener() {
			@Override
			public void loadMore() {
				onLoadMoreListener();
			}
		});
		getAlradyedLotteryList();
	}

	final void onLoadMoreListener() {
		// Example: with totalPages 3, currentPage 2 requests page 3, while currentPage 3 calls
		// dataLoadEnd.
		if (pageModel != null
				&& currentPage < pageModel.getTotalPages()) {
			loadMoreAlradyedLotteryList();
		} else {
			swipeListview.dataLoadEnd();
		}
	}

	final void onRefreshListener() {
		getAlradyedLotteryList();
	}

	/**
	 * 刷新并加载第一页数据
	 */
	private void getAlradyedLotteryList() {
		// Reset before the request so the next load-more asks for page 2.
		currentPage = 1;
		swipeListview.setRefreshing(true);
		// Both paths use page size 10, so the page numbers they send refer to the same slices.
		RestService.api().blcList("already", 1, 10).enqueue(new Callback<ApiModel<PageModel<UserBlcMainModel>>>() {

			@Override
			public void onResponse(Response<ApiModel<PageModel<UserBlcMainModel>>> response, Retrofit retrofit) {
				// The view may already be unbound by onDestroyView when the reply arrives.
				if (swipeListview != null) {
					swipeListview.setRefreshing(false);
				}
				ApiModel<PageModel<UserBlcMainModel>> result = response.body();
				// A reply without a body, or one arriving after the list is unbound, is dropped;
				// currentPage needs no rollback because it is already 1.
				if (result == null || listView == null) {
					return;
				}
				if (!result.getCode().equals("SUCCESS")) {
					YqsToast.showText(getActivity(), result.getMessage());
				} else {
					pageModel = result.getResult();
					List<UserBlcMainModel> list = pageModel.getContent();
					// A non-empty first page replaces the old rows and hides the empty image; an
					// empty page shows the empty image but leaves blcList and the old adapter as
					// they are.
					if (pageModel.getContent() != null && !pageModel.getContent().isEmpty()) {
						if (!blcList.isEmpty()) blcList.clear();
						// The adapter needs a context, so rows are added and a new adapter set
						// only while the fragment is attached.
						if (getActivity() != null) {
							EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, false);
							blcList.addAll(list);
							adapter = new BlcAdapter(getActivity(), blcList, R.layout.item_my_blc);
							listView.setAdapter(adapter);
						}
					} else {
						EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, true);
					}
				}
			}

			@Override
			public void onFailure(Throwable t) {
				if (swipeListview != null) {
					swipeListview.setRefreshing(false);
				}
				// Failure shows the empty-state image over the list; blcList keeps its rows.
				EmptyViewUtils.setVisibleEmpty(getActivity(), R.mipmap.no_shake_red, img, listView, true);
			}
		});
	}

	private void loadMoreAlradyedLotteryList() {
		// The pre-increment requests the next page. A failure or a reply without a body steps
		// it back, so the next load-more asks for that page again.
		RestService.api().blcList("already", ++currentPage, 10).enqueue(new Callback<ApiModel<PageModel<UserBlcMainModel>>>() {

			@Override
			public void onResponse(Response<ApiModel<PageModel<UserBlcMainModel>>> response, Retrofit retrofit) {
				if (swipeListview != null) {
					swipeListview.loadMoreComplete();
				}
				ApiModel<PageModel<UserBlcMainModel>> result = response.body();
				if (result == null) {
					currentPage--;
					return;
				}
				// A non-success code shows the message, and currentPage keeps its advanced value,
				// so the next load-more asks for the page after it.
				if (!result.getCode().equals("SUCCESS")) {
					YqsToast.showText(getActivity(), result.getMessage());
				} else {
					// Updating pageModel makes the next onLoadMoreListener compare against the
					// newest page total.
					pageModel = result.getResult();
					List<UserBlcMainModel> list = pageModel.getContent();
					// adapter is null until a first page has loaded; rows from this reply are then
					// not added.
					if (list != null && !list.isEmpty() && adapter != null) {
						blcList.addAll(list);
						adapter.notifyDataSetChanged();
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
		// Unbinding nulls the bound views, which the callbacks above test before touching them.
		ButterKnife.unbind(this);
	}
}
