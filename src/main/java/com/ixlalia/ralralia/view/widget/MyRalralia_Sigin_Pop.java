/*
 * Shows a full-screen calendar popup for the current month, loads the days already signed from the
 * server, and lets the user sign in for today. The constructor stores the listener and caller code
 * and then runs initView. initView builds the views, records the day count, month, year and day,
 * and starts getSigined. Its response marks the signed days and passes them to show, which fills
 * the grid adapter. sigIn posts today's date and dismisses on success. A receiver registered in
 * initView and removed in dismiss lets other code request a reload or a close.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.SiginInfo;
import com.ixlalia.ralralia.model.businginInfo;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MyLevelActivity;
import com.ixlalia.ralralia.view.adapter.SigInAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 签到弹框
 */
public class MyRalralia_Sigin_Pop extends Yqs_PopWindow {

    public Context popContext;
    public GridView gridview;
    private View rootView;
    private List<businginInfo> localDateList;
    private TextView mouth;
    /**
     * Number of days in the current month, 28 to 31, taken when initView runs; show builds exactly
     * this many grid cells.
     */
    private int daynumber;
    private int sigInYear;
    private int sigInDay;
    /**
     * Month as 1 to 12, stored once in initView together with sigInYear and sigInDay; sigIn sends
     * these three values, so they stay the date on which the popup was built.
     */
    private int sigInMouth;
    private ImageView siginBack;
    public ImageView sigIn;
    /**
     * A value of 1 installs the dismiss listener in initView, which requires popContext to be a
     * MyLevelActivity.
     */
    public int where;
    private BaseActivity baseActivity;
    /**
     * Day strings returned by getSigined's request, in the order the server sends them.
     */
    private List<String> siginedList;
    /**
     * Signed-day items that getSigined hands to show as the adapter's second list.
     */
    private List<businginInfo> businginInfos;
    public View.OnClickListener popOnClickListener;
    private BroadCast broadCast;




    /**
     * Builds the sign-in popup. The listener and where are stored before initView runs, because
     * initView hangs the listener on two buttons and reads where. The base constructor's own call
     * comes before they are stored and does nothing.
     */
    public MyRalralia_Sigin_Pop(Context context,View.OnClickListener popOnClickListener,int where) {
        super(context);
        popContext = context;
        this.popOnClickListener = popOnClickListener;
        this.where = where;
        initView(context);
    }


