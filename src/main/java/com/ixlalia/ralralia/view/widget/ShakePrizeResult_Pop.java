/*
 * Shake-result popup that shows one of five outcomes: shakes used up, coins, a cash red packet, a
 * physical prize, or a consolation heart. The constructor inflates and binds the views, then
 * setModel chooses images, animations, sounds and texts from the model's prize type and remaining
 * count. Every action button, including close, share, once-more and next, reports to the single
 * listener given to setOnClickListener. Dimming and full-screen sizing come from ShakePopWindow.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.EndListenerAnimDrawable;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.SoundUtils;
import com.ixlalia.ralralia.model.ShakeAdvApiModel;

public class ShakePrizeResult_Pop extends ShakePopWindow {

    private ImageView shareQzone, shareWxCircle, shareWB, shareMore, iv_close, iv_oncemore, iv_next, iv_status_bg;
    private TextView tv_status, tv_shopName, tv_hbNumber;
    private ImageView iv_status, iv_status_left;
    /**
     * Set after initView, so it is null during view binding; setModel reads it and so must be
     * called after construction.
     */
    private Context context;

    public ShakePrizeResult_Pop(Context context) {
        super(context);
        // Overrides the non-focusable default of ShakePopWindow so this popup can take focus.
        this.setFocusable(true);
        initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        final View rootView = View.inflate(context, R.layout.pop_shakeprizeresult, null);

        iv_status = ButterKnife.findById(rootView, R.id.iv_status);
        tv_status = ButterKnife.findById(rootView, R.id.tv_status);
        tv_shopName = ButterKnife.findById(rootView, R.id.tv_shopName);
        iv_status_left = ButterKnife.findById(rootView, R.id.iv_status_left);
        shareQzone = ButterKnife.findById(rootView, R.id.shareQzone);
        shareWxCircle = ButterKnife.findById(rootView, R.id.shareWxCircle);
        shareWB = ButterKnife.findById(rootView, R.id.shareWB);
        shareMore = ButterKnife.findById(rootView, R.id.shareMore);
        iv_close = ButterKnife.findById(rootView, R.id.iv_close);
        iv_oncemore = ButterKnife.findById(rootView, R.id.iv_oncemore);
        iv_next = ButterKnife.findById(rootView, R.id.iv_next);
        iv_status_bg = ButterKnife.findById(rootView, R.id.iv_status_bg);
        tv_hbNumber = ButterKnife.findById(rootView, R.id.tv_hbNumber);

        setContentView(rootView);
    }

    @Override
    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Resets the coin glow and amount text to hidden first so a reused popup does not keep the
     * previous result. A null model is treated as "no shakes left" and shows only the next button;
     * otherwise the button depends on getThisAdvlastCount being exactly "0", and the prize type
     * picks one of four displays.
     */
    public void setModel(final ShakeAdvApiModel shakeModel) {
        iv_status_bg.setVisibility(View.GONE);
        tv_hbNumber.setVisibility(View.GONE);
        if (shakeModel == null) {
            iv_next.setVisibility(View.VISIBLE);
            iv_oncemore.setVisibility(View.GONE);
            SoundUtils.getInstance(context).playLoseSound();
            iv_status.setImageResource(R.drawable.cry_animlist);
            // The cast works because setImageResource with an animation-list drawable leaves an
            // AnimationDrawable in the view.
            AnimationDrawable cry_ad = (AnimationDrawable) iv_status.getDrawable();
            cry_ad.start();
            iv_status_left.setImageResource(R.mipmap.action_result_type_four);
            tv_status.setText("当前广告次数已摇完");
            tv_shopName.setText("分享一次就多摇一次哟！");
        } else {
            // Only the exact string "0" counts as exhausted; any other value, including null,
            // shows the once-more button instead of next.
            if (TextUtils.equals(shakeModel.getThisAdvlastCount(), "0")) {
                iv_next.setVisibility(View.VISIBLE);
                iv_oncemore.setVisibility(View.GONE);
            } else {
                iv_oncemore.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.GONE);
            }
            if (TextUtils.equals(shakeModel.getPrizeType(), "YB")) { //摇币
                SoundUtils.getInstance(context).playWinSound();
                iv_status.setImageResource(R.mipmap.jinbi2smart);
                iv_status_bg.setVisibility(View.VISIBLE);
                // The glow behind the coin uses the rotate_glodlight set with a linear
                // interpolator, giving a steady spin.
                AnimationSet ra = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.rotate_glodlight);
                ra.setInterpolator(new LinearInterpolator());
                iv_status_bg.startAnimation(ra);
                iv_status_left.setImageResource(R.mipmap.action_result_type_two);
                tv_hbNumber.setVisibility(View.GONE);
            } else if (TextUtils.equals(shakeModel.getPrizeType(), "RMB")) { //红包
                SoundUtils.getInstance(context).playWinSound();
                tv_hbNumber.setVisibility(View.GONE);

                // The red-packet frames are wrapped so the amount appears only after the frames
                // finish; setOneShot(true) makes the wrapper run once, so onAnimationFinish fires
                // once per call.
                AnimationDrawable hb_ad = (AnimationDrawable) context.getResources().getDrawable(R.drawable.hb_animlist);
                EndListenerAnimDrawable endAd = new EndListenerAnimDrawable(hb_ad) {
                    @Override
                    public void onAnimationFinish() {
                        tv_hbNumber.setVisibility(View.VISIBLE);
                        // Prize name is the amount, for example "5" shows as "5元", then bounces in
                        // with hb_anim.
                        tv_hbNumber.setText(String.format("%s元", shakeModel.getPrizeName()));
                        AnimationSet as = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.hb_anim);
                        as.setInterpolator(new BounceInterpolator());
                        tv_hbNumber.startAnimation(as);
                    }
                };
                endAd.setOneShot(true);
                iv_status.setImageDrawable(endAd);
                endAd.start();
                iv_status_left.setImageResource(R.mipmap.action_result_type_one);
            } else if (TextUtils.equals(shakeModel.getPrizeType(), "SW")) { //实物
                // Counts physical prizes in preferences; with the key absent the default -1
                // becomes 0 on the first win, then 1, 2 and so on. commit() writes synchronously
                // on the calling thread.
                int anInt = Preferences.singleton(mContext).read().getInt("prizenum", -1);
                anInt++;
                Preferences.singleton(mContext).edit().putInt("prizenum", anInt).commit();


                SoundUtils.getInstance(context).playWinSound();
                iv_status.setImageResource(R.drawable.fudai_animlist);
                AnimationDrawable fudai_ad = (AnimationDrawable) iv_status.getDrawable();
                fudai_ad.start();
                iv_status_left.setImageResource(R.mipmap.action_result_type_one);
                tv_hbNumber.setVisibility(View.GONE);
            } else { //心
                SoundUtils.getInstance(context).playLoseSound();
                iv_status.setImageResource(R.drawable.heart_animlist);
                AnimationDrawable heart_ad = (AnimationDrawable) iv_status.getDrawable();
                heart_ad.start();
                iv_status_left.setImageResource(R.mipmap.action_result_type_four);
                tv_hbNumber.setVisibility(View.GONE);
            }
            String shopName = "由" + shakeModel.getShopName() + "提供";
            SpannableString ss = new SpannableString(shopName);
            // The span covers just the shop name between the one-character prefix and
            // two-character suffix; for shop name "ABC" the text "由ABC提供" has length 6 and the
            // span is [1, 4), which is "ABC".
            ss.setSpan(new ForegroundColorSpan(0xffffff00), 1, shopName.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_shopName.setText(ss);
            tv_status.setText(shakeModel.getBody());
        }
    }

    /**
     * One listener is shared by all seven buttons, so the caller must tell them apart by view id.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        shareQzone.setOnClickListener(listener);
        shareMore.setOnClickListener(listener);
        shareWxCircle.setOnClickListener(listener);
        shareWB.setOnClickListener(listener);
        iv_close.setOnClickListener(listener);
        iv_oncemore.setOnClickListener(listener);
        iv_next.setOnClickListener(listener);
    }
}
