/*
 * Runs one dice match screen. On creation it loads the match by the id passed in the intent and
 * fills in names, win rates, the stake and any rounds already played; after that, each tap on the
 * start button sends one roll to the server. A roll response is kept in fields and a GameTTZ popup
 * plays. When the popup finishes, the round's points go into that round's slot and the result
 * area, then gameStatusMessage shows the round outcome, or the match outcome through endShow once
 * the status is END. The start button's label acts as its state, and isOnClick blocks taps from a
 * roll request until its result is shown.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.GlideRoundTransform;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.game.model.GameEndEvent;
import com.ixlalia.ralralia.game.model.TTZModle;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.GameTTZ;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Response;
import retrofit.Retrofit;

public class GameThreeRoonOngoing extends BaseActivity {
    @Bind(R.id.yqstoolbar)
    YqsToolbar yqstoolbar;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.otherHead)
    RelativeLayout otherHead;
    @Bind(R.id.otherName)
    TextView otherName;
    @Bind(R.id.otherOdds)
    TextView otherOdds;
    @Bind(R.id.otherMeaage)
    RelativeLayout otherMeaage;
    @Bind(R.id.betMoneyNumber)
    TextView betMoneyNumber;
    @Bind(R.id.otherGame1)
    TextView otherGame1;
    @Bind(R.id.otherGame1Img)
    ImageView otherGame1Img;
    @Bind(R.id.otherGame2)
    TextView otherGame2;
    @Bind(R.id.otherGame2Img)
    ImageView otherGame2Img;
    @Bind(R.id.otherGame3)
    TextView otherGame3;
    @Bind(R.id.otherGame3Img)
    ImageView otherGame3Img;
    @Bind(R.id.otherGame4)
    TextView otherGame4;
    @Bind(R.id.otherGame4Img)
    ImageView otherGame4Img;
    @Bind(R.id.otherGame5)
    TextView otherGame5;
    @Bind(R.id.otherGame5Img)
    ImageView otherGame5Img;
    @Bind(R.id.otherDice)
    LinearLayout otherDice;
    @Bind(R.id.myselfgame1)
    TextView myselfgame1;
    @Bind(R.id.myselfgame1Img)
    ImageView myselfgame1Img;
    /**
     * Despite its name, this TextView shows the round-two points on this side, and myselfgame2Imgs
     * further down is its icon.
     */
    @Bind(R.id.myselfgame2Img)
    TextView myselfgame2Img;
    @Bind(R.id.myselfgame2)
    RelativeLayout myselfgame2;
    @Bind(R.id.myselfgame3)
    TextView myselfgame3;
    @Bind(R.id.myselfgame3Img)
    ImageView myselfgame3Img;
    @Bind(R.id.myselfgame4)
    TextView myselfgame4;
    @Bind(R.id.myselfgame4Img)
    ImageView myselfgame4Img;
    @Bind(R.id.myselfgame5)
    TextView myselfgame5;
    @Bind(R.id.myselfgame5Img)
    ImageView myselfgame5Img;
    @Bind(R.id.myselfDice)
    LinearLayout myselfDice;
    @Bind(R.id.startChange)
    TextView startChange;
    @Bind(R.id.tipText)
    TextView tipText;
    @Bind(R.id.myself_icon)
    CircleImageView myselfIcon;
    @Bind(R.id.myselfOddsRoom)
    TextView myselfOddsRoom;
    @Bind(R.id.lastResult)
    ImageView lastResult;
    @Bind(R.id.NumberGame)
    TextView NumberGame;
    @Bind(R.id.gameStatus)
    TextView gameStatus;
    @Bind(R.id.otherGameReslut)
    TextView otherGameReslut;
    @Bind(R.id.otherGameReslutImg)
    ImageView otherGameReslutImg;
    @Bind(R.id.myselfGameReslut)
    TextView myselfGameReslut;
    @Bind(R.id.myselfGameReslutImg)
    ImageView myselfGameReslutImg;
    @Bind(R.id.changeReslut)
    RelativeLayout changeReslut;
    @Bind(R.id.tableMeaage)
    RelativeLayout tableMeaage;
    @Bind(R.id.myselfgame2Imgs)
    ImageView myselfgame2Imgs;
    @Bind(R.id.isWinShow)
    ImageView isWinShow;
    User user;
    /**
     * Match id parsed from the GameSend intent extra. It keys both the room info request in init
     * and every roll request in startChangIng.
     */
    private int castDiceId;
    private int userId;
    /**
     * Round number from the latest server reply. It selects which slot pair showShakeLast writes
     * and how many slots showChange fills.
     */
    private int thisHHNum = 1; //默认第一次
    private String prizeType;
    /**
     * Points per round for the room side and the other side, replaced wholesale by the lists in
     * the room info response.
     */
    private List<Integer> list = new ArrayList<>();
    private List<Integer> changeList = new ArrayList<>();
    private int roomId;
    private String roomNuber;
    /**
     * Points of the latest roll for each side, held as text so they can be joined to the 点 suffix
     * in the slots.
     */
    private String roomThisWhat;
    private String dareThisWhat;
    /**
     * Winner of the latest round. -1 means a draw, userId means this user won, and any other value
     * means a loss; this is how gameStatusMessage branches.
     */
    private int thisHHWinId;
    /**
     * Match status from the latest roll. The value END sends gameStatusMessage to the match result
     * instead of the round result.
     */
    private String getgameStaus;
    /**
     * Winner of the whole match, using the same -1, own id or other id encoding as thisHHWinId,
     * read by endShow.
     */
    private int winerId;
    /**
     * Latest roll response, read by gameStatusMessage for the stake type and the amount won.
     */
    private TTZModle ttzModle;
    /**
     * Amount won plus its unit word. gameStatusMessage sets it when the match ends, and it is used
     * in the share title.
     */
    private String winNum;


    /**
     * True while the start button accepts a tap. startChangIng clears it. It is set again on a
     * refusal, a missing result or body, a network failure, or when gameStatusMessage runs after
     * the animation.
     */
    private boolean isOnClick = true;

    /**
     * setContentView must come before ButterKnife.bind, since bind looks up views that exist only
     * once the layout is set. init uses the bound fields, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_three_room_ongoing);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Wires the toolbar's back and menu views, reads the current user and the match id, then
     * requests the room info. Every view update from that request happens in its callback.
     */
    public void init() {
        setSystemBar(this);
        // Both listeners forward to onClick, which tells the back view and the menu text apart by
        // view id.
        yqstoolbar.setBackViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameThreeRoonOngoing.this.onClick(v);
            }
        });
        yqstoolbar.getTextMoreMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameThreeRoonOngoing.this.onClick(v);
            }
        });
        // userId is compared with the winner ids each roll returns to choose between win and loss.
        user = YqsApplication.getInstance().getUser_2();
        userId = user.getUserId();
        // The GameSend extra must hold a decimal integer. Integer.valueOf throws
        // NumberFormatException otherwise, including when the extra is missing.
        castDiceId = Integer.valueOf(getIntent().getStringExtra("GameSend"));
        RestService.api().TTZRoomInfo(castDiceId).enqueue(new YqsCallback<ApiModel<TTZModle>>(this) {
            @Override
            protected void onResponse(ApiModel<TTZModle> result) {
                // A code other than SUCCESS only shows the server message as a toast, and nothing
                // on screen is filled in.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    // This local hides the field of the same name, so the room info never becomes
                    // the ttzModle that gameStatusMessage reads. That field is set only by roll
                    // responses.
                    TTZModle ttzModle = result.getResult();
                    if (ttzModle != null) {
                        list = ttzModle.getRoomWhats();
                        changeList = ttzModle.getDareWhats();
                        String otherImg = ttzModle.getTzUser().getHeadImg();
                        String myselfImg = ttzModle.getFqUser().getHeadImg();
                        roomId = ttzModle.getRoomUserId();
                        roomNuber = ttzModle.getRoomNum();
                        thisHHNum = ttzModle.getThisHHNum();
                        NumberGame.setText("Round" + thisHHNum);
                        yqstoolbar.getTitleView().setText("房号：" + roomNuber);
                        otherName.setText(ttzModle.getFqUser().getNickname());
                        // Slv is a fraction that is multiplied by 100 and shown with two decimals,
                        // e.g. 0.6543 becomes 胜率65.43 followed by a % sign.
                        otherOdds.setText(String.format("胜率%.2f%s", ttzModle.getFqUser().getSlv() * 100.0, "%"));
                        myselfOddsRoom.setText(String.format("我的胜率%.2f%s", ttzModle.getTzUser().getSlv() * 100.0, "%"));
                        // A positive round count means rounds were already played, so their points
                        // are redrawn. The label also moves past 掷骰子, which sends the next tap
                        // straight to another roll.
                        int thisHHNum = ttzModle.getThisHHNum();
                        if (thisHHNum > 0) {
                            showChange(list, changeList);
                            startChange.setText("再掷骰子");
                        }


                        // Both avatars are fetched from RestService.img_url joined with the path
                        // from the server and cached on disk. They show the loading image while
                        // pending or on error, and are rounded by GlideRoundTransform with 500.
                        Glide.with(baseContext).load(RestService.img_url + otherImg).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.loading_hard_1)
                                .transform(new GlideRoundTransform(baseContext, 500))
                                .error(R.mipmap.loading_hard_1).into(myselfIcon);
                        Glide.with(baseContext).load(RestService.img_url + myselfImg).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.loading_hard_1)
                                .transform(new GlideRoundTransform(baseContext, 500))
                                .error(R.mipmap.loading_hard_1).into(headImg);

                        // A YB stake is shown as sent. Any other type is divided by 10000 and
                        // shown with the 万摇币 unit.
                        if (ttzModle.getBetBiType().equals("YB")) {
                            betMoneyNumber.setText("押注：" + ttzModle.getBetBiNumber() + "元宝");
                        } else {
                            betMoneyNumber.setText("押注：" + ttzModle.getBetBiNumber() / 10000 + "万摇币");
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends one roll for this match. The animation, which later reads getgameStaus, starts only
     * when a SUCCESS response carries a result; one without a result ends the roll as a refusal
     * does.
     */
    public void startChangIng() {
        // Cleared before the request goes out, so a second tap cannot send another roll while this
        // one is pending.
        isOnClick = false;
        RestService.api().TTZsubFighting(castDiceId).enqueue(new YqsCallback<ApiModel<TTZModle>>(this) {
            @Override
            protected void onResponse(ApiModel<TTZModle> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                    isOnClick = true;
                } else {
                    // Unlike in init, the response is stored in the field, which gameStatusMessage
                    // reads after the animation.
                    ttzModle = result.getResult();
                    if (ttzModle != null) {
                        thisHHNum = ttzModle.getThisHHNum();
                        getgameStaus = ttzModle.getGameStaus();
                        winerId = ttzModle.getWinningUserId();
                        // Concatenating with "" turns each side's points into the text written
                        // into the round slots.
                        roomThisWhat = ttzModle.getRoomThisWhat() + "";
                        dareThisWhat = ttzModle.getDareThisWhat() + "";
                        thisHHWinId = ttzModle.getThisHHWinUserId();
                        NumberGame.setText("Round" + thisHHNum);
                        // Every field that showShakeLast and gameStatusMessage read is set above,
                        // before the animation starts.
                        shakeTt();
                    } else {
                        isOnClick = true;
                    }
                }
            }

            @Override
            public void onResponse(Response response, Retrofit retrofit) {
                // A reply without a body ends this roll as a failure does.
                if (response == null || response.body() == null) {
                    isOnClick = true;
                }
                super.onResponse(response, retrofit);
            }

            @Override
            public void onFailure(Throwable t) {
                // The parent handler runs first, then the button is enabled again so the user can
                // retry the roll.
                super.onFailure(t);
                isOnClick = true;
            }
        });
    }

    /**
     * Runs after each roll's animation. It enables the start button again, then shows either the
     * round outcome from thisHHWinId or, when the status is END, the match outcome.
     */
    public void gameStatusMessage() {
        isOnClick = true;
        if (getgameStaus.equals("END")) {
            // The unit word follows the stake type: YB gives 元宝 and any other type gives 摇币.
            if (ttzModle.getBetBiType().equals("YB")) {
                winNum = ttzModle.getWinNum() + "元宝";
            } else {
                winNum = ttzModle.getWinNum() + "摇币";
            }
            // When the match ends before round five, the five room-side slots are first filled
            // from list, which must then hold at least five entries or get throws
            // IndexOutOfBoundsException. Both branches end in endShow.
            if (thisHHNum < 5) {
                if (list != null) {
                    otherGame1.setText(String.valueOf(list.get(0)) + "点");
                    otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
                    otherGame2.setText(String.valueOf(list.get(1)) + "点");
                    otherGame2Img.setImageResource(R.mipmap.game_three_other_number);
                    otherGame3.setText(String.valueOf(list.get(2)) + "点");
                    otherGame3Img.setImageResource(R.mipmap.game_three_other_number);
                    otherGame4.setText(String.valueOf(list.get(3)) + "点");
                    otherGame4Img.setImageResource(R.mipmap.game_three_other_number);
                    otherGame5.setText(String.valueOf(list.get(4)) + "点");
                    otherGame5Img.setImageResource(R.mipmap.game_three_other_number);
                }
                endShow();
            } else {
                endShow();
            }
        } else {
            // -1 is a draw, the user's own id is a win, and any other id is a loss. isWinShow is
            // made visible in each of the three cases.
            if (thisHHWinId == -1) {
                gameStatus.setText("本回合平");
                gameStatus.setTextColor(Color.parseColor("#FF000000"));
                isWinShow.setVisibility(View.VISIBLE);
                isWinShow.setImageResource(R.drawable.jb_equally);
            } else if (thisHHWinId == userId) {
                gameStatus.setText("本回合胜");
                gameStatus.setTextColor(Color.parseColor("#ffc82b"));
                isWinShow.setVisibility(View.VISIBLE);
                isWinShow.setImageResource(R.drawable.jb_win);
            } else {
                gameStatus.setText("本回合负");
                gameStatus.setTextColor(Color.parseColor("#bebebe"));
                isWinShow.setVisibility(View.VISIBLE);
                isWinShow.setImageResource(R.drawable.jb_lose);
            }
        }
    }

    /**
     * Shows the match result from winerId, using the same three-way split as the round result. It
     * also sets the start button label that onClick reads next: 分享炫耀 after a win and 再挑战 after a
     * draw or loss.
     */
    public void endShow() {
        if (winerId == -1) {
            gameStatus.setText("本回合平");
            gameStatus.setTextColor(Color.parseColor("#FF000000"));
            lastResult.setVisibility(View.VISIBLE);
            isWinShow.setVisibility(View.VISIBLE);
            isWinShow.setImageResource(R.drawable.jb_equally);
            lastResult.setImageResource(R.drawable.pnn_equally);
            startChange.setText("再挑战");
        } else if (winerId == userId) {
            gameStatus.setText("本回合胜");
            gameStatus.setTextColor(Color.parseColor("#ffc82b"));
            lastResult.setImageResource(R.drawable.pnn_win);
            lastResult.setVisibility(View.VISIBLE);
            isWinShow.setVisibility(View.VISIBLE);
            isWinShow.setImageResource(R.drawable.jb_win);
            startChange.setText("分享炫耀");
        } else {
            gameStatus.setText("本回合负");
            gameStatus.setTextColor(Color.parseColor("#bebebe"));
            lastResult.setImageResource(R.mipmap.ttz_game_fail);
            lastResult.setVisibility(View.VISIBLE);
            isWinShow.setVisibility(View.VISIBLE);
            isWinShow.setImageResource(R.drawable.jb_lose);
            startChange.setText("再挑战");
        }

    }

    /**
     * Writes the latest roll into the slot pair for thisHHNum and into the result area, then calls
     * gameStatusMessage. A round outside 1 to 5 updates only the result area.
     */
    public void showShakeLast() {
        if (thisHHNum == 1) {
            otherGame1.setText(roomThisWhat + "点");
            otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
            myselfgame1.setText(dareThisWhat + "点");
            myselfgame1Img.setImageResource(R.mipmap.game_three_myself_number);

        } else if (thisHHNum == 2) {
            otherGame2.setText(roomThisWhat + "点");
            otherGame2Img.setImageResource(R.mipmap.game_three_other_number);
            // Round two puts its text into myselfgame2Img and its icon into myselfgame2Imgs,
            // unlike the other rounds.
            myselfgame2Img.setText(dareThisWhat + "点");
            myselfgame2Imgs.setImageResource(R.mipmap.game_three_myself_number);

        } else if (thisHHNum == 3) {
            otherGame3.setText(roomThisWhat + "点");
            otherGame3Img.setImageResource(R.mipmap.game_three_other_number);
            myselfgame3.setText(dareThisWhat + "点");
            myselfgame3Img.setImageResource(R.mipmap.game_three_myself_number);
        } else if (thisHHNum == 4) {
            otherGame4.setText(roomThisWhat + "点");
            otherGame4Img.setImageResource(R.mipmap.game_three_other_number);
            myselfgame4.setText(dareThisWhat + "点");
            myselfgame4Img.setImageResource(R.mipmap.game_three_myself_number);

        } else if (thisHHNum == 5) {
            otherGame5.setText(roomThisWhat + "点");
            otherGame5Img.setImageResource(R.mipmap.game_three_other_number);
            myselfgame5.setText(dareThisWhat + "点");
            myselfgame5Img.setImageResource(R.mipmap.game_three_myself_number);
        }
        otherGameReslut.setText(roomThisWhat + "点");
        otherGameReslutImg.setImageResource(R.mipmap.game_three_other_number);
        myselfGameReslut.setText(dareThisWhat + "点");
        myselfGameReslutImg.setImageResource(R.mipmap.game_three_myself_number);
        gameStatusMessage();
    }

    /**
     * Sizes the GameTTZ popup from the default display and shows it centred. lastResult serves
     * only as the view that showAtLocation is anchored to.
     */
    public void shakeTt() {
        WindowManager manager = (WindowManager) getBaseContext().getSystemService(Service.WINDOW_SERVICE);
        int which = manager.getDefaultDisplay().getWidth();
        int heigth = manager.getDefaultDisplay().getHeight();
        final GameTTZ gameTTZ = new GameTTZ(baseContext, which, heigth, prizeType);
        gameTTZ.showAtLocation(lastResult, Gravity.CENTER, 0, 0);
        gameTTZ.setOnFinshListener(new GameTTZ.OnFinshListener() {
            @Override
            public void onFinsh() {
                // The popup stays 300 ms after the animation reports its end, then it is closed
                // and the roll is drawn.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gameTTZ.dismiss();
                        showShakeLast();
                    }
                }, 300);
            }
        });
    }

    /**
     * Routes the toolbar back view, the start button and the menu text by id. For the start
     * button, the current label picks the action, so the labels set in init, endShow and here must
     * match the strings compared below.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.startChange:
                // A tap while a roll is under way is ignored until its result is shown.
                if (!isOnClick) {
                    break;
                }
                String startChangeShowText = startChange.getText().toString();
                // The first roll changes the label right away, before the response arrives. A
                // later tap therefore goes to the "再掷骰子" branch and sends the next roll.
                if (startChangeShowText.equals("掷骰子")) {
                    startChangIng();
                    startChange.setText("再掷骰子");
                } else if (startChangeShowText.equals("再挑战")) {
                    // A new challenge opens the waiting list with GameSend set to TZZ and closes
                    // this screen.
                    startActivityAnim(new Intent(baseContext, GameWaitListActivity.class).putExtra("GameSend", "TZZ"));
                    finishAnim();
                } else if (startChangeShowText.equals("分享炫耀")) {
                    // Shares the win using winNum, which gameStatusMessage set when the match
                    // ended.
                    ShareModel model = new ShareModel();
                    model.setUmImage(new UMImage(this, R.mipmap.icon));
                    model.setTitle("成功击败对手获得：" + winNum);
                    model.setText("更多好玩免费的奖品尽在摇钱树app，等您来挖掘，元宝可兑换话费哦！\n");
                    ThirdPartyShare share = new ThirdPartyShare(this);
                    share.basicShares(model);
                } else if (startChangeShowText.equals("再掷骰子")) {
                    startChangIng();
                }
                break;
            case R.id.text_more_menu:
                Bundle bundle = new Bundle();
                //设置标题
                bundle.putString("title", "骰子王规则");
                // 设置正文内容
                bundle.putString("content", getResources().getString(R.string.gametoutouzirule));
                // The rules open as text in JustTextActivity. FLAG_ACTIVITY_CLEAR_TOP brings an
                // instance already in the task forward and closes the activities above it.
                Intent intent = new Intent(this, JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    /**
     * Redraws rounds already played from the room info. thisHHNum from 1 to 4 fills slots 1
     * through thisHHNum on both sides, and any other value writes nothing. Each list needs at
     * least thisHHNum entries, e.g. 3 reads indexes 0, 1 and 2 of both lists.
     */
    public void showChange(List<Integer> roomList, List<Integer> changeList) {

        if (thisHHNum == 1) {
            otherGame1.setText(String.valueOf(roomList.get(0)) + "点");
            otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
            myselfgame1.setText(String.valueOf(changeList.get(0)) + "点");
            myselfgame1Img.setImageResource(R.mipmap.game_three_myself_number);
        } else if (thisHHNum == 2) {
            otherGame1.setText(String.valueOf(roomList.get(0)) + "点");
            otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame2.setText(String.valueOf(roomList.get(1)) + "点");
            otherGame2Img.setImageResource(R.mipmap.game_three_other_number);

            myselfgame1.setText(String.valueOf(changeList.get(0)) + "点");
            myselfgame1Img.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame2Img.setText(String.valueOf(changeList.get(1)) + "点");
            myselfgame2Imgs.setImageResource(R.mipmap.game_three_myself_number);

        } else if (thisHHNum == 3) {
            otherGame1.setText(String.valueOf(roomList.get(0)) + "点");
            otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame2.setText(String.valueOf(roomList.get(1)) + "点");
            otherGame2Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame3.setText(String.valueOf(roomList.get(2)) + "点");
            otherGame3Img.setImageResource(R.mipmap.game_three_other_number);

            myselfgame1.setText(String.valueOf(changeList.get(0)) + "点");
            myselfgame1Img.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame2Img.setText(String.valueOf(changeList.get(1)) + "点");
            myselfgame2Imgs.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame3.setText(String.valueOf(changeList.get(2)) + "点");
            myselfgame3Img.setImageResource(R.mipmap.game_three_myself_number);
        } else if (thisHHNum == 4) {
            otherGame1.setText(String.valueOf(roomList.get(0)) + "点");
            otherGame1Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame2.setText(String.valueOf(roomList.get(1)) + "点");
            otherGame2Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame3.setText(String.valueOf(roomList.get(2)) + "点");
            otherGame3Img.setImageResource(R.mipmap.game_three_other_number);
            otherGame4.setText(String.valueOf(roomList.get(3)) + "点");
            otherGame4Img.setImageResource(R.mipmap.game_three_other_number);

            myselfgame1.setText(String.valueOf(changeList.get(0)) + "点");
            myselfgame1Img.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame2Img.setText(String.valueOf(changeList.get(1)) + "点");
            myselfgame2Imgs.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame3.setText(String.valueOf(changeList.get(2)) + "点");
            myselfgame3Img.setImageResource(R.mipmap.game_three_myself_number);
            myselfgame4.setText(String.valueOf(changeList.get(3)) + "点");
            myselfgame4Img.setImageResource(R.mipmap.game_three_myself_number);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts GameEndEvent(2) on the default EventBus once this screen is destroyed, whether the
        // match ended or not.
        EventBus.getDefault().post(new GameEndEvent(2));
    }
}
