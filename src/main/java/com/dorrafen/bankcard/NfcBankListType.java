/*
 * A second type token for List of CardBinInfo, used when parsing the bank list on the NFC branch.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class NfcBankListType extends JsonTypeToken<List<CardBinInfo>> {
	NfcBankListType(NfcBankPayPage nfcBankPayPage) {
	}
}
