/*
 * Shows a paged grid of prizes fetched from the REST service, with a category menu,
 * pull-to-refresh, paging at the bottom of the grid and a jump-to-top button. onCreate binds the
 * views, reads the shop id, search type and title from the launching intent, and sends the first
 * request. Category taps, pull gestures and EventBus events then call one of the two isRefresh
 * overloads, which choose the endpoint from shopId and searchType. Each answer reaches the shared
 * callback, either directly or through forTab, and the callback merges the results into mDatas and
 * updates the spinner and the footer. The tabGen counter lets forTab drop answers to requests sent
 * before the latest category switch.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ExcgeDetalsModel;
import com.ixlalia.ralralia.view.adapter.ExchangeAdapter;
import com.ixlalia.ralralia.view.widget.GridViewWithHeaderAndFooter;
import com.ixlalia.ralralia.view.widget.PrizeInfoPop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ExcgedetalsActivity extends BaseActivity {


    @Bind(R.id.exchange_mytree)
    RelativeLayout exchange_mytree;
    @Bind(R.id.exchange_rl)
    RelativeLayout exchange_rl;
    @Bind(R.id.srl_swip)
    SwipeRefreshLayout srl_swip;
    @Bind(R.id.exchange_gridview)
    GridViewWithHeaderAndFooter exchange_gridview;
    @Bind(R.id.exchange_menu)
    LinearLayout exchange_menu;
    @Bind(R.id.exchang_select)
    LinearLayout exchang_select;
    @Bind(R.id.exchange_return_top)
    ImageView exchange_return_top;
    @Bind(R.id.exchange_officials_award)
    TextView exchange_officials_award;
    @Bind(R.id.exchange_shop_award)
    TextView exchange_shop_award;
    @Bind(R.id.exchange_resell)
    TextView exchange_resell;
    @Bind(R.id.exchange_dress_up_ralralia)
    TextView exchange_dress_up_ralralia;
    /**
     * Filled by TextColor with the five category labels so all of them can be reset to black
     * before the selected one turns red. It is rebuilt on every call.
     */
    List<TextView> mTVs;
    @Bind(R.id.exchange_hot_award)
    TextView exchange_hot_award;
    @Bind(R.id.toolBar_back)
    TextView toolBar_back;
    @Bind(R.id.all_title)
    TextView all_title;
    @Bind(R.id.more)
    ImageView more;
    /**
     * Views inside the grid footer inflated by initFooterView; tv and pb show the load-more
     * message and its spinner.
     */
    RelativeLayout rl_swipe;
    ProgressBar pb;
    TextView tv;
    private View swipeFooterView;
    /**
     * When true, the next successful response replaces mDatas instead of appending to it. Both
     * isRefresh overloads set it before each request.
     */
    boolean isRefresh = false;
    /**
     * True for a load-more started from the footer, false for a pull or tab refresh. The callback
     * uses it to choose between stopping the swipe spinner and updating the footer, and onFailure
     * uses it to decide whether to roll back currentPage.
     */
    boolean Refresh_Type = false;
    /**
     * One-based page index sent to the server; limit is the page size.
     */
    private int currentPage = 1;
    private int limit = 10;
    /**
     * Stops a second load-more from starting while one is in flight. The scroll listener sets it.
     * It is cleared after a successful load-more and on every failure path.
     */
    Boolean isLoading = false;
    /**
     * Generation counter that goes up on every category switch. forTab captures its value when a
     * request is sent and ignores the answer once the counter has moved on.
     */
    private int tabGen = 0;
    private Handler handler;
    private String searchType;
    ExchangeAdapter exchangeAdapter;
    List<APIPrizeListModel.ContentBean> mDatas;
    private String areaCode;
    /**
     * Result of the last successful page. The scroll listener reads its total page count to decide
     * whether another page exists. It stays null until the first success.
     */
    APIPrizeListModel apiPrizeListModel;
    private int footerHeight;
    Context context;
    private String Title;
    /**
     * Intent extra keys read in onCreate and initView.
     */
    public static final String TITLE = "Title";
    public static final String SEARCHTYPE = "searchType";
    public static final String SHOPID = "shopid";
    private long shopId;

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    private boolean isFirst = true;//刚进入界面
    /**
     * Updated from the grid each time scrolling comes to rest.
     */
    private int firstVisibleItem = 0;//当前可见顶端Item
    /**
     * A pull reloads page 1 as a replacing, non-footer request, routed through forTab.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        isRefresh(false, true, 1);
    };
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Paging runs only when scrolling stops with the last adapter position (the footer) on
            // screen and no load already running.
            if (scrollState == SCROLL_STATE_IDLE && exchange_gridview.getLastVisiblePosition() == exchange_gridview.getCount() - 1 && !isLoading) {
                if (exchange_gridview.getCount() <= 1) {//只有底部加载栏时不加载
                    return;
                }
                // The footer and spinner are shown before the check below. The footer then either
                // switches to the end message or keeps spinning until the callback answers.
                swipeFooterView.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                pb.setVisibility(View.VISIBLE);
                tv.setText("正在加载...");
                // Example with totalPages 3: reaching the bottom on currentPage 3 shows the end
                // message and sends nothing. On currentPage 2, the listener marks loading, moves
                // to page 3 and requests it as an appending load-more. A null model, before any
                // success, also counts as no more data.
                if (apiPrizeListModel == null || currentPage >= apiPrizeListModel.getTotalPages()) {
                    tv.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                    tv.setText("已无更多数据");
                } else {
                    isLoading = true;
                    // currentPage moves forward before the request is sent; onFailure steps it
                    // back so the same page is tried again on the next scroll.
                    currentPage++;
                    isRefresh(true, false, currentPage);
                }
                Log.d("TAG", "currentPage" + currentPage + "onScrollStateChanged: " + exchange_gridview.getLastVisiblePosition() + "getFirstVisiblePosition" + exchange_gridview.getFirstVisiblePosition());
            }
            // Records the top position on every idle state, whether or not paging ran.
            if (SCROLL_STATE_IDLE == scrollState) {
                setFirstVisibleItem(exchange_gridview.getFirstVisiblePosition());
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItem) {
            Log.d("TAG", "onScroll: visibleItemCount" + visibleItemCount + "totalItemCount" + totalItem + "firstVisibleItem" + firstVisibleItem);
            // The jump-to-top button appears once the first visible position passes 5, that is,
            // from index 6 onward.
            if (firstVisibleItem > 5) {
                exchange_return_top.setVisibility(View.VISIBLE);
            } else {
                exchange_return_top.setVisibility(View.GONE);
            }

        }
    };

    /**
     * Shared handler for every prize list request, whether the request was sent directly or
     * forwarded by forTab.
     */
    private Callback<ApiModel<APIPrizeListModel>> callback = new Callback<ApiModel<APIPrizeListModel>>() {

        @Override
        public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
            // A missing response or body falls through to the last else. A body whose code is not
            // SUCCESS shows the server's message and stops both spinners.
            if (response != null && response.body() != null) {
                if (!response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), response.body().getMessage());
                    srl_swip.setRefreshing(false);
                    isLoading = false;
                    pb.setVisibility(View.GONE);
                } else {
                    Logger.d("SUCCESS");
                    ApiModel<APIPrizeListModel> apimodel = response.body();
                    apiPrizeListModel = apimodel.getResult();
                    List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                    // A pull or tab refresh drops the old items first; a load-more keeps them and
                    // appends the new page.
                    if (isRefresh) {
                        mDatas.clear();
                    }
                    mDatas.addAll(temp);
                    // After a pull or tab refresh, only the swipe spinner is stopped. After a
                    // load-more, the footer reports whether the page came back empty, and paging
                    // is unlocked.
                    if (!Refresh_Type) {
                        srl_swip.setRefreshing(false);
                    } else {
                        if (temp.size() == 0) {
                            tv.setText("没有更多数据...");
                            pb.setVisibility(View.GONE);
                        } else {
                            tv.setText("加载完成...");
                            pb.setVisibility(View.GONE);
                        }
                        isLoading = false;
                    }
                    // The adapter was given this same mDatas list in initView, so notifying it
                    // redraws the grid with the merged items.
                    exchangeAdapter.notifyDataSetChanged();
                }
            } else {
                YqsToast.showText(getApplicationContext(), "刷新失败");
                srl_swip.setRefreshing(false);
                isLoading = false;
                pb.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // The spinner is stopped through post, which queues the call on the view's message
            // queue.
            srl_swip.post(() -> {
                srl_swip.setRefreshing(false);
            });
            // Only a load-more moved currentPage forward, so only a load-more is rolled back. For
            // example, a failed request for page 2 sets currentPage back to 1.
            if (Refresh_Type) {
                currentPage--;
            }
            isLoading = false;
            tv.setText("加载数据失败...");
            pb.setVisibility(View.GONE);
            YqsToast.showText(getApplicationContext(), "获取奖品列表信息失败");
        }
    };
    /**
     * Each category button sets the title, hides the footer and reloads page 1 for its search type
     * through the two-argument isRefresh. The resale and tree cases also switch which content area
     * is visible before the call, and isRefresh then applies the same visibility again.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.exchange_officials_award://官方商品
                    all_title.setText("官方商品");
                    swipeFooterView.setVisibility(View.GONE);
                    isRefresh("official", 1);

                    break;
                case R.id.exchange_shop_award://商家奖品
                    all_title.setText("商家奖品");
                    swipeFooterView.setVisibility(View.GONE);
                    isRefresh("shop", 1);

                    break;
                case R.id.exchange_resell://奖品转卖
                    all_title.setText("奖品转卖");
                    exchange_rl.setVisibility(View.VISIBLE);
                    exchange_mytree.setVisibility(View.GONE);
                    swipeFooterView.setVisibility(View.GONE);
                    isRefresh("Resale", 1);
                    break;
                case R.id.exchange_dress_up_ralralia:

                    all_title.setText("装扮摇钱树");
                    exchange_rl.setVisibility(View.GONE);
                    exchange_mytree.setVisibility(View.VISIBLE);
                    swipeFooterView.setVisibility(View.GONE);
                    isRefresh("tree", 1);
                    break;
                case R.id.exchange_hot_award://热门商品
                    all_title.setText("热门商品");
                    swipeFooterView.setVisibility(View.GONE);
                    isRefresh("hot", 1);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excgedetals);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy, so onEvent receives ExcgeDetalsModel posts only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        // shopId is read before initView because initView chooses the endpoint from it. TextColor
        // runs last because it depends on the searchType that initView reads. All of these steps
        // come after ButterKnife.bind, since they use the bound fields.
        shopId = getIntent().getLongExtra(SHOPID, 0);
        // baseAreaCode comes from BaseActivity and is sent with every prizelist request that is
        // not in shop mode and not for resale.
        areaCode = baseAreaCode;
        initView();
        initEvent();
        TextColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly. Any ExcgeDetalsModel post reloads
     * page 1, replacing the list, and resets the footer prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExcgeDetalsModel msgs) {
        Logger.d("刷新列表");
        isRefresh(false, true, 1);
        tv.setText("上拉加载更多");
    }

    /**
     * Resets all five category labels to black, then turns the label matching searchType red. An
     * empty or unrecognised searchType leaves every label black.
     */
    private void TextColor() {
        mTVs = new ArrayList<>();
        mTVs.add(exchange_officials_award);
        mTVs.add(exchange_shop_award);
        mTVs.add(exchange_resell);
        mTVs.add(exchange_dress_up_ralralia);
        mTVs.add(exchange_hot_award);
        for (int i = 0; i < mTVs.size(); i++) {
            mTVs.get(i).setTextColor(getResources().getColor(R.color.black_black));
        }

        if (!TextUtils.isEmpty(searchType)) {
            switch (searchType) {
                case "official":
                    exchange_officials_award.setTextColor(getResources().getColor(R.color.red_red));
                    break;
                case "shop":
                    exchange_shop_award.setTextColor(getResources().getColor(R.color.red_red));
                    break;
                case "Resale":
                    exchange_resell.setTextColor(getResources().getColor(R.color.red_red));
                    break;
                case "hot":
                    exchange_hot_award.setTextColor(getResources().getColor(R.color.red_red));
                    break;
                case "tree":
                    exchange_dress_up_ralralia.setTextColor(getResources().getColor(R.color.red_red));
                    break;
            }
        }
    }

    /**
     * Starts the swipe spinner, reads the search type and title from the intent, and sends the
     * first request with the plain callback. A nonzero shopId lists that shop's prizes and hides
     * the category menu. Otherwise Resale uses the user list endpoint, tree sends nothing and
     * shows the tree panel, and any other type queries prizelist by area and type. Retrofit's
     * enqueue answers asynchronously on the main thread, so mDatas and the adapter created below
     * exist before the callback runs.
     */
    private void initView() {
        context = this;
        srl_swip.post(() -> srl_swip.setRefreshing(true));
        Intent intent = getIntent();
        searchType = intent.getStringExtra(SEARCHTYPE);
        Title = intent.getStringExtra(TITLE);
        all_title.setText(Title);
        toolBar_back.setText("返回");
        if (shopId != 0) {
            RestService.api().prizelist(null, null, currentPage, limit, shopId).enqueue(callback);
            exchange_menu.setVisibility(View.GONE);
        } else {
            if (!searchType.equals("tree")) {
                if (searchType.equals("Resale")) {
                    RestService.api().userJYlist(currentPage, limit).enqueue(callback);
                } else {
                    RestService.api().prizelist(areaCode, searchType, currentPage, limit, null).enqueue(callback);
                }
            } else {
                exchange_rl.setVisibility(View.GONE);
                exchange_mytree.setVisibility(View.VISIBLE);
            }
        }
        mDatas = new ArrayList<>();
        mDatas.clear();
        exchangeAdapter = new ExchangeAdapter(this, mDatas, R.layout.exchange_item, searchType);
        initFooterView();
        exchange_gridview.setAdapter(exchangeAdapter);
        srl_swip.setColorSchemeResources(YqsConfig.colorSchemeResources);

    }


    /**
     * Wires the five category labels to onClickListener and attaches the item click, scroll and
     * pull-to-refresh listeners.
     */
    private void initEvent() {
        exchange_officials_award.setOnClickListener(onClickListener);
        exchange_shop_award.setOnClickListener(onClickListener);
        exchange_resell.setOnClickListener(onClickListener);
        exchange_dress_up_ralralia.setOnClickListener(onClickListener);
        exchange_hot_award.setOnClickListener(onClickListener);
        exchange_gridview.setOnItemClickListener((adapterView, view, position, id) -> {
            // Outside shop mode, tapping any item hides the selection bar and shows the menu
            // again.
            if (shopId == 0) {
                exchang_select.setVisibility(View.GONE);
                exchange_menu.setVisibility(View.VISIBLE);
            }
            if (mDatas.size() > position && mDatas != null) {
                Intent intent = new Intent(this, PrizeInfoActivity.class);
                // Resale items open their details by user prize id, passed as a string with
                // infoType 2. Other items pass getPrizeId with infoType 1.
                if (searchType.equals("Resale")) {
                    intent.putExtra("infoType", "2");
                    intent.putExtra("PRIZE_ID", "" + mDatas.get(position).getUserPrizeId());
                } else {
                    intent.putExtra("infoType", "1");
                    intent.putExtra("PRIZE_ID", mDatas.get(position).getPrizeId());
                }
                Log.d("TAGSS", "initEvent: " + mDatas.get(position).getPrizeId() + mDatas.get(position).getUserPrizeId() + position);
                startActivityForResult(intent, 2);
                overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left);
            }
        });
        exchange_gridview.setOnScrollListener(onScrollListener);
        srl_swip.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Inflates the load-more footer without a parent and keeps references to its text, spinner and
     * container. It then appends the footer to the grid, so the footer is the last position the
     * scroll listener checks.
     */
    private void initFooterView() {
        swipeFooterView = View.inflate(this, R.layout.swipe_footerview, null);
        tv = (TextView) swipeFooterView.findViewById(R.id.tv_swipe_msg);
        pb = (ProgressBar) swipeFooterView.findViewById(R.id.pb_swipe);
        rl_swipe = (RelativeLayout) swipeFooterView.findViewById(R.id.rl_swipe);
        footerHeight = swipeFooterView.getMeasuredHeight();
        swipeFooterView.setClickable(false);
        rl_swipe.setClickable(false);
        exchange_gridview.addFooterView(swipeFooterView);

    }

    /**
     * Used by pull-to-refresh, events and load-more. It stores the mode flags and the page, then
     * chooses the endpoint the same way initView does. Each request is wrapped by forTab with the
     * current tabGen, so a category switch made in the meantime discards the answer. Unlike the
     * tab overload, it does not clear the list or change tabGen. For tree, it sends nothing and
     * only stops the spinner.
     */
    private void isRefresh(boolean Refresh_Type, boolean isRefresh, int currentPage) {
        this.Refresh_Type = Refresh_Type;
        this.isRefresh = isRefresh;
        // The parameters shadow the fields, so these this-qualified writes are the values the
        // callback reads later.
        this.currentPage = currentPage;
        if (shopId != 0) {
            RestService.api().prizelist(null, null, currentPage, limit, shopId).enqueue(forTab(tabGen));
            exchange_menu.setVisibility(View.GONE);
        } else {
            if (searchType.equals("tree")) {
                exchange_rl.setVisibility(View.GONE);
                exchange_mytree.setVisibility(View.VISIBLE);
                srl_swip.post(() -> {
                    srl_swip.setRefreshing(false);
                });
            } else {
                if (searchType.equals("Resale")) {
                    RestService.api().userJYlist(currentPage, limit).enqueue(forTab(tabGen));
                } else {
                    RestService.api().prizelist(areaCode, searchType, currentPage, limit, null).enqueue(forTab(tabGen));
                }
                Logger.d("searchType" + searchType);
            }
        }
    }

    /**
     * Switches category. It resets the paging state and flags, bumps tabGen, empties the list and
     * redraws it at once, recolours the labels, then requests page 1 with the plain callback.
     */
    private void isRefresh(String searchType, int code) {
        exchange_rl.setVisibility(View.VISIBLE);
        exchange_mytree.setVisibility(View.GONE);
        srl_swip.post(() -> {
            srl_swip.setRefreshing(true);
        });
        Refresh_Type = false;
        isRefresh = true;
        // Bumping tabGen here causes any pending pull refresh or load-more from the previous
        // category to be ignored by its forTab wrapper.
        tabGen++;
        isLoading = false;
        currentPage = 1;
        // The parameter shadows the field. After this line both hold the new type, and TextColor
        // reads the field.
        this.searchType = searchType;
        mDatas.clear();
        exchangeAdapter.notifyDataSetChanged();
        TextColor();
        if (shopId != 0) {
            RestService.api().prizelist(null, null, currentPage, limit, shopId).enqueue(callback);
            exchange_menu.setVisibility(View.GONE);
        } else {
            if (searchType.equals("tree")) {
                exchange_rl.setVisibility(View.GONE);
                exchange_mytree.setVisibility(View.VISIBLE);
                srl_swip.post(() -> srl_swip.setRefreshing(false));
            } else if (searchType.equals("Resale")) {
                RestService.api().userJYlist(currentPage, limit).enqueue(callback);
            } else {

                RestService.api().prizelist(areaCode, searchType, currentPage, limit, null).enqueue(callback);
            }
        }
    }


    /**
     * Wraps the shared callback with a generation captured at request time. For example, if a
     * load-more is sent while tabGen is 2 and the user switches category (tabGen becomes 3) before
     * it returns, both its response and its failure are dropped, leaving the new category's list
     * untouched.
     */
    private Callback<ApiModel<APIPrizeListModel>> forTab(final int gen) {
        return new Callback<ApiModel<APIPrizeListModel>>() {
            @Override
            public void onResponse(Response<ApiModel<APIPrizeListModel>> response, Retrofit retrofit) {
                if (gen == tabGen) {
                    callback.onResponse(response, retrofit);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (gen == tabGen) {
                    callback.onFailure(t);
                }
            }
        };
    }

    /**
     * Handles the toolbar, jump-to-top and recycle-menu ids, and repeats the category cases of
     * onClickListener with the same effects.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                // The pop-up is anchored at the top right of the tapped view's window, offset by
                // 10dp and 40dp converted to pixels.
                PrizeInfoPop morePop = new PrizeInfoPop(baseContext);
                morePop.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                break;
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.exchange_return_top:
                // Selecting position 0 scrolls the grid back to its first item; the return-top
                // button then hides again once the first visible position is 5 or less.
                exchange_gridview.setSelection(0);
                break;
            case R.id.exchange_menu://开启回收
                // exchange_menu and exchang_select toggle each other. Opening the menu shows the
                // selection bar, and the confirm id below or an item tap reverses this.
                exchang_select.setVisibility(View.VISIBLE);
                exchange_menu.setVisibility(View.GONE);
                break;
            case R.id.exchange_officials_award://官方商品
                all_title.setText("官方商品");
                swipeFooterView.setVisibility(View.GONE);
                isRefresh("official", 1);
                break;
            case R.id.exchange_shop_award://商家奖品
                all_title.setText("商家奖品");
                swipeFooterView.setVisibility(View.GONE);
                isRefresh("shop", 1);
                break;
            case R.id.exchange_resell://奖品转卖
                all_title.setText("奖品转卖");
                exchange_rl.setVisibility(View.VISIBLE);
                exchange_mytree.setVisibility(View.GONE);
                swipeFooterView.setVisibility(View.GONE);
                isRefresh("Resale", 1);
                break;
            case R.id.exchange_dress_up_ralralia:

                all_title.setText("装扮摇钱树");
                exchange_rl.setVisibility(View.GONE);
                exchange_mytree.setVisibility(View.VISIBLE);
                swipeFooterView.setVisibility(View.GONE);
                isRefresh("tree", 1);
                break;
            case R.id.exchange_hot_award://热门商品
                all_title.setText("热门商品");
                swipeFooterView.setVisibility(View.GONE);
                isRefresh("hot", 1);
                break;
            case R.id.exchange_recycle://确定
                exchang_select.setVisibility(View.GONE);
                exchange_menu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
