/*
 * Shows a finished draw room, identified by the id that the launching Intent passes under BLCID.
 * onCreate sets up the toolbar and then requests the room info. On success, dataBindToView fills
 * in the winning code, the open time, the owner, the prize, the participant grid and the current
 * user's first code. Tapping a participant requests that user's codes and shows them in a
 * GridDialog. Tapping rl_myCode shows the current user's codes from the stored infoModel. Every
 * server call is queued asynchronously, and its callback updates the views.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.BlcInfoModel;
import com.ixlalia.ralralia.view.adapter.ParticipantAdapter;
import com.ixlalia.ralralia.view.widget.GridDialog;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

//已开奖房间
public class OpenedAwardsRoomActivity extends BaseActivity{

    /**
     * The launching screen must put the room id under this Intent extra key; onCreate reads it
     * with getStringExtra.
     */
    public final static String BLCID="blcid";

    @Bind(R.id.toolBar)
    YqsToolbar toolbar;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.tv_openAwardsCode)
    TextView tv_openAwardsCode;
    @Bind(R.id.tv_openTime)
    TextView tv_openTime;

    @Bind(R.id.iv_headImg)
    ImageView iv_headImg;
    @Bind(R.id.tv_nickname)
    TextView tv_nickname;

    @Bind(R.id.tv_awardsInfo)
    TextView tv_awardsInfo;
    @Bind(R.id.iv_shop)
    ImageView iv_shop;

    @Bind(R.id.headImg)
    CircleImageView headImg;
    @Bind(R.id.playAwardsCode)
    TextView playAwardsCode;

    @Bind(R.id.rl_myCode)
    RelativeLayout rl_myCode;

    private ParticipantAdapter adapter;
    /**
     * This is the same list handed to the grid adapter, so a grid position indexes straight into
     * it in onItemClick.
     */
    private List<BlcInfoModel.BlcUser> users;
    /**
     * The id is kept after onCreate because onItemClick sends it together with each participant's
     * user id.
     */
    private String mBlcId;
    /**
     * Stays null until a successful response arrives, and also when that response carries no
     * result; the rl_myCode click checks for this.
     */
    private BlcInfoModel infoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openedawardsroom);
        setSystemBar(OpenedAwardsRoomActivity.this, getResources().getColor(R.color.button));
        ButterKnife.bind(this);

        initView();

        //从intent获取传递过来的数据
        mBlcId = getIntent().getStringExtra(BLCID);

        // TextUtils.isEmpty covers both a missing extra, which is null, and an empty string;
        // either case skips the request and only shows a toast.
        if (!TextUtils.isEmpty(mBlcId))
            getBlcRoomInfo(mBlcId);

        else
            YqsToast.showText(getApplicationContext(), "暂无博奖信息");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.rl_myCode:
                // room info may not be loaded yet
                if (infoModel == null)
                    break;
                GridDialog dialog1 = new GridDialog(baseContext);
                dialog1.setTitleText("\"我的\" 的博奖码");
                // Reuses the code list from the room response, so no further request is needed for
                // the current user's own codes.
                dialog1.setData(infoModel.getBlcCode());
                dialog1.show();
                break;
        }
    }


    public void initView() {
        toolbar.getBackView_text().setText("我的博奖");
        toolbar.getTitleView().setText("已开奖房间");
        toolbar.getSeachView().setVisibility(View.INVISIBLE);
        toolbar.getMoreView_indicator().setVisibility(View.INVISIBLE);

        //返回上一个页面
        toolbar.getBackView().setOnClickListener(this::onClick);

        //弹出更多操作
        toolbar.getMoreView().setOnClickListener((view)->{
            // Each tap creates a new popup with four entries and places it at the top-right of the
            // window, 10 dp and 40 dp in.
            MyLevel_Left_Pop morePop = new MyLevel_Left_Pop(baseContext);
            morePop.setJC();
            morePop.setHelp();//帮助
            morePop.setZYB();
            morePop.setFeedBack();//反馈
            morePop.showAtLocation(toolbar.getMoreView(), Gravity.RIGHT | Gravity.TOP, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));

        });
    }

    private void getBlcRoomInfo(String blcId) {
        LoadingDialog.show(this);

        RestService.api().blcRoomInfo(blcId).enqueue(new YqsCallback<ApiModel<BlcInfoModel>>(this) {
            @Override
            protected void onResponse(ApiModel<BlcInfoModel> result) {
                // The loading dialog is dismissed before the code is checked, so it closes on a
                // server error as well as on success.
                LoadingDialog.dismiss();

                if (!result.getCode().equals("SUCCESS"))
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                else {
                    infoModel = result.getResult();

                    if (infoModel == null)
                        YqsToast.showText(getApplicationContext(), "房间暂时无法查看");
                    else {
                        dataBindToView(infoModel);
                    }
                }
            }

        });
    }


    private void dataBindToView(BlcInfoModel infoModel) {
        //开奖信息、中奖者信息、奖品信息
        BlcInfoModel.BlcOwnUser ownUser = infoModel.getOwner();
        tv_openAwardsCode.setText("开奖码：" + infoModel.getWinBlcCode());
        tv_openTime.setText(infoModel.getOpenTime());
        // Image URLs are built by prefixing RestService.img_url to the relative path in the
        // response; a failed load shows person_icon instead.
        Glide.with(this).load(RestService.img_url + ownUser.getHeadImg())
                .crossFade().error(R.mipmap.person_icon).into(iv_headImg);
        tv_nickname.setText(ownUser.getNickname());

        tv_awardsInfo.setText(infoModel.getBlcTitle());
        Glide.with(this).load(RestService.img_url + ownUser.getPrizeThumbImg())
                .crossFade().into(iv_shop);

        //参博者
        users = infoModel.getUsers();
        adapter = new ParticipantAdapter(baseContext, users, R.layout.item_participant);
        gridView.setAdapter(adapter);
        // onItemClick uses the clicked position to pick the matching user from the same users list
        // the adapter shows.
        gridView.setOnItemClickListener(this::onItemClick);

        //我的博奖
        BlcInfoModel.BlcUser thisBlcUser = infoModel.getThisBlcUser();

        Glide.with(this).load(RestService.img_url + thisBlcUser.getHeadImg())
                .crossFade().error(R.mipmap.person_icon).into(headImg);

        // Shows only the first of the current user's codes followed by an ellipsis: a list
        // starting with A1 displays "A1...". The full list appears in the rl_myCode dialog. This
        // line needs at least one code in the list.
        String fisrtCode = infoModel.getBlcCode().get(0);
        playAwardsCode.setText(fisrtCode + "...");
    }

    /**
     * 查看参博者的博奖码
     */
    final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A null or empty list makes the tap do nothing.
        if (users != null && !users.isEmpty()) {
            String userId = users.get(position).getUserId();

            RestService.api().seeUserBlcCode(mBlcId, userId).enqueue(new YqsCallback<ApiModel<Map<String, Object>>>(baseContext) {

                @Override
                protected void onResponse(ApiModel<Map<String, Object>> result) {

                    if (!result.getCode().equals("SUCCESS"))
                        YqsToast.showText(getApplicationContext(), result.getMessage());
                    else {
                        Map<String, Object> map = result.getResult();

                        if (map != null && !map.isEmpty()) {
                            // The map values are cast directly: nickname must be a String and
                            // userBlcCodes a List, or a ClassCastException is thrown. The cast
                            // does not check the list's element type.
                            String nickName = (String) map.get("nickname");
                            List<String> userBlcCodes = (List<String>) map.get("userBlcCodes");

                            GridDialog dialog = new GridDialog(baseContext);
                            dialog.setTitleText("\"" + nickName + "\" 的博奖码");
                            dialog.setData(userBlcCodes);
                            dialog.show();
                        }
                    }
                }
            });
        }
    }

}
