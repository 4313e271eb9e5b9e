/*
 * Keeps the agreement tip and the share layout in opposite visibility. Checking the box hides the
 * tip and shows the layout, and unchecking does the reverse.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.CompoundButton;

final class ProtocolCheckListener implements
        	CompoundButton.OnCheckedChangeListener {

	private BankCardBindPage2 page;

	ProtocolCheckListener(BankCardBindPage2 page) {
		this.page = page;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton,
			boolean checked) {
		
		this.page.agreementTipText
				.setVisibility(checked ? View.GONE : View.VISIBLE);
		this.page.wechatShareLayout
				.setVisibility(!checked ? View.GONE : View.VISIBLE);
		
	}

}
