/*
 * Shows a screen of wishes that cycle through four animated slots, with entry points to a full
 * wish list, a publish flow and an explanation page. onCreate binds the layout, wires the
 * listeners in initView, then fetches up to 30 wishes. On a successful, non-empty response it
 * waits 500 ms and calls startAnim, which fills the four slots and refills each one when its
 * animation ends. Every fill goes through getWishInfo, so all slots draw from one shared rotating
 * index.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.databinding.ActivityWishBinding;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PageModel;
import com.ixlalia.ralralia.model.requestbody.WishInfo;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.List;

public class WishActivity extends BaseActivity {


    /**
     * Assigned in onCreate before initView runs, because every listener and callback below reads
     * the layout through this binding.
     */
    ActivityWishBinding wishBinding;

    /**
     * Shared cursor into the wish list for all four slots, advanced before each read.
     */
    private int curWishPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wishBinding = DataBindingUtil.setContentView(this, R.layout.activity_wish);
        setSystemBar(this);
        initView();
        getWishList();
    }

    private void initView() {
        // Transition APIs exist only from API 21, so older devices skip the exit fade.
        if (Build.VERSION.SDK_INT >= 21) {
            Slide slide = new Slide();
            slide.setSlideEdge(Gravity.TOP);
            Fade fade = new Fade();
            getWindow().setExitTransition(fade);
        }
        // Sliding the layout from the top opens AllWishActicity, using a scene transition where
        // the platform supports it.
        wishBinding.wishLayout.setOnTopSlide(() -> {
            Intent intent = new Intent(baseContext, AllWishActicity.class);
            if (Build.VERSION.SDK_INT >= 21) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this);
                startActivity(intent, optionsCompat.toBundle());
            } else {
                startActivity(intent);
            }
        });
        // Publishing is not opened directly: the server is asked first, and isFaBu decides from
        // the reply.
        wishBinding.tvWantWish.setOnClickListener(view -> RestService.api().canFaBu("PERSONAL").enqueue(isFaBu));
        wishBinding.tvWishExplain.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "许愿说明");
            bundle.putString("content", getResources().getString(R.string.wishinstructions));
            Intent intent = new Intent(this, JustTextActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // CLEAR_TOP reuses an existing JustTextActivity in the task instead of stacking
            // another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    private void getWishList() {
        // Requests the first page with a page size of 30, so at most 30 wishes are rotated.
        RestService.api().wishList("", "DL", 1, 30).enqueue(new YqsCallback<ApiModel<PageModel<WishInfo>>>(this) {
            @Override
            protected void onResponse(ApiModel<PageModel<WishInfo>> result) {
                // Any code other than SUCCESS only shows the server message, and no animation
                // starts.
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    PageModel<WishInfo> pageModel1 = result.getResult();
                    List<WishInfo> wishInfos = pageModel1.getContent();
                    // The emptiness check protects getWishInfo, which would throw on get(0) of an
                    // empty list.
                    if (wishInfos != null && !wishInfos.isEmpty()) {
                        try {
                            wishBinding.wishLayout.postDelayed(() -> {
                                startAnim(WishActivity.this, wishInfos);

                            }, 500);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets all four slots once, then registers end listeners so each slot pulls the next wish
     * whenever its own animation finishes.
     */
    final void startAnim(Context context, List<WishInfo> wishInfos) {
        wishBinding.wishLayout.setLeft(context, getWishInfo(wishInfos))
                .setLeft2(context, getWishInfo(wishInfos))
                .setRight(context, getWishInfo(wishInfos))
                .setRight2(context, getWishInfo(wishInfos))

                .setOnLeftAnimEndListener(() -> wishBinding.wishLayout.setLeft(context, getWishInfo(wishInfos)))// 左底部动画
                .setOnRightAnimEndListener(() -> wishBinding.wishLayout.setRight(context, getWishInfo(wishInfos)))// 右边
                .setOnLeft2AnimEndListener(() -> wishBinding.wishLayout.setLeft2(context, getWishInfo(wishInfos))) //左顶部动画
                .setOnRight2AnimEndListener(() -> wishBinding.wishLayout.setRight2(context, getWishInfo(wishInfos)));  // 右顶部动画
    }

    /**
     * Increments before reading and wraps at the list size. With 3 wishes and the cursor at 0,
     * successive calls return indexes 1, 2, 0, 1. With 1 wish, each call returns index 0.
     */
    private WishInfo getWishInfo(List<WishInfo> wishInfos) {
        curWishPosition++;
        int wishInfoCount = wishInfos.size();
        if (curWishPosition >= wishInfoCount) {
            curWishPosition = 0;
        }
        return wishInfos.get(curWishPosition);
    }


    /**
     * Built as a field, so it captures the activity when the activity is constructed. Only the
     * code YES opens ReleaseDesireActivity; any other code shows the server message.
     */
    private YqsCallback<ApiModel> isFaBu = new YqsCallback<ApiModel>(this) {
        @Override
        protected void onResponse(ApiModel apiModel) {

            if (apiModel.getCode().equals("YES")) {
                Intent intent = new Intent(WishActivity.this, ReleaseDesireActivity.class);
                startActivityAnim(intent);
            } else {
                YqsToast.showText(baseContext, apiModel.getMessage());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancel on the wish layout as the activity is destroyed.
        wishBinding.wishLayout.cancel();
    }
}
