/*
 * Shows the user's invitation screen: a header holding the invite code, totals, money, ranking, a
 * monthly count drawn as digit images and a pager of reward gifts, above a list of invited users.
 * onCreate binds views, looks up the header's children and wires clicks, then UserInvite fetches
 * the data asynchronously. dataBindView rebuilds every list, page and adapter from that result.
 * Gifts are split by even and odd position into two parallel lists, so each pager page shows one
 * gift from each. A claim goes through getPrize, whose success dialog calls UserInvite again so
 * every label refreshes.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.StringUtil;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.GetPrizeReturnAPiModel;
import com.ixlalia.ralralia.model.InvitationiAPIModel;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.adapter.InviteFriendAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class InviteFriendActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.invifd_rcv)
    RecyclerView invifd_rcv;
    @Bind(R.id.toolBar_back_text)
    TextView back;
    InviteFriendAdapter friendAdapter;
    /**
     * Children of the header view, looked up in initView; they stay null until it runs.
     */
    TextView infd_code_tv,infd_total_tv,infd_look_tv,infd_money_tv,indf_myrank_tv,indf_isup_tv,infd_jpone_tv,infd_jptwo_tv;
    LinearLayout infd_mounth_ll;
    ImageView yaoqing_iv,indf_zuo_iv,indf_you_iv,infd_jpone_iv,infd_jptwo_iv;
    ViewPager indf_vp;
    /**
     * Last successful server result; it stays null until the first SUCCESS response, which the
     * share click checks for.
     */
    InvitationiAPIModel apiModel;
    @Bind(R.id.toolBar_right)
    TextView toolBar_right;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    private View HeadView;
    List<InvitationiAPIModel.ApiYqsRanKingUserModel> list;
    List<InvitationiAPIModel.gifts> gifts;
    /**
     * Copies of the gifts at even positions (0, 2, 4...), one per pager page; cleared and refilled
     * on every bind.
     */
    List<InvitationiAPIModel.gifts> gifts_Single=new ArrayList<InvitationiAPIModel.gifts>();
    /**
     * Copies of the gifts at odd positions; a page's second slot reads this list at the same
     * index, so it can hold one entry fewer than gifts_Single.
     */
    List<InvitationiAPIModel.gifts> gifts_double=new ArrayList<InvitationiAPIModel.gifts>();
    long  lastClickTime;
    /**
     * One inflated page per entry in gifts_Single, served by ViewPagerAdatper and rebuilt on each
     * bind.
     */
    List<View> views=new ArrayList<>();
    /**
     * index_Single is the current gift page, shared by the arrows, the pager and the header claim
     * buttons.
     */
    private int index_double,index_Single,index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        // Binding comes before initEvent because back and toolBar_right are injected here and get
        // their listeners there.
        ButterKnife.bind(this);
        // Must run before initEvent, which sets listeners on the header views found here.
        initView();
        initEvent();
        // Starts the network load; the header and list stay empty until the response arrives.
        UserInvite();
    }

    private void initEvent() {
        back.setOnClickListener(this);
        toolBar_right.setOnClickListener(this);
        yaoqing_iv.setOnClickListener(this);
        infd_look_tv.setOnClickListener(this);
        indf_zuo_iv.setOnClickListener(this);
        indf_you_iv.setOnClickListener(this);
        infd_jpone_iv.setOnClickListener(this);
        infd_jptwo_iv.setOnClickListener(this);
    }

    private void initView() {
        // The header is inflated with no parent and only later attached as the RecyclerView
        // header, so its children are looked up here by id instead of through @Bind on the
        // activity.
        HeadView = View.inflate(baseContext, R.layout.activity_invitefriend_headview, null);
        infd_code_tv = (TextView) ButterKnife.findById(HeadView, R.id.infd_code_tv);
        infd_total_tv = (TextView) ButterKnife.findById(HeadView, R.id.infd_total_tv);
        infd_look_tv = (TextView) ButterKnife.findById(HeadView, R.id.infd_look_tv);
        infd_money_tv= (TextView) ButterKnife.findById(HeadView, R.id.infd_money_tv);
        yaoqing_iv= (ImageView) ButterKnife.findById(HeadView, R.id.indf_yaoqing_iv);
        infd_mounth_ll= (LinearLayout) ButterKnife.findById(HeadView, R.id.infd_mounth_ll);
        indf_myrank_tv= (TextView) ButterKnife.findById(HeadView, R.id.indf_myrank_tv);
        indf_isup_tv= (TextView) ButterKnife.findById(HeadView, R.id.indf_isup_tv);
        indf_zuo_iv= (ImageView) ButterKnife.findById(HeadView, R.id.indf_zuo_iv);
        indf_you_iv= (ImageView) ButterKnife.findById(HeadView, R.id.indf_you_iv);
        infd_jpone_tv= (TextView) ButterKnife.findById(HeadView, R.id.infd_jpone_tv);
        infd_jptwo_tv= (TextView) ButterKnife.findById(HeadView, R.id.infd_jptwo_tv);
        infd_jpone_iv= (ImageView) ButterKnife.findById(HeadView, R.id.infd_jpone_iv);
        infd_jptwo_iv= (ImageView) ButterKnife.findById(HeadView, R.id.infd_jptwo_iv);
        indf_vp= (ViewPager) ButterKnife.findById(HeadView, R.id.indf_vp);

    }

    @Bind(R.id.loadingProgressBar)
    CircularProgress loadingProgressBar;


    /**
     * Clamps a requested page index into gifts_Single: a value of 0 or less becomes 0, and
     * anything at or past the end becomes the last index. With three pages, 3 becomes 2 and -1
     * becomes 0, so the arrows stop at the ends.
     */
    public void initJpIndex(int one) {
        if (gifts_Single.size() >= 0 && one > 0) {
            if (one >= gifts_Single.size() ) {
                index_Single = gifts_Single.size()-1;

            } else {
                index_Single = one;
            }
        } else {
            index_Single = 0;
        }

    }
    /**
     * Sets the header's two claim slots for page index_Single with a three-state rule: issued when
     * userIsGet is positive, claimable when the total invite count reaches inviteNumber, otherwise
     * locked with the threshold shown. The second slot reads gifts_double at the same index and is
     * hidden when that list has no entry there.
     */
    public void initJpView() {
        if(gifts_Single.get(index_Single).getUserIsGet()>0){
            infd_jpone_tv.setText("已下发至您账户");
            infd_jpone_iv.setImageResource(R.drawable.yilignqu);
        }else if(apiModel.getAllInvitationi()>=gifts_Single.get(index_Single).getInviteNumber()){
            infd_jpone_tv.setText("点击领取");
            infd_jpone_iv.setImageResource(R.drawable.weidakai);
        }else{
            // With 4 total invites and a threshold of 5, this reads 邀请满5人领取.
            infd_jpone_tv.setText("邀请满" + gifts_Single.get(index_Single).getInviteNumber() + "人领取");
            infd_jpone_iv.setImageResource(R.drawable.weidakai);

        }
        if(index_Single > gifts_double.size()-1){
            infd_jptwo_tv.setVisibility(View.INVISIBLE);
            infd_jptwo_iv.setVisibility(View.INVISIBLE);
        }else{
            infd_jptwo_tv.setVisibility(View.VISIBLE);
            infd_jptwo_iv.setVisibility(View.VISIBLE);
            if (gifts_double.get(index_Single).getUserIsGet() > 0) {
                infd_jptwo_tv.setText("已下发至您账户");
                infd_jptwo_iv.setImageResource(R.drawable.yilignqu);

            } else if (apiModel.getAllInvitationi()>=gifts_double.get(index_Single).getInviteNumber()) {
                infd_jptwo_tv.setText("点击领取");
                infd_jptwo_iv.setImageResource(R.drawable.weidakai);

            } else {
                infd_jptwo_tv.setText("邀请满" + gifts_double.get(index_Single).getInviteNumber() + "人领取");
                infd_jptwo_iv.setImageResource(R.drawable.weidakai);

            }

        }

    }

    final void UserInvite() {
        if(loadingProgressBar!=null){
            loadingProgressBar.show();
        }

        RestService.api().UserInvite().enqueue(new Callback<ApiModel<InvitationiAPIModel>>() {
            @Override
            public void onResponse(Response<ApiModel<InvitationiAPIModel>> response, Retrofit retrofit) {
                if(loadingProgressBar!=null){
                    loadingProgressBar.hide();
                }
                if (response == null && response.body() == null) {
                    YqsToast.showText(baseContext,"加载数据失败");
                    return;
                }
                // code :'SUCCESS'
                ApiModel<InvitationiAPIModel> apiModels = response.body();
                if (apiModels == null) {
                    YqsToast.showText(baseContext,"加载数据失败");
                    return;
                }
                // Only a SUCCESS code stores the result and rebinds; any other code leaves the
                // screen unchanged and shows no message.
                if (TextUtils.equals(apiModels.getCode(), "SUCCESS")) {
                    apiModel = apiModels.getResult();
                    dataBindView(apiModel);

                }


            }

            @Override
            public void onFailure(Throwable t) {
                if(loadingProgressBar!=null){
                    loadingProgressBar.hide();
                }
                YqsToast.showText(baseContext,"加载数据失败");
                return;
            }
        });


    }
    /**
     * Rebuilds the whole screen from one result and ignores a null model. Each call clears and
     * refills the gift lists and pages and creates fresh pager and list adapters, so a reload
     * replaces the old state instead of appending to it.
     */
    private void dataBindView(InvitationiAPIModel apiModel) {
        if(apiModel!=null){
            list=apiModel.getInvitationiUserList();
            gifts=apiModel.getGifts();

            gifts_Single.clear();
            gifts_double.clear();
            // Even positions go to gifts_Single and odd ones to gifts_double, so page i pairs
            // gifts[2i] with gifts[2i+1]. With five gifts the pages get (0,1), (2,3) and (4,
            // none).
            for(int i=0;i<gifts.size();i++){
                if((i%2)==0){
                    // Only the id, the claimed flag and the invite threshold are set on the copy.
                    InvitationiAPIModel.gifts gift=new InvitationiAPIModel.gifts();
                    gift.setInvitePrizeId(gifts.get(i).getInvitePrizeId());
                    gift.setUserIsGet(gifts.get(i).getUserIsGet());
                    gift.setInviteNumber(gifts.get(i).getInviteNumber());
                    gifts_Single.add(gift);
                    Logger.d("gifts:双"+gifts.get(i).getInvitePrizeId());
                }else{
                    InvitationiAPIModel.gifts gift=new InvitationiAPIModel.gifts();
                    gift.setInvitePrizeId(gifts.get(i).getInvitePrizeId());
                    gift.setUserIsGet(gifts.get(i).getUserIsGet());
                    gift.setInviteNumber(gifts.get(i).getInviteNumber());
                    gifts_double.add(gift);
                    Logger.d("gifts:单"+gifts.get(i).getInvitePrizeId() );
                }
            }

            views.clear();
            for(int i=0;i<gifts_Single.size();i++){
                View view=View.inflate(baseContext, R.layout.invitefriend_item,null);
                TextView jpone_tv=(TextView)view.findViewById(R.id.infd_jpone_tv);
                TextView ptwo_tv=(TextView)view.findViewById(R.id.infd_jptwo_tv);
                ImageView pone_iv=(ImageView)view.findViewById(R.id.infd_jpone_iv);
                ImageView jptwo_iv=(ImageView)view.findViewById(R.id.infd_jptwo_iv);
                // Captured so that each page's listeners read the gifts for their own page.
                final int position=i;
                pone_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label text doubles as the state: only a slot currently showing 点击领取
                        // sends a claim, while issued or locked slots just log the id.
                        if (TextUtils.equals(jpone_tv.getText().toString().trim(), "点击领取")) {
                            getPrize(gifts_Single.get(position).getInvitePrizeId());
                        } else {
                            Logger.d("点击:" + gifts_Single.get(position).getInvitePrizeId());
                        }

                    }
                });
                jptwo_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(ptwo_tv.getText().toString().trim(), "点击领取")) {
                            getPrize(gifts_double.get(position).getInvitePrizeId());
                        } else {
                            Logger.d("点击:" + gifts_double.get(position).getInvitePrizeId());
                        }

                    }
                });
                // Same three-state rule as initJpView, applied here to page i.
                if(gifts_Single.get(i).getUserIsGet()>0){
                    jpone_tv.setText("已下发至您账户");
                    pone_iv.setImageResource(R.drawable.yilignqu);
                }else if(apiModel.getAllInvitationi()>=gifts_Single.get(i).getInviteNumber()){
                    jpone_tv.setText("点击领取");
                    pone_iv.setImageResource(R.drawable.weidakai);
                }else{
                    jpone_tv.setText("邀请满"+gifts_Single.get(i).getInviteNumber()+"人领取");
                    pone_iv.setImageResource(R.drawable.weidakai);
                }
                // When gifts has an odd count, the last page has no partner: with two gifts_double
                // entries, i = 2 hides the second slot. INVISIBLE keeps its space, so the first
                // slot does not shift.
                if(i > gifts_double.size()-1){
                    ptwo_tv.setVisibility(View.INVISIBLE);
                    jptwo_iv.setVisibility(View.INVISIBLE);
                }else{
                    ptwo_tv.setVisibility(View.VISIBLE);
                    jptwo_iv.setVisibility(View.VISIBLE);
                    if (gifts_double.get(i).getUserIsGet() > 0) {
                        ptwo_tv.setText("已下发至您账户");
                        jptwo_iv.setImageResource(R.drawable.yilignqu);

                    } else if (apiModel.getAllInvitationi()>=gifts_double.get(i).getInviteNumber()) {
                        ptwo_tv.setText("点击领取");
                        jptwo_iv.setImageResource(R.drawable.weidakai);

                    } else {
                        ptwo_tv.setText("邀请满" + gifts_double.get(i).getInviteNumber() + "人领取");
                        jptwo_iv.setImageResource(R.drawable.weidakai);

                    }

                }


                views.add(view);
            }
            // A new adapter is set on every bind so the pager picks up the rebuilt views list.
            indf_vp.setAdapter(new ViewPagerAdatper());
            friendAdapter=new InviteFriendAdapter(baseContext,list);
            // The wrapper holds friendAdapter so that HeadView can sit above the invited-user
            // rows.
            mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(friendAdapter);
            invifd_rcv.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
            invifd_rcv.setLayoutManager(new LinearLayoutManager(this));
            RecyclerViewUtils.setHeaderView(invifd_rcv, HeadView);
            // Month count is drawn one digit image per character, so every character must be 0-9:
            // parseInt throws on anything else. Characters are added starting from the first one,
            // so with "12" the row gets the 1 image first, then the 2 image.
            indf_vp.setCurrentItem(index_Single);
            infd_total_tv.setText(""+apiModel.getAllInvitationi());
            // The stored value is divided by 100 for display, so 250 shows as 2.5.
            infd_money_tv.setText(String.valueOf(apiModel.getInvitationiMoney()/100.0));
            infd_code_tv.setText(apiModel.getInvitationiCode());
            indf_myrank_tv.setText("我的排名  "+apiModel.getMyRanking());
            // A ranking above 20 counts as off the board: 20 shows 已上榜 and 21 shows 未上榜.
            indf_isup_tv.setText(apiModel.getMyRanking()>20?"未上榜":"已上榜");
            // Old digit images are removed first because the row is refilled on each reload.
            if(infd_mounth_ll.getChildCount()>0){
                infd_mounth_ll.removeAllViews();
            }
            // i counts down from the length, so length - i walks the characters from index 0
            // upward; an empty string skips the loop and leaves the row empty.
            for(int i=apiModel.getMonthInvitationi().length();i>0;i--){
                int  num=Integer.parseInt(String.valueOf(apiModel.getMonthInvitationi().charAt(apiModel.getMonthInvitationi().length()-i)));
                ImageView imageView1;
                // A one-character count is padded with a leading zero image, so 7 shows as 07. The
                // return then ends dataBindView, which has no steps after this loop.
                if(apiModel.getMonthInvitationi().length()==1){
                    imageView1 = new ImageView(this);
                    imageView1.setImageResource(drawable[0]);
                    infd_mounth_ll.addView(imageView1);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(drawable[num]);
                    infd_mounth_ll.addView(imageView);
                    return;
                }
                ImageView imageView2 = new ImageView(this);
                imageView2.setImageResource(drawable[num]);
                infd_mounth_ll.addView(imageView2);


            }
        }
    }
    /**
     * Digit images ordered by value, so drawable[num] for num 0 to 9 picks that digit's picture.
     */
    private int[] drawable={R.drawable.invitefriend0,
            R.drawable.invitefriend1,
            R.drawable.invitefriend2,
            R.drawable.invitefriend3,
            R.drawable.invitefriend4,
            R.drawable.invitefriend5,
            R.drawable.invitefriend6,
            R.drawable.invitefriend7,
            R.drawable.invitefriend8,
            R.drawable.invitefriend9};

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolBar_back_text:
                finishAnim();
                break;
            case R.id.toolBar_right:
                // A click that StringUtil.isFastClick flags as too soon after lastClickTime opens
                // no rules dialog.
                if (StringUtil.isFastClick(lastClickTime)) {
                    return;
                }
                new android.support.v7.app.AlertDialog.Builder(baseContext)
                        .setTitle("邀请规则")
                        .setMessage(getResources().getString(R.string.yaoqingguizhe))
                        .setPositiveButton("确定", null)
                        .show();
                break;
            case R.id.indf_zuo_iv:
                // Pre-decrement, then clamp: on page 0 this gives -1, which initJpIndex turns back
                // into 0.
                initJpIndex(--index_Single);
                indf_vp.setCurrentItem(index_Single);
                break;
            case R.id.infd_jpone_iv:
                // Claims from the header slots use index_Single, the page the arrows last
                // selected.
                if (TextUtils.equals(infd_jpone_tv.getText().toString().trim(), "点击领取")) {
                    getPrize(gifts_Single.get(index_Single).getInvitePrizeId());
                }
                break;
            case R.id.infd_jptwo_iv:

                if (TextUtils.equals(infd_jptwo_tv.getText().toString().trim(), "点击领取")) {
                    getPrize(gifts_double.get(index_Single).getInvitePrizeId());
                }
                break;
            case R.id.indf_you_iv:
                // On the last page, the increment runs past the end and initJpIndex pulls it back
                // to the last index.
                initJpIndex(++index_Single);
                indf_vp.setCurrentItem(index_Single);
                break;
            case R.id.infd_look_tv:
                Intent intent=new Intent(InviteFriendActivity.this,InviteFriendDetailActivity.class);
                startActivityAnim(intent);
                break;
            case R.id.indf_yaoqing_iv:
                // Sharing needs the loaded nickname, code and username, so before the first
                // successful load it only shows a failure toast.
                if(apiModel==null){
                    YqsToast.showText(baseContext, "分享失败");
                    break;
                }
                ThirdPartyShare share = new ThirdPartyShare(baseContext);
                ShareModel shareModel =new ShareModel("","");
                shareModel.setTitle(apiModel.getNickname() + "邀请您来领取现金！一起赚钱￥￥");
                shareModel.setText("畅想摇钱树-使用邀请码'"+apiModel.getInvitationiCode()+"'注册,即享摇钱树现金大礼,赶快注册，一起尽情享受吧！");
                // The head image URL goes only into the link; the shared picture is the app icon.
                String imgUrl = apiModel.getHeadImg();
                shareModel.setUmImage(new UMImage(baseContext, R.mipmap.icon));
                // The link carries the username, invite code, head image and nickname as query
                // parameters.
                String targeturl = "http://m.shareapp.example/invShare?username="+apiModel.getUsername()+"&invitationiCode="+apiModel.getInvitationiCode()+"&userHeadImg="+imgUrl+"&nickname="+apiModel.getNickname();
                shareModel.setTargetUrl(targeturl);
                share.basicShares(shareModel);
                break;

        }
    }
    /**
     * Claims one gift by id through YqsCallback. A non-SUCCESS code shows the server's message. On
     * success, every prize type, listed or not, falls into the same dialog showing the prize data.
     */
    public void getPrize(int invitePrizeId){
        RestService.api().getSPrize(invitePrizeId).enqueue(new YqsCallback<ApiModel<GetPrizeReturnAPiModel>>(baseContext) {
            @Override
            protected void onResponse(ApiModel<GetPrizeReturnAPiModel> result) {
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(baseContext, result.getMessage());
                } else {
                    final GetPrizeReturnAPiModel getPrizeReturnAPiModel = result.getResult();
                        switch (getPrizeReturnAPiModel.getPrizeType()) {
                            case "SHAKE_B":
                            case "YB":
                            case "SW":
                            case "LIMIT_TIME":
                            case "LIMIT_MAGNIFIER":
                            default:
                                // The dialog cannot be cancelled, so the user must press OK, which
                                // reloads through UserInvite and moves the claimed slot to its
                                // issued label.
                                new android.support.v7.app.AlertDialog.Builder(baseContext)
                                        .setTitle("领取成功")
                                        .setCancelable(false)
                                        .setMessage(getPrizeReturnAPiModel.getPrizeData())
                                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UserInvite();

                                            }
                                        })
                                        .show();
                                return;
                        }
                    }

            }
        });

    }
    /**
     * Serves the prebuilt views list as pages; each page's key object is the view itself.
     */
    class ViewPagerAdatper extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size() ;
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity test is enough because instantiateItem returns the page view as its key.
            return view == object;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions past the end of views are skipped, since a reload can rebuild the list
            // with fewer pages while an older page is still being removed.
            if(position < views.size()){
                container.removeView(views.get(position));
            }
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if(position < views.size()){
                container.addView(views.get(position));
            }
            return views.get(position);
        }
    }
}
