package com.dorrafen.common;

/**
 * Stand-in for the card-payment SDK's card and shape helpers under this package's name (the SDK
 * is outside code that can't be had): the helpers of com.dorrafen.common.CommonUtils.
 */
public class CardTypeUtils extends com.dorrafen.common.CommonUtils {
}
