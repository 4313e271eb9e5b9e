/*
 * Shows the entries for one currency type as vertically swiped image pages and lets the user join
 * the entry on screen. getWhileList requests the list, and blcWhileListCallback replaces
 * blcMainModelList and calls bindDataToView, which builds one rounded image per entry and selects
 * page 0. setCurModle, run on load and on every page change, sets yqsBlcMainModel and isPlayed,
 * which the bottom bar and the toolbar popups read. Joining goes through clickPlayAward, then
 * check, a confirmation dialog, playAwards and the scratch popup, whose dismissal reloads the list
 * and opens the room screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.PageChangeAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.DepthPageTransformer;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BlcApiModel;
import com.ixlalia.ralralia.model.BlcWhileMainModel;
import com.ixlalia.ralralia.view.adapter.ViewPagerAdapter;
import com.ixlalia.ralralia.view.widget.BookmarkIndicator;
import com.ixlalia.ralralia.view.widget.ChoiceAwards_Pop;
import com.ixlalia.ralralia.view.widget.GuaGuaKa;
import com.ixlalia.ralralia.view.widget.GuaGuaPop;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.NewGuidePop;
import com.ixlalia.ralralia.view.widget.NewGuidePops;
import com.ixlalia.ralralia.view.widget.ShakeMoney_Seach_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PlayAwardsActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    YqsToolbar toolbar;
    @Bind(R.id.viewpager)
    VerticalViewPager viewPager;
    @Bind(R.id.bookMarkIndicator)
    BookmarkIndicator bookmarkIndicator;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_endTime)
    TextView tv_endTime;
    @Bind(R.id.tv_isPlayed)
    TextView tv_isPlayed;
    @Bind(R.id.iv_load_hard)
    ImageView iv_load_hard;
    @Bind(R.id.iv_load_error)
    ImageView iv_load_error;
    @Bind(R.id.iv_no_prize)
    ImageView iv_no_prize;
    @Bind(R.id.tv_need)
    TextView tv_need;
    @Bind(R.id.tv_need_number)
    TextView tv_need_number;
    @Bind(R.id.pop_ll)
    LinearLayout pop_ll;
    @Bind(R.id.rl_playAwards)
    RelativeLayout rl_playAwards;

    private ViewPagerAdapter adapter;
    /**
     * One image view per entry in blcMainModelList, in the same order, so a pager position is also
     * an index into that list.
     */
    private List<ImageView> imgList = new ArrayList<ImageView>();
    String joinType;
    List<BlcWhileMainModel> blcMainModelList = new ArrayList<>();
    BlcWhileMainModel yqsBlcMainModel; //当前博奖信息
    private boolean isPlayed = false; //判断用户是否博奖
    /**
     * Page last selected; onActivityResult uses it to re-apply the entry after returning from
     * another screen.
     */
    private int curPosition;
    public static final String blcId = "blcId";
    /**
     * Timer returned by the most recent setCurModle; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private Callback<ApiModel<List<BlcWhileMainModel>>> blcWhileListCallback = new Callback<ApiModel<List<BlcWhileMainModel>>>() {
        @Override
        public void onResponse(Response<ApiModel<List<BlcWhileMainModel>>> response, Retrofit retrofit) {

            // Shows the loading image and hides the error image again after an earlier failure.
            iv_load_hard.setVisibility(View.VISIBLE);
            iv_load_error.setVisibility(View.GONE);
            // The refresh spinner stops one second later whatever the outcome.
            swipeRefresh.postDelayed(() -> swipeRefresh.setRefreshing(false), 1000);
            if (response != null && response.body() != null) {
                ApiModel<List<BlcWhileMainModel>> apiModel = response.body();
                // A code other than "SUCCESS" shows the server message and keeps the current list
                // and pages.
                if (!apiModel.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), apiModel.getMessage());
                    return;
                }

                List<BlcWhileMainModel> result = apiModel.getResult();
                // A null result changes nothing. An empty list shows the no-prize image instead of
                // rebuilding the pages, and bindDataToView therefore never sees an empty list.
                if (result != null) {
                    if (!blcMainModelList.isEmpty())
                        blcMainModelList.clear();
                    blcMainModelList.addAll(apiModel.getResult());
                    if (blcMainModelList == null || blcMainModelList.isEmpty()) {
                        iv_no_prize.setVisibility(View.VISIBLE);
                        iv_load_hard.setVisibility(View.GONE);
                        return;
                    }
                    bindDataToView();
                }

            } else {
                // A response without a body is treated the same as an empty list.
                iv_no_prize.setVisibility(View.VISIBLE);
                iv_load_hard.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            iv_load_hard.setVisibility(View.GONE);
            iv_load_error.setVisibility(View.VISIBLE);
            // The error image becomes a retry button that reloads without a type filter.
            iv_load_error.setOnClickListener(view -> getWhileList(joinType, null, baseAreaCode));
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.post(() -> swipeRefresh.setRefreshing(false));
            }
            String msg = t.getMessage();
            // Only a failure whose message contains "Network is unreachable" gets the
            // bad-connection text; any other failure gets the generic failure toast.
            if (!TextUtils.isEmpty(msg) && msg.contains("Network is unreachable")) {
                YqsToast.showText(baseContext, "网络连接不好哟...");
            } else {
                YqsToast.showText(getApplicationContext(), "获取博奖信息失败");
            }
        }
    };
    NewGuidePops newGuidePops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playawards);
        setSystemBar(this, getResources().getColor(R.color.button));
        ButterKnife.bind(this);
        // initView calls equals on this value, so callers must put a "joinType" extra in the
        // intent.
        joinType = getIntent().getStringExtra("joinType");
        initView();

        // The two guide popups appear at most once each. The first one's dismissal stores its flag
        // and then offers the second, unless that was already seen.
        if (!GuideUtils.newInstance(baseContext).isBoJiangShared()) {
            showpop();
        }
    }


    private void showpop() {
        // Posting defers showing the popup until the view is attached, so showAsDropDown has a
        // laid-out pop_ll to anchor to.
        tv_endTime.post(() -> {
            NewGuidePop newGuidePop = new NewGuidePop(baseContext, "BoJiang");

            newGuidePop.showAsDropDown(pop_ll);
            newGuidePop.setOnDismissListener(() -> {
                GuideUtils.newInstance(baseContext).setBoJiangShared();
                if (!GuideUtils.newInstance(baseContext).isHuDongZhiYin()) {
                    tv_endTime.post(() -> {
                        NewGuidePop YaoJiangShare = new NewGuidePop(baseContext, "HuaDong");
                        YaoJiangShare.showAsDropDown(pop_ll);
                        YaoJiangShare.setOnDismissListener(() -> {
                            GuideUtils.newInstance(baseContext).setHuDongZhiYin();
                        });
                    });

                }

            });
        });

    }

    protected void initView() {
        // Only "AUDMONEY" gets the shake-coin title and cost label; any other value gets the ingot
        // texts.
        if (joinType.equals("AUDMONEY")) {
            toolbar.getTitleView().setText("摇币博奖");
            tv_need.setText("需消耗摇币:");
        } else {
            toolbar.getTitleView().setText("元宝博奖");
            tv_need.setText("需消耗元宝:");
        }
        toolbar.getBackView().setOnClickListener(this::onClick);
        toolbar.getMoreView_indicator().setVisibility(View.INVISIBLE);
        toolbar.getMoreView().setOnClickListener(this::onClick);
        // The search view is hidden but still routed to onClick, so it opens the search popup
        // again if it is ever shown.
        toolbar.getSeachView().setVisibility(View.GONE);
        toolbar.getSeachView().setOnClickListener(this::onClick);

        viewPager.setPageTransformer(false, new DepthPageTransformer());
        viewPager.setOnPageChangeListener(pageChangeAdapter);

        // The first load has no type filter. baseAreaCode is passed through unchanged.
        getWhileList(joinType, null, baseAreaCode);

        swipeRefresh.setColorSchemeResources(YqsConfig.colorSchemeResources);
        swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    /**
     * A null typeId asks for the unfiltered list. Every caller shares blcWhileListCallback, so
     * each response that arrives rebuilds the pages.
     */
    final void getWhileList(String joinType, String typeId, String areaCode) {
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        RestService.api().blcWhileList(joinType, typeId, areaCode).enqueue(blcWhileListCallback);
    }

    final void bindDataToView() {
        // The indicator is reset only when earlier images exist; on the first load it just
        // receives its total.
        if (!imgList.isEmpty()) {
            imgList.clear();
            bookmarkIndicator.reset();
        }
        // For example, three entries give a total of 3, three images and a new adapter, and the
        // screen then shows page 0.
        bookmarkIndicator.setTotal(blcMainModelList.size());
        for (BlcWhileMainModel blcModel : blcMainModelList) {
            RoundedImageView imageView = new RoundedImageView(baseContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setCornerRadius(Density.dp2px(this, 10));
            // The image URL is the entry's image path appended to RestService.img_url.
            Glide.with(baseContext)
                    .load(RestService.img_url + blcModel.getImgPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().into(imageView);
            imgList.add(imageView);
        }
        adapter = new ViewPagerAdapter(imgList);
        viewPager.setAdapter(adapter);

        // A new list always starts at the first entry, which keeps curPosition in step with the
        // pager.
        curPosition = 0;
        setCurModle(0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // lookPrize and playAwardsRule need a selected entry, so before the first successful
            // load they only show a toast.
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.lookPrize:
                if (yqsBlcMainModel == null) {
                    YqsToast.showText(getApplicationContext(), "查看奖品失败");
                    break;
                }
                Intent intent = new Intent(baseContext, PrizeInfoActivity.class);
                intent.putExtra("infoType", PrizeInfoActivity.InfoType.other.getValue());
                intent.putExtra("PRIZE_ID", yqsBlcMainModel.getPrizeId());
                startActivityAnim(intent);
                break;
            case R.id.playAwardsRule:
                if (yqsBlcMainModel == null) {
                    YqsToast.showText(getApplicationContext(), "获取博奖规则失败");
                    break;
                }
                new AlertDialog.Builder(baseContext).setTitle("博奖规则")
                        .setMessage(yqsBlcMainModel.getBlcRule())
                        .setPositiveButton("确定", null).show();
                break;
            case R.id.rl_playAwards:
                clickPlayAward();
                break;

            case R.id.toolBar_seach:
                AlertSeachPop(v);
                break;
            case R.id.toolBar_more:
                AlertMorePop(v);
                break;
        }
    }

    /**
     * isPlayed comes from setCurModle. If the user already joined this entry, the room screen
     * opens and no balance check is made.
     */
    private void clickPlayAward() {
        if (yqsBlcMainModel == null) {
            YqsToast.showText(getApplicationContext(), "博奖失败，请刷新列表重试一下");
            return;
        }
        if (isPlayed) {
            Intent intent1 = new Intent(baseContext, UnOpenAwardsRoomActivity.class);
            intent1.putExtra(blcId, yqsBlcMainModel.getBlcId());
            startActivityAnim(intent1);
            return;
        }

        // The API uses its own currency codes: "AUDMONEY" maps to "SHAKE_B", and any other join
        // type maps to "YB". The entry's cost is sent with it.
        String currencyType = TextUtils.equals(yqsBlcMainModel.getJoinType(), "AUDMONEY") ? "SHAKE_B" : "YB";
        check(currencyType, yqsBlcMainModel.getUseCurrency());
    }

    /**
     * The server answers "YES" when the balance covers number; the join then needs the user's
     * confirmation. "NO" shows the server message with a recharge button. A null result or any
     * other code does nothing.
     */
    private void check(String currencyType, int number) {
        RestService.api().check(currencyType, number).enqueue(new YqsCallback<ApiModel>(baseContext) {
            @Override
            protected void onResponse(ApiModel result) {
                if (result == null) {
                    return;
                }
                if (result.getCode().equals("YES")) {
                    // yqsBlcMainModel is read when the response arrives, not when the button was
                    // pressed.
                    String s = yqsBlcMainModel.getJoinType().equals("AUDMONEY") ? "摇币" : "元宝";
                    new AlertDialog.Builder(PlayAwardsActivity.this)
                            .setTitle("提示").setMessage("博奖需要消耗" + s + yqsBlcMainModel.getUseCurrency() + "个")
                            .setPositiveButton("确定", (dialog1, which) -> playAwards(yqsBlcMainModel.getBlcId())).show();
                } else if (result.getCode().equals("NO")) {
                    String s = yqsBlcMainModel.getJoinType().equals("AUDMONEY") ? "摇币" : "元宝";

                    String message = result.getMessage();

                    new AlertDialog.Builder(baseContext).setTitle("余额不足")
                            .setMessage(message).setPositiveButton("去充值", (dialog, which) -> {
                        // The recharge screen is chosen from the label just built: shake coins
                        // open TopUpShakeActicity, ingots open TopUpYbActicity.
                        if (s.equals("摇币")) {
                            Intent intent = new Intent(baseContext, TopUpShakeActicity.class);
                            startActivityAnim(intent);
                        } else {
                            Intent intent = new Intent(baseContext, TopUpYbActicity.class);
                            startActivityAnim(intent);
                        }
                    }).setNegativeButton("下次吧", null).show();
                }
            }
        });
    }

    /**
     * Sends the join request for blcId. On success the returned data goes to the scratch popup.
     */
    final void playAwards(String blcId) {
        LoadingDialog.show(this);
        RestService.api().blc(blcId).enqueue(new YqsCallback<ApiModel<BlcApiModel>>(this) {
            @Override
            protected void onResponse(ApiModel<BlcApiModel> result) {
                // A failed code or a missing result only shows the server message, and no popup
                // appears.
                if (!result.getCode().equals("SUCCESS") || result.getResult() == null) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    return;
                }
                BlcApiModel blcApiModel = result.getResult();
                if (blcApiModel != null) {
                    alertGuaGuaPop(blcApiModel);
                }
            }
        });
    }

    /**
     * getGl is a fraction that is multiplied by 100 and shown with two decimals: 0.1234 becomes
     * "12.34%". The notice text is only set once the user slides on the scratch card.
     */
    private void alertGuaGuaPop(BlcApiModel blcApiModel) {

        Spanned msg = Html.fromHtml("<html><body>" + "恭喜您中奖几率提高到<font color=\"#ff0000\">"
                + String.format("%.2f", blcApiModel.getGl().doubleValue() * 100.0) + "%</body></html>");
        GuaGuaPop guaGuaPop = new GuaGuaPop(this);
        guaGuaPop.setAwardCode(blcApiModel.getThisBlcCode());
        guaGuaPop.show(toolbar);
        guaGuaPop.setOnSlideListener(new GuaGuaKa.OnSlideListener() {
            @Override
            public void onSide() {
                guaGuaPop.setNotice(msg);
            }
        });
        guaGuaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup reloads the list so the joined state shows. It then opens the
                // room with request code 1, and onActivityResult refreshes the bar when the user
                // comes back.
                getWhileList(joinType, null, baseAreaCode);
                Intent intent1 = new Intent(baseContext, UnOpenAwardsRoomActivity.class);
                intent1.putExtra(blcId, yqsBlcMainModel.getBlcId());
                startActivityForResult(intent1, 1);
            }
        });
    }

    /**
     * Called when the user pulls to refresh, which pageChangeAdapter only allows on the first
     * page. It reloads the list without the search popup's type filter.
     */
    final void onRefresh() {
        getWhileList(joinType, null, baseAreaCode);
    }

    private void AlertSeachPop(View v) {
        ShakeMoney_Seach_Pop seachPop = new ShakeMoney_Seach_Pop(baseContext);
        seachPop.showAtLocation(v, Gravity.TOP, 0, 0);
        // Picking a type reloads the list filtered by its typeId and closes the popup. While
        // typeModelList is empty, clicks are ignored and the popup stays open.
        seachPop.setOnItemClick((AdapterView<?> parent, View view, int position, long id) -> {
            if (!seachPop.typeModelList.isEmpty()) {
                String typeId = seachPop.typeModelList.get(position).getTypeId();
                getWhileList(joinType, typeId, baseAreaCode);
                seachPop.dismiss();
            }
        });
        seachPop.setOnSeachListener((View view) -> {

        });
    }

    /**
     * position must be below blcMainModelList.size(), because get throws otherwise. bindDataToView
     * passes 0 to a non-empty list, and onActivityResult checks the bound first.
     */
    private void setCurModle(int position) {
        yqsBlcMainModel = blcMainModelList.get(position);
        if (yqsBlcMainModel != null) {

            String endTime = yqsBlcMainModel.getOpenTime();
            // FormartUtils drives the countdown into tv_endTime from the entry's open time and
            // returns the timer so it can be cancelled.
            countDownTimer = FormartUtils.setEndTimes(endTime, tv_endTime);

            // A count above zero means this user already joined. For example, a count of 2 shows
            // the enter-room label, and a tap then opens the room.
            isPlayed = yqsBlcMainModel.getCountThisUserBlc().intValue() > 0;
            final String s = isPlayed ? "进入房间" : "点击博奖";
            tv_isPlayed.setText(s);
            tv_need_number.setText(yqsBlcMainModel.getUseCurrency() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the timer from the last selected entry is held here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void AlertMorePop(View v) {
        // nothing to show before the list has loaded
        if (yqsBlcMainModel == null) {
            return;
        }
        ChoiceAwards_Pop choiceAwards_pop = new ChoiceAwards_Pop(this, yqsBlcMainModel.getPrizeId(), yqsBlcMainModel.getBlcName());
        // The popup is anchored to the top right of the screen, 10dp in from the edge and 40dp
        // down.
        choiceAwards_pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
    }

    PageChangeAdapter pageChangeAdapter = new PageChangeAdapter() {
        @Override
        public void onPageSelected(int position) {
            curPosition = position;
            // Pull-to-refresh works only on the first page, so on later pages vertical drags go to
            // the pager.
            if (position == 0)
                swipeRefresh.setEnabled(true);
            else
                swipeRefresh.setEnabled(false);

            super.onPageSelected(position);
            // The indicator counts from 1, so pager position 2 shows as 3.
            bookmarkIndicator.setCurrent(position + 1);
            setCurModle(position);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so share flows started from this screen get their
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The list may have been reloaded while the other screen was open, so the index is checked
        // before the entry is re-applied.
        if (curPosition < blcMainModelList.size()) {
            setCurModle(curPosition);
        }
    }
}
