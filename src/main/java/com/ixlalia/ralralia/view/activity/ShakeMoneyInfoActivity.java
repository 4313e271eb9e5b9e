/*
 * Shows one shake-money advertisement. onCreate reads the ad id and a look-at-comments flag from
 * the Intent, binds the views and requests the ad details. The response fills a collapsing toolbar
 * and a RecyclerView of prizes, with a header of shop details and a footer holding up to three
 * comments. Replies and @mentions are staged in two tags: etComment's tag holds the fixed prefix
 * shown in the box, and ivSend's tag holds the parent, super and at-user ids that onClick parses
 * before sendComment posts. advInfoModel is assigned only after a "SUCCESS" response and is read
 * by the menu, click and share handlers.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.CopyUtils;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.control.util.Yqs_Snackbar;
import com.ixlalia.ralralia.model.AdvInfoModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BaseListModel;
import com.ixlalia.ralralia.model.BaseModel;
import com.ixlalia.ralralia.model.CommentModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.CommentAdapter;
import com.ixlalia.ralralia.view.adapter.ShakeMoneyInfoAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyListView;
import com.ixlalia.ralralia.view.widget.YqsListPopWindow;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import retrofit.Response;
import retrofit.Retrofit;

/**
 * The offset listener hides the floating want, share and back buttons as the app bar collapses; it
 * is registered only while the activity is resumed.
 */
