/*
 * Supplies the List<CardBinInfo> type so the JSON parser builds typed bank lists.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListTypeToken extends JsonTypeToken<List<CardBinInfo>> {

	BankListTypeToken(BankListView view) {
	}

}
