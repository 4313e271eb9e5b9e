/*
 * Shows a full-width popup that lists the users who helped with a wish and lets the user confirm
 * the draw. The constructor runs initView, initData and initEvent in that order, because the
 * adapter and listeners need the views bound first. Confirming sends wishId to the server. On
 * success the popup closes and the returned user is passed to the Lottery callback, so setLottery
 * must be called before a confirm can succeed.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.view.adapter.CommonAdapter;
import com.ixlalia.ralralia.view.adapter.ViewHolder;

import java.util.List;

/**
 *许愿详情界面
 *
 */

public class WishdetailCJ_Pop extends ShakePopWindow {
    GridView gridView;
    TextView cancel;
    TextView sure;
    View view;

    /**
     * 当前上下文
     */
    Context context;
    List<YqsWishingUser.HelpUserModel>  helpUserModels;
    int wishId;

    public Lottery getLottery() {
        return lottery;
    }

    public void setLottery(Lottery lottery) {
        this.lottery = lottery;
    }

    /**
     * Receives the drawn user after a successful confirm and must be set before then.
     */
    Lottery lottery;

    public WishdetailCJ_Pop(Context context, List<YqsWishingUser.HelpUserModel>  helpUserModels,int wishId) {
        super(context);
        this.helpUserModels=helpUserModels;
        this.context = context;
        this.wishId=wishId;
        initView(context);
        initData();
        initEvent();
    }

    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_wishdetailcj, null);
        gridView = (GridView) view.findViewById(R.id.whdt_gv); //参与人网格布局
        cancel = (TextView) view.findViewById(R.id.wdhtcj_cancel_tv);
        sure = (TextView) view.findViewById(R.id.wdhtcj_sure_tv);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popWindowAnima);

    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // After showing, the host window's alpha is set back to fully opaque; mContext must be an
        // Activity or the cast fails.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
    private  void initData(){
        // Each participant is bound through WishCjAdapter.convert with the item_participant
        // layout.
        gridView.setAdapter(new WishCjAdapter(context,helpUserModels,R.layout.item_participant));//设置适配器
    }
    private void initEvent() {
        cancel.setOnClickListener(v -> Onclick(v));
        sure.setOnClickListener(v -> Onclick(v));

    }
    final void Onclick(View view) {
        // Both buttons share this handler; any other id is ignored.
        switch (view.getId()) {
            case R.id.wdhtcj_cancel_tv:
                dismiss();
                break;
            case R.id.wdhtcj_sure_tv:
                sureLottery();
                break;
            default:
                break;
        }
    }
    private void sureLottery(){
        RestService.api().sureLottery(wishId).enqueue(new YqsCallback<ApiModel<YqsWishingUser.HelpUserModel>>(context) {
            @Override
            protected void onResponse(ApiModel<YqsWishingUser.HelpUserModel> result) {
                // Any non-SUCCESS code, including a null one, shows the server message and leaves
                // the popup open.
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(context, result.getMessage());
                } else {
                    YqsWishingUser.HelpUserModel helpUserModel = result.getResult();
                    // The popup is dismissed before the callback runs, so the callback sees it
                    // already closed.
                    dismiss();
                    lottery.success(helpUserModel);

                }
            }
        });
    }
    public interface Lottery{
        void success(YqsWishingUser.HelpUserModel helpUserModel);
    }
    public class WishCjAdapter extends CommonAdapter<YqsWishingUser.HelpUserModel> {
        public WishCjAdapter(Context context, List<YqsWishingUser.HelpUserModel> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, YqsWishingUser.HelpUserModel item) {
            TextView particiapantName = holder.getView(R.id.particiapantName);
            TextView particiapantNum = holder.getView(R.id.part_num_tv);
            ImageView iv_headImg = holder.getView(R.id.iv_headImg);

            particiapantName.setText(item.getNickname());
            particiapantNum.setText(item.getHelpNumber());
            // The stored head image path is appended to RestService.img_url to build the full
            // image URL.
            ImageLoader.YImageLoader(context, RestService.img_url + item.getHeadImg(), iv_headImg);

        }
    }
}
