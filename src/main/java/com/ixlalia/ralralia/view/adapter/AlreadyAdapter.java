/*
 * Binds a user's prize records into list rows and handles each row's share, confirm-receipt and
 * delete actions. For each item, convert() fetches the row's views into adapter fields, fills them
 * through initDate(), then attaches click listeners through initEvent(). The helper methods read
 * those fields, so they hold the views of the row bound most recently and only work when called
 * inside convert() after the lookups. Confirm-receipt and delete share a single server callback,
 * which on success posts EventBus_MyJackPot so that subscribers reload the list.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.FormartUtils;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.MoneyUtil;
import com.ixlalia.ralralia.control.util.ThirdPartyShare;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.ShareModel;
import com.ixlalia.ralralia.view.activity.BaseActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every helper below works on the view fields set by the latest convert(), so click handling
 * captures the item rather than reading the fields later.
 */
public class AlreadyAdapter extends CommonAdapter<APIPrizeListModel.ContentBean>{
    private BaseActivity baseActivity;
    private List<APIPrizeListModel.ContentBean>mDatas;
    /**
     * Compared with "Overdue" in overdue(), so it must be non-null; that value dims every row as
     * expired.
     */
    private String isExchang;//获奖页面

    TextView ToastTv;
    ImageView img,over_time;//奖品图片，过期按钮
    TextView name,level,time,money,payTime,payType,detailTv;//奖品名称，等级，获奖时间，钱数，支付时间，处理状态，详情按钮
    Button ShareBtn,RemoveBtn;//分享按钮，删除奖品按钮
    RelativeLayout statusLayout;
    AlertDialog alertDialog;

    public AlreadyAdapter(Context context, List<APIPrizeListModel.ContentBean> mDatas, int itemLayoutId,String isExchang) {
        super(context, mDatas, itemLayoutId);
        // The context must be a BaseActivity or this cast throws ClassCastException; it is used
        // for dialogs, toasts, resources and sharing.
        this.baseActivity = (BaseActivity) context;
        this.mDatas=mDatas;
        this.isExchang=isExchang;
        // Shared by SubShip() and deletePrize(), because both requests return an ApiModel and end
        // in the same toast plus list refresh.
        yqsCallback = new YqsCallback<ApiModel>(baseActivity) {//确认收货及删除奖品的回调
            @Override
            protected void onResponse(ApiModel result) {
                // Any code other than "SUCCESS" only shows the server message and changes nothing
                // locally.
                if(!result.getCode().equals("SUCCESS")){
                    YqsToast.showText(baseActivity, result.getMessage());
                }else{
                    if(alertDialog!=null&&alertDialog.isShowing()){
                        alertDialog.dismiss();
                    }
                    YqsToast.showText(baseActivity, result.getMessage());
                    EventBus_MyJackPot eventBus_myJackPot=new EventBus_MyJackPot();
                    // Subscribers to EventBus_MyJackPot are expected to reload the data, so the
                    // adapter does not edit its list itself.
                    EventBus.getDefault().post(eventBus_myJackPot);//更新列表
                }
            }
        };
    }

    @Override
    public void convert(ViewHolder holder, final APIPrizeListModel.ContentBean item) {
        img = holder.getView(R.id.jackpot_iv);
        name = holder.getView(R.id.jackpot_name);
        level = holder.getView(R.id.level);//等级
        time = holder.getView(R.id.jackpot_time);
        over_time = holder.getView(R.id.over_time);//过期
        money = holder.getView(R.id.jackpot_money);
        payTime = holder.getView(R.id.pay_time_tv);
        payType = holder.getView(R.id.hc_state_tv);
        ShareBtn = holder.getView(R.id.hc_share_brn);
        RemoveBtn = holder.getView(R.id.jackpot_remove_btn);
        detailTv = holder.getView(R.id.hc_details_tv);
        statusLayout = holder.getView(R.id.has_status_layout);
        ToastTv= holder.getView(R.id.has_toast_tv);
        // The status layout is made visible first because overdue() may hide it for an expired
        // row, and the row must not keep that state for the next item.
        statusLayout.setVisibility(View.VISIBLE);
        initDate(item,holder);
        initEvent(item);

    }

    /**
     * A new listener per bind captures this row's item, so a later click acts on the right prize
     * even after the view fields point at another row.
     */
    private void initEvent(APIPrizeListModel.ContentBean item) {
        RemoveBtn.setOnClickListener(new OnClick(item));//删除
        ShareBtn.setOnClickListener(new OnClick(item));//分享
    }

