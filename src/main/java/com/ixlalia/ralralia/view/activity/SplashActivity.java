/*
 * Decides on each start whether to route to the guide screen, the location screen or the welcome
 * countdown, and then leads into MainActivity. onStart checks two saved flags in the Preferences
 * store. Only when both are set does getWelcomeInfo fetch the welcome data with a Retrofit client
 * that waits at most 5 seconds to connect; with the network off it goes straight to the default
 * image. dataBindToView shows the image and optional button, then starts a CountDownTimer that
 * opens MainActivity when it ends. The skip button and onDestroy set isJump and cancel the timer,
 * so a late reply or a finished countdown cannot open MainActivity again.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.NetWorkUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsAppWelcomeModel;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_welcome)
    ImageView iv_welcome;
    @Bind(R.id.bt_welcome)
    Button bt_welcome;
    @Bind(R.id.bt_jump)
    Button bt_jump;


    /**
     * Shared by dataBindToView, the skip button and onDestroy. At most one timer runs, since each
     * new one cancels the old.
     */
    private CountDownTimer countDownTimer;
    private String welcomeUrl;
    /**
     * Set only when a welcome model arrives. The value "1" makes the welcome button open
     * welcomeUrl with an ACTION_VIEW intent instead of MainActivity.
     */
    private String welcomeBtnType;
    private boolean isJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A guide not yet seen takes priority over a missing location. The welcome request runs
        // only when both are done.
        if (!isGuided()) {//判断是否需要指引页
            startActivityAnim(new Intent(this, NewZhiYinActivity.class));
        }
        else if (!isLocationed()) {
            startActivityAnim(new Intent(this, LocationActivity.class));
        }
        else {
            getWelcomeInfo();
        }
    }

    private void getWelcomeInfo() {
        if (!NetWorkUtils.newInstnce(this).isNetworkEnable()) {
            dataBindToView(null);
        } else {
            // This client caps the connect wait at 5 seconds. A timeout goes to onFailure, and
            // from there to the default image and countdown.
            OkHttpClient okHttp = new OkHttpClient();
            okHttp.setConnectTimeout(5, TimeUnit.SECONDS);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(RestService.remoteUrl)
                    .client(okHttp)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofit.create(RestService.Api.class)
                    .welcomeInfo()
                    .enqueue(new retrofit.Callback<ApiModel<YqsAppWelcomeModel>>() {
                        @Override
                        public void onResponse(Response<ApiModel<YqsAppWelcomeModel>> response, Retrofit retrofit) {
                            if (response != null && response.body() != null) {
                                ApiModel<YqsAppWelcomeModel> result = response.body();
                                if (result != null) {
                                    // getResult may still be null. dataBindToView then treats it
                                    // like no data and uses the default image and a 4-second
                                    // countdown.
                                    YqsAppWelcomeModel welcomeModel = result.getResult();
                                    dataBindToView(welcomeModel);
                                }
                            } else {
                                dataBindToView(null);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            dataBindToView(null);
                        }
                    });
        }
    }

    private void dataBindToView(YqsAppWelcomeModel welcomeModel) {
        // Default countdown in seconds, used when no welcome model arrives. A model replaces it
        // with its remainTime.
        int remainTime = 4;

        // Once skip is pressed or the screen is gone, a late response starts no timer and so
        // cannot open MainActivity a second time.
        if (!isJump) {
            if (welcomeModel == null) {
                Glide.with(getApplicationContext()).load(R.drawable.welcome).into(iv_welcome);
            } else {
                // Any exception from starting the image load is swallowed, so the button and
                // countdown below are still set up.
                try {
                    Glide.with(getApplicationContext())
                            .load(RestService.img_url + welcomeModel.getWelcomeImg())
                            .crossFade().placeholder(R.drawable.welcome)
                            .error(R.drawable.welcome)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_welcome);
                } catch (Exception e) {

                }

                remainTime = welcomeModel.getRemainTime();
                welcomeUrl = welcomeModel.getWelcomeUrl();
                String btnName = welcomeModel.getBtnName();
                bt_welcome.setVisibility(View.VISIBLE);
                bt_welcome.setText(btnName);

                welcomeBtnType = welcomeModel.getWelcomeBtnType();
            }

            // A fetch again on return from the background replaces the countdown still running.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Total time is remainTime seconds in milliseconds, with a tick each second. For 4 it
            // runs 4000 ms, and onTick's integer division shows, for example, "2 跳过" with 2500 ms
            // left.
            countDownTimer = new CountDownTimer(remainTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    bt_jump.setText(millisUntilFinished / 1000 + " 跳过");
                }

                @Override
                public void onFinish() {
                    startActivityAnim(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }.start();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_welcome://跳转到网页或主页
                // welcomeBtnType is only set when a welcome model arrived, which is also when this
                // button is made visible.
                if (welcomeBtnType.equals("1")) {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(welcomeUrl));
                    startActivity(it);
                    finish();
                } else {
                    startActivityAnim(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.bt_jump://跳转到主页
                isJump = true;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                startActivityAnim(new Intent(SplashActivity.this, MainActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so onFinish cannot start MainActivity after this screen is gone, and a
        // welcome reply still on its way is ignored as after skip.
        isJump = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * A saved non-empty "areacode" counts as located. A missing key reads as null, and
     * TextUtils.isEmpty treats that as not located.
     */
    public boolean isLocationed() {
        //判断之前是否定位过
        Preferences preferences = Preferences.singleton(this);
        SharedPreferences sp = preferences.read();
        String localcode = sp.getString("areacode", null);
        return !TextUtils.isEmpty(localcode);
    }

    /**
     * Reads the "isguided" flag, which is false when never written, so a fresh install is routed
     * to the guide first.
     */
    public boolean isGuided() {
        Preferences pre = Preferences.singleton(this);
        SharedPreferences sp = pre.read();
        boolean result = sp.getBoolean("isguided", false);
        return result;
    }
}
