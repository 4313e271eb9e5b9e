/*
 * Runs one shake-to-win draw: setModle stores the prize model, reads the saved style (drawing a
 * random one if needed) and opens the matching popup. Each popup shows the remaining counts, plays
 * its sound, and when its animation finishes, waits delayMillis, dismisses itself and calls the
 * EndListener. The state is a process-wide singleton, so the model, popups and listener are shared
 * by every caller, and setOnEndListener must be called before a draw ends.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ixlalia.ralralia.model.ShakeAdvApiModel;
import com.ixlalia.ralralia.model.ShakeStyle;
import com.ixlalia.ralralia.view.activity.ShakeMoneyActivity;
import com.ixlalia.ralralia.view.widget.Dice_Pop;
import com.ixlalia.ralralia.view.widget.LuckyTurntable_Pop;
import com.ixlalia.ralralia.view.widget.NineCard_Pop;
import com.ixlalia.ralralia.view.widget.Tiger_Pop;

import java.util.Random;

/**
 * 摇一摇工具类
 */
public class ShakeUtils {
    private ShakeAdvApiModel mShakeModel;
    private NineCard_Pop nineCard_pop;
    private Dice_Pop dice_pop;
    private Tiger_Pop tiger_pop;
    private LuckyTurntable_Pop luckyTurntable_pop;
    /**
     * Eagerly created single instance that getInstance always returns.
     */
    private static ShakeUtils shakeUtils = new ShakeUtils();//创建自己的实例
    private EndListener mEndlistener;//结束监听回调
    /**
     * Pause in milliseconds between the end of an animation and dismissing the popup, giving time
     * to see the result.
     */
    private int delayMillis = 1000;//延迟结束的时间

    private ShakeUtils() {
    }

    //获取单例
    public static ShakeUtils getInstance() {
        return shakeUtils;
    }

    /**
     * Candidate styles for random mode; ShakeStyle.random itself is left out so the draw always
     * resolves to a concrete style.
     */
    private ShakeStyle[] shakeStyles=new ShakeStyle[]{ShakeStyle.tiger,ShakeStyle.luckyturntable,ShakeStyle.ninecard,ShakeStyle.dice};//动画随机数组
    //摇一摇的实体设置，传递进来
    public ShakeUtils setModle(Context context,ShakeAdvApiModel model, View view) {
        mShakeModel = model;
        int shakeStyle=PreferencesUtils.newInstance(context).getShakeStyle();
        if (shakeStyle==ShakeStyle.random.ordinal()) {//如果是随机 就变换样式
            // Picks an index from 0 to 3; for example, 2 maps to ninecard and opens the nine-card
            // popup.
            int intStyle = new Random().nextInt(4);
            shakeStyle=shakeStyles[intStyle].ordinal();
        }
        if (shakeStyle==ShakeStyle.luckyturntable.ordinal()) {//大转轮
            luckyTurntable(context,view);
        } else if (shakeStyle==ShakeStyle.tiger.ordinal()) {
            tiger(context,view);
        } else if (shakeStyle==ShakeStyle.ninecard.ordinal()) {
            nineCard(context, view);
        }else if(shakeStyle == ShakeStyle.dice.ordinal()){
            dice(context,view);
        }
        // Returns the singleton so a caller can chain setOnEndListener after it.
        return shakeUtils;
    }

    /**
     * 显示摇一摇的 筛子动画摇奖
     *
     * @param context
     * @param parent
     */
    public void dice(Context context, View parent) {
        // Unlike the other styles, the dice popup is rebuilt on every call, sized from
        // ShakeMoneyActivity's static width and height.
        dice_pop = new Dice_Pop(context, ShakeMoneyActivity.width, ShakeMoneyActivity.height, mShakeModel.getPrizeType());
        SoundUtils.getInstance(context).playTiger();
        // With counts of 3 and 10, this builds two lines: 3 draws left for this prize and 10 left
        // for today.
        String lastNuber = "当前奖品还可以摇奖" + mShakeModel.getThisAdvlastCount() + "次"
                + "\n今天还可以摇奖" + mShakeModel.getAllAdvlastCount() + "次";
        dice_pop.setLastNumber(lastNuber);
        dice_pop.show(parent);
        dice_pop.setOnFinshListener(() -> {
            //播放结束
            Handler handler = new Handler();
            // Handler() binds to the looper of the thread that runs the finish callback, so
            // dismissal and end() run on that thread after the delay.
            handler.postDelayed(() -> {
                if (dice_pop != null && dice_pop.isShowing())
                    dice_pop.dismiss();
                mEndlistener.end();
            }, delayMillis);

        });
    }