    /**
     * One listener class serves both buttons and picks the action from the clicked view's id; any
     * other id does nothing.
     */
    class OnClick implements View.OnClickListener{
        APIPrizeListModel.ContentBean item;
        public OnClick(APIPrizeListModel.ContentBean item) {
            this.item=item;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.hc_share_brn:
                    hcShareBtn(item);
                    break;
                case R.id.jackpot_remove_btn:
                    AlertDialog.Builder builder=new AlertDialog.Builder(baseActivity);
                    builder.setTitle("提示");
                    builder.setMessage("是否删除该奖品");
                    // Deletion only happens after the user confirms, and the result arrives
                    // through yqsCallback.
                    builder.setPositiveButton("确定",(dialog, which) -> {
                        deletePrize(item);
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                    break;
            }

        }
    }

    /**
     * This button has two roles and uses the same test as logisticsStatus(), so the label and the
     * action match. A SHIPPED item with category 2 and fare type other than "DD" asks to confirm
     * receipt; every other case shares. For example, category 2 with "DD" shows "分享" and shares.
     * If one condition changes, the other must change with it.
     */
    private void hcShareBtn(APIPrizeListModel.ContentBean item) {
        // getLogisticsStatus() must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getLogisticsStatus()) {
            case "SHIPPED"://已发货
               if(item.getPrizeCategory()==2&&!TextUtils.equals(item.getSwFareType(), "DD")){
                   AlertDialog.Builder builder=new AlertDialog.Builder(baseActivity);
                   builder.setTitle("提示");
                   builder.setMessage("是否确认收货");
                   builder.setPositiveButton("确定",(dialog,which) -> {
                       SubShip(item);
                   });
                   builder.setNegativeButton("取消",null);
                   builder.show();
               }else{
                   Share(item);
               }
                break;
            default:
                Share(item);
                break;
        }
    }

    /**
     * The order matters: logisticsStatus() resets the button visibility before setting it per
     * status. overdue() runs last because it overrides that visibility for expired rows and reads
     * the time text set here.
     */
    private void initDate(APIPrizeListModel.ContentBean item,ViewHolder holder) {
        ImageLoader.ImageLoader(baseActivity, RestService.img_url + item.getPrizeThumbImg(), img,10);
        String endTime=item.getValidTime();//过期时间
        time.setText(FormartUtils.getPayTime(endTime));
        name.setText(item.getPrizeName());//礼品名称
        // Opacity is reset to full before overdue() can dim the row to 0.5, so only expired rows
        // stay dimmed.
        holder.getConvertView().setAlpha(1);
        exchangeCurrencyType(item);
        logisticsStatus(item);
        SetLevel(item);//等级
        overdue(holder);
    }


    /**
     * Every optional control is hidden first, and each status case then shows only its own. An
     * unlisted status leaves them all hidden and keeps payType's previous text.
     */
    private void logisticsStatus(APIPrizeListModel.ContentBean item) {//处理状态
        //收起隐藏
        over_time.setVisibility(View.GONE);
        RemoveBtn.setVisibility(View.GONE);
        ShareBtn.setVisibility(View.GONE);
        detailTv.setVisibility(View.GONE);
        ToastTv.setVisibility(View.GONE);
        switch (item.getLogisticsStatus()) {
            case "CZING"://处理中
            case "UNFILLED":
                payType.setVisibility(View.VISIBLE);
                detailTv.setVisibility(View.VISIBLE);
                payType.setText("处理中...");
                payType.setTextColor(baseActivity.getResources().getColor(R.color.red));
                break;
            case "SHIPPED"://已发货
                ToastTv.setVisibility(View.VISIBLE);
                ShareBtn.setVisibility(View.VISIBLE);
                // This condition must match the one in hcShareBtn(), which decides what the button
                // does.
                if(item.getPrizeCategory()==2&&!TextUtils.equals(item.getSwFareType(), "DD"))//实物奖品且不是到店领取
                    ShareBtn.setText("确认收货");
                else ShareBtn.setText("分享");
                payType.setText("已发货");
                payType.setTextColor(baseActivity.getResources().getColor(R.color.S6A5C12));
                break;
            case "RECEIPT":
                ShareBtn.setVisibility(View.VISIBLE);
                ShareBtn.setText("分享");
                payType.setText("已收货");
                payType.setTextColor(baseActivity.getResources().getColor(R.color.black));
                break;
        }
    }

