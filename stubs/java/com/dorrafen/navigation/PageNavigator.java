package com.dorrafen.navigation;

import android.content.Context;

/**
 * Stand-in for the card-payment SDK's entry navigator (the SDK is outside code that can't be had):
 * opens YijiPayActivity's first page through com.dorrafen.page.PageNavigator.
 */
public class PageNavigator {
    public static void navigate(Context activity, int page) {
        com.dorrafen.page.PageNavigator.navigate(activity, page);
    }
}
