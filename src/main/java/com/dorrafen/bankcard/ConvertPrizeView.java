/*
 * Shows a trade's order number, seller name and amount, read from session "tradeDetailInfo", and
 * lets the user leave through either of two controls. The view_count button and the bottom view
 * each get a small listener class, and both call onStop. onStop sets ResultCodes.CANCEL as the
 * activity result and finishes the activity, so leaving this page always ends the activity.
 */
package com.dorrafen.bankcard;

import android.widget.Button;
import android.widget.TextView;

import com.dorrafen.common.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ResultCodes;

public class ConvertPrizeView extends BasePage
{

    private TextView orderNoText;
    private TextView sellerNameText;
    private TextView amountText;
    private TradeDetailInfo tradeDetail;

    public ConvertPrizeView(BaseActivity activity)
    {
        super(activity);
    }

    @Override
    protected final Object getContentLayout()
    {
        return ResLoader.getLayout(com.ixlalia.ralralia.R.layout.activity_convert_prize);
    }

    @Override
    protected final void initViews()
    {
        super.initViews();

        Button viewCount = (Button) findViewById(com.ixlalia.ralralia.R.id.view_count);

        int color = ResLoader.getColor(com.ixlalia.ralralia.R.color.head_number_color);
        viewCount.setBackgroundDrawable(CardTypeUtils.createDrawable(1, ResLoader.getDim(com.ixlalia.ralralia.R.dimen.slidingmenu_offset), color, color, null));
        viewCount.setOnClickListener(new ConvertPrizeBackListener(this));

        // Precondition: the session must hold a TradeDetailInfo here, because the three setText
        // calls below dereference it directly.
        tradeDetail = (TradeDetailInfo) session.get("tradeDetailInfo");

        orderNoText = (TextView) findViewById(com.ixlalia.ralralia.R.id.iv_want);
        sellerNameText = (TextView) findViewById(com.ixlalia.ralralia.R.id.tv_want_count);
        amountText = (TextView) findViewById(com.ixlalia.ralralia.R.id.company_data);

        orderNoText.setText(tradeDetail.outOrderNo);
        sellerNameText.setText(tradeDetail.sellerRealName);
        // Prefixes a yen sign, so a tradeAmount of 12.50 shows as ￥12.50.
        amountText.setText("￥" + tradeDetail.tradeAmount);

        findViewById(com.ixlalia.ralralia.R.id.bottom).setOnClickListener(new ConvertPrizeBottomListener(this));
    }

    @Override
    public final void onStop()
    {
        // Does not call super.onStop. Unlike other pages, stopping here ends the whole activity
        // with a cancel result.
        activity.setResult(ResultCodes.CANCEL);
        activity.finish();
    }
}
