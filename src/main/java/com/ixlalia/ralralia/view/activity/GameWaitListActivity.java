/*
 * Shows the rooms waiting for a challenger in one of three games, chosen by the "GameSend" intent
 * extra, as two linked ViewPagers: one of host avatars and one of room details. The list is
 * fetched page by page through RestService. waitListCallback replaces the list, getMoreDate
 * appends to it and rebuilds both adapters, and searchCallback jumps straight to a single room
 * found by its number. Swiping either pager moves the other, and the detail pager's selection
 * records the current room's id, which the challenge button passes on to the start-game screen. A
 * GameEndEvent from EventBus reloads the first page.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.PageChangeAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.game.model.GameEndEvent;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_CreateGame_Activity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_StartGameActivity;
import com.ixlalia.ralralia.game.view.activity.PNN_CgWaitGame_Activity;
import com.ixlalia.ralralia.game.view.activity.PNN_creat_Activity;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GameTiggerWaitListInfo;
import com.ixlalia.ralralia.view.adapter.GameOneAdapter;
import com.ixlalia.ralralia.view.adapter.GameOneContextAdapter;
import com.ixlalia.ralralia.view.custom.GameOneContextImage;
import com.ixlalia.ralralia.view.custom.HeadViewPagerTransformer;
import com.ixlalia.ralralia.view.custom.ImageViewPager;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首先展示房间列表
 * 都先用这个界面获取数据,然后根据是哪个游戏选择直接跳开始挑战还是等待中游戏
 */
public class GameWaitListActivity extends BaseActivity {

