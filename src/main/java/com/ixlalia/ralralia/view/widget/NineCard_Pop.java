/*
 * Runs a lottery-style highlight that moves around ten cells, lighting one red at a time, and
 * stops after a step count chosen by prize type. The instance initializer picks, for each prize
 * type, one of two stop counts above RoundNumber. show() maps getPrizeType() to a target, then
 * starts a Timer that posts a message every 100 ms. mHandler handles each message. It advances the
 * highlight one cell per tick. Once the target is reached, it cancels the timer, notifies
 * mOnShakeAnimFinishListener and resets the counters. The red cell's position therefore reveals
 * the prize type.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NineCard_Pop extends ShakePopWindow {
    private TextView tv_lastNumber;
    private List<RelativeLayout> ninecard_viewList = new ArrayList<>();
    /**
     * curWinTypeNumber counts the cells already lit in this run, and winTypeNumber is the count at
     * which the run stops.
     */
    private int curWinTypeNumber,winTypeNumber;//已走步数与目标步数
    private int RoundNumber = 50; //最少步数
    private int winType_prize ,winType_glod ,winType_hb ,winType_thanks;
    private Random random = new Random();
    private int cur_view_index;
    private int last_view_index;
    /**
     * A cancelled Timer cannot take new tasks, so the handler nulls this field when a run ends and
     * show() creates a fresh one.
     */
    private Timer timer;//遍历每个指示背景
    {
        curWinTypeNumber = 0;
        winTypeNumber = 0;
        cur_view_index = 0;
        last_view_index = -1;
        //每种奖项随机选两种停止步数之一
        winType_hb = random.nextBoolean() ? RoundNumber+4:RoundNumber+9;
        winType_prize = random.nextBoolean() ? RoundNumber+3:RoundNumber+5;
        winType_glod = random.nextBoolean() ? RoundNumber+2:RoundNumber+7;
        winType_thanks = random.nextBoolean() ? RoundNumber+11:RoundNumber+8;
    }

    public NineCard_Pop(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.pop_ninecard, null);
        RelativeLayout nineCard = ButterKnife.findById(view, R.id.nineCard);
        // The nineCard background must be an animation-list, or this cast throws
        // ClassCastException. The animation runs on its own, independent of the cell stepping.
        AnimationDrawable ad = (AnimationDrawable) nineCard.getBackground();
        ad.start();
        //中奖区域 总览显示
        tv_lastNumber = ButterKnife.findById(view, R.id.tv_lastNumber);

        //每格区域指示块
        RelativeLayout ninecard_view1 = ButterKnife.findById(view, R.id.ninecard_view1);
        RelativeLayout ninecard_view2 = ButterKnife.findById(view, R.id.ninecard_view2);
        RelativeLayout ninecard_view3 = ButterKnife.findById(view, R.id.ninecard_view3);
        RelativeLayout ninecard_view4 = ButterKnife.findById(view, R.id.ninecard_view4);
        RelativeLayout ninecard_view5 = ButterKnife.findById(view, R.id.ninecard_view5);
        RelativeLayout ninecard_view6 = ButterKnife.findById(view, R.id.ninecard_view6);
        RelativeLayout ninecard_view7 = ButterKnife.findById(view, R.id.ninecard_view7);
        RelativeLayout ninecard_view8 = ButterKnife.findById(view, R.id.ninecard_view8);
        RelativeLayout ninecard_view9 = ButterKnife.findById(view, R.id.ninecard_view9);
        RelativeLayout ninecard_view10 = ButterKnife.findById(view, R.id.ninecard_view10);
        RelativeLayout[] views = {ninecard_view1, ninecard_view2, ninecard_view3, ninecard_view4,
                ninecard_view5, ninecard_view6, ninecard_view7, ninecard_view8,
                ninecard_view9, ninecard_view10};
        // The list is cleared first so it holds exactly these ten cells in this order. The order
        // is the path the highlight follows.
        if (!ninecard_viewList.isEmpty()) ninecard_viewList.clear();
        ninecard_viewList.addAll(Arrays.asList(views));
        setContentView(view);
    }

    @Override
    public void show(View view) {
        // "YB" uses the gold count, "SW" the prize count and "RMB" the hb count. Any other value,
        // null included, uses the thanks count, because TextUtils.equals accepts null.
        if (TextUtils.equals(getPrizeType(), "YB"))
            winTypeNumber = winType_glod;
        else if (TextUtils.equals(getPrizeType(), "SW"))
            winTypeNumber = winType_prize;
        else if (TextUtils.equals(getPrizeType(), "RMB"))
            winTypeNumber = winType_hb;
        else winTypeNumber = winType_thanks;
        if (timer == null) timer = new Timer();
        // The cell left red by the previous run is turned back to white before the new run starts.
        if (last_view_index!=-1)
            ninecard_viewList.get(last_view_index).setBackgroundResource(R.mipmap.ninecard_view_bg_white);
        // The task runs on the Timer's own thread, so it only posts a message. The view changes
        // happen in mHandler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        },100,100);
        super.show(view);
    }

    /**
     * 设置中奖数字
     * @param lastNumber 本轮中奖数字
     */
    public void setLastNumber(String lastNumber) {
        tv_lastNumber.setText(lastNumber);
    }

    /**
     * The handler is bound to the looper of the thread that constructs the popup, so cell
     * backgrounds change on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // At the target, the last lit cell stays red. The timer check keeps the listener from
            // being notified more than once per run.
            if (curWinTypeNumber >= winTypeNumber) {
                if (timer!=null){
                    timer.cancel();
                    timer = null;
                    if (mOnShakeAnimFinishListener != null) {
                        mOnShakeAnimFinishListener.onFinish();
                        // The counters are reset after notifying, so the next run counts from
                        // zero. last_view_index is kept so show() can clear the cell still lit.
                        clearStatus();
                    }
                }
            }else {
                //变更背景颜色和指示块
                if (cur_view_index>=ninecard_viewList.size()) cur_view_index = 0;
                ninecard_viewList.get(cur_view_index).setBackgroundResource(R.mipmap.ninecard_view_bg_red);
                // The previous cell is turned white after the current one turns red, so exactly
                // one cell is red after each tick.
                if (last_view_index>-1)
                    ninecard_viewList.get(last_view_index).setBackgroundResource(R.mipmap.ninecard_view_bg_white);
                last_view_index = cur_view_index;
                cur_view_index ++;
                curWinTypeNumber++;
            }
        }
    };

    private void clearStatus() {
        curWinTypeNumber = 0;
        cur_view_index = 0;
    }
}
