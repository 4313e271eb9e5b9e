/*
 * Shows a static screen. It inflates its layout, binds the two toolbar text views and sets their
 * fixed back label and title, with no other behavior.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class OfficePrizeActivity extends BaseActivity {


    @Bind(R.id.toolBar_back_text)
    TextView toolBarBackText;
    @Bind(R.id.toolBar_title)
    TextView toolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_prize);
        ButterKnife.bind(this);

        toolBarBackText.setText("兑奖");
        toolBarTitle.setText("官方奖品");
    }

}
