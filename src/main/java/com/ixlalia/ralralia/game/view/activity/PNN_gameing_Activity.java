/*
 * Runs one round of a timing game: it loads the room from the server, plays a 3-second countdown,
 * then flies a spinning bird along a path through the centre of a target ring. The player presses
 * the submit button to stop it, or the flight stops on its own when the animation ends. end()
 * scores how close the bird's centre stopped to the ring centre and sends the encrypted score to
 * one of two endpoints, chosen by room type. The reply is shown in a result popup; closing the
 * popup reloads the room and starts the next round. The two animators double as round state:
 * clicks and new animations depend on whether they are null.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.security.Rsa;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.databinding.ActivityShoortbridGameBinding;
import com.ixlalia.ralralia.control.util.AnimationTimerUtil;
import com.ixlalia.ralralia.game.AnimatorPath.AnimatorPath;
import com.ixlalia.ralralia.game.AnimatorPath.PathEvaluator;
import com.ixlalia.ralralia.game.AnimatorPath.PathPoint;
import com.ixlalia.ralralia.game.model.GameEndEvent;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.popwindow.PNNResult_pop;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class PNN_gameing_Activity extends BaseActivity {

    ActivityShoortbridGameBinding binding;

    /**
     * Target top-left for the bird, set in setPath so that the bird's centre sits exactly on the
     * ring centre.
     */
    private float Rx;
    private float Ry;
    private float endX;
    private float endY;
    /**
     * Ring centre in parent coordinates (Rx/Ry plus half the bird size); the scoring reference
     * point.
     */
    private float RealTX;
    private float RealTY;

    private AnimatorPath path;
    /**
     * Last score string sent. It is kept so the result popup can show it after the server replies.
     */
    private String what;
    private long PaiBirdId;
    private boolean isFinish;
    private float TotalDistance;
    private int RoomType;
    private float Distance;
    /**
     * Intent extra key for the room type; 1 submits through roomPaiSub, anything else through
     * subFighting, and 2 also shows the top round layout.
     */
    public static final String ROOM = "room";
    /**
     * Set once the server reports status END; it makes the back key close the screen without
     * asking.
     */
    private boolean GameEnd;
    int RandmNum;
    PNNResult_pop result_pop;
    /**
     * anim spins the bird; anim1 moves it along the path. Both are null between rounds, so Onclick
     * ignores presses and startAnimatorPath builds fresh ones.
     */
    ObjectAnimator anim;
    ObjectAnimator anim1;

    //入口
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shoortbrid_game);
        setSystemBar(this);
        ButterKnife.bind(this);
        PaiBirdId = getIntent().getLongExtra("PAIBIRDID", 0);
        Logger.d("PaiBirdId" + PaiBirdId);
        RoomType = getIntent().getIntExtra(ROOM, 0);
        Logger.d("RoomType" + RoomType);
        PnnRoomDetail();
        initEvent();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void initEvent() {
        binding.pnnCommitIv.setOnClickListener(view -> Onclick(view));
    }

    //按钮点击事件
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void Onclick(View view) {
        switch (view.getId()) {
            case R.id.pnn_commit_iv://提交按钮
                // Acts only while a flight is running. Pausing anim1 instead of cancelling keeps
                // the bird where it is when end() reads its position.
                if (anim != null && anim1 != null) {
                    anim.cancel();
                    anim1.pause();
                    end();
                }
                break;
        }
    }

    private void end() {
        // isFinish is set only in onDestroy, so a flight that ends after the screen is destroyed
        // submits nothing.
        if (!isFinish) {
            float WhatX=0;
            float WhatY=0;
            // getX includes the translation set by setFab, so this is the bird's on-screen centre.
            // The halving is integer division on the pixel width.
            endX = binding.pnnBridIv.getX() + binding.pnnBridIv.getWidth() / 2;//小鸟的X轴
            endY = binding.pnnBridIv.getY() + binding.pnnBridIv.getHeight() / 2;//小鸟的y轴
            //判断小鸟的坐标在中间圆圈内
            if (binding.ppnCountdownBg.getLeft() < endX && endX < binding.ppnCountdownBg.getRight() &&
                    binding.ppnCountdownBg.getTop() < endY && endY < binding.ppnCountdownBg.getBottom()) {
                // 得分
                WhatX =Math.abs(RealTX - endX);// 交点和小鸟的X轴距离
                WhatY = Math.abs(RealTY - endY);// 交点和小鸟的Y轴距离
                float RtX = RealTX - binding.ppnCountdownBg.getLeft();
                float RtY = RealTY - binding.ppnCountdownBg.getTop();
                TotalDistance = (float) Math.sqrt(Math.pow(RtX, 2) + Math.pow(RtY, 2));//交点和中心点的距离
                Distance =(float) Math.sqrt(Math.pow(WhatX,2)+Math.pow(WhatY,2));//交点和小鸟的距离
                // Worked example: a 200x200 ring at left 100, top 200 with a 50x50 bird gives a
                // centre of (200,300) and TotalDistance √(100²+100²)≈141.42; a bird centre at
                // (230,340) gives Distance 50 and a score of 100−50/141.42·100 = "64.64". Because
                // the bird must lie inside the ring box, the score stays roughly between 0 and
                // 100.
                what=String.format("%.2f",100.0- (Distance/TotalDistance)*100.0);

                Logger.d("What1 进入正确范围");
                Logger.d("What1 总距离=" + TotalDistance + "小鸟距离=" + Distance+"分数="+what);
                //网络请求1
                commit(what);

            } else {//不在范围

                Logger.d("What1 未进入正确范围");
                //网络请求2
                what="0";
                // A stop outside the ring's layout box always scores "0" and is still submitted.
                commit("0");

            }
            Logger.d("What1 小鸟的XY轴(" + binding.pnnBridIv.getX() + "," + binding.pnnBridIv.getY() + ")" +
                    " ppnCountdownBg的XY轴 (" + binding.ppnCountdownBg.getX() + "," + binding.ppnCountdownBg.getY() + ")");
            Logger.d("What1 小鸟的高宽一半 " + binding.pnnBridIv.getWidth() / 2 + " " + binding.pnnBridIv.getHeight() / 2);
            Logger.d("What1 Rx " + Rx + "Ry " + Ry);
            Logger.d("What1 endX " + endX + "endY " + endY);
            Logger.d("What1 RealTX " + RealTX + "RealTY " + RealTY);
            Logger.d("What1 两个点之间的距离WhatX " + WhatX + "WhatY " + WhatY);
            Logger.d("What1 得分" + what);
            Logger.d("What1 bgr" + binding.ppnCountdownBg.getRight() + " bgb" + binding.ppnCountdownBg.getBottom() + binding.ppnCountdownBg.getLeft()
                    + " bgtop" + binding.ppnCountdownBg.getTop());
            Logger.d("What1 X1" + (binding.ppnCountdownBg.getLeft() + binding.ppnCountdownBg.getWidth() / 2) + " Y1" + (binding.ppnCountdownBg.getTop() + binding.ppnCountdownBg.getHeight() / 2));
            Logger.d("What1 binding.ppnCountdownBgWH"+ binding.ppnCountdownBg.getWidth()+"+"+ binding.ppnCountdownBg.getHeight());

        }
    }

    /**
     * 请求房间信息
     */
    private void PnnRoomDetail() {
        // Fetches the room. A non-SUCCESS code or an empty result closes the screen with a toast.
        // Otherwise the labels are filled and a round starts, which is also how the next round
        // begins after the popup is closed.
        RestService.api()
                .PnnRoomDetail(PaiBirdId)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            finishAnim();
                            YqsToast.showText(baseContext, result.getMessage());
                        } else {
                            TigersChicken tigersChicken = result.getResult();
                            if (tigersChicken == null) {//返回结果为空
                                finishAnim();
                                YqsToast.showText(baseContext, "请检查网络");
                            } else {
                                bindData(tigersChicken);
                                GameStart();
                            }
                        }
                    }
                });

    }

    /**
     * 绑定数据
     * 比赛进行中
     */
    private void bindData(TigersChicken tigersChicken) {
        // Example for type 2: getThisHHNum()=2 shows "Round 3" and the entry fee at index 2. From
        // round 5 on, the label and index are pinned to 5 and 4, so getRoomWhats needs at least
        // five entries by then.
        if (RoomType == 2) {//2擂台赛
            binding.topLayout.setVisibility(View.VISIBLE);
            long Round = tigersChicken.getThisHHNum() + 1;
            if (Round < 5) {
                binding.shoortbridHuihe.setText("Round " + Round);
                binding.shoortbridNumTv.setText("该回合参战分：" + String.valueOf(tigersChicken.getRoomWhats().get((int) tigersChicken.getThisHHNum())));
            } else {
                binding.shoortbridHuihe.setText("Round 5");
                binding.shoortbridNumTv.setText("该回合参战分：" + String.valueOf(tigersChicken.getRoomWhats().get(4)));
            }
            Logger.d("getRoomWhats" + String.valueOf(tigersChicken.getRoomWhats().get((int) tigersChicken.getThisHHNum())));
        } else {
            binding.topLayout.setVisibility(View.INVISIBLE);
            // Other room types derive the round from how many entries getRoomWhats already has: 2
            // entries show "Round 3", capped at 5.
            if (tigersChicken.getRoomWhats().size() < 5) {
                binding.shoortbridHuihe.setText("Round " + (tigersChicken.getRoomWhats().size() + 1));
            } else {
                binding.shoortbridHuihe.setText("Round 5");//大于4次 显示第五轮
            }
        }
        binding.shoortbridRoomnameTv.setText("房主:" + tigersChicken.getFqUser().getNickname());
        ImageLoader.YImageLoader(baseContext, RestService.img_url + tigersChicken.getFqUser().getHeadImg(), binding.shoortbridIv);
    }

    /**
     * 加密并提交得分
     */
    private void commit(String what) {
        try {
            // The score is encrypted with Rsa.encrypt and the fixed string argument before
            // submission; both endpoints receive the encrypted text.
            what = Rsa.encrypt(what,"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAeSvkYwnBag5X6w+B+VWSw2o0O79iasgYYXdcqnU8KMc+/lHQxAY+sEzbLqh3W3trJjN9/R4jVyxz4remFC2HcBZE1aAeXI4Gi31qz0AGsVoH8I4gBQ8d1yTIGNP5N9LOtrCYlyXwOvU12zscUHzOMxkGy9BtvXvOZ+UCUpLM8wIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //开始请求网络
        LoadingDialog.show(baseContext);
        if (RoomType == 1) {
            roomPaiSub(what);
        } else {
            subFighting(what);
        }

    }

    private void showPnnResultpop(TigersChicken tigersChicken) {
        //刷新界面
        if (!isFinishing()) {
            if (tigersChicken != null) {
                // Any status other than "END" leaves GameEnd as it was, so the back-key prompt
                // still applies.
                if (tigersChicken.getGameStaus().equals("END")) {//游戏结束
                    GameEnd = true;
                }
                // Both animators are nulled so the next GameStart creates new ones; anim1 is left
                // paused or finished, not cancelled.
                if (anim != null) {
                    anim.cancel();
                    anim = null;
                    anim1 = null;
                }
                result_pop = new PNNResult_pop(baseContext);
                result_pop.initData(tigersChicken, RoomType,what);
                result_pop.setOnClickListener(v -> {
                    result_pop.dismiss();
                    // Closing the popup re-requests the room, which restarts the countdown for the
                    // next round.
                    PnnRoomDetail();
                });
                result_pop.show(binding.ppnCountdownBg);
            }
        }
    }


    /**
     * 排位提交
     */
    public void roomPaiSub(String what) {
        // Used when RoomType is 1. A failure code only shows a toast; no popup appears and no new
        // round starts.
        RestService.api()
                .roomPaiSub(PaiBirdId, what)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        LoadingDialog.dismiss();
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(baseContext, result.getMessage());
                        } else {
                            TigersChicken tigersChicken = result.getResult();
                            showPnnResultpop(tigersChicken);
                        }
                    }
                });
    }

    /**
     * 对战提交
     */
    public void subFighting(String what) {
        RestService.api()
                .subFighting(PaiBirdId, what)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        LoadingDialog.dismiss();
                        if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                            YqsToast.showText(baseContext, result.getMessage());
                        } else {
                            TigersChicken tigersChicken = result.getResult();
                            showPnnResultpop(tigersChicken);
                        }
                    }
                });
    }


    /**
     * 开始游戏 倒计时动画
     */
    private void GameStart() {
        binding.pnnBridIv.setVisibility(View.INVISIBLE);
        // The countdown runs for 3100 ms in 1000 ms ticks on pnnCountdownTv. It starts after a 100
        // ms delay that shows the "3" first.
        AnimationTimerUtil animationTimerUtil = new AnimationTimerUtil(3100, 1000, binding.pnnCountdownTv);
        new Handler().postDelayed(() -> {
            binding.pnnCountdownTv.setVisibility(View.VISIBLE);
            binding.pnnCountdownTv.setText("3");
            animationTimerUtil.start();
        }, 100);
        //倒计时动画结束
        animationTimerUtil.setEndListener(() -> {
            binding.pnnBridIv.setVisibility(View.VISIBLE);
            binding.pnnCountdownTv.setVisibility(View.GONE);
            //小鸟开始旋转并移动
            RandmNum = new Random().nextInt(binding.pnnParentLayout.getWidth());
            setPath();
            startAnimatorPath(binding.pnnBridIv, "fab", path);
        });
    }

    /**
     * 中心点信息
     */
    public void setPath() {
        // Rx/Ry use the ring's layout position (getLeft/getTop), not its translated position, so
        // they match the bounds that end() tests.
        Rx = binding.ppnCountdownBg.getLeft() + binding.ppnCountdownBg.getWidth() / 2 - binding.pnnBridIv.getWidth() / 2;
        Ry = binding.ppnCountdownBg.getTop() + binding.ppnCountdownBg.getHeight() / 2 - binding.pnnBridIv.getHeight() / 2;

        RealTX = Rx + binding.pnnBridIv.getWidth() / 2;//触发
        RealTY = Ry + binding.pnnBridIv.getHeight() / 2;//触发
        Log.d("TG","binding.pnnBridIvWH"+binding.pnnBridIv.getWidth()+"+"+binding.pnnBridIv.getHeight());
        Log.d("TG","RXY"+Rx+"+"+Ry);
        Log.d("TG","中心"+binding.ppnCountdownBg.getLeft()+"+"+binding.ppnCountdownBg.getTop()+"+"+binding.ppnCountdownBg.getRight()+"+"+binding.ppnCountdownBg.getBottom());
        path = new AnimatorPath();
        // The path starts 100 px above the top at the random X, passes through the ring-centre
        // target, and exits at the parent's bottom edge at the same X.
        path.moveTo(RandmNum, -100);
        path.lineTo(Rx, Ry);
        path.lineTo(RandmNum, binding.pnnParentLayout.getHeight());
    }


    private void startAnimatorPath(View view, String type, AnimatorPath path) {
        binding.pnnBridIv.setVisibility(View.VISIBLE);
        //旋转
        if (anim == null) {
            // One full turn per second, repeating until cancelled in showPnnResultpop, onDestroy,
            // or by a submit press.
            anim = ObjectAnimator.ofFloat(binding.pnnBridIv, "rotation", 0f, 359.0f);
            anim.setDuration(1000);
            anim.setRepeatCount(-1);
            anim.start();
        }
        //移动
        if (anim1 == null) {
            // The property name "fab" makes ObjectAnimator call setFab with each PathPoint
            // produced by PathEvaluator from the path's points.
            anim1 = ObjectAnimator.ofObject(this, type, new PathEvaluator(), path.getPoints().toArray());
            anim1.setInterpolator(new DecelerateInterpolator());
            // Math.random()*2+1 falls in [1,3), so each flight lasts 1 to 3 seconds. The
            // decelerate interpolator slows the bird as it nears the bottom.
            anim1.setDuration((long) ((Math.random() * 2 + 1) * 1000));//1~3秒
            anim1.start();
            anim1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.d("TG","pnnBridIv"+binding.pnnBridIv.getX()+"+"+binding.pnnBridIv.getY());
                    // A flight left to run out is scored like a press, but usually as a miss,
                    // since the bird is then at the parent's bottom edge.
                    end();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * 设置动画
     */
    public void setFab(final PathPoint newLoc) {
        // The path coordinates are applied as translation, so they land on parent coordinates only
        // when the bird's layout position is at the parent origin.
        binding.pnnBridIv.setTranslationX(newLoc.mX);
        binding.pnnBridIv.setTranslationY(newLoc.mY);
    }


    /**
     * 屏蔽系统返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GameEnd) {//游戏结束
                finishAnim();
            } else {
                // If the result popup is showing, the back key does nothing here. Otherwise a
                // confirmation dialog offers to finish the screen.
                if (result_pop != null) {
                    if (!result_pop.isShowing()) {
                        new AlertDialog.Builder(baseContext)
                                .setTitle("是否退出")
                                .setMessage("退出可在XXX中继续点击挑战")
                                .setPositiveButton("确定", (di, i) -> PNN_gameing_Activity.this.finish())
                                .setNegativeButton("取消", null)
                                .show();
                    }
                } else {
                    new AlertDialog.Builder(baseContext)
                            .setTitle("是否退出")
                            .setMessage("退出可在XXX中继续点击挑战")
                            .setPositiveButton("确定", (di, i) -> PNN_gameing_Activity.this.finish())
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFinish=true;
        // Other subscribers are told the game screen closed, whatever state the round was in.
        EventBus.getDefault().post(new GameEndEvent(1));

        //退出当前页面，取消当前页面上的动画
        if (anim != null && anim1 != null) {
            anim.cancel();
            anim1.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMShareAPI instance.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

}
