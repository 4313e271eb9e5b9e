/*
 * Type token carrying List<CardBinInfo> so BankCardPage's JSON parser can build a typed list.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class CardBinListType3 extends JsonTypeToken<List<CardBinInfo>> {
    CardBinListType3(BankCardPage page) {
    }
}
