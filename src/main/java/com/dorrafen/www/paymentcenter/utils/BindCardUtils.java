/*
 * Copies a bind-card query response into the shared CacheManager singleton under fixed string
 * keys, and builds the text used to show a card. saveBindCards calls getDefaultBindCard with the
 * response's default pact number to choose the card stored as the current one. getCardName builds
 * a label from getCardTypeName and the card number's last four characters.
 */
package com.dorrafen.www.paymentcenter.utils;

import android.text.TextUtils;

import com.dorrafen.www.frameworks.libs.cache.CacheManager;
import com.dorrafen.www.paymentcenter.entities.BindCard;
import com.dorrafen.www.paymentcenter.entities.QueryBindCardsResponse;

import java.util.List;

public class BindCardUtils {
    public static void saveBindCards(QueryBindCardsResponse queryBindCardsResponseModel) {
        CacheManager cacheManager = CacheManager.getInstance();
        List<BindCard> cardList = queryBindCardsResponseModel.getCardList();
        // Only a non-empty list is written, so a null or empty list leaves any earlier cached list
        // in place. The keys below are written on every call with the response values as they are,
        // null included.
        if (cardList != null && !cardList.isEmpty()) {
            cacheManager.put("r_current_bindCardList", cardList);
        }

        // 默认绑卡
        String defaultBindCardPactNo = queryBindCardsResponseModel.getDefaultPactNo();
        cacheManager.put("r_current_defaultBindCard", defaultBindCardPactNo);

        // 默认使用的银行卡
        BindCard defaultBindCard = getDefaultBindCard(defaultBindCardPactNo, cardList);
        CacheManager.getInstance().put("r_current_bindCard", defaultBindCard);

        // 实名
        String realName = queryBindCardsResponseModel.getRealName();
        cacheManager.put("r_current_realName", realName);

        // 手机号
        String mobileNo = queryBindCardsResponseModel.getMobileNo();
        cacheManager.put("r_current_mobileNo", mobileNo);

        //身份证号信息
        String certNo = queryBindCardsResponseModel.getCertNo();
        cacheManager.put("r_current_certNo", certNo);

        //用户ID
        String userId = queryBindCardsResponseModel.getUserId();
        cacheManager.put("r_current_yiji_userId", userId);
        //用户名称
        String userName = queryBindCardsResponseModel.getUserName();
        cacheManager.put("r_current_yiji_userName", userName);

        // 用户交易密码标识
        String pwdFlag = queryBindCardsResponseModel.getPwdFlag();
        cacheManager.put("r_current_userPwdFlag", pwdFlag);

        // 认证状态
        String certifyStatus = queryBindCardsResponseModel.getCertifyStatus();
        cacheManager.put("r_certify_status", certifyStatus);
    }

    /**
     * 银行卡为 CMB（招行）信用卡时需要额外信息
     */
    public static boolean isBindCardNeedMoreInfo(String bankCode, String cardType) {
        // Calling equals on the constants means a null bank code or card type returns false rather
        // than throwing.
        return "CMB".equals(bankCode) && "CREDIT_CARD".equals(cardType);
    }

    /**
     * 计算默认展示的绑卡，找不到匹配的协议号时取第一张
     */
    public static BindCard getDefaultBindCard(String orderBindCardPactNo, List<BindCard> cardList) {
        BindCard defaultBindCard;
        // With cards [P1, P2], pact "P2" returns the P2 card and pact "P9" falls back to P1. Null
        // entries are skipped when matching, but a null first entry can still be returned as the
        // fallback.
        if (cardList != null && !cardList.isEmpty()) {
            if (orderBindCardPactNo != null) {
                defaultBindCard = cardList.get(0);
                for (BindCard bindCard : cardList) {
                    if (bindCard != null && orderBindCardPactNo.equals(bindCard.getPactNo())) {
                        defaultBindCard = bindCard;
                        break;
                    }
                }
            } else {
                defaultBindCard = cardList.get(0);
            }
        } else {
            defaultBindCard = null;
        }
        return defaultBindCard;
    }

    /**
     * 取卡号后四位
     */
    public static String getCardNoLast(String cardNo) {
        String cardNoLast;
        if (cardNo == null) {
            cardNoLast = "";
        } else if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 4) {
            cardNoLast = cardNo.substring(cardNo.length() - 4, cardNo.length());
        } else {
            cardNoLast = cardNo;
        }
        return cardNoLast;
    }

    /**
     * 获取卡片展示名称：银行名 + 卡种 + (卡号后四位)
     */
    public static String getCardName(BindCard bindCard) {
        String name;
        if (bindCard == null) {
            name = "";
        } else {
            // Nulls become "" so the formatted name never contains "null". Bank "CMB", type
            // CREDIT_CARD and number "6222021234" give "CMB信用卡(1234)", and a card with no fields
            // gives "()".
            String bankName = bindCard.getBankName() == null ? "" : bindCard.getBankName();
            String cardNo = bindCard.getCardNo() == null ? "" : bindCard.getCardNo();
            String cardType = getCardTypeName(bindCard.getCardType());
            String cardNoEnd;
            if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 4) {
                cardNoEnd = cardNo.substring(cardNo.length() - 4, cardNo.length());
            } else {
                cardNoEnd = cardNo;
            }
            name = String.format("%s%s(%s)", bankName, cardType, cardNoEnd);
        }
        return name;
    }

    public static String getCardTypeName(String cardType) {
        // Any code other than the two known ones, including null, maps to "", so the name shows no
        // card type.
        String cardName = "";
        if ("CREDIT_CARD".equals(cardType)) {
            cardName = "信用卡";
        } else if ("DEBIT_CARD".equals(cardType)) {
            cardName = "储蓄卡";
        } else {
            cardName = "";
        }
        return cardName;
    }
}
