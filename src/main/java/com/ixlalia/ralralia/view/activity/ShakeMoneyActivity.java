/*
 * Shows a vertically paged list of adverts and lets the user shake the phone to try for a prize on
 * the current one, with sharing, search and first-run guide popups around it. onCreate reads the
 * mode from the intent. initView then sends one of three list requests: dark-room code,
 * collection, or area listing. All three are answered by getShakeAdvCallback, which fills
 * shakeAdvList through bindDataToView, and setCurModel keeps advModel, the indicator, colours and
 * buttons in step with the current page. A shake reported by SensorUtils, which is created in
 * onStart and cancelled in onStop, sends a shake request for advModel. shakeCallback plays the
 * animation and opens the result popup, and closing that popup turns shaking back on.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.PageChangeAdapter;
import com.ixlalia.ralralia.control.adapter.ShakeMoneyPagerAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.DepthPageTransformer;
import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.PreferencesUtils;
import com.ixlalia.ralralia.control.util.ScreenCaptureUtils;
import com.ixlalia.ralralia.control.util.SensorUtils;
import com.ixlalia.ralralia.control.util.ShakeUtils;
import com.ixlalia.ralralia.control.util.SoundUtils;
import com.ixlalia.ralralia.control.util.SwipeLayoutUtils;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.control.util.Yqs_Snackbar;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShakeAdvApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.widget.BookmarkIndicator;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.NewGuidePop;
import com.ixlalia.ralralia.view.widget.ShakeMoney_MorePop;
import com.ixlalia.ralralia.view.widget.ShakeMoney_Seach_Pop;
import com.ixlalia.ralralia.view.widget.ShakePrizeResult_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * 摇奖详情
 */
public class ShakeMoneyActivity extends BaseActivity {

    /**
     * Intent extra key under which the advert id is passed to ShakeMoneyInfoActivity from the
     * comment button.
     */
    public final static String ADVID = "advId";
    /**
     * Intent extra key that holds the dark-room code; it is read only when the mode is darkroom.
     */
    public static String DARKROOMCODE = "darkRoomCode";

