/*
 * Shows the logged-in user's level, experience progress and a set of level tasks, and sends each
 * task button to the screen or share flow that performs it. When logged in, init fires two
 * requests: one fills the level labels and progress bar, the other sets finished task buttons to
 * the 已完成 text. onClick reads that same text to decide whether a task can still be started. A
 * successful share reports back to the server and calls init again to refresh the buttons.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.AdvertisingMain;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.MyLevelInfo;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.ChoicePayWayDialog;
import com.ixlalia.ralralia.view.widget.IndicatorProgressbar;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;
import com.ixlalia.ralralia.view.widget.MyLevel_Level;
import com.ixlalia.ralralia.view.widget.MyLevel_Level_explain_Pop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Not_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.Sigin_Strategy_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

//我的等级界面
public class MyLevelActivity extends BaseActivity {
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.actua_number)
    TextView actuaNumber;
    @Bind(R.id.level_number)
    TextView levelNumber;
    @Bind(R.id.level_explain1)
    TextView levelExplain1;
    @Bind(R.id.level_explain)
    TextView LevelExplain;
    @Bind(R.id.my_level)
    TextView MyLevel;
    @Bind(R.id.show_myLevel)
    TextView showMyLevel;
    @Bind(R.id.show_second_level)
    TextView show_second_level;
    @Bind(R.id.all_title)
    TextView all_title;
    @Bind(R.id.toolBar_back)
    TextView toolBar_back;
    /**
     * Its progress is the raw experience count, and messageLinstener sets its maximum from the
     * user's level.
     */
    @Bind(R.id.progress)
    IndicatorProgressbar progress;
    /**
     * The RECHARGE task is shown on makesure, while the BLC task is shown on makesureBo; the two
     * are separate buttons with separate click cases.
     */
    @Bind(R.id.makesure)
    TextView makesure;
    @Bind(R.id.go_share)
    TextView goShare;
    @Bind(R.id.go_shake)
    TextView goShake;
    @Bind(R.id.go_want)
    TextView goWant;
    @Bind(R.id.go_collection)
    TextView goCollection;
    @Bind(R.id.go_signin)
    TextView goSignin;
    @Bind(R.id.go_advertising_commentary)
    TextView goAdvertisingCommentary;
    @Bind(R.id.go_invite)
    TextView goInvite;
    @Bind(R.id.makesure_bo)
    TextView makesureBo;
    private ShareModel mShareModel;
    private AdvertisingMain mAdvModel;

    /**
     * Runs each time the screen becomes visible, including on return from LoginActivity or a task
     * screen, so data loads after a login and task states reload after a task. On first creation
     * while logged in, isLog in onCreate has already called init, so both requests are sent twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (YqsApplication.getInstance().isLogin()) {
            init();
        }

    }

    /**
     * ButterKnife.bind must run before the title is set and before isLog, because init's callbacks
     * write into the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
        ButterKnife.bind(this);
        all_title.setText("我的等级");
        toolBar_back.setText("我的");
        isLog();
    }

    /**
     * Shows the loading dialog, then starts two independent async calls whose callbacks update
     * different views, so the two responses may arrive in either order. This method does not
     * dismiss the dialog itself.
     */
    public void init() {
        LoadingDialog.show(this);
        RestService.api().messageByMe().enqueue(messageLinstener);
        RestService.api().mylevelBack().enqueue(myLevelCallBack);
    }

    /**
     * Dispatches on the clicked view's id. Each task button is checked against its current text:
     * once myLevelCallBack has set the text to 已完成, the click does nothing. Before that response
     * arrives, every task button is clickable.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                MyLevel_Left_Pop myLevel_left_pop = new MyLevel_Left_Pop(baseContext);
                myLevel_left_pop.setJC();
                myLevel_left_pop.setHelp();
                // Anchors the menu to the top right of the window with a 10dp by 40dp offset,
                // converted to pixels for the device density.
                myLevel_left_pop.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, Density.dp2px(baseContext, 10),
                        Density.dp2px(baseContext, 40));

                break;
            case R.id.toolBar_back:
                finish();
                break;
            case R.id.makesure:
                // The button is marked selected before the payment dialog opens but is not given
                // the 已完成 text, so it stays clickable until the server reports RECHARGE as done.
                makesure.setSelected(true);
                ChoicePayWayDialog choicePayWayDialog = new ChoicePayWayDialog(
                        baseContext);
                choicePayWayDialog.show();
                break;
            case R.id.level_explain:
                MyLevel_Level_explain_Pop myLevel_level = new MyLevel_Level_explain_Pop(baseContext);
                myLevel_level.showAtLocation(v, Gravity.CENTER, Density.dp2px(baseContext, 0),
                        Density.dp2px(baseContext, 0));
                break;
            case R.id.level_explain1:
                MyLevel_Level level_level_explain_pop = new MyLevel_Level(baseContext);
                level_level_explain_pop.showAtLocation(v, Gravity.CENTER, Density.dp2px(baseContext, 0),
                        Density.dp2px(baseContext, 0));
                break;
            case R.id.makesure_bo:
                if (!makesureBo.getText().equals("已完成")) {
                    comIntent(MyLevelActivity.this, ChoiceAwardsActivity.class);
                }
                break;
            case R.id.go_share:
                if (!goShare.getText().equals("已完成")) {
                    // Builds an ADV-type share model with a null first argument. The task is
                    // recorded only after the share SDK reports success to umShareListener.
                    ShareModel shareModel = new ShareModel(null,
                            ShareModel.ShareType.ADV.name());
                    basicShare(shareModel);

                }
                break;
            case R.id.go_shake:
                if (!goShake.getText().equals("已完成")) {
                    // The want, collection and commentary cases start the same ShakeMoneyActivity
                    // with the same collect extra as this one, all with request code 1. On return,
                    // onStart calls init again, which reloads the task list.
                    Intent intent2 = new Intent();
                    intent2.putExtra("collect", "shack");
                    intent2.setClass(MyLevelActivity.this,
                            ShakeMoneyActivity.class);
                    startActivityForResult(intent2, 1);
                }
                break;
            case R.id.go_want:
                if (!goWant.getText().equals("已完成")) {
                    if (!goWant.getText().equals("已完成")) {
                        Intent intent4 = new Intent();
                        intent4.putExtra("collect", "shack");
                        intent4.setClass(MyLevelActivity.this,
                                ShakeMoneyActivity.class);
                        startActivityForResult(intent4, 1);
                    }
                }
                break;
            case R.id.go_collection:
                if (!goCollection.getText().equals("已完成")) {
                    Intent intent5 = new Intent();
                    intent5.putExtra("collect", "shack");
                    intent5.setClass(MyLevelActivity.this,
                            ShakeMoneyActivity.class);
                    startActivityForResult(intent5, 1);
                }
                break;
            case R.id.go_signin:
                if (!goSignin.getText().equals("已完成")) {
                    goSignin.setSelected(true);
                    // The pop's listener handles its two inner buttons: sigin_way opens the
                    // sign-in strategy pop and add_sigin opens the not-signed pop, both anchored
                    // on the go_signin view.
                    final MyRalralia_Sigin_Pop siginPop = new MyRalralia_Sigin_Pop(MyLevelActivity.this, v1 -> {
                        switch (v1.getId()) {
                            case R.id.sigin_way:
                                Sigin_Strategy_Pop strategy_pop = new Sigin_Strategy_Pop(MyLevelActivity.this);
                                strategy_pop.showAtLocation(findViewById(R.id.go_signin), Gravity.CENTER_HORIZONTAL, Density.dp2px(
                                        MyLevelActivity.this, 10), Density.dp2px(MyLevelActivity.this, 40));
                                break;
                            case R.id.add_sigin:
                                MyRalralia_Not_Sigin_Pop not_sigin_pop = new MyRalralia_Not_Sigin_Pop(MyLevelActivity.this);
                                not_sigin_pop.showAtLocation(findViewById(R.id.go_signin), Gravity.CENTER, Density.dp2px(baseContext, 10),
                                        Density.dp2px(baseContext, 40));
                                break;
                        }
                    }, 1);
                    siginPop.showAtLocation(v, Gravity.CENTER, Density.dp2px(MyLevelActivity.this, 10), Density.dp2px(
                            MyLevelActivity.this, 40));
                    // Called right after the pop is shown, without waiting for any action in it,
                    // so the task buttons refresh from whatever the server reports at that moment.
                    init();
                }

                break;
            case R.id.go_advertising_commentary:
                if (!goAdvertisingCommentary.getText().equals("已完成")) {
                    Intent intent7 = new Intent();
                    intent7.putExtra("collect", "shack");
                    intent7.setClass(MyLevelActivity.this,
                            ShakeMoneyActivity.class);
                    startActivityForResult(intent7, 1);
                }
                break;
            case R.id.go_invite:
                if (!goInvite.getText().equals("已完成")) {
                    comIntent(MyLevelActivity.this, ContactPersonActivity.class);
                }
                break;
        }

    }

    /**
     * For a guest, shows a dialog offering login or cancel. Cancelling finishes this screen.
     * Logging in starts LoginActivity and keeps this screen in place, so onStart can load the data
     * once the user returns.
     */
    public void isLog() {
        if (YqsApplication.getInstance().isLogin()) {
            init();
        } else {
            new AlertDialog.Builder(this).setMessage("您还处在游客状态，需要登录才能执行哦！！")
                    .setPositiveButton("登录", (di, i) -> {
                        Intent intent = new Intent(MyLevelActivity.this, LoginActivity.class);
                        startActivity(intent);
                    })
                    .setNegativeButton("取消", (di, i) -> finish())
                    .show();
        }
    }

    /**
     * Fills the level labels from the user record. The current and next level both come from
     * userLV: level 2 gives Lv2 on both current-level labels and Lv3 on show_second_level.
     */
    private YqsCallback<ApiModel<User>> messageLinstener = new YqsCallback<ApiModel<User>>(this) {
        @Override
        protected void onResponse(ApiModel<User> result) {
            // A non-SUCCESS code shows the server message but still goes on to read the result;
            // only a null user stops the update.
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            }
            User user = result.getResult();
            if (user == null) {
                return;
            }
            int level = user.getUserLV();
            int experencce = user.getUserExp();
            int nextLevel = level + 1;
            MyLevel.setText("Lv" + level);
            showMyLevel.setText("Lv" + level);
            show_second_level.setText("Lv" + nextLevel);

            // Experience goes before the slash and the level threshold after it. For example,
            // level 0 with 100 experience shows 100/188, with the bar at 100 of 188. Levels 3 and
            // 4 share the 8888 threshold. Any level outside 0 to 4 leaves both the threshold label
            // and the bar maximum unchanged.
            actuaNumber.setText(experencce + "/");
            progress.setProgress(experencce);
            if (level == 0) {
                levelNumber.setText("188");
                progress.setMax(188);
            }
            if (level == 1) {
                levelNumber.setText("1888");
                progress.setMax(1888);

            }
            if (level == 2) {
                levelNumber.setText("3888");
                progress.setMax(3888);

            }
            if (level == 3) {
                levelNumber.setText("8888");
                progress.setMax(8888);

            }
            if (level == 4) {
                levelNumber.setText("8888");
                progress.setMax(8888);
            }
        }
    };
    /**
     * Only a SUCCESS response is applied, and a null list is ignored. Every entry's taskKey is
     * read, and isDo is read only when the key matches a known task, so a null in either would
     * throw there. An isDo of Y greys the matched button out with the 已完成 text and a translucent
     * background. Any other value leaves the button as it is, and no code here sets a button back
     * to active.
     */
    private YqsCallback<ApiModel<List<MyLevelInfo>>> myLevelCallBack = new YqsCallback<ApiModel<List<MyLevelInfo>>>(this) {
        @Override
        protected void onResponse(ApiModel<List<MyLevelInfo>> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                List<MyLevelInfo> myLevelInfo = result.getResult();
                if (myLevelInfo != null) {
                    // SHAKE maps to goShake, SIGN to goSignin, BLC to makesureBo and RECHARGE to
                    // makesure. SHARE, COLLECT, COMMENT, IWANT and INVITE map to the buttons with
                    // matching names. Keys not in this list match nothing and are skipped.
                    for (MyLevelInfo myLevel : myLevelInfo) {


                        if (myLevel.getTaskKey().equals("SHAKE")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goShake.setText("已完成");
                                goShake.setSelected(true);
                                goShake.setTextColor(0xffaaaaaa);
                                goShake.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("SIGN")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goSignin.setText("已完成");
                                goSignin.setSelected(true);
                                goSignin.setTextColor(0xffaaaaaa);
                                goSignin.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("BLC")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                makesureBo.setText("已完成");
                                makesureBo.setSelected(true);
                                makesureBo.setTextColor(0xffaaaaaa);
                                makesureBo.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("RECHARGE")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                makesure.setText("已完成");
                                makesure.setSelected(true);
                                makesure.setTextColor(0xffaaaaaa);
                                makesure.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("SHARE")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goShare.setText("已完成");
                                goShare.setSelected(true);
                                goShare.setTextColor(0xffaaaaaa);
                                goShare.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("COLLECT")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goCollection.setText("已完成");
                                goCollection.setSelected(true);
                                goCollection.setTextColor(0xffaaaaaa);
                                goCollection.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("COMMENT")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goAdvertisingCommentary.setText("已完成");
                                goAdvertisingCommentary.setSelected(true);
                                goAdvertisingCommentary.setTextColor(0xffaaaaaa);
                                goAdvertisingCommentary.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("IWANT")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goWant.setText("已完成");
                                goWant.setSelected(true);
                                goWant.setTextColor(0xffaaaaaa);
                                goWant.setBackgroundResource(R.color.translate);
                            }
                        }
                        if (myLevel.getTaskKey().equals("INVITE")) {
                            if (myLevel.getIsDo().equals("Y")) {
                                goInvite.setText("已完成");
                                goInvite.setSelected(true);
                                goInvite.setTextColor(0xffaaaaaa);
                                goInvite.setBackgroundResource(R.color.translate);

                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Opens the share board limited to the five platforms in displaylist. Picking one builds a
     * fresh ShareAction for that platform with the title, text, link and app icon, and reports the
     * outcome to umShareListener.
     */
    public void basicShare(ShareModel shareModel) {
        mShareModel = shareModel;
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
        };
        ShareAction shareAction = new ShareAction(baseContext);
        shareAction.setDisplayList(displaylist);
        shareAction.setShareboardclickCallback((snsPlatform, share_media) -> {
            ShareAction share = new ShareAction(baseContext)
                    .setPlatform(share_media)
                    .setCallback(umShareListener);
            share.withTitle("摇钱树APP");
            share.withText("下载摇钱树APP－免费大奖等你摇！");
            share.withTargetUrl("http://www.shareapp.example/");
            share.withTargetUrl("http://shareapp.example/");
            share.withMedia(new UMImage(baseContext, R.mipmap.icon));
            share.share();
        });
        shareAction.open();
    }

    /**
     * On success, reports the platform name to the server with the LV_TASK tag, and calls init
     * only if the server accepts. The share button therefore turns completed only after that round
     * trip, while the success toast appears at once, before the server replies.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            RestService.api().shareCallback("","LV_TASK", platform.toString()).enqueue(new YqsCallback<ApiModel>(baseContext) {
                @Override
                protected void onResponse(ApiModel result) {
                    if (!result.getCode().equals("SUCCESS")) {
                        Logger.w(result.getMessage());
                    } else {
                        init();
                    }
                }
            });
            Toast.makeText(MyLevelActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyLevelActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyLevelActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /*跳转
              * */
    public void comIntent(Activity activity, Class clas) {
        // Starts the given screen with request code 1, the same code the direct launches in
        // onClick use; the activity argument serves only as the intent's context.
        Intent intent = new Intent(activity, clas);
        startActivityForResult(intent, 1);
    }

    /**
     * Forwards every result to the share SDK so it can deliver callbacks for platforms that finish
     * sharing through another activity. Results with request code 1 from the task screens are
     * passed along too and get no separate handling here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
