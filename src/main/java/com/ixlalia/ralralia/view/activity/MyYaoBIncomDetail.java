/*
 * Fetches a history list for type "SHAKE_B" from the server and shows it in an expandable list,
 * with a back button and a return-to-top image. onCreate inflates the layout, looks up the back
 * view, binds the list and image, starts the request and wires the listeners. The list adapter is
 * set only once a successful response arrives. Scrolling past the tenth item reveals the
 * return-to-top image, and clicking it jumps to the first row.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GainExperienceInfo;
import com.ixlalia.ralralia.view.adapter.MyYuanBaoAdapter;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

public class MyYaoBIncomDetail extends BaseActivity {
    @Bind(R.id.expandable)
    ExpandableListView expandable;

    @Bind(R.id.exchange_return_top)
    ImageView exchange_return_top;
    /**
     * Looked up with findViewById rather than bound, and it must be found before initevent sets
     * its listener.
     */
    private TextView back;
    private List<GainExperienceInfo.Content> infos1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_incomdetail);
        back = (TextView) findViewById(R.id.toolBar_back);
        ButterKnife.bind(this);
        RestService.api().getExperience("SHAKE_B", "", "").enqueue(getMessage);

        initevent();
    }

    /**
     * Any code other than "SUCCESS" shows the server message as a toast and leaves the list
     * without an adapter. On success a fresh list replaces infos1. A null result gives an empty
     * list, so an empty adapter is still set.
     */
    YqsCallback<ApiModel<GainExperienceInfo>> getMessage = new YqsCallback<ApiModel<GainExperienceInfo>>(this) {


        @Override
        protected void onResponse(ApiModel<GainExperienceInfo> result) {
            if (!(result.getCode().equals("SUCCESS"))) {
                YqsToast.showText(MyYaoBIncomDetail.this, result.getMessage());
            } else {
                GainExperienceInfo infos = result.getResult();
                infos1 = new ArrayList<GainExperienceInfo.Content>();
                if (infos != null) {
                    infos1.addAll(infos.getContent());
                }

                // Removes the default expand and collapse arrow from group rows.
                expandable.setGroupIndicator(null);
                expandable.setAdapter(new MyYuanBaoAdapter(MyYaoBIncomDetail.this, infos1));


            }

        }
    };

    private void initevent() {

        back.setOnClickListener(v -> {
            finish();
        });


        expandable.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滚动超过10项后显示“回到顶部”按钮
                if (firstVisibleItem > 10) {
                    exchange_return_top.setVisibility(View.VISIBLE);
                } else {
                    exchange_return_top.setVisibility(View.GONE);
                }
            }
        });
    }





    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_return_top:
                // Scrolls back to the first row, after which onScroll sees firstVisibleItem at or
                // below 10 and hides the button.
                expandable.setSelection(0);
                break;
        }
    }
}
