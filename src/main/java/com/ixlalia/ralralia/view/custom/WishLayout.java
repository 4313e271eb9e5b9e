/*
 * Floats up to four wish cards from the bottom edge to just above the top, each along a random
 * cubic Bézier path while fading to half opacity. The cards sit in four slots: left, left2, right
 * and right2. Each slot keeps its own card view, animator and optional end callback. A slot's
 * setter fills the card from a WishInfo, makes a tap open the detail screen, and starts a new
 * flight; the two "2" slots launch 2 s later. When a flight ends, the card is removed and its
 * slot's callback fires, so a caller can chain the next card. The layout must be measured before
 * any setter runs, because the paths are built from its size.
 */
package com.ixlalia.ralralia.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.activity.WishDetailActivity;
import com.ixlalia.ralralia.view.widget.LinearProgress;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

/**
 * 向上一个接一个发射许愿导引单元 布局
 */

public class WishLayout extends RelativeLayout {

    /**
     * Last card inflated by initItemWish; the constructor's inflation exists only to learn the
     * card size.
     */
    private View itemWish;
    /**
     * Picks the control points and the end x of every path.
     */
    private Random random = new Random();

    private Interpolator line = new LinearInterpolator();
    private Interpolator acc = new AccelerateInterpolator();
    private Interpolator dce = new DecelerateInterpolator();
    private Interpolator accdec = new AccelerateDecelerateInterpolator();
    /**
     * getBezierValueAnimator reads index 0, so each flight moves at constant speed.
     */
    private Interpolator[] interpolators;

    /**
     * Natural card size from initItemWish; the height puts each path's end point one card above
     * the top edge, so the card leaves fully before removal.
     */
    private int dHeight;
    private int dWidth;

    /**
     * Layout size cached in onMeasure; both are 0 until the first measure pass, and the paths need
     * them positive.
     */
    private int mWidth;
    private int mHeight;


    /**
     * One animator per slot, built anew for each launch and set to null once cancelled.
     */
    private ValueAnimator left2animator;
    private ValueAnimator leftanimator;
    private ValueAnimator rightanimator;
    private ValueAnimator right2animator;

    /**
     * One card per slot, inflated on first use and then reused and re-bound for every later
     * launch.
     */
    private View leftView;
    private View leftView2;
    private View rightView;
    private View rightView2;

    private static final String TAG="WishLayout";
    /**
     * Created lazily from the first Context passed to bindData and shared by all four slots.
     */
    private RequestManager requestManager;

    /**
     * Per-slot callbacks fired by AnimEndListener after the slot's card has been removed.
     */
    private OnAnimEndListener leftAnimEndListener;
    private OnAnimEndListener left2AnimEndListener;
    private OnAnimEndListener rightAnimEndListener;
    private OnAnimEndListener right2AnimEndListener;

    /**
     * The delayed launches of the two top items, kept so that a new launch or cancel can drop one
     * that has not run yet.
     */
    private Runnable left2Launch;
    private Runnable right2Launch;

    public WishLayout(Context context) {
        this(context, null);
    }


