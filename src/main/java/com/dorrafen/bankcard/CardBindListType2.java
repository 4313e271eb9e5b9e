/*
 * Type token that carries the generic type List of CardBindInfo, used when parsing the bankCards
 * array of bound cards.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

final class CardBindListType2 extends JsonTypeToken<List<CardBindInfo>> {
    CardBindListType2(CardPayPage cardPayPage) {
    }
}
