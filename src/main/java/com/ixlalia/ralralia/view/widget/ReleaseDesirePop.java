/*
 * Shows the result of publishing a wish, then leaves for the wish list. The constructor stores the
 * server status and message and calls getTip, which fills the two result texts and starts a
 * three-second CountDownTimer. When that timer finishes, or when the user taps backList, the
 * hosting BaseActivity opens MyWish with its transition, finishes itself, and the popup is
 * dismissed. The context passed in must be a BaseActivity, because it is cast for those calls.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MyWish;

public class ReleaseDesirePop extends Yqs_PopWindow implements View.OnClickListener {

    private TextView reslutTip, status_tip;
    private TextView backList;
    private TextView timecountdown;
    private View rootView;
    private CountDownTimer countDownTimer;
    private BaseActivity baseActivity;
    private Context context;


    private String status, message;

    public ReleaseDesirePop(Context context, String status, String message) {
        super(context);
        baseActivity = (BaseActivity) context;
        this.status = status;
        this.message = message;
        getTip();
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.pop_release_desire, null);
        reslutTip = (TextView) rootView.findViewById(R.id.reslutTip);
        status_tip = (TextView) rootView.findViewById(R.id.status_tip);
        backList = (TextView) rootView.findViewById(R.id.backList);
        timecountdown = (TextView) rootView.findViewById(R.id.timecountdown);
        backList.setOnClickListener(this);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    //控制结果文本
    public void getTip() {
        // A null or empty status leaves both texts as the layout set them, but the countdown below
        // still starts. "SUCCESS" shows the awaiting-review text and any other value shows the
        // cannot-publish text; both cases show the server message underneath.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("SUCCESS")) {
                reslutTip.setText("发布成功，待审核....");
                status_tip.setText(message);
            } else {
                reslutTip.setText("无法发布愿望！");
                status_tip.setText(message);
            }
        }
        countDownTime(3);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.backList:
                // Cancelling first stops onFinish from opening MyWish a second time after this
                // manual jump.
                countDownTimer.cancel();
                intent = new Intent(baseActivity, MyWish.class);
                baseActivity.startActivityAnim(intent);
                baseActivity.finishAnim();
                dismiss();
                break;
        }
        dismiss();
    }

    public void countDownTime(int time) {//设置倒计时
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            Intent intent;

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2999 ms left is shown as 2 seconds.
                timecountdown.setText(millisUntilFinished / 1000 + "秒后自动跳转到个人愿望列表.....");
            }

            @Override
            public void onFinish() {
                intent = new Intent(baseActivity, MyWish.class);
                baseActivity.startActivityAnim(intent);
                baseActivity.finishAnim();
                dismiss();
            }
        };
        countDownTimer.start();
    }
}
