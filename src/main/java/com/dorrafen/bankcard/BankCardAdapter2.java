/*
 * Builds the rows of the bank card list. The row count comes from the page's bankCards list. Each
 * row shows the card's type label, bank name and last four digits, and shows a check mark only for
 * the card held under the session key current_bindBank. Each row keeps its card as its tag and
 * gets a BankCardItemClickListener, which reads that tag back.
 */
package com.dorrafen.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

/**
 * 银行卡列表适配器
 */
final class BankCardAdapter2 extends BaseAdapter {

	/**
	 * The owning page. Rows read its bankCards, session and activity, and
	 * BankCardItemClickListener reaches the page through this field.
	 */
	final BankCardListPage page;

	BankCardAdapter2(BankCardListPage page) {
		this.page = page;
	}

	@Override
	public final int getCount() {
		// A null bindBank list gives zero rows instead of failing.
		return this.page.bankCards == null ? 0 : this.page.bankCards.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The loader returns either a layout id, which is inflated with no parent, or a ready View
		// that is used as is.
		Object layout = ResLoader.getLayout(R.layout.activity_actioncode_new);
		View view;
		if (layout instanceof Integer) {
			view = LayoutInflater.from(page.activity).inflate(
					((Integer) layout).intValue(), null);
		} else {
			view = (View) layout;
		}

		final CardBindInfo bankCard = this.page.bankCards.get(position);
		final ImageView checkIv = (ImageView) view
				.findViewById(R.id.right);
		checkIv.setVisibility(View.GONE);
		// This is a reference comparison, so the mark shows only for the same object the item
		// click stored, which is this row's tag.
		if (bankCard == this.page.session.get("current_bindBank")) {
			checkIv.setVisibility(View.VISIBLE);
		}

		TextView bankTypeTv = (TextView) view.findViewById(R.id.left);
		// cardType wins, and bankCardType is read only when cardType is null. Any value other than
		// DEBIT_CARD or DEBIT gets the credit label 信用卡 rather than 储蓄卡.
		if (bankCard.cardType != null) {
			if ("DEBIT_CARD".equals(bankCard.cardType)) {
				bankTypeTv.setText("储蓄卡");
			} else {
				bankTypeTv.setText("信用卡");
			}
		} else {
			if ("DEBIT".equals(bankCard.bankCardType)) {
				bankTypeTv.setText("储蓄卡");
			} else {
				bankTypeTv.setText("信用卡");
			}

		}

		TextView bankNameTv = (TextView) view
				.findViewById(R.id.search_book_contents_failed);
		TextView bankCardNo = (TextView) view
				.findViewById(R.id.tag_category_name);
		bankNameTv.setText(bankCard.bankName);
		// bankAccountNo is preferred over bankCardNo, and the chosen number needs at least four
		// characters. For example, 62220212345678 shows (5678).
		if (bankCard.bankAccountNo != null) {
			bankCardNo.setText("("
					+ bankCard.bankAccountNo.substring(bankCard.bankAccountNo
							.length() - 4) + ")");
		} else {
			bankCardNo.setText("("
					+ bankCard.bankCardNo.substring(bankCard.bankCardNo
							.length() - 4) + ")");
		}
		view.setClickable(true);
		view.setFocusable(true);
		view.setOnClickListener(new BankCardItemClickListener(this));

		view.setTag(bankCard);
		return view;
	}
}
