/*
 * Shows the user's profile and balances, an auto-rotating banner pager, and entry points to
 * related screens. onCreate binds the views, requests the banner list and builds today's date key.
 * onStart and pull-to-refresh call isLogin, which either loads the user through getMeaage or asks
 * a guest to log in. The banner response fills imageViews and starts the three-second rotation
 * loop in handler. isShowPop compares the stored "loginDade" with today's key, so the sign-in pop
 * opens through getHandler and the task tip is shown once per new day. onDestroy empties both
 * handlers' queues.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.PageChangeAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.SwipeLayoutUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ImageInfo;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.ViewPagerAdapter;
import com.ixlalia.ralralia.view.custom.VerticalSwipeRefreshLayout;
import com.ixlalia.ralralia.view.widget.MyRalralia_MorePop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Not_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.NewGuidePop;
import com.ixlalia.ralralia.view.widget.Sigin_Strategy_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 我的摇钱树
 */
public class MyRalraLiaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.personame)
    TextView personame;
    @Bind(R.id.head_img)
    ImageView head_Img;
    @Bind(R.id.personPhone)
    TextView personPhone;
    @Bind(R.id.user_level)
    ImageView userLevel;
    @Bind(R.id.prompt_yaobi)
    TextView promptYaobi;
    @Bind(R.id.prompt_yuanbao)
    TextView promptYuanbao;
    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.swipeRefresh)
    VerticalSwipeRefreshLayout swipeRefresh;
    @Bind(R.id.pop_ll)
    LinearLayout pop_ll;
    @Bind(R.id.level_text)
    TextView levelText;
    @Bind(R.id.task_tip)
    ImageView task_Tip;
    @Bind(R.id.prompt_money)
    TextView promptMoney;
    @Bind(R.id.toolbar)
    YqsToolbar yqsToolbar;
    /**
     * Counts task-center visits and is stored under "taskInterNuber". While the stored value is 0
     * on the same day, isShowPop keeps the task tip visible.
     */
    private int taskInterNuber;

    /**
     * Set from user.getBomoney() and shown in promptYuanbao.
     */
    public int yaobi;
    private Preferences preferences;
    public String loginDade;
    /**
     * Today's key from onCreate, made by joining year, month and day as plain numbers with no
     * padding or separators. It is compared with the stored "loginDade".
     */
    private String localDate;
    /**
     * The message code that getHandler turns into a call to sigInAndBu.
     */
    private final int SHOW = 1;
    private static final int REFRESH_COMPLETE = 0X110;

    /**
     * Delay in milliseconds between banner page changes. It is used both for the first message and
     * for every repeat.
     */
    private final int SENDTIME = 3000;
    /**
     * mouth holds a 1-based month, because Calendar.MONTH counts from 0.
     */
    private int day, mouth, year;

    /**
     * Index of the page that handler moved to last. It wraps back to 0 when it reaches the page
     * count.
     */
    private int lastposition;
    /**
     * Banner views built from the banner response. handler reads their count to wrap pages and
     * does nothing while the list is empty.
     */
    List<ImageView> imageViews = new ArrayList<>();
    //广告条
    private YqsCallback<ApiModel<List<ImageInfo>>> yqsCallback = new YqsCallback<ApiModel<List<ImageInfo>>>(this) {
        @Override
        protected void onResponse(ApiModel<List<ImageInfo>> result) {

            if (!result.getCode().equals("SUCCESS")) {

                YqsToast.showText(baseContext, result.getMessage());

            } else {

                final List<ImageInfo> imageList = result.getResult();
                for (int i = 0; i < imageList.size(); i++) {
                    // Copied into a final local so each click lambda captures its own item's
                    // index.
                    final int position = i;
                    ImageView iv = new ImageView(baseContext);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The banner URL is appended to RestService.img_url. A failed load shows
                    // loading_img_1 instead.
                    Glide.with(getApplicationContext())
                            .load(RestService.img_url + imageList.get(i).getBannerUrl())
                            .crossFade()
                            .error(R.mipmap.loading_img_1)
                            .into(iv);
                    // A tap opens BasicWebViewActivity with the item's link as the "url" extra,
                    // but only when that link is not empty.
                    iv.setOnClickListener(v -> {
                        if (imageList != null && imageList.size() != 0 && !TextUtils.isEmpty(imageList.get(position).getLink())) {
                            Intent intent = new Intent(MyRalraLiaActivity.this, BasicWebViewActivity.class);
                            intent.putExtra("url", imageList.get(position).getLink());
                            startActivityAnim(intent);
                        }
                    });
                    // Views are appended to the shared list that handler uses for the page count.
                    imageViews.add(iv);
                }
                ViewPagerAdapter adapter = new ViewPagerAdapter(imageViews, imageList, baseContext, 2);
                pager.setAdapter(adapter);
                // The indicator is not a bound field, so it is looked up directly. It takes over
                // page-change callbacks from the pager.
                CirclePageIndicator indicator = (CirclePageIndicator) MyRalraLiaActivity.this.findViewById(R.id.indicator);
                indicator.setViewPager(pager);
                indicator.setOnPageChangeListener(new PageChangeAdapter() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                // Posts the first delayed message. After that, handler re-posts itself each time
                // it runs.
                MyRalraLiaActivity.this.handler.sendEmptyMessageDelayed(0, SENDTIME);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_mymoneytree);
        ButterKnife.bind(this);
        yqsToolbar.setMoreViewOnclickListener(view -> alertMorePop(view));
        RestService.api().banner("GR", baseAreaCode).enqueue(yqsCallback);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        mouth = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // preferences must be set before isShowPop runs, and that happens later because isShowPop
        // is posted.
        preferences = Preferences.singleton(baseContext);
        localDate = String.valueOf(year) + String.valueOf(mouth) + String.valueOf(day);
        swipeRefresh.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeRefresh.setOnRefreshListener(this);
        // Posting defers isShowPop until userLevel is attached, so the pops it opens have a window
        // to anchor to.
        userLevel.post(() -> isShowPop());
    }

    private void showpop() {
        // Shows the guide pop below pop_ll once head_Img is attached. Dismissing it records the
        // guide as seen through GuideUtils, which stops onStart from showing it again.
        head_Img.post(() -> {
            NewGuidePop newGuidePop = new NewGuidePop(baseContext, "WoDe");
            newGuidePop.showAsDropDown(pop_ll);
            newGuidePop.setOnDismissListener(() -> GuideUtils.newInstance(baseContext).setQianDaoZhiYin());
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isLogin();

        if (!GuideUtils.newInstance(baseContext).isQianDaoZhiYin() && localDate.equals(preferences.read().getString("loginDade", "nu"))) {
            showpop();
        }
    }

    /**
     * Routes taps by view id. Most cases just open a screen through conmonIntent, and ids not
     * listed do nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.head_img:// 头像

                conmonIntent(this, PersonalDateActivity.class);

                break;

            case R.id.toolBar_back:// 返回

                finishAnim();

                break;

            case R.id.write:// 编辑

                conmonIntent(this, PersonalDateActivity.class);

                break;

            case R.id.mytress_go_on:// 升级领取

                conmonIntent(this, MyLevelActivity.class);

                break;

            case R.id.te:

                conmonIntent(this, MyLevelActivity.class);

                break;

            case R.id.level_text:

                conmonIntent(this, MyLevelActivity.class);

                break;

            case R.id.user_singin:// 签到

                sigInAndBu();
                break;

            case R.id.left_Yaobi:// 摇币

                Intent intent1 = new Intent(this, MyYaobiActivity.class);
                startActivityAnim(intent1);
                break;

            case R.id.left_Yuanbao:// 元宝

                Intent intent2 = new Intent(this, MyYuanBaoActicity.class);
                startActivityAnim(intent2);
                break;

            case R.id.left_money:// 余额
                Intent intent3 = new Intent(this, MyBalanceActivity.class);
                startActivityAnim(intent3);
                break;

            case R.id.mytree_exchange:// 兑换中心

                conmonIntent(this, ExchangeActivity.class);

                break;

            case R.id.mytree_task:// 任务中心

                // Reads the stored count, adds one and saves it, which hides the tip. A stored 0
                // becomes 1, so isShowPop also keeps the tip hidden for the rest of that day.
                taskInterNuber = preferences.read().getInt("taskInterNuber", 0);
                taskInterNuber++;
                if (taskInterNuber != 0) {
                    task_Tip.setVisibility(View.GONE);
                    preferences.edit().putInt("taskInterNuber", taskInterNuber).commit();
                }

                conmonIntent(this, TaskCenterActivity.class);

                break;
            case R.id.mytree_list:// 奖品

                conmonIntent(this, PrizeListActivity.class);

                break;
            case R.id.mytree_makemoney:// 赚钱

                conmonIntent(this, MakeMoneyActivity.class);

                break;
            case R.id.gift:

                showDialog();

                break;
            case R.id.mytree_award:// 我的中奖记录

                conmonIntent(this, MyJackPotActicity.class);

                break;
            case R.id.mytree_bo:// 我的波币盒

                conmonIntent(this, MyBoAwardActivity.class);

                break;
            case R.id.mytree_collection:

                Intent intent = new Intent();
                // Opens ShakeMoneyActivity with the myCollection type value in the
                // "shakeMoneyType" extra.
                intent.putExtra("shakeMoneyType", ShakeMoneyActivity.ShakeMoneyType.myCollection.getValue());
                intent.setClass(this, ShakeMoneyActivity.class);
                startActivityAnim(intent);

                break;
            case R.id.dress_up:

                conmonIntent(this, ContactPersonActivity.class);
                break;
            case R.id.invite_code:

                Intent intents = new Intent(this, InviteFriendActivity.class);
                startActivityAnim(intents);

                break;
            case R.id.address_manage:

                conmonIntent(this, DeliveryAddressManageActivity.class);

                break;
            case R.id.myWish:
                conmonIntent(this, MyWish.class);
                break;
        }
    }

    final void alertMorePop(View v) {
        // Places the pop at the window's top-right, 10dp and 40dp in, with both offsets converted
        // to pixels by Density.dp2px.
        MyRalralia_MorePop morePop = new MyRalralia_MorePop(baseContext);
        // 显示窗口
        morePop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
    }


    public void showDialog() {
        new AlertDialog.Builder(this)

                .setMessage("敬请期待！")
                .setPositiveButton("确定", null).show();
    }

    public void isLogin() {


        // The spinner is turned on first. On the logged-in path, getMeaage turns it off when the
        // response arrives.
        SwipeLayoutUtils.setRefreshing(swipeRefresh, true);

        if (YqsApplication.getInstance().isLogin()) {

            RestService.api().messageByMe().enqueue(getMeaage);

        } else {

            // The key listener returns true for every key, so Back cannot dismiss the dialog. "登录"
            // opens LoginActivity and "取消" finishes this screen.
            new AlertDialog.Builder(this).setMessage("您还处在游客状态，需要登录才能执行哦！！").setOnKeyListener((dialog, keyCode, event) -> true).setPositiveButton("登录", (dialog, which) -> {
                Intent intent = new Intent(MyRalraLiaActivity.this, LoginActivity.class);
                startActivityAnim(intent);

            }).setNegativeButton("取消", (dialog, which) -> {
                finish();
            }).show();
        }

    }

    /**
     * Receives the messageByMe result. It stops the spinner, then copies names, balances, avatar
     * and level into the views; a null response or body shows a failure toast.
     */
    private retrofit.Callback<ApiModel<User>> getMeaage = new retrofit.Callback<ApiModel<User>>() {

        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
            if (swipeRefresh.isRefreshing()) {
                SwipeLayoutUtils.setRefreshing(swipeRefresh, false);
            }
            if (response != null && response.body() != null) {
                User user = response.body().getResult();
                if (user != null) {
                    // The balance arrives as a string and is parsed as a whole number. When it is
                    // nonzero it is shown divided by 100, so 1250 shows "12.5", and 0 shows "0"
                    // rather than "0.0".
                    long balance = Long.parseLong(user.getBalance());

                    user.getHeadImg();
                    yaobi = user.getBomoney();
                    int userLV = user.getUserLV();
                    personame.setText(user.getNickname());
                    personPhone.setText(user.getUsername());
                    // audmoney goes into promptYaobi, while bomoney, held in yaobi, goes into
                    // promptYuanbao.
                    promptYaobi.setText("" + user.getAudmoney());

                    promptYuanbao.setText("" + yaobi);
                    if (balance != 0) {
                        promptMoney.setText("" + (balance / 100.0));
                    } else {
                        promptMoney.setText("" + balance);
                    }
                    // The avatar is loaded only when a path is present, otherwise the current
                    // image stays. A failed load shows person_icon.
                    if (!TextUtils.isEmpty(user.getHeadImg())) {
                        Glide.with(getApplicationContext())
                                .load(RestService.img_url + user.getHeadImg())
                                .crossFade()
                                .error(R.mipmap.person_icon)
                                .into(head_Img);
                    }
                    // Levels 0 to 4 each pick their own icon. Any other value leaves the icon as
                    // it was.
                    if (userLV == 0) {
                        userLevel.setImageResource(R.mipmap.level_zero);
                    }
                    if (userLV == 1) {
                        userLevel.setImageResource(R.mipmap.level_one);
                    }
                    if (userLV == 2) {
                        userLevel.setImageResource(R.mipmap.level_two);
                    }
                    if (userLV == 3) {
                        userLevel.setImageResource(R.mipmap.level_three);
                    }
                    if (userLV == 4) {
                        userLevel.setImageResource(R.mipmap.level_four);
                    }
                }

            } else {
                YqsToast.showText(baseContext, "数据加载失败！");
            }

        }

        @Override
        public void onFailure(Throwable t) {
            // Called for network or conversion errors; it only shows a toast.
            YqsToast.showText(baseContext, "数据加载失败...");
        }
    };

    /**
     * activity is used only as the Intent's context. The start itself goes through this activity's
     * startActivityAnim.
     */
    public void conmonIntent(Activity activity, Class clazz) {

        Intent intent = new Intent(activity, clazz);
        startActivityAnim(intent);
    }

    @Override
    public void onRefresh() {
        isLogin();

    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (imageViews.size() != 0) {
                pager.setCurrentItem((lastposition + 1) % imageViews.size());
                handler.sendEmptyMessageDelayed(0, SENDTIME);
                lastposition++;
                if (lastposition == imageViews.size()) {
                    lastposition = 0;
                }
            }

        }
    };
    private Handler getHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SHOW:
                    sigInAndBu();
                    break;

                default:
                    break;

            }
        }


    };

    //签到和补签
    public void sigInAndBu() {
        // Inside the sign-in pop, sigin_way opens the strategy pop and add_sigin opens the
        // not-signed pop. Both are anchored to the user_singin view, and other ids are ignored.
        MyRalralia_Sigin_Pop siginPop = new MyRalralia_Sigin_Pop(this, view -> {
            int vid = view.getId();
            switch (vid) {

                case R.id.sigin_way:
                    Sigin_Strategy_Pop strategy_pop = new Sigin_Strategy_Pop(baseContext);
                    // 显示窗口
                strategy_pop.showAtLocation(this.findViewById(R.id.user_singin), Gravity.CENTER_HORIZONTAL, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));

                    break;

                case R.id.add_sigin:

                    MyRalralia_Not_Sigin_Pop not_sigin_pop = new MyRalralia_Not_Sigin_Pop(baseContext);
                    // 显示窗口
                not_sigin_pop.showAtLocation(this.findViewById(R.id.user_singin), Gravity.CENTER, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                    break;

                default:
                    break;
            }
        }, 0);
        // Centred against userLevel with offsets of 10dp and 40dp.
        siginPop.showAtLocation(userLevel, Gravity.CENTER, Density.dp2px(this, 10), Density.dp2px(this, 40));
    }

    public void isShowPop() {

        // When the stored key differs from today, it queues the sign-in pop, shows the task tip,
        // sets the count field to 0 and saves today's key. This means it fires only on the first
        // run each day.
        loginDade = preferences.read().getString("loginDade", "nu");
        if (!localDate.equals(loginDade)) {

            Message.obtain(getHandler, SHOW).sendToTarget();

            task_Tip.setVisibility(View.VISIBLE);
            taskInterNuber = 0;
            preferences.edit().putString("loginDade", localDate).commit();

        } else {
            // On the same day, the tip stays visible only while the stored visit count is 0.
            if (preferences.read().getInt("taskInterNuber", 0) == 0) {
                task_Tip.setVisibility(View.VISIBLE);
            } else {
                task_Tip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending messages so the banner loop stops and no sign-in pop opens after the
        // activity is gone.
        getHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);

    }
}
