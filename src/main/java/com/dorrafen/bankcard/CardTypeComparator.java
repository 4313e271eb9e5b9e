/*
 * Orders CardBinInfo entries by cardType in reverse string order; BankListView sorts with it
 * before counting card types.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.Comparator;

final class CardTypeComparator implements Comparator {

	CardTypeComparator(BankListView view) {
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		CardBinInfo first = (CardBinInfo) lhs;
		CardBinInfo second = (CardBinInfo) rhs;
		return second.cardType.compareTo(first.cardType);
	}

}
