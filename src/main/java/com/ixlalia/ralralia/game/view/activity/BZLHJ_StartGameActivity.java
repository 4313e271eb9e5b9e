/*
 * Shows a room before the player joins it. onCreate reads the room id from the intent, binds views
 * and asks the server for the room details, and the reply fills in the toolbar title, both
 * players' avatars and win rates, and the stake. Pressing start opens a confirmation dialog whose
 * positive button calls the confirm endpoint; on success that opens the game screen for the same
 * id and closes this one. The info request and the Glide manager are kept in fields so onDestroy
 * can cancel and release them.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.game.model.TigerUser;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

import retrofit.Call;

/**
 * 获取到的房间信息,按下开始游戏，需要抵扣押注金额
 * <p/>
 * 开始游戏
 */
public class BZLHJ_StartGameActivity extends BaseActivity {

    @BindString(R.string.bzlhj_rule)
    String bzlhj_rule;
    @Bind(R.id.tool_bar)
    YqsToolbar toolbar;

    /**
     * 发起方头像
     */
    @Bind(R.id.iv_river)
    ImageView iv_river;

    /**
     * 自己头像
     */
    @Bind(R.id.iv_my)
    ImageView iv_my;
    @Bind(R.id.tv_riverName)
    TextView tv_riverName;
    @Bind(R.id.tv_riverWinRate)
    TextView tv_riverWinRate;
    @Bind(R.id.tv_myRate)
    TextView tv_myRate;
    @Bind(R.id.tv_number)
    TextView tv_number;


    /**
     * Equal to the literal key read in onCreate and passed on to the game screen.
     */
    public static final String TIGERSCHICKENID = "tigersChickenId";
    private Call<ApiModel<TigersChicken>> call;
    private RequestManager glide;
    private long tigersChickenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bzlhj_startgame);
        // Falls back to 0 when the extra is absent, and that 0 is still sent to the server as the
        // room id.
        tigersChickenId = getIntent().getLongExtra("tigersChickenId", 0);
        Logger.d("tigersChickenId==" + tigersChickenId);

        // Binding must come before initView, which uses toolbar and starts the request whose
        // callback writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolbar.setOnTextMoreMenuClickListener(v -> startToRuleAct("游戏规则", bzlhj_rule));
        //查看房间费用等具体信息
        getRoomInfo(this.tigersChickenId);

    }

    /**
     * Expects the reply to carry both fqUser and tzUser. The win rate is a fraction scaled to a
     * percent, so slv 0.4567 becomes 45.67 and is shown as "45.67%".
     */
    private void bindView(TigersChicken tcModel) {
        toolbar.getTitleView().setText(String.format("房号：%s", tcModel.getRoomNum()));//房间号

        this.glide = Glide.with(this);
        TigerUser fqUser = tcModel.getFqUser();
        tv_riverName.setText(fqUser.getNickname());
        tv_riverWinRate.setText(String.format("%.2f", fqUser.getSlv() * 100) + "%");
        glide.load(RestService.img_url + fqUser.getHeadImg())
                .placeholder(R.mipmap.person_icon)
                .error(R.mipmap.person_icon)
                .into(iv_river);
        TigerUser tzUser = tcModel.getTzUser();
        tv_myRate.setText(String.format("%.2f", tzUser.getSlv() * 100) + "%");
        glide.load(RestService.img_url + tzUser.getHeadImg())
                .placeholder(R.mipmap.person_icon)
                .error(R.mipmap.person_icon)
                .into(iv_my);

        // Any bet type other than SHAKE_B gets the second label, so SHAKE_B with 5 reads "摇币:5个".
        int betBiNumber = tcModel.getBetBiNumber();//押注个数
        String s = "";
        if (TextUtils.equals(tcModel.getBetBiType(), "SHAKE_B")) {
            // 摇币
            s = "摇币:";
        } else {
            s = "元宝:";
        }
        tv_number.setText(String.format(s + "%d个", betBiNumber));

    }

    /**
     * 查看房间费用等具体信息
     */
    private void getRoomInfo(long tigersChickenId) {
        // Kept in a field so onDestroy can cancel it if the activity closes before the reply
        // arrives.
        this.call = RestService.api().bzlhj_info(tigersChickenId);
        call.enqueue(new YqsCallback<ApiModel<TigersChicken>>(this) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                // A SUCCESS code with a null result leaves the views unfilled, and any other code
                // shows the server message as a toast.
                if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                    TigersChicken tcModel = result.getResult();
                    if (null != tcModel) {
                        bindView(tcModel);
                    }
                } else {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                //确定开始游戏
                new AlertDialog.Builder(this)
                        .setMessage("开始游戏需扣除相应的押注金额")
                        .setPositiveButton("确定", (dialog1, which) -> {
                            // Nothing is deducted until the player confirms; the negative button
                            // only closes the dialog.
                            startGame(tigersChickenId);
                        }).setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    /**
     * 开始游戏
     *
     * @param tigersChickenId
     */
    private void startGame(long tigersChickenId) {
        RestService.api().bzlhj_confirm(tigersChickenId).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                    // The room id is passed on under the same extra key, and finish removes this
                    // screen so back does not return to a room that has already started.
                    Intent intent=new Intent(baseContext,BZLHJ_GameingActivity.class);
                    intent.putExtra("tigersChickenId",tigersChickenId);
                    startActivity(intent);

                    finish();
                } else {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the info call keeps its callback from writing to the views of a destroyed
        // activity. glide is still null if no reply ever reached bindView.
        if (null != this.call) {
            this.call.cancel();
        }
        if (null != this.glide) {
            this.glide.onDestroy();
        }
    }
}
