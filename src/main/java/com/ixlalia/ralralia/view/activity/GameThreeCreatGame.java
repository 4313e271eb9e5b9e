/*
 * Lets a player set up a dice game: they pick one of two stake currencies, type an amount, confirm
 * it in a dialog, and the stake is sent to the server to create the game. The chosen currency
 * lives in prizeType and isSelecte, and the dialog text in enterNumber; onClick and the text
 * watcher from enditOnClickListener keep these up to date. After a successful create, a GameTTZ
 * popup is shown and back presses are blocked through canBack. The popup's animation is restarted,
 * one second after each finish, up to four times. Then GameThreeStartChange opens with the
 * returned castDiceId and this screen closes.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.game.model.TTZBody;
import com.ixlalia.ralralia.game.model.TTZModle;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.GameTTZ;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import java.util.ArrayList;

public class GameThreeCreatGame extends BaseActivity {
    @Bind(R.id.yqstoolbar)
    YqsToolbar yqstoolbar;
    @Bind(R.id.selecteText)
    TextView selecteText;
    @Bind(R.id.selecteYaoBi)
    TextView selecteYaoBi;
    @Bind(R.id.selecteYuanBao)
    TextView selecteYuanBao;
    @Bind(R.id.gameSty)
    RelativeLayout gameSty;
    @Bind(R.id.money_logo)
    TextView moneyLogo;
    @Bind(R.id.enterMoney)
    RelativeLayout enterMoney;
    @Bind(R.id.table)
    ImageView table;
    @Bind(R.id.dice)
    LinearLayout dice;
    @Bind(R.id.tips)
    TextView tips;
    @Bind(R.id.creatSure)
    TextView creatSure;
    @Bind(R.id.enter_moneys)
    EditText enterMoneys;

    /**
     * True while shake coins are chosen; the text watcher uses it to pick the unit suffix.
     */
    private boolean isSelecte = true;
    private AlertDialog.Builder alertDialog;
    int width;
    int height;
    /**
     * Currency code sent to the server, either "SHAKE_B" or "YB"; inint sets the default
     * "SHAKE_B".
     */
    String prizeType;
    /**
     * Id from the create response, passed on as the "GameSend" extra in string form.
     */
    int castDiceId;
    /**
     * False from a successful create until the last animation run; onBackPressed ignores back
     * while it is false.
     */
    boolean canBack=true;
    /**
     * Counts animation restarts, from 0 up to 4.
     */
    int shakeNumber=0;


    private TTZBody ttzBody = new TTZBody();
    ArrayList<Integer> bitNumber=new ArrayList<>();
    /**
     * Amount plus unit label shown in the confirmation dialog; it must be non-empty before a
     * create can be confirmed.
     */
    private String enterNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_three_creat_game);
        // Must run before inint, which dereferences the bound toolbar and views.
        ButterKnife.bind(this);
        inint();


    }


    public void inint(){
        setSystemBar(this);
        // The toolbar's back and menu clicks both go to onClick, which tells them apart by view
        // id.
        yqstoolbar.setBackViewOnclickListener(v -> {
            onClick(v);
        });


        yqstoolbar.getTextMoreMenu().setOnClickListener(v -> {
            onClick(v);
        });
        // Shake coins are preselected to match the defaults of isSelecte and prizeType.
        selecteYaoBi.setSelected(true);
        enditOnClickListener();
        WindowManager wm = (WindowManager) getBaseContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // Screen size in pixels, handed to the GameTTZ popup when it is built.
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        prizeType="SHAKE_B";
    }


    /**
     * Reached only from the dialog's confirm button, after onClick has checked that the amount is
     * not empty.
     */
    public void creatGame(){
        ttzBody.setBetBiType(prizeType);
        if (prizeType.equals("SHAKE_B")) {
            // Shake coins are entered in units of ten thousand
            ttzBody.setBetBiNumber(Integer.parseInt(enterMoneys.getText().toString()) * 10000);
        }else {

            // Other currency amounts are sent as typed: an entry of 5 sends 5 here, but 50000 for
            // SHAKE_B.
            ttzBody.setBetBiNumber(Integer.parseInt(enterMoneys.getText().toString()));
        }

        RestService.api().TTZCreateGame(ttzBody).enqueue(new YqsCallback<ApiModel<TTZModle>>(this) {
            @Override
            protected void onResponse(ApiModel<TTZModle> result) {
                // A non-"SUCCESS" code only shows the server's message; the screen stays usable
                // and canBack stays true.
                if (!result.getCode().equals("SUCCESS")){
                    YqsToast.showText(baseContext, result.getMessage());
                }else {
                    bitNumber=result.getResult().getBeibeiNum();
                    castDiceId=result.getResult().getCastDiceId();
                    // Blocks back presses while the popup is playing.
                    canBack=false;
                    final GameTTZ gameTTZ=new GameTTZ(baseContext,width,height,prizeType);
                    gameTTZ.showAtLocation(dice, Gravity.CENTER, 0, 0);
                    gameTTZ.setOnFinshListener(()->{
                    // Each finish waits 1000 ms. The first four finishes restart the popup and
                    // raise shakeNumber from 0 to 4; the next finish dismisses it, re-enables
                    // back, and moves on.
                    new Handler().postDelayed(()->{
                        if (gameTTZ!=null) {
                            if (shakeNumber<4) {
                                gameTTZ.start();
                                shakeNumber++;
                            }else {
                                gameTTZ.dismiss();
                                canBack=true;
                                GameThreeCreatGame.this.startActivityAnim(new Intent(baseContext, GameThreeStartChange.class)
                                        .putExtra("GameSend",castDiceId+""));
                                GameThreeCreatGame.this.finishAnim();
                            }
                        }
                    },1000);
                    });

                }
            }
        });



    }
    /**
     * The shake-coin and ingot cases rebuild enterNumber so that switching currency after typing
     * updates the unit in the dialog text.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.toolBar_back:
                this.finishAnim();
                break;
            case R.id.selecteYaoBi:
                selecteYaoBi.setSelected(true);
                selecteYuanBao.setSelected(false);
                moneyLogo.setText("万个");
                isSelecte=true;
                prizeType="SHAKE_B";
                enterNumber= enterMoneys.getText()+"万个摇币";

                break;
            case R.id.selecteYuanBao:
                selecteYaoBi.setSelected(false);
                selecteYuanBao.setSelected(true);
                moneyLogo.setText("个");
                prizeType="YB";
                enterNumber= enterMoneys.getText()+"个元宝";

                isSelecte=false;
                break;
            case R.id.creatSure:

                // enterNumber is only filled once the field has been edited or a currency tapped,
                // so an untouched field shows the prompt toast even though isEmpty is also checked
                // on the input.
                if (TextUtils.isEmpty(enterNumber) || TextUtils.isEmpty(enterMoneys.getText())){
                    YqsToast.showText(baseContext,"请输入您的创建金额");
                }else  {
                    // Cancel does nothing; only confirm calls creatGame.
                    alertDialog=new AlertDialog.Builder(this);
                    alertDialog.setMessage("创建将扣除   "+enterNumber)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    creatGame();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    alertDialog.create();
                    alertDialog.show();

                }

                break;

            case R.id.text_more_menu:
                Bundle bundle = new Bundle();
                // The rules screen receives a title and the rule text from
                // R.string.gametoutouzirule through the bundle.
                bundle.putString("title", "骰子王规则");
                bundle.putString("content",getResources().getString(R.string.gametoutouzirule)) ;
                Intent intent = new Intent(this, JustTextActivity.class);
                if(bundle != null)
                {
                    intent.putExtras(bundle);
                }

                // CLEAR_TOP reuses an existing JustTextActivity on the back stack and clears any
                // activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);



                break;

            default:
                break;
        }
    }


    /**
     * Keeps enterNumber in step with typing, using a unit label that matches the currency chosen
     * at the time.
     */
    public void enditOnClickListener(){
        enterMoneys.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text leaves enterNumber at its previous value.
                if (!TextUtils.isEmpty(s)){
                   if (!isSelecte) {
                    enterNumber= enterMoneys.getText()+"个";
                   }else {
                    enterNumber= enterMoneys.getText()+"万个";
                }
                }
            }
        });
    }



    @Override
    public void onBackPressed() {
        // While a created game is animating, back is swallowed so the hand-off to
        // GameThreeStartChange cannot be skipped.
        if (canBack) {
            super.onBackPressed();

        }
    }


}
