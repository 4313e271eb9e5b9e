/*
 * Shows a room from the fqUser side. onCreate sets up data binding, reads the room id and fetches
 * the room details. The reply sets the stake label, the room number title, the fqUser avatar and
 * five bubble images, and it wires the share button. Sharing builds a title from the room number
 * saved during binding, and onActivityResult passes results to UMShareAPI so a share flow can
 * complete.
 */
package com.ixlalia.ralralia.game.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.databinding.ActivityBzlhjWaitFightBinding;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.utils.BZLHJ_Utils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * 查询房间信息
 * 页面显示 房间下注金额 摇币或元宝
 * 房间号  分享
 * 房间内头像 和房间五个状态位大头图
 * 状态图
 */
public class BZLHJ_WaitFightActivity extends BaseActivity {

    public static final String TIGERSCHICKENID = "tigersChickenId";
    /**
     * TigersChickenID
     */
    private long tigersChickenId;

    /**
     * 房间号
     */
    private String roomNumber;

    private ActivityBzlhjWaitFightBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bzlhj_wait_fight);

        // An absent extra yields 0, which is still sent as the room id.
        this.tigersChickenId = getIntent().getLongExtra("tigersChickenId", 0);

        getRoomInfo();
    }

    /**
     * 根据房间id，查询房间的信息
     */
    private void getRoomInfo() {
        RestService.api().bzlhj_info(tigersChickenId)
                .enqueue(new YqsCallback<ApiModel<TigersChicken>>(baseContext) {
                    @Override
                    protected void onResponse(ApiModel<TigersChicken> result) {
                        if (TextUtils.equals(result.getCode(), "SUCCESS")) {
                            TigersChicken tc = result.getResult();
                            if (tc != null) {
                                bindView(tc);
                            }
                        } else {
                            YqsToast.showText(getApplicationContext(), result.getMessage());
                        }
                    }
                });
    }

    private void bindView(TigersChicken tc) {
        //押注底注，元宝 摇币
        String s = "";
        if (TextUtils.equals(tc.getBetBiType(), "SHAKE_B")) {
            // 摇币
            s = "摇币";
        } else {
            s = "元宝";
        }
        // The count is formatted with %s and the unit is appended after it, so 5 of a non-SHAKE_B
        // type reads "押注：5元宝".
        binding.tvNumber.setText(String.format("押注：%s", tc.getBetBiNumber()) + s);//押注底注

        //房间号

        binding.toolBar.getTitleView().setText(String.format("房号：%s", tc.getRoomNum()));
        binding.btnShare.setOnClickListener(v -> {
            share();
        });

        // Expects fqUser to be present in the reply.
        ImageLoader.loadHeadImg(getApplicationContext(), tc.getFqUser().getHeadImg(), binding.ivMy);
        // The list needs at least five entries. Each entry is converted to an int and mapped to a
        // drawable by BZLHJ_Utils.whatToResId, and a shorter list throws IndexOutOfBoundsException
        // at the first missing index.
        List<Double> roomWhats = tc.getRoomWhats();//房间里面的五种状态

        // Saved for share, which can only run after this point because the share listener is set
        // above in this same method.
        roomNumber = tc.getRoomNum();

        binding.ivBubble1.setImageResource(BZLHJ_Utils.whatToResId(roomWhats.get(0).intValue()));
        binding.ivBubble2.setImageResource(BZLHJ_Utils.whatToResId(roomWhats.get(1).intValue()));
        binding.ivBubble3.setImageResource(BZLHJ_Utils.whatToResId(roomWhats.get(2).intValue()));
        binding.ivBubble4.setImageResource(BZLHJ_Utils.whatToResId(roomWhats.get(3).intValue()));
        binding.ivBubble5.setImageResource(BZLHJ_Utils.whatToResId(roomWhats.get(4).intValue()));

        // When the status is ING, the status image changes and the share button is hidden but
        // keeps its space; any other status leaves the layout defaults.
        if (TextUtils.equals(tc.getGameStaus(),"ING")) {
            binding.ivGameStatus.setImageResource(R.drawable.game_int_tz);
            binding.btnShare.setVisibility(View.INVISIBLE);
        }
    }

    public void share(){

        ShareModel shareModel = new ShareModel();
        shareModel.setUmImage(new UMImage(this, R.mipmap.icon));
        // The room number comes from the field set in bindView, the only place the share button
        // gets its listener.
        shareModel.setTitle("摇钱树：娱乐场棒棒老虎机" + roomNumber + "号房");
        shareModel.setText("该土豪房主已押注大额奖励，邀您下载摇钱树与他一战");

        ThirdPartyShare thirdPartyShare = new ThirdPartyShare(this);
        thirdPartyShare.basicShares(shareModel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can finish flows that return to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
