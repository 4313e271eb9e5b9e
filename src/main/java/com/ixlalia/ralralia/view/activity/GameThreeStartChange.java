/*
 * Shows one room of a dice game and lets the user either accept the challenge or invite friends.
 * onCreate inflates the layout, binds the views and calls init, which reads the room id from the
 * intent and queries the server through isRoom. The reply fills fields reused later (room number,
 * stake text, creator image) and switches the screen between a challenger layout and an owner
 * layout. The startChange label set there decides what startChangeShow does on a tap. Confirming
 * the challenge calls makeSureChange, which on success opens the ongoing-game screen and closes
 * this one; destroying the activity always posts a GameEndEvent.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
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
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.umeng.socialize.media.UMImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 开始挑战
 */
public class GameThreeStartChange extends BaseActivity {

    /**
     * Kept as a field, but rebuilt each time the challenge dialog is opened.
     */
    private AlertDialog.Builder alertDialog;
    @Bind(R.id.betMoneyNumber)
    TextView betMoneyNumber;
    @Bind(R.id.yqstoolbar)
    YqsToolbar yqstoolbar;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.otherName)
    TextView otherName;
    @Bind(R.id.otherOddsNumber)
    TextView otherOddsNumber;
    @Bind(R.id.oteherOddLayout)
    RelativeLayout oteherOddLayout;
    @Bind(R.id.oteherOdds)
    RelativeLayout oteherOdds;
    @Bind(R.id.tipText)
    TextView tipText;
    @Bind(R.id.messageShow)
    RelativeLayout messageShow;
    @Bind(R.id.startChange)
    TextView startChange;
    @Bind(R.id.myself_icon)
    CircleImageView myselfIcon;
    @Bind(R.id.myselfOddsRoom)
    TextView myselfOddsRoom;
    @Bind(R.id.myselfOdds)
    TextView myselfOdds;
    @Bind(R.id.game1)
    TextView game1;
    @Bind(R.id.game2)
    TextView game2;
    @Bind(R.id.game3)
    TextView game3;
    @Bind(R.id.game4)
    TextView game4;
    @Bind(R.id.game5)
    TextView game5;
    @Bind(R.id.wait)
    ImageView wait;
    @Bind(R.id.head)
    RelativeLayout head;
    @Bind(R.id.myhead)
    RelativeLayout myhead;
    @Bind(R.id.dice)
    LinearLayout dice;
    /**
     * Holds the room details from the last successful room query; null until isRoom gets a SUCCESS
     * reply.
     */
    TTZModle ttzModle;
    /**
     * castDiceId is the room id parsed from the "GameSend" extra and sent in both server calls.
     * changing is the "changing" int extra, 0 when absent, and only the value 1 alters the owner
     * layout.
     */
    private int castDiceId, changing;
    /**
     * All three are filled from the room reply. roomNumber goes into the title and the share text,
     * myHeadUrl is the room creator's image path, and prizeType selects the stake unit.
     */
    private String roomNumber, myHeadUrl, prizeType;
    private int userId;
    private User user;
    private int moneyNumber;
    /**
     * The stake text is built once in isRoom and reused by both the bet label and the confirmation
     * dialog.
     */
    private String dialogShowMoney;
    /**
     * Point values for the owner layout; it is replaced by the reply's list, which may be null.
     */
    private List<Integer> bitNumber = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_three_change);
        // Binding has to follow setContentView, since the generated binder requires each id to
        // exist in the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        setSystemBar(this);
        // Back and more-menu clicks share onClick, which dispatches by view id.
        yqstoolbar.setBackViewOnclickListener(this::onClick);
        yqstoolbar.getTextMoreMenu().setOnClickListener(this::onClick);
        // Integer.valueOf throws NumberFormatException if the extra is missing or not numeric, so
        // callers must pass the room id as a numeric string under "GameSend".
        castDiceId = Integer.valueOf(getIntent().getStringExtra("GameSend"));
        changing = getIntent().getIntExtra("changing", 0);
        // userId is later compared with the room owner's id to choose between the two layouts.
        user = YqsApplication.getInstance().getUser_2();
        userId = user.getUserId();
        // The layout keeps its inflated state until this asynchronous query answers.
        isRoom();
    }


    public void isRoom() {
        // The reply arrives in onResponse. Any code other than "SUCCESS" only shows the server
        // message and leaves the screen unfilled.
        RestService.api().TTZRoomInfo(castDiceId).enqueue(new YqsCallback<ApiModel<TTZModle>>(this) {
            @Override
            protected void onResponse(ApiModel<TTZModle> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    ttzModle = result.getResult();
                    roomNumber = ttzModle.getRoomNum();
                    yqstoolbar.getTitleView().setText("房间：" + roomNumber);
                    myHeadUrl = ttzModle.getFqUser().getHeadImg();
                    prizeType = ttzModle.getBetBiType();
                    moneyNumber = ttzModle.getBetBiNumber();
                    // For "YB" the number is shown as is, so 500 gives "500元宝". Any other type is
                    // divided by 10000 with integer division, so 25000 becomes "2万摇币" and amounts
                    // under 10000 show as 0.
                    if (prizeType.equals("YB")) {
                        dialogShowMoney = moneyNumber + "元宝";
                    } else {
                        dialogShowMoney = moneyNumber / 10000 + "万摇币";
                    }
                    betMoneyNumber.setText("押注：" + dialogShowMoney);
                    // Current user is not the room owner: show the challenge view
                    if (userId != ttzModle.getRoomUserId()) {
                        wait.setVisibility(View.INVISIBLE);
                        myselfOdds.setVisibility(View.VISIBLE);
                        dice.setVisibility(View.INVISIBLE);  //隐藏框
                        head.setVisibility(View.VISIBLE);
                        otherName.setVisibility(View.VISIBLE);
                        otherName.setText(ttzModle.getFqUser().getNickname());
                        oteherOddLayout.setVisibility(View.VISIBLE);
                        startChange.setText("开始挑战");
                        myselfOddsRoom.setVisibility(View.INVISIBLE);
                        // In this branch the creator's image (myHeadUrl) goes into headImg and the
                        // challenger's image into myselfIcon. Both loads are skipped when the
                        // challenger's image path is empty, even if the creator has one.
                        String otherImg = ttzModle.getTzUser().getHeadImg();
                        if (!TextUtils.isEmpty(otherImg)) {
                            Glide.with(baseContext).load(RestService.img_url + myHeadUrl)
                                    .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.loading_hard_1)
                                    .transform(new GlideRoundTransform(baseContext, 500))
                                    .error(R.mipmap.loading_hard_1).into(headImg);
                            Glide.with(baseContext).load(RestService.img_url + otherImg)
                                    .crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.loading_hard_1)
                                    .transform(new GlideRoundTransform(baseContext, 500))
                                    .error(R.mipmap.loading_hard_1).into(myselfIcon);
                        }
                        // slv is multiplied by 100 and shown with two decimals, so 0.456 becomes
                        // "胜率45.60%". The percent sign is passed as an argument rather than
                        // written in the pattern.
                        otherOddsNumber.setText(String.format("胜率%.2f%s", ttzModle.getFqUser().getSlv() * 100.0, "%"));
                        myselfOdds.setText(String.format("胜率%.2f%s", ttzModle.getTzUser().getSlv() * 100.0, "%"));
                    } else {
                        // In the owner branch, changing equal to 1 swaps the wait image and hides
                        // the button. Otherwise the button becomes the invite action that
                        // startChangeShow recognises by its label.
                        if (changing == 1) {
                            wait.setImageResource(R.drawable.game_int_tz);
                            startChange.setVisibility(View.INVISIBLE);
                        } else {
                            startChange.setText("邀请好友");
                            startChange.setVisibility(View.VISIBLE);
                        }
                        wait.setVisibility(View.VISIBLE);
                        head.setVisibility(View.INVISIBLE);
                        otherName.setVisibility(View.INVISIBLE);
                        oteherOddLayout.setVisibility(View.INVISIBLE);
                        myselfOdds.setVisibility(View.INVISIBLE);
                        dice.setVisibility(View.VISIBLE);
                        myselfOddsRoom.setVisibility(View.VISIBLE);
                        // The owner's own win rate is read from getFqUser, the same user whose
                        // image is in myHeadUrl.
                        myselfOddsRoom.setText(String.format("我的胜率%.2f%s", ttzModle.getFqUser().getSlv() * 100.0, "%"));
                        bitNumber = ttzModle.getRoomWhats();
                        if (!TextUtils.isEmpty(myHeadUrl)) {
                            Glide.with(baseContext).load(RestService.img_url + myHeadUrl).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.loading_hard_1).transform(new GlideRoundTransform(baseContext, 500)).error(R.mipmap.loading_hard_1).into(myselfIcon);
                        }
                        // get(0) through get(4) require at least five entries; a shorter list
                        // throws IndexOutOfBoundsException inside the callback.
                        if (bitNumber != null) {
                            game1.setText(bitNumber.get(0).toString() + "点");
                            game2.setText(bitNumber.get(1).toString() + "点");
                            game3.setText(bitNumber.get(2).toString() + "点");
                            game4.setText(bitNumber.get(3).toString() + "点");
                            game5.setText(bitNumber.get(4).toString() + "点");
                        }
                    }

                }
            }
        });
    }

    public void makeSureChange() {
        // Confirms the challenge on the server. On success it passes the room id, as a string
        // under "GameSend", to the ongoing-game screen, the same way init reads it here.
        RestService.api().TTZconfirm(castDiceId).enqueue(new YqsCallback<ApiModel<TTZModle>>(this) {
            @Override
            protected void onResponse(ApiModel<TTZModle> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    startActivityAnim(new Intent(baseContext, GameThreeRoonOngoing.class).putExtra("GameSend", "" + castDiceId));
                    // Finishing also leads to onDestroy, which posts the end event.
                    finishAnim();
                }
            }
        });
    }


    public void startChangeShow() {
        // The action is chosen by comparing the button label with the texts set in isRoom, so both
        // sets of strings must stay identical. Any other label makes a tap do nothing.
        if (startChange.getText().equals("开始挑战")) {
            alertDialog = new AlertDialog.Builder(this);
            // Only the positive button calls the server; the negative listener is empty, so the
            // dialog just closes.
            alertDialog.setTitle("温馨提示").setMessage("挑战将扣除   " + dialogShowMoney).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    makeSureChange();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.create();
            alertDialog.show();
        } else if (startChange.getText().equals("邀请好友")) {
            ShareModel shareModel = new ShareModel();
            // The shared content is the app icon plus a title carrying the room number, handed to
            // ThirdPartyShare.basicShares.
            shareModel.setUmImage(new UMImage(this, R.mipmap.icon));
            shareModel.setTitle("摇钱树：娱乐场骰子王" + roomNumber);
            shareModel.setText("该土豪房主已押注大额奖励，邀您下载摇钱树与他一战\n\n" + "创建房间后分享的内容\n");
            ThirdPartyShare partyShare = new ThirdPartyShare(this);
            partyShare.basicShares(shareModel);
        }
    }


    public void onClick(View v) {
        // Only these three ids are handled; clicks from any other view routed here are ignored.
        switch (v.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.startChange:
                startChangeShow();
                break;
            case R.id.text_more_menu:
                Bundle bundle = new Bundle();
                bundle.putString("title", "骰子王规则");
                bundle.putString("content", getResources().getString(R.string.gametoutouzirule));
                Intent intent = new Intent(this, JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing rules screen in the task by clearing
                // the activities above it, instead of stacking a new one on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy on every destruction: back press, a confirmed challenge, or
        // the system closing the screen. Subscribers are therefore notified in each case.
        EventBus.getDefault().post(new GameEndEvent(2));
    }
}
