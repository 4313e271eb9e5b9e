/*
 * Full-screen transparent popup that hosts a DicePlayView inflated from pop_diceplay. Callers set
 * a finish listener, which is passed on to the dice view, then call show to place the popup
 * centered over the anchor's window.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class DicePlayPop extends PopupWindow {
    private DicePlayView dicePlayView;

    public DicePlayPop(Context context) {
        super(context);
        setFocusable(true);
        // Being focusable lets the popup take key input, and turning clipping off lets it extend
        // past the screen bounds.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));  //透明背景

        View view = View.inflate(context, R.layout.pop_diceplay, null);
        dicePlayView = ButterKnife.findById(view,R.id.dicePlayView);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
    }

    public void setOnFinishListener(DicePlayView.onFinishListener onFinishListener){
        if (dicePlayView != null){
            dicePlayView.setOnFinishListener(onFinishListener);
        }
    }

    public void show(View view){
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

}
