/*
 * Popup menu built from the collection_pop layout that sends the user to one of three screens.
 * initView inflates the layout, looks up five row containers and registers this object as the
 * click listener on three of them. onClick matches the clicked view's id and starts the matching
 * activity from the owning BaseActivity. The context given to the constructor must be a
 * BaseActivity, since it is cast and kept for starting activities.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MyCollectionActicity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;

public class CollectionRightPop extends Yqs_PopWindow implements View.OnClickListener {


    /**
     * Host activity used to build and start every intent in onClick; set from the constructor's
     * context.
     */
    BaseActivity baseActivity;

    @Bind(R.id.homepage)
    LinearLayout homepage;
    @Bind(R.id.help_img)
    ImageView helpImg;
    @Bind(R.id.help)
    TextView help;
    @Bind(R.id.collectnumber)
    TextView collectnumber;
    @Bind(R.id.help_text)
    LinearLayout helpText;
    @Bind(R.id.income_img)
    ImageView incomeImg;
    @Bind(R.id.income_text)
    TextView incomeText;
    @Bind(R.id.income)
    LinearLayout income;
    @Bind(R.id.makemoney_img)
    ImageView makemoneyImg;
    @Bind(R.id.makemoney_text)
    TextView makemoneyText;
    @Bind(R.id.makemoney)
    LinearLayout makemoney;
    @Bind(R.id.jackpot_img)
    ImageView jackpotImg;
    @Bind(R.id.jackpot_text)
    TextView jackpotText;
    @Bind(R.id.jackpot)
    LinearLayout jackpot;
    View view;

    public CollectionRightPop(Context context) {
        super(context);
        // Throws ClassCastException if the context is not a BaseActivity, for example an
        // application context.
        baseActivity = (BaseActivity) context;
    }
    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.collection_pop, null);
        homepage = (LinearLayout)view.findViewById(R.id.homepage);
        helpText = (LinearLayout)view.findViewById(R.id.help_text);
        income = (LinearLayout)view.findViewById(R.id.income);
        jackpot = (LinearLayout)view.findViewById(R.id.jackpot);
        makemoney = (LinearLayout)view.findViewById(R.id.makemoney);
        // Only homepage, helpText and jackpot get listeners, so taps on income or makemoney never
        // reach onClick.
        homepage.setOnClickListener(this);
        helpText.setOnClickListener(this);
        jackpot.setOnClickListener(this);
        setContentView(view);
        // Wrap-content sizing lets the popup take the inflated layout's own size.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onClick(View v) {
        // By id, homepage opens MainActivity, help_text opens MyCollectionActicity and jackpot
        // opens MyJackPotActicity; the popup itself is not dismissed here.
        switch (v.getId()) {
            case R.id.homepage: {
                Intent intent = new Intent(baseActivity, MainActivity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.help_text: {
                Intent intent = new Intent(baseActivity, MyCollectionActicity.class);
                baseActivity.startActivity(intent);
            }
            break;
            case R.id.jackpot: {
                Intent intent = new Intent(baseActivity, MyJackPotActicity.class);
                baseActivity.startActivity(intent);
            }
            break;
        }
    }
}
