/*
 * Confirmation popup for giving a prize to a chosen contact. The constructor stores the sender
 * name, prize name, prize id and phone number, then fills the two text views. Tapping confirm
 * posts a refresh event on EventBus, dismisses the popup and asks the server to transfer the
 * prize; cancel only dismisses. On a SUCCESS reply the same event object is posted again with a
 * new message, a toast is shown, and both the host activity and the first entry of
 * PrizeInfoActivity.activityList are finished.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ContactPersonModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ExamplesFriendPop extends Yqs_PopWindow implements View.OnClickListener{


    private View view;
    private String sendName;
    private String prizeName;
    private TextView prize;
    private TextView person;
    /**
     * Cast from the constructor's context, so that context must be a BaseActivity.
     */
    private BaseActivity context;
    private int prizeId;
    private String personPhoneNumbers;

    public ExamplesFriendPop(Context context,String sendName,String prizeName,int prizeId,String prsonPhoneNumber) {
        super(context);
        this.sendName =sendName;
        this.prizeName =prizeName;
        this.prizeId = prizeId;
        this.personPhoneNumbers =prsonPhoneNumber;
        this.context = (BaseActivity)context;
        // show reads prize and person, so initView must already have run by this point.
        show();
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context,R.layout.examples_friend_pop,null);
        TextView  send = (TextView)view.findViewById(R.id.makeSureSend);
        TextView cancle = (TextView)view.findViewById(R.id.cancleSend);
        prize = (TextView)view.findViewById(R.id.prizeName);
        person = (TextView)view.findViewById(R.id.sengName);
        send.setOnClickListener(this);
        cancle.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void show(){
        // If either name is null, neither text view is changed.
        if (prizeName!=null&&sendName!=null){
           prize.setText(prizeName);
            person.setText(sendName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.makeSureSend:{
                /**
                 * 转增接口
                 *
                 */
                final ContactPersonModel contactPersonModel = new ContactPersonModel();
                contactPersonModel.setMsg("刷新");
                // Posted before the request, so subscribers refresh even if the transfer later
                // fails.
                EventBus.getDefault().post(contactPersonModel);

                dismiss();
                RestService.api().donationPrize(prizeId,personPhoneNumbers).enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                        // getClass() never returns null, so this branch is taken only when both
                        // the response and its body are non-null.
                        if (response !=null && response.body() != null || getClass() ==null){
                            if (response.body().getCode().equals("SUCCESS")){
                                YqsToast.showText(context,"转赠成功！");
                                // The instance posted above is changed and posted again, so a
                                // subscriber still holding the first event sees the new message.
                                contactPersonModel.setMsg("转增成功");
                                EventBus.getDefault().post(contactPersonModel);
                                context.finishAnim();
                                // Requires activityList to hold at least one activity, or get(0)
                                // throws.
                                PrizeInfoActivity.activityList.get(0).finish();//关闭上个界面
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
            break;
            case R.id.cancleSend:{
                dismiss();

            }
            break;
        }
    }

    private void Tosat_Dialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示").setMessage(msg).setIcon(0);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The listener is set after show because getButton only returns the button once the dialog
        // exists. Setting it on the button means the dialog stays open until this listener
        // dismisses it.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finishAnim();
                PrizeInfoActivity.activityList.get(0).finish();//关闭上个界面
                alertDialog.dismiss();

            }
        });
    }
}
