/*
 * Screen where a logged-in user picks between two options, yaobi (AUDMONEY) and yuanbao (BOMONEY),
 * before opening PlayAwardsActivity. Each time it starts, it asks RestService which options are
 * available for baseAreaCode. The response sets two availability flags, shows or hides an
 * unavailable overlay for each option, and loads each option's image into two views. onClick
 * checks login first, then uses those flags to decide whether to launch PlayAwardsActivity with
 * the chosen option in the joinType extra.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.model.ApiCountBlcModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.ChoiceAwards_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

/**
 * 博奖玩法选择器
 */
public class ChoiceAwardsActivity extends BaseActivity {

    /**
     * Extra key under which onClick passes AUDMONEY or BOMONEY to PlayAwardsActivity, telling it
     * which option was picked.
     */
    public static final String joinType = "joinType";
    public static final String AUDMONEY = "AUDMONEY";
    public static final String BOMONEY = "BOMONEY";

    @Bind(R.id.toolBar)
    YqsToolbar toolbar;

    /**
     * Overlays shown when the matching count from the server is zero or less, and hidden when it
     * is positive.
     */
    @Bind(R.id.iv_yaobiUnavailable)
    ImageView iv_yaobiUnavailable;
    @Bind(R.id.iv_yuanbaoUnavailable)
    ImageView iv_yuanbaoUnavailable;
    //摇币图片
    @Bind(R.id.shackmoney)
    ImageView shackmoney;
    //元宝图片
    @Bind(R.id.yuanbao)
    ImageView yuanbao;
    //摇币图片
    @Bind(R.id.shackmoneys)
    ImageView shackmoneys;
    //元宝图片
    @Bind(R.id.yuanbaos)
    ImageView yuanbaos;

    //摇币是否可用
    private boolean yaobiAvailable = false;
    //元宝是否可用
    private boolean yuanbaoAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choiceawards);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Running initView here repeats the availability request whenever the activity becomes visible
     * again, so the flags and overlays follow the latest counts; on first launch onCreate and
     * onStart both run it, so two requests go out.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        // Both toolbar buttons route to onClick, whose switch tells them apart by the ids
        // toolBar_back and toolBar_more.
        toolbar.getBackView().setOnClickListener(v -> onClick(v));
        toolbar.getMoreView().setOnClickListener(v -> onClick(v));
        getWhoBlcAvailable();
    }

    public void getWhoBlcAvailable() {
        RestService.api().whoBlcAvailable(baseAreaCode).enqueue(new YqsCallback<ApiModel<ApiCountBlcModel>>(this) {
            @Override
            protected void onResponse(ApiModel<ApiCountBlcModel> result) {
                if (result.getCode().equals("SUCCESS")) {
                    ApiCountBlcModel apiCountBlcModel = result.getResult();
                    if (apiCountBlcModel!=null){
                        //摇币和元宝是否可用重新赋值
                        yaobiAvailable = apiCountBlcModel.getAudmoneyCount()>0;
                        yuanbaoAvailable = apiCountBlcModel.getBomoneyCount()>0;
                        iv_yaobiUnavailable.setVisibility(apiCountBlcModel.getAudmoneyCount()>0?View.GONE:View.VISIBLE);
                        iv_yuanbaoUnavailable.setVisibility(apiCountBlcModel.getBomoneyCount()>0?View.GONE:View.VISIBLE);

                        String yaobiUrl = apiCountBlcModel.getAudmoneyImgUrl();
                        String yuanbaoUrl = apiCountBlcModel.getBomoneyImgUrl();
                        // Images load only when both URLs are non-empty; if either is empty,
                        // neither is loaded. Each URL is appended to RestService.img_url and drawn
                        // into two views through GlideRoundTransform, with loading_img_1 as the
                        // error image.
                        if (!TextUtils.isEmpty(yaobiUrl)&&!TextUtils.isEmpty(yuanbaoUrl)){
                            //摇币图片
                            Glide.with(getApplicationContext())
                                    .load(RestService.img_url + yaobiUrl).crossFade().error(R.mipmap.loading_img_1)
                                    .transform(new GlideRoundTransform(baseContext, 10)).into(shackmoneys);
                            Glide.with(getApplicationContext())
                                    .load(RestService.img_url + yaobiUrl).crossFade().error(R.mipmap.loading_img_1)
                                    .transform(new GlideRoundTransform(baseContext, 10)).into(shackmoney);
                            //元宝图片
                            Glide.with(getApplicationContext())
                                    .load(RestService.img_url + yuanbaoUrl).crossFade().error(R.mipmap.loading_img_1)
                                    .transform(new GlideRoundTransform(baseContext, 10)).into(yuanbaos);
                            Glide.with(getApplicationContext())
                                    .load(RestService.img_url + yuanbaoUrl).crossFade().error(R.mipmap.loading_img_1)
                                    .transform(new GlideRoundTransform(baseContext, 10)).into(yuanbao);
                        }
                    }
                } else {
                    // Any code other than SUCCESS shows the server's message and leaves the flags
                    // and overlays as they were.
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                }
            }
        });
    }

    public void onClick(View v) {
        // The login check comes before the switch, so while logged out every click, back included,
        // only shows a Snackbar whose action opens LoginActivity.
        if (! YqsApplication.getInstance().isLogin()) {
            Snackbar.make(v, "博奖需要先登录哟", Snackbar.LENGTH_LONG)
                    .setAction("登录", view -> startActivityAnim(new Intent(this, LoginActivity.class))).show();
        } else {
            switch (v.getId()) {
                case R.id.toolBar_back:
                    Intent resultIntent = new Intent();
                    setResult(Activity.RESULT_OK,resultIntent);
                    finishAnim();
                    break;
                case R.id.shakeGlodbojiang_bg://摇币点击进入博奖
                    // Nothing happens while the flag is false, which is also the case before the
                    // first successful response arrives.
                    if (yaobiAvailable){
                        Intent intent = new Intent(baseContext, PlayAwardsActivity.class);
                        intent.putExtra(joinType,AUDMONEY);
                        startActivityAnim(intent);
                    }
                    break;
                case R.id.yuanBaoBojiang_bg://元宝点击进入博奖
                    if (yuanbaoAvailable){
                        Intent intent = new Intent(baseContext, PlayAwardsActivity.class);
                        intent.putExtra(joinType,BOMONEY);
                        startActivityAnim(intent);
                    }
                    break;
                case R.id.toolBar_more:
                    // A new popup is built on every tap and anchored top-right, with offsets of
                    // 10dp and 40dp converted to pixels.
                    ChoiceAwards_Pop choiceAwards_pop = new ChoiceAwards_Pop(this);
                    choiceAwards_pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10),Density.dp2px(baseContext, 40));
                    break;
                default:
                    break;
            }
        }
    }
}
