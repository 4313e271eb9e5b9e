/*
 * Handles JPush broadcasts. A registration broadcast only logs the new registration ID. A custom
 * message reads its JSON extra and routes on the type field: SHAKE posts the raw message text on
 * the default EventBus. TJ_SHAKE_B, TJ_YB, TJ_SW and any type starting with TJ_DJ open
 * CroesusActivity in a new task with the matching CroesusType. HT stores a message count of 1 in
 * Preferences and posts a MessageModel. Other actions, an empty extra and unknown types do
 * nothing.
 */
package com.ixlalia.ralralia.control.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.model.MessageModel;
import com.ixlalia.ralralia.view.activity.CroesusActivity;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonJpushReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();


        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.d("[CommonJpushReceiver] 接收Registration Id : " + regId);
        }
        else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {

            // 自定义消息都会走这个分支
            String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            Logger.d("接收到推送下来的自定义消息: " + msg);
            // EXTRA_EXTRA holds the JSON with type and an optional dataId. When it is empty or
            // missing, no routing happens.
            String extractMsg = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extractMsg))
            {
                Logger.d("接受到扩展字段" + extractMsg);
                try
                {
                    JSONObject jsonObject = new JSONObject(extractMsg);

                    // optString returns an empty string for a missing key instead of throwing, so
                    // only JSON that fails to parse reaches the catch.
                    String type = jsonObject.optString("type");
                    String dataId = jsonObject.optString("dataId");

                    Intent intentToCroesus = new Intent(context, CroesusActivity.class);
                    // A receiver's context is not an Activity, so starting an activity from it
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    intentToCroesus.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //如果dataid不为空, 则传入dataid给接收页.
                    if (!TextUtils.isEmpty(dataId))
                    {
                        intentToCroesus.putExtra("dataId", dataId);
                    }

                    if(TextUtils.equals(type, "SHAKE"))
                    {
                        Logger.d("SHAKE");
                        // Posts the plain message string, not the parsed JSON, so subscribers must
                        // accept a String event.
                        EventBus.getDefault().post(msg);
                    }
                    else if(TextUtils.equals(type, "TJ_SHAKE_B"))
                    {
                        Logger.d("TJ_SHAKE_B");
                        intentToCroesus.putExtra("CroesusType", CroesusActivity.CroesusType.SB.getValue());
                        context.startActivity(intentToCroesus);
                    }
                    else if(TextUtils.equals(type, "TJ_YB"))
                    {
                        Logger.d("TJ_YB");
                        intentToCroesus.putExtra("CroesusType", CroesusActivity.CroesusType.YB.getValue());
                        context.startActivity(intentToCroesus);
                    }
                    else if(TextUtils.equals(type, "TJ_SW"))
                    {
                        Logger.d("TJ_SW");
                        intentToCroesus.putExtra("CroesusType", CroesusActivity.CroesusType.SW.getValue());
                        context.startActivity(intentToCroesus);
                    }
                    else if(TextUtils.equals(type, "HT"))
                    {
                        Logger.d("HT");
                        MessageModel messageModel = new MessageModel();
                        messageModel.setMst("HT");

                        int Num_Messgae = 1;
                        // Always stores 1, replacing any earlier value rather than adding to it.
                        Preferences.singleton(context).edit().putInt("Num_Messgae", Num_Messgae).commit();

                        EventBus.getDefault().post(messageModel);
                    }
                    else
                    {
                        // 以TJ_DJ开头的类型按SW类型打开
                        if( !TextUtils.isEmpty(type) && type.startsWith("TJ_DJ") )
                        {
                            tj_sw(context, intentToCroesus);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does the same as the TJ_SW branch without its log line: it tags the intent with the SW value
     * and starts it.
     */
    private void tj_sw(Context context, Intent intentToCroesus)
    {
        intentToCroesus.putExtra("CroesusType", CroesusActivity.CroesusType.SW.getValue());
        context.startActivity(intentToCroesus);
    }

}
