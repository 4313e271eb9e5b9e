/*
 * Shows a full-screen popup with one round's score and picks its button's action from the round
 * data. initData fills the views from a TigersChicken and the room flag, and may relabel the
 * button once the game or enough rounds are over. OnClick then reads that label back to choose
 * between sharing, opening the waiting or starting activity, or forwarding to an outside listener.
 * initData must run before a click, because the share and navigation paths use the stored
 * TigersChicken and PaiBirdId.
 */
package com.ixlalia.ralralia.game.popwindow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.view.activity.PNN_StartGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_WaitGame_Acitivty;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.BasePopupWindow;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.umeng.socialize.media.UMImage;

public class PNNResult_pop extends BasePopupWindow {
    View view;
    Button btn;
    TextView title, score, result_tv;
    ImageView result_iv, resultbg_iv;
    View.OnClickListener onClickListener;
    long PaiBirdId;
    Context context;
    TigersChicken tigersChicken;
    BaseActivity baseActivity;
    String PnnBtnText;
    final String Win = "本回合胜";
    final String Lose = "本回合负";
    final String Equally = "本回合平";
    final String CHAKAN = "查看对战结果";

    public PNNResult_pop(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException unless the popup is created from a BaseActivity,
        // which is later used to start activities, finish and share.
        baseActivity = (BaseActivity) context;
        initView(context);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_pnnresult, null);
        title = ButterKnife.findById(view, R.id.pnn_pop_title_tv);
        score = ButterKnife.findById(view, R.id.pnn_pop_score_tv);
        result_tv = ButterKnife.findById(view, R.id.pnn_pop_result_tv);
        result_iv = ButterKnife.findById(view, R.id.pnn_pop_result_iv);
        resultbg_iv = ButterKnife.findById(view, R.id.pnn_pop_resultbg_iv);
        btn = ButterKnife.findById(view, R.id.pnn_pop_btn);
        initEvent();
        setContentView(view);
        // Non-focusable, so the popup does not take input focus from the window beneath it.
        setFocusable(false);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initEvent() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnClick(view);
            }
        });
    }

    /**
     * The title shows the round number, and what is shown as the score exactly as given. With room
     * 1 the per-round result views are hidden, and the button gets the room label only from round
     * 5 on. Any other room value colours the views by the round winner and, once the status is
     * "END", shows the overall banner and relabels the button.
     */
    public void initData(TigersChicken tigersChicken, int room, String what) {
        this.tigersChicken = tigersChicken;
        PaiBirdId = tigersChicken.getPaiBirdId();
        title.setText("Round " + tigersChicken.getThisHHNum() + " 得分");
        score.setText(what);
        if (room == 1) {
            result_tv.setVisibility(View.INVISIBLE);
            resultbg_iv.setVisibility(View.INVISIBLE);
            if (tigersChicken.getThisHHNum() >= 5) {
                PnnBtnText = "查看房间";
                btn.setText(PnnBtnText);
            }
        } else {
            // The round winner is checked first against the dare user, then against the room user;
            // any other id counts as a draw.
            if (tigersChicken.getThisHHWinUserId() == tigersChicken.getDareUserId()) {
                score.setTextColor(context.getResources().getColor(R.color.E32222));
                result_tv.setTextColor(context.getResources().getColor(R.color.B780000));
                result_tv.setText(Win);
                result_iv.setImageResource(R.drawable.jb_win);
            } else if (tigersChicken.getThisHHWinUserId() == tigersChicken.getRoomUserId()) {
                score.setTextColor(context.getResources().getColor(R.color.H888888));
                result_tv.setTextColor(context.getResources().getColor(R.color.H888888));
                result_iv.setImageResource(R.drawable.jb_lose);
                result_tv.setText(Lose);
            } else {
                score.setTextColor(context.getResources().getColor(R.color.E32222));
                result_tv.setTextColor(context.getResources().getColor(R.color.black));
                result_iv.setImageResource(R.drawable.jb_equally);
                result_tv.setText(Equally);
            }
            // The overall winner is compared as decimal strings, so 42 and 42 both give "42" and
            // match. A dare-user win sets the share label, and every other outcome sets the
            // battle-result label.
            if (TextUtils.equals(tigersChicken.getGameStaus(), "END")) {
                resultbg_iv.setVisibility(View.VISIBLE);
                if (TextUtils.equals(tigersChicken.getWinningUserId() + "", tigersChicken.getDareUserId() + "")) {
                    PnnBtnText = "分享炫耀";
                    resultbg_iv.setImageResource(R.drawable.pnn_win);
                } else if (TextUtils.equals(tigersChicken.getWinningUserId() + "", tigersChicken.getRoomUserId() + "")) {
                    PnnBtnText = "查看对战结果";
                    resultbg_iv.setImageResource(R.drawable.pnn_lose);
                } else {
                    resultbg_iv.setImageResource(R.drawable.pnn_equally);
                    PnnBtnText = "查看对战结果";
                }
                // The label chosen above also decides what OnClick does later.
                btn.setText(PnnBtnText);
            }
        }
    }

    // The action depends on the text currently shown on the button.
    public void OnClick(View view) {
        // The trimmed label must exactly match one of the three strings set in initData. Any other
        // text, such as the label the button had before initData changed it, goes to the
        // setOnClickListener listener, and nothing happens if none was set.
        String s = btn.getText().toString().trim();
        if (TextUtils.equals(s, "分享炫耀")) {
            share();
        } else if (TextUtils.equals(s, "查看房间")) {
            // Both navigation branches pass the stored PaiBirdId under "PAIBIRDID" and then finish
            // the host activity, closing the popup's owner right after the new screen starts.
            Intent intent = new Intent(baseActivity, PNN_WaitGame_Acitivty.class);
            intent.putExtra("PAIBIRDID", PaiBirdId);
            baseActivity.startActivityAnim(intent);
            baseActivity.finish();
        } else if (TextUtils.equals(s, "查看对战结果")) {
            Intent intent = new Intent(baseActivity, PNN_StartGame_Acitivty.class);
            intent.putExtra("PAIBIRDID", PaiBirdId);
            baseActivity.startActivityAnim(intent);
            baseActivity.finish();
        } else {
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
    }

    /**
     * Builds a share title from the bet amount and currency label. The host activity is finished
     * when the share reports a result, an error or a cancel alike. A null tigersChicken, meaning
     * initData never ran, only shows a toast.
     */
    private void share() {
        if (tigersChicken == null) {
            YqsToast.showText(baseActivity, "你分享的内容逃跑了");
            return;
        }
        // Only the bet type "SHAKE_B" gives the first currency label; any other value gives the
        // second.
        String biType = tigersChicken.getBetBiType().equals("SHAKE_B") ? "摇币" : "元宝";
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle("成功击败对手获得：" + tigersChicken.getBetBiNumber() + biType);
        shareModel.setUmImage(new UMImage(baseActivity, R.mipmap.icon));
        shareModel.setText("更多好玩免费的奖品尽在摇钱树app，等您来挖掘，元宝可兑换话费哦！");
        ThirdPartyShare partyShare = new ThirdPartyShare(baseActivity);
        partyShare.setOnShareListeners(new ThirdPartyShare.onShareListeners() {
            @Override
            public void onResult() {
                baseActivity.finish();
            }

            @Override
            public void onError() {
                baseActivity.finish();
            }

            @Override
            public void onCancel() {
                baseActivity.finish();
            }
        });
        partyShare.basicShare(shareModel);
    }

    /**
     * Centres the popup in the window that holds v, with zero offset.
     */
    public void show(View v) {
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}
