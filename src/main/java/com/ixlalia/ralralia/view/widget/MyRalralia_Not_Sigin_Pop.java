/*
 * A popup that lists the days of the current month before today that the server has no sign-in
 * for, lets the user choose which to make up, and shows the count and a price of five per chosen
 * day. initView builds the layout and starts getNotSigInData, whose async callback fills
 * NotSigInList and hands it to getImage. getImage builds the grid and the comma-joined day string
 * buNumber, and rebuilds both on every tap. Confirm sends buNumber through buSign, marks chosen
 * days as signed, and dismisses. Each button sends a broadcast with action "1" whose "do" extra
 * says which button closed the popup.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.SiginInfo;
import com.ixlalia.ralralia.model.businginInfo;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.adapter.SigInAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 未签到的天数
 */
public class MyRalralia_Not_Sigin_Pop extends Yqs_PopWindow implements View.OnClickListener {
    private View rootView;
    private ImageView buMakesure, siginBack;
    private TextView bu_money_number;
    private List<businginInfo> list;
    private GridView horizontalListView;
    private SigInAdapter sigInAdapter;
    private List<businginInfo> businginInfos;
    /**
     * Missed days of the current month, appended by the getSigin callback. Each entry starts with
     * isClick 1, so all missed days begin selected.
     */
    private List<businginInfo> NotSigInList = new ArrayList<>();
    /**
     * Comma-terminated selected day numbers, e.g. days 2 and 5 give "2,5,". It is passed unchanged
     * to buSign on confirm, and is null when nothing is selected.
     */
    private String buNumber;
    Intent intent = new Intent();
    private BaseActivity baseActivity;

    List<String> siginedList = new ArrayList<>();
    List<businginInfo> infos;
    /**
     * Scratch string that getImage and the click handler rebuild from scratch before copying it
     * into buNumber.
     */
    public String buSigIn;
    /**
     * Holds the same entry objects as NotSigInList, so toggling isClick here also changes what the
     * adapter sees through the other list.
     */
    public List<businginInfo> buSigInList;

