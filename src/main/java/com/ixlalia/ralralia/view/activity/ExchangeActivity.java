/*
 * Shows the prize-exchange screen for a logged-in user: an auto-advancing banner pager, a grid of
 * prize items, category links and a badge with a stored prize count. On creation it checks login.
 * When logged in, it fires three requests (the prize list, the banners and a URL for the phone
 * row), then builds the pager and wires the listeners; otherwise it shows a dialog that ends the
 * activity. The request callbacks fill lists that were handed to the grid and pager adapters,
 * changing them in place and then notifying the adapters. A Handler loop moves the pager every
 * SENDTIME ms and is cleared in onDestroy.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ImageInfo;
import com.ixlalia.ralralia.view.adapter.ExchangeAdapter;
import com.ixlalia.ralralia.view.adapter.ViewPagerAdapter;
import com.ixlalia.ralralia.view.widget.ExchangePop;
import com.ixlalia.ralralia.view.widget.MyGridView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the views filled by the generated binder, plus the indicator and the lists shared between
 * the callbacks and the adapters.
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener {
    ViewPagerAdapter adapter;
    @Bind(R.id.pager)
    ViewPager pager;
    CirclePageIndicator indicator;
    @Bind(R.id.exchange_more)
    TextView exchange_more;
    @Bind(R.id.office_award)
    TextView office_award;
    @Bind(R.id.shop_award)
    TextView shop_award;
    @Bind(R.id.resell)
    TextView resell;
    @Bind(R.id.dress_up)
    TextView dress_up;
    @Bind(R.id.get_award_number)
    TextView get_award_number;
    @Bind(R.id.exchange_phone_retlayout)
    RelativeLayout phone;
    @Bind(R.id.exchange_myaward_retlayout)
    RelativeLayout myaward;

    @Bind(R.id.exchange_grd)
    MyGridView exchangeGridview;

    @Bind(R.id.yqsToolBar)
    YqsToolbar yqsToolbar;
    Intent intent;
    /**
     * These are searchType values handed to the detail list screen. hot is also passed to the
     * prize list request and to the grid adapter.
     */
    private String shop = "shop";
    private String official = "official";
    private String hot = "hot";
    List<APIPrizeListModel.ContentBean> mDatas;
    ExchangeAdapter exchangeAdapter;
    /**
     * Delay between automatic banner moves, in milliseconds.
     */
    private final int SENDTIME = 3000;
    /**
     * Parallel to imageInfos: index i of both lists refers to the same banner, and each image's
     * click handler relies on that.
     */
    List<ImageView> imageViews = new ArrayList<ImageView>();
    List<ImageInfo> imageInfos;
    /**
     * Index that the next automatic move starts from. The handler advances it, and swipes
     * overwrite it through onPageScrolled.
     */
    private int lastposition;
    /**
     * Created on the UI thread, so it runs there. Each message moves the pager to (lastposition +
     * 1) modulo the image count and queues the next message SENDTIME later, so one message keeps
     * the loop going. With three images and lastposition 0 it shows page 1. With no images nothing
     * moves and no further message is queued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //线程接收到数据进行UI的刷新  设置viewPager的每一个item的显示时间
            if (imageViews.size() != 0) {
                pager.setCurrentItem((lastposition + 1) % imageViews.size());
                handler.sendEmptyMessageDelayed(0, SENDTIME);
                lastposition = lastposition + 1;
                // Wraps the counter back to 0 once it reaches the last index; with three images,
                // reaching 2 resets it.
                if (lastposition >= imageViews.size() - 1) {
                    lastposition = 0;
                }
            }

        }
    };
    /**
     * Prize count read from preferences in onResume; it is -1 when the key is absent.
     */
    private int PRIZENUM;
    /**
     * Target of the phone row, set by bbtUrlCallBack once that request succeeds.
     */
    private String BBTUrl;
    public Activity baseContext;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_ticket);

        ButterKnife.bind(this);
        baseContext = this;

        // Copied before isLogin runs, because isLogin calls initView, whose requests send
        // areaCode.
        areaCode = baseAreaCode;
        // isLogin also runs initView on success, so the requests are enqueued before the pager and
        // listeners exist. The banner callback then uses imageInfos and adapter, which
        // initViewPage creates right after.
        if (isLogin()) {
            initViewPage();
            initEvent();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so the badge reflects the reset made when the user opens the award
        // row and comes back. A stored 3 shows "3"; a stored 0 or a missing key (-1) hides the
        // badge.
        PRIZENUM = Preferences.singleton(this).read().getInt("prizenum", -1);
        Logger.d("PRIZENUM" + PRIZENUM);
        if (PRIZENUM > 0) {
            get_award_number.setText(PRIZENUM + "");
            get_award_number.setVisibility(View.VISIBLE);
        } else {
            get_award_number.setText(PRIZENUM + "");
            get_award_number.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-advance message so the loop stops touching the pager once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {


        mDatas = new ArrayList<>();
        mDatas.clear();

        // Requests the hot prize list for the area; yqsCallback fills mDatas from the response.
        RestService.api().prizelist(areaCode, hot, 1, 2, null).enqueue(yqsCallback);

        // Requests the banners of type "DJ" for the area; YqsBannerCallback builds the pager's
        // image views from the response.
        RestService.api().banner("DJ",areaCode).enqueue(YqsBannerCallback);


        RestService.api().exchangeBBT().enqueue(bbtUrlCallBack);

        // The adapter is given mDatas itself. yqsCallback refills that list in place and then
        // notifies the adapter.
        exchangeAdapter = new ExchangeAdapter(this, mDatas, R.layout.exchange_item, hot);
        exchangeGridview.setAdapter(exchangeAdapter);
    }

    private void initViewPage() {
        imageInfos = new ArrayList<>();
        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        // The adapter gets imageViews and imageInfos, which start empty and are filled by
        // YqsBannerCallback. The first auto-advance message is queued here.
        adapter = new ViewPagerAdapter(imageViews, imageInfos, this, 2);
        pager.setAdapter(adapter);
        handler.sendEmptyMessageDelayed(0, SENDTIME);
        // The indicator is not bound by ButterKnife, so it is looked up here; setViewPager links
        // its dots to the pager.
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }

    private void initEvent() {
        yqsToolbar.setMoreViewOnclickListener(view1 -> {
            alertMorePop(view1);
        });
        exchange_more.setOnClickListener(onClickListener);
        office_award.setOnClickListener(onClickListener);
        shop_award.setOnClickListener(onClickListener);
        resell.setOnClickListener(onClickListener);
        dress_up.setOnClickListener(onClickListener);


        // Position i indexes mDatas directly, so the grid order must match the list the adapter
        // was given.
        exchangeGridview.setOnItemClickListener((adapterView, view, i, l) -> {
            //每项点击事件
            //兑换列表详情
            Intent prizeIntent = new Intent(this, PrizeInfoActivity.class);
            prizeIntent.putExtra("infoType", "1");
            prizeIntent.putExtra("PRIZE_ID", mDatas.get(i).getPrizeId());
            startActivity(prizeIntent);
            overridePendingTransition(R.anim.activity_in_right,R.anim.activity_out_left);

        });


        // Set on the indicator because, once attached with setViewPager, it relays the pager's
        // page-change events to this listener.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Tracks manual swipes so the next automatic move continues from the page the user
                // moved to.
                lastposition = position;


            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each category link opens the same detail list screen. They differ only in the searchType
     * extra (official, shop, Resale, tree or hot) and the Title extra.
     */
    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.office_award:
                //官方奖品
                intent = new Intent(baseContext, ExcgedetalsActivity.class);
                intent.putExtra("searchType", official);
                intent.putExtra("Title", "\u5b98\u65b9\u5546\u54c1");
                startActivityAnim(intent);
                break;
            case R.id.shop_award:
                //商家奖品
                intent = new Intent(baseContext, ExcgedetalsActivity.class);
                intent.putExtra("searchType", shop);
                intent.putExtra("Title", "\u5546\u5bb6\u5546\u54c1");
                startActivityAnim(intent);
                break;
            case R.id.resell:
                //转卖
                intent = new Intent(baseContext, ExcgedetalsActivity.class);
                intent.putExtra("searchType", "Resale");
                intent.putExtra("Title", "\u5956\u54c1\u8f6c\u5356");
                startActivityAnim(intent);
                break;
            case R.id.dress_up:
                //装扮摇钱树
                intent = new Intent(baseContext, ExcgedetalsActivity.class);
                intent.putExtra("searchType", "tree");
                intent.putExtra("Title", "\u88c5\u626e\u6447\u94b1\u6811");
                startActivityAnim(intent);
                break;
            case R.id.exchange_more:
                //全部奖品
                intent = new Intent(baseContext, ExcgedetalsActivity.class);
                intent.putExtra("searchType", hot);
                intent.putExtra("Title", "\u70ed\u95e8\u5956\u54c1");

                startActivityAnim(intent);
                break;
        }
    };

    /**
     * Dispatches by view id: the back button finishes with an animation, and each of the two rows
     * opens another screen through startActivityAnim.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.exchange_phone_retlayout:
                Logger.e(BBTUrl + "onClick");
                // Opens the web view on the URL fetched by bbtUrlCallBack.
                intent = new Intent(baseContext, BasicWebViewActivity.class);
                intent.putExtra("url", BBTUrl);
                startActivityAnim(intent);
                break;
            // Resets the stored prize count to 0 before opening the awards screen, so onResume
            // hides the badge on return. commit writes the value synchronously.
            case R.id.exchange_myaward_retlayout:

                //我的大奖
                Preferences.singleton(this).edit().putInt("prizenum", 0).commit();
                intent = new Intent(baseContext, MyJackPotActicity.class);
                startActivityAnim(intent);
                break;
        }
    }

    /**
     * Shows the menu popup anchored to the top-right of the window, offset by 10 dp and 40 dp
     * converted to pixels for this screen's density.
     */
    final void alertMorePop(View view) {
        ExchangePop myLevel_left_pop = new ExchangePop(baseContext);
        myLevel_left_pop.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
    }


    /**
     * Besides checking the login state, this runs initView and returns true when logged in.
     * Otherwise it shows a non-cancelable dialog whose two buttons both finish this activity, the
     * positive one after opening LoginActivity. It then returns false so that onCreate skips pager
     * and listener setup.
     */
    public boolean isLogin() {
        if (YqsApplication.getInstance().isLogin()) {
            initView();
            return true;
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("\u60a8\u8fd8\u5904\u5728\u6e38\u5ba2\u72b6\u6001\uff0c\u9700\u8981\u767b\u5f55\u624d\u80fd\u6267\u884c\u54e6\uff01\uff01")
                    .setCancelable(false)
                    .setPositiveButton("\u767b\u5f55", (dialog, which) -> {
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityAnim(intent);
                        finish();
                    })
                    .setNegativeButton("\u53d6\u6d88", (dialog, which) -> finish())
                    .show();
            return false;
        }

    }


    /**
     * Any code other than "SUCCESS" shows the server message as a toast and leaves the grid as it
     * was. On success, the returned content replaces the entries of mDatas and the grid is told to
     * redraw.
     */
    private YqsCallback yqsCallback = new YqsCallback<ApiModel<APIPrizeListModel>>(this) {
        @Override
        protected void onResponse(ApiModel<APIPrizeListModel> result) {

            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                APIPrizeListModel apiPrizeListModel = result.getResult();

                List<APIPrizeListModel.ContentBean> temp = apiPrizeListModel.getContent();
                mDatas.clear();
                mDatas.addAll(temp);
                exchangeAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Builds one ImageView per banner, scaled to fill and given a placeholder background while
     * ImageLoader fetches img_url plus the banner path.
     */
    private YqsCallback YqsBannerCallback = new YqsCallback<ApiModel<List<ImageInfo>>>(this) {
        @Override
        protected void onResponse(ApiModel<List<ImageInfo>> result) {

            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                List<ImageInfo> temp = result.getResult();
                for (int i = 0; i < temp.size(); i++) {
                    // Copies the index for the click lambda, which needs an effectively final
                    // value.
                    final int position = i;
                    ImageView iv = new ImageView(baseContext);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv.setBackgroundResource(R.mipmap.loading_img_1);
                    ImageLoader.loader(getApplicationContext(), RestService.img_url + temp.get(i).getBannerUrl(), iv, R.mipmap.loading_img_1);
                    iv.setOnClickListener(v -> {
                        // Returns early while the info list is empty. Otherwise position finds the
                        // same banner's link, which opens in the web view only when it is
                        // non-empty.
                        if (imageInfos == null || imageInfos.size() == 0) {
                            return;
                        }
                        if (!TextUtils.isEmpty(imageInfos.get(position).getLink())) {
                            Intent bannerIntent = new Intent(ExchangeActivity.this, BasicWebViewActivity.class);
                            bannerIntent.putExtra("url", imageInfos.get(position).getLink());
                            startActivityAnim(bannerIntent);
                        }
                    });
                    imageViews.add(iv);
                }
                // Refilled after the loop so that index i of imageInfos matches the image added at
                // i; the pager adapter then picks up the new pages.
                imageInfos.clear();
                imageInfos.addAll(temp);
                adapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Opens cls with one string extra through the animated start, the same way the category links
     * do.
     */
    private void startActivity(Class<?> cls, String key, String value) {
        Intent intent = new Intent(baseContext, cls);
        intent.putExtra(key, value);
        startActivityAnim(intent);
    }

    /**
     * Stores the URL used by the phone row. A failure shows the server message and leaves BBTUrl
     * as it was.
     */
    private YqsCallback bbtUrlCallBack = new YqsCallback<ApiModel<String>>(this) {
        @Override
        protected void onResponse(ApiModel<String> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                BBTUrl = result.getResult();
            }
        }
    };
}
