package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

/**
 * Stand-in for the card-payment SDK's type token of BankCardBindPage's bank list (the SDK is outside code
 * that can't be had), like CardBinListType beside it.
 */
final class BankListTypeToken2 extends JsonTypeToken<List<CardBinInfo>> {
    BankListTypeToken2(BankCardBindPage page) {
    }
}
