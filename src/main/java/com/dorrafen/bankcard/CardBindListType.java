/*
 * Type token that lets the JSON parser build a List<CardBindInfo> from "bankCards" in
 * queryBindCard responses.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.json.JsonTypeToken;

import java.util.List;

final class CardBindListType extends JsonTypeToken<List<CardBindInfo>> {
	CardBindListType(BindCardPage cardBindPage) {
		super();
	}
}
