/*
 * Lets the user fill five bubble slots with picks from four picture views, choose one of two bet
 * types, enter an amount and send the game to the server. Each bubble's hasImg and index carry the
 * selection between clicks, and createGame reads the index values in slot order into body. init
 * must run after ButterKnife.bind because it uses the bound fields. On a SUCCESS response the
 * screen hands the returned id to the waiting screen and closes.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.game.model.BZLHJBody;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.view.customview.BubbleSprite;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BZLHJ_CreateGame_Activity extends BaseActivity {

    @Bind(R.id.iv_bubble1)
    BubbleSprite iv_bubble1;
    @Bind(R.id.iv_bubble2)
    BubbleSprite iv_bubble2;
    @Bind(R.id.iv_bubble3)
    BubbleSprite iv_bubble3;
    @Bind(R.id.iv_bubble4)
    BubbleSprite iv_bubble4;
    @Bind(R.id.iv_bubble5)
    BubbleSprite iv_bubble5;
    @Bind(R.id.iv_lh)
    ImageView iv_lh;
    @Bind(R.id.iv_bz)
    ImageView iv_bz;
    @Bind(R.id.iv_cz)
    ImageView iv_cz;
    @Bind(R.id.iv_xj)
    ImageView iv_xj;
    @Bind(R.id.btn_sb)
    Button btn_sb;
    @Bind(R.id.btn_yb)
    Button btn_yb;
    @Bind(R.id.btn_create)
    Button btn_create;
    @Bind(R.id.et_number)
    EditText et_number;
    @Bind(R.id.toolbar)
    YqsToolbar yqsToolbar;
    @Bind(R.id.tv_number)
    TextView tv_number;

    @BindString(R.string.bzlhj_rule)
    String bzlhj_rule;

    /**
     * Code of the most recent pick, 1 to 4; it is copied into the bubble being filled, where 0
     * means the slot is empty.
     */
    private long index;

    /**
     * Fixed order bubble1 to bubble5, which sets both the fill order and the order of codes sent
     * to the server.
     */
    private List<BubbleSprite> ivList;
    private int resId;
    /**
     * Built up across clicks: the bet type on button clicks, then the amount and codes in
     * createGame. It is reused if a submission is rejected.
     */
    BZLHJBody body = new BZLHJBody();
    private Animation sa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzlhj_cg);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        BubbleSprite[] imageViews = {iv_bubble1, iv_bubble2, iv_bubble3, iv_bubble4, iv_bubble5};
        ivList = Arrays.asList(imageViews);
        // Runs onOtherBtnClick for btn_sb, so SHAKE_B is selected, its unit label is shown and
        // body has a bet type before any create attempt.
        btn_sb.performClick();
        yqsToolbar.setOnTextMoreMenuClickListener(v -> {
            startToRuleAct("游戏规则", bzlhj_rule);
        });
    }

    @OnClick({R.id.iv_lh, R.id.iv_bz, R.id.iv_cz, R.id.iv_xj})
    public void onAnimalClick(View view) {
        // Maps the clicked view to a drawable and a numeric code; for example iv_bz gives code 1
        // and iv_cz gives 4.
        switch (view.getId()) {
            case R.id.iv_lh:
                resId = R.drawable.bzlhj_lh;
                index = 2L;
                break;
            case R.id.iv_bz:
                resId = R.drawable.bzlhj_b;
                index = 1L;
                break;
            case R.id.iv_cz:
                resId = R.drawable.bzlhj_cz;
                index = 4L;
                break;
            case R.id.iv_xj:
                resId = R.drawable.bzlhj_j;
                index = 3L;
                break;
        }
        // Put the chosen animal into the first empty bubble
        for (BubbleSprite b : ivList) {
            // If all five bubbles already hold a pick, no branch runs and the click has no effect.
            if (!b.hasImg) {
                // A fresh animation is loaded for every fill rather than sharing the sa instance.
                sa = AnimationUtils.loadAnimation(this, R.anim.anim_bubble);
                b.setImageResource(resId);
                b.hasImg = true;
                b.index = index;
                b.startAnimation(sa);
                break;
            }
        }
    }

    @OnClick({R.id.iv_bubble1, R.id.iv_bubble2, R.id.iv_bubble3, R.id.iv_bubble4, R.id.iv_bubble5})
    public void onBubbleClick(View view) {
        for (BubbleSprite b : ivList) {
            if (b.getId() == view.getId()) {
                // Resource 0 clears the drawable, and resetting hasImg and index makes this slot
                // fillable again and marks it unfilled for createGame.
                b.setImageResource(0);
                b.hasImg = false;
                b.index = 0;
            }
        }
    }

    @OnClick({R.id.btn_sb, R.id.btn_yb, R.id.btn_create})
    public void onOtherBtnClick(View view) {
        // btn_sb and btn_yb act as a two-way toggle: exactly one is selected, and it sets both the
        // bet type and the unit label.
        switch (view.getId()) {
            case R.id.btn_sb:
                btn_sb.setSelected(true);
                btn_yb.setSelected(false);
                body.setBetBiType("SHAKE_B");
                tv_number.setText("万个");
                break;
            case R.id.btn_yb:
                btn_yb.setSelected(true);
                btn_sb.setSelected(false);
                body.setBetBiType("YB");
                tv_number.setText("个");
                break;
            case R.id.btn_create:
                createGame();
                break;
        }
    }

    private void createGame() {
        String numberStr = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(numberStr)) {
            Toast.makeText(getApplicationContext(), "请输入押注的类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Worked example: entering 5 with SHAKE_B selected stores 50000, while with YB it stores
        // 5.
        int i = Integer.parseInt(numberStr);
        // SHAKE_B amounts are entered in units of ten thousand
        body.setBetBiNumber(TextUtils.equals(body.getBetBiType(), "SHAKE_B") ? 10000*i : i);
        // Any empty slot stops the request with a toast, although the amount has already been
        // written into body.
        List<Long> whatList = new ArrayList<>();
        for (BubbleSprite b : ivList) {
            if (b.index == 0) {
                Toast.makeText(getApplicationContext(), "客官，你还没选完呢", Toast.LENGTH_SHORT).show();
                return;
            }
            whatList.add(b.index);
        }
        body.setWhat(whatList);
        Logger.e(body.toString());
        // The request runs asynchronously; the result is handled in the YqsCallback subclass
        // created with baseContext.
        RestService.api().bzlhj_create(body).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                // A code other than SUCCESS shows the server's message, and the user stays on this
                // screen to edit and retry.
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(BZLHJ_CreateGame_Activity.this.getApplicationContext(), result.getMessage());
                } else {
                    // The new game's id is passed on, and finish removes this screen so going back
                    // does not return to it.
                    Intent intent = new Intent(BZLHJ_CreateGame_Activity.this.baseContext, BZLHJ_WaitFightActivity.class);
                    intent.putExtra("tigersChickenId", result.getResult().getTigersChickenId());
                    BZLHJ_CreateGame_Activity.this.startActivity(intent);
                    BZLHJ_CreateGame_Activity.this.finish();
                }
            }
        });
    }
}
