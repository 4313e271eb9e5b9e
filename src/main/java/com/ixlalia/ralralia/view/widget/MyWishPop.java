/*
 * Right-hand menu popup with four rows that each open a screen through the hosting BaseActivity.
 * The constructor casts the context to BaseActivity, so the popup can only be created from one.
 * initView inflates the layout, wires every row to this popup's onClick and sizes the window to
 * its content. onClick starts the chosen activity and then always dismisses the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.MyWish;

public class MyWishPop extends Yqs_PopWindow implements View.OnClickListener{

    /**
     * Hosting activity used to build and start every intent in onClick.
     */
    private BaseActivity baseActivity;

    private View rootView;

    private LinearLayout homepage,messageCenter,wishInstructions,mywish;


    public MyWishPop(Context context) {
        super(context);
        baseActivity = (BaseActivity) context;
    }

    @Override
    protected void initView(Context context) {

        rootView = View.inflate(context, R.layout.pop_wish_right, null);

        homepage = (LinearLayout) rootView.findViewById(R.id.homepage);
        messageCenter = (LinearLayout) rootView.findViewById(R.id.message_center);
        wishInstructions = (LinearLayout) rootView.findViewById(R.id.wish_instructions);
        mywish = (LinearLayout) rootView.findViewById(R.id.mywish);


        homepage.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
        wishInstructions.setOnClickListener(this);
        mywish.setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The message centre, home page and my wish rows start their screens through
            // startActivityAnim, while the instructions row uses plain startActivity.
            case R.id.message_center:
                //消息中心
                Intent intent = new Intent(baseActivity, MessageCenterActivity.class);
                baseActivity.startActivityAnim(intent);

                break;
            case R.id.homepage:
                //主界面
                Intent intent1 = new Intent(baseActivity, MainActivity.class);
                baseActivity.startActivityAnim(intent1);

                break;

            case R.id.wish_instructions:
                //愿望说明

                Bundle bundle = new Bundle();
                // JustTextActivity receives both the title and the instructions text from
                // resources as bundle extras.
                bundle.putString("title", "愿望说明");
                bundle.putString("content",baseActivity.getResources().getString(R.string.wishinstructions));
                Intent mIntent = new Intent(baseActivity,JustTextActivity.class);
                if (bundle != null) {
                    mIntent.putExtras(bundle);
                }
                // FLAG_ACTIVITY_CLEAR_TOP means that if JustTextActivity is already in the task,
                // the activities above it are closed instead of stacking a new copy.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                baseActivity.startActivity(mIntent);

                break;

            case R.id.mywish:
                //我的愿望
                Intent myWishIntent = new Intent(baseActivity, MyWish.class);
                baseActivity.startActivityAnim(myWishIntent);
                break;

            default:
                break;
        }
        // Runs for every click, including unknown ids, so the menu closes after any choice.
        dismiss();

    }
}