public class ShakeMoneyInfoActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.shakeInfo_recyclerView)
    RecyclerView shakeInfo_recyclerView;
    @Bind(R.id.prizeImg)
    ImageView prizeImg;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.rl_want)
    RelativeLayout rl_want;
    @Bind(R.id.tv_want_count)
    TextView tv_want_count;
    @Bind(R.id.rl_share)
    RelativeLayout rl_share;
    @Bind(R.id.tv_share_count)
    TextView tv_share_count;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.iv_want)
    ImageView iv_want;

    /**
     * Wraps shakeMoneyInfoAdapter so RecyclerViewUtils can attach headerView and footerView;
     * dataBindToView creates a new one on each call.
     */
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private ShakeMoneyInfoAdapter shakeMoneyInfoAdapter;
    /**
     * Comes from the "advId" extra. It is passed as a string to the ad calls but parsed with
     * Integer.parseInt for the comment APIs, so those calls need it to be numeric.
     */
    private String advId;
    private View headerView;
    private TextView view_count;//浏览数
    private TextView shake_count;//摇动数
    private TextView point_count;//已摇积分
    private TextView company_phone;
    private TextView company_address;
    private TextView company_wetchat;
    private TextView company_web;
    private TextView tv_shopPrize;//店铺为您准备的奖品
    private YqsListPopWindow morePop;
    /**
     * Null until getShakeAdvInfo succeeds; the toolbar menu, share and shop-detail handlers
     * dereference it, so they need the ad to be loaded first.
     */
    private AdvInfoModel advInfoModel;//奖品获取
    private final String officePhone = "400-000-0000";

    /**
     * Choices for the phone dialog: slot 0 is reset to the office number on every tap, and slot 1
     * is written only when the shop has its own number.
     */
    private String[] phoneList = new String[2];
    private int[] phoneNuber;
    private boolean isLookComment = false;//是否查看评论
    /**
     * Intent extra key; when true, the screen scrolls down to the comments once the ad has loaded.
     */
    public final static String ISLOOKCOMMENT = "islookcomment";

    /**
     * The extras are read before initView and getShakeAdvInfo because the menu handler and the
     * request both use advId. ButterKnife.bind follows setContentView so the required views
     * already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shakemoneyinfo);
        ButterKnife.bind(this);
        advId = getIntent().getStringExtra("advId");
        isLookComment = getIntent().getBooleanExtra(ISLOOKCOMMENT, false);
        initView();
        getShakeAdvInfo();
    }

    /**
     * Installs the toolbar as the action bar and makes navigation close the screen. Nested
     * scrolling on the RecyclerView lets its scrolling drive the collapsing app bar inside the
     * CoordinatorLayout.
     */
    private void initView() {
        ViewCompat.setNestedScrollingEnabled(shakeInfo_recyclerView, true);
        shakeInfo_recyclerView.setVerticalScrollBarEnabled(true);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finishAnim());
        // Each menu tap builds a new popup whose second entry mirrors the current want state, so
        // advInfoModel is read at tap time rather than at setup.
        toolbar.setOnMenuItemClickListener(item -> {
            morePop = new YqsListPopWindow(this);
            morePop.setImgsAndTexts(new int[]{R.mipmap.share, advInfoModel.isThisUserWant() ? R.mipmap.i_wanted : R.mipmap.favorite_black},
                    new String[]{"分享", advInfoModel.isThisUserWant() ? "已想要" : "我想要"});
            // Position 0 shares the ad with the shop logo and shop name, and position 1 sends the
            // want request; any other position is ignored.
            morePop.setOnItemListener((parent, view, position, id) -> {
                if (position == 0) {
                    ShareModel shareModel = new ShareModel(advId, ShareModel.ShareType.ADV.name());
                    shareModel.setUmImage(new UMImage(this, RestService.img_url + advInfoModel.getShopLogo()));
                    shareModel.setText(advInfoModel.getShop().getShopName());
                    new ThirdPartyShare(this).basicShare(shareModel);
                } else if (position == 1)
                    addIwant();
            });
            morePop.showTopRight(toolbar);
            // Returning false reports the menu click as not consumed; the popup has already been
            // shown either way.
            return false;
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_shakemoneyinfo, menu);
        return true;
    }

    /**
     * Shows the loading dialog and fetches the ad. Any code other than "SUCCESS" toasts the server
     * message and closes the screen; otherwise the result is stored in advInfoModel and rendered.
     */
    private void getShakeAdvInfo() {
        LoadingDialog.show(this);
        RestService.api().shakeAdvInfo(advId).enqueue(new YqsCallback<ApiModel<AdvInfoModel>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<AdvInfoModel> result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    finishAnim();
                    return;
                }
                advInfoModel = result.getResult();
                dataBindToView(advInfoModel);
            }
        });
    }

    /**
     * Renders a loaded ad; a null model closes the screen with a toast. Zero counters are hidden:
     * a shareCount of 0 hides tv_share_count, while 3 shows "3". The method builds the header and
     * footer, sets up the comments, attaches the prize list and fills the header fields, in that
     * order.
     */
    private void dataBindToView(AdvInfoModel advInfoModel) {
        if (advInfoModel == null) {
            YqsToast.showText(getApplicationContext(), "奖品信息查询失败");
            finishAnim();
            return;
        }
        iv_want.setBackgroundResource(advInfoModel.isThisUserWant() ? R.mipmap.i_wanted : R.mipmap.icon_cant_want);
        collapsing_toolbar.setTitle(advInfoModel.getAdvName());
        tv_share_count.setText(String.valueOf(advInfoModel.getShareCount()));
        tv_share_count.setVisibility(advInfoModel.getShareCount() > 0 ? View.VISIBLE : View.GONE);
        tv_want_count.setText(String.valueOf(advInfoModel.getIwantCount()));
        tv_want_count.setVisibility(advInfoModel.getIwantCount() > 0 ? View.VISIBLE : View.GONE);
        // Both views are inflated before initComment because initComment looks up its list, "more"
        // and empty-notice views inside footerView.
        headerView = View.inflate(baseContext, R.layout.header_shakemoneyinfo, null);
        footerView = getLayoutInflater().inflate(R.layout.footer_comment_adv, null);
        initComment();
        view_count = (TextView) ButterKnife.findById(headerView, R.id.view_count);
        shake_count = (TextView) ButterKnife.findById(headerView, R.id.shake_count);
        point_count = (TextView) ButterKnife.findById(headerView, R.id.point_count);
        company_phone = (TextView) ButterKnife.findById(headerView, R.id.company_phone);
        company_address = (TextView) ButterKnife.findById(headerView, R.id.company_address);
        company_wetchat = (TextView) ButterKnife.findById(headerView, R.id.company_wetchat);
        company_web = (TextView) ButterKnife.findById(headerView, R.id.company_web);
        tv_shopPrize = (TextView) ButterKnife.findById(headerView, R.id.tv_shopPrize);
        // A null or empty prize list only hides the prize heading; the adapter is still built with
        // that same list.
        List<AdvInfoModel.Prizes> prizesList = advInfoModel.getPrizes();
        //如果商家为您准备的奖品数为空的话,该选项隐藏
        if (prizesList == null || prizesList.isEmpty()) {
            tv_shopPrize.setVisibility(View.GONE);
        }
        shakeMoneyInfoAdapter = new ShakeMoneyInfoAdapter(baseContext, prizesList);
        // Wrapping the adapter lets RecyclerViewUtils place headerView above the prize rows and
        // footerView below them.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(shakeMoneyInfoAdapter);
        shakeInfo_recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        shakeInfo_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewUtils.setHeaderView(shakeInfo_recyclerView, headerView);
        RecyclerViewUtils.setFooterView(shakeInfo_recyclerView, footerView);
        //数据绑定
        Glide.with(this).load(RestService.img_url + advInfoModel.getShopLogo()).into(prizeImg);
        view_count.setText(advInfoModel.getBrowseCount());
        shake_count.setText(advInfoModel.getShakeCount());
        point_count.setText(advInfoModel.getCurrencyLast());
        // The shop-detail rows and the want button share onClick, which branches on the view id.
        company_phone.setOnClickListener(this::onClick);
        company_address.setOnClickListener(this::onClick);
        company_wetchat.setOnClickListener(this::onClick);
        company_web.setOnClickListener(this::onClick);
        rl_want.setOnClickListener(this::onClick);
        // Runs last, so the delayed scroll sees an adapter that already has its header and footer.
        isLookComment();
    }

    /**
     * Posts the want request. On "SUCCESS" it marks the model as wanted and switches the popup
     * entry and the want icon to the wanted state; otherwise it toasts the server message and
     * changes nothing.
     */
    private void addIwant() {
        RestService.api().addIWant(advId).enqueue(new YqsCallback<ApiModel>(baseContext) {
            @Override
            protected void onResponse(ApiModel result) {
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    return;
                }
                advInfoModel.setThisUserWant(true);
                if (morePop != null)
                    morePop.setImgsAndTexts(new int[]{R.mipmap.share, R.mipmap.i_wanted}, new String[]{"分享", "已想要"});
                iv_want.setBackgroundResource(R.mipmap.i_wanted);
            }
        });
    }

    public void showPhone(String phone) {

    }

    /**
     * One handler for the screen's clickable views, dispatched by id. advInfoModel is dereferenced
     * before the switch, so any click needs the ad to be loaded.
     */
    public void onClick(View view) {
        AdvInfoModel.YqsShop shop = advInfoModel.getShop();
        switch (view.getId()) {
            case R.id.iv_send:
                // Sending requires a login; otherwise a snackbar prompts the user and nothing is
                // sent.
                if (!YqsApplication.getInstance().isLogin()) {
                    Yqs_Snackbar.showUnLogin(view, this);
                    return;
                }
                // 在“iv_send”的tag中传递了回复及@参数
                Integer parentId = null;
                Integer superId = null;
                Integer atUserId = null;
                if (ivSend.getTag() != null && !TextUtils.isEmpty(ivSend.getTag().toString())) {
                    String ivSendTagStr = ivSend.getTag().toString();
                    String[] args = ivSendTagStr.split(",");
                    if (args.length == 3) {
                        try {
                            parentId = Integer.parseInt(args[0].substring("parentId=".length()));
                            superId = Integer.parseInt(args[1].substring("superId=".length()));
                            atUserId = Integer.parseInt(args[2].substring("atUserId=".length()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            parentId = null;
                            superId = null;
                            atUserId = null;
                            // A malformed number resets all three ids, so the text is sent as a
                            // plain comment rather than a partial reply.
                            YqsToast.showText(this, "参数异常,将以评论方式回复!");
                        }
                    } else {
                        // A tag without exactly three parts also leaves all three ids null.
                        YqsToast.showText(this, "参数异常,将以评论方式回复");
                    }
                }
                // Empty content and replies to one's own comment are rejected inside sendComment.
                sendComment(parentId, superId, atUserId);
                break;
            case R.id.tv_comment_more://加载更多评论
                // Opens the full comment screen with the ad id and name, because the footer shows
                // only the first page of three.
                startActivity(new Intent(this, CommentActivity.class).putExtra("advId", advId).putExtra("advName", advInfoModel.getAdvName()));
                break;
            case R.id.rl_want:
                addIwant();
                break;
            case R.id.rl_share:
                ShareModel shareModel = new ShareModel(advId, ShareModel.ShareType.ADV.name());
                shareModel.setUmImage(new UMImage(this, RestService.img_url + advInfoModel.getShopLogo()));
                shareModel.setText(advInfoModel.getShop().getShopName());
                new ThirdPartyShare(this).basicShare(shareModel);
                break;
            case R.id.rl_back:
                finishAnim();
                break;
            case R.id.company_phone:
                phoneList[0] = new String(officePhone);
                String phone = shop.getShopPhone();
                AlertDialog.Builder builderPhone = new AlertDialog.Builder(baseContext);
                builderPhone.setTitle("联系电话");
                // With no shop number, the dialog shows just the office number with a dial button.
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                if (TextUtils.isEmpty(phone)) {
                    builderPhone
                            .setMessage(officePhone)
                            .setPositiveButton("拨打", (dialog, which) -> {
                                Uri uri = Uri.parse("tel:" + officePhone);
                                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(it);
                            })
                            .setNegativeButton("关闭", null).show();
                    return;
                }
                phoneList[1] = new String(phone);
                // With a shop number, both numbers appear as single choices. The chosen index is
                // kept in the field incomeWhich, so the dial button reads it and the last choice
                // is preselected the next time the dialog opens.
                builderPhone
                        .setSingleChoiceItems(phoneList, incomeWhich, (dialog, which) -> incomeWhich = which)
                        .setPositiveButton("拨打", (dialog, which) -> {
                            Uri uri = Uri.parse("tel:" + phoneList[incomeWhich].toString());
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(it);
                        })
                        .setNegativeButton("关闭", null).show();
                break;
            case R.id.company_address:
                String address = shop.getShopAddress();
                AlertDialog.Builder builderAddress = new AlertDialog.Builder(baseContext);
                builderAddress.setTitle("商家地址");
                if (TextUtils.isEmpty(address)) {
                    // An empty address is replaced by a notice, and only a close button is
                    // offered.
                    address = "改商家暂未录入地址信息";
                    builderAddress.setPositiveButton("关闭", null);
                } else {
                    // A separate copy is needed because address is reassigned above, and a lambda
                    // can only capture effectively final locals.
                    String copyAddress = address;
                    builderAddress.setNegativeButton("复制", (dialog, which) -> CopyUtils.copy(this, copyAddress));
                }
                builderAddress.setMessage(address);
                builderAddress.show();
                break;
            case R.id.company_wetchat:
                String wetchat = shop.getWechat();
                AlertDialog.Builder builderWetChat = new AlertDialog.Builder(baseContext);
                builderWetChat.setTitle("商家微信");
                if (TextUtils.isEmpty(wetchat)) {
                    wetchat = "该商家暂未注册微信";
                    builderWetChat.setPositiveButton("关闭", null);
                } else {
                    // Same capture rule as the address copy; a non-empty value from getWechat gets
                    // a copy button.
                    String copyWetchat = wetchat;
                    builderWetChat.setPositiveButton("复制", (dialog, which) -> CopyUtils.copy(this, copyWetchat));
                }
                builderWetChat.setMessage(wetchat);
                builderWetChat.show();
                break;
            case R.id.company_web:
                String web = shop.getOfficialWebsite();
                AlertDialog.Builder builderWeb = new AlertDialog.Builder(baseContext);
                builderWeb.setTitle("商家官网");
                if (TextUtils.isEmpty(web)) {
                    web = "该商家暂未注册官网";
                    builderWeb.setPositiveButton("关闭", null);
                } else {
                    String copyWeb = web;
                    builderWeb.setPositiveButton("复制", (dialog, which) -> CopyUtils.copy(this, copyWeb));
                    builderWeb.setNegativeButton("打开", (dialog, which) -> {
                        if (!copyWeb.startsWith("http://") && !copyWeb.startsWith("https://")) {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + copyWeb));
                            startActivity(it);
                        } else {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(copyWeb));
                            startActivity(it);
                        }
                    });
                }
                builderWeb.setMessage(web);
                builderWeb.show();
                break;
        }

    }

    /*实现ToolBar顺滑隐藏与显现功能S*/
    @Override
    protected void onResume() {
        super.onResume();
        // Added here and removed in onPause, so the listener is registered once for each resumed
        // period.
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
        if (Math.abs(verticalOffset) > height / 2) {//收缩
            rl_want.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
            rl_back.setVisibility(View.GONE);
        } else {
            rl_want.setVisibility(View.VISIBLE);
            rl_share.setVisibility(View.VISIBLE);
            rl_back.setVisibility(View.VISIBLE);
        }
    }
    /*实现ToolBar顺滑隐藏与显现功能E*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that shares started through ThirdPartyShare
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When opened to look at comments, it waits one second, collapses the app bar and scrolls to
     * the last adapter position, where the comment footer was attached below the header and
     * prizes.
     */
    private void isLookComment() {
        if (isLookComment) {
            new Handler().postDelayed(() -> {
                collapseToolbar();
                int itemCount = shakeInfo_recyclerView.getAdapter().getItemCount();
                Logger.i("itemCount==" + itemCount);
                shakeInfo_recyclerView.scrollToPosition(itemCount - 1);
            }, 1000);
        }
    }

    private MyListView myListView;// 下标题评论
    private ImageView ivSend;
    private EditText etComment;
    private CommentAdapter commentAdapter;
    private TextView tvMore;// 加载更多按钮
    private TextView tvNoComment;
    private View footerView;// 下标题列表（含评论框）
    /**
     * The same list object is given to commentAdapter; refreshComment clears and refills it rather
     * than replacing it.
     */
    private List<CommentModel> listCommentModel = new ArrayList<>();
    /**
     * Index chosen in the phone dialog; it starts at 0, the office number.
     */
    private int incomeWhich = 0;

    /**
     * 初始化数据
     */
    private void initComment() {
        myListView = (MyListView) footerView.findViewById(R.id.listview);
        ivSend = (ImageView) findViewById(R.id.iv_send);
        etComment = (EditText) findViewById(R.id.et_comment);
        tvMore = (TextView) footerView.findViewById(R.id.tv_comment_more);
        tvNoComment = (TextView) footerView.findViewById(R.id.tv_no_comment);


        myListView.setOnItemClickListener((parent, view, position, id) -> {
            handleReplay(position);
        });
        initAdapter();
        // The text watcher keeps the reply or @ prefix staged by handleReplay and handleAt from
        // being partly edited.
        handleEtCommentDel();
    }

    /**
     * Passes handleAt as the @-mention callback, plus an agree/refute handler that posts the vote
     * and, on success, updates the local counts. It then attaches the adapter and loads the first
     * comments.
     */
    private void initAdapter() {
        commentAdapter = new CommentAdapter(this, listCommentModel, R.layout.item_comment_parent, this::handleAt, new CommentAdapter.IAgreeOrNot() {
            @Override
            public void onAgree(CommentModel commentModel) {
                RestService.api().zancai(commentModel.getCommentId(), "2", "ZAN").enqueue(new retrofit.Callback<BaseModel>() {
                    @Override
                    public void onResponse(Response<BaseModel> response, Retrofit retrofitClient) {
                        // A "PleaseLogin" code toasts and opens LoginActivity, other non-"SUCCESS"
                        // codes toast the server message, and a null response or body gets a retry
                        // toast.
                        if (response != null && response.body() != null) {
                            BaseModel baseListModel = response.body();
                            if (baseListModel.getCode().equals("PleaseLogin")) {
                                YqsToast.showText(ShakeMoneyInfoActivity.this, baseListModel.getMessage());
                                startActivity(new Intent(ShakeMoneyInfoActivity.this, LoginActivity.class));
                            } else if (!response.body().getCode().equals("SUCCESS")) {
                                YqsToast.showText(ShakeMoneyInfoActivity.this, response.body().getMessage());
                            } else {
                                // The vote is applied to the list entry found with indexOf. A
                                // first like adds one to zanNum and withdraws any dislike: zan 4
                                // and cai 2 with isCai true become zan 5 and cai 1.
                                CommentModel commentModelTemp = listCommentModel.get(listCommentModel.indexOf(commentModel));
                                if (!commentModelTemp.isZan()) commentModelTemp.setZanNum(commentModelTemp.getZanNum() + 1);
                                if (commentModelTemp.isCai()) commentModelTemp.setCaiNum(commentModelTemp.getCaiNum() - 1);
                                commentModelTemp.setZan(true);
                                commentModelTemp.setCai(false);
                                commentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            YqsToast.showText(ShakeMoneyInfoActivity.this, "赞空了！再试一次?");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, t.getMessage());
                    }
                });

            }

            @Override
            public void onRefute(CommentModel commentModel) {
                RestService.api().zancai(commentModel.getCommentId(), "2", "CAI").enqueue(new retrofit.Callback<BaseModel>() {
                    @Override
                    public void onResponse(Response<BaseModel> response, Retrofit retrofitClient) {
                        if (response != null && response.body() != null) {
                            BaseModel baseListModel = response.body();
                            if (baseListModel.getCode().equals("PleaseLogin")) {
                                YqsToast.showText(ShakeMoneyInfoActivity.this, baseListModel.getMessage());
                                startActivity(new Intent(ShakeMoneyInfoActivity.this, LoginActivity.class));
                            } else if (!response.body().getCode().equals("SUCCESS")) {
                                YqsToast.showText(ShakeMoneyInfoActivity.this, response.body().getMessage());
                            } else {
                                Log.e("tag", "踩结果：" + baseListModel.toString());
                                CommentModel commentModelTemp = listCommentModel.get(listCommentModel.indexOf(commentModel));
                                // Mirrors the like branch: a first dislike adds one to caiNum and
                                // removes a previous like, so cai 0 and zan 3 with isZan true
                                // become cai 1 and zan 2.
                                if (!commentModelTemp.isCai()) commentModelTemp.setCaiNum(commentModelTemp.getCaiNum() + 1);
                                if (commentModelTemp.isZan()) commentModelTemp.setZanNum(commentModelTemp.getZanNum() - 1);
                                commentModelTemp.setCai(true);
                                commentModelTemp.setZan(false);
                                commentAdapter.notifyDataSetChanged();
                            }
                        } else {
                            YqsToast.showText(ShakeMoneyInfoActivity.this, "踩空了！再试一次?");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, t.getMessage());
                    }
                });
            }

            ;

        });
        myListView.setAdapter(commentAdapter);

        refreshComment();
    }

    /**
     * 发布评论
     *
     * @param parentId
     * @param superId
     * @param atUserId
     */
    private void sendComment(Integer parentId, Integer superId, Integer atUserId) {
        // Refuses a reply whose atUserId is the signed-in user's id, and refuses empty content.
        // Emptiness is judged by getRealContent, so a lone reply prefix counts as empty. Otherwise
        // it posts with advId parsed as an int.
        User user = YqsApplication.getInstance().getUser_2();
        if (atUserId != null && user != null && user.getUserId() == atUserId) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
        } else if (TextUtils.isEmpty(getRealContent())) {
            YqsToast.showText(this, "还是说点什么吧？");
        } else {
            LoadingDialog.show(this);
            RestService.api().addComment(Integer.parseInt(advId), parentId, superId, atUserId, getRealContent()).enqueue(new retrofit.Callback<BaseModel>() {
                @Override
                public void onResponse(Response<BaseModel> response, Retrofit retrofitClient) {
                    if (response == null || response.body() == null) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, "评论失败");
                        LoadingDialog.dismiss();
                        return;
                    }
                    BaseModel baseModel = response.body();
                    // "PleaseLogin" dismisses the dialog and opens LoginActivity without the
                    // message toast that follows in the other branch.
                    if (baseModel.getCode().equals("PleaseLogin")) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, baseModel.getMessage());
                        LoadingDialog.dismiss();
                        startActivity(new Intent(ShakeMoneyInfoActivity.this, LoginActivity.class));
                        return;
                    } else {
                        // On "SUCCESS", the box and both tags are cleared and the first page is
                        // reloaded. The server message is toasted either way, and every path,
                        // including onFailure, dismisses the loading dialog.
                        if (baseModel.getCode().equals("SUCCESS")) {
                            etComment.setText("");
                            etComment.setTag(null);
                            ivSend.setTag(null);
                            refreshComment();
                        }
                        YqsToast.showText(ShakeMoneyInfoActivity.this, baseModel.getMessage());
                        LoadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    YqsToast.showText(ShakeMoneyInfoActivity.this, "评论失败!" + t.getMessage());
                    LoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 处理回复
     *
     * @param position 被回复评论的位置
     */
    private void handleReplay(int position) {
        // Does nothing but toast for the user's own comment. Otherwise the tag "回复<nickname>:"
        // matches the coloured text, the cursor moves to its end, and ivSend's tag gets the
        // comment id as both parentId and superId, with its author as atUserId.
        User user = YqsApplication.getInstance().getUser_2();
        if (user != null && user.getUserId() == listCommentModel.get(position).getUserId()) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
            return;
        }
        // "&#58;" renders as ":", so the displayed text matches the tag set below character for
        // character. getRealContent and the text watcher both depend on that match.
        String htmlStr = "<font color='#969696'>回复</font><font color='#CA706F'>" + listCommentModel.get(position).getNickname() + "&#58;</font>";
        etComment.setTag("回复" + listCommentModel.get(position).getNickname() + ":");
        etComment.setText(Html.fromHtml(htmlStr));
        etComment.setSelection(etComment.getText().toString().length());
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        Log.e("tag", "etComment.getText()=" + etComment.getText().toString());
        // 先把参数传到iv_send的tag中，发送评论时取出
        ivSend.setTag("parentId=" + listCommentModel.get(position).getCommentId() + ",superId=" + listCommentModel.get(position).getCommentId() + ",atUserId=" + listCommentModel.get(position).getUserId());
        // 弹输入法
        InputMethodManager inputManager = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called after requestFocus so the keyboard opens on the focused comment box.
        inputManager.showSoftInput(etComment, 0);
    }

    /**
     * 同过获取参数，处理@功能
     *
     * @param parentId       父回复ID
     * @param superId        超级回复ID
     * @param atUserId       @用户ID
     * @param atUserNickname @用户昵称
     */
    final void handleAt(Integer parentId, Integer superId, Integer atUserId, String atUserNickname) {
        // CommentAdapter calls this for @-mentions. It stages the input like handleReplay, but
        // with the prefix "@<nickname>:" and the ids supplied by the adapter; an at-user id equal
        // to the signed-in user's is refused.
        User user = YqsApplication.getInstance().getUser_2();
        if (user != null && user.getUserId() == atUserId) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
            return;
        }
        String htmlStr = "<font color='#CA706F'>@" + atUserNickname + "&#58;</font>";
        etComment.setTag("@" + atUserNickname + ":");
        etComment.setText(Html.fromHtml(htmlStr));
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        etComment.setSelection(etComment.getText().toString().length());
        ivSend.setTag("parentId=" + parentId + "," + "superId=" + superId + "," + "atUserId=" + atUserId);
        // 弹输入法
        InputMethodManager inputManager = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etComment, 0);
    }

    private String getRealContent() {
        return etComment.getTag() == null || TextUtils.isEmpty(etComment.getTag().toString()) ? etComment.getText().toString() : etComment.getText().toString().substring(etComment.getTag().toString().length());
    }

    private void handleEtCommentDel() {
        etComment.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // 当输入为空时，删除tag中的参数
                if (etComment.getText().toString().length() == 0) {
                    etComment.setTag(null);
                    ivSend.setTag(null);
                }
                // 处理"回复"和"@"，保证用户除了手动输入的内容之外，删除和@标签之后，其他的不可以删除
                if (etComment.getTag() != null && !TextUtils.isEmpty(etComment.getTag().toString())) {
                    // 当输入长度小于tag长度或者开头不是tag内容（清除了开头的①@信息）②手动给开头添加了文字都会出错）
                    if (!s.toString().startsWith(etComment.getTag().toString())) {
                        etComment.setTag(null);
                        ivSend.setTag(null);
                        etComment.setText("");
                    } else if (s.toString().length() < etComment.getTag().toString().length()) {
                        etComment.setTag(null);
                        ivSend.setTag(null);
                        etComment.setText("");
                    }
                } else {
                    super.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Loads page 1 with a page size of 3 for this ad. "PleaseLogin" opens the login screen, other
     * failures toast, and a success replaces the contents of the shared list.
     */
    private void refreshComment() {
        RestService.api().getCommentList(Integer.parseInt(advId), 1, 3).enqueue(new retrofit.Callback<BaseListModel<CommentModel>>() {
            @Override
            public void onResponse(Response<BaseListModel<CommentModel>> response, Retrofit retrofitClient) {
                if (response != null && response.body() != null) {
                    BaseListModel<CommentModel> baseListModel = response.body();
                    if (baseListModel.getCode().equals("PleaseLogin")) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, baseListModel.getMessage());
                        startActivity(new Intent(ShakeMoneyInfoActivity.this, LoginActivity.class));
                    } else if (!response.body().getCode().equals("SUCCESS")) {
                        YqsToast.showText(ShakeMoneyInfoActivity.this, response.body().getMessage());
                    } else {
                        List<CommentModel> temp = baseListModel.getResult().getContent();
                        listCommentModel.clear();
                        listCommentModel.addAll(temp);
                        // With 2 comments, both "more" and the empty notice are hidden; with 3,
                        // "more" shows; with 0, only the empty notice shows.
                        if (listCommentModel.size() < 3) {//评论少于3条时，不显示查看更多
                            tvMore.setVisibility(View.GONE);
                        } else {
                            tvMore.setVisibility(View.VISIBLE);
                        }
                        if (listCommentModel.size() == 0) {//如果评论总数为0，则显示没有评论的提示信息
                            tvNoComment.setVisibility(View.VISIBLE);
                        } else {
                            tvNoComment.setVisibility(View.GONE);
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                } else {
                    YqsToast.showText(ShakeMoneyInfoActivity.this, "刷新失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                YqsToast.showText(ShakeMoneyInfoActivity.this, "获取评论列表失败");
            }
        });
    }
    /*查看评论S*/

    /**
     * 收缩
     */
    public void collapseToolbar() {
        // Collapses the app bar by handing its behavior a fling with velocity 10000, marked as
        // consumed by the scrolling child. It does nothing without a behavior, and the cast
        // assumes the behavior is an AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null) {
            ((AppBarLayout.Behavior) behavior).onNestedFling(rootLayout, appbar, null, 0,
                    10000, true);
        }
    }

    /**
     * 展开
     */
    public void expandToolbar() {
        // Same approach as collapseToolbar with velocity -10000 and consumed false, which flings
        // the app bar open.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null) {
            ((AppBarLayout.Behavior) behavior).onNestedFling(rootLayout, appbar, null, 0, -10000,
                    false);
        }
    }
    /*查看评论E*/
}
