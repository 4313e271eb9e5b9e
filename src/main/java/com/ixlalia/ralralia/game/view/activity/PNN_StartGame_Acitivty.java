/*
 * Shows the detail of one game room, loaded by the id passed in the PAIBIRDID extra. onCreate
 * binds the views, gathers the score views into four five-slot arrays and asks the server for the
 * room. A SUCCESS reply with a result is stored in tigersChicken; bindData then fills the title,
 * win rates, bet and scores, with winorlose first setting the result image or round line and the
 * button label. Onclick later reads the same tigersChicken and label: a room in "ING" opens
 * PNN_gameing_Activity, an "END" room either shares or closes.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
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

/**
 * @aboutContent: 射鸟游戏房间详情界面
 */

public class PNN_StartGame_Acitivty extends BaseActivity {
    /**
     * Intent extra key for the room id, read in onCreate and passed on by start() to the game
     * screen.
     */
    public static final String PAIBIRDID = "PAIBIRDID";
    /**
     * The two button labels are set by winorlose and compared by share(), so they act as state:
     * changing their text changes which action the button takes.
     */
    public final String SHARE = "分享";
    public final String FANHUI = "返回";
    @Bind(R.id.toolbar)
    YqsToolbar toolbar;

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

    @Bind(R.id.pnn_score_t_one_tv)
    TextView ScoreTOneTv;

    @Bind(R.id.pnn_score_t_two_tv)
    TextView ScoreTTowTv;


    @Bind(R.id.pnn_score_t_three_tv)
    TextView ScoreTThreeTv;


    @Bind(R.id.pnn_score_t_four_tv)
    TextView ScoreTFourTv;


    @Bind(R.id.pnn_score_t_five_tv)
    TextView ScoreTFiveTv;


    @Bind(R.id.pnn_score_t_one_bg)
    TextView ScoreTOneBg;


    @Bind(R.id.pnn_score_t_two_bg)
    TextView ScoreTTowBg;


    @Bind(R.id.pnn_score_t_three_bg)
    TextView ScoreTThreeBg;


    @Bind(R.id.pnn_score_t_four_bg)
    TextView ScoreTFourBg;


    @Bind(R.id.pnn_score_t_five_bg)
    TextView ScoreTFiveBg;


    @Bind(R.id.pnn_round_tv)
    TextView RoundTv;


    @Bind(R.id.pnn_fz_name_tv)
    TextView FzNameTv;


    @Bind(R.id.pnn_fz_slv_tv)
    TextView FzSlvTv;


    @Bind(R.id.pnn_tzz_slv_tv)
    TextView TzzSlvTv;


    @Bind(R.id.pnn_yazhu_num_tv)
    TextView YZNumTv;


    @Bind(R.id.pnn_fz_head_iv)
    ImageView FzHeadIv;


    @Bind(R.id.pnn_tzz_head_iv)
    ImageView TzzHeadIv;


    @Bind(R.id.pnn_fight_result_iv)
    ImageView FightResultIv;


    @Bind(R.id.pnn_fight_result_layout)
    LinearLayout FightResultLt;


    @Bind(R.id.pnn_btn)
    Button PnnBtn;

    /**
     * Set from the intent in onCreate; 0 when the extra is missing, and sent to the server as is.
     */
    private long PaiBirdId;
    /**
     * Per-round scores from the reply; index i matches slot i of the score view arrays.
     */
    private List<Double> roomWhats;
    private List<Double> dareWhats;

    /**
     * Filled in onCreate after binding; index 0 to 4 is one round, Tv arrays hold the text and Bg
     * arrays the background of that slot.
     */
    TextView[] ScoreTv;
    TextView[] ScoreBg;
    TextView[] ScoreTTv;
    TextView[] ScoreTBg;
    YqsApplication yqsApplication;

    TigersChicken tigersChicken;
    /**
     * Compared with the room user id to decide whose view of the result is shown.
     */
    int myUserId;
    int room;


