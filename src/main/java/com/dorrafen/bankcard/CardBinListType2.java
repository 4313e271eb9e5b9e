/*
 * Type token that carries the generic type List of CardBinInfo, so the JSON parser can build the
 * list of supported banks.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

final class CardBinListType2 extends JsonTypeToken<List<CardBinInfo>> {
    CardBinListType2(CardPayPage cardPayPage) {
    }
}
