/*
 * Shows the waiting room for a game between the Fq and Tz users and lets the user start it.
 * onCreate reads the room id from the launching intent, binds the views, then requests the room
 * details. The reply fills the title, both names, win rates, avatars and the bet, or closes the
 * screen on failure. Starting asks for confirmation, sends a confirm request for the same id and,
 * on success, opens PNN_gameing_Activity and closes this one. PaiBirdId is the only state these
 * steps share.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

public class PNN_CgWaitGame_Activity extends BaseActivity {


    @Bind(R.id.pnn_fz_num_tv)
    TextView FzSlvTv;
    @Bind(R.id.pnn_tzz_num_iv)
    TextView TzzSlvTv;
    @Bind(R.id.pnn_fz_head_tv)
    TextView FzNameTv;
    @Bind(R.id.pnn_yazhu_num_tv)
    TextView YZNumTv;
    @Bind(R.id.toolbar)
    YqsToolbar toolbar;
    @Bind(R.id.pnn_fz_head_iv)
    ImageView FzHeadIv;
    @Bind(R.id.pnn_tzz_head_iv)
    ImageView TzzHeadIv;
    @Bind(R.id.pnn_start_game_btn)
    Button StartBtn;

    /**
     * Room id from the PAIBIRDID extra, or 0 when the extra is absent; both requests use it and it
     * is passed on to the game screen.
     */
    private long PaiBirdId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shootbrid_challenge);
        setSystemBar(this);
        // Binding must come before PnnRoomDetail, because its reply writes into these fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        PaiBirdId = intent.getLongExtra("PAIBIRDID", 0);

        PnnRoomDetail();
    }

    @OnClick({R.id.pnn_start_game_btn, R.id.text_more_menu})
    public void OnClick(View view) {
        // Both ids reach this method through the binder's debounced listeners.
        switch (view.getId()) {
            case R.id.pnn_start_game_btn:
                // Nothing is sent until the positive button calls confirm; the negative button
                // only closes the dialog, whose message warns that starting deducts the bet.
                new AlertDialog.Builder(baseContext)
                        .setMessage("开始游戏需扣除相应的押注金额")
                        .setPositiveButton("确定", (dialog, which) -> {
                            confirm();
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.text_more_menu:
                // The rules screen gets its title and the pnnyouxiguize string resource through
                // the title and content extras.
                Bundle bundle = new Bundle();
                bundle.putString("title", "游戏规则");
                bundle.putString("content", getResources().getString(R.string.pnnyouxiguize));

                Intent intent = new Intent(baseContext, JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // CLEAR_TOP reuses a rules screen already in the task and drops the activities
                // above it, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private void confirm() {
        // The loading dialog stays up until onResponse dismisses it, before the code is checked.
        LoadingDialog.show(baseContext);
        RestService.api().confirm(PaiBirdId).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                LoadingDialog.dismiss();
                // Any code other than SUCCESS shows the server's message and leaves the user here
                // to try again.
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    start();
                }
            }
        });
    }

    public void start() {

        // room 2 and the same PaiBirdId tell the game screen which room to enter; finish removes
        // this screen, so back does not return to it.
        Intent starter = new Intent(baseContext, PNN_gameing_Activity.class);
        starter.putExtra("room", 2);
        starter.putExtra("PAIBIRDID", PaiBirdId);
        baseContext.startActivity(starter);
        finish();
    }


    private void PnnRoomDetail() {
        RestService.api().PnnRoomDetail(PaiBirdId).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {

            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                // A failed lookup closes the screen and shows the message. A SUCCESS reply with no
                // result gets a network hint and is also closed, so bindData never receives null
                // from here.
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    finish();
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    TigersChicken tigersChicken = result.getResult();
                    if (tigersChicken == null) {
                        YqsToast.showText(baseContext, "请检查网络");
                        finish();
                    } else {
                        bindData(tigersChicken);
                    }
                }
            }
        });
    }

    private void bindData(TigersChicken tigersChicken) {
        if (tigersChicken != null) {
            toolbar.getTitleView().setText("房间号:" + tigersChicken.getRoomNum());
            String betBiType;
            // Any bet type other than SHAKE_B gets the second unit label.
            if (tigersChicken.getBetBiType().equals("SHAKE_B")) {
                betBiType = "万摇币";
            } else {
                betBiType = "元宝";
            }

            FzNameTv.setText(tigersChicken.getFqUser().getNickname());

            // The win rate arrives as a fraction: 0.6543 is shown as 65.43%.
            FzSlvTv.setText("胜率：" + String.format("%.2f", tigersChicken.getFqUser().getSlv() * 100) + "%");
            TzzSlvTv.setText("胜率：" + String.format("%.2f", tigersChicken.getTzUser().getSlv() * 100) + "%");
            // SHAKE_B bets are shown in units of 10000, so 50000 displays as 5 with that label.
            if (betBiType.equals("万摇币")) {
                YZNumTv.setText("押注：" + (tigersChicken.getBetBiNumber() / 10000) + betBiType);
            } else {
                YZNumTv.setText("押注：" + tigersChicken.getBetBiNumber() + betBiType);
            }


            // Each head image path is appended to RestService.img_url before it is loaded into its
            // ImageView.
            ImageLoader.YImageLoader(baseContext, RestService.img_url + tigersChicken.getFqUser().getHeadImg(), FzHeadIv);
            ImageLoader.YImageLoader(baseContext, RestService.img_url + tigersChicken.getTzUser().getHeadImg(), TzzHeadIv);

        }
    }
}
