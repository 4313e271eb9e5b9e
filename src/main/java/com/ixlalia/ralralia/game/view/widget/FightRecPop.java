/*
 * A full-screen popup that shows a match result: the score line, a list built from the model's
 * recs and, once the game has ended, a win, draw or lose image with an action button. The
 * constructor inflates the layout and binds the annotated views through ButterKnife, and every
 * other method depends on that having run. Callers pass a FightRecModel to setData, open the
 * window centred with show, and attach their own handler to the action button with
 * setOnClickListener. Tapping the root layout dismisses the popup.
 */
package com.ixlalia.ralralia.game.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.game.adapter.FightRecAdapter;
import com.ixlalia.ralralia.game.model.FightRecModel;
import com.ixlalia.ralralia.view.widget.BasePopupWindow;

import java.util.List;

import me.solnetra.giftrainview.GiftRainView;

public class FightRecPop extends BasePopupWindow {


    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.rv_score)
    RecyclerView rv_score;
    @Bind(R.id.iv_gameEndStatus)
    ImageView iv_gameEndStatus;
    @Bind(R.id.btn_fightRec)
    Button btn_fightRec;
    @Bind(R.id.gift_rain_view)
    GiftRainView giftRainView;
    private Context mContext;

    public FightRecPop(Context context) {
        super(context);
        // Kept for inflating the layout and for building the list's layout manager and adapter in
        // setData.
        mContext = context;

        initView();
    }

    private void initView() {
        // MATCH_PARENT in both directions makes the popup window fill its parent.
        setWindowLayoutMode(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        View contentView = View.inflate(mContext, R.layout.pop_fight_rec, null);
        setContentView(contentView);

        // Binding has to come after inflation, because the binder searches contentView; until it
        // runs, the @Bind fields stay null.
        ButterKnife.bind(this, contentView);
    }

    @OnClick(R.id.rl_root)
    public void onClick() {
        dismiss();
    }

    public void show(View view) {

        // Gravity.CENTER with zero offsets puts the popup in the middle of the window that view
        // belongs to.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setData(FightRecModel fightRecModel) {
        // The boxed scores are joined around a colon, so scores of 3 and 2 display as "3:2".
        tv_score.setText(fightRecModel.myScore+":"+fightRecModel.otherSideScore);

        // Both end-game views are hidden first, so a popup reused for an unfinished game does not
        // keep showing an earlier result.
        btn_fightRec.setVisibility(View.GONE);
        iv_gameEndStatus.setVisibility(View.GONE);
        // Stays empty unless the game has ended, so the hidden button then carries blank text.
        String btnText = "";
        // TextUtils.equals accepts null, so a null gameStaus simply counts as not ended.
        if(TextUtils.equals(fightRecModel.gameStaus, "END")) {
            //游戏结束后才显示

            btn_fightRec.setVisibility(View.VISIBLE);
            iv_gameEndStatus.setVisibility(View.VISIBLE);
            // intValue compares the numbers themselves; == on the Integer objects would compare
            // references. For example, 2:2 shows the draw image, 3:1 the win image and 1:3 the
            // lose image.
            if(fightRecModel.myScore.intValue() == fightRecModel.otherSideScore.intValue()) {
                iv_gameEndStatus.setImageResource(R.drawable.a_draw);
                btnText = "再挑战";
            }else if(fightRecModel.myScore.intValue() > fightRecModel.otherSideScore.intValue()) {
                // Only a win starts the ribbon rain and gets the share label; a draw or a loss
                // gets the retry label.
                iv_gameEndStatus.setImageResource(R.drawable.you_win);
                //启动彩带
                giftRainView.setImages(
                        R.drawable.ribbon1,
                        R.drawable.ribbon2,
                        R.drawable.ribbon3,
                        R.drawable.ribbon4,
                        R.drawable.ribbon5,
                        R.drawable.ribbon6
                        );
                giftRainView.startRain();
                btnText = "分享";
            }else {
                iv_gameEndStatus.setImageResource(R.drawable.you_lose);
                btnText = "再挑战";
            }
        }
        btn_fightRec.setText(btnText);

        List<FightRecModel.Recs> recs = fightRecModel.recs;

        // A new layout manager and adapter are created on every call, replacing whatever list was
        // shown before.
        rv_score.setLayoutManager(new LinearLayoutManager(mContext));
        rv_score.setAdapter(new FightRecAdapter(mContext, recs));
    }

    /**
     * Only the action button receives the listener, and that button is visible only after setData
     * with an "END" status.
     */
    public void setOnClickListener(View.OnClickListener listener) {

        btn_fightRec.setOnClickListener(listener);

    }
}
