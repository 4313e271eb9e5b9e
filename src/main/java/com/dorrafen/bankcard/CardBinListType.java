package com.dorrafen.bankcard;

import com.dorrafen.json.JsonTypeToken;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.util.List;

/**
 * Carries the generic List<CardBinInfo> type to the JSON parser. The page argument is not kept.
 */
final class CardBinListType extends JsonTypeToken<List<CardBinInfo>> {

    CardBinListType(com.dorrafen.page.BasePage view) {
    }

}
