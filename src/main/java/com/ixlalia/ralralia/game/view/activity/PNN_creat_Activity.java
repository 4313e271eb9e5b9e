/*
 * Lets the user set up a bet for a game round, or resume one that is still being created, then
 * hands off to PNN_gameing_Activity. onCreate binds the views and reads the room id from the
 * "PAIBIRDID" extra. When that id is nonzero, it fetches the room so initView can lock the form
 * and show the saved bet and results. Otherwise the radio group picks the bet currency, and the
 * start button sends a create request built from the typed amount and passes the returned room id
 * on through start. PaiBirdId and BetBiType are the shared state that decides which path the start
 * button takes and what is sent.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.game.model.CreateGameBody;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.orhanobut.logger.Logger;

public class PNN_creat_Activity extends BaseActivity {
    @Bind(R.id.pnn_score_one_bg)
    TextView ScoreOneBg;
    @Bind(R.id.pnn_score_one_tv)
    TextView ScoreOneTv;

    @Bind(R.id.pnn_score_two_bg)
    TextView ScoreTwoBg;
    @Bind(R.id.pnn_score_two_tv)
    TextView ScoreTwoTv;

    @Bind(R.id.pnn_score_three_bg)
    TextView ScoreTreeBg;
    @Bind(R.id.pnn_score_three_tv)
    TextView ScoreTreeTv;

    @Bind(R.id.pnn_score_four_bg)
    TextView ScoreFourBg;
    @Bind(R.id.pnn_score_four_tv)
    TextView ScoreFourTv;

    @Bind(R.id.pnn_score_five_bg)
    TextView ScoreFiveBg;
    @Bind(R.id.pnn_score_five_tv)
    TextView ScoreFiveTv;

    @Bind(R.id.pnn_ng_start_tv)
    TextView StartBtn;

    @Bind(R.id.pnn_money_type_tv)
    TextView moneyType;
    @Bind(R.id.pnn_intput_box)
    EditText editText;
    @Bind(R.id.shoot_toolbar)
    YqsToolbar toolbar;
    @Bind(R.id.pnn_select_layout)
    RadioGroup radioGroup;
    @Bind(R.id.pnn_select_shake)
    RadioButton ShakeBtn;
    @Bind(R.id.pnn_select_yb)
    RadioButton YbBtn;


    private long lastClickTime;
    /**
     * Room id. 0 means there is no room yet, which makes the start button call CreatGame instead
     * of opening the game screen.
     */
    private long PaiBirdId;
    YqsApplication yqsApplication;
    int myUserId;
    /**
     * Unit labels shown next to the amount. initView also compares against SHAKEB to decide
     * whether the stored amount is scaled down by 10000.
     */
    private final String SHAKEB="万个";
    private final String YB="个";
    /**
     * Currency code sent with a new game. It starts as "SHAKE_B" and is changed only by
     * OnCheckChange.
     */
    private String BetBiType="SHAKE_B";
    /**
     * Score text and background views in slot order one to five, filled in onCreate so initView
     * can index them by result position.
     */
    TextView[] ScoreTv;
    TextView[] ScoreBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shootbrid_newgame);
        setSystemBar(this);
        // Binding must come before ScoreTv and ScoreBg are built, because the arrays copy the
        // field values at construction and would otherwise hold nulls.
        ButterKnife.bind(this);
        yqsApplication = YqsApplication.getInstance();
        myUserId = yqsApplication.getUser_2().getUserId();
        // Defaults to 0 when the extra is absent, which marks a brand-new game.
        PaiBirdId = getIntent().getLongExtra("PAIBIRDID", 0L);
        Logger.d("PaiBirdId"+PaiBirdId);
        ScoreTv=new TextView[]{ScoreOneTv,ScoreTwoTv,ScoreTreeTv,ScoreFourTv,ScoreFiveTv};
        ScoreBg=new TextView[]{ScoreOneBg,ScoreTwoBg,ScoreTreeBg,ScoreFourBg,ScoreFiveBg};
        if (PaiBirdId!=0){
            PnnRoomDetail();
        }
        initEvent();




    }
    /**
     * Only a room whose status equals "CREATE_ING" changes the screen; null or any other status
     * leaves the form editable. The start text changes and the inputs are disabled so the saved
     * bet cannot be edited, then the amount, currency and each result are shown.
     */
    private void initView(TigersChicken tigersChicken){
        if (tigersChicken!=null&&TextUtils.equals(tigersChicken.getGameStaus(),"CREATE_ING")){
            StartBtn.setText("继续游戏");
            ShakeBtn.setEnabled(false);
            YbBtn.setEnabled(false);
            editText.setEnabled(false);
            String bettype="";
            if (tigersChicken.getBetBiType().equals("SHAKE_B")){
                bettype=SHAKEB;
            }else {
                bettype=YB;
            }

            moneyType.setText(bettype);
            // For SHAKE_B the stored amount is divided by 10000 to show it in the larger unit, so
            // 50000 is shown as 5. This reverses the scaling in CreatGame.
            if (bettype.equals(SHAKEB)){
                editText.setText("押注："+tigersChicken.getBetBiNumber()/10000);
            }else {
                editText.setText("押注："+tigersChicken.getBetBiNumber());
            }

            if (TextUtils.equals(tigersChicken.getBetBiType(),"SHAKE_B")){
                ShakeBtn.setChecked(true);
            }else {
                YbBtn.setChecked(true);
            }
            // Result i goes into slot i, and that slot's background switches to the results
            // drawable. Slots past the end of the list keep their layout state.
            for (int i=0;i<tigersChicken.getRoomWhats().size();i++){
                ScoreTv[i].setText(""+String.valueOf(tigersChicken.getRoomWhats().get(i)));
                ScoreBg[i].setBackgroundResource(R.drawable.shoot_results);
            }

        }
    }

    /**
     * Runs asynchronously, and the loading dialog stays up until the callback. A SUCCESS code with
     * no payload shows a toast and closes the screen. A non-SUCCESS code only dismisses the
     * dialog, which leaves the form empty.
     */
    private void PnnRoomDetail(){
        LoadingDialog.show(baseContext);
        RestService.api().PnnRoomDetail(PaiBirdId).enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<TigersChicken> result) {
                LoadingDialog.dismiss();
                if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                    TigersChicken tigersChicken=result.getResult();
                    if (tigersChicken==null){
                        YqsToast.showText(baseContext,"请检查网络");
                        finish();
                        return;

                    }
                    initView(tigersChicken);

                }
            }
        });
    }
    private void CreatGame() {
        // The text is trimmed so that an entry of only spaces counts as empty and brings up the
        // prompt instead of sending a request.
        String money = editText.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            YqsToast.showText(baseContext, "请输入押注金额");
        } else {
            int num = 0;
            // The typed number is in the displayed unit. SHAKE_B amounts are multiplied by 10000
            // before sending, so typing 5 sends 50000, while YB sends 5 unchanged.
            if (BetBiType.equals("SHAKE_B")) {
                num = Integer.parseInt(money) * 10000;
            } else {
                num = Integer.parseInt(money);
            }
            final CreateGameBody gameBody = new CreateGameBody();
            gameBody.setBetBiType(BetBiType);
            gameBody.setUserId(myUserId);
            gameBody.setBetBiNumber(num);
            LoadingDialog.show(baseContext);
            RestService.api().PnnCreate(gameBody).enqueue(new YqsCallback<ApiModel<TigersChicken>>(this) {
                @Override
                protected void onResponse(ApiModel<TigersChicken> result) {
                    LoadingDialog.dismiss();
                    if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                        TigersChicken tigersChicken=result.getResult();
                        if (tigersChicken==null){
                            YqsToast.showText(baseContext,"请检查网络");
                            finish();
                            return;

                        }
                         // Stores the id the server assigned, then moves to the game screen; start
                         // also finishes this activity.
                         PaiBirdId =tigersChicken.getPaiBirdId();
                        start(baseContext,PaiBirdId);
                        YqsToast.showText(baseContext, result.getMessage());
                    } else {
                        YqsToast.showText(baseContext, result.getMessage());
                    }
                }

            });

        }

    }

    /**
     * Passes "room" as 1 along with the room id. It then finishes this screen so that going back
     * from the game does not return to the setup form.
     */
    public void start(Context context,long PaiBirdId) {
        Intent starter = new Intent(context, PNN_gameing_Activity.class);
        starter.putExtra("room", 1);
        starter.putExtra("PAIBIRDID",PaiBirdId);
        context.startActivity(starter);
        finish();
    }



    private void initEvent() {

        // Method references send both clicks through OnClick, which tells them apart by view id.
        radioGroup.setOnCheckedChangeListener(this::OnCheckChange);
        StartBtn.setOnClickListener(this::OnClick);
        toolbar.getTextMoreMenu().setOnClickListener(this::OnClick);

    }

    final void OnClick(View view) {

        switch (view.getId()) {

            case R.id.pnn_ng_start_tv:
                if (!isFastClick()) {
                    // A nonzero id means the room already exists (it came from the intent), so the
                    // game screen opens without creating another room.
                    if (PaiBirdId!=0){
                        start(baseContext,PaiBirdId);
                    }else {
                        CreatGame();
                    }

                }
                break;

            case R.id.text_more_menu:
                Bundle bundle=new Bundle();
                bundle.putString("title","游戏规则");
                bundle.putString("content",getResources().getString(R.string.pnnyouxiguize));
                Intent intent=new Intent(baseContext,JustTextActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // With CLEAR_TOP, an existing rules screen on the back stack is reused and the
                // activities above it are removed, instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;

        }
    }

    final void OnCheckChange(RadioGroup group, int checkedId) {
        // Any id other than the two buttons is ignored, and BetBiType keeps its last value.
        switch (checkedId) {
            case R.id.pnn_select_shake:
                moneyType.setText("万个");
                BetBiType = "SHAKE_B";
                break;
            case R.id.pnn_select_yb:
                moneyType.setText("个");
                BetBiType = "YB";
                break;
        }
    }

    /**
     * Returns true when a click comes within 1500 ms of the last accepted one. lastClickTime
     * advances only on accepted clicks, so the window is measured from the last click that got
     * through. For example, after a click accepted at 10000, a tap at 11000 is rejected, and a tap
     * at 11600 is accepted and becomes the new reference. A gap of zero or less also counts as
     * accepted, and lastClickTime starts at 0.
     */
    public boolean isFastClick() {
        boolean flag = false;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1500) {
            Logger.d("点击时间:" + time + "," + lastClickTime);
            flag = true;
        } else {
            Logger.d("111点击时间:" + time + "," + lastClickTime);
            lastClickTime = time;
        }
        return flag;
    }
}
