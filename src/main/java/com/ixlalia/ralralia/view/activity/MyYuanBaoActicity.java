/*
 * Shows the user's yuanbao balance and a grouped history list, both fetched from the server.
 * onCreate inflates the layout, binds the views and sets the title. onStart calls initevent, which
 * enqueues two requests and installs a scroll listener. The getMessage callback rebuilds the
 * list's adapter from the returned content, and getMeaage writes the parsed balance into
 * yuanbaoNumber. onClick dispatches clicks by view id to navigation, a popup or a jump to the top
 * of the list.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GainExperienceInfo;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.MyYuanBaoAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyYuanbaoPop;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyYuanBaoActicity extends BaseActivity {
    @Bind(R.id.expandable)
    ExpandableListView expandable;
    @Bind(R.id.all_title)
    TextView allTitle;
    @Bind(R.id.exchange_return_top)
    ImageView exchange_return_top;
    @Bind(R.id.yuanbao_number)
    TextView yuanbaoNumber;
    MyYuanBaoAdapter myYuanBaoAdapter;
    /**
     * This backing list is shared with the adapter and is cleared and refilled in place on each
     * successful response.
     */
    List<GainExperienceInfo.Content> infos1 = new ArrayList<>();
    YqsCallback<ApiModel<GainExperienceInfo>> getMessage=new YqsCallback<ApiModel<GainExperienceInfo>>(this) {
        @Override
        protected void onResponse(ApiModel<GainExperienceInfo> result) {
            // Any code other than the exact string SUCCESS shows the server message and leaves the
            // current list as it was.
            if (!result.getCode().equals("SUCCESS")){
                YqsToast.showText(MyYuanBaoActicity.this, result.getMessage());
            }else {
                GainExperienceInfo infos=result.getResult();
                // the list is reloaded on every onStart
                infos1.clear();
                // A null result leaves the list empty, so the adapter is still set and shows no
                // groups.
                if (infos!=null){
                    infos1.addAll(infos.getContent());
                }
                myYuanBaoAdapter=new MyYuanBaoAdapter(MyYuanBaoActicity.this, infos1);
                // Passing null removes the default expand and collapse indicator drawn beside each
                // group.
                expandable.setGroupIndicator(null);
                expandable.setAdapter(myYuanBaoAdapter);
                myYuanBaoAdapter.notifyDataSetChanged();
            }
        }
    };
    private Callback<ApiModel<User>> getMeaage = new Callback<ApiModel<User>>() {

            @Override
            public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
                // Without a body there is nothing to parse, so a failure toast is shown and the
                // balance text keeps its previous value.
                if (response == null || response.body() == null) {
                    YqsToast.showText(baseContext, "数据加载失败！");
                    return;
                }
                 User user=response.body().getResult();
                if (user!=null){
                    // The balance arrives as a string and is parsed to an int; a non-numeric value
                    // makes Integer.valueOf throw a NumberFormatException.
                    int yuanbao=Integer.valueOf(user.getBomoney());
                    yuanbaoNumber.setText(yuanbao+"");
                }
            }
            @Override
            public void onFailure(Throwable t) {

            }
        };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuanbao);
        ButterKnife.bind(this);
        allTitle.setText("我的元宝");
        LoadingDialog.show(baseContext);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Issuing the requests here rather than in onCreate refreshes the balance and the history
        // each time the activity comes back into view.
        initevent();
    }
    public void onClick(View v){
        switch (v.getId()){
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.more:
                MyYuanbaoPop morePop=new MyYuanbaoPop(baseContext);
                // Places the popup at the top-right of the window that holds v, shifted by 10 dp
                // and 40 dp, which are converted to pixels for the device.
                morePop.showAtLocation(v, Gravity.RIGHT|Gravity.TOP, Density.dp2px(baseContext,10),Density.dp2px(baseContext,40));
                break;
            case R.id.exchange_return_top:
                expandable.setSelection(0);
                break;
            case R.id.exchange:
                conmonIntent(this,ExchangeActivity.class);
                break;
            case R.id.top_up:
                conmonIntent(this,TopUpYbActicity.class);
                break;
        }
    }
    /**
     * Wraps the target class in an explicit Intent and opens it through BaseActivity's animated
     * start; the activity argument serves only as the Intent's context.
     */
    public void conmonIntent(Activity activity,Class aClass){
        Intent intent = new Intent(activity,aClass);
        startActivityAnim(intent);
    }
    private void initevent() {
        RestService.api().getExperience("YB","","").enqueue(getMessage);
        RestService.api().messageByMe().enqueue(getMeaage);
        expandable.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the list has scrolled past its first eleven
                // rows. A firstVisibleItem of 11 shows it; 10 or less hides it again.
                if (firstVisibleItem>10){
                    exchange_return_top.setVisibility(View.VISIBLE);
                }else {
                    exchange_return_top.setVisibility(View.GONE);
                }
            }
        });
    }
}
