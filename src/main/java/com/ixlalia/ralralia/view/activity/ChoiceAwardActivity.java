/*
 * Shows a screen of award and game entries and sends the user to the matching activity when one is
 * tapped. onCreate binds the layout, sets the toolbar title, starts an asynchronous
 * balance-availability request and then attaches click listeners. The request's response sets two
 * flags, and onclick reads them to decide whether the two balance-based entries may open. The
 * flags start false, so a tap before a successful response shows a toast instead of opening the
 * entry. Every tap first requires a logged-in user.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.databinding.ActivityChoiceawardBinding;
import com.ixlalia.ralralia.model.ApiCountBlcModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.ChoiceAwards_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;

public class ChoiceAwardActivity extends BaseActivity {

    /**
     * Generated binding for activity_choiceaward, and the only route by which the toolbar and
     * entry image views are reached.
     */
    ActivityChoiceawardBinding awardActivity;
    public static final String TITLE = "娱乐场";
    /**
     * Intent extra key; onclick puts either BOMONEY or AUDMONEY under it when opening
     * PlayAwardsActivity.
     */
    public static final String joinType = "joinType";
    public static final String BOMONEY = "BOMONEY";
    public static final String AUDMONEY = "AUDMONEY";

    // 是否有可用的 AUDMONEY
    private boolean yaobiAvailable = false;

    // 是否有可用的 BOMONEY
    private boolean yuanbaoAvailable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initEvent, since both dereference the binding set here.
        awardActivity = DataBindingUtil.setContentView(this, R.layout.activity_choiceaward);
        setSystemBar(this);
        initView();
        initEvent();
    }

    private void initView() {
        awardActivity.awardToolbar.getTitleView().setText(TITLE);
        awardActivity.awardToolbar.getTitleView().setTextColor(getResources().getColor(R.color.R00FFFA));

        // 获取各类余额是否可用
        getWhoBlcAvailable();
    }

    private void initEvent() {
        // All five entries and the toolbar's more view share one handler, which tells them apart
        // by view id.
        awardActivity.awardYbIv.setOnClickListener(view -> onclick(view));
        awardActivity.awardShakeIv.setOnClickListener(view -> onclick(view));
        awardActivity.awardTigerIv.setOnClickListener(view -> onclick(view));
        awardActivity.awardPnnIv.setOnClickListener(view -> onclick(view));
        awardActivity.awardSzwIv.setOnClickListener(view -> onclick(view));

        awardActivity.awardToolbar.getMoreView().setOnClickListener(view -> onclick(view));
    }

    /**
     * 获取各类余额是否可用
     */
    public void getWhoBlcAvailable() {
        // The callback runs later, so the flags may still be false when the user first taps. A
        // non-SUCCESS code shows the server message and leaves both flags unchanged, as does a
        // null result.
        RestService.api().whoBlcAvailable(baseAreaCode).enqueue(new YqsCallback<ApiModel<ApiCountBlcModel>>(this) {
            @Override
            protected void onResponse(ApiModel<ApiCountBlcModel> result) {
                if (!result.getCode().equals("SUCCESS"))
                    YqsToast.showText(ChoiceAwardActivity.this.getApplicationContext(), result.getMessage());
                else {
                    ApiCountBlcModel apiCountBlcModel = result.getResult();
                    if (apiCountBlcModel != null) {
                        // A count of 0 makes the entry unavailable; any positive count, such as 3,
                        // makes it available.
                        yaobiAvailable = apiCountBlcModel.getAudmoneyCount() > 0;
                        yuanbaoAvailable = apiCountBlcModel.getBomoneyCount() > 0;
                    }
                }
            }
        });
    }

    final void onclick(View view) {
        // The login check comes before the switch, so even the toolbar popup needs a login; the
        // snackbar action opens LoginActivity.
        if (!YqsApplication.getInstance().isLogin()) {
            Snackbar.make(view, "博奖需要先登录哟", Snackbar.LENGTH_LONG).setAction("登录", v -> startActivityAnim(new Intent(ChoiceAwardActivity.this, LoginActivity.class))).show();
        } else {
            switch (view.getId()) {
                // pop按钮
                case R.id.toolBar_more:
                    ChoiceAwards_Pop choiceAwards_pop = new ChoiceAwards_Pop(this);
                    // The popup is anchored to the top-right, with the 10dp and 40dp offsets
                    // converted to pixels for the current screen density.
                    choiceAwards_pop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                    break;
                case R.id.award_yb_iv:
                    // Breaking here skips the launch, so a false flag only produces the toast.
                    if (!yuanbaoAvailable) {
                        YqsToast.showText(baseContext, "暂未开放");
                        break;
                    }
                    Intent intentYb = new Intent(baseContext, PlayAwardsActivity.class);
                    intentYb.putExtra(joinType, BOMONEY);
                    startActivityAnim(intentYb);
                    break;
                case R.id.award_shake_iv:
                    if (!yaobiAvailable) {
                        YqsToast.showText(baseContext, "暂未开放");
                        break;
                    }
                    Intent intent = new Intent(baseContext, PlayAwardsActivity.class);
                    intent.putExtra(joinType, AUDMONEY);
                    startActivityAnim(intent);
                    break;
                case R.id.award_tiger_iv:
                    // The three game entries have no availability check and differ only in the
                    // GameSend code passed to GameWaitListActivity.
                    Intent intent0 = new Intent(baseContext, GameWaitListActivity.class);
                    intent0.putExtra("GameSend", "BZLHJ");
                    startActivityAnim(intent0);
                    break;
                case R.id.award_pnn_iv:
                    Intent intent1 = new Intent(baseContext, GameWaitListActivity.class);
                    intent1.putExtra("GameSend", "PNN");
                    startActivityAnim(intent1);
                    break;
                case R.id.award_szw_iv:
                    Intent intent2 = new Intent(baseContext, GameWaitListActivity.class);
                    intent2.putExtra("GameSend", "TZZ");
                    startActivityAnim(intent2);
                    break;

            }
        }
    }
}
