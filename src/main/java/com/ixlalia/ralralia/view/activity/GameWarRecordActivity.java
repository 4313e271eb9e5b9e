/*
 * Shows the current user's record list for one of three games, picked by the "GameSend" intent
 * extra ("BZLHJ", "PNN" or "TZZ"), with a win/draw/loss summary and a win rate above the list.
 * onStart calls init and then getMessage. getMessage asks for page 1, and the getMessag callback
 * replaces the list contents and fills in the summary. Pull-to-refresh runs the same path.
 * Load-more asks for the next page, and getMoreMessag appends it. The two callbacks share
 * currentPage and totalPager, and the adapter reads the same list instance that both callbacks
 * change.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GameTiggerWaitListInfo;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.GameRecordAdapter;
import com.ixlalia.ralralia.view.widget.GameRecordPop;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * @Description: 战绩列表
 */
public class GameWarRecordActivity extends BaseActivity {
    @Bind(R.id.yqstoolbar)
    YqsToolbar yqstoolbar;
    @Bind(R.id.results)
    TextView results;
    @Bind(R.id.ChallengeRecord)
    TextView ChallengeRecord;
    @Bind(R.id.score_results)
    RelativeLayout scoreResults;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.swipeListview)
    SwipeRefreshListView swipeListview;
    @Bind(R.id.no_record_invite)
    TextView noRecordInvite;
    @Bind(R.id.no_record)
    LinearLayout noRecord;
    private double winRate;
    /**
     * Page counter, starting at 1. getMessage resets it to 1, and each load-more request moves it
     * forward before the request is sent.
     */
    private int currentPage = 1;
    /**
     * Set only by a successful page-1 reply. Before that it is 0, so a load-more compares 1 < 0,
     * finds it false and ends loading at once.
     */
    private int totalPager;
    private int limit = 10;
    private String whichFrom;
    private GameRecordAdapter gameRecordAdapter;
    /**
     * Backing list for the adapter; its contents are changed in place and the object is never
     * replaced. getList only holds the content of the latest reply.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> list = new ArrayList<>();
    private List<GameTiggerWaitListInfo.YqsTigersChicken> getList = new ArrayList<>();
    private int all;
    private int fail;
    private int win;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_record);
        ButterKnife.bind(this);
        whichFrom = getIntent().getStringExtra("GameSend");
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        init();
        getMessage();
    }

    /**
     * Runs from both onCreate and onStart. Each call builds a new adapter over the same list and
     * sets it on listView.
     */
    public void init() { // 初始化下拉刷新等控件
        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources); // 设置刷新图标颜色
        swipeListview.setOnRefreshListener(() -> onRefreshListener()); // 实现刷新
        swipeListview.setOnLoadMoreListener(() -> onLoadMoreListener());
        yqstoolbar.setBackViewOnclickListener(view -> onClick(view));
        yqstoolbar.setMoreViewOnclickListener(view -> onClick(view));
        whichFrom = getIntent().getStringExtra("GameSend");
        user = YqsApplication.getInstance().getUser_2();
        int userId = user.getUserId();
        gameRecordAdapter = new GameRecordAdapter(baseContext, list, 2, userId, whichFrom);
        listView.setAdapter(gameRecordAdapter);
    }

    public void getMessage() { // 刷新状态
        // Closes any open load-more state before page 1 is fetched again.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        // Chooses the endpoint from the game code. Any other value sends no request, so the list
        // keeps what it shows.
        if (whichFrom.equals("BZLHJ")) {
            RestService.api().chickenLists(currentPage, limit).enqueue(getMessag);
        } else if (whichFrom.equals("PNN")) {
            RestService.api().paiList(currentPage, limit).enqueue(getMessag);
        } else if (whichFrom.equals("TZZ")) {
            RestService.api().TTZWarWaitList(currentPage, limit).enqueue(getMessag);
        }
    }

    final void onLoadMoreListener() { // 加载更多
        // With totalPager 3, pages 2 and 3 are requested in turn. At currentPage 3 the check fails
        // and the list is marked fully loaded.
        if (currentPage < totalPager) { // 如果当前加载页数小于总页数
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd(); // 数据已全部加载
        }
    }

    final void onRefreshListener() { //刷新
        getMessage();
    }

    public void loadMoreWaitBlcList() {  //加载更多
        if (whichFrom.equals("BZLHJ")) {
            // The pre-increment sends the next page number and keeps it as current. getMoreMessag
            // moves the counter back when the load fails.
            RestService.api().chickenLists(++currentPage, limit).enqueue(getMoreMessag);
        } else if (whichFrom.equals("PNN")) {
            RestService.api().paiList(++currentPage, limit).enqueue(getMoreMessag);
        } else if (whichFrom.equals("TZZ")) {
            RestService.api().TTZWarWaitList(++currentPage, limit).enqueue(getMoreMessag);
        }
    }

    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> getMessag = new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
            if (swipeListview != null) {
                swipeListview.setRefreshing(false);
            }
            // A reply whose code is not "SUCCESS" shows its message and leaves the list, summary
            // and totalPager unchanged.
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                totalPager = result.getResult().getTotalPages();
                getList = result.getResult().getContent();
                all = result.getOtherResult().getAll();
                win = result.getOtherResult().getWin();
                fail = result.getOtherResult().getFail();
                winRate = result.getOtherResult().getSlv();
                // Draws are whatever remains after wins and losses. For example, all 10, win 6 and
                // fail 3 give 1 draw.
                int flat = all - win - fail;
                results.setText(String.format("总成绩\t\t\t%d胜%d平%d负\t", win, flat, fail));
                // winRate is a fraction, so 0.625 is shown as "胜率62.50%".
                ChallengeRecord.setText(String.format("胜率%.2f%s", winRate * 100.0, "%"));
                // Clears and refills the list rather than assigning a new one, because the adapter
                // keeps its reference to this object.
                if (list != null) {
                    list.clear();
                }
                if (getList != null && !getList.isEmpty()) {
                    list.addAll(getList);
                }
                gameRecordAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Appends a later page to list. Every reply ends the load; a refused or failed one also takes
     * back the page counter, so the next load asks for the same page again.
     */
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> getMoreMessag = new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
                currentPage--;
            } else {
                getList = result.getResult().getContent();
                if (getList != null && !getList.isEmpty()) {
                    list.addAll(getList);
                    gameRecordAdapter.notifyDataSetChanged();
                }
            }
            if (swipeListview != null) {
                swipeListview.loadMoreComplete();
            }
        }

        @Override
        public void onResponse(Response response, Retrofit retrofit) {
            // A reply without a body ends the load as a failure does.
            if (response == null || response.body() == null) {
                currentPage--;
                if (swipeListview != null) {
                    swipeListview.loadMoreComplete();
                }
            }
            super.onResponse(response, retrofit);
        }

        @Override
        public void onFailure(Throwable t) {
            // Lets the base class handle the failure first. Then it takes back the page that was
            // never received and closes the load-more state.
            super.onFailure(t);
            currentPage--;
            if (swipeListview != null) {
                swipeListview.loadMoreComplete();
            }
        }
    };

    /**
     * Handles both toolbar buttons. Back leaves the screen through finishAnim. More opens a
     * GameRecordPop at the top right, offset by 10dp and 40dp converted to pixels.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.toolBar_more:
                GameRecordPop gameRecordPop = new GameRecordPop(baseContext);
                gameRecordPop.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, Density.dp2px(baseContext, 10f), Density.dp2px(baseContext, 40f));
                break;
        }
    }
}