    /**
     * Order matters: the layout must be set before ButterKnife.bind, and the arrays built after
     * it, or they would hold null entries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shootbrid_game);
        setSystemBar(this);
        ButterKnife.bind(this);
        yqsApplication = YqsApplication.getInstance();
        myUserId = yqsApplication.getUser_2().getUserId();
        PaiBirdId = getIntent().getLongExtra(PAIBIRDID, 0);
        ScoreTv = new TextView[]{ScoreOneTv, ScoreTowTv, ScoreThreeTv, ScoreFourTv, ScoreFiveTv};
        ScoreBg = new TextView[]{ScoreOneBg, ScoreTowBg, ScoreThreeBg, ScoreFourBg, ScoreFiveBg};
        ScoreTTv = new TextView[]{ScoreTOneTv, ScoreTTowTv, ScoreTThreeTv, ScoreTFourTv, ScoreTFiveTv};
        ScoreTBg = new TextView[]{ScoreTOneBg, ScoreTTowBg, ScoreTThreeBg, ScoreTFourBg, ScoreTFiveBg};
        Logger.d("PaiBirdId" + PaiBirdId);
        // The request is asynchronous, so the views stay empty until the callback calls bindData.
        PnnRoomDetail();
    }


    /**
     * Both bound ids share this handler; the binder calls it through a debouncing listener.
     */
    @OnClick({R.id.text_more_menu, R.id.pnn_btn})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.text_more_menu:
                Bundle bundle = new Bundle();
                bundle.putString("title", "游戏规则");
                bundle.putString("content", getResources().getString(R.string.pnnyouxiguize));
                Intent intent = new Intent(baseContext, JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // CLEAR_TOP removes any activities above an existing JustTextActivity in the task,
                // so the rules screen is not stacked twice.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.pnn_btn:
                // tigersChicken is null until the reply arrives, so taps before then, and any
                // status other than "ING" or "END", do nothing.
                if (tigersChicken != null) {
                    if (TextUtils.equals(tigersChicken.getGameStaus(), "ING")) {
                        start(baseContext, PaiBirdId);
                    } else if (TextUtils.equals(tigersChicken.getGameStaus(), "END")) {
                        share();
                    }
                }


                break;
        }
    }

    /**
     * Hands the room id and a room value of 2 to the game screen, then finishes so this detail
     * screen leaves the back stack.
     */
    public void start(Context context, long PaiBirdId) {
        Intent starter = new Intent(context, PNN_gameing_Activity.class);
        starter.putExtra("room", 2);
        starter.putExtra(PAIBIRDID, PaiBirdId);
        context.startActivity(starter);
        finish();
    }

    /**
     * A non-SUCCESS code only shows the server message and keeps the screen open; a SUCCESS with
     * no result shows a toast and closes it.
     */
    private void PnnRoomDetail() {
        RestService.api().PnnRoomDetail(PaiBirdId).enqueue(
                new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(baseContext, result.getMessage());
                        } else {
                            tigersChicken = result.getResult();
                            if (tigersChicken == null) {
                                YqsToast.showText(baseContext, "请检查网络");
                                finish();
                            } else {
                                roomWhats = tigersChicken.getRoomWhats();
                                dareWhats = tigersChicken.getDareWhats();
                                bindData(tigersChicken);
                            }
                        }
                    }
                }
        );

    }

    /**
     * Expects at most five entries in each score list, one per view slot.
     */
    private void bindData(TigersChicken tigersChicken) {
        winorlose(tigersChicken);
        if (myUserId == tigersChicken.getRoomUserId()
                && !TextUtils.equals(tigersChicken.getGameStaus(), "END")) {
            PnnBtn.setText("挑战进行中...");
            PnnBtn.setEnabled(false);
        }
        toolbar.getTitleView().setText("房间号:" + tigersChicken.getRoomNum());
        // Rates are fractions shown as percent with two decimals: 0.6667 becomes "66.67%".
        FzSlvTv.setText("胜率：" + String.format("%.2f", tigersChicken.getFqUser().getSlv() * 100) + "%");
        TzzSlvTv.setText("胜率：" + String.format("%.2f", tigersChicken.getTzUser().getSlv() * 100) + "%");
        String betBiType;
        // bindData runs after winorlose. For the room owner, until the game has ended, this text
        // and the disabled state replace whatever winorlose set.
        if (tigersChicken.getBetBiType().equals("SHAKE_B")) {
            betBiType = "万摇币";
        } else {
            betBiType = "元宝";
        }
        // For the SHAKE_B type the amount is divided by 10000 before display; any other type shows
        // the raw number.
        if (betBiType.equals("万摇币")) {
            YZNumTv.setText("押注：" + tigersChicken.getBetBiNumber() / 10000 + betBiType);
        } else {
            YZNumTv.setText("押注：" + tigersChicken.getBetBiNumber() + betBiType);
        }

        ImageLoader.YImageLoader(baseContext, RestService.img_url + tigersChicken.getFqUser().getHeadImg(), FzHeadIv);
        if (roomWhats != null) {
            for (int i = 0; i < roomWhats.size(); i++) {
                ScoreTv[i].setText("" + String.valueOf(roomWhats.get(i)));
                ScoreBg[i].setBackgroundResource(R.drawable.shoot_results);

            }
        }
        if (dareWhats != null) {
            for (int i = 0; i < dareWhats.size(); i++) {
                ScoreTTv[i].setText("" + String.valueOf(dareWhats.get(i)));
                ScoreTBg[i].setBackgroundResource(R.drawable.shoot_results);
                // Per round the lower score's background is dimmed to half alpha and equal scores
                // leave both alone: room 8.0 against dare 6.0 dims ScoreTBg[i].
                if (roomWhats.get(i) > dareWhats.get(i)) {
                    ScoreTBg[i].setAlpha(0.5f);
                } else if (roomWhats.get(i) < dareWhats.get(i)) {
                    ScoreBg[i].setAlpha(0.5f);
                }

            }
        }
    }

    /**
     * For an ended game, a viewer who is not the room user sees the result from the challenger's
     * side, and the room user from their own; a winner id that matches neither user shows a draw.
     * A win sets the SHARE label, anything else FANHUI.
     */
    private void winorlose(TigersChicken tigersChicken) {
        if (TextUtils.equals(tigersChicken.getGameStaus(), "END")) {
            FightResultIv.setVisibility(View.VISIBLE);
            FightResultLt.setVisibility(View.GONE);
            if (myUserId != tigersChicken.getRoomUserId()) {
                if (tigersChicken.getWinningUserId() == tigersChicken.getDareUserId()) {
                    FightResultIv.setImageResource(R.drawable.fight_win);
                    PnnBtn.setText(SHARE);
                } else if (tigersChicken.getWinningUserId() == tigersChicken.getRoomUserId()) {
                    FightResultIv.setImageResource(R.drawable.fight_lose);
                    PnnBtn.setText(FANHUI);
                } else {
                    FightResultIv.setImageResource(R.drawable.fight_draw);
                    PnnBtn.setText(FANHUI);
                }
            } else {
                if (tigersChicken.getWinningUserId() == tigersChicken.getRoomUserId()) {
                    FightResultIv.setImageResource(R.drawable.fight_win);
                    PnnBtn.setText(SHARE);
                } else if (tigersChicken.getWinningUserId() == tigersChicken.getDareUserId()) {
                    FightResultIv.setImageResource(R.drawable.fight_lose);
                    PnnBtn.setText(FANHUI);
                } else {
                    FightResultIv.setImageResource(R.drawable.fight_draw);
                    PnnBtn.setText(FANHUI);
                }
            }
        } else {
            // thisHHNum is zero-based, so 2 gives round 3 and the score shown is roomWhats index
            // 2; from 4 upward the round stays at 5 and index 4 is used.
            long Round = tigersChicken.getThisHHNum() + 1;
            if (Round < 5) {
                RoundTv.setText("Round " + Round);
                RoundTv.setText("该回合参战分：" + String.valueOf(tigersChicken.getRoomWhats().get((int) tigersChicken.getThisHHNum())));
            } else {
                RoundTv.setText("Round 5");
                RoundTv.setText("该回合参战分：" + String.valueOf(tigersChicken.getRoomWhats().get(4)));
            }
        }

    }


    /**
     * Acts on the button label rather than on the status: FANHUI closes the screen, SHARE builds a
     * share with the app icon and the bet. Unlike YZNumTv, the amount in the title is not divided
     * by 10000.
     */
    private void share() {
        if (TextUtils.equals(PnnBtn.getText().toString().trim(), FANHUI)) {
            finish();
        } else if (TextUtils.equals(PnnBtn.getText().toString().trim(), SHARE)) {
            if (tigersChicken == null) {
                YqsToast.showText(baseContext, "你分享的内容逃跑了");
            } else {
                String s = "";
                if (tigersChicken.getBetBiType().equals("SHAKE_B")) {
                    s = "摇币";
                } else {
                    s = "元宝";
                }
                ShareModel model = new ShareModel();
                model.setUmImage(new UMImage(this, R.mipmap.icon));
                model.setTitle("成功击败对手获得：" + tigersChicken.getBetBiNumber() + s);
                model.setText("更多好玩免费的奖品尽在摇钱树app，等您来挖掘，元宝可兑换话费哦！");
                ThirdPartyShare partyShare = new ThirdPartyShare(this);
                partyShare.basicShares(model);
            }

        }
    }

    /**
     * For the back key a dialog asks first, and only its confirm button finishes the activity.
     * Every key, back or not, returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(baseContext).setTitle("是否退出")
                    .setMessage("退出可在我的记录中点击查看")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
        }
        return false;
    }
}
