/*
 * Shows the signed-in user's own rooms for one game, chosen by the "GameSend" intent extra
 * ("BZLHJ", "PNN" or "TZZ"), with a win/draw/loss summary above a paged list. onCreate reads the
 * game key and user id, and each onStart wires the views and requests page one. getDateList
 * replaces the shared list and the summary, and getMoreDateList appends later pages to it. The
 * adapter reads that same list, so rows change only through clear/addAll followed by
 * notifyDataSetChanged. Tapping a row opens a game screen picked by game and status, and onDestroy
 * posts a GameEndEvent for the game.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.ixlalia.ralralia.game.model.GameEndEvent;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_CreateGame_Activity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_GameingActivity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_WaitFightActivity;
import com.ixlalia.ralralia.game.view.activity.PNN_StartGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_WaitGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_creat_Activity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 战绩、对弈记录页面
 */
public class GameRecordActivity extends BaseActivity {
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

    YqsApplication yqsApplication;
    private User user;
    int myUserId;
    private GameRecordAdapter gameRecordAdapter;
    /**
     * Holds only the content of the latest response page, while list accumulates every row shown.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> listInfos = new ArrayList<>();
    /**
     * The adapter is built on this instance, so callbacks must clear and fill it in place rather
     * than assign a new list.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> list = new ArrayList<>();
    /**
     * Next page number to request: it is set to 1 on refresh and incremented right after each
     * request is sent.
     */
    private int currentPage = 1;
    /**
     * totalPages comes only from the first-page response and gates load-more.
     */
    private int limit = 10, totalPages;
    /**
     * This key picks the endpoint, the row routing, the create screen and the event code; any
     * other value matches no branch.
     */
    private String gameWhich;
    private int all, win, fail;//总场次，胜，负
    private double winRate;//获胜率
    /**
     * Kept as a field so the dialog's button listeners can dismiss it.
     */
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record);
        ButterKnife.bind(this);
        yqsApplication = YqsApplication.getInstance();
        // Compared against each room's owner id when routing in-progress rows.
        myUserId = yqsApplication.getUser_2().getUserId();
        gameWhich = getIntent().getStringExtra("GameSend");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so coming back from a game rebuilds the adapter and
        // reloads page one.
        init();
        getMessage();
    }


    public void init() {
        swipeListview.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeListview.setOnRefreshListener(() -> onRefreshListener());
        swipeListview.setOnLoadMoreListener(() -> onLoadMoreListener());
        yqstoolbar.setBackViewOnclickListener(view -> onClick(view));
        yqstoolbar.setMoreViewOnclickListener(view -> onClick(view));
        listView.setOnItemClickListener((adapterView, view, position, id) ->
                        OnItemClick(adapterView, view, position, id)
        );
        user = YqsApplication.getInstance().getUser_2();
        int userId = user.getUserId();
        // The adapter receives the list reference itself, which is why callbacks mutate list and
        // then notify.
        gameRecordAdapter = new GameRecordAdapter(baseContext, list, 1, userId, gameWhich);
        listView.setAdapter(gameRecordAdapter);
        Log.e("记录ID", "" + userId);

    }

    /**
     * position indexes list, so rows and list must stay in step; a status with no matching case
     * starts no screen.
     */
    final void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        if (TextUtils.equals(gameWhich, "PNN")) {
            switch (list.get(position).getGameStaus()) {
                case "WAIT":  //等待中
                    intent = new Intent(baseContext, PNN_WaitGame_Acitivty.class);
                    break;
                case "CREATE_ING":  //创建中
                    intent = new Intent(baseContext, PNN_creat_Activity.class);
                    break;
                case "ING":  //过程中
                    // The room owner of an in-progress PNN room returns to the waiting screen, and
                    // other players go to the play screen.
                    if (myUserId == list.get(position).getRoomUserId()) {
                        YqsToast.showText(baseContext, list.get(position).getRoomUserId() + "房主");
                        intent = new Intent(baseContext, PNN_WaitGame_Acitivty.class);
                    } else {
                        intent = new Intent(baseContext, PNN_StartGame_Acitivty.class);
                    }
                    break;

                case "END":  //已结束
                    intent = new Intent(baseContext, PNN_StartGame_Acitivty.class);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                // PNN screens take the room id as a long under "PAIBIRDID", while BZLHJ uses
                // "tigersChickenId" and TZZ a string under "GameSend".
                intent.putExtra("PAIBIRDID", (long) list.get(position).getPaiBirdId());
                startActivityAnim(intent);
            }

        } else if (TextUtils.equals(gameWhich, "BZLHJ")) {
            switch (list.get(position).getGameStaus()) {
                case "WAIT":  //等待中
                    intent = new Intent(baseContext, BZLHJ_WaitFightActivity.class);
                    break;
                case "ING":  //过程中
                    if (myUserId == list.get(position).getRoomUserId()) {
                        intent = new Intent(baseContext, BZLHJ_WaitFightActivity.class);
                    } else {
                        intent = new Intent(baseContext, BZLHJ_GameingActivity.class);
                    }
                    break;
                default:
                    break;
            }
            if (intent != null) {
                intent.putExtra("tigersChickenId", (long) list.get(position).getTigersChickenId());
                startActivityAnim(intent);
            }
        } else if (TextUtils.equals(gameWhich, "TZZ")) {
            switch (list.get(position).getGameStaus()) {
                case "WAIT":  //等待中
                    intent = new Intent(baseContext, GameThreeStartChange.class);
                    break;
                case "ING":  //过程中
                    if (myUserId == list.get(position).getRoomUserId()) {
                        intent = new Intent(baseContext, GameThreeStartChange.class);
                        // Only the owner's path into an in-progress TZZ room sets "changing" to 1.
                        intent.putExtra("changing", 1);
                    } else {
                        intent = new Intent(baseContext, GameThreeRoonOngoing.class);
                    }
                    break;
                default:
                    break;
            }
            if (intent != null) {
                // The empty-string concatenation turns the numeric id into the String this screen
                // expects.
                intent.putExtra("GameSend", "" + list.get(position).getCastDiceId());
                startActivityAnim(intent);
            }
        }

    }

    /**
     * Refresh path: page is reset to 1, and currentPage++ sends 1 and leaves 2, so the next
     * load-more asks for page 2.
     */
    public void getMessage() {
        // Clears any pending load-more footer state before the list is replaced.
        swipeListview.loadMoreComplete();
        currentPage = 1;
        if (gameWhich.equals("BZLHJ")) {
            // Each game uses its own endpoint with the same page, limit 10, "" and "my" arguments,
            // and all three share one callback.
            RestService.api().waitListShow(currentPage++, limit, "", "my").enqueue(getDateList);//豹子老虎鸡
        } else if (gameWhich.equals("PNN")) {
            RestService.api().PnnwaitListShow(currentPage++, limit, "", "my").enqueue(getDateList);
        } else if (gameWhich.equals("TZZ")) {
            RestService.api().TTZwaitList(currentPage++, limit, "", "my").enqueue(getDateList);
        }

    }

    /**
     * Sends the current page and then advances it; onLoadMoreListener checks it against totalPages
     * first.
     */
    public void loadMoreWaitBlcList() {
        if (gameWhich.equals("BZLHJ")) {
            RestService.api().waitListShow(currentPage++, limit, "", "my").enqueue(getMoreDateList);//豹子老虎鸡
        } else if (gameWhich.equals("PNN")) {
            RestService.api().PnnwaitListShow(currentPage++, limit, "", "my").enqueue(getMoreDateList);
        } else if (gameWhich.equals("TZZ")) {
            RestService.api().TTZwaitList(currentPage++, limit, "", "my").enqueue(getMoreDateList);
        }
    }

    /**
     * Handles the first page: stops the refresh spinner, refreshes the summary and replaces every
     * row.
     */
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> getDateList =
            new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
                @Override
                protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
                    if (swipeListview != null) {
                        swipeListview.setRefreshing(false);
                    }
                    // A code other than "SUCCESS" shows the server message and leaves the list and
                    // summary as they were.
                    if (!result.getCode().equals("SUCCESS")) {
                        YqsToast.showText(baseContext, result.getMessage());
                    } else {
                        listInfos = result.getResult().getContent();
                        totalPages = result.getResult().getTotalPages();
                        all = result.getOtherResult().getAll();
                        win = result.getOtherResult().getWin();
                        fail = result.getOtherResult().getFail();
                        winRate = result.getOtherResult().getSlv();
                        // Draws are whatever is neither win nor loss: with all 10, win 6 and fail
                        // 3, flat is 1, and winRate 0.6 prints as "6胜1平3负 胜率60.00%".
                        int flat = all - win - fail;
                        // The percent sign is passed as a %s argument so the format string needs
                        // no escaped percent.
                        results.setText(String.format("总成绩\t\t\t%d胜%d平%d负\t胜率%.2f%s", + win, flat, fail, winRate * 100, "%"));
                        if (list != null) {
                            // Cleared in place so the adapter keeps pointing at the same list.
                            list.clear();
                        }
                        if (listInfos != null && !listInfos.isEmpty()) {
                            list.addAll(listInfos);
                            swipeListview.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                            noRecord.setVisibility(View.GONE);
                            gameRecordAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page hides the list and shows the no-record view
                            // instead.
                            swipeListview.setVisibility(View.GONE);
                            swipeListview.setRefreshing(false);
                            listView.setVisibility(View.GONE);
                            noRecord.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };

    /**
     * Handles later pages: appends rows but leaves the summary, totalPages and the refresh spinner
     * untouched.
     */
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> getMoreDateList =
            new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
                @Override
                protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
                    if (!result.getCode().equals("SUCCESS")) {
                        YqsToast.showText(baseContext, result.getMessage());
                    } else {
                        listInfos = result.getResult().getContent();
                        if (listInfos != null && !listInfos.isEmpty()) {
                            list.addAll(listInfos);
                            listView.setVisibility(View.VISIBLE);
                            noRecord.setVisibility(View.GONE);
                            gameRecordAdapter.notifyDataSetChanged();
                            // Releases the load-more footer only after a non-empty page has been
                            // appended.
                            swipeListview.loadMoreComplete();
                        } else {
                            // An empty later page switches to the no-record view, which also hides
                            // rows already loaded.
                            swipeListview.setVisibility(View.GONE);
                            swipeListview.setRefreshing(false);
                            listView.setVisibility(View.GONE);
                            noRecord.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };


    final void onLoadMoreListener() {
        // Loads more only while pages remain; for example, with totalPages 3, requests stop once
        // currentPage passes 3 and the footer shows the end state.
        if (currentPage <= totalPages) {
            loadMoreWaitBlcList();
        } else {
            swipeListview.dataLoadEnd();
        }
    }

    /**
     * Pull-to-refresh reloads from page 1 through the same path as onStart.
     */
    final void onRefreshListener() {
        getMessage();
    }

    /**
     * Dispatches by view id, for both the toolbar back and more buttons that init wires here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.ChallengeRecord:
                //没有战绩弹出对话框
                if(win==0&&fail==0){
                    // The dialog appears only when win and fail are both zero, so draws alone
                    // still count as no record; otherwise the war record screen opens for the same
                    // game.
                    alertDialog = new AlertDialog.Builder(this).create();
                    // The layout is set on the window after show(), because the dialog installs
                    // its own content when first shown and would replace an earlier one.
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(R.layout.dialog_game_record);
                    alertDialog.getWindow().findViewById(R.id.makesure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.getWindow().findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }else {
                    Intent intent = new Intent(this, GameWarRecordActivity.class);
                    intent.putExtra("GameSend", gameWhich);
                    startActivityAnim(intent);
                }
                break;
            case R.id.no_record_invite:
                creatGame();
                break;
            case R.id.toolBar_more:
                GameRecordPop gameRecordPop=new GameRecordPop(baseContext);
                // Anchored at the top right of the window, offset 10dp and 40dp converted to
                // pixels for the screen density.
                gameRecordPop.showAtLocation(view,Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                break;
            default:
                break;
        }
    }

    //创建游戏
    public void creatGame() {
        // Opens the create screen for the current game; an unrecognised key opens nothing.
        if (gameWhich.equals("BZLHJ")) {
            startActivityAnim(new Intent(baseContext, BZLHJ_CreateGame_Activity.class));//豹子老虎鸡
        } else if (gameWhich.equals("PNN")) {
            startActivityAnim(new Intent(baseContext, PNN_creat_Activity.class));
        } else if (gameWhich.equals("TZZ")) {
            startActivityAnim(new Intent(baseContext, GameThreeCreatGame.class));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an end event coded 0 for BZLHJ, 1 for PNN and 2 for TZZ, and nothing for any other
        // key.
        if (gameWhich.equals("BZLHJ")) {
            EventBus.getDefault().post(new GameEndEvent(0));
        } else if (gameWhich.equals("TZZ")) {
            EventBus.getDefault().post(new GameEndEvent(2));
        } else if (gameWhich.equals("PNN")) {
            EventBus.getDefault().post(new GameEndEvent(1));
        }
    }
}
