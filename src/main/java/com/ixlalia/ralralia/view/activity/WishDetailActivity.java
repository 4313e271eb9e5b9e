/*
 * Shows one wish's detail screen. On create it fetches the wishing-user record for the wish ID
 * from the intent, then status() puts one of two fragments into the container, chosen by whether
 * the current user owns the wish and by its review state; both get the same argument bundle. The
 * toolbar's search icon works as a share button. For rejected or failed wishes that icon is
 * swapped for a "删除" text menu, which confirms and then calls the delete endpoint. One
 * FragmentTransaction, built when the object is created, is committed in status(), so status()
 * should run once per instance.
 */
package com.ixlalia.ralralia.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.databinding.ActivityWishdetailBinding;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.view.fragment.MyWishDetailFragment;
import com.ixlalia.ralralia.view.fragment.WishDetailFragment;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import retrofit.Call;

public class WishDetailActivity extends BaseActivity {
    ActivityWishdetailBinding binding;
    WishDetailFragment wdf;
    MyWishDetailFragment mdf;
    /**
     * The transaction is created once and only committed in status(); a FragmentTransaction can be
     * committed a single time, so a second status() call on this instance would throw.
     */
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    /**
     * Set to 1 when the current user owns the wish and 2 otherwise, in status().
     */
    public static final String stateID = "state";  // 我的心愿或者他的心愿详情
    public static final String wishID = "wishID";  // 心愿ID
    public static final String yqsWishingID = "yqsWishingID";  // 心愿ID对象
    /**
     * Defaults to 0 when the intent lacks the extra; it is used for the fetch, the share link and
     * the delete call.
     */
    int wishingOfficialId ;
    YqsWishingUser yqsWishingUser;
    int myUserId;
    private Call<ApiModel<YqsWishingUser>> apiModelCall;
    private final String FAIL = "FAIL";
    private final String FAIL_REFUND= "FAIL_REFUND";
    /**
     * The dialog message for deletion; PassStatus() or StatusType() overwrites it depending on
     * which owner branch status() takes.
     */
    private String DeleteTxt = "删除愿望消耗的元宝将不予返还";
    YqsApplication yqsApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wishdetail);
        yqsApplication = YqsApplication.getInstance();
        // Compared with the fetched record's user ID in status() to decide ownership.
        myUserId=yqsApplication.getUser_2().getUserId();
        wishingOfficialId = getIntent().getIntExtra(YqsConfig.WISHID,0);
        // The search icon is reused for sharing; both "more" views stay hidden until a rejected or
        // failed status reveals the delete menu.
        binding.wishdtTb.getSeachView().setVisibility(View.VISIBLE);
        binding.wishdtTb.getSeachView().setImageResource(R.mipmap.share);
        binding.wishdtTb.getMoreView_menu().setVisibility(View.GONE);
        binding.wishdtTb.getMoreView().setVisibility(View.GONE);
        Logger.d(YqsConfig.WISHID + wishingOfficialId);
        setSystemBar(this);
        initEvent();
        wishingUserInfo(); //1. 进入心愿详情界面，查询该用户参与的心愿官方ID的详情数据

    }

    @Override
    protected void onResume() {
        super.onResume();
        // PayState is a shared static flag; resetting it to -1 makes the refresh happen once per
        // payment rather than on every resume, and only the WishDetailFragment is refreshed.
        if (YqsConfig.PayState == 0) {
            YqsConfig.PayState=-1;
            if (wdf != null) wdf.wishingUserInfo();
    }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (apiModelCall != null) apiModelCall.cancel();

    }

    public void wishingUserInfo() {
        LoadingDialog.setCancelable(this);
        apiModelCall = RestService.api().wishingUserInfo(wishingOfficialId);
        apiModelCall.enqueue(new YqsCallback<ApiModel<YqsWishingUser>>(this) {
            @Override
            protected void onResponse(ApiModel<YqsWishingUser> result) {
                // Any code other than "SUCCESS" only shows the server message, so status() never
                // runs and the container stays empty.
                if (!TextUtils.equals(result.getCode(),"SUCCESS")) {
                    YqsToast.showText(baseContext,result.getMessage());
                } else {
                    yqsWishingUser = result.getResult();
                    status();
                }
            }
        });
    }

    public void status() {
        Logger.d(YqsConfig.WISHID+myUserId+"="+yqsWishingUser.getUserId()+"+"+yqsWishingUser.getStatus());
        if (myUserId == yqsWishingUser.getUserId()){
             // Owner with a passed wish gets the same fragment as other users, with state 1;
             // pending or rejected wishes get the owner-only fragment.
             if (TextUtils.equals(yqsWishingUser.getStatus(),"PASS")) { //审核通过
                 wdf = new WishDetailFragment();
                 // Must come after the fragment is created, since setArguments() only fills
                 // fragments that are non-null.
                 setArguments(1);
                 ft.replace(R.id.wishdt_rl, wdf);
                 PassStatus();
             }else {  //待审核，审核失败
                 mdf = new MyWishDetailFragment();
                 StatusType();
                 setArguments(1);
                 ft.replace(R.id.wishdt_rl, mdf);
             }
        } else {   //他参与的心愿
             wdf = new WishDetailFragment();  //指定fragment
             setArguments(2);
            ft.replace(R.id.wishdt_rl, wdf);
        }
        // commitAllowingStateLoss is used because the network callback may arrive after the
        // activity state is saved.
        if (!this.isFinishing()) {   //判断当前界面是否正在关闭
            ft.commitAllowingStateLoss();  //允许提交碎片
        }
    }

    /**
     * Builds one bundle and gives it to each non-null fragment field; e.g. for another user's wish
     * wdf is set and mdf is null, so only wdf receives state 2.
     */
    public void setArguments(int state) {  //传递对象和键
        Bundle bundle = new Bundle();
        bundle.putSerializable(yqsWishingID, yqsWishingUser);
        bundle.putInt(stateID,state);
        bundle.putInt(wishID,wishingOfficialId);
        if (mdf !=null)  mdf.setArguments(bundle);
        if (wdf != null) wdf.setArguments(bundle);
    }

    private void PassStatus() {
        DeleteTxt = "心愿内的余额将在到期后3-5个工作日内自动退回";
        // A null pass status would make the String switch throw NullPointerException, so the
        // server must send one for passed wishes.
        String passStatus = yqsWishingUser.getPassStatus();
        switch (passStatus){
            // FAIL and FAIL_REFUND share one branch that replaces share with delete; any other
            // value keeps the share icon.
            case FAIL:
            case FAIL_REFUND:
                binding.wishdtTb.getSeachView().setVisibility(View.GONE);
                binding.wishdtTb.getMoreView().setVisibility(View.VISIBLE);
                binding.wishdtTb.getTextMoreMenu().setVisibility(View.VISIBLE);
                binding.wishdtTb.getTextMoreMenu().setText("删除");
                binding.wishdtTb.getTextMoreMenu().setTextColor(getResources().getColor(R.color.black));
                break;
        }

    }

    private void StatusType() {
         DeleteTxt = "删除愿望消耗的元宝将不予返还";
         String status = yqsWishingUser.getStatus();
        // Only "REJECT" exposes deletion; a wish awaiting review keeps the share icon. A null
        // status would throw here as well.
        switch (status){
            case "REJECT":
                binding.wishdtTb.getSeachView().setVisibility(View.GONE);
                binding.wishdtTb.getMoreView().setVisibility(View.VISIBLE);
                binding.wishdtTb.getTextMoreMenu().setVisibility(View.VISIBLE);
                binding.wishdtTb.getTextMoreMenu().setText("删除");
                binding.wishdtTb.getTextMoreMenu().setTextColor(getResources().getColor(R.color.black));
                break;
        }

    }

    private void initEvent(){
        // Both views go to Onclick, which dispatches on the view ID.
        binding.wishdtTb.getTextMoreMenu().setOnClickListener(view -> Onclick(view));
        binding.wishdtTb.getSeachView().setOnClickListener(view -> Onclick(view));
    }
    final void Onclick(View view){
        switch (view.getId()){
            case R.id.toolBar_seach:
                // Ignored until the detail record has loaded.
                if (yqsWishingUser!=null) Share();
                break;
            case R.id.text_more_menu:
                 // "是" runs deleteWish(); "否" just closes the dialog.
                 new AlertDialog.Builder(this)
                        .setTitle("是否删除当前心愿")
                        .setMessage(DeleteTxt)
                        .setPositiveButton("是", (dialog, which) -> deleteWish())
                        .setNegativeButton("否", null)
                        .show();
            break;
        }
    }

    private void Share(){
        Logger.d("getUserPrizeId"+yqsWishingUser.getWishingUserId()+"名称："+yqsWishingUser.getYqsWishingImgs()+"头像"+ yqsWishingUser.getPeoplePrice());
        ShareModel shareModel = new ShareModel();
        List<String> yqsWishingImgs = yqsWishingUser.getYqsWishingImgs();
        // The share link carries wishingOfficialId as its query value.
        shareModel.setTargetUrl("http://m.wishshare.example/wishingShare/?wishingUserId="+wishingOfficialId);//目标地址，如链接
        // Uses the first wish image if there is one, else the app icon.
        if (yqsWishingUser.getYqsWishingImgs().size()>0){
            shareModel.setUmImage(new UMImage(baseContext, RestService.img_url+yqsWishingImgs.get(0)));//目标内容的小图标
        } else {
            shareModel.setUmImage(new UMImage(baseContext, R.mipmap.icon));//目标内容的小图标
        }
        shareModel.setTitle("让我们一起去许愿吧！");  //标题
        shareModel.setText("我在摇钱树许下一个愿望，一起去实现它吧！生命不止，梦想永随！");  //内容
        new ThirdPartyShare(baseContext).basicShares(shareModel);  //分享
    }

    private void deleteWish() {
        LoadingDialog.show(this);
        RestService.api().deleteWish(wishingOfficialId).enqueue(new YqsCallback<ApiModel>(baseContext) {
            @Override
            protected void onResponse(ApiModel result) {
                LoadingDialog.dismiss();
                // Only success closes the screen; the server message is toasted in either case.
                if (TextUtils.equals(result.getCode(),"SUCCESS")){
                    finishAnim();
                }
                YqsToast.showText(baseContext,result.getMessage());
            }
        });
    }

}
