/*
 * Builds a 140dp-wide menu popup with entries for the home page, collecting and sharing an
 * advertisement, MyJackPotActicity and MessageCenterActivity, plus unread badges and counts.
 * initView wires each entry when the popup is built. setAdvModel must then be given the current
 * AdvertisingMain; it sets advId and calls getCollectCount, which loads the collect and share
 * counts and whether the ad is collected. That fetched collected state decides the request type of
 * the next collect tap, and a successful collect refetches the counts so the icon and numbers stay
 * current.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;
import com.ixlalia.ralralia.view.activity.ShakeMoneyActivity;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

public class ShakeMoney_MorePop extends Yqs_PopWindow {
    private View rootView;

    private String collectCount;
    private TextView item_collectNumber;
    private String shareCount;
    private TextView item_shareConnt;
    private ImageView iv_isCollect;
    private TextView tv_isCollected;
    private String isCollectmap;//是否收藏
    private String advId;
    BaseActivity baseActivity;
    private View.OnClickListener onClickListener;

    private  ImageView message_message,jack_message;
    private int   Num_Messgae,PRIZENUM;

    public ShakeMoney_MorePop(Context context) {
        super(context);
    }
    public ShakeMoney_MorePop(Context context,View.OnClickListener onClickListener) {
        super(context,onClickListener);
        this.onClickListener=onClickListener;
    }




    LinearLayout item_homepage;
    /**
     * Hides the home page entry; call it only after initView has assigned item_homepage, otherwise
     * it throws NullPointerException.
     */
    public void setVisibility(){
        item_homepage.setVisibility(View.GONE);
    }

    @Override
    protected void initView(Context context) {
        // The popup must be created with a BaseActivity as its context; the share entry further
        // needs that context to be a ShakeMoneyActivity.
        baseActivity = (BaseActivity) context;
        rootView = View.inflate(context, R.layout.activity_shackmoney_left, null);
        setContentView(rootView);
        setWidth(Density.dp2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        iv_isCollect= ButterKnife.findById(rootView, R.id.iv_isCollect);
        item_collectNumber=ButterKnife.findById(rootView, R.id.tv_collectNumber);
        item_shareConnt=ButterKnife.findById(rootView, R.id.tv_shareConnt);
        tv_isCollected = ButterKnife.findById(rootView, R.id.tv_isCollected);

        message_message = ButterKnife.findById(rootView, R.id.message_message);
        jack_message = ButterKnife.findById(rootView, R.id.jack_message);

        // Badges come from preferences. Num_Messgae is only assigned here, so on the first build
        // its default is 0 and a missing key reads as 0, while a missing prizenum reads as -1.
        // Either badge shows only for a count above zero. Opening the message center or jackpot
        // below resets that count to 0, so its badge stays hidden the next time the popup is
        // built.
        Num_Messgae=Preferences.singleton(context).read().getInt("Num_Messgae",Num_Messgae);
        PRIZENUM=Preferences.singleton(context).read().getInt("prizenum",-1);
        if (Num_Messgae>0){
            message_message.setVisibility(View.VISIBLE);
        }
        if (PRIZENUM>0){
            jack_message.setVisibility(View.VISIBLE);
        }
        LinearLayout item_collect= ButterKnife.findById(rootView, R.id.item_collect);
        LinearLayout item_share =ButterKnife.findById(rootView, R.id.item_share);
        LinearLayout item_myPool=ButterKnife.findById(rootView, R.id.item_myPool);
        LinearLayout item_msg = ButterKnife.findById(rootView, R.id.item_msg);
         item_homepage = ButterKnife.findById(rootView, R.id.homepage);

        item_homepage.setOnClickListener(v -> {
            Intent intent = new Intent(baseActivity, MainActivity.class);
            baseActivity.finishAnim();
            baseActivity.startActivity(intent);
        });
        item_collect.setOnClickListener(v -> {
            String type;
            // Type 1 is sent when the last fetched state is "Y" and type 2 otherwise, including
            // before getCollectCount has answered, while isCollectmap is still null.
            if (TextUtils.equals(isCollectmap,"Y")){
                type = "1";
            }else {
                type = "2";
            }
            RestService.api().collect(advId,type)
                    .enqueue(new YqsCallback<ApiModel>(context) {

                        @Override
                        protected void onResponse(ApiModel result) {
                            // The server message is shown either way; only success refetches the
                            // counts, which switches the icon and text to the new state.
                            if (!result.getCode().equals("SUCCESS")) {
                                YqsToast.showText(context,result.getMessage());
                            } else {
                                YqsToast.showText(context,result.getMessage());
                                getCollectCount();
                            }
                        }
                    });
        });
        item_share.setOnClickListener(onClickListener);
        item_share.setOnClickListener(v -> {
            // mAdvModel stays null until setAdvModel is called, so sharing before then only shows
            // a network-failure toast.
            if (mAdvModel == null) {
                YqsToast.showText(context,"分享失败，请检查网络是否正常");
            } else {
                ThirdPartyShare share = new ThirdPartyShare((ShakeMoneyActivity) context);
                ShareModel shareModel= new ShareModel(advId, ShareModel.ShareType.ADV.name());
                shareModel.setAdvId(mAdvModel.getAdvId());
                shareModel.setTitle(mAdvModel.getAdvName());
                shareModel.setText(mAdvModel.getShopName());
                // The shared image address joins RestService.img_url and the ad's relative image
                // path by plain string concatenation.
                String imgUrl = RestService.img_url + mAdvModel.getImgPath();
                shareModel.setUmImage(new UMImage(context, imgUrl));
                share.basicShare(shareModel);
                dismiss();
            }
        });
        item_myPool.setOnClickListener(v -> {
            Preferences.singleton(context).edit().putInt("prizenum",0).commit();
            context.startActivity(new Intent(context,MyJackPotActicity.class));
            dismiss();
        });

        item_msg.setOnClickListener(v -> {
            Preferences.singleton(context).edit().putInt("Num_Messgae",0).commit();
            context.startActivity(new Intent(context,MessageCenterActivity.class));
            dismiss();
        });

    }

    private AdvertisingMain mAdvModel;

    public void setAdvModel(AdvertisingMain advModel) {
        // advModel must not be null. Its id becomes advId for both the collect and count requests,
        // and the counts are fetched at once.
        mAdvModel = advModel;
        advId=mAdvModel.getAdvId();
        getCollectCount();
    }

    /**
     * 获取收藏数、分享数、是否收藏
     */
    private void getCollectCount() {
        RestService.api().getCount(advId)
                .enqueue(new YqsCallback<ApiModel<Map<String, String>>>(popContext) {
                    @Override
                    protected void onResponse(ApiModel<Map<String, String>> result) {
                        // Missing keys give null, which setText shows as empty text. Any isCollect
                        // value other than "Y" shows the uncollected black icon.
                        Map<String, String> map = result.getResult();
                        shareCount = map.get("shareCount");
                        isCollectmap = map.get("isCollect");
                        collectCount = map.get("collectCount");
                        item_collectNumber.setText(collectCount);
                        item_shareConnt.setText(shareCount);
                        if (TextUtils.equals(isCollectmap, "Y")) {
                            iv_isCollect.setBackgroundResource(R.mipmap.collect_red);
                            tv_isCollected.setText("已收藏");

                        } else {
                            iv_isCollect.setBackgroundResource(R.mipmap.collect_black);
                            tv_isCollected.setText("收藏");
                        }
                    }
                });
    }
}
