/*
 * Shows the daily task center: a list of new tasks and a footer with three daily tasks (shake
 * count, daily login and blc). show requests the day's task state and the new-task list. taskByDay
 * caches that state in fields and sets the footer labels, while the list callback builds the
 * adapter. Footer clicks go through onClick to upTask, which uses the cached fields and the
 * current label text to decide between claiming a reward through getTaskMoney and opening another
 * screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.NewTaskInfo;
import com.ixlalia.ralralia.model.TaskInfo;
import com.ixlalia.ralralia.view.adapter.TaskCenterNew;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * These footer views are found by hand in onCreate because they belong to the separately
     * inflated footer layout, not the bound activity layout.
     */
    TextView number, getprize, complete;
    @Bind(R.id.newTask)
    TextView newTask;
    @Bind(R.id.task_list)
    ListView taskList;

    /**
     * Cached from the last taskByDay response, where the flags compare against "Y". They stay null
     * until that response arrives.
     */
    int shackNumber, boNumber;
    String shackisget, shackisdo, boisget, boisdo, logisget, logisdo;
    List<NewTaskInfo> taskInfos;
    TaskCenterNew taskCenterNew;

    /**
     * Refreshes both requests whenever the activity becomes visible, so a fresh launch sends them
     * after onCreate's own call too.
     */
    @Override
    protected void onStart() {
        super.onStart();
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        ButterKnife.bind(this);
        // The footer is added before any adapter is set, which older ListView versions require.
        View listfootview = View.inflate(baseContext, R.layout.tackcenter_lisviewfoot, null);
        number = (TextView) listfootview.findViewById(R.id.number);
        getprize = (TextView) listfootview.findViewById(R.id.getprize);
        complete = (TextView) listfootview.findViewById(R.id.complete);
        taskList.addFooterView(listfootview);

        complete.setOnClickListener(this);
        number.setOnClickListener(this);
        getprize.setOnClickListener(this);
        show();

    }

    /**
     * Only the taskByDay callback dismisses the loading dialog.
     */
    public void show() {
        LoadingDialog.show(baseContext);
        RestService.api().taskByDay().enqueue(taskByDay);
        RestService.api().getTaskInfo().enqueue(taskNewListCallBack);
    }


    /**
     * For an empty list it adds one placeholder whose flags and key are the string "null", so the
     * adapter still gets a row, and it hides the new-task label.
     */
    private YqsCallback taskNewListCallBack = new YqsCallback<ApiModel<List<NewTaskInfo>>>(this) {
        @Override
        protected void onResponse(ApiModel<List<NewTaskInfo>> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
                return;
            }
            taskInfos = new ArrayList<>();
            taskInfos = result.getResult();
            if (!taskInfos.isEmpty()) {
                taskCenterNew = new TaskCenterNew(baseContext, taskInfos, R.layout.item_task_new);
                taskList.setAdapter(taskCenterNew);
            } else {
                NewTaskInfo newTaskInfo = new NewTaskInfo();
                newTaskInfo.setIsDo("null");
                newTaskInfo.setIsGet("null");
                newTaskInfo.setTaskKey("null");
                taskInfos.add(newTaskInfo);
                taskCenterNew = new TaskCenterNew(baseContext, taskInfos, R.layout.item_task_new);
                taskList.setAdapter(taskCenterNew);
                newTask.setVisibility(View.GONE);
            }

        }
    };

    private YqsCallback taskByDay = new YqsCallback<ApiModel<TaskInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<TaskInfo> result) {
            // The dialog is dismissed before the code check, so it also closes when the request
            // fails.
            LoadingDialog.dismiss();

            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
                return;
            }
            TaskInfo taskInfo = result.getResult();
            if (taskInfo != null) {
                shackisget=taskInfo.getShake().getIsGet();
                shackisdo=taskInfo.getShake().getIsDo();
                shackNumber=taskInfo.getShake().getDoNum();
                boisget=taskInfo.getBlc().getIsGet();
                boisdo=taskInfo.getBlc().getIsDo();
                boNumber=taskInfo.getBlc().getDoNum();
                logisdo=taskInfo.getDayLogin().getIsDo();
                logisget=taskInfo.getDayLogin().getIsGet();
                // Shows progress toward 12 shakes, so a count of 5 displays "5/12".
                number.setText(""+shackNumber +"/12");
            } else {
                return;
            }
            // At 12 or more the label becomes 领取 (claim), and once claimed it becomes a selected
            // 完成 (done).
            if (shackNumber>=12) {
                number.setText("领取");
                if (shackisget.equals("Y")) {
                    number.setText("完成");
                    number.setSelected(true);
                }
            }

            if (logisget.equals("Y")) {
                getprize.setText("完成");
                getprize.setSelected(true);
            }

            // The blc label has three states: 马上完成 when the task is not done, 领取 when it is done
            // but unclaimed, and a selected 完成 once claimed. upTask matches on these exact texts.
            if (boisdo.equals("Y")) {
                if (boisget.equals("Y")) {
                    complete.setText("完成");
                    complete.setSelected(true);
                } else {
                    complete.setText("领取");
                }
            } else {
                complete.setText("马上完成");
            }
        }
    };


    /**
     * way is "shacked", "dayLogin" or "blc", and any other value does nothing. Claims send task id
     * "1", "2" or "3" and update the label before the server replies.
     */
    public void upTask(String way) {
        if (way.equals("shacked")) {
            if(!shackisget.equals("Y")){
                if(shackNumber>=12) {
                    if(shackisdo.equals("Y")) {
                        RestService.api().getTaskMoney("1").enqueue(getTaskMoney);
                        number.setText("完成");
                        number.setSelected(true);
                    }
                }
            }
            // This check runs after the claim, so a claim that just set 完成 skips the shake screen.
            // At 5/12, for example, it opens ShakeMoneyActivity with collect=shack.
            if (!number.getText().equals("完成")) {
                Intent intent = new Intent();
                intent.putExtra("collect", "shack");
                intent.setClass(this, ShakeMoneyActivity.class);
                startActivityForResult(intent, 0);
            }
        }
        if (way.equals("dayLogin")) {
            if (logisget != null) {
                if (!logisget.equals("Y")) {
                    if(logisdo.equals("Y")) {
                        RestService.api().getTaskMoney("2").enqueue(getTaskMoney);
                        getprize.setSelected(true);
                    }
                }
            }
        }
        if (way.equals("blc")) {
            // A 领取 label sends a claim unless the cached flag says the reward is already claimed.
            // Both that case and 马上完成 open ChoiceAwardsActivity.
            if (complete.getText().toString().equals("领取")) {
                if (!boisget.equals("Y")) {
                    RestService.api().getTaskMoney("3").enqueue(getTaskMoney);
                    complete.setSelected(true);
                    complete.setText("完成");
                } else {
                    Intent intent = new Intent(this, ChoiceAwardsActivity.class);
                    startActivity(intent);
                }
            } else if (complete.getText().equals("马上完成")) {
                Intent intent = new Intent(this, ChoiceAwardsActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Only reports failures, because upTask has already updated the labels.
     */
    private YqsCallback getTaskMoney = new YqsCallback<ApiModel>(this) {
        @Override
        protected void onResponse(ApiModel result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
                return;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {
        // For getprize the label becomes 完成 here whether or not upTask then sends a claim.
        switch (view.getId()) {
            case R.id.complete:
                if (complete.getText().toString().equals("领取")) {
                    complete.setSelected(true);
                }
                upTask("blc");
                break;
            case R.id.jackpot_back:
                finish();
                break;
            case R.id.number:
                upTask("shacked");
                break;
            case R.id.getprize:
                getprize.setSelected(true);
                getprize.setText("完成");
                upTask("dayLogin");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RestService.api().taskByDay().enqueue(taskByDay);
    }
}
