/*
 * Shows the dress-up screen with fixed toolbar back and title text.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class DressUpRalralia extends BaseActivity {

    @Bind(R.id.toolBar_back_text)
    TextView toolBarBackText;
    @Bind(R.id.toolBar_title)
    TextView toolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dressup_ralralia);
        // Binding needs the layout from setContentView, and the two TextViews stay null until this
        // call, so the setText lines must follow it.
        ButterKnife.bind(this);

        toolBarBackText.setText("兑奖");
        toolBarTitle.setText("装扮摇钱树");
    }
}
