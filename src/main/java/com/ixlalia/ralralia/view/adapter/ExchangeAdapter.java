/*
 * Binds one prize entry per row through CommonAdapter's convert. It shows the shop row only for
 * items not marked self-employed, and loads a thumbnail from RestService.img_url plus the item's
 * path. The price text depends on two things: the exchange currency type (YB, SHAKE_B or RMB) and
 * whether isExchange is 2. When it is 2 the row shows the sell price and the winner's nickname.
 * Otherwise it shows the exchange price with an optional extra amount, the remaining count and the
 * number sold.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.ImageLoader;
import com.ixlalia.ralralia.control.util.MoneyUtil;
import com.ixlalia.ralralia.model.APIPrizeListModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ExchangeAdapter extends CommonAdapter<APIPrizeListModel.ContentBean> {
    /**
     * Scratch fields shared by all rows; hhmoney is rebuilt on every bind, so one item's value
     * does not carry over to the next.
     */
    long hhNumber;
    String hhBiType = "";
    String hhmoney = "";
/**
 * Context handed to ImageLoader for thumbnails.
 */
private Context baseContext;
    private List<APIPrizeListModel.ContentBean> mDatas;
    private String searchType;
    public ExchangeAdapter(Context context, List<APIPrizeListModel.ContentBean> mDatas, int itemLayoutId,String searchType) {
        super(context, mDatas, itemLayoutId);
        baseContext = context;
        this.searchType=searchType;
        this.mDatas=mDatas;
    }

    @Override
    public void convert(ViewHolder holder, APIPrizeListModel.ContentBean item) {
        // Views are fetched from the holder on every bind rather than stored.
        RelativeLayout company_rl=(RelativeLayout) holder.getView(R.id.company_rl);
        TextView company_name=(TextView) holder.getView(R.id.company_names);
        TextView item_name=(TextView) holder.getView(R.id.item_names);
        TextView exchang_left=(TextView) holder.getView(R.id.exchang_lefts);
        TextView price_number=(TextView) holder.getView(R.id.price_numbers);
        TextView people_buy_number=(TextView) holder.getView(R.id.people_buy_numbers);
        RoundedImageView imageView=(RoundedImageView) holder.getView(R.id.prizeThumbImg);
        if(item!=null){
            if(!TextUtils.equals(item.getIsSelfEmployed(),"Y")){//不是自营
                company_rl.setVisibility(View.VISIBLE);
            }else{
                company_rl.setVisibility(View.GONE);
            }
            item_name.setText(item.getPrizeName());
            // Rounds only the top two corners; the background is a placeholder until the loader
            // sets the image.
            imageView.setCornerRadius(10, 10, 0, 0);
            imageView.setBackgroundResource(R.mipmap.loading_hard_1);
            ImageLoader.loader(baseContext, RestService.img_url+item.getPrizeThumbImg(),imageView);
            company_name.setText(item.getShopName());

            if(!TextUtils.isEmpty(item.getHhBiType())){//判断互换类型true表示有类型
                // Any type other than HH_SHAKEB gets the second label: HH_SHAKEB with hhNumber 5
                // gives "+5" followed by the first label.
                hhBiType=item.getHhBiType().equals("HH_SHAKEB")?"摇币":"元宝";
                hhNumber=item.getHhNumber();
                hhmoney="+"+hhNumber+hhBiType;
            }else{
                hhmoney="";
            }

            // The three checks compare the same value with different constants, so at most one of
            // them sets the price.
            if(item.getExchangeCurrencyType().equals("YB")){//判断商品兑换方式是元宝
                if(item.getIsExchange()==2){//判断是否需要兑换
                    // The sell price never gets the hhmoney suffix; only the exchange price on the
                    // else branch does.
                    price_number.setText(MoneyUtil.conversion(item.getSellCurrency())+"元宝");//显示售价
                }else{
                    price_number.setText(MoneyUtil.conversion(item.getExchangeCurrency())+"元宝"+hhmoney);//显示兑换价
                }

            }
            if(item.getExchangeCurrencyType().equals("SHAKE_B")){//判断是否为摇币
                if(item.getIsExchange()==2){//判断是否需要兑换
                    price_number.setText(MoneyUtil.conversion(item.getSellCurrency())+"摇币");//显示售价
                }else{
                    price_number.setText(MoneyUtil.conversion(item.getExchangeCurrency())+"摇币"+hhmoney);//显示兑换价
                }
            }
            if(item.getExchangeCurrencyType().equals("RMB")){//判断是否为人民币
                if(item.getIsExchange()==2){//判断是否需要兑换
                    // RMB uses MoneyUtil.conversions and adds no currency word here, unlike the
                    // two coin types.
                    price_number.setText(MoneyUtil.conversions(item.getSellCurrency()));//显示售价
                }else{
                    price_number.setText(MoneyUtil.conversions(item.getExchangeCurrency())+hhmoney);//显示兑换价
                }
            }

            // For mode 2 the remaining count is hidden and the buy-count view shows the winner's
            // nickname instead.
            if(item.getIsExchange()==2){//1代表券兑换，2代表奖品兑换
                exchang_left.setVisibility(View.GONE);
                people_buy_number.setText(item.getNickname());//中奖者昵称
            }else {
                exchang_left.setVisibility(View.VISIBLE);//显示剩余值
                exchang_left.setText("剩余:"+MoneyUtil.conversion(item.getPrizeNumberLast()));//剩余值
                // The sold count is shown as raw text, with no MoneyUtil formatting, unlike the
                // remaining count above.
                people_buy_number.setText(item.getAlreadySellNumber()+"购买");//销售值
            }
        }

    }
}
