/*
 * Popup that shows three GameView1 dice views on the pop_dice layout and reports when the roll
 * ends. The constructor stores the given width and height. initView then computes one start point
 * per view from fixed fractions of them, adds the views to the layout's RelativeLayout and starts
 * each view's thread. All three views share one Handler, and any message it receives calls the
 * finish listener. setLastNumber writes into the text view found during initView.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class Dice_Pop extends ShakePopWindow {

    GameView1 view;
    GameView1 view1;
    GameView1 view2;
    int width;
    int height;
    int count = 0;
    TextView tv_lastNumber;
    OnFinshListener finshListener;

    public void setOnFinshListener(OnFinshListener finshListener) {
        this.finshListener = finshListener;
    }

    public interface OnFinshListener {
        void onFinsh();
    }

    /**
     * Field initializers such as handler and points run before this body, so handler already
     * exists when initView passes it to the views.
     */
    public Dice_Pop(Context context, int width, int height, String prizeType) {
        super(context);
        this.width = width;
        this.height = height;
        initView(context, prizeType);
    }

    Context context;
    List<Point[]> points;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is ignored, so each message from any of the three views calls
            // onFinsh. The listener must be set before the first message arrives, or this throws
            // NullPointerException.
            finshListener.onFinsh();
        }
    };

    private void initView(Context context, String prizeType) {
        Logger.d("width" + width + height + prizeType);
        points = new ArrayList<Point[]>();
        // These use integer fractions; for example, width 720 and height 1280 give (120,266),
        // (420,266) and (270,426).
        points.add(new Point[]{new Point(width / 6, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 7 / 12, height * 5 / 24)});
        points.add(new Point[]{new Point(width * 9 / 24, height * 8 / 24)});
        View view3 = View.inflate(mContext, R.layout.pop_dice, null);
        RelativeLayout dice_pop_rl = (RelativeLayout) view3.findViewById(R.id.dice_pop_rl);
        tv_lastNumber = (TextView) view3.findViewById(R.id.tv_lastNumber);
        if (count == 0) {
            count++;
            view = new GameView1(context, points.get(0), width, height, prizeType, 0, handler);
            view1 = new GameView1(context, points.get(1), width, height, prizeType, 1, handler);
            view2 = new GameView1(context, points.get(2), width, height, prizeType, 2, handler);
            dice_pop_rl.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dice_pop_rl.addView(view1, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dice_pop_rl.addView(view2, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.startThread();
            view1.startThread();
            view2.startThread();
        }
        setContentView(view3);
    }

    public void setLastNumber(String lastNumber) {
        tv_lastNumber.setText(lastNumber);
    }
}
