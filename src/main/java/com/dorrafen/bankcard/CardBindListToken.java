/*
 * Type token fixing List<CardBindInfo>, used to parse the bankCards array of queryBindCard
 * responses; the constructor ignores its page.
 */
package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

import java.util.List;

/**
 * 银行卡列表
 */
final class CardBindListToken extends JsonTypeToken<List<CardBindInfo>> {

    CardBindListToken(PayVerifyView page) {
    }
}