    /**
     * 显示摇一摇的 老虎机动画摇奖
     *
     * @param context
     * @param parent
     */
    public void tiger(Context context, View parent) {
        // The popup is created when needed and released after the draw ends, so it uses the current context.
        if (tiger_pop == null) {
            tiger_pop = new Tiger_Pop(context);
        }
        // The popup may be reused, so the prize type from the current model is set again on each
        // draw.
        tiger_pop.setPrizeType(mShakeModel.getPrizeType());
        String lastNuber = "当前奖品还可以摇奖" + mShakeModel.getThisAdvlastCount() + "次"
                + "\n今天还可以摇奖" + mShakeModel.getAllAdvlastCount() + "次";
        tiger_pop.setLastNumber(lastNuber);
        SoundUtils.getInstance(context).playTiger();
        tiger_pop.show(parent);
        tiger_pop.setOnShakeAnimFinishListener(() -> {
            //播放结束
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (tiger_pop != null && tiger_pop.isShowing())
                    tiger_pop.dismiss();
                tiger_pop = null;
                mEndlistener.end();
            }, delayMillis);

        });
    }

    /**
     * 显示摇一摇的 九品天王动画摇奖
     *
     * @param context
     * @param parent
     */
    public void nineCard(Context context, View parent) {
        // Reuses an existing popup; the finish callback below sets the field to null so the next
        // draw builds a new one.
        if (nineCard_pop == null) {
            nineCard_pop = new NineCard_Pop(context);
        }
        nineCard_pop.setPrizeType(mShakeModel.getPrizeType());
        String lastNuber = "当前奖品还可以摇奖" + mShakeModel.getThisAdvlastCount() + "次"
                + "\n今天还可以摇奖" + mShakeModel.getAllAdvlastCount() + "次";
        nineCard_pop.setLastNumber(lastNuber);
        SoundUtils.getInstance(context).playNineCard();
        nineCard_pop.show(parent);
        nineCard_pop.setOnShakeAnimFinishListener(() -> {
            //播放结束
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (nineCard_pop != null && nineCard_pop.isShowing())
                    nineCard_pop.dismiss();
                nineCard_pop = null;
                mEndlistener.end();
            }, delayMillis);
        });
    }

    /**
     * 显示摇一摇的 大转盘动画摇奖
     *
     * @param context
     * @param parent
     */
    public void luckyTurntable(Context context, View parent) {
        // Same create-or-reuse scheme as the other popups, except that here show() comes before
        // the sound and the count text are set.
        if (luckyTurntable_pop == null) {
            luckyTurntable_pop = new LuckyTurntable_Pop(context);
        }
        luckyTurntable_pop.setPrizeType(mShakeModel.getPrizeType());
        luckyTurntable_pop.show(parent);
        SoundUtils.getInstance(context).playLuckyTurntable();
        String lastNuber = "当前奖品还可以摇奖" + mShakeModel.getThisAdvlastCount() + "次"
                + "\n今天还可以摇奖" + mShakeModel.getAllAdvlastCount() + "次";
        luckyTurntable_pop.setLastNumber(lastNuber);
        luckyTurntable_pop.setOnShakeAnimFinishListener(() -> {
            //播放结束
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (luckyTurntable_pop != null && luckyTurntable_pop.isShowing())
                    luckyTurntable_pop.dismiss();
                luckyTurntable_pop = null;
                mEndlistener.end();
            }, delayMillis);
        });
    }


    /**
     * 结束的监听
     */
    public interface EndListener {
        void end();
    }

    public void setOnEndListener(EndListener listener) {
        this.mEndlistener = listener;
    }

    /**
     * 动画播放结束之后监听
     */
    public interface OnShakeAnimFinishListener {
        void onFinish();
    }

}
