/*
 * Runs a lucky-wheel popup. Eight sector images are rotated into place once, and a highlight
 * bitmap steps through eight pre-rotated 45° frames every 100ms. show picks a target step count
 * from the prize type and starts a Timer whose ticks post to mHandler. The handler advances the
 * frame and the counter until the target is reached, then cancels the timer, notifies the finish
 * listener and resets the counters. The last frame shown depends on the target, so the highlight
 * stops on a sector tied to the prize type.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @category 幸运转盘动画
 */
public class LuckyTurntable_Pop extends ShakePopWindow {
    /**
     * Eight copies of the highlight bitmap rotated 0°, 45° … 315°, indexed by curLight-1.
     */
    private List<Bitmap> lightRotates=new ArrayList<>();
    private ImageView iv_light;
    private TextView tv_lastNumber;

    private ImageView trunk_one,trunk_two,trunk_three,trunk_four,trunk_five,
            trunk_six,trunk_seven,trunk_eight;

    Random random=new Random();

    /**
     * Six full turns of eight frames; every target below is this base plus 2 to 9.
     */
    int RoundNumber=6*8;
    /**
     * Each prize type picks one of its two targets when the popup is constructed and keeps it for
     * the popup's lifetime. The eight possible values, 50 to 57, all end on different frames (see
     * mHandler).
     */
    int winType_hb=random.nextBoolean()?RoundNumber+2:RoundNumber+7;//红包摇主
    int winType_prize=random.nextBoolean()?RoundNumber+4:RoundNumber+6;//实物摇主
    int winType_glod=random.nextBoolean()?RoundNumber+3:RoundNumber+8;//元宝摇主
    int winType_thanks=random.nextBoolean()?RoundNumber+5:RoundNumber+9;//不给力摇主

    /**
     * Set in show; the tick on which curWinTypeNumber has reached it stops the spin.
     */
    int winTypeNumber;//最后要获取的数
    int curWinTypeNumber=1;//当前的转动次数

    int curLight=1;

    private Timer timer;

    public LuckyTurntable_Pop(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        View rootView=View.inflate(mContext, R.layout.pop_luckyturntable,null);
        tv_lastNumber=(TextView)ButterKnife.findById(rootView,R.id.tv_lastNumber);
        trunk_one=(ImageView)ButterKnife.findById(rootView,R.id.trunk_one);
        trunk_two=(ImageView)ButterKnife.findById(rootView,R.id.trunk_two);
        trunk_three=(ImageView)ButterKnife.findById(rootView,R.id.trunk_three);
        trunk_four=(ImageView)ButterKnife.findById(rootView,R.id.trunk_four);
        trunk_five=(ImageView)ButterKnife.findById(rootView,R.id.trunk_five);
        trunk_six=(ImageView)ButterKnife.findById(rootView,R.id.trunk_six);
        trunk_seven=(ImageView)ButterKnife.findById(rootView,R.id.trunk_seven);
        trunk_eight=(ImageView)ButterKnife.findById(rootView,R.id.trunk_eight);

        initSetImageDeg();//设置初始角度

        setContentView(rootView);

        iv_light=(ImageView)ButterKnife.findById(rootView,R.id.iv_light);

        // The decoded source is only used to build the eight rotated frames; the loop fills the
        // list in angle order, so index i holds i*45°.
        Bitmap lightBitmap= BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.luckyturntable_light);

        for(int i=0;i<8;i++){
            lightRotates.add(rotateBitmap(i*45,lightBitmap));
        }
    }
    
    public void setLastNumber(String lastNumber){
        tv_lastNumber.setText(lastNumber);
    }
    


    /**
     * Any prize type other than the three matched strings, including null, falls to the thanks
     * target. The timer first fires after 100ms and then every 100ms, and an existing timer is
     * reused rather than replaced.
     */
    @Override
    public void show(View view) {
        if (TextUtils.equals(getPrizeType(),"YB")){
          winTypeNumber=winType_glod;
        }else if (TextUtils.equals(getPrizeType(),"SW")){
          winTypeNumber=winType_prize;
        }else if (TextUtils.equals(getPrizeType(),"RMB")){
            winTypeNumber=winType_hb;
        }else {
            winTypeNumber=winType_thanks;
        }
        if (timer==null) {
            timer=new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        },100,100);

        super.show(view);
    }

    /**
     * Built on the looper of the thread that constructs the popup, so the view updates caused by
     * Timer ticks run there and not on the Timer thread. Each tick before the target shows one
     * frame, W-1 frames in all, and the last one is at index (W-2) mod 8. Example: target 50 ends
     * on index 0 (0°) and 55 on index 5 (225°); the targets 50 to 57 land on eight distinct
     * indices.
     */
    private Handler mHandler =new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (curWinTypeNumber>=winTypeNumber){
                if (timer!=null){
                    timer.cancel();
                    timer=null;
                    // clearStatus runs only inside this branch, so when no listener is set the
                    // counters keep their final values.
                    if (mOnShakeAnimFinishListener!=null) {
                        mOnShakeAnimFinishListener.onFinish();

                        clearStatus();
                    }
                }
            }else {
                // Wraps 9 back to 1 before use, keeping the list index within 0 to 7.
                if (curLight>8){
                    curLight=1;
                }
                iv_light.setImageBitmap(lightRotates.get(curLight-1));
                curLight++;

                curWinTypeNumber++;
            }
        }
    };

    /**
     * Draws the source onto a same-size ARGB_8888 bitmap through a canvas rotated about its
     * centre. Parts that rotate outside the bounds are cut off, and the uncovered area stays
     * transparent.
     */
    private Bitmap rotateBitmap(int degress,Bitmap bitmap){
        Bitmap bp=Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bp);
        canvas.rotate(degress, bitmap.getWidth()/2, bitmap.getHeight()/2);
        canvas.save();
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        return bp;
    }

    /**
     * No duration is set, so fillAfter holds the end angle at once, giving a fixed rotation; the
     * view's layout bounds do not change.
     */
    private void setViewDegress(View v,float degress){
        RotateAnimation ra = new RotateAnimation(0.0f, degress, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setFillAfter(true);
        v.startAnimation(ra);
    }

    /**
     * Sectors are spaced 45° apart starting at 20°, one per highlight frame.
     */
    private void initSetImageDeg(){
        setViewDegress(trunk_one, 20f);
        setViewDegress(trunk_two, 65f);
        setViewDegress(trunk_three, 110f);
        setViewDegress(trunk_four, 155f);
        setViewDegress(trunk_five, 200f);
        setViewDegress(trunk_six, 245f);
        setViewDegress(trunk_seven, 290f);
        setViewDegress(trunk_eight, 335f);
    }


    /**
     * Returns both counters to their starting values so the next show spins from the beginning;
     * winTypeNumber and the timer are handled by show and the handler.
     */
    private void clearStatus(){
        curWinTypeNumber=1;
        curLight=1;
    }
}
