/*
 * Handles a tap on a bank card row. It records the tapped card as the current selection, redraws
 * the list so the check mark moves, and after 300 ms shows page 25 and closes the progress dialog.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.page.PageNavigator;

final class BankCardItemClickListener implements View.OnClickListener {
	private BankCardAdapter2 adapter;

	BankCardItemClickListener(BankCardAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View v) {
		// Stored before notifyDataSetChanged so the redrawn rows mark this card.
		adapter.page.session.put("current_bindBank", v.getTag());
		adapter.notifyDataSetChanged();
		adapter.page.postDelayed(
				new Runnable() {
					@Override
					public void run() {
						PageNavigator.showPage(adapter.page.activity, 25);
						ProgressDialog2.close();
					}
				}, 300);
	}
}