    @Bind(R.id.rootView)
    View rootView;
    @Bind(R.id.toolBar)
    YqsToolbar toolbar;
    @Bind(R.id.shake)
    ImageView shake;
    @Bind(R.id.viewpager)
    VerticalViewPager viewPager;
    @Bind(R.id.bookMarkIndicator)
    BookmarkIndicator bookMarkIndicator;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_curShakeCoin)
    TextView tv_curShakeCoin;//当前摇币
    @Bind(R.id.iv_loading_hard_white)
    ImageView iv_loading_hard_white;//progressBar
    @Bind(R.id.view_refresh)
    RelativeLayout view_refresh;
    @Bind(R.id.pop_ll)
    LinearLayout pop_ll;
    @Bind(R.id.tv_bbt)
    TextView tv_bbt;
    @Bind(R.id.iv_up_arrows)
    ImageView iv_up_arrows;
    @Bind(R.id.buy)
    TextView buy;
    @Bind(R.id.ll_hb)
    LinearLayout ll_hb;

    /**
     * Screen size in pixels, written by displaymetrics on each create. These are static, so they
     * are shared by all instances and readable from other classes.
     */
    public static int width;
    public static int height;
    /**
     * 摇奖弹窗
     */
    private ShakePrizeResult_Pop result_pop;

    private ShakeMoneyPagerAdapter adapter;

    List<AdvertisingMain> collecteInfo;

    private List<ImageView> imageList = new ArrayList<ImageView>();
    private List<ImageView> collectLidt = new ArrayList<ImageView>();
    /**
     * Adverts behind the pager. The same list instance is handed to the adapter and is cleared and
     * refilled in place on each load, so pager positions index straight into it.
     */
    private List<AdvertisingMain> shakeAdvList = new ArrayList<>();
    private SensorUtils sensorUtils;

    /**
     * Intent extra key holding a ShakeMoneyType int value; when it is absent, normal mode (1) is
     * used.
     */
    public static final String SHAKEMONEYTYPE = "shakeMoneyType";
    /**
     * Mode read once in onCreate and compared against ShakeMoneyType values wherever a list
     * request must be chosen.
     */
    int shakeMoneyType;
    AnimationDrawable animationDrawable;
    private Bitmap screenBitmap;
    String whichFrom = "shack";
    NewGuidePop newGuidePop;
    ShakeMoney_Seach_Pop seachPop;
    private String darkRoomCode;
    /**
     * Category picked in the search popup. It is kept so that a refresh in normal mode repeats the
     * same category filter; null means no category.
     */
    private String type_id = null;//分类id
    /**
     * Advert on the current page, set by setCurModel. Shake, share and most toolbar actions use it
     * and do nothing while it is still null.
     */
    private AdvertisingMain advModel;
    /**
     * True from a successful shake response until its animation ends; onBackPressed ignores the
     * back key while this is set.
     */
    boolean isShakeing=false;

    /**
     * Modes the screen can open in; the int values are what travel in the SHAKEMONEYTYPE extra.
     */
    public enum ShakeMoneyType {
        darkroom(0),//黑屋摇
        normol(1), //普通摇
        myCollection(2),//我的收藏
        ;
        private int value = 0;

        private ShakeMoneyType(int value) {       //    必须是private的,否则编译错误
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shackmoney);
        setSystemBar(this, getResources().getColor(R.color.button));
        // Binding must come before initView, which reads the bound toolbar, pager and image fields
        // right away.
        ButterKnife.bind(this);
        shakeMoneyType = getIntent().getIntExtra(SHAKEMONEYTYPE, ShakeMoneyType.normol.getValue());
        initView();
        isGuide();
        // Screen metrics are read last, after initView has already sent the first list request.
        displaymetrics();
    }

    private void displaymetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height =dm.heightPixels;
    }

    /**
     * 摇奖引导关闭后，显示收藏分享引导
     */
    private void ondismiss() {
        // Chains the second guide. When the shake guide closes, it is marked as seen. If the
        // collect/share guide has not been seen, that guide is then shown under pop_ll and marked
        // as seen when it closes in turn.
        newGuidePop.setOnDismissListener(() -> {
            GuideUtils.newInstance(baseContext).setShakePhone();
            if (!GuideUtils.newInstance(baseContext).isShouCangZhiYin()) {
                // Posting defers showing the next popup to a later message on the UI thread, after
                // the current dismiss callback has returned.
                shake.post(() -> {
                    NewGuidePop YaoJiangShare = new NewGuidePop(baseContext, "YaoJiangShare");
                    YaoJiangShare.showAsDropDown(pop_ll);
                    YaoJiangShare.setOnDismissListener(() -> {
                        GuideUtils.newInstance(baseContext).setShouCangZhiYin();
                    });
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A detector is created only when none exists. onStop cancels it and nulls it, so each
        // return to the foreground builds a new one with the listener attached again.
        if (sensorUtils == null) {
            sensorUtils = new SensorUtils(this);
            sensorUtils.setOnShakeListener(() -> onShakeSucces());
        }
    }

    @Override
    protected void onResume() {
        //load声音
        super.onResume();
        SoundUtils.getInstance(this).loadNineCard(this);
        SoundUtils.getInstance(this).loadWin(this);
        SoundUtils.getInstance(this).loadLose(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorUtils != null) {
            sensorUtils.cancel();
            sensorUtils = null;
        }
    }

    protected void initView() {
        toolbar.getTitleView().setText("摇奖");
        toolbar.getMoreView_indicator().setImageResource(R.color.shakemoney_indicator);
        // Back, search and more all go through onClick, which tells them apart by view id.
        toolbar.getBackView().setOnClickListener(view -> onClick(view));
        toolbar.getSeachView().setOnClickListener(view -> onClick(view));
        toolbar.getMoreView().setOnClickListener(view -> onClick(view));
        toolbar.getMoreView_indicator().setVisibility(View.INVISIBLE);

        viewPager.setPageTransformer(false, new DepthPageTransformer());
        viewPager.setOnPageChangeListener(pageListener);
        swipeRefresh.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeRefresh.setOnRefreshListener(() -> {
            this.onRefresh();
        });

        // The arrow's background must be an AnimationDrawable, or this cast throws a
        // ClassCastException.
        AnimationDrawable ad = (AnimationDrawable) iv_up_arrows.getBackground();
        ad.start();
        showShacke();

        // In dark-room mode the search button is hidden and the list comes from the intent's code.
        // Collection mode loads with no filters. Any other value, normal included, loads by the
        // user's area code.
        if (shakeMoneyType == ShakeMoneyType.darkroom.getValue())//来自黑屋摇奖,获取广告信息
        {
            darkRoomCode = getIntent().getStringExtra(DARKROOMCODE);
            toolbar.getSeachView().setVisibility(View.GONE);
            getDarkRoomAdvList(darkRoomCode);
        } else if (shakeMoneyType == ShakeMoneyType.myCollection.getValue()) {
            getCollectionAdvList(null,null);
        } else {
            getShakeAdvList(null, baseAreaCode, null);
        }
    }

    private void getShakeAdvList(String typeid, String areacode, String searchval) {
        // Turns on the refresh spinner before sending; callers pass null for any filter they do
        // not use.
        SwipeLayoutUtils.setRefreshing(swipeRefresh, true);
        RestService.api().shakeAdvList(typeid, areacode, searchval).enqueue(getShakeAdvCallback);
    }


    private void getDarkRoomAdvList(String darkRoomCode) {
        // The spinner is switched on in a posted runnable, so it runs on a later pass of the UI
        // message queue rather than immediately.
        swipeRefresh.post(() -> {
            swipeRefresh.setRefreshing(true);
        });

        RestService.api().listOfCode(darkRoomCode).enqueue(getShakeAdvCallback);
    }

    private void getCollectionAdvList(String typeid,String searchval){
        // Unlike the other two loaders, this one does not turn the refresh spinner on.
        RestService.api().getcollectList(typeid,searchval).enqueue(getShakeAdvCallback);
    }

    /**
     * Repeats the request for the current mode. In normal mode it keeps the chosen category but
     * drops any search text; the collection reload drops both filters.
     */
    final void onRefresh() {
        if (shakeMoneyType == ShakeMoneyType.darkroom.getValue())//来自黑屋摇奖,获取广告信息
        {
            getDarkRoomAdvList(darkRoomCode);
        } else if(shakeMoneyType == ShakeMoneyType.myCollection.getValue()){
            getCollectionAdvList(null,null);
        } else {
            getShakeAdvList(type_id, baseAreaCode, null);
        }
    }


    /**
     * 摇动手机成功
     */
    final void onShakeSucces() {
        // Without a login it shows only the login prompt, and sets shakeEnable to true so later
        // shakes are still reported.
        if (!YqsApplication.getInstance().isLogin()) {
            Yqs_Snackbar.showUnLogin(shake, this);
            if (sensorUtils != null)
                sensorUtils.shakeEnable = true;
        } else {
            shake(advModel);
        }
    }

    public void shake(AdvertisingMain advModel) {
        // Nothing happens until an advert is loaded. The loading dialog shown here is dismissed by
        // shakeCallback on both success and failure.
        if (advModel != null) {
            LoadingDialog.show(this);
            RestService.api().shake(advModel.getAdvId()).enqueue(shakeCallback);
        }
    }

    /**
     * 是否启用摇动手机摇奖
     *
     * @param shake
     */
    final void setShakeEnable(boolean shake) {
        // The change is skipped when no detector exists, as after onStop.
        if (sensorUtils != null)
            sensorUtils.shakeEnable = shake;
    }

    /**
     * Shows the prize popup under the toolbar, either with a result or with null when the shake
     * was refused. The popup object is reused across shakes, but its click and dismiss listeners
     * are replaced on each call, so they capture the latest result.
     */
    final void showResultPop(ShakeAdvApiModel shakeAdvModel, boolean noShakeCount) {
        if (result_pop == null) {
            result_pop = new ShakePrizeResult_Pop(baseContext);
        }
        result_pop.show(toolbar);
        result_pop.setModel(shakeAdvModel);

        // Each click runs its action and then reaches the dismiss after the switch, so every
        // handled click closes the popup.
        result_pop.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.iv_close:
                    result_pop.dismiss();
                    break;
                case R.id.shareQzone:
                    // A non-null result means a prize was won, so the share text names it;
                    // otherwise the generic invitation share is used. The same choice repeats for
                    // each platform below.
                    if (shakeAdvModel != null) {
                        shareWinPrize(SHARE_MEDIA.QZONE, advModel, shakeAdvModel);
                    } else {
                        noShakeCountShare(SHARE_MEDIA.QZONE, advModel);
                    }
                    break;
                case R.id.shareWxCircle:
                    if (shakeAdvModel != null) {
                        shareWinPrize(SHARE_MEDIA.WEIXIN_CIRCLE, advModel, shakeAdvModel);
                    } else {
                        noShakeCountShare(SHARE_MEDIA.WEIXIN_CIRCLE, advModel);
                    }
                    break;
                case R.id.shareWB:
                    if (shakeAdvModel != null) {
                        shareWinPrize(SHARE_MEDIA.SINA, advModel, shakeAdvModel);
                    } else {
                        noShakeCountShare(SHARE_MEDIA.SINA, advModel);
                    }
                    break;
                // This option captures the screen itself and passes a basic share model to
                // ThirdPartyShare, without naming a platform.
                case R.id.shareMore:
                    // Any earlier capture is recycled first, so only one screenshot bitmap is held
                    // at a time.
                    if (null != screenBitmap) {
                        screenBitmap.recycle();
                        screenBitmap = null;
                    }
                    screenBitmap = ScreenCaptureUtils.getScreenBitmap(ShakeMoneyActivity.this);
                    ShareModel shareModel = new ShareModel(advModel.getAdvId(), ShareModel.ShareType.ADV.name());
                    if (null != screenBitmap) shareModel.setUmImage(new UMImage(ShakeMoneyActivity.this, screenBitmap));
                    if (shakeAdvModel != null) {
                        shareModel.setTitle(shakeAdvModel.getShopName());
                        shareModel.setText("恭喜" + YqsApplication.getInstance().getUser_2().getNickname() + shakeAdvModel.getBody());
                    } else {
                        shareModel.setText("我发现了款超好玩的APP，赶快来下载吧！");
                    }
                    new ThirdPartyShare(ShakeMoneyActivity.this).basicShare(shareModel);
                    break;
                case R.id.iv_oncemore:
                    shake(advModel);
                    break;
                // The next index wraps to the first page: with 5 pages and current index 4, 4 + 1
                // is not below 5, so 0 is chosen. setCurModel is also called directly, so the
                // state is refreshed even if the pager reports no page change, for example with a
                // single page, where the target is the current page 0.
                case R.id.iv_next://下一个，如果是最后一个则回到第一个
                    int curPosition = viewPager.getCurrentItem();
                    int totalCount = viewPager.getAdapter().getCount();
                    viewPager.setCurrentItem(curPosition + 1 < totalCount ? curPosition + 1 : 0);
                    setCurModel(curPosition + 1 < totalCount ? curPosition + 1 : 0);
                    break;
            }
            result_pop.dismiss();
        });
        // Closing the popup by any path turns shaking back on. After a win it also copies the
        // remaining coin count to the label and to the current page's advert, so paging back shows
        // the new count.
        result_pop.setOnDismissListener(() -> {
            setShakeEnable(true);
            if (shakeAdvModel != null) {
                tv_curShakeCoin.setText(shakeAdvModel.getCurrencyLast());
                shakeAdvList.get(viewPager.getCurrentItem()).setCurrencyLast(shakeAdvModel.getCurrencyLast());
            }
        });

    }

    /**
     * 没有摇币时的分享
     *
     * @param share_media
     * @param advModel
     */
    private void noShakeCountShare(SHARE_MEDIA share_media, AdvertisingMain advModel) {
        // Shares the current advert with a fixed invitation text, a fixed target link, and the
        // screenshot when the capture succeeded. It uses the same recycle-then-capture step as the
        // more-share option.
        if (null != screenBitmap) {
            screenBitmap.recycle();
            screenBitmap = null;
        }
        screenBitmap = ScreenCaptureUtils.getScreenBitmap(this);
        ThirdPartyShare thirdPartyShare = new ThirdPartyShare(this);
        ShareModel shareModel = new ShareModel(advModel.getAdvId(), ShareModel.ShareType.ADV.name());
        shareModel.setAdvId(advModel.getAdvId());
        shareModel.setTitle(advModel.getAdvName());
        shareModel.setText("我发现了款超好玩的APP，赶快来下载吧！");
        shareModel.setTargetUrl("http://share.example/");
        if (null != screenBitmap) shareModel.setUmImage(new UMImage(this, screenBitmap));
        thirdPartyShare.customShare(share_media, shareModel);
    }

    /**
     * 摇中奖励时的分享
     *
     * @param advModel
     * @param shakeAdvApiModel
     */
    private void shareWinPrize(SHARE_MEDIA share_media, AdvertisingMain advModel, ShakeAdvApiModel shakeAdvApiModel) {
        // Builds a platform share for a win. The text is the logged-in user's nickname followed by
        // the prize body, and unlike the no-coin share no target link is set.
        if (null != screenBitmap) {
            screenBitmap.recycle();
            screenBitmap = null;
        }
        screenBitmap = ScreenCaptureUtils.getScreenBitmap(this);
        ThirdPartyShare thirdPartyShare = new ThirdPartyShare(this);
        ShareModel shareModel = new ShareModel(advModel.getAdvId(), ShareModel.ShareType.ADV.name());
        shareModel.setAdvId(advModel.getAdvId());
        shareModel.setTitle(advModel.getAdvName());
        shareModel.setText("恭喜" + YqsApplication.getInstance().getUser_2().getNickname() + shakeAdvApiModel.getBody());
        if (null != screenBitmap) shareModel.setUmImage(new UMImage(this, screenBitmap));
        thirdPartyShare.customShare(share_media, shareModel);

    }

    private PageChangeAdapter pageListener = new PageChangeAdapter() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (position == 0) {
                swipeRefresh.setEnabled(true);
                iv_up_arrows.setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setEnabled(false);
                iv_up_arrows.setVisibility(View.INVISIBLE);
            }
            setCurModel(position);
        }
    };

    /**
     * Dispatches toolbar and page button clicks by view id; any id not listed is ignored. The
     * rule, buy, comment and more actions need advModel and do nothing while it is null.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rule:
                if (advModel != null) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(baseContext);
                    dialog.setTitle("摇奖规则");
                    dialog.setMessage(advModel.getShakeRule());
                    dialog.setPositiveButton("确定", null);
                    dialog.show();
                }
                break;
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.ll_hb:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setTitle("什么是红包广告?")
                        .setMessage(getResources().getString(R.string.hbggsm)).setPositiveButton("我知道了", null);
                alertDialog.show();
                break;
            case R.id.buy:
                if (advModel != null) {
                    // Opens the shop page for the current advert, passing an empty search type.
                    Intent intent = new Intent(baseContext, ExcgedetalsActivity.class);
                    intent.putExtra("Title", advModel.getShopName());
                    intent.putExtra("searchType", "");
                    intent.putExtra("shopid", advModel.getShopId());
                    startActivityAnim(intent);
                }
                break;
            case R.id.comment:
                if (advModel != null) {
                    startActivityAnim(new Intent(baseContext, ShakeMoneyInfoActivity.class)
                            .putExtra(ADVID, advModel.getAdvId())
                            .putExtra("islookcomment", true));
                }
                break;
            case R.id.toolBar_seach:
                AlertSeachPop(v);
                break;
            case R.id.toolBar_more:
                if (advModel != null) {
                    ShakeMoney_MorePop morePop = new ShakeMoney_MorePop(baseContext);
                    morePop.setAdvModel(advModel);
                    // Anchored at the top right, offset by 10dp and 40dp converted to pixels for
                    // the screen density.
                    morePop.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                }
                break;
        }
    }

    /**
     * Also bound as a debounced click by the view binder. It opens the advert's shop link in a web
     * view only for a logged-in user with a non-empty link; otherwise it prompts for login or does
     * nothing.
     */
    @OnClick(R.id.tv_bbt)
    public void bbtClick(View v) {
        if (!YqsApplication.getInstance().isLogin()) {
            Yqs_Snackbar.showUnLogin(v, this);
        } else {
            if (advModel != null) {
                String shopBBtUrl = advModel.getShopBBtUrl();
                if (!TextUtils.isEmpty(shopBBtUrl)) {
                    Intent intent = new Intent(this, BasicWebViewActivity.class);
                    intent.putExtra("url", shopBBtUrl);
                    startActivityAnim(intent);
                }
            }
        }
    }

    /**
     * 弹出搜索框
     */
    private void AlertSeachPop(View v) {
        // A new popup is built on every call, and the field then points to it.
        seachPop = new ShakeMoney_Seach_Pop(this);
        seachPop.showAtLocation(v, Gravity.TOP, 0, 0);
        seachPop.setOnItemClick((AdapterView<?> parent, View view, int position, long id) ->

        {
            // Picking a category stores its id in type_id, so later refreshes keep the filter, and
            // saves its name as the default label.
            if (!seachPop.typeModelList.isEmpty()) {

                type_id = seachPop.typeModelList.get(position).getTypeId();
                String typename = seachPop.typeModelList.get(position).getTypeName();
                //设置默认筛选条件
                PreferencesUtils.newInstance(this).setSeachPopItemText(typename);

                Logger.d("typeId=" + type_id);
                // Dark-room mode does not send the category and just reloads by code. Collection
                // mode sends the popup's current text together with the category.
                if (shakeMoneyType == ShakeMoneyType.darkroom.getValue())//来自黑屋摇奖,获取广告信息
                {
                    darkRoomCode = getIntent().getStringExtra(DARKROOMCODE);
                    getDarkRoomAdvList(darkRoomCode);
                } else if (shakeMoneyType == ShakeMoneyType.myCollection.getValue()) {
                    getCollectionAdvList(type_id, seachPop.getSeachText());
                }else {
                    getShakeAdvList(type_id, baseAreaCode, null);
                }
            }

        });
        // The search button sends the typed text. Dark-room mode reloads without it, and
        // collection mode sends it even when it is empty. Normal mode rejects empty text with a
        // toast; otherwise it searches by text without the category.
        seachPop.setOnSeachListener(view ->

        {
            if (shakeMoneyType == ShakeMoneyType.darkroom.getValue())//来自黑屋摇奖,获取广告信息
            {
                darkRoomCode = getIntent().getStringExtra(DARKROOMCODE);
                getDarkRoomAdvList(darkRoomCode);
            }else if(shakeMoneyType == ShakeMoneyType.myCollection.getValue()) {
                getCollectionAdvList(null,seachPop.getSeachText());
            } else {
                if (TextUtils.isEmpty(seachPop.getSeachText())) {
                    YqsToast.showText(getApplicationContext(), "关键字为空");
                } else {

                    getShakeAdvList(null, baseAreaCode, seachPop.getSeachText());
                }
            }
        });
    }

    /**
     * Handles a shake result. A success with a result turns shaking off, plays the shake animation
     * and opens the prize popup when it ends. A success with no result, or a missing body, turns
     * shaking back on and shows a retry toast. Any other code opens the popup with no result,
     * whose share buttons then use the no-coin share, and shaking stays off until that popup
     * closes.
     */
    private retrofit.Callback shakeCallback = new retrofit.Callback<ApiModel<ShakeAdvApiModel>>() {
        @Override
        public void onResponse(Response<ApiModel<ShakeAdvApiModel>> response, Retrofit retrofit) {
            LoadingDialog.dismiss();
            if (null != response && null != response.body()) {
                ApiModel<ShakeAdvApiModel> apiModel = response.body();
                if (TextUtils.equals(apiModel.getCode(), "SUCCESS")) {
                    ShakeAdvApiModel shakeAdvModel = apiModel.getResult();
                    if (shakeAdvModel == null) {
                        //启用手机摇动摇奖
                        setShakeEnable(true);
                        YqsToast.showText(ShakeMoneyActivity.this, "摇奖失败,请重摇试试...");
                    } else {
                        setShakeEnable(false);
                        isShakeing = true;
                        // isShakeing blocks the back key until this end listener clears it.
                        ShakeUtils.getInstance().setModle(ShakeMoneyActivity.this, shakeAdvModel, toolbar).setOnEndListener(() -> {
                            isShakeing = false;
                            setShakeEnable(false);
                            showResultPop(shakeAdvModel, false);
                        });
                    }
                }
                else {
                    //不启用手机摇动摇奖
                    setShakeEnable(false);
                    showResultPop(null, true);
                }
            } else {
                //启用手机摇动摇奖
                setShakeEnable(true);
                YqsToast.showText(getApplicationContext(), "摇奖失败，请重摇试试...");
            }
        }

        @Override
        public void onFailure(Throwable t) {
            LoadingDialog.dismiss();
            //启用手机摇动摇奖
            setShakeEnable(true);
            YqsToast.showText(baseContext, "出现了点问题，请重新试一试哟");
        }
    };

    /**
     * Replaces the shake image with the animation resource and starts it; the drawable is kept so
     * onDestroy can stop it.
     */
    public void showShacke() {
        shake.setImageResource(R.drawable.animation_shack);
        animationDrawable = (AnimationDrawable) shake.getDrawable();
        animationDrawable.start();
    }


    /**
     * Shared by all three list requests. Every response turns pull-to-refresh back on and stops
     * the spinner. An empty list shows the refresh placeholder; a non-empty one closes any open
     * search popup and rebinds the pager. A non-success code or a missing body closes the screen.
     */
    private retrofit.Callback<ApiModel<List<AdvertisingMain>>> getShakeAdvCallback = new retrofit.Callback<ApiModel<List<AdvertisingMain>>>() {
        @Override
        public void onResponse(Response<ApiModel<List<AdvertisingMain>>> response, Retrofit retrofit) {
            swipeRefresh.setEnabled(true);
            iv_loading_hard_white.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);

            if (swipeRefresh.isRefreshing())
                SwipeLayoutUtils.setRefreshing(swipeRefresh, false);

            if (null != response && null != response.body()) {
                ApiModel<List<AdvertisingMain>> result = response.body();
                if (result.getCode().equals("SUCCESS")) {
                    List<AdvertisingMain> advertisingMainList = result.getResult();
                    if (advertisingMainList == null || advertisingMainList.isEmpty())
                    {
                        // Collection mode shows the empty icon with no retry click. The other
                        // modes show a toast, and tapping the placeholder calls onRefresh.
                        if (shakeMoneyType == ShakeMoneyType.myCollection.getValue()) {
                            iv_loading_hard_white.setVisibility(View.GONE);
                            view_refresh.setVisibility(View.VISIBLE);
                            ((ImageView) view_refresh.getChildAt(0)).setImageResource(R.drawable.empty_ico_white);
                        } else {
                        YqsToast.showText(getApplicationContext(), "暂未查询到相关商品信息");
                            iv_loading_hard_white.setVisibility(View.GONE);
                            view_refresh.setVisibility(View.VISIBLE);
                            view_refresh.setOnClickListener(v -> onRefresh());}
                    } else {
                        if (null != seachPop && seachPop.isShowing()) {
                            seachPop.dismiss();
                        }
                        bindDataToView(advertisingMainList);
                    }
                } else {//不是success
                    YqsToast.showText(baseContext, result.getMessage());
                    finishAnim();
                }

            } else {
                YqsToast.showText(baseContext, "暂未查询到相关商品信息");
                finishAnim();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // On failure the placeholder is shown with tap-to-retry and the spinner is stopped. A
            // second toast is shown when the message mentions an unreachable network.
            swipeRefresh.setEnabled(true);
            YqsToast.showText(baseContext, "数据加载失败...");
            iv_loading_hard_white.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
            view_refresh.setOnClickListener(v -> onRefresh());

            if (swipeRefresh.isRefreshing())
                SwipeLayoutUtils.setRefreshing(swipeRefresh, false);
            String msg = t.getMessage();
            if (!TextUtils.isEmpty(msg) && msg.contains("Network is unreachable")){
                YqsToast.showText(baseContext, "网络连接不好哟...");
            }
        }
    };


    /**
     * Replaces the list contents in place, resets the indicator, selects the first advert, and
     * then builds a fresh adapter over that same list. setCurModel(0) runs before the adapter is
     * set, so colours and buttons already match when page 0 first appears.
     */
    final void bindDataToView(List<AdvertisingMain> advertisingMainList) {
        iv_loading_hard_white.setVisibility(View.VISIBLE);
        view_refresh.setVisibility(View.GONE);
        if (null != shakeAdvList) {
            shakeAdvList.clear();
            shakeAdvList.addAll(advertisingMainList);
            bookMarkIndicator.reset();
        }
        setCurModel(0);
        bookMarkIndicator.setTotal(shakeAdvList.size());
        if (null != adapter) {
            adapter = null;
        }
        adapter = new ShakeMoneyPagerAdapter(this, shakeAdvList);
        viewPager.setAdapter(adapter);
    }

    private void setCurModel(int position) {
        // The indicator is 1-based, so page 0 shows as 1. An empty list updates only the indicator
        // and leaves advModel unchanged.
        bookMarkIndicator.setCurrent(position + 1);
        if (shakeAdvList != null && !shakeAdvList.isEmpty()) {
            advModel = shakeAdvList.get(position);
            if (advModel != null) {
                bookMarkIndicator.setColor(advModel.getBackGroundColor());
                setBackgroundColor(this, advModel.getBackGroundColor(), rootView);
                tv_curShakeCoin.setText(advModel.getCurrencyLast());
                String shopBBtUrl = advModel.getShopBBtUrl();
                // tv_bbt is shown only for a non-empty shop link, buy only when getIsShopBuy is
                // positive, and ll_hb only when getAbcSb is positive.
                tv_bbt.setVisibility(TextUtils.isEmpty(shopBBtUrl) ? View.GONE : View.VISIBLE);
                buy.setVisibility(advModel.getIsShopBuy() > 0 ? View.VISIBLE : View.GONE);
                ll_hb.setVisibility(advModel.getAbcSb() <= 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shake animation and drops the drawable reference when the screen is destroyed.
        if (null != animationDrawable) {
            shake.clearAnimation();
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API, so share flows started from this screen can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored during the shake animation, so the screen cannot close before
        // the result popup opens.
        if(!isShakeing)
        {
            super.onBackPressed();
        }

    }
    private void isGuide() {
        // Returns at once if the shake guide is already marked as seen. Otherwise it shows the
        // guide under pop_ll after layout and wires ondismiss so the second guide follows.
        if (GuideUtils.newInstance(baseContext).isShakePhone())
            return;
        shake.post(() -> {
            newGuidePop = new NewGuidePop(baseContext, "YaoJiang");
            newGuidePop.showAsDropDown(pop_ll);
            ondismiss();
        });
    }

}
