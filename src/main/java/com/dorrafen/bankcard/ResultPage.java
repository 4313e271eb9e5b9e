/*
 * Maps the PAY_RESULT status in SessionStore to a status title, a colour, a message and an
 * activity result code. The activity then finishes after five seconds, or sooner if the confirm
 * view is clicked. Only "TRADE_FINISHED" shows the amount from PAY_MONEY and sets RESULT_SUCCESS.
 * The four pending statuses set RESULT_PROCESSING, and any other value, including null, ends in
 * RESULT_FAIL.
 */
package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.page.BasePage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.ResultCodes;

@SuppressLint("ViewConstructor")
public class ResultPage extends BasePage {

	private View stack;
	private TextView payMessage;
	private TextView payMoney;
	private TextView quit;

	public ResultPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentLayout() {
		return ResLoader.getLayout(R.layout.activity_contacts);
	}

	@Override
	protected final void initViews() {

		super.initViews();
		stack = findViewById(R.id.stack);
		stack.setOnClickListener(this);// 确认

		payMessage = (TextView) findViewById(R.id.iv_send);// 支付状态描述
		payMoney = (TextView) findViewById(R.id.rl_want);// 支付金额
		quit = (TextView) findViewById(R.id.quit);// 支付状态

		String result = (String) SessionStore
				.get("PAY_RESULT");
		// Concatenation turns a missing amount into the text "null" instead of throwing.
		String moneytwo = SessionStore.get("PAY_MONEY") + "";

		if ("WAIT_BUYER_PAY".equals(result)
				|| "DEDUCT_APPLY".equals(result)
				|| "TRADE_PAY".equals(result)
				|| "WAIT_DEDUCT_NOTIFY".equals(result)) {
			// 正在处理中
			quit.setText("正在处理...");
			quit.setTextColor(0xff1baccb);
			payMessage.setText("正在处理...");
			// The second setText replaces the first, so the greeting is the text that stays
			// visible.
			payMessage.setText("尊敬的用户您好！交易正在处理，请等待");
			activity.setResult(ResultCodes.RESULT_PROCESSING);

		} else if ("DEDUCT_FAIL".equals(result)
				|| "WAIT_DEPOSIT_BACK_NOTIFY".equals(result)
				|| "DEPOSIT_BACK_SUCCESS".equals(result)
				|| "DEPOSIT_BACK_SUCCESS".equals(result)) {

			// 交易失败
			quit.setText("支付失败");
			quit.setTextColor(0xffe84a49);
			payMessage.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(ResultCodes.RESULT_FAIL);
		} else if ("TRADE_PAY_FAIL".equals(result)) {// 支付失败
			String errormsg = (String) SessionStore
					.get("PAY_RESULT_MSG");
			if (errormsg == null) {
				errormsg = "支付失败";
			}
			quit.setText("支付失败");
			quit.setTextColor(0xffe84a49);
			payMessage.setText(errormsg);
			activity.setResult(ResultCodes.RESULT_FAIL);
		} else if ("TRADE_FINISHED".equals(result)) {
			// 成功支付
			quit.setText("支付成功");
			quit.setTextColor(ResLoader.getColor(R.color.head_number_color));
			payMessage.setText("尊敬的用户您好！您已成功支付");
			payMoney.setText(moneytwo + "元");
			activity.setResult(ResultCodes.RESULT_SUCCESS);
		} else if ("NO_MONEY".equals(result)) {
			// 余额不足
			quit.setText("余额不足");
			quit.setTextColor(0xffe84a49);
			payMessage.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(ResultCodes.RESULT_FAIL);

		} else {
			// 未知错误
			quit.setText("未知错误");
			quit.setTextColor(0xffe84a49);
			payMessage.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(ResultCodes.RESULT_FAIL);
		}

		// The dialog is only dismissed here; FinishRunnable calls release later.
		ProgressDialog2.dismiss();

		// Posting on the view runs the finish on the UI thread five seconds later; the runnable
		// skips finish if confirm has already ended the activity.
		stack.postDelayed(new FinishRunnable(this), 5000);
	}

	@Override
	public final void onStop() {
		activity.finish();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.stack) {
			// 确定
			activity.finish();
		}
	}
}
