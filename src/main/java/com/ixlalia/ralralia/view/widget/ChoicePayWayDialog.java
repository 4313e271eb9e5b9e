/*
 * Offers two top-up types in a single-choice alert and opens the matching activity on confirm. The
 * constructor casts its context to BaseActivity, so it must be built from one, and it wires the
 * items and the button before the caller shows it.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.TopUpShakeActicity;
import com.ixlalia.ralralia.view.activity.TopUpYbActicity;

public class ChoicePayWayDialog extends AlertDialog.Builder {
    private String[] curWhich = {"摇币", "元宝"};
    /**
     * Starts at 0 to match the preselected first item, so confirming without touching the list
     * opens the first activity.
     */
    int curWhichs;
    BaseActivity baseActivity;

    public ChoicePayWayDialog(Context context) {
        super(context);
        setTitle("选择需要进行的充值类型");
        baseActivity = (BaseActivity) context;
        getPayList(context);
    }

    public void getPayList(Context context) {
        setSingleChoiceItems(curWhich, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                curWhichs = which;
            }
        });
        setPositiveButton("确定", (dialog, which) -> {
            // Index 0 opens TopUpShakeActicity; any other index opens TopUpYbActicity.
            if (curWhichs == 0) {
                Intent intent = new Intent(baseActivity, TopUpShakeActicity.class);
                baseActivity.startActivity(intent);
            } else {
                Intent intent = new Intent(baseActivity, TopUpYbActicity.class);
                baseActivity.startActivity(intent);
            }

        });
    }

}
