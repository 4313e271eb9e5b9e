package com.umeng.socialize;

import android.app.Dialog;

/**
 * Stand-in for the UMeng share SDK's global settings (the SDK is not served here): holds the wait
 * dialog the app hands over. The stand-in opens the system share sheet and answers sign-in
 * requests at once, so it has no wait to show the dialog for.
 */
public class Config {
    public static Dialog dialog;
}
