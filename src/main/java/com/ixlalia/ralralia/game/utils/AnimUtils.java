/*
 * Loads the bubble animation resource and starts it on the given view, returning the Animation so
 * a caller can attach listeners or cancel it.
 */
package com.ixlalia.ralralia.game.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixlalia.ralralia.R;

public class AnimUtils {

    public static Animation startScale(Context context,View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_bubble);
        view.startAnimation(animation);
        return animation;
    }
}
