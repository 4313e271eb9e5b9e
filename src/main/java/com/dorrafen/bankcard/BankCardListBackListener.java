/*
 * On a tap of the list page's back view, shows page 26 on the page's activity and then closes the
 * progress dialog.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.page.PageNavigator;

/**
 * 返回点击监听
 */
final class BankCardListBackListener implements View.OnClickListener {
	private BankCardListPage page;

	BankCardListBackListener(BankCardListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		PageNavigator.showPage(this.page.activity, 26);
		ProgressDialog2.close();
	}
}
