/*
 * Runs one challenge game against a room owner. On creation it reads the room id from the intent,
 * fetches the room through RestService and fills the header and round bubbles. The player picks
 * one of four animal images, which sets the code in what, and the fight button posts that code;
 * the reply drives scale animations, a per-round result image and then either a reset for the next
 * pick or the end-of-game screen. The state shared across these steps lives in what,
 * lastAnimalIndex, curAnimalIndex, gameFinish and canShare, and only a win at the end enables
 * sharing from the fight record popup.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.AnimationAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.game.model.FightRecModel;
import com.ixlalia.ralralia.game.model.GameEndEvent;
import com.ixlalia.ralralia.game.model.TigerUser;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.utils.AnimUtils;
import com.ixlalia.ralralia.game.view.customview.BubbleSprite;
import com.ixlalia.ralralia.game.view.widget.FightRecPop;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BZLHJ_GameingActivity extends BaseActivity {

    @Bind(R.id.iv_lh)
    ImageView iv_lh;
    @Bind(R.id.iv_bz)
    ImageView iv_bz;
    @Bind(R.id.iv_cz)
    ImageView iv_cz;
    @Bind(R.id.iv_xj)
    ImageView iv_xj;

    /**
     * Filled in initView in the order lh, bz, cz, xj, so its indexes must match the curAnimalIndex
     * values chosen in onAnimalClick.
     */
    private List<ImageView> animalImgList = new ArrayList<>();

    @Bind(R.id.btn_fight)
    Button btn_fight;
    @Bind(R.id.iv_river)
    ImageView iv_river;
    @Bind(R.id.tv_riverName)
    TextView tv_riverName;
    @Bind(R.id.tv_riverWinRate)
    TextView tv_riverWinRate;
    @Bind(R.id.tv_myRate)
    TextView tv_myRate;
    /**
     * There are five bubbles, one per round; bubble n-1 shows the owner's animal for round n.
     */
    @Bind(R.id.iv_bubble1)
    BubbleSprite iv_bubble1;
    @Bind(R.id.iv_bubble2)
    BubbleSprite iv_bubble2;
    @Bind(R.id.iv_bubble3)
    BubbleSprite iv_bubble3;
    @Bind(R.id.iv_bubble4)
    BubbleSprite iv_bubble4;
    @Bind(R.id.iv_bubble5)
    BubbleSprite iv_bubble5;
    @Bind(R.id.iv_gameStatus)
    ImageView iv_gameStatus;
    @Bind(R.id.tv_roomScore)
    TextView tv_roomScore;
    @Bind(R.id.tv_myScore)
    TextView tv_myScore;
    @Bind(R.id.tv_gameStatus)
    TextView tv_gameStatus;
    @Bind(R.id.iv_gameEndStatus)
    ImageView iv_gameEndStatus;
    @Bind(R.id.iv_fightRecord)
    ImageView iv_fightRecord;
    @Bind(R.id.toolbar)
    YqsToolbar toolbar;
    @Bind(R.id.iv_my_animal)
    ImageView iv_my_animal;
    @Bind(R.id.iv_other_animal)
    ImageView iv_other_animal;

    @BindString(R.string.bzlhj_rule)
    String bzlhj_rule;

    /**
     * Holds the room data from the first info request. share reads the bet type and amount from
     * it, not from the fight replies.
     */
    private TigersChicken tcModel;
    private List<BubbleSprite> bubbleSpriteList = new ArrayList<>();

    /**
     * Index into animalImgList of the image currently drawn as selected, so that a new pick can
     * clear the old one.
     */
    private int lastAnimalIndex = 0;//动物被点击的上一个下标

    /**
     * The animal code sent to the server and passed to whatToResId. The value -1 means nothing is
     * picked and makes the fight button ask for a pick.
     */
    private long what = -1l;//击战的动物

    /**
     * Set once the end screen is shown. From then on animal taps only show a toast, and both the
     * fight button and the back key close the activity.
     */
    private boolean gameFinish = false;

    private long tigersChickenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bzlhj_ingame);
        ButterKnife.bind(this);

        // Defaults to 0 when the intent carries no room id, and that value is then sent to the
        // server as it is.
        tigersChickenId = getIntent().getLongExtra("tigersChickenId", 0);

        initView();
        initEvent();
    }

    private void initView(){
        // Replaces the empty lists created at field initialisation, so it must run after
        // ButterKnife.bind has filled the views.
        animalImgList = Arrays.asList(iv_lh, iv_bz, iv_cz, iv_xj);
        bubbleSpriteList = Arrays.asList(iv_bubble1, iv_bubble2, iv_bubble3, iv_bubble4, iv_bubble5);
        getRoomInfo(tigersChickenId);
    }

    private void initEvent() {

        // The toolbar's text menu opens the rule page with the bound rule string. Its back view
        // goes through onBackPressed so the exit confirmation still applies.
        toolbar.setOnTextMoreMenuClickListener(v -> startToRuleAct("游戏规则", bzlhj_rule));
        toolbar.setBackViewOnclickListener(v -> onBackPressed());
    }

    private void getRoomInfo(long tigersChickenId){

        RestService.api().bzlhj_info(tigersChickenId)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(this) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        // Any code other than SUCCESS shows the server message and leaves the
                        // screen unfilled, and a SUCCESS reply with no result is ignored.
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), result.getMessage());
                        } else {
                            tcModel = result.getResult();
                            if (tcModel != null){
                                bindView(tcModel);
                            }
                        }
                    }
                });
    }

    //绑定界面单元
    private void bindView(TigersChicken tcModel) {
        TigerUser fqUser = tcModel.getFqUser();
        ImageLoader.loadHeadImg(getApplicationContext(), fqUser.getHeadImg(), iv_river);
        tv_riverName.setText(fqUser.getNickname());
        // The win rate arrives as a fraction. For example, 0.5 becomes 50.00, and the percent sign
        // is appended after formatting.
        tv_riverWinRate.setText(String.format("胜率：%.2f", fqUser.getSlv() * 100) + "%");
        tv_myRate.setText(String.format("我的胜率：%.2f", tcModel.getTzUser().getSlv() * 100) + "%");

        toolbar.getTitleView().setText(String.format("房号：%s", tcModel.getRoomNum()));

        List<Double> roomWhats = tcModel.getRoomWhats();//拿到动物列表

        // Room animal code i is drawn into bubble i, so the list is expected to hold at most five
        // entries, one per bubble.
        if (roomWhats != null) {//更改房间拥有气泡的动物
            for (int i = 0; i < roomWhats.size(); i++) {
                BubbleSprite bs = bubbleSpriteList.get(i);
                Double aDouble = roomWhats.get(i);
                bs.setImageResource(whatToResId(aDouble.intValue()));
            }
        }


    }


    @OnClick({R.id.iv_lh, R.id.iv_bz, R.id.iv_cz, R.id.iv_xj})
    public void onAnimalClick(View view){
        if (gameFinish) {
            YqsToast.showText(getApplicationContext(), "游戏已经结束啦");
        } else {

            // The image index and the sent code differ: iv_lh is index 0 with code 2, iv_bz index
            // 1 with code 1, iv_cz index 2 with code 4, and iv_xj index 3 with code 3. whatToResId
            // uses the same codes.
            switch (view.getId()) {
                case R.id.iv_lh:
                    curAnimalIndex = 0;
                    what = 2;
                    break;
                case R.id.iv_bz:
                    curAnimalIndex = 1;
                    what = 1;
                    break;
                case R.id.iv_cz:
                    curAnimalIndex = 2;
                    what = 4;
                    break;
                case R.id.iv_xj:
                    curAnimalIndex = 3;
                    what = 3;
                    break;
            }
            animalImgList.get(curAnimalIndex).setSelected(true);

            btn_fight.setText("出战");
            // The new image is selected before the old one is cleared, so re-tapping the same
            // image keeps it selected; only a different pick clears the previous one.
            if (lastAnimalIndex != curAnimalIndex) {
                animalImgList.get(lastAnimalIndex).setSelected(false);
                lastAnimalIndex = curAnimalIndex;
            }
        }
    }



    /**
     * Also reached from the delayed performClick on iv_fightRecord that endGame schedules after a
     * win.
     */
    @OnClick({R.id.btn_fight, R.id.iv_fightRecord})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fight:
                clickFightBtn();
                break;

            case R.id.iv_fightRecord:
                clickFightRec();
                break;
        }
    }


    /**
     * Used only inside onAnimalClick. It starts at 0, which lines up with the starting value of
     * lastAnimalIndex.
     */
    private int curAnimalIndex = 0;//获得当前点击的动物

    private void clickFightRec() {

        RestService.api().bzlhj_fightRec(tigersChickenId)
                .enqueue(new YqsCallback<ApiModel<FightRecModel>>(this) {
                    @Override
                    protected void onResponse(ApiModel<FightRecModel> result) {
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), result.getMessage());
                        } else {

                            FightRecModel fightRecModel = result.getResult();
                            // A SUCCESS reply with no record only shows a toast, and no popup
                            // appears.
                            if (fightRecModel == null) {
                                YqsToast.showText(getApplicationContext(), "对战记录为空");
                            } else {
                                showFightRecPop(fightRecModel);
                            }

                        }
                    }
                });
    }

    private void showFightRecPop(FightRecModel fightRecModel) {

        FightRecPop fightRecPop = new FightRecPop(this);
        fightRecPop.setData(fightRecModel);
        // The popup's click shares when the finished game was a win and otherwise closes the
        // activity. canShare is false before the end, so tapping it mid-game finishes the
        // activity.
        fightRecPop.setOnClickListener(v -> {
            if (canShare) {
                share(tcModel);
            } else {
                finish();
            }
        });
        fightRecPop.show(toolbar);
    }

    /**
     * After the game ends the button shows a retry label, but tapping it only finishes this
     * activity.
     */
    private void clickFightBtn() {
        if (gameFinish) {
            finish();
        } else {
            // -1 is the reset value set at field initialisation and by clearGameStatus.
            if (what == -1) {
                YqsToast.showText(getApplicationContext(), "请先选择出战的动物");
            } else {
                Logger.d("what==" + what);
                subFight(what);//出战
            }
        }
    }

    //出战
    private void subFight(long what) {

        // Sends the picked code with the room id, and the reply carries the round result that
        // fightStatus animates.
        LoadingDialog.show(this);
        RestService.api().bzlhj_fight(tigersChickenId, what)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(this) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(getApplicationContext(), result.getMessage());
                        } else {

                            TigersChicken tc = result.getResult();
                            if (tc != null) {
                                fightStatus(tc);
                            }
                        }
                    }
                });
    }

    /**
     * Plays one round's reply: it updates the scores, fills the round bubble and both fighter
     * images, and then, when the last scale animation ends, shows the round result and either ends
     * the game or resets for the next pick.
     */
    private void fightStatus(TigersChicken tc) {
        // The button stays blocked until the owner-animal animation ends, so a second fight cannot
        // be sent mid-animation.
        btn_fight.setClickable(false);

        String gameScore = tc.getGameScore();
        if (!TextUtils.isEmpty(gameScore)) {
            Logger.d("比分==" + gameScore);
            // The score comes as owner:mine. For example, 2:1 shows 2 for the other side and 1 for
            // this player.
            String[] scoreArr = gameScore.split(":");
            tv_roomScore.setText(String.format("对方 %s 分", scoreArr[0]));
            tv_myScore.setText(String.format("我方 %s 分", scoreArr[1]));
        }
        iv_my_animal.setVisibility(View.VISIBLE);
        iv_other_animal.setVisibility(View.VISIBLE);

        double roomThisWhat = tc.getRoomThisWhat();
        Logger.d("当前房主出的--" + roomThisWhat);
        // The round number is 1-based: round 3 lights bubble index 2, so it must fall between 1
        // and 5.
        long thisHHNum = tc.getThisHHNum();
        Logger.d("当前是第几回合==" + thisHHNum);
        //找到对应气泡sprite
        BubbleSprite curtSprite = bubbleSpriteList.get((int) (thisHHNum - 1));
        curtSprite.setImageResource(whatToResId((int) roomThisWhat));
        AnimUtils.startScale(baseContext, curtSprite);

        //我的动物
        iv_my_animal.setImageResource(whatToResId((int) what));
        // The player's own image uses the code picked locally in what, not a value from the reply.
        AnimUtils.startScale(baseContext, iv_my_animal);
        //当前房主动物


        iv_other_animal.setImageResource(whatToResId((int) roomThisWhat));

        // Only this last animation carries the listener, so the round result waits for it to
        // finish.
        AnimUtils.startScale(baseContext, iv_other_animal).setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                btn_fight.setClickable(true);
                iv_gameStatus.setVisibility(View.VISIBLE);
                // A round winner equal to the room owner id means this player lost, -1 means a
                // draw, and any other id counts as a win.
                if (tc.getRoomUserId() == tc.getThisHHWinUserId()) {
                    Logger.d("你输了");
                    iv_gameStatus.setImageResource(R.drawable.lose);
                } else if (tc.getThisHHWinUserId() == -1) {
                    Logger.d("打平了");
                    iv_gameStatus.setImageResource(R.drawable.gs_draw);
                } else {
                    Logger.d("你赢了");
                    iv_gameStatus.setImageResource(R.drawable.win);
                }

                //判断游戏是否结束啦
                String gameStaus = tc.getGameStaus();
                // Only the status END ends the game. Any other status, empty included, resets the
                // board one second later.
                if (!TextUtils.isEmpty(gameStaus) && TextUtils.equals(gameStaus, "END")) {//游戏结束
                    endGame(tc);
                } else {
                    btn_fight.postDelayed(() -> clearGameStatus(), 1000);
                }


            }
        });

    }


    /**
     * Set only in the win branch of endGame and read by the click on the fight record popup.
     */
    private boolean canShare = false;
    final void endGame(TigersChicken tc) {
        // The end screen appears half a second after the round result, so the round image is
        // briefly visible before it is hidden.
        btn_fight.postDelayed(() -> {

            animalImgList.get(lastAnimalIndex).setSelected(false);

            tv_gameStatus.setVisibility(View.VISIBLE);
            iv_gameStatus.setVisibility(View.INVISIBLE);
            iv_gameEndStatus.setVisibility(View.VISIBLE);

            iv_other_animal.setVisibility(View.INVISIBLE);
            iv_my_animal.setVisibility(View.INVISIBLE);


            // Applies the same rule as each round, but to the overall winner: the owner id is a
            // loss, -1 is a draw, and anything else is a win.
            if (tc.getWinningUserId() == tc.getRoomUserId()) {
                Logger.d("挑战失败");
                iv_gameEndStatus.setImageResource(R.drawable.fight_lose);

            } else if (tc.getWinningUserId() == -1) {
                Logger.d("不分伯仲");
                iv_gameEndStatus.setImageResource(R.drawable.fight_draw);//打平

            } else {
                Logger.d("挑战成功");
                canShare = true;
                iv_gameEndStatus.setImageResource(R.drawable.fight_win);
                // On a win, the fight record popup opens by itself one second later, and its click
                // then shares.
                iv_fightRecord.postDelayed(() -> iv_fightRecord.performClick(), 1000);

            }

            btn_fight.setText("再挑战");
            gameFinish = true;
        }, 500);
    }

    /**
     * Returns the board to the pick state between rounds. It clears what, so the fight button asks
     * for a new pick, and it deselects the last image.
     */
    final void clearGameStatus() {
        btn_fight.setText("等待选择");
        what = -1l;
        animalImgList.get(lastAnimalIndex).setSelected(false);

        iv_gameStatus.setVisibility(View.INVISIBLE);
        iv_my_animal.setVisibility(View.INVISIBLE);
        iv_other_animal.setVisibility(View.INVISIBLE);

    }


    //出战动物编号转换为对应图片资源
    private int whatToResId(int what) {
        // Codes outside 1 to 4 leave resId at 0, and that value is returned as it is.
        int resId = 0;
        switch (what) {
            case 1:
                resId = R.drawable.bzlhj_b;
                break;
            case 2:
                resId = R.drawable.bzlhj_lh;
                break;
            case 3:
                resId = R.drawable.bzlhj_j;
                break;
            case 4:
                resId = R.drawable.bzlhj_cz;
                break;
        }
        return resId;
    }


    /**
     * Before the end, leaving needs confirmation in a dialog. The negative button has no handler
     * and only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (gameFinish)
            super.onBackPressed();
        else
            new AlertDialog.Builder(this).setTitle("是否确定退出").setMessage("亲，游戏还没结束呢").setPositiveButton("确定", (di, i) -> finish()).setNegativeButton("继续玩", null).show();
    }

    //分享挑战记录
    private void share(TigersChicken tcModel){
        // Bet type SHAKE_B picks one currency label and any other type picks the other. The title
        // then reads the bet amount followed by that label.
        String s = TextUtils.equals(tcModel.getBetBiType(), "SHAKE_B") ? "摇币" : "元宝";
        int betBiNumber = tcModel.getBetBiNumber();//赌币数量

        ShareModel shareModel = new ShareModel();
        shareModel.setUmImage(new UMImage(this, R.mipmap.icon));
        shareModel.setTitle(String.format("成功击败对手获得：%d%s",betBiNumber,s));
        shareModel.setText("更多好玩免费的奖品尽在摇钱树app，等您来挖掘，元宝可兑换话费哦！");

        ThirdPartyShare partyShare = new ThirdPartyShare(this);
        partyShare.basicShares(shareModel);
    }


    //分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through onActivityResult, so they are passed on to UMShareAPI
        // for its callbacks.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destroy, whether the game was won or not, posts GameEndEvent(0) on the default
        // EventBus for any subscriber.
        EventBus.getDefault().post(new GameEndEvent(0));
    }
}
