/*
 * Shows the details of one prize, loads them from the server, and fills the views with the result.
 * Below the details it places one action fragment (pay, already exchanged, or not exchanged) or
 * collapses that bottom area. onCreate binds the views, registers for EventBus, reads the prize id
 * and info type from the intent, and requests the data. The response flows through bindDataToView,
 * which sets the texts and stores TimeEnd before wherefrom picks a branch; the fragments receive
 * TimeEnd in their arguments, so that order matters. A PrizeInfoModel event reloads the data.
 * While the activity is resumed, scrolling the app bar switches between the toolbar and the header
 * widgets.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PrizeInfoModel;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;
import com.ixlalia.ralralia.view.fragment.AlrExcFragment;
import com.ixlalia.ralralia.view.fragment.NotExcFragment;
import com.ixlalia.ralralia.view.fragment.PayFragment;
import com.ixlalia.ralralia.view.fragment.ResaleIngFragment;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeInfoActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The two string constants are the info type values that come in as an intent extra. The value
     * "1" is compared literally in wherefrom and pay, and InfoType gives the same two values.
     */
    public static final String formMyPRIZE = "2";
    public static final String formShakeMoneyInfo = "1";
    public static final int fromPlayAwards = 0;
    public static final String INFOTYPE = "infoType";
    public static final String PRIZE_ID = "PRIZE_ID";
    /**
     * Static and shared by all instances. onCreate adds this activity to it, and onDestroy clears
     * the whole list, not just this entry.
     */
    public static List<Activity> activityList = new ArrayList<Activity>();
    YqsApplication yqsApplication;
    @Bind(R.id.toolBar_back)
    TextView toolBar_back;
    @Bind(R.id.toolBars_back)
    TextView toolBars_back;
    @Bind(R.id.tv_shopName)
    TextView tv_shopName;
    @Bind(R.id.tv_prizeInfo)
    TextView tv_prizeInfo;
    @Bind(R.id.tv_vaildTime)
    TextView tv_vaildTime;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.tv_countDownTime)
    TextView tv_countDownTime;
    @Bind(R.id.telephone1)
    TextView telephone1;
    @Bind(R.id.telephone3)
    TextView telephone3;
    @Bind(R.id.convert_way_content)
    TextView convert_way_content;
    @Bind(R.id.awardName)
    TextView awardName;
    @Bind(R.id.convert_address_content)
    TextView convert_address_content;
    @Bind(R.id.prezeinfo_type)
    LinearLayout prezeinfo_type;
    @Bind(R.id.prizeinfo_left)
    LinearLayout prizeinfo_left;
    @Bind(R.id.more_pay)
    LinearLayout more_pay;
    @Bind(R.id.nested_sv)
    NestedScrollView nested_sv;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.iv_prizeBigImg)
    ImageView iv_prizeBigImg;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.ischange_img)
    ImageView ischange_img;
    @Bind(R.id.said_img)
    ImageView said_img;
    @Bind(R.id.space)
    LinearLayout space;
    /**
     * Holds the countdown text exactly as shown in tv_countDownTime, including any prefix and
     * suffix, and is passed to every fragment in its arguments.
     */
    String TimeEnd;
    NotExcFragment notExcFragment;
    PayFragment payFragment;

    ResaleIngFragment resaleIngFragment;
    AlrExcFragment alrExcFragment;
    String prizeId;
    YqsAPIPrizeModel prizeModel = new YqsAPIPrizeModel();
    private String infoType;
    /**
     * Stays false until the app bar first passes half its height. onOffsetChanged uses it to skip
     * the margin reset on that first pass.
     */
    private boolean Frist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notplaymentprize_info);
        // Binding must come before initview, which uses toolbar right away.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without it, onEvent never receives
        // PrizeInfoModel posts.
        EventBus.getDefault().register(this);
        activityList.add(this);
        infoType = getIntent().getStringExtra(INFOTYPE);
        prizeId = getIntent().getStringExtra(PRIZE_ID);
        yqsApplication = YqsApplication.getInstance();
        initview();
        // Both extras may be absent; a missing prize id is handled in getPrizeInfo by showing a
        // toast without making a request.
        getPrizeInfo(prizeId, infoType);
    }

    private void initview() {

        setSupportActionBar(toolbar);
        toolbar.inflateMenu(R.menu.menu_shakemoneyinfo);
        // The navigation icon closes the activity. The menu item opens the same popup as the
        // more_pay click, placed at the top-right 10dp and 40dp in from the toolbar.
        toolbar.setNavigationOnClickListener(v -> finishAnim());
        toolbar.setOnMenuItemClickListener(item -> {
            MyLevel_Left_Pop myLevel_Left_Pop = new MyLevel_Left_Pop(baseContext);
            myLevel_Left_Pop.showAtLocation(toolbar, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10f), Density.dp2px(baseContext, 40f));
            return false;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shakemoneyinfo, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(1);
        EventBus.getDefault().unregister(this);
        // Clears the shared static list completely, which also drops any other PrizeInfoActivity
        // instances still in it.
        activityList.clear();
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizeInfoModel msgs) {
        // Reloads the prize on every event, whatever its message. Only one specific message text
        // also opens the dialog.
        getPrizeInfo(prizeId, infoType);
        if (msgs.getMsg().equals("撤销成功")) {
            Tosat_Dialog("是否查看奖池");
        }
    }

    private void Tosat_Dialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(msg).setIcon(0);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The listener is set after show() and replaces the builder's null listener, so the dialog
        // closes only through the dismiss calls below.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Resets the stored "prizenum" counter to 0. commit writes the value synchronously
            // before the activities change.
            Preferences.singleton(this).edit().putInt("prizenum", 0).commit();
            // If MyJackPotActicity has tracked instances, their list is cleared and this screen
            // just finishes. Otherwise a new MyJackPotActicity is started first, and then this
            // screen finishes.
            if (MyJackPotActicity.class != null && MyJackPotActicity.activityList != null && MyJackPotActicity.activityList.size() > 0) {
                MyJackPotActicity.activityList.clear();
                alertDialog.dismiss();
                finishAnim();
            } else {
                Intent intentDetail = new Intent(this, MyJackPotActicity.class);
                startActivityAnim(intentDetail);
                alertDialog.dismiss();
                finishAnim();
            }
        });
    }


    /**
     * 获取奖品详情信息
     */
    private void getPrizeInfo(String prizeId, String infoType) {
        Logger.d("prizeId" + prizeId);
        // With an empty id no loading dialog is shown and nothing is requested, so the screen
        // stays unfilled.
        if (TextUtils.isEmpty(prizeId)) {
            YqsToast.showText(getApplicationContext(), "查询奖品信息失败");
        } else {
            // The loading dialog is dismissed at the start of onResponse, before the result is
            // checked.
            LoadingDialog.show(this);
            RestService.api().prizeInfo(prizeId, infoType).enqueue(new YqsCallback<ApiModel<YqsAPIPrizeModel>>(this) {
                @Override
                protected void onResponse(ApiModel<YqsAPIPrizeModel> result) {
                    LoadingDialog.dismiss();
                    // Any code other than "SUCCESS" shows the server's message and closes the
                    // screen. A successful code with a null result also closes it.
                    if (!result.getCode().equals("SUCCESS")) {
                        YqsToast.showText(getApplicationContext(), result.getMessage());
                        finishAnim();
                    } else {
                        YqsAPIPrizeModel prizeModel = result.getResult();
                        if (prizeModel == null) {
                            YqsToast.showText(getApplicationContext(), "没有获取到奖品信息哟...");
                            finishAnim();
                        } else {
                            bindDataToView(prizeModel);
                        }
                    }
                }
            });
        }
    }

    /**
     * 数据适配
     *
     * @param prizeModel
     */
    private void bindDataToView(YqsAPIPrizeModel prizeModel) {
        // isShow may already collapse the bottom area and swap the icon before the branch in
        // wherefrom runs.
        isShow(prizeModel);
        isShopEx(prizeModel);
        //设置图片
        Glide.with(this).load(RestService.img_url + prizeModel.getPrizeBigImg()).placeholder(R.mipmap.loading_hard_1).into(iv_prizeBigImg);
        //奖品名称
        collapsing_toolbar.setTitle(prizeModel.getPrizeName());
        awardName.setText(prizeModel.getPrizeName());
        //商家名字
        tv_shopName.setText("商家名字 ：" + prizeModel.getShopName());
        //奖品信息
        tv_prizeInfo.setText(prizeModel.getNote());
        //有效期
        String validTime = prizeModel.getValidTime();
        tv_vaildTime.setText(validTime);
        // getCountDownDay returns either a remaining-time text or one fixed expired text. A
        // remaining time is wrapped with a prefix, a line break and a suffix, while the expired
        // text is shown as it is. wherefrom later checks for that exact expired text.
        if (!FormartUtils.getCountDownDay(validTime).equals("已过期")) {
            tv_countDownTime.setText("还剩 : \n" + FormartUtils.getCountDownDay(validTime) + "过期");
        } else {
            tv_countDownTime.setText(FormartUtils.getCountDownDay(validTime));
        }
        // TimeEnd is read back from the view, so it holds the decorated text, not the raw
        // validTime.
        TimeEnd = tv_countDownTime.getText().toString();
        //奖品规则
        tv_rule.setText(prizeModel.getRule());
        //奖品电话
        telephone1.setText("咨询电话：" + prizeModel.getShopPhone());
        // onClick later removes these label prefixes again to get the bare number to dial.
        telephone3.setText("客服电话：" + prizeModel.getOfficialPhone());
        // 兑换方式
        convert_way_content.setText(prizeModel.getExTypeDis());
        //兑换地点
        convert_address_content.setText(prizeModel.getShopAddress());
        //消息中心，我的奖池 和 摇钱吧
        wherefrom(infoType, prizeModel);

    }

    //区分我的奖池 和 消息中心， 摇钱吧
    private void wherefrom(String where, YqsAPIPrizeModel prizeModel) {
        // 判断是否过期
        if (tv_countDownTime.getText().toString().equals("已过期")) {
            // An expired prize drops the padding and hides space, and no fragment is placed. The
            // check uses the exact text set in bindDataToView.
            ll1.setPadding(0, 0, 0, 0);
            space.setVisibility(View.GONE);
        }
        //剩余数量 为0 时
        else if (!TextUtils.isEmpty(prizeModel.getPrizeNumberLast()) && prizeModel.getPrizeNumberLast().equals("0")) {
            ll1.setPadding(0, 0, 0, 0);
            space.setVisibility(View.GONE);
        } else if (where.equals("1")) {
            if (prizeModel.getIsShow().equals("Y")) {
                pay(prizeModel);
            } else {
                ll1.setPadding(0, 0, 0, 0);
                space.setVisibility(View.GONE);
            }
        } else {
            isExchange(prizeModel);

        }

    }

    /**
     * @param prizeModel 获取当前用户 ,和 prizeModel 中的用户id 对比
     */
    private void isExchange(YqsAPIPrizeModel prizeModel) {
        // Compares the logged-in user with the prize owner; this only matters when getIsExchange
        // is 2.
        int id = yqsApplication.getUser_2().getUserId();
        int myid = prizeModel.getUserId();

        // A null exchange state collapses the bottom area, and no fragment is placed.
        if (prizeModel.getIsExchange() == null) {
            ll1.setPadding(0, 0, 0, 0);
            space.setVisibility(View.GONE);

        } else {
            // 0 and 2 are handled here. Every other value, such as 1 or 3, goes to prizeCategory.
            if (prizeModel.getIsExchange() == 0) {
                //	 0 代表不可领取
                AlrExcFragments(prizeModel);
            } else if (prizeModel.getIsExchange() == 2) {
                // 2 代表已领取
                if (id == myid) {
                    //查看自己的奖品时
                    AlrExcFragments(prizeModel);
                } else {
                    /**
                     * 如果 点击 己领取 奖品，查看 的时候 ，不是 自己的奖品，则不隐藏 更多
                     */
                    pay(prizeModel);
                }
            } else {
                //1 代表可领取 3 代表可退还
                prizeCategory(prizeModel);
            }
        }
    }


    /**
     * 已领取
     *
     * @param prizeModel
     */
    private void AlrExcFragments(YqsAPIPrizeModel prizeModel) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        alrExcFragment = new AlrExcFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TimeEnd", TimeEnd);
        bundle.putSerializable("prizeModel", prizeModel);
        alrExcFragment.setArguments(bundle);
        // Replaces any fragment already in the prezeinfo_type container, so a reload shows only
        // the newest one. commitAllowingStateLoss lets the commit run from the network callback
        // even after the state is saved.
        transaction.replace(R.id.prezeinfo_type, alrExcFragment);
        transaction.commitAllowingStateLoss();

    }


    /**
     * 付钱
     */
    private void pay(YqsAPIPrizeModel prizeModel) {
        // When called from wherefrom, infoType is "1". When called from isExchange, getIsExchange
        // is non-null, so both callers reach the fragment branch. Unlike the other fragments, this
        // one also gets infoType.
        if (infoType.equals("1") || prizeModel.getIsExchange() != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            payFragment = new PayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TimeEnd", TimeEnd);
            bundle.putSerializable("prizeModel", prizeModel);
            bundle.putString("infoType", infoType);
            payFragment.setArguments(bundle);
            transaction.replace(R.id.prezeinfo_type, payFragment);
            transaction.commitAllowingStateLoss();
        } else {
            ll1.setPadding(0, 0, 0, 0);
            space.setVisibility(View.GONE);
        }
    }

    /**
     * A null isShow changes nothing. Any value other than "Y" both collapses the bottom area and
     * sets the off icon.
     */
    private void isShow(YqsAPIPrizeModel prizeModel) {
            /*代表该店是否显示在摇钱吧活动中'Y' 显示(默认)'N' 不显示*/
        if (prizeModel.getIsShow() != null) {
            if (prizeModel.getIsShow().equals("Y")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.zhifu_on);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toolBar_back.setCompoundDrawables(null, drawable, null, null);
            } else {
                ll1.setPadding(0, 0, 0, 0);
                space.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.mipmap.zhifu_off);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toolBar_back.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }


    /**
     * Works like isShow but on toolBars_back, and it never collapses the bottom area.
     */
    private void isShopEx(YqsAPIPrizeModel prizeModel) {
        if (prizeModel.getIsShopEx() != null) {
            if (prizeModel.getIsShopEx().equals("Y")) {
                Drawable drawable = getResources().getDrawable(R.mipmap.duihuan_on);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toolBars_back.setCompoundDrawables(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.duihuan_off);
                /// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                toolBars_back.setCompoundDrawables(null, drawable, null, null);
            }
        }

    }

    /**
     * 奖品类型 1 到 7 时显示 NotExcFragment
     */
    private void prizeCategory(YqsAPIPrizeModel prizeModel) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Categories 1 and 2 through 7 build the same fragment with TimeEnd, the model and
        // infoType. For 0 or any other value nothing is replaced, so the commit below is empty and
        // the container keeps what it had.
        switch (prizeModel.getPrizeCategory()) {
            case 0:
                break;
            case 1:
                notExcFragment = new NotExcFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TimeEnd", TimeEnd);
                bundle.putSerializable("prizeModel", prizeModel);
                bundle.putSerializable(INFOTYPE, infoType);
                notExcFragment.setArguments(bundle);
                transaction.replace(R.id.prezeinfo_type, notExcFragment);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                    notExcFragment = new NotExcFragment();
                    Bundle bundles = new Bundle();
                    bundles.putString("TimeEnd", TimeEnd);
                    bundles.putSerializable("prizeModel", prizeModel);
                    bundles.putSerializable(INFOTYPE, infoType);
                    notExcFragment.setArguments(bundles);
                    transaction.replace(R.id.prezeinfo_type, notExcFragment);
                break;
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Handles clicks by view id. Unknown ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishAnim();
                break;
            case R.id.call_phone1:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The number is the shown text with its label prefix removed.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone1.getText().toString().replace("咨询电话：", "")));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.call_phone3:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone3.getText().toString().replace("客服电话：", "")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            // Opens the same popup as the toolbar menu, placed at the same 10dp and 40dp offsets
            // but relative to the clicked view.
            case R.id.more_pay:
                MyLevel_Left_Pop myLevel_Left_Pop = new MyLevel_Left_Pop(baseContext);
                myLevel_Left_Pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10f), Density.dp2px(baseContext, 40f));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only while resumed pairs with the removal in onPause, so offset changes are
        // not handled while the activity is in the background.
        appbar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appbar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int height = appBarLayout.getMeasuredHeight();
        // For example, if height is 600 and verticalOffset is -350, then 350 is greater than 300,
        // so the toolbar is shown and the header widgets are hidden. At -200 the reverse happens.
        if (Math.abs(verticalOffset) > height / 2) {
            toolbar.setVisibility(View.VISIBLE);
            more_pay.setVisibility(View.GONE);
            prizeinfo_left.setVisibility(View.GONE);
            // The first time past the halfway point only sets the flag. Each later time replaces
            // space's layout params with wrap-content params and zero margins, which drops any
            // other params it had before.
            if (Frist) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                space.setLayoutParams(params);
            } else {
                Frist = true;
            }
        } else {
            toolbar.setVisibility(View.GONE);
            more_pay.setVisibility(View.VISIBLE);
            prizeinfo_left.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Names the two info type values: other is "1", matching formShakeMoneyInfo, and mine is "2",
     * matching formMyPRIZE.
     */
    public enum InfoType {
        other("1"),
        mine("2");

        private String value;

        InfoType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