    public MyRalralia_Not_Sigin_Pop(Context context) {
        super(context);
        // The context must be a BaseActivity, or this cast throws; the activity is used to send
        // the close broadcasts.
        baseActivity = ((BaseActivity) context);
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.mymoneytree_not_sigin, null);
        ImageView buSigInBack = rootView.findViewById(R.id.bu_login_back);
        bu_money_number = rootView.findViewById(R.id.bu_money_number);
        horizontalListView = rootView.findViewById(R.id.listview);
        buMakesure = rootView.findViewById(R.id.bu_makesure);
        siginBack = rootView.findViewById(R.id.sigin_back);
        buMakesure.setOnClickListener(this);
        siginBack.setOnClickListener(this);
        buSigInBack.setOnClickListener(this);
        setContentView(rootView);
        // Filling the whole screen with MATCH_PARENT in both directions makes the popup cover the
        // screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The request is asynchronous, so the grid and the price text are filled only when the
        // response arrives.
        getNotSigInData(context);
    }

    /**
     * 获取要补签的天数列表
     *
     * @param context
     * @param NotSigInList
     */

    public void getImage(Context context, List<businginInfo> NotSigInList) {
        // Reset so repeated calls do not append to an earlier selection string.
        buSigIn = null;
        buSigInList = new ArrayList<>();
        if (NotSigInList != null || !NotSigInList.isEmpty()) {
            // Copies references, not entries, so both lists share the isClick and isSingin state
            // of each day.
            for (int i = 0; i < NotSigInList.size(); i++) {
                buSigInList.add(NotSigInList.get(i));
            }
            if (buSigInList != null) {
                for (int i = 0; i < buSigInList.size(); i++) {
                    if (buSigIn != null) {
                        // Days 2 and 5 give "2," after the first pass and "2,5," after the second;
                        // the trailing comma is kept.
                        buSigIn = buSigIn + buSigInList.get(i).getNumbers() + ",";
                    } else {
                        buSigIn = buSigInList.get(i).getNumbers() + ",";
                    }
                }
            }
            buNumber = buSigIn;
        }
        sigInAdapter = new SigInAdapter(context, NotSigInList, buSigInList, 1);
        sigInAdapter.notifyDataSetChanged();
        // The adapter receives both the missed list and the selectable list; notifyDataSetChanged
        // before setAdapter has no visible effect because a new adapter draws fresh.
        horizontalListView.setAdapter(sigInAdapter);

        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The count and string are recomputed by a full rescan on every tap rather than
                // adjusted by one.
                int buNuber = 0;
                buSigIn = null;

                // A tap on a selected day deselects it; otherwise the else branch selects it.
                if (buSigInList.get(position).getIsClick() == 1) {
                    buSigInList.get(position).setIsClick(0);

                    for (int i = 0; i < buSigInList.size(); i++) {
                        if (buSigInList.get(i).getIsClick() == 1) {
                            buNuber++;
                            if (buSigIn != null) {
                                buSigIn = buSigIn + buSigInList.get(i).getNumbers() + ",";
                            } else {
                                buSigIn = buSigInList.get(i).getNumbers() + ",";
                            }
                        }
                    }
                    // If the last selected day was just cleared, buSigIn stays null and buNumber
                    // becomes null.
                    buNumber = buSigIn;
                    sigInAdapter.notifyDataSetChanged();
                    // With three days selected this reads 漏签3天，补签需要15元宝.
                    bu_money_number.setText("漏签" + "" + buNuber + "天" + "，补签需要" + (buNuber * 5) + "元宝");

                } else {
                    buSigInList.get(position).setIsClick(1);
                    for (int i = 0; i < buSigInList.size(); i++) {
                        if (buSigInList.get(i).getIsClick() == 1) {
                            buNuber++;
                            if (buSigIn != null) {
                                buSigIn = buSigIn + buSigInList.get(i).getNumbers() + ",";
                            } else {
                                buSigIn = buSigInList.get(i).getNumbers() + ",";
                            }


                        }
                    }
                    buNumber = buSigIn;

                    sigInAdapter.notifyDataSetChanged();
                    bu_money_number.setText("漏签" + "" + buNuber + "天" + "，补签需要" + (buNuber * 5) + "元宝");
                }
            }
        });
    }


    /**
     * 获取当前月的日历数组
     */

    public void getNotSigInData(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to send months as 1 to 12.
        RestService.api().getSigin(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1).enqueue(new YqsCallback<ApiModel<List<String>>>(popContext) {
            @Override
            protected void onResponse(ApiModel<List<String>> result) {
                // On any code other than SUCCESS only the server message is shown; no list is
                // built and getImage is not called.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(context, result.getMessage());
                } else {
                    List<String> siginedList = result.getResult();     //已经签到的天数
                    // Loops run from 1 to nowday minus 1, so today is never offered for make-up.
                    int nowday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    // With no signed days returned, every earlier day of the month counts as
                    // missed.
                    if (siginedList == null || siginedList.isEmpty()) {
                        for (int i = 1; i < nowday; i++) {
                            businginInfo info = new businginInfo();
                            if (!NotSigInList.contains(i)) {
                                info.setIsClick(1);
                                info.setNumbers(i + "");
                                info.setIsSingin("N");
                                NotSigInList.add(info);
                            }
                        }
                    } else {
                        for (int i = 1; i < nowday; i++) {
                            // Days are matched as strings, so the server must return "3" rather
                            // than "03". On the 5th with ["1","3"] signed, days 2 and 4 are
                            // missed.
                            if (!siginedList.contains(String.valueOf(i))) {
                                businginInfo info = new businginInfo();
                                if (!NotSigInList.contains(i)) {
                                    info.setIsClick(1);
                                    info.setNumbers(i + "");
                                    info.setIsSingin("N");
                                    NotSigInList.add(info);
                                }
                            }
                        }

                        infos = new ArrayList<>();
                        if (buSigInList != null) {

                            for (int i = 0; i < siginedList.size(); i++) {
                                businginInfo info = new businginInfo();
                                info.setIsClick(1);
                                info.setNumbers(i + "");
                                infos.add(info);
                            }
                        }
                    }
                    // All missed days start selected, so the first price is the full count times
                    // five.
                    bu_money_number.setText("漏签" + "" + NotSigInList.size() + "天" + "，补签需要" + (NotSigInList.size() * 5) + "元宝");
                    // When nothing is missed, the close button is shown and the confirm button is
                    // hidden.
                    if (NotSigInList.size() == 0) {
                        YqsToast.showText(context, "没有需要补签的哦！");
                        siginBack.setVisibility(View.VISIBLE);
                        buMakesure.setVisibility(View.GONE);
                    }
                    getImage(context, NotSigInList);
                }
            }
        });
    }


    /**
     * 补签方法
     *
     * @param buSignDay
     */

    public void buSign(String buSignDay) {
        // The comma-joined day string from buNumber is sent as is.
        RestService.api().buSign(buSignDay).enqueue(new YqsCallback<ApiModel<SiginInfo>>(popContext) {
            @Override
            protected void onResponse(ApiModel<SiginInfo> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(popContext, result.getMessage());
                } else {
                    buMakesure.setVisibility(View.VISIBLE);
                    YqsToast.showText(popContext, "补签成功!");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Every branch sends action "1"; receivers tell the buttons apart by the "do" extra:
            // back, close or finish.
            case R.id.bu_login_back:
                dismiss();
                Intent backIntent = new Intent();
                backIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                backIntent.setAction("1");
                backIntent.putExtra("do", "back");
                baseActivity.sendBroadcast(backIntent);
                break;
            case R.id.bu_makesure:
                // buSign is asynchronous, so the lines below mark days and dismiss without waiting
                // for its result.
                buSign(buNumber);
                if (buSigInList != null) {
                    if (!buSigInList.isEmpty()) {
                        for (int i = 0; i < buSigInList.size(); i++) {
                            // Only selected days become "Y"; deselected missed days keep "N".
                            if (buSigInList.get(i).getIsClick() == 1) {
                                buSigInList.get(i).setIsSingin("Y");
                            }
                        }
                        sigInAdapter.notifyDataSetChanged();
                    }
                }
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("1");
                intent.putExtra("do", "close");
                baseActivity.sendBroadcast(intent);
                dismiss();
                break;
            // This button is made visible only when no day of the month was missed.
            case R.id.sigin_back:
                dismiss();
                Intent intents = new Intent();
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents.setAction("1");
                intents.putExtra("do", "finish");
                baseActivity.sendBroadcast(intents);
                break;
            default:
                break;
        }
    }
}
