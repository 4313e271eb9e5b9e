/*
 * Shows a DatePicker in a pop-up window, seeded with the birth year, month and day given to the
 * constructor, and sends the chosen date back to the hosting PersonalDateActivity when the
 * genderComplete view is tapped. The date listener installed by getTime stores each change in the
 * public fields number, Mouth and Day, and onClick reads them. While all three fields are still
 * zero, onClick reports the constructor's values instead. The constructor casts its context to
 * BaseActivity, and onClick casts popContext to PersonalDateActivity.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.PersonalDateActivity;

public class AgePop extends Yqs_PopWindow implements View.OnClickListener {
    BaseActivity baseActivity;
    /**
     * Initial date. The month goes straight into DatePicker.init, so it is zero-based (0 =
     * January).
     */
    private int birthYear,birthMouths,birthDays;

    View view;
    DatePicker date;
    TextView genderComplete;
    public int number,Mouth,Day;

    public AgePop(Context context, int birthYear, int birthMouths, int birthDays) {
        super(context);
        baseActivity = (BaseActivity) context;
        this.birthYear = birthYear;
        this.birthMouths = birthMouths;
        this.birthDays = birthDays;
        initView(baseActivity);
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.datepicker, null);
        genderComplete = (TextView) view.findViewById(R.id.genderComplete);
        date = (DatePicker) view.findViewById(R.id.datePicker);

        genderComplete.setOnClickListener(this);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        getTime();
    }

    public void getTime() {
        User user = YqsApplication.getInstance().getUser_2();
        user.getBirthDay();

        date.init(birthYear, birthMouths, birthDays, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // All three zero is the "nothing picked yet" marker that onClick checks. Picking 5
                // March 1990 stores 1990, 2, 5, because DatePicker months run from 0 to 11.
                if (year != 0 || monthOfYear!=0 || dayOfMonth!=0) {
                    number = year;
                    Mouth = monthOfYear;
                    Day = dayOfMonth;
                }
            }
        });

    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.genderComplete:
                PersonalDateActivity personalDateActivity = (PersonalDateActivity) popContext;
                if(number==0 && Mouth==0 && Day==0){
                    personalDateActivity.getBirthDay(birthYear, birthMouths, birthDays);
                }else{
                    personalDateActivity.getBirthDay(number,Mouth,Day);
                }
                dismiss();

                break;
        }
    }
}