    //初始化View
    @Override
    protected void initView(final Context context) {
        if (popContext == null) {
            return;
        }
        rootView = View.inflate(context, R.layout.mymoneytree_sigin, null);
        gridview = (GridView) rootView.findViewById(R.id.gridView);
        mouth = (TextView) rootView.findViewById(R.id.month);
        siginBack = (ImageView) rootView.findViewById(R.id.sigin_back);
        ImageView iv_add_sigin = (ImageView) rootView.findViewById(R.id.add_sigin);
        ImageView iv_sigin_way = (ImageView) rootView.findViewById(R.id.sigin_way);
        sigIn = (ImageView) rootView.findViewById(R.id.sigin);

        sigIn.setOnClickListener((View v)->{
            sigIn();
        });

        siginBack.setOnClickListener((View v)-> {
            dismiss();
        });

        iv_add_sigin.setOnClickListener(popOnClickListener);
        iv_sigin_way.setOnClickListener(popOnClickListener);


        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        daynumber = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取当月总共多少天
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, the form shown as 3月 and sent by
        // sigIn.
        sigInMouth = calendar.get(Calendar.MONTH) + 1;
        sigInYear = calendar.get(Calendar.YEAR);


        // Today's day of month; it is compared with signed days in getSigined and with tapped
        // cells in show.
        sigInDay = calendar.get(Calendar.DATE);

        LoadingDialog.show(context);
        getSigined(context);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts only to broadcasts whose action string is 1.
        intentFilter.addAction("1");
        // Unregistered when the popup is dismissed.
        context.registerReceiver(broadCast = new BroadCast(), intentFilter);
        if(where == 1){
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // This cast throws ClassCastException unless the context given with where 1 is
                    // a MyLevelActivity; init refreshes that screen after a sign-in or a close.
                    MyLevelActivity myLevelActivity = (MyLevelActivity) popContext;
                    myLevelActivity.init();
                    // Alpha goes back to 1, fully opaque, on the hosting activity's window.
                    WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity)context).getWindow().setAttributes(lp);
                }
            });

        }




    }

    //从服务端获取已签到的天数
    private void getSigined(final Context context){
        LoadingDialog.show(context);
        // The list is rebuilt empty on every call, so a reload through the receiver does not keep
        // entries from the previous fetch.
        businginInfos = new ArrayList<>();

        // Year and month come from a fresh Calendar at request time, not from the fields set in
        // initView.
        RestService.api().getSigin(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH)+1).enqueue(new YqsCallback<ApiModel<List<String>>>(popContext) {

            @Override
            protected void onResponse(ApiModel<List<String>> result) {
                // On any code other than SUCCESS only the server message plus a timeout suffix is
                // shown; show is not called, so the grid gets no adapter.
                if(!result.getCode().equals("SUCCESS")){
                    YqsToast.showText(context, result.getMessage() + "登录超时");
                }else{
                    siginedList = result.getResult();
                    //封装
                    for(int i = 0;i<siginedList.size();i++){
                        businginInfo bi = new businginInfo();
                        bi.setIsClick(0);
                        bi.setNumbers(siginedList.get(i).toString());
                        bi.setIsSingin("Y");
                        businginInfos.add(bi);
                    }
                    // With no signed days a toast says so, and show still builds the month grid
                    // with every day unsigned.
                    if(businginInfos == null || businginInfos.isEmpty()){

                        YqsToast.showText(popContext, "这个月还没签到过呢");

                        show(context,businginInfos);

                    }else{

                        // Matching is by string equality: with today being 5, the entry 5 hides
                        // the sign-in button and shows the back button, while 05 would not match.
                        for (int i=0;i<businginInfos.size();i++) {
                            if(businginInfos.get(i).getNumbers().toString().equals(sigInDay+"")){
                                sigIn.setVisibility(View.GONE);
                                siginBack.setVisibility(View.VISIBLE);
                            }
                        }

                        show(context,businginInfos);
                    }

                }
            }

        });

    }

    /**
     * Dispatches the same two ids as the lambdas set in initView: back dismisses and sign-in calls
     * sigIn.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.sigin_back:
                dismiss();
                break;

            case R.id.sigin:
                sigIn();
                break;

            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Only a showing popup unregisters the receiver. A second dismiss, such as when the
        // receiver gets close, therefore does not unregister it twice, which would throw
        // IllegalArgumentException.
        if (isShowing()) {
            popContext.unregisterReceiver(broadCast);
        }
        super.dismiss();
    }

    //设置适配器
    public void show(final Context context,final List<businginInfo> siginedList) {

        mouth.setText(sigInMouth+"月");

        localDateList = new ArrayList<>();
        // One unsigned, clickable entry per day, 1 through daynumber, so position p holds day p +
        // 1.
        for(int i=1;i<=daynumber;i++){
            businginInfo bi=new businginInfo();
            bi.setIsClick(1);
            bi.setNumbers(""+i+"");
            bi.setIsSingin("N");
            localDateList.add(bi);
        }

        SigInAdapter Adapter = new SigInAdapter(context, localDateList,siginedList,0);

        gridview.setAdapter(Adapter);
        gridview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id)->{
                // Tapping position 11 gives day 12; with sigInDay 15 that falls in the past branch
                // and asks for a make-up sign-in.
                int nowDay = Integer.valueOf(localDateList.get(position).getNumbers().toString());
                // Only today's cell is marked selected; later days are refused as early sign-ins.
                if (nowDay == sigInDay)
                {
                    view.setSelected(true);
                    YqsToast.showText(context, "您已选择了" + sigInDay + "日！");

                }else if (nowDay<sigInDay) {
                    YqsToast.showText(context, "日期已过，请选择补签！");
                }else if(nowDay>sigInDay){
                YqsToast.showText(context, "不能提前签到哦！");
                }

        });

        //刷新
        Adapter.notifyDataSetChanged();

    }

    //签到
    public void sigIn(){
        LoadingDialog.show(popContext);

        RestService.api().sigin(sigInYear,sigInMouth,sigInDay).enqueue(new YqsCallback<ApiModel<SiginInfo>>(popContext) {

            @Override
            protected void onResponse(ApiModel<SiginInfo> result) {
                if(!result.getCode().equals("SUCCESS")){
                    YqsToast.showText(popContext, result.getMessage() );
                }else{
                    YqsToast.showText(popContext, "签到成功");
                    sigIn.setVisibility(View.VISIBLE);
                    // Dismissing unregisters the receiver and, when where is 1, refreshes
                    // MyLevelActivity through the dismiss listener.
                    dismiss();
                }
            }

        });
    }

    //广播接受
    private class BroadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("1")){
                // Both strings read the same do extra.
                String dosomething = intent.getStringExtra("do");
                String backText = intent.getStringExtra("do");
                // The value back reloads the signed days, which rebuilds businginInfos and the
                // adapter. Any other value dismisses the popup, and close dismisses it twice.
                if(dosomething.equals("back")){
                    getSigined(context);
                }else{
                    if(backText.equals("close")){
                        dismiss();
                    }
                    dismiss();
                }

            }
        }
    }
}
