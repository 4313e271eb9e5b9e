/*
 * Pop-up menu of five entries that either open another activity or share a prize. Dots on the
 * message and prize entries are driven by counts stored in Preferences. initView reads
 * "Num_Messgae" and "prizenum" and shows a dot only for a positive value, and onClick resets the
 * matching key when its entry is opened, so the dot is gone the next time the menu is built. Each
 * click ends by dismissing the pop, whether it launched an activity, shared, or matched no entry.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.ScreenCaptureUtils;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyBoAwardActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;
import com.umeng.socialize.media.UMImage;

public class ChoiceAwards_Pop extends Yqs_PopWindow implements View.OnClickListener {
    private LinearLayout wdbj,wdcj,zyb,share,message;
    private BaseActivity baseContext;
    private View view;
    private int Num_Messgae,PRIZENUM;
    private ImageView wdjc_dian,message_dian;
    private String prizeid,blcName;
    public ChoiceAwards_Pop(Context context) {
        super(context);

        baseContext = (BaseActivity) context;
    }
    /**
     * Only this constructor stores prizeid and blcName and switches the share, message and zyb
     * entries to visible. With the one-argument constructor the two strings stay null.
     */
    public ChoiceAwards_Pop(Context context,String prizeid,String BlcName) {
        super(context);

        baseContext = (BaseActivity) context;
        this.prizeid = prizeid;
        this.blcName = BlcName;
        share.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
        zyb.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Context context) {

        view = View.inflate(context, R.layout.pop_choiceawards, null);

        wdbj = (LinearLayout) view.findViewById(R.id.wdbj);
        wdcj = (LinearLayout) view.findViewById(R.id.wdjc);
        zyb = (LinearLayout) view.findViewById(R.id.zyb);
        share = (LinearLayout) view.findViewById(R.id.share);
        message = (LinearLayout) view.findViewById(R.id.message);
        wdjc_dian = (ImageView) view.findViewById(R.id.wdjc_dian);
        message_dian = (ImageView) view.findViewById(R.id.message_dian);
        wdbj.setOnClickListener(this);
        wdcj.setOnClickListener(this);
        zyb.setOnClickListener(this);
        share.setOnClickListener(this);
        message.setOnClickListener(this);

        // A missing key reads as -1, so a missing key and 0 both hide the dot.
        Num_Messgae = Preferences.singleton(context).read().getInt("Num_Messgae", -1);
        if (Num_Messgae > 0) {
            message_dian.setVisibility(View.VISIBLE);
        } else {
            message_dian.setVisibility(View.GONE);
        }

        PRIZENUM = Preferences.singleton(context).read().getInt("prizenum", -1);
        if(PRIZENUM > 0){
            wdjc_dian.setVisibility(View.VISIBLE);
        }else {
            wdjc_dian.setVisibility(View.GONE);
        }

        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        Intent intentItem = null;//要打开的页面

        switch (v.getId()) {//跳到对应Activity
            case R.id.wdbj:
                intentItem = new Intent(baseContext, MyBoAwardActivity.class);
                break;
            case R.id.wdjc:
                // Zero is not positive, so writing it hides the prize dot on the next build.
                Preferences.singleton(baseContext).edit().putInt("prizenum", 0).commit();
                intentItem = new Intent(baseContext, MyJackPotActicity.class);
                break;
            case R.id.zyb:
                intentItem = new Intent(baseContext, MakeMoneyActivity.class);
                break;
            case R.id.share:

                // Sharing launches no activity: intentItem stays null, so only the dismiss below
                // runs.
                ThirdPartyShare share = new ThirdPartyShare(baseContext);
                ShareModel shareModel = new ShareModel(prizeid, ShareModel.ShareType.BLC.name());
                shareModel.setTitle(blcName);
                shareModel.setText("我在摇钱树app博到了一份大奖，赶快来看看吧！");
                // The share image is a capture of the current screen, taken at click time.
                shareModel.setUmImage(new UMImage(baseContext, ScreenCaptureUtils.getScreenBitmap(baseContext)));
                share.basicShare(shareModel);
                break;
            case R.id.message:
                // Writing -1 matches the default for a missing key, which also hides the message
                // dot.
                Preferences.singleton(baseContext).edit().putInt("Num_Messgae", -1).commit();
                intentItem = new Intent(baseContext, MessageCenterActivity.class);
                break;
        }

        // Null when the clicked entry opens no activity (share, or an unmatched id).
        if (intentItem != null) {
            // startActivityAnim belongs to BaseActivity, which is why the constructors cast the
            // context.
            baseContext.startActivityAnim(intentItem);
        }

        dismiss();
    }
}
