/*
 * Home screen: it shows the dynamic home layout, routes taps on its icons to other screens, and
 * shows push text and platform notices. onCreate binds the views first, because every later step
 * touches them; it then applies the day theme, requests home info, requests the platform notice,
 * resets the sound and push switches, may show the guide and checks for updates. The home-info
 * response is stored in homeInfoModel, and bindDataToView uses it to load images and choose which
 * entry icons are visible. clickGift reads the stored model later. isLogined runs on every
 * onResume and sets isGuanTel, which decides what tv_guanOrShakeNumber does when tapped. EventBus
 * delivers push text, new-message signals and the login signal, from registration in onCreate
 * until unregistration in onDestroy.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.AnimationAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.GlideCircleTransform;
import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.control.util.PreferencesUtils;
import com.ixlalia.ralralia.control.util.UpdateUtils;
import com.ixlalia.ralralia.control.util.Yqs_Snackbar;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.HomeInfoModel;
import com.ixlalia.ralralia.model.MessageModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.model.YqsAppNotifyModel;
import com.ixlalia.ralralia.view.service.UpdateService;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.Pop_ShouyeGuide;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//首页
public class MainActivity extends BaseActivity {

    /** 旧版首页的片段（com.ixlalia.ralralia.fragment）读写的返回标记；本版首页不设它 */
    public static boolean Ccanback;

    /** 旧版首页片段里向右滑时调用，开合旧版首页的侧滑菜单；本版首页没有侧滑菜单，什么也不做 */
    public void toggleMenu() {
    }

    private final int QR_requestCode = 1;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.head_img)
    ImageView iv_head_img;
    @Bind(R.id.bo_award)
    ImageView boAward;
    @Bind(R.id.shack_award)
    ImageView shack_award;
    @Bind(R.id.mine)
    ImageView mine;
    @Bind(R.id.exchange)
    ImageView exchange;
    @Bind(R.id.shop)
    ImageView shop;
    @Bind(R.id.gift)
    ImageView gift;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_msg)
    ImageView iv_msg;
    @Bind(R.id.toast_message)
    ImageView toast_message;
    @Bind(R.id.qr_code)
    ImageView qr_code;
    /**
     * Holds the enlarge animation created by the latest becomeBig call; each call replaces it.
     */
    private Animation animation;
    @Bind(R.id.tree)
    ImageView tree;
    @Bind(R.id.earth)
    ImageView earth;
    @Bind(R.id.horse_race_lamp)
    RelativeLayout horse_race_lamp;
    /**
     * Filled from the application only when a user is logged in, during isLogined.
     */
    private User user;
    /**
     * True between onResume and onPause; jpushMsgEvent shows push text only while this is true.
     */
    private boolean isForeground = false;
    @Bind(R.id.shacke_nitice)
    TextView tv_shacke_nitice;
    /**
     * Hidden while the notice dialog is open and shown again when the dialog is dismissed.
     */
    @Bind(R.id.iv_notice)              //公告
            ImageView iv_notice;
    @Bind(R.id.tv_address)
    TextView tv_address;
    /**
     * Its text and its tap action both follow isGuanTel, which isLogined sets.
     */
    @Bind(R.id.tv_guanOrShakeNumber)
    TextView tv_guanOrShakeNumber;  //关于我们或摇钱树联系电话
    @Bind(R.id.rl_address)
    RelativeLayout rl_address;
    @Bind(R.id.iv_game_in)
    ImageView iv_game_in;   //游戏入口
    /**
     * Made visible when home info carries a raceWeek section. Unlike iv_game_in, it is not hidden
     * again by the isShow flag.
     */
    @Bind(R.id.view_game_in)
    View view_game_in;
    @Bind(R.id.tv_game_curNumber)
    TextView tv_game_curNumber;
    /**
     * Starts true, so a tap dials the phone number. It becomes false only for a logged-in user
     * whose head image URL is non-null; a tap then opens HelpActivity.
     */
    private boolean isGuanTel = true;
    @Bind(R.id.make_wish)
    ImageView makeWish;
    /**
     * Unread count cached from the preference key of the same name. The value -1, which is both
     * the default and the value written when the message center opens, means nothing unread.
     */
    private int Num_Messgae;
    /**
     * Latest home info result. It stays null until a response arrives, and clickGift does nothing
     * while it is null.
     */
    private HomeInfoModel homeInfoModel;

    /**
     * One callback instance shared by every getHomeInfo call, both from onCreate and after login.
     * It dismisses the loading dialog before it looks at the result. A non-SUCCESS code shows the
     * server message and keeps the previous model. A SUCCESS code with a null result stores null,
     * which disables gift clicks, and shows a failure toast.
     */
    private YqsCallback<ApiModel<HomeInfoModel>> homeInfoListener = new YqsCallback<ApiModel<HomeInfoModel>>(this) {
        @Override
        protected void onResponse(ApiModel<HomeInfoModel> result) {
            LoadingDialog.dismiss();
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                homeInfoModel = result.getResult();
                if (homeInfoModel == null) {
                    YqsToast.showText(getApplicationContext(), "首页信息加载失败");
                } else {
                    bindDataToView(homeInfoModel);
                }
            }
        }
    };

    /**
     * setContentView and ButterKnife.bind must come before the later steps, because setDayTheme,
     * isGuide and the response handlers all use bound fields. EventBus registration comes before
     * the requests, so events arriving during startup reach this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSystemBar(this);
        EventBus.getDefault().register(this);
        setDayTheme();
        getHomeInfo();
        getNotice();
        // Writes true to all three switches on every creation, replacing whatever values were
        // stored before.
        SetOFF_ON();
        isGuide();
        getApplicationMetaValue();
        UpdateUtils.newInstance(baseContext).UpadateVersion("home");
    }

    /**
     * Shows the loading dialog that homeInfoListener.onResponse dismisses.
     */
    private void getHomeInfo() {
        LoadingDialog.show(this);
        RestService.api().homeInfo().enqueue(this.homeInfoListener);
    }

    /**
     * Refreshes the header on every onResume and on a tv_login tap while logged in. It shows the
     * stored area name, then switches between the round head image and the login text.
     */
    private void isLogined() {
        String address = Preferences.singleton(this).read().getString("areaname", "重庆测试");
        tv_address.setText(address);
        if (YqsApplication.getInstance().isLogin()) {
            user = YqsApplication.getInstance().getUser_2();
            iv_head_img.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.INVISIBLE);
            String headImg_url = user.getHeadImg();
            if (headImg_url != null) {
                // A relative path gets RestService.img_url prefixed; a URL starting with http in
                // any letter case, checked after lowercasing, is used as it is.
                if (!headImg_url.toLowerCase().startsWith("http")) {
                    headImg_url = RestService.img_url + headImg_url;
                }
                Glide.with(baseContext)
                        .load(headImg_url)
                        .placeholder(R.mipmap.person_icon)
                        .transform(new GlideCircleTransform(baseContext))
                        .error(R.mipmap.person_icon)
                        .into(iv_head_img);
                // Both the "玩转摇钱树" text and isGuanTel=false are set only inside the non-null head
                // image branch; a logged-in user without a head image keeps the previous text and
                // mode.
                tv_guanOrShakeNumber.setText("玩转摇钱树");
                isGuanTel = false;
            }

        } else {
            // When logged out the head image is GONE, but when logged in tv_login is only
            // INVISIBLE, so tv_login keeps its layout space.
            iv_head_img.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            tv_guanOrShakeNumber.setText("官方电话：400-000-0000");
            isGuanTel = true;
        }
    }

    /**
     * Dispatches taps by view id. An id not listed here does nothing. Several entries use
     * becomeBig so that the icon's enlarge animation finishes before the next screen starts.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_img:
                startActivityAnim(new Intent(baseContext, PersonalDateActivity.class));
                break;
            case R.id.shop://商户加盟
                becomeBig(view, JoinUsActivity.class);
                break;
            case R.id.gift:
                clickGift(view);
                break;
            case R.id.rl_address:
                startActivityAnim(new Intent(this, LocationActivity.class));
                break;
            // Slides the push bar out and sets it GONE only when the animation ends. jpushMsgEvent
            // checks for a non-VISIBLE state before replaying the slide-in animation.
            case R.id.close:
                if (horse_race_lamp != null) {
                    Animation animation = AnimationUtils.loadAnimation(baseContext, R.anim.horse_race_lamp_out);
                    horse_race_lamp.startAnimation(animation);
                    animation.setAnimationListener(new AnimationAdapter() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            horse_race_lamp.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            case R.id.tv_login:
                // tv_login is invisible while logged in, so this branch only refreshes the header
                // in case the login state changed since the last resume.
                if (YqsApplication.getInstance().isLogin()){
                    isLogined();
                }else{
                    startActivityAnim(new Intent(baseContext, LoginActivity.class));
                }
                break;
            case R.id.qr_code:                                  //二维码
                startActivityAnim(new Intent(baseContext, ShakeCodeActivity.class));
                break;
            case R.id.iv_msg:                                   //消息中心
                // Writes -1 to clear the unread badge, then posts a MessageModel marked "HT". This
                // activity's own MsgEvent receives that event and rereads the preference, which
                // hides toast_message.
                Preferences.singleton(this).edit().putInt("Num_Messgae", -1).commit();
                Intent intents = new Intent(this, MessageCenterActivity.class);
                startActivityAnim(intents);
                MessageModel messageModel = new MessageModel();
                messageModel.setMst("HT");
                EventBus.getDefault().post(messageModel);
                break;
            case R.id.iv_notice:                                //公告
                // Shows again the notice that checkNoticeDialog stored in preferences, using the
                // same dialog.
                YqsAppNotifyModel notifyMsg = PreferencesUtils.newInstance(baseContext).getNotifyMsg();
                String title = notifyMsg.getTitle();
                String msg = notifyMsg.getContent();
                setNoticeDialogMsg(title, msg);
                break;
            case R.id.make_wish:                                //许愿树
                startActivityAnim(new Intent(baseContext, WishActivity.class));
                break;
            case R.id.bo_award://博奖直领
                // bo_award, mine and exchange all require login; when not logged in, a snackbar
                // appears instead of the animation.
                if (YqsApplication.getInstance().isLogin())
                    becomeBig(view, ChoiceAwardActivity.class);
                else
                    Yqs_Snackbar.showUnLogin(view, this);
                break;
            case R.id.shack_award://摇钱
                // The shake icon starts ShakeMoneyActivity at once with the "collect"="shack"
                // extra, with no login check and no enlarge animation.
                Intent intent = new Intent();
                intent.putExtra("collect", "shack");//点击摇钱标志
                intent.setClass(MainActivity.this, ShakeMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.mine://我赚的
                if (YqsApplication.getInstance().isLogin())
                    becomeBig(view, MyRalraLiaActivity.class);
                else
                    Yqs_Snackbar.showUnLogin(view, this);
                break;
            case R.id.exchange://兑换
                if (YqsApplication.getInstance().isLogin())
                    becomeBig(view, ExchangeActivity.class);
                else
                    Yqs_Snackbar.showUnLogin(view, this);
                break;
            case R.id.tv_guanOrShakeNumber:
                // The choice follows the isGuanTel value that the latest isLogined call left.
                if (isGuanTel) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    startActivityAnim(intentPhone);
                } else {
                    startActivityAnim(new Intent(this, HelpActivity.class));
                }
                break;
        }
    }

    /**
     * Does nothing until home info is loaded, and asks logged-out users to log in. Gift type "1"
     * opens its url in the web view when the url is non-empty. Any other type is an internal link
     * chosen by neiType "1" to "7", and the url field carries the id or code. Example: type "2",
     * neiType "2", url "123" opens ShakeMoneyInfoActivity with advId "123". An unlisted neiType
     * does nothing.
     */
    private void clickGift(View v) {
        if (homeInfoModel != null) {
            if (!YqsApplication.getInstance().isLogin()) {
                Yqs_Snackbar.showUnLogin(v, this);
            } else {
                HomeInfoModel.Gift gift = homeInfoModel.getGift();
                String type = gift.getType();
                String url = gift.getUrl();
                if (TextUtils.equals(type, "1")) {                   //如果是外链
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(this, BasicWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivityAnim(intent);
                    }
                } else {                                            //属于内链
                    String neiType = gift.getNeiType();
                    if (TextUtils.equals(neiType, "1")) {                   //属于1奖品店
                        Intent intent = new Intent();
                        intent.setClass(this, PrizeInfoActivity.class);
                        intent.putExtra("infoType", PrizeInfoActivity.InfoType.other.getValue());
                        intent.putExtra("PRIZE_ID", url);
                        startActivityAnim(intent);
                    } else if (TextUtils.equals(neiType, "2")) {            //属于2今日摇钱 详情页
                        Intent intent = new Intent();
                        intent.setClass(this, ShakeMoneyInfoActivity.class);
                        intent.putExtra("advId", url);
                        startActivityAnim(intent);
                    } else if (TextUtils.equals(neiType, "3")) {            //属于3抖宝码
                        startActivityAnim(new Intent(this, ShakeCodeActivity.class).putExtra("shakecode", url));
                    } else if (TextUtils.equals(neiType, "4")) {            //属于4摇钱充值
                        startActivityAnim(new Intent(this, TopUpShakeActicity.class));
                    } else if (TextUtils.equals(neiType, "5")) {            //属于5友宝充值
                        startActivityAnim(new Intent(this, TopUpYbActicity.class));
                    } else if (TextUtils.equals(neiType, "6")) {         //属于6 疯狂摇钱
                        startActivityAnim(new Intent(this, PlayAwardsActivity.class).putExtra("joinType", "AUDMONEY"));
                    } else if (TextUtils.equals(neiType, "7")) {            //属于7 数钱博奖
                        startActivityAnim(new Intent(this, PlayAwardsActivity.class).putExtra("joinType", "BOMONEY"));
                    }
                }
            }
        }
    }


    /**
     * 平台通知
     */
    private void getNotice() {
        // Requests the platform notice for "android"; a non-SUCCESS code toasts the server
        // message, and a null result is ignored.
        RestService.api().info("android").enqueue(new YqsCallback<ApiModel<YqsAppNotifyModel>>(this) {
            @Override
            protected void onResponse(ApiModel<YqsAppNotifyModel> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    YqsAppNotifyModel notifyModel = result.getResult();
                    if (notifyModel != null) {
                        checkNoticeDialog(notifyModel);
                    }
                }
            }
        });
    }

    /**
     * Shows the notice only when its title or content differs from the stored copy, and stores it
     * first so the same notice does not appear again. Example: stored ("A","X") and received
     * ("A","X") shows nothing; received ("A","Y") is saved and shown.
     */
    private void checkNoticeDialog(YqsAppNotifyModel notifyModel) {
        String title = notifyModel.getTitle();
        String msg = notifyModel.getContent();
        YqsAppNotifyModel notifyMsg = PreferencesUtils.newInstance(baseContext).getNotifyMsg();
        String sp_title = notifyMsg.getTitle();
        String sp_msg = notifyMsg.getContent();
        if (!(TextUtils.equals(title, sp_title) && TextUtils.equals(msg, sp_msg))) {
            //如果sp中的title和msg与请求的数据中的title和msg不相等
            PreferencesUtils.newInstance(baseContext).setNotifyMsg(notifyModel);
            setNoticeDialogMsg(notifyModel.getTitle(), notifyModel.getContent());
        }
    }

    /**
     * The positive button has no listener, so it only dismisses the dialog. The dismiss listener
     * then shows iv_notice again, after this method hid it.
     */
    private void setNoticeDialogMsg(String title, String msg) {
        new AlertDialog.Builder(baseContext).setTitle(title)
                .setIcon(getResources().getDrawable(R.mipmap.notice_title))
                .setMessage(msg)
                .setPositiveButton("收起", null)
                .setOnDismissListener(dialog -> iv_notice.setVisibility(View.VISIBLE)).show();
        iv_notice.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    /**
     * Refreshes the weekly count each time the screen becomes visible, not only at creation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserLastWeekCount();
    }

    /**
     * Marks the activity foreground, then rereads login state and the unread badge, since other
     * screens may have changed either.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        isLogined();
        hasNewMsg();
    }


    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    /**
     * A second press within 2000 ms finishes the activity and kills the process. Example: a press
     * at t=10000 shows the hint; a press at 11500 (1500 ≤ 2000) exits; a press at 12500 instead
     * shows the hint again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            YqsToast.showText(this, "再次点击退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());    //获取PID
        }
    }

    /**
     * Unregisters the EventBus subscriber that onCreate registered, and stops UpdateService when
     * the home screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Intent updateIntent = new Intent(baseContext, UpdateService.class);
        baseContext.stopService(updateIntent);
    }

    /**
     * Plays the enlarge animation on the tapped view and starts the given activity only when the
     * animation ends. The extra is added only when the class name contains ShakeMoneyActivity's
     * name.
     */
    public void becomeBig(View v, final Class activity) {
        animation = AnimationUtils.loadAnimation(this, R.anim.main_enlarge);
        v.startAnimation(animation);
        animation.setAnimationListener(new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                Intent intent = new Intent(MainActivity.this, activity);
                if (activity.getName().contains(ShakeMoneyActivity.class.getName()))
                    intent.putExtra("shakeMoneyType", ShakeMoneyActivity.ShakeMoneyType.normol.getValue());
                startActivityAnim(intent);
            }
        });
    }

    /**
     * Plays the shake animation once on the given view.
     */
    public void rotateAnimation(View v) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_acticity_shake);
        v.startAnimation(animation);
    }

    /**
     * Posts one delayed shake after time milliseconds. new Handler() binds to the calling thread's
     * looper, so this must be called from a looper thread such as the main thread.
     */
    public void getTime(int time, final View v) {
        Handler handler = new Handler();
        handler.postDelayed(() -> rotateAnimation(v), time);
    }

    /**
     * The default look, also used when home info type is "1". It changes only these four views;
     * setNightTheme mirrors it.
     */
    private void setDayTheme() {
        tv_login.setTextColor(getResources().getColor(R.color.main_text_day));
        tv_title.setTextColor(getResources().getColor(R.color.main_text_day));
        iv_msg.setImageResource(R.mipmap.message_day);
        qr_code.setImageResource(R.mipmap.er_code_day);
    }

    private void setNightTheme() {
        tv_login.setTextColor(getResources().getColor(R.color.main_text_night));
        tv_title.setTextColor(getResources().getColor(R.color.main_text_night));
        iv_msg.setImageResource(R.mipmap.message_night);
        qr_code.setImageResource(R.mipmap.er_code_night);
    }

    private void eachChildRotate(final View v, final int time) {
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                rotateAnimation(v);
                handler.postDelayed(this, time);
            }
        };
    }

    /**
     * EventBus delivers every posted String both here and to loginEvent. While the activity is in
     * the foreground, the text goes into the push bar, which slides in only if it was not already
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jpushMsgEvent(String str) {
        //极光推送接收消息
        if (isForeground) {
            if (horse_race_lamp != null) {
                if (horse_race_lamp.getVisibility() != View.VISIBLE) {
                    horse_race_lamp.setVisibility(View.VISIBLE);
                    horse_race_lamp.startAnimation(AnimationUtils.loadAnimation(baseContext, R.anim.horse_race_lamp_in));
                }
                tv_shacke_nitice.setText(str);
                tv_shacke_nitice.requestFocus();
            }
        }
    }

    /**
     * Any MessageModel event, including the one onClick posts, rereads the unread count and
     * updates the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(MessageModel model) {
        hasNewMsg();
        Logger.d("新消息" + model.getMst() + Num_Messgae);
    }

    /**
     * Each section (home, gift, fukubukuro list, raceWeek) is applied only when present, and
     * missing sections leave their views as they were. Image paths here always get
     * RestService.img_url prefixed, unlike the head image.
     */
    private void bindDataToView(HomeInfoModel model) {
        if (model != null) {
            //设置背景和摇钱树/地球/背景图片
            HomeInfoModel.Home home = model.getHome();
            if (home != null) {
                //背景图
                String back_url = RestService.img_url + home.getBackImg();
                // The background is loaded as a Bitmap and wrapped in a drawable, because it is
                // set on rootView's background rather than on an ImageView.
                Glide.with(getApplicationContext())        //加载背景图
                        .load(back_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                Drawable drawable = new BitmapDrawable(resource);
                                rootView.setBackgroundDrawable(drawable);
                            }
                        });
                //摇钱树图
                Glide.with(baseContext).load(RestService.img_url + home.getTreeImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.tree).into(tree);

                //地球图
                Glide.with(getApplicationContext()).load(RestService.img_url + home.getBottomImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.earth_day).into(earth);
                // Only the type "1" selects the day theme; any other value, null included, selects
                // night.
                if (TextUtils.equals(home.getType(), "1"))//如果是白天主题
                    setDayTheme();
                else
                    setNightTheme();
            }


            //礼物图片
            HomeInfoModel.Gift giftModel = model.getGift();
            if (giftModel != null) {
                // The VISIBLE set just before this is overridden at once by the isShow flag, so
                // only "Y" leaves the gift showing.
                gift.setVisibility(View.VISIBLE);
                gift.setVisibility(giftModel.getIsShow().equals("Y") ? View.VISIBLE : View.GONE);
                String gift_url = RestService.img_url + giftModel.getImgPath();
                Glide.with(this).load(gift_url).into(gift);
            }

            //福袋
            List<HomeInfoModel.Fukubukuro> fuDaiList = model.getFukubukuro();
            // Types "1" to "6" each map to one entry icon, and other types are ignored. If the
            // list holds the same type twice, the later entry's image and visibility win. The
            // error drawables are the local icons shown if a load fails.
            if (fuDaiList != null && !fuDaiList.isEmpty()) {
                for (HomeInfoModel.Fukubukuro fukubukuro : fuDaiList) {
                    fukubukuro.getFukubukuroBoxId();
                    String isShow = fukubukuro.getIsShow();
                    String mine_url = RestService.img_url + fukubukuro.getImgPath();
                    String fukuType = fukubukuro.getType();
                    if (fukuType.equals("1")) {//博奖直领
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.award_bo).into(boAward);
                        boAward.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fukuType.equals("2")) {//兑换
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.ticket).into(exchange);
                        exchange.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fukuType.equals("3")) {//商户
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.tenants).into(shop);
                        shop.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fukuType.equals("4")) {//我赚的
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.mine).into(mine);
                        mine.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fukuType.equals("5")) {//摇钱
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.shack_money).into(shack_award);
                        shack_award.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                    if (fukuType.equals("6")) {//我的许愿
                        Glide.with(getApplicationContext()).load(mine_url).error(R.mipmap.make_a_wish).into(makeWish);
                        makeWish.setVisibility(isShow.equals("Y") ? View.VISIBLE : View.GONE);
                    }
                }
            }
            //消乐区图标控制
            HomeInfoModel.RaceWeek raceWeek = model.getRaceWeek();
            // The click listener captures this raceWeek, so each rebind replaces it with the
            // latest game URL, and it is login-gated like the other entries.
            if (raceWeek != null) {
                view_game_in.setVisibility(View.VISIBLE);
                iv_game_in.setVisibility(View.VISIBLE);
                String img_url = RestService.img_url + raceWeek.getImgPath();
                Glide.with(this).load(img_url).into(iv_game_in);
                String isShow = raceWeek.getIsShow();
                iv_game_in.setVisibility(TextUtils.equals("Y", isShow) ? View.VISIBLE : View.GONE);
                iv_game_in.setOnClickListener(v -> {
                    if (!YqsApplication.getInstance().isLogin()) {
                        Yqs_Snackbar.showUnLogin(v, this);
                    } else {
                        Intent intent = new Intent(this, GameActivity.class);
                        intent.putExtra("gameurl", raceWeek.getUrl());
                        startActivityAnim(intent);
                    }
                });
            }
        }

    }


    /**
     * Only logs the channel, push key, version and push registration id; when the package lookup
     * fails, it logs the failure and continues.
     */
    private void getApplicationMetaValue() {
        ApplicationInfo appInfo;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            String jpush_appkey = appInfo.metaData.getString("JPUSH_APPKEY");
            int versionCode = UpdateUtils.newInstance(baseContext).getVersionCode();
            String versionName = UpdateUtils.newInstance(baseContext).getVersionName();
            Logger.d("umeng 渠道=" + channel);
            Logger.d("极光key=" + jpush_appkey);
            Logger.d("版本号=" + versionCode);
            Logger.d("版本名=" + versionName);
            Logger.d("RegistrationID==" + JPushInterface.getRegistrationID(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Logger.d("获取应用信息失败");
        }
    }

    private void SetOFF_ON() {
        Preferences.singleton(this).edit().putBoolean("success_music", true).putBoolean("shake_music", true)
                .putBoolean("push_control", true).commit();
    }

    /**
     * The badge shows only for a positive count; -1 and 0 both hide it. Example: a stored 3 shows
     * the badge.
     */
    private void hasNewMsg() {
        Num_Messgae = Preferences.singleton(this).read().getInt("Num_Messgae", -1);
        toast_message.setVisibility(Num_Messgae > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断是否需要再弹出新手引导对话框
     */
    private void isGuide() {
        // Posting to rootView defers the check until the view is attached and laid out, so the
        // guide popup has a root view to show against. It appears only while GuideUtils reports
        // the guide not yet seen.
        rootView.post(() -> {
            if (!GuideUtils.newInstance(this).isShouYeWenZhi()) {
                Pop_ShouyeGuide pop_shouyeGuide = new Pop_ShouyeGuide(MainActivity.this);
                pop_shouyeGuide.show(rootView);
            }
        });
    }

    /**
     * 获取摇钱树本周发放的数据
     */
    private void getUserLastWeekCount() {
        // The request runs on the io scheduler and delivers on the main thread, because the
        // handlers change views. An error or a result of "0" hides the counter; a null result
        // leaves it unchanged; any other value, such as "15", is shown as text.
        RestService.api().userLastWeekCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_game_curNumber.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ApiModel<String> apiModel) {
                        if (apiModel != null && apiModel.getResult() != null) {
                            if (TextUtils.equals(apiModel.getResult(), "0")) {
                                tv_game_curNumber.setVisibility(View.GONE);
                            } else {
                                tv_game_curNumber.setVisibility(View.VISIBLE);
                                tv_game_curNumber.setText(apiModel.getResult());

                            }
                        }
                    }
                });
    }

    /**
     * Reacts only to the exact string "isLogin" and reloads home info, so login-dependent parts
     * such as gift clicks use fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(String str) {
        if (TextUtils.equals("isLogin", str)) {
            Logger.d("登录回调成功");
            getHomeInfo();
        }
    }
}
