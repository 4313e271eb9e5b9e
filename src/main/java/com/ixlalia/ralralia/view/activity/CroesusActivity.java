/*
 * Plays a falling-prize animation and lets a logged-in user claim one prize from the server.
 * onCreate requires the type and data id extras and finishes at once if either is empty. It then
 * picks the falling images from the type and starts both animations. onClick sends the data id
 * through getPrize, whose callback passes a successful result to bindDataToView, which reports the
 * prize by its type and finishes the activity. Entry and the back key use fade transitions.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ReturnAPiModel;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import me.solnetra.giftrainview.GiftRainView;

public class CroesusActivity extends BaseActivity {

    @Bind(R.id.gift_rain_view)
    GiftRainView gift_rain_view;
    @Bind(R.id.iv_croesus)
    ImageView iv_croesus;
    /**
     * Launch extra that is compared with the CroesusType display values, not the enum names, and
     * selects the falling images.
     */
    private String croesusType;
    /**
     * Prize data id from the launch extra, sent unchanged to getPrize.
     */
    private String dataId;

    /**
     * 启动参数键
     */
    public static final String CROESUSTYPE = "CroesusType";
    public static final String DATAID = "dataId";

    /**
     * Names matched against the server's prizeType in bindDataToView; only SW, SHAKE_B and YB have
     * their own branch.
     */
    public enum PrizeType{
        SW, SHAKE_B, YB, LIMIT_TIME, LIMIT_MAGNIFIER, TIME_PERM, MAGNIFIER_PERM
    }

    /**
     * Each constant carries the text a caller passes as the CroesusType extra; onCreate tests only
     * the SB and YB values.
     */
    public enum CroesusType{
        SB("摇币"), YB("元宝"), SW("奖品"), DJ("道具");

        private String value;

        CroesusType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the opening transition with a fade; onBackPressed fades the screen out again.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setContentView(R.layout.activity_croesus);
        setSystemBar(this);
        ButterKnife.bind(this);

        //初始化参数
        croesusType = getIntent().getStringExtra(CROESUSTYPE);
        dataId = getIntent().getStringExtra(DATAID);

        // Stops before any view setup when either extra is absent or empty, so the code below can
        // rely on both being set.
        if(TextUtils.isEmpty(croesusType) || TextUtils.isEmpty(dataId)){
            finish();
            return;
        }

        int[] golds = {R.mipmap.gold,
                R.mipmap.gold,
                R.mipmap.gold,
                R.mipmap.gold,
                R.mipmap.gold,
                R.mipmap.gold,
                R.mipmap.gold};
        int[] yuanbaos = {R.mipmap.ca_yuanbao,
                R.mipmap.ca_yuanbao,
                R.mipmap.ca_yuanbao,
                R.mipmap.ca_yuanbao,
                R.mipmap.ca_yuanbao,
                R.mipmap.ca_yuanbao};
        int[] gifs = {R.mipmap.prize,
                R.mipmap.prize,
                R.mipmap.prize,
                R.mipmap.prize,
                R.mipmap.prize,
                R.mipmap.prize,
                R.mipmap.prize};

        // Decorative shapes that every branch appends after the type-specific images.
        int[] others = {R.mipmap.croesus_circle_blue,
                R.mipmap.croesus_circle_blue_pruple,
                R.mipmap.croesus_circle_green,
                R.mipmap.croesus_circle_red,
                R.mipmap.croesus_circle_red_purple,
                R.mipmap.croesus_colourbar_blue,
                R.mipmap.croesus_colourbar_white,
                R.mipmap.croesus_colourbar_red,
                R.mipmap.croesus_colourbar_green,
                R.mipmap.croesus_colourbar_yellow,
                R.mipmap.croesus_square_blue,
                R.mipmap.croesus_square_blue_purple,
                R.mipmap.croesus_square_green,
                R.mipmap.croesus_square_red,
                R.mipmap.croesus_square_red_purple,
                R.mipmap.croesus_square_white};

        int[] sum_mipmaps;

        // Builds one array with the type images first and the shapes after them: the SB value
        // gives 7 gold images plus 16 shapes, 23 in all.
        if (croesusType.equals(CroesusType.SB.getValue())){
            sum_mipmaps = new int[golds.length + others.length];
            System.arraycopy(golds, 0, sum_mipmaps, 0, golds.length);
            System.arraycopy(others, 0, sum_mipmaps, golds.length, others.length);
            gift_rain_view.setImages(sum_mipmaps);
        }else if(croesusType.equals(CroesusType.YB.getValue())){
            sum_mipmaps = new int[yuanbaos.length + others.length];
            System.arraycopy(yuanbaos, 0, sum_mipmaps, 0, yuanbaos.length);
            System.arraycopy(others, 0, sum_mipmaps, yuanbaos.length, others.length);
            gift_rain_view.setImages(sum_mipmaps);
        }else{
            sum_mipmaps = new int[gifs.length + others.length];
            System.arraycopy(gifs, 0, sum_mipmaps, 0, gifs.length);
            System.arraycopy(others, 0, sum_mipmaps, gifs.length, others.length);
            gift_rain_view.setImages(sum_mipmaps);
        }
        AnimationSet as = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.trans_croesus);
        iv_croesus.startAnimation(as);
        gift_rain_view.startRain();
    }

    public void onClick(View view) {
        // Without a login no request is sent; the Snackbar's action opens LoginActivity instead.
        if (!YqsApplication.getInstance().isLogin()) {
            Snackbar.make(view, "您还没登录呢，抓紧时间啊！", Snackbar.LENGTH_LONG).setAction("登录", v -> startActivityAnim(new Intent(baseContext, LoginActivity.class))).show();
            return;
        }
        getPrize(dataId);
    }

    /**
     * 领取奖品
     *
     * @param tainjiangId 奖品数据标识
     */
    private void getPrize(String tainjiangId) {
        LoadingDialog.show(this);
        RestService.api().getPrize(tainjiangId).enqueue(new YqsCallback<ApiModel<ReturnAPiModel>>(this) {
            @Override
            protected void onResponse(ApiModel<ReturnAPiModel> result) {
                // A failed code shows the server's message and closes the screen. A SUCCESS with
                // no result only shows a failure toast and leaves the screen open.
                if(!result.getCode().equals("SUCCESS")){
                    YqsToast.showText(CroesusActivity.this.getApplicationContext(),result.getMessage());
                    CroesusActivity.this.finish();
                }else{
                    ReturnAPiModel returnAPiModel = result.getResult();
                    if(returnAPiModel == null){
                        YqsToast.showText(CroesusActivity.this.getApplicationContext(), "领取奖品失败");
                    }else {
                        bindDataToView(returnAPiModel);
                    }
                }
            }
        });
    }

    /**
     * 与显示层交互
     *
     * @param returnAPiModel
     */
    private void bindDataToView(ReturnAPiModel returnAPiModel) {
        String prizeType = returnAPiModel.getPrizeType();
        String data = returnAPiModel.getPrizeData();
        String title = returnAPiModel.getTitle();
        // An SW prize opens a dialog whose positive button opens the prize pool screen. Either
        // button dismisses the dialog, and its dismiss listener then finishes the activity, so
        // every way out of the dialog ends the screen.
        if (TextUtils.equals(prizeType, PrizeType.SW.name())) {
            new AlertDialog.Builder(this).setTitle("鸿运当头").setMessage("收到了一份大礼！！！：" + title).setPositiveButton("查看奖池", (dialog, which) -> {
                startActivityAnim(new Intent(this, MyJackPotActicity.class));
                dialog.dismiss();
            }).setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            }).show().setOnDismissListener(dialog -> finish());
        } else if (TextUtils.equals(prizeType, PrizeType.SHAKE_B.name())) {
            // The %s takes the prize data; for example, data "50" inserts 50 into the coin
            // message.
            YqsToast.showText(this.getApplicationContext(), String.format( "领取摇币%s成功",data));
            finish();
        } else if (TextUtils.equals(prizeType, PrizeType.YB.name())) {
            YqsToast.showText(this.getApplicationContext(), String.format( "领取元宝%s成功",data));
            finish();
        } else {
            // Any other prizeType, including the remaining PrizeType names or null, shows the raw
            // prize data and finishes.
            YqsToast.showText(this.getApplicationContext(), returnAPiModel.getPrizeData());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes, then replaces the exit transition with a fade-out of this screen and no
        // animation for the screen beneath.
        finish();
        overridePendingTransition(0,android.R.anim.fade_out);
    }
}
