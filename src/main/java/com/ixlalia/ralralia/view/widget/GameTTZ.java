/*
 * Popup that runs six TtzGameView dice at once. init lays out one view per computed start point,
 * adds them to the dice_pop container, starts their threads and sets the content view. The views
 * share a single Handler, and any message on it calls the listener's onFinsh, so one notification
 * goes out for each message they post.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

import java.util.ArrayList;
import java.util.List;

public class GameTTZ extends ShakePopWindow {
    TtzGameView game1, game2, game3, game4, game5, game6;
    Context context;
    View rootView;
    int width, height;
    TextView resultNumber;
    private OnFinshListener finshListener;
    List<Point[]> points;

    /**
     * Every message reaches onFinsh regardless of its content, so the listener has to be set
     * before any die posts a message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finshListener.onFinsh();
        }
    };

    public GameTTZ(Context context, int width, int height, String msg) {
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        // prizeType is not declared here and comes from ShakePopWindow.
        prizeType = msg;

        init();
    }

    public void init() {
        rootView = View.inflate(mContext, R.layout.activity_game_ttz_dice, null);
        RelativeLayout dice_pop = (RelativeLayout) rootView.findViewById(R.id.dice_pop);
        points = new ArrayList<>();
        // All dice start on the same row at 5/24 of the height; only x differs. For width 480 and
        // height 960 the first die starts at (80, 200) and the second at (280, 200). Integer
        // division rounds each coordinate down.
        points.add(new Point[]{new Point(width / 6, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 7 / 12, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 9 / 24, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 11 / 48, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 13 / 96, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 15 / 112, height * 5 / 24)});
        // The fifth argument is the die's index, 0 to 5, matching its position in points.
        game1 = new TtzGameView(context, points.get(0), width, height, 0, handler);
        game2 = new TtzGameView(context, points.get(1), width, height, 1, handler);
        game3 = new TtzGameView(context, points.get(2), width, height, 2, handler);
        game4 = new TtzGameView(context, points.get(3), width, height, 3, handler);
        game5 = new TtzGameView(context, points.get(4), width, height, 4, handler);
        game6 = new TtzGameView(context, points.get(5), width, height, 5, handler);
        dice_pop.addView(game1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dice_pop.addView(game2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dice_pop.addView(game3, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dice_pop.addView(game4, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dice_pop.addView(game5, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        dice_pop.addView(game6, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The threads start before the content view is set and before the constructor returns.
        start();
        setContentView(rootView);
    }

    public void start() {
        game1.startThread();
        game2.startThread();
        game3.startThread();
        game4.startThread();
        game5.startThread();
        game6.startThread();
    }


    public void setOnFinshListener(OnFinshListener finshListener) {
        this.finshListener = finshListener;
    }

    public interface OnFinshListener {
        void onFinsh();
    }

}
