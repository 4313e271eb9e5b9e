/*
 * Type token fixing List<CardBindInfo>, so the parser builds typed card lists for
 * bankCardBindingList responses.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

final class BankCardListToken extends JsonTypeToken<List<CardBindInfo>> {

    BankCardListToken(PayVerifyView page) {
    }
}
