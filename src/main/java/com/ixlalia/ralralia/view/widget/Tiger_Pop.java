/*
 * Runs a three-reel slot-machine popup whose reels all stop on the image that matches the prize
 * type supplied by the parent popup. show() starts the reels one after another through delayed
 * posts at 300, 700 and 1600 ms. Each reel plays a shared start animation and then its own rolling
 * animation, swapping in a random image on every repeat. When rolling ends, the reel fixes the
 * prize image and plays its end animation. When the third reel's end animation finishes, a handler
 * message sent 700 ms later calls the shake-finish listener. All animations are loaded once in the
 * constructor and reused on every show.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.AnimationAdapter;

import java.util.Random;

public class Tiger_Pop extends ShakePopWindow {

  private View rootView;

  private TextView tv_lastNumber;
  private ImageView iv_tiger_1;
  private ImageView iv_tiger_2;
  private ImageView iv_tiger_3;

  TranslateAnimation tiger_prize_start;
  TranslateAnimation tiger_prize_rolling_1;
  TranslateAnimation tiger_prize_rolling_2;
  TranslateAnimation tiger_prize_rolling_3;
  TranslateAnimation tiger_prize_end_1;
  TranslateAnimation tiger_prize_end_2;
  TranslateAnimation tiger_prize_end_3;
  private Random random;

  /**
   * These are the reel images, indexed by winIndex in show(); nextInt(4) during rolling picks any
   * of the four.
   */
  final int imgs[] = { R.mipmap.gold, R.drawable.hb_tiger, R.mipmap.prize, R.mipmap.thanks };

  public Tiger_Pop(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    random = new Random();
    rootView = View.inflate(context, R.layout.pop_tiger, null);
    ImageView tiger_header = ButterKnife.findById(rootView, R.id.tiger_header);
    AnimationDrawable ad = (AnimationDrawable) tiger_header.getBackground();
    ad.start();

    tv_lastNumber = ButterKnife.findById(rootView, R.id.tv_lastNumber);

    iv_tiger_1 = ButterKnife.findById(rootView, R.id.iv_tiger_1);
    iv_tiger_2 = ButterKnife.findById(rootView, R.id.iv_tiger_2);
    iv_tiger_3 = ButterKnife.findById(rootView, R.id.iv_tiger_3);
    tiger_prize_start =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_start);
    tiger_prize_rolling_1 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_rolling);
    // The three rolling copies get slightly different durations of 300, 320 and 280 ms, so the
    // reels swap images out of step with each other.
    tiger_prize_rolling_1.setDuration(300);
    tiger_prize_rolling_2 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_rolling);
    tiger_prize_rolling_2.setDuration(320);
    tiger_prize_rolling_3 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_rolling);
    tiger_prize_rolling_3.setDuration(280);
    tiger_prize_end_1 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_end);
    tiger_prize_end_2 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_end);
    tiger_prize_end_3 =
        (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.tiger_prize_end);

    setContentView(rootView);
  }

  @Override public void show(View view) {
    // Prize type YB maps to index 0, RMB to 1 and SW to 2; anything else, including null, maps to
    // 3.
    int winIndex;
    if (TextUtils.equals(getPrizeType(), "YB")) {
      winIndex = 0;
    } else if (TextUtils.equals(getPrizeType(), "RMB")) {
      winIndex = 1;
    } else if (TextUtils.equals(getPrizeType(), "SW")) {
      winIndex = 2;
    } else {
      winIndex = 3;
    }
    super.show(view);
    iv_tiger_1.startAnimation(tiger_prize_start);

    // The index is copied into a final local so the anonymous listeners can read it.
    final int i1 = winIndex;
    // The view a task is posted on only picks the queue it waits in; this task, posted on reel 2,
    // drives reel 1 after 300 ms.
    iv_tiger_2.postDelayed(new Runnable() {
      @Override public void run() {
        // All reels share the start animation object, so it is cleared from this reel before being
        // started on the next one.
        iv_tiger_1.clearAnimation();
        iv_tiger_1.startAnimation(tiger_prize_rolling_1);
        tiger_prize_rolling_1.setAnimationListener(new AnimationAdapter() {
          @Override public void onAnimationRepeat(Animation animation) {
            super.onAnimationRepeat(animation);
            // Every repeat of the rolling animation shows a random image; the final image is set
            // only in onAnimationEnd.
            int i = random.nextInt(4);
            iv_tiger_1.setImageResource(imgs[i]);
          }

          @Override public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            iv_tiger_1.setImageResource(imgs[i1]);
            iv_tiger_1.clearAnimation();
            iv_tiger_1.startAnimation(tiger_prize_end_1);
          }
        });
        iv_tiger_2.startAnimation(tiger_prize_start);
      }
    }, 300);
    iv_tiger_3.postDelayed(new Runnable() {
      @Override public void run() {
        iv_tiger_2.clearAnimation();
        iv_tiger_2.startAnimation(tiger_prize_rolling_2);
        tiger_prize_rolling_2.setAnimationListener(new AnimationAdapter() {
          @Override public void onAnimationRepeat(Animation animation) {
            super.onAnimationRepeat(animation);
            int i = random.nextInt(4);
            iv_tiger_2.setImageResource(imgs[i]);
          }

          @Override public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            iv_tiger_2.setImageResource(imgs[i1]);
            iv_tiger_2.clearAnimation();
            iv_tiger_2.startAnimation(tiger_prize_end_2);
          }
        });
        iv_tiger_3.startAnimation(tiger_prize_start);
      }
    }, 700);
    iv_tiger_1.postDelayed(new Runnable() {
      @Override public void run() {
        iv_tiger_3.clearAnimation();
        iv_tiger_3.startAnimation(tiger_prize_rolling_3);
        tiger_prize_rolling_3.setAnimationListener(new AnimationAdapter() {
          @Override public void onAnimationRepeat(Animation animation) {
            super.onAnimationRepeat(animation);
            int i = random.nextInt(4);
            iv_tiger_3.setImageResource(imgs[i]);
          }

          @Override public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            iv_tiger_3.setImageResource(imgs[i1]);
            iv_tiger_3.clearAnimation();
            iv_tiger_3.startAnimation(tiger_prize_end_3);
          }
        });
      }
    }, 1600);

    // The listener is registered here, well before reel 3 reaches its end animation after the 1600
    // ms delay plus its rolling time; only reel 3's end signals completion.
    tiger_prize_end_3.setAnimationListener(new AnimationAdapter() {
      @Override public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        mHandler.sendEmptyMessageDelayed(4, 700);
      }
    });
  }

  /**
   * The handler is bound to the looper of the thread that constructs the popup; message 4 is the
   * only message it handles.
   */
  private Handler mHandler = new Handler(Looper.myLooper()) {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 4:
          if (mOnShakeAnimFinishListener != null) {
            mOnShakeAnimFinishListener.onFinish();
          }
          break;
      }
    }
  };

  public void setLastNumber(String lastNumber){
    // tv_lastNumber is found in the constructor, so this can be called before show().
    tv_lastNumber.setText(lastNumber);
  }
}
