/*
 * Shows the user's coin balance with two invite-friends pages in a tabbed pager. onCreate binds
 * the views, hides the ranking row, shows a loading dialog, requests the current user and starts a
 * background task that reads the phone contacts. When that task finishes, both fragments get the
 * same contacts JSON, the pager and tabs are set up and the dialog is dismissed. The user response
 * fills the balance text. ss replaces it along with the ranking and the description, and makes the
 * ranking row visible.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.TelephoneUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.TabPageIndicatorAdapter;
import com.ixlalia.ralralia.view.fragment.InviteFriendsFragment;
import com.ixlalia.ralralia.view.fragment.YaobiInviteFriendsFragment;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyYaobiRightPop;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;

import retrofit.Response;
import retrofit.Retrofit;

public class MyYaobiActivity extends BaseActivity {

    @Bind(R.id.all_title)
    TextView allTitle;
    @Bind(R.id.pager)
    ViewPager pagers;
    @Bind(R.id.jackpot_tbl)
    TabLayout jackpotTbl;
    @Bind(R.id.yaobi_number)
    TextView yaobiNumber;
    @Bind(R.id.ranking)
    TextView ranking;
    @Bind(R.id.toolBar_back)
    TextView toolBarBack;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.rankings)
    LinearLayout rankings;
    @Bind(R.id.starts)
    ImageView starts;
    @Bind(R.id.rectangulars)
    ImageView rectangulars;

    /**
     * Filled only in setFragment; initView checks whether it is empty to tell if the pages are
     * built yet.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * A null response or body shows a toast. Otherwise the audmoney string is parsed as an int and
     * shown, so "120" is displayed as 120. A null user leaves the balance text unchanged.
     */
    private retrofit.Callback<ApiModel<User>> getMeaage = new retrofit.Callback<ApiModel<User>>() {
        @Override
        public void onResponse(Response<ApiModel<User>> response, Retrofit retrofit) {
            if (response == null || response.body() == null) {
                YqsToast.showText(baseContext, "数据加载失败！");
            } else {
                User user = response.body().getResult();
                if (user != null) {
                    int yaobi = Integer.valueOf(user.getAudmoney());
                    // Appending "" turns the int into a String, so the text overload of setText is
                    // chosen and not the resource-id one.
                    yaobiNumber.setText(yaobi + "");
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yaobi);
        ButterKnife.bind(this);
        allTitle.setText("我的摇币");
        toolBarBack.setText("我的");
        // The ranking row and the star and rectangle images stay hidden until ss supplies ranking
        // data.
        rectangulars.setVisibility(View.INVISIBLE);
        starts.setVisibility(View.INVISIBLE);
        rankings.setVisibility(View.INVISIBLE);
        LoadingDialog.show(MyYaobiActivity.this);
        initView();
        initEvent();
        // Contacts are read off the main thread, and the pager is filled only when the task posts
        // its result.
        getContacts();
        getIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView also runs here, so the user is requested again each time the screen starts. The
        // dialog is shown again only while no pages have been built.
        initView();
    }

    private void initView() {
        RestService.api().messageByMe().enqueue(getMeaage);
        if (fragmentList.isEmpty()) {
            LoadingDialog.show(MyYaobiActivity.this);
        }
    }

    private void getContacts() {
        new getContactsTask().execute("");
    }

    /**
     * Reads the contacts as a JSON string in doInBackground and passes it to setFragment in
     * onPostExecute, which runs on the main thread where views may be touched. The argument given
     * to execute is not used.
     */
    class getContactsTask extends AsyncTask<Object, Object, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Object... params) {
            String contactsJson = TelephoneUtils.getContacts(MyYaobiActivity.this);
            return contactsJson;
        }

        @Override
        protected void onPostExecute(String contactsJson) {
            super.onPostExecute(contactsJson);
            setFragment(contactsJson);
        }
    }

    public InviteFriendsFragment inviteFriendsFragment;

    /**
     * Both fragments receive the same Bundle under the key "contactsJson". Each call appends two
     * fragments, and onCreate starts the contacts task once.
     */
    public void setFragment(String contactsJson) {
        Bundle bundle = new Bundle();
        bundle.putString("contactsJson", contactsJson);

        inviteFriendsFragment = InviteFriendsFragment.newInstance();
        inviteFriendsFragment.setArguments(bundle);
        fragmentList.add(inviteFriendsFragment);

        YaobiInviteFriendsFragment yaobiInviteFriendsFragment = YaobiInviteFriendsFragment.newInstance();
        yaobiInviteFriendsFragment.setArguments(bundle);
        fragmentList.add(yaobiInviteFriendsFragment);

        PagerAdapter fragmentPagerAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), fragmentList, 1);
        pagers.setAdapter(fragmentPagerAdapter);
        // Builds the tabs from the adapter's pages, after which the loading dialog shown in
        // onCreate is dismissed.
        jackpotTbl.setupWithViewPager(pagers);
        LoadingDialog.dismiss();
    }


    private void initEvent() {
        // Selecting tab i moves the pager to page i.
        jackpotTbl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagers.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Picks an action by view id. More opens a popup 10dp from the right and 40dp from the top.
     * Back leaves through finishAnim. Exchange opens ExchangeActivity, and top up opens
     * TopUpShakeActicity through startActivityAnim.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                MyYaobiRightPop morePop = new MyYaobiRightPop(baseContext);
                morePop.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                break;
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.exchange:
                Intent intent = new Intent(this, ExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.top_up:
                Intent intent1 = new Intent(this, TopUpShakeActicity.class);
                startActivityAnim(intent1);
                break;
        }
    }

    /**
     * Shows place and describes in the ranking row and replaces the balance with yaobi exactly as
     * given, with no parsing. It also makes the row, star and rectangle visible.
     */
    public void ss(String place, String describes, String yaobi) {
        rectangulars.setVisibility(View.VISIBLE);
        starts.setVisibility(View.VISIBLE);
        rankings.setVisibility(View.VISIBLE);
        ranking.setText(place);
        describe.setText(describes);
        yaobiNumber.setText(yaobi);
    }
}
