/*
 * Lists profile-completion tasks. It maps each task key to an icon and prompt, and maps each
 * task's done and claimed flags to an action label. Tapping the label either opens the
 * personal-data screen or asks the server, through RestService, for the task's prize, then
 * refreshes the hosting TaskCenterActivity on success. The click handler decides what to do from
 * the label text set during binding, so the label strings and the comparisons must stay in step.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.NewTaskInfo;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.PersonalDateActivity;
import com.ixlalia.ralralia.view.activity.TaskCenterActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TaskCenterNew extends CommonAdapter<NewTaskInfo> {

    private List<NewTaskInfo> list;

    private BaseActivity baseActivity;

    /**
     * The context must be a BaseActivity for this cast, and the prize path later also casts it to
     * TaskCenterActivity.
     */
    public TaskCenterNew(Context context, List<NewTaskInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        list = mDatas;
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, NewTaskInfo item) {
        final ImageView shack_img = (ImageView) holder.getView(R.id.shack_img);
        TextView item_prizename = (TextView) holder.getView(R.id.item_prizename);
        TextView complete = (TextView) holder.getView(R.id.complete);
        RelativeLayout task_new_rl = (RelativeLayout) holder.getView(R.id.task_new_rl);
        // The key is compared with the literal text "null", not with a null reference; rows with
        // that key are hidden.
        if (item.getTaskKey().equals("null")) {
            task_new_rl.setVisibility(View.GONE);
        } else {
            // A key outside these nine leaves the icon and prompt as the layout or a recycled row
            // left them.
            if (item.getTaskKey().equals("head")) {
                shack_img.setImageResource(R.mipmap.sctx);
                item_prizename.setText("去填头像");
            }
            if (item.getTaskKey().equals("email")) {
                shack_img.setImageResource(R.mipmap.set_email);
                item_prizename.setText("去填Email");
            }
            if (item.getTaskKey().equals("occupation")) {
                shack_img.setImageResource(R.mipmap.set_work);
                item_prizename.setText("去填职业");
            }
            if (item.getTaskKey().equals("qq")) {
                shack_img.setImageResource(R.mipmap.set_qq);
                item_prizename.setText("去填QQ");
            }
            if (item.getTaskKey().equals("sex")) {
                shack_img.setImageResource(R.mipmap.set_gender);
                item_prizename.setText("去填性别");
            }
            if (item.getTaskKey().equals("nickname")) {
                shack_img.setImageResource(R.mipmap.set_name);
                item_prizename.setText("去填名称");
            }
            if (item.getTaskKey().equals("birth")) {
                shack_img.setImageResource(R.mipmap.set_birthday);
                item_prizename.setText("去填生日");
            }
            if (item.getTaskKey().equals("income")) {
                shack_img.setImageResource(R.mipmap.set_income);
                item_prizename.setText("去填收入");
            }
            if (item.getTaskKey().equals("hobby")) {
                shack_img.setImageResource(R.mipmap.set_hobby);
                item_prizename.setText("去填兴趣");
            }

            // isDo Y with isGet Y gives "完成". isDo Y with any other isGet gives "领取". Any other
            // isDo gives "去完成".
            if (item.getIsDo().equals("Y")) {
                if (item.getIsGet().equals("Y")) {
                    complete.setText("完成");
                } else {
                    complete.setText("领取");
                }
            }else {
                complete.setText("去完成");
            }

            // A "完成" label matches neither branch, so tapping it does nothing.
            complete.setOnClickListener(v -> {
                if (complete.getText().equals("去完成")) {
                    Intent intent = new Intent(baseActivity, PersonalDateActivity.class);
                    baseActivity.startActivityAnim(intent);
                } else if (complete.getText().equals("领取")) {
                    RestService.api().newTaskPrize(item.getTaskKey()).enqueue(new Callback<ApiModel>() {
                        @Override
                        public void onResponse(Response<ApiModel> response, Retrofit retrofit) {
                            // A response without a body is dropped without any message.
                            if (response.body() == null) {
                                return;
                            }
                            // Any code other than SUCCESS shows the server's message. On success
                            // the activity's show() is called to reload the list.
                            if(!response.body().getCode().equals("SUCCESS")){
                                YqsToast.showText(baseActivity,response.body().getMessage());
                            }else {
                                TaskCenterActivity taskCenterActivity = (TaskCenterActivity) mContext;
                                taskCenterActivity.show();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {

                        }
                    });
                }
            });
        }
    }
}