    @Bind(R.id.yqstoolbar)
    YqsToolbar yqstoolbar;
    @Bind(R.id.iconViewPager)
    ViewPager iconViewPager;
    @Bind(R.id.messageViewPager)
    ViewPager messageViewPager;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.challengeH)
    ImageView challengeH;//挑战庄
    @Bind(R.id.enterSearchContext)
    EditText enterSearchContext;//输入要查询的房间号
    @Bind(R.id.searchImage)
    ImageView searchImage;
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.myRecord)
    ImageView myRecord;//我的游戏记录
    @Bind(R.id.creatGame)
    ImageView creatGame;//我要开启游戏
    @Bind(R.id.unfinish)
    ImageView unfinish;

    private GameOneAdapter gameOneAdapter;
    private GameOneContextAdapter gameOneContextAdapter;
    /**
     * Rooms shown in both pagers. Index i here matches page i of each pager, because both view
     * lists are built from this list in the same order.
     */
    private List<GameTiggerWaitListInfo.YqsTigersChicken> contentList = new ArrayList<>();
    private String gameWhich;//看上个界面传过来的是什么游戏
    /**
     * Page size sent with each list request.
     */
    private int limit = 10;
    /**
     * Next page number to request. Each request passes currentPage++, so after page 1 loads it
     * holds 2.
     */
    private int currentPage = 1;
    /**
     * Total pages reported by the last full reload; loadMoreDate runs only while currentPage is at
     * most this value.
     */
    private int totlePage;//获取总页数
    private boolean needRefresh;//是否需要刷新
    /**
     * Set true only when waitListCallback receives a non-empty list; the challenge button does
     * nothing while it is false.
     */
    private boolean canChange = false;//数据为空的时候不能让切换

    private long tigersChickenId;//现在的是哪个
    private long paiBirdId;//拍小鸟获取的唯一id
    private int castDiceId;//投筛子的id

    /**
     * Position saved before loading more, so the pagers can return to it after their new adapters
     * are set.
     */
    private int number;//页面切换的索引

    /**
     * Count taken from the response's other result; a value above zero shows the unfinish view.
     */
    private int haveNoWc;//判断是否有未完成的游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_one);
        ButterKnife.bind(this);
        setSystemBar(this);
        // This value decides every request, title and target screen below. Without it the activity
        // closes before it registers with EventBus.
        gameWhich = getIntent().getStringExtra("GameSend");//待会我还是有要判断用这个的
        if (TextUtils.isEmpty(gameWhich)) {
            YqsToast.showText(this, "未知游戏类型");
            finishAnim();
            return;
        }
        initView();
        // Registered last, after initView has set up the pagers that an event's reload will fill.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Avatar pages and detail pages. Both are rebuilt whole whenever the list changes and handed
     * to new adapters.
     */
    private List<ImageViewPager> myImageViews = new ArrayList<>();

    private List<GameOneContextImage> gameOneContextImages = new ArrayList<>();

    public void initView() {
        // Both toolbar views route into onClick, which tells them apart by id.
        yqstoolbar.setBackViewOnclickListener(this::onClick);
        yqstoolbar.getTextMoreMenu().setOnClickListener(this::onClick);
        getWaitList();
        viewpagerSet();
    }

    public void getWaitList() {
        // Resets paging so the request below asks for page 1 and leaves currentPage at 2.
        currentPage = 1;//重新请求的话需要刷新页面
        LoadingDialog.show(this);
        //根据是哪个游戏来判断  需要获取那些数据(需要请求的接口)
        if (gameWhich.equals("BZLHJ")) {
            yqstoolbar.getTitleView().setText("棒棒老虎鸡");//通用toolbar
            // A plain list sends an empty search term and "other"; searchContext sends the typed
            // room number in the same slot.
            RestService.api().waitListShow(currentPage++, limit, "", "other").enqueue(waitListCallback);
        } else if (gameWhich.equals("PNN")) {
            yqstoolbar.getTitleView().setText("拍鸟鸟");//通用toolbar
            RestService.api().PnnwaitListShow(currentPage++, limit, "", "other").enqueue(waitListCallback);
        } else if (gameWhich.equals("TZZ")) {
            yqstoolbar.getTitleView().setText("骰子王");//通用toolbar
            RestService.api().TTZwaitList(currentPage++,limit,"","other").enqueue(waitListCallback);
        }

    }

    public void viewpagerSet() {
        iconViewPager.setPageTransformer(true, new HeadViewPagerTransformer());
        // Keeps four pages on each side of the current one alive, so nearby avatars stay laid out
        // for the transformer.
        iconViewPager.setOffscreenPageLimit(4);//iconViewPager预加载页数
        iconViewPager.setOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moving the detail pager fires its own listener, which echoes the position back
                // here. setCurrentItem on the position a pager already shows does not fire the
                // listener again, so the echo ends there.
                messageViewPager.setCurrentItem(position);
                //添加加载更多数据的功能
                if (iconViewPager.getCurrentItem() == iconViewPager.getAdapter().getCount() - 1) {
                    if (currentPage <= totlePage) {//当前页码小于总页数的时候才去加载更多数据
                        number = position;
                        loadMoreDate();
                    }
                }
            }
        });
        messageViewPager.setOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                iconViewPager.setCurrentItem(position);
                // Only this listener updates the selected id, so icon swipes reach it through the
                // relay above. The empty check avoids an index error when no list is loaded.
                if (!contentList.isEmpty()) {
                    GameTiggerWaitListInfo.YqsTigersChicken gameModel = contentList.get(position);
                    curModel(gameModel);
                }

            }
        });
    }


    /**
     * Stores the id field that matches gameWhich; a null model leaves the previous id in place.
     */
    private void curModel(GameTiggerWaitListInfo.YqsTigersChicken gameModel) {
        if (gameModel != null) {
            if (gameWhich.equals("BZLHJ")) {
                tigersChickenId = gameModel.getTigersChickenId();
            } else if (gameWhich.equals("PNN")) {
                paiBirdId = gameModel.getPaiBirdId();
            }else if(gameWhich.equals("TZZ")){
                castDiceId=gameModel.getCastDiceId();
            }
        }
    }

    /**
     * Uses currentPage without resetting it, so each call fetches the following page and advances
     * the counter by one.
     */
    public void loadMoreDate() {
        LoadingDialog.show(this);
        if (gameWhich.equals("BZLHJ")) {
            RestService.api().waitListShow(currentPage++, limit, "", "other").enqueue(getMoreDate);
        } else if (gameWhich.equals("PNN")) {
            RestService.api().PnnwaitListShow(currentPage++, limit, "", "other").enqueue(getMoreDate);
        }else if (gameWhich.equals("TZZ")){
            RestService.api().TTZwaitList(currentPage++,limit,"","other").enqueue(getMoreDate);
        }

    }

    /**
     * Dispatches by view id; ids without a case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.challengeH://检查状态显示
                // Blocked while the list is empty, since no room id has been set.
                if (canChange) {
                    startActToStartGame();
                }
                break;
            case R.id.searchImage:
                searchContext();
                break;
            case R.id.creatGame:
                startActToCreateGame();
                break;
            case R.id.myRecord:
                startActivity(new Intent(baseContext, GameRecordActivity.class).putExtra("GameSend", gameWhich));
                break;
            case R.id.text_more_menu:
                Bundle bundle = new Bundle();
                bundle.putString("title", "规则");
                bundle.putString("content", getResources().getString(R.string.gamezongguize));
                Intent intent = new Intent(this, JustTextActivity.class);
                intent.putExtras(bundle);
                // With CLEAR_TOP, a rules screen already in the task is brought forward and the
                // activities above it are closed, instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }


    /**
     * Opens the creation screen for the current game; no extras are passed to it.
     */
    public void startActToCreateGame() {
        Intent cgIntent = new Intent();
        if (gameWhich.equals("BZLHJ")) {
            cgIntent.setClass(baseContext, BZLHJ_CreateGame_Activity.class);
        } else if (gameWhich.equals("PNN")) {
            cgIntent.setClass(baseContext, PNN_creat_Activity.class);
        }else if (gameWhich.equals("TZZ")){
           cgIntent.setClass(baseContext, GameThreeCreatGame.class);
        }
        startActivity(cgIntent);
    }

    //搜索房间
    public void searchContext() {
        // This local name hides the RelativeLayout field of the same name.
        String search = enterSearchContext.getText().toString();
        if(TextUtils.isEmpty(search)){
            YqsToast.showText(getApplicationContext(),"请输入要查询的房间号");
        }else {
            LoadingDialog.show(this);
            if (gameWhich.equals("BZLHJ")) {
                // Asks for page 1 with one entry, filtered by the typed room number, so
                // searchCallback only looks at the first result.
                RestService.api().waitListShow(1,1,search,"other").enqueue(searchCallback);
            } else if (gameWhich.equals("PNN")) {
                RestService.api().PnnwaitListShow(1,1,search,"other").enqueue(searchCallback);
            }else if (gameWhich.equals("TZZ")){
                RestService.api().TTZwaitList(1,1,search,"other").enqueue(searchCallback);
            }
        }
    }

    /**
     * Opens the matched room directly, with the same extras that startActToStartGame sends. Here
     * any game other than BZLHJ or PNN goes to the TZZ screen.
     */
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> searchCallback = new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                GameTiggerWaitListInfo listInfo=result.getResult();
                List<GameTiggerWaitListInfo.YqsTigersChicken> contentList=listInfo.getContent();
                if(contentList!=null&&!contentList.isEmpty()&&contentList.get(0)!=null){
                    GameTiggerWaitListInfo.YqsTigersChicken gameModel=contentList.get(0);
                    Intent searchIntent = new Intent();
                    if (TextUtils.equals(gameWhich,"BZLHJ")){
                        // Stored as a long extra, the same type startActToStartGame sends from its
                        // long field.
                        searchIntent.putExtra("tigersChickenId",(long)gameModel.getTigersChickenId());
                        searchIntent.setClass(baseContext,BZLHJ_StartGameActivity.class);
                    }else if(TextUtils.equals(gameWhich,"PNN")){
                        searchIntent.setClass(baseContext,PNN_CgWaitGame_Activity.class);
                        searchIntent.putExtra("PAIBIRDID",(long)gameModel.getPaiBirdId());
                    }else{
                        // This screen receives the id as a String under "GameSend", not as a
                        // number.
                        searchIntent.putExtra("GameSend", String.valueOf(gameModel.getCastDiceId()));
                        searchIntent.setClass(baseContext,GameThreeStartChange.class);
                    }
                    startActivity(searchIntent);
                }else{
                    YqsToast.showText(getApplicationContext(),"没查询到相关房间信息");
                }
            }
        }
    };

    //跳转开始游戏处理
    private void startActToStartGame() {
        Intent sgIntent = new Intent();
        if (gameWhich.equals("BZLHJ")) {
            // Uses the id set by waitListCallback for the first room, or by curModel after a
            // swipe.
            sgIntent.putExtra("tigersChickenId", tigersChickenId);
            sgIntent.setClass(baseContext, BZLHJ_StartGameActivity.class);
        } else if(gameWhich.equals("PNN")) {
            sgIntent.setClass(baseContext, PNN_CgWaitGame_Activity.class);
            sgIntent.putExtra("PAIBIRDID", paiBirdId);
        }else if(gameWhich.equals("TZZ")){
            sgIntent.putExtra("GameSend", "" + castDiceId);
            sgIntent.setClass(baseContext, GameThreeStartChange.class);
        }
        startActivity(sgIntent);
    }

    //获取最新的等待中的游戏
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> waitListCallback
            = new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                List<GameTiggerWaitListInfo.YqsTigersChicken> gameContentList
                        = result.getResult().getContent();
                totlePage = result.getResult().getTotalPages();
                // Read from getOtherResult, which is separate from the paged result.
                haveNoWc=result.getOtherResult().getHaveNoWc();
                unfinish.setVisibility(haveNoWc>0?View.VISIBLE:View.INVISIBLE);
                if (gameContentList != null && !gameContentList.isEmpty()) {
                    canChange = true;
                    iconViewPager.setVisibility(View.VISIBLE);
                    messageViewPager.setVisibility(View.VISIBLE);
                    // The list is refilled in place rather than reassigned, because the detail
                    // listener reads this same list.
                    if (contentList != null) {
                        contentList.clear();
                        contentList.addAll(gameContentList);
                    }
                    GameTiggerWaitListInfo.YqsTigersChicken firstGameModel
                            = gameContentList.get(0);
                    // ViewPager does not report the initial page as selected, so the first room's
                    // ids for all three games are set here. Without this, a challenge made before
                    // any swipe would carry an old id.
                    tigersChickenId = firstGameModel.getTigersChickenId();//第一个是不需要点击事件的
                    paiBirdId = firstGameModel.getPaiBirdId();
                    castDiceId=firstGameModel.getCastDiceId();
                    // Both view lists are emptied before rebuilding, so a reload replaces the
                    // pages instead of adding to them.
                    if (myImageViews != null && !myImageViews.isEmpty()) {
                        myImageViews.clear();
                    }
                    if (gameOneContextImages != null && !gameOneContextImages.isEmpty()) {
                        gameOneContextImages.clear();
                    }
                    // Builds one avatar page and one detail page per room, in list order, which
                    // keeps the indexes aligned with contentList.
                    for (int i = 0; i < gameContentList.size(); i++) {
                        ImageViewPager imageViewPager = new ImageViewPager(GameWaitListActivity.this);
                        GameOneContextImage contextImage = new GameOneContextImage(GameWaitListActivity.this);
                        GameTiggerWaitListInfo.YqsTigersChicken gameModel
                                = gameContentList.get(i);//获取到头像地址
                        imageViewPager.setImage(gameModel.getFqUser().getHeadImg());//头像
                        contextImage.setMessage(gameModel.getFqUser().getNickname(),
                                gameModel.getRoomNum(),gameModel.getFqUser().getSlv(),
                                gameModel.getFuckTitle(),gameModel.getBetBiNumber(),
                                gameModel.getBetBiType());//装p值
                        //添加待pager
                        myImageViews.add(imageViewPager);
                        gameOneContextImages.add(contextImage);
                    }
                    gameOneContextAdapter
                            = new GameOneContextAdapter(baseContext, gameOneContextImages);
                    gameOneAdapter
                            = new GameOneAdapter(baseContext, myImageViews);
                    // Fresh adapters on each reload send both pagers back to position 0.
                    messageViewPager.setAdapter(gameOneContextAdapter);
                    iconViewPager.setAdapter(gameOneAdapter);


                } else {
                    // No rooms: the button and search images switch, both pagers are hidden, and
                    // canChange blocks the challenge.
                    challengeH.setImageResource(R.drawable.game_chanllege_nul);
                    search.setBackgroundResource(R.drawable.game_serch_null);
                    iconViewPager.setVisibility(View.INVISIBLE);
                    messageViewPager.setVisibility(View.INVISIBLE);
                    canChange = false;
                }
            }
        }
    };

    //获取更多数据:
    private YqsCallback<ApiModel<GameTiggerWaitListInfo>> getMoreDate
            = new YqsCallback<ApiModel<GameTiggerWaitListInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GameTiggerWaitListInfo> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                List<GameTiggerWaitListInfo.YqsTigersChicken> gameModelList
                        = result.getResult().getContent();
                if (gameModelList != null && !gameModelList.isEmpty()) {
                    // New rooms are appended, then every page is rebuilt from the full list. For
                    // example, 10 existing rooms plus 10 new ones give 20 pages of each kind.
                    contentList.addAll(gameModelList);
                    gameOneContextImages.clear();
                    myImageViews.clear();
                    for (int i = 0; i < contentList.size(); i++) {
                        ImageViewPager imageViewPager = new ImageViewPager(GameWaitListActivity.this);
                        GameOneContextImage contextImage = new GameOneContextImage(GameWaitListActivity.this);
                        imageViewPager.setImage(contentList.get(i).getFqUser().getHeadImg());

                        GameTiggerWaitListInfo.YqsTigersChicken gameModel
                                = contentList.get(i);
                        contextImage.setMessage(gameModel.getFqUser().getNickname(),
                                gameModel.getRoomNum(),gameModel.getFqUser().getSlv(),
                                gameModel.getFuckTitle(),gameModel.getBetBiNumber(),
                                gameModel.getBetBiType());//装p值

                        gameOneContextImages.add(contextImage);
                        myImageViews.add(imageViewPager);
                    }

                }
                // Adapters are replaced even when the page came back empty. That also resets the
                // pagers to 0, so the saved number moves them back.
                gameOneContextAdapter = new GameOneContextAdapter(baseContext, gameOneContextImages);
                gameOneAdapter = new GameOneAdapter(baseContext, myImageViews);
                iconViewPager.setAdapter(gameOneAdapter);
                messageViewPager.setAdapter(gameOneContextAdapter);
                // Returns to the position where loading started; the pages after it hold the new
                // rooms.
                iconViewPager.setCurrentItem(number);
                messageViewPager.setCurrentItem(number);

            }
        }
    };

    /**
     * Runs on the main thread, so the request and its callback can touch views. whichGame values
     * 0, 1 and 2 reload the BZLHJ, PNN and TZZ lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameEndEvent(GameEndEvent endEvent) {
        // Reset so the request below fetches page 1 and paging starts over.
        currentPage = 1;//重新请求的话需要刷新页面
        needRefresh = true;
        if (endEvent.whichGame == 0) {
            Logger.d("刷新棒棒老虎机数据啦");
            // The game comes from the event rather than from gameWhich, and no loading dialog is
            // shown for this reload.
            RestService.api().waitListShow(currentPage++, limit, "", "other").enqueue(waitListCallback);
        } else if (endEvent.whichGame == 1) {
            Logger.d("刷新拍拍鸟数据啦");
            RestService.api().PnnwaitListShow(currentPage++, limit, "", "other").enqueue(waitListCallback);
        }else if (endEvent.whichGame == 2) {
            Logger.d("刷新投骰子数据啦");
            RestService.api().TTZwaitList(currentPage++,limit,"","other").enqueue(waitListCallback);
        } else {
            YqsToast.showText(getApplicationContext(), "是哪个游戏值都传错了");
        }
    }
}