    public WishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolators = new Interpolator[]{line, acc, dce, accdec};
        // Inflating a card here fills dWidth and dHeight before any path is built.
        initItemWish();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }


    public View initItemWish() {
        // Inflates a fresh card each call, and measures it with a 0 spec, meaning UNSPECIFIED, so
        // wrap_content yields the card's natural size.
        itemWish = View.inflate(getContext(), R.layout.item_wish, null);
        //为itemWish创造布局参数
        if (itemWish != null) {
            //创造item布局参数
            LayoutParams itemParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemWish.setLayoutParams(itemParams);
            itemWish.measure(0, 0);
            dWidth = itemWish.getMeasuredWidth();
            dHeight = itemWish.getMeasuredHeight();
        }
        return itemWish;
    }


    private void jumpToDetail(Context context,WishInfo wishInfo ) {
        Intent intent =new Intent(context, WishDetailActivity.class);
           // The detail screen receives the wishing user id under the WISHID key.
           intent.putExtra(YqsConfig.WISHID,wishInfo.getWishingUserId());
           Log.d("simple", "getWishingUserId==" + wishInfo.getWishingUserId());
        context.startActivity(intent);
    }

    /**
     * Starts the bottom-left card over a 10 s flight; the returned layout allows chained calls.
     */
    public WishLayout setLeft(Context context, WishInfo wishInfo) {
        if (leftView == null)
            leftView = initItemWish();
        bindData(context, wishInfo, leftView);
        leftView.setOnClickListener(v -> jumpToDetail(context, wishInfo));
        if (leftanimator != null) {
            // ValueAnimator.cancel also fires onAnimationEnd, so the old run removes the card and
            // triggers the left callback before the new run adds it back.
            leftanimator.cancel();
            leftanimator = null;
        }
        // Starts at (0, mHeight), the bottom-left corner.
        leftanimator = getBezierValueAnimator(leftView, new PointF(0, mHeight), 10000);
        // The card must have no parent here; the end listener of a previous run removed it.
        addView(leftView);
        leftanimator.addListener(new AnimEndListener(leftView));
        leftanimator.start();
        return this;
    }


    public WishLayout setLeft2(Context context, WishInfo wishInfo) {
        if (leftView2 == null)
            leftView2 = initItemWish();
        bindData(context, wishInfo, leftView2);
        leftView2.setOnClickListener(v -> jumpToDetail(context, wishInfo));
        if (left2animator != null) {
            left2animator.cancel();
            left2animator = null;
        }
        // Launch is delayed 2 s so this item trails the first left item. The animator is created
        // inside the runnable, so the cancel above only stops one that has already been launched;
        // a launch still pending is dropped here, so the item is added once.
        // Posted through this layout: the item is not attached yet, and a detached view runs
        // what is posted to it only once it is attached.
        removeCallbacks(left2Launch);
        left2Launch = () -> {
            // mWidth and mHeight are read when the runnable fires, 2 s after the call.
            left2animator = getBezierValueAnimator(leftView2, new PointF(0, mHeight), 10000);
            left2animator.addListener(new AnimEndListener(leftView2));
            left2animator.start();
            addView(leftView2);
        };
        postDelayed(left2Launch, 2000);
        return this;
    }

    /**
     * Right-hand twin of setLeft: it starts from the bottom-right corner (mWidth, mHeight) and
     * flies for 12 s instead of 10 s.
     */
    public WishLayout setRight(Context context, WishInfo wishInfo) {
        if (rightView == null)
            rightView = initItemWish();
        bindData(context, wishInfo, rightView);
        rightView.setOnClickListener(v -> jumpToDetail(context, wishInfo));


        if (rightanimator != null) {
            rightanimator.cancel();
            rightanimator = null;
        }
        // Adding before the animator is built has the same effect as setLeft's order; the card is
        // shown only after the cancel above has removed it.
        addView(rightView);
        rightanimator = getBezierValueAnimator(rightView, new PointF(mWidth, mHeight), 12000);
        rightanimator.addListener(new AnimEndListener(rightView));
        rightanimator.start();
        return this;
    }


    public WishLayout setRight2(Context context, WishInfo wishInfo) {
        if (rightView2 == null)
            rightView2 = initItemWish();
        bindData(context, wishInfo, rightView2);
        rightView2.setOnClickListener(v -> jumpToDetail(context, wishInfo));
        if (right2animator != null) {
            right2animator.cancel();
            right2animator = null;
        }

        // Same pending-launch drop as in setLeft2, for the right-hand slot.
        removeCallbacks(right2Launch);
        right2Launch = () -> {
            right2animator = getBezierValueAnimator(rightView2, new PointF(mWidth, mHeight), 12000);
            right2animator.addListener(new AnimEndListener(rightView2));
            right2animator.start();
            addView(rightView2);
        };
        postDelayed(right2Launch, 2000);
        return this;
    }


    /**
     * Fills one card from a WishInfo; image paths are appended to RestService.img_url and loaded
     * by Glide with placeholders.
     */
    private void bindData(Context context, WishInfo wishInfo, View itemWish) {
        if (requestManager == null) {
            requestManager = Glide.with(context);
        }
        // For FAIL and FAIL_REFUND statuses nothing is bound, so a reused card keeps whatever the
        // previous wish put there.
        if (TextUtils.equals(wishInfo.getPassStatus(), WishInfo.PassStatus.FAIL)
                || TextUtils.equals(wishInfo.getPassStatus(), WishInfo.PassStatus.FAIL_REFUND)) {
//            TODO: //被驳回许愿数据展示
        } else {

            TextView tvNickName = (TextView) itemWish.findViewById(R.id.tv_nickname);
            tvNickName.setText(wishInfo.getNickname());

            CircleImageView ivUserAvatar = (CircleImageView) itemWish.findViewById(R.id.user_avatar);
            //发起者的头像
            requestManager.load(RestService.img_url + wishInfo.getHeadImg()).placeholder(R.mipmap.person_icon).into(ivUserAvatar);


            ImageView ivBox = (ImageView) itemWish.findViewById(R.id.iv_box);
            //许愿封面
            requestManager.load(RestService.img_url + wishInfo.getWishingImg()).placeholder(R.drawable.wish_box).into(ivBox);


            TextView tvBoxName = (TextView) itemWish.findViewById(R.id.tv_box_name);
            tvBoxName.setText(wishInfo.getWishingTitle());

            //进度条展示
            LinearProgress progressBar = (LinearProgress) itemWish.findViewById(R.id.progress_wish);
            // The bar's maximum is the number of people needed, and its progress is the number who
            // have already helped.
            progressBar.setMax(wishInfo.getNumberPeople());
            int helpNumber = wishInfo.getAlreadyHelpNumber();
            progressBar.setProgress(helpNumber);
            ImageView ivWishStatus = (ImageView) itemWish.findViewById(R.id.iv_wish_status);

            // Only SUCCESS shows the complete icon; every other status shows the incomplete one.
            if (TextUtils.equals(wishInfo.getPassStatus(), WishInfo.PassStatus.SUCCESS)) {
                ivWishStatus.setImageResource(R.drawable.wish_complete);
            } else {
                ivWishStatus.setImageResource(R.drawable.wish_un_complete);

            }
        }
    }

    /**
     * Runs after a flight ends, whether it finishes or is cancelled.
     */
    private class AnimEndListener extends AnimatorListenerAdapter {

        private View target;

        public AnimEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            Log.d(TAG, "onAnimationEnd");
            // Removal comes before the callback, so a callback that relaunches the same slot can
            // add the card again.
            removeView(target);
            // The slot is found by comparing the card's identity with the four slot views.
            if (target == leftView && leftAnimEndListener != null) {
                leftAnimEndListener.end();
            }
            if (target == leftView2 && left2AnimEndListener != null) {
                left2AnimEndListener.end();
            }
            if (target == rightView && rightAnimEndListener != null) {
                rightAnimEndListener.end();
            }
            if (target == rightView2 && right2AnimEndListener != null) {
                right2AnimEndListener.end();
            }
        }
    }

    private ValueAnimator getBezierValueAnimator(View target, PointF startPoint, int duration) {
        // Both control points are drawn at random over the layout area, so every flight curves
        // differently.
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(1), getPointF(1));
        // The end x is random across the full width, and the end y of -dHeight places the card
        // entirely above the top.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, startPoint, new PointF(random.nextInt(mWidth), 0 - dHeight));
        animator.addUpdateListener(new BezierListenr(target));
        animator.setDuration(duration);
        // Each flight uses the linear interpolator at index 0.
        animator.setInterpolator(interpolators[0]);
        return animator;
    }

    private class BezierListenr implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public BezierListenr(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            // The evaluator's point for this frame becomes the card's top-left position.
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            // Alpha falls linearly with progress: fraction 0 gives 1, 0.5 gives 0.75 and 1 gives
            // 0.5.
            target.setAlpha(1 - animation.getAnimatedFraction() / 2);
        }
    }


    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        // Requires a layout wider and taller than 100 px, since Random.nextInt throws for a bound
        // of zero or less.
        pointF.x = random.nextInt(mWidth - 100);
        // Scale divides the y range; with scale 1, as used here, y spans 0 to mHeight - 101.
        pointF.y = (random.nextInt((mHeight - 100))) / scale;
        return pointF;
    }


    /**
     * Holds the two random control points between the start and end values passed in by the
     * animator.
     */
    class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {

            // Cubic Bézier weights are (1-t)³, 3(1-t)²t, 3(1-t)t² and t³; at t = 0.5 they are
            // 0.125, 0.375, 0.375 and 0.125.
            float timeLeft = 1.0f - time;
            PointF point = new PointF();//结果
            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * time * (pointF1.x)
                    + 3 * timeLeft * time * time * (pointF2.x)
                    + time * time * time * (endValue.x);

            // Example at t = 0.5: a start y of 1000, control y values of 400 and 600, and an end y
            // of -200 give 125 + 150 + 225 - 25 = 475.
            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * time * (pointF1.y)
                    + 3 * timeLeft * time * time * (pointF2.y)
                    + time * time * time * (endValue.y);

            return point;
        }

    }


    /**
     * Stops every slot and empties the layout; the end listeners are not restored, so callers must
     * set them again before chaining.
     */
    public void cancel() {
        if (requestManager != null) {
            // Ends the shared Glide manager's lifecycle, clearing the image loads that bindData
            // started.
            requestManager.onDestroy();
        }
        // Each cancel here fires onAnimationEnd, so the end listeners are cleared first: none of
        // them may launch an item again.
        leftAnimEndListener = null;
        left2AnimEndListener = null;
        rightAnimEndListener = null;
        right2AnimEndListener = null;
        if (leftanimator != null) {
            leftanimator.cancel();
            leftanimator = null;
        }
        if (left2animator != null) {
            left2animator.cancel();
            left2animator = null;
        }
        if (rightanimator != null) {
            rightanimator.cancel();
            rightanimator = null;
        }
        if (right2animator != null) {
            right2animator.cancel();
            right2animator = null;
        }
        // Drops any delayed launch still waiting for its 2 s, so no card reappears after cancel.
        removeCallbacks(left2Launch);
        removeCallbacks(right2Launch);
        // Removes the cards the cancel callbacks have not already taken out.
        removeAllViews();
    }

    /**
     * Each setter replaces that slot's callback; passing null disables it.
     */
    public WishLayout setOnLeftAnimEndListener(OnAnimEndListener leftAnimEndListener) {
        this.leftAnimEndListener = leftAnimEndListener;
        return this;
    }

    public WishLayout setOnLeft2AnimEndListener(OnAnimEndListener left2AnimEndListener) {
        this.left2AnimEndListener = left2AnimEndListener;
        return this;
    }

    public WishLayout setOnRightAnimEndListener(OnAnimEndListener rightAnimEndListener) {
        this.rightAnimEndListener = rightAnimEndListener;
        return this;
    }

    public WishLayout setOnRight2AnimEndListener(OnAnimEndListener right2AnimEndListener) {
        this.right2AnimEndListener = right2AnimEndListener;
        return this;
    }

    public interface OnAnimEndListener {
        void end();
    }

    /**
     * Y of the last ACTION_DOWN, compared against ACTION_UP to detect an upward swipe.
     */
    float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float upY = event.getY();
                // The rise must exceed a quarter of the height, in integer pixels; with mHeight
                // 1000 the limit is 250, so going from 800 to 500 (a 300 px rise) fires slide.
                if (downY - upY > mHeight / 4) {
                    if (onTopSlide != null) {
                        onTopSlide.slide();
                    }
                }
                break;
        }
        // Consuming every event keeps the gesture coming to this layout, so ACTION_UP arrives
        // after ACTION_DOWN.
        return true;
    }

    public void setOnTopSlide(OnTopSlide onTopSlide) {
        this.onTopSlide = onTopSlide;
    }

    /**
     * Optional; null means upward swipes are ignored.
     */
    public OnTopSlide onTopSlide;

    public interface OnTopSlide {
        void slide();
    }
}
