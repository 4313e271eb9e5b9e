/*
 * Shows the waiting room of a game. It reads the room id from the starting Intent, asks the server
 * for the room's detail and fills the screen from the reply. onCreate binds the views and builds
 * the two five-slot arrays before sending the request, because the callback's bindData writes into
 * them. The fetched TigersChicken is kept in a field that share later uses for its title. The
 * share button and the menu text both go through OnClick.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class PNN_WaitGame_Acitivty extends BaseActivity {
    @Bind(R.id.pnn_score_one_tv)
    TextView ScoreOneTv;
    @Bind(R.id.pnn_score_two_tv)
    TextView ScoreTowTv;
    @Bind(R.id.pnn_score_three_tv)
    TextView ScoreThreeTv;
    @Bind(R.id.pnn_score_four_tv)
    TextView ScoreFourTv;
    @Bind(R.id.pnn_score_five_tv)
    TextView ScoreFiveTv;
    @Bind(R.id.pnn_score_one_bg)
    TextView ScoreOneBg;
    @Bind(R.id.pnn_score_two_bg)
    TextView ScoreTowBg;
    @Bind(R.id.pnn_score_three_bg)
    TextView ScoreThreeBg;
    @Bind(R.id.pnn_score_four_bg)
    TextView ScoreFourBg;
    @Bind(R.id.pnn_score_five_bg)
    TextView ScoreFiveBg;
    @Bind(R.id.pnn_tishi_tv)
    TextView TiShiTv;
    @Bind(R.id.pnn_fz_slv_tv)
    TextView FzSlvTv;
    @Bind(R.id.pnn_yazhu_num_tv)
    TextView YZNumTv;
    @Bind(R.id.pnn_fz_head_iv)
    ImageView FzHeadIv;
    @Bind(R.id.pnn_gamestaus_iv)
    ImageView GameStausIv;
    @Bind(R.id.pnn_share_btn)
    Button StareBtn;
    @Bind(R.id.toolbar)
    YqsToolbar toolbar;
    /**
     * Score texts and their backgrounds are held in matching order, so slot i of each array
     * belongs to the same score. Both arrays are filled in onCreate.
     */
    TextView[] ScoreTv;
    TextView[] ScoreBg;
    /**
     * Score list from the last successful room fetch; it is null until then.
     */
    private List<Double> roomWhats;
    /**
     * Room id from the Intent extra. It is 0 when the extra is absent, and that 0 is still sent to
     * the server.
     */
    private long PaiBirdId;
    /**
     * Latest room detail. share checks it for null because the user may tap before the request
     * returns.
     */
    TigersChicken tigersChicken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shootbrid_wait);
        setSystemBar(this);
        // Must run after setContentView so the ids resolve, and before the arrays below are built,
        // or they would capture null fields.
        ButterKnife.bind(this);
        PaiBirdId = getIntent().getLongExtra("PAIBIRDID", 0);
        Logger.d("PaiBirdId" + PaiBirdId);
        ScoreTv = new TextView[]{ScoreOneTv, ScoreTowTv, ScoreThreeTv, ScoreFourTv, ScoreFiveTv};
        ScoreBg = new TextView[]{ScoreOneBg, ScoreTowBg, ScoreThreeBg, ScoreFourBg, ScoreFiveBg};

        PnnRoomDetail();
    }

    private void PnnRoomDetail() {
        // The request is enqueued asynchronously, and the reply arrives in onResponse. Only the
        // code SUCCESS counts as success. Any other code shows the server's message and leaves the
        // screen unchanged.
        RestService.api().PnnRoomDetail(PaiBirdId).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {

                    //处理成功的结果
                    tigersChicken = result.getResult();
                    // A success reply that carries no result shows a toast and closes the screen.
                    if (tigersChicken == null) {
                        YqsToast.showText(baseContext, "请检查网络");
                        finish();
                    } else {
                        // Stored before bindData runs because bindData reads this field, not its
                        // parameter, for the scores.
                        roomWhats = tigersChicken.getRoomWhats();
                        bindData(tigersChicken);
                    }
                }
            }
        });
    }

    private void bindData(TigersChicken tigersChicken) {
        // Only the ING state swaps the status image and hides the share button and the hint. Other
        // states keep the layout's defaults.
        if (tigersChicken.getGameStaus().equals("ING")) {
            GameStausIv.setImageResource(R.drawable.game_int_tz);
            StareBtn.setVisibility(View.GONE);
            TiShiTv.setVisibility(View.GONE);

        }
        toolbar.getTitleView().setText("房间号:"+tigersChicken.getRoomNum());
        String BetX;
        // Any bet type other than SHAKE_B gets the second unit label. The win-rate line below
        // multiplies the fraction by 100 and keeps two decimals, so 0.6234 reads 62.34%.
        if (tigersChicken.getBetBiType().equals("SHAKE_B")) {
            BetX = "万摇币";
        } else {
            BetX = "元宝";
        }

        //抢庄胜率
        FzSlvTv.setText("胜率：" + String.format("%.2f", tigersChicken.getFqUser().getSlv() * 100) + "%");
        // 可投注
        if (BetX.equals("万摇币")) {
            // For SHAKE_B the amount is divided by 10000. For example, 50000 shows as 5, or as 5.0
            // if the getter returns a floating type.
            YZNumTv.setText("押注：" + tigersChicken.getBetBiNumber() / 10000 + BetX);
        } else {
            YZNumTv.setText("押注：" + tigersChicken.getBetBiNumber() + BetX);
        }
        // The head image path from the reply is joined to RestService.img_url to form the address
        // to load.
        ImageLoader.YImageLoader(baseContext, RestService.img_url + tigersChicken.getFqUser().getHeadImg(), FzHeadIv);

        //积分设置
        if (roomWhats != null) {
            // Values fill the slots in list order. The arrays have five slots, so the list is
            // expected to hold at most five values. Slots past the list's size keep their layout
            // text and background.
            for (int i = 0; i < roomWhats.size(); i++) {
                // String.valueOf on a Double keeps the decimal part, so a score of 3 shows as 3.0.
                ScoreTv[i].setText("" + String.valueOf(roomWhats.get(i)));
                ScoreBg[i].setBackgroundResource(R.drawable.shoot_results);
            }

        }
    }


    @OnClick({R.id.pnn_share_btn, R.id.text_more_menu})
    public void OnClick(View view) {
        // Both bound views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.pnn_share_btn:
                share();
                break;
            case R.id.text_more_menu:
                // The rules screen gets its heading and body through the extras keys title and
                // content.
                Bundle bundle = new Bundle();
                bundle.putString("title", "游戏规则");
                bundle.putString("content", getResources().getString(R.string.pnnyouxiguize));
                Intent intent = new Intent(baseContext, JustTextActivity.class);
                if (bundle != null){
                    intent.putExtras(bundle);
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing rules activity in the task and
                // finishes anything above it, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private void share() {
        // Before the room detail has arrived there is nothing to share, so only a toast is shown.
        if (tigersChicken == null) {
            YqsToast.showText(baseContext, "你分享的内容逃跑了");
        } else {
            ShareModel shareModel = new ShareModel();
            shareModel.setUmImage(new UMImage(this, R.mipmap.icon));
            shareModel.setTitle("摇钱树：娱乐场拍拍鸟" + tigersChicken.getRoomNum());
            shareModel.setText("该土豪房主已押注大额奖励，邀您下载摇钱树与他一战\n\n创建房间后分享的内容\n");
            // The share payload carries the app icon, a title that ends with the room number, and
            // a fixed invitation text.
            ThirdPartyShare partyShare = new ThirdPartyShare(this);
            partyShare.basicShares(shareModel);
        }

    }

}
