/*
 * Shows the trade's order number, seller and amount from SessionStore, plus either a processing
 * notice or the stored failure message, depending on PAY_RESULT. Clicking either of two views
 * calls onStop. onStop sets the activity result to processing only for "WAIT_BUYER_PAY" and to
 * failure otherwise, then finishes the activity.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.ui.CardTypeUtils;
import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ResultCodes;

public class CommentPage extends BasePage {
	private TradeDetailInfo detailInfo;
	private TextView order_number;
	private String result;
	private TextView seller;
	private TextView pay;
	private TextView errormsg;

	public CommentPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_comments);
	}

	@Override
	protected final void initViews() {

		super.initViews();
		// This is null when no result was stored; then neither the processing texts nor the error
		// message are set.
		result = (String) SessionStore.getOrDefault("PAY_RESULT", null);
		// 确定
		Button sure = (Button) findViewById(R.id.et_comment);
		int cornerColor = ResLoader.getColor(R.color.head_number_color);
		sure.setBackgroundDrawable(CardTypeUtils.createRoundedBackground(1, ResLoader
				.getDim(R.dimen.slidingmenu_offset), cornerColor, cornerColor,
				null));

		sure.setOnClickListener(this);
		detailInfo = (TradeDetailInfo) SessionStore.get("tradeDetailInfo");

		order_number = (TextView) findViewById(R.id.ad_detail_titlelay);
		seller = (TextView) findViewById(R.id.ad_detail_back_lay);
		pay = (TextView) findViewById(R.id.ad_detail_back);
		errormsg = (TextView) findViewById(R.id.ll_comment);

		// Without a tradeDetailInfo entry, every text view keeps its layout text.
		if (detailInfo != null) {

			order_number.setText(detailInfo.outOrderNo);
			seller.setText(detailInfo.sellerRealName);

			pay.setText("￥" + detailInfo.swapAmount);
			if (result != null && result.equals("WAIT_BUYER_PAY")) {
				((TextView) findViewById(R.id.ad_detail_title))
						.setText("处理中");
				findViewById(R.id.tv_share_count).setVisibility(View.GONE);
				((TextView) findViewById(R.id.ad_detail_share_lay))
						.setText("交易正在处理中");
				findViewById(R.id.tv_share_count).setVisibility(View.INVISIBLE);
			} else if (result != null) {
				// Any non-null result other than "WAIT_BUYER_PAY" counts as a failure here and
				// shows PAY_RESULT_MSG, or an empty text if that key is absent.
				errormsg.setText(SessionStore.getOrDefault("PAY_RESULT_MSG", "")
						.toString());

			}

		}
		findViewById(R.id.item_list).setOnClickListener(this);

	}

	@Override
	public final void onStop() {
		// Putting the constant first keeps a null result from throwing, and null maps to the
		// failure code.
		if ("WAIT_BUYER_PAY".equals(result)) {
			activity.setResult(ResultCodes.RESULT_PROCESSING);
		} else {
			activity.setResult(ResultCodes.RESULT_FAIL);
		}
		activity.finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.et_comment:
		case R.id.item_list:
			// Both views call onStop directly, so a click sets the result and finishes the
			// activity.
			onStop();
			break;
		}
	}
}
