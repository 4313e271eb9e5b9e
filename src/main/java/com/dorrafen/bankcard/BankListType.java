/*
 * Captures the List of CardBinInfo generic type so the bank list JSON parses into a typed list.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class BankListType extends JsonTypeToken<List<CardBinInfo>> {
	BankListType(NfcBankPayPage nfcBankPayPage) {
	}
}