    private void overdue(ViewHolder holder) {//是否过期
        // A row counts as expired when the whole page is the "Overdue" one or when the formatted
        // valid time reads "已过期". Otherwise only the status text is shown.
        if(!isExchang.equals("Overdue")&&!TextUtils.equals(time.getText().toString(),"已过期")){
            payType.setVisibility(View.VISIBLE);
        }else{
            holder.getConvertView().setAlpha((float) 0.5);//阴影
            over_time.setVisibility(View.VISIBLE);
            RemoveBtn.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.GONE);
            ToastTv.setVisibility(View.GONE);
            // An expired row only offers delete: the status area and hint are hidden and the
            // remove button gets the expired styling.
            RemoveBtn.setBackgroundResource(R.drawable.myjackpot_overtime_button);
        }
    }

    /**
     * Levels 1 to 5 map to a label. Any other value hides the label and clears its text.
     */
    private void SetLevel(APIPrizeListModel.ContentBean item) {
        switch (item.getPrizeLv()){//等级
            case 1:
                level.setText("一等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 2:
                level.setText("二等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 3:
                level.setText("三等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 4:
                level.setText("四等奖");
                level.setVisibility(View.VISIBLE);
                break;
            case 5:
                level.setText("五等奖");
                level.setVisibility(View.VISIBLE);
                break;
            default:
                level.setVisibility(View.GONE);
                level.setText("");
                break;
        }
    }

    /**
     * The extra amount only applies when getHhBiType() is non-empty. "HH_SHAKEB" gives 摇币, and any
     * other value gives 元宝. For example, hhNumber 50 with HH_SHAKEB gives "+50摇币". That suffix is
     * appended only in the RMB case when isExchange is not 2.
     */
    private void exchangeCurrencyType(APIPrizeListModel.ContentBean item) {
        String hhmoney="";
        if(!TextUtils.isEmpty(item.getHhBiType())){
            String hhBiType;//是元宝还是摇币
            if(item.getHhBiType().equals("HH_SHAKEB"))hhBiType="摇币";
            else hhBiType="元宝";
            long hhNumber=item.getHhNumber();//兑换的
            hhmoney="+"+hhNumber+hhBiType;
        }
        switch (item.getExchangeCurrencyType()) {
            case "SHAKE_B"://摇币
                // When isExchange is 2, the sell amount is shown instead of the exchange amount.
                if(item.getIsExchange()==2){
                    money.setText(item.getSellCurrency() + "摇币");
                }else money.setText(item.getExchangeCurrency() + "摇币");
                break;
            case "YB"://元宝
                if(item.getIsExchange()==2){
                    money.setText(item.getSellCurrency() + "元宝");
                }else money.setText(item.getExchangeCurrency() + "元宝");
                break;
            // An RMB amount is formatted through MoneyUtil.conversions(). An unlisted currency
            // type leaves the money text unchanged.
            case "RMB"://红包
                if(item.getIsExchange()==2){
                    money.setText(MoneyUtil.conversions(item.getSellCurrency()));
                }else money.setText(MoneyUtil.conversions(item.getExchangeCurrency())+hhmoney);
                break;
        }
    }

    /**
     * Builds a ShareModel from the prize image URL (img_url plus the thumbnail path) and the prize
     * name, then passes it to ThirdPartyShare.
     */
    private void Share(APIPrizeListModel.ContentBean item) {
        //分享
        Logger.d("getUserPrizeId" + item.getUserPrizeId() + "名称：" + item.getPrizeName() + "头像" + item.getPrizeThumbImg());
        ShareModel shareModel = new ShareModel();
        shareModel.setUmImage(new UMImage(baseActivity, RestService.img_url + item.getPrizeThumbImg()));
        shareModel.setText(item.getPrizeName());
        ThirdPartyShare thirdPartyShare = new ThirdPartyShare(baseActivity);
        thirdPartyShare.basicShares(shareModel);
    }

    /**
     * The server request runs asynchronously, and the row only updates through the list refresh
     * posted by yqsCallback.
     */
    private void SubShip(APIPrizeListModel.ContentBean item) {//确认收货
        RestService.api().subShip(item.getUserPrizeId()).enqueue(yqsCallback);//确认收货
    }

    private void deletePrize(APIPrizeListModel.ContentBean item) {//删除按钮
        Logger.d("getUserPrizeId" + item.getUserPrizeId() + "名称：" + item.getPrizeName() + "头像" + item.getPrizeThumbImg());
        RestService.api().deletePrize(item.getUserPrizeId()).enqueue(yqsCallback);//删除奖品
    }

    /**
     * Assigned once in the constructor and reused for every confirm-receipt and delete request.
     */
    YqsCallback<ApiModel> yqsCallback;//确认收货及删除奖品的回调
}
