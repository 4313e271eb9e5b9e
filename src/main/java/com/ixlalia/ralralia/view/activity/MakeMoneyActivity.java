/*
 * Shows the earn screen. onCreate binds the views, hides the toolbar's right icon and sets the
 * title and back label. onClick sends three entries to ShakeMoneyActivity, TaskCenterActivity and
 * MyJackPotActicity, and the back label closes the screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class MakeMoneyActivity extends BaseActivity {

    @Bind(R.id.all_title)
    TextView allTitle;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.toolBar_back)
    TextView toolBarBack;//左边返回
    @Bind(R.id.lookadd)
    TextView lookadd;
    @Bind(R.id.shack)
    TextView shack;//任务中心
    @Bind(R.id.jackpot)
    TextView jackpot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_yaobi);
        ButterKnife.bind(this);
        // INVISIBLE hides the icon but still reserves its layout space, unlike GONE.
        more.setVisibility(View.INVISIBLE);
        allTitle.setText("赚摇币");
        toolBarBack.setText("我的");

    }


    /**
     * Dispatches on the clicked view's id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finish();
                break;

            case R.id.lookadd:
                Intent intent = new Intent();
                // Only ShakeMoneyActivity receives an extra, "collect" set to "shack"; the other
                // two screens start without extras.
                intent.putExtra("collect", "shack");
                intent.setClass(MakeMoneyActivity.this, ShakeMoneyActivity.class);
                startActivity(intent);

                break;

            case R.id.shack:
                Intent intent_task = new Intent(MakeMoneyActivity.this, TaskCenterActivity.class);
                startActivity(intent_task);
                break;

            case R.id.jackpot:
                Intent intent_jack = new Intent(MakeMoneyActivity.this,MyJackPotActicity.class);
                startActivity(intent_jack);
                break;
        }
    }
}
