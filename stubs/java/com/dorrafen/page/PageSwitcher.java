package com.dorrafen.page;

import android.content.Context;

/**
 * Stand-in for the card-payment SDK's page switcher (the SDK is outside code that can't be had):
 * shows the numbered page in place of the one shown (see PageNavigator).
 */
public class PageSwitcher {
    public static void switchTo(Context activity, int page) {
        PageNavigator.switchTo(activity, page);
    }
}
