package com.umeng.socialize;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UMeng share SDK's UMShareAPI (the SDK is not served here).
 * <p>
 * Sharing: ShareAction hands its content to Android's own share sheet through
 * {@link #startShare}. The sheet is started for a result with {@link #REQUEST_SHARE}; the
 * activities forward onActivityResult here, and the pending share is then reported as a result
 * when the user picked a target app (seen through the chooser's IntentSender on API 22+, or a
 * RESULT_OK), otherwise as a cancel.
 * <p>
 * Third-party sign-in (doOauthVerify / getPlatformInfo) is a sign-in service that is not rebuilt:
 * it answers on the main looper with the platform account that a setting gives, or with onError.
 */
public class UMShareAPI {
    private static final String TAG = "UMShareAPI";

    /** Request code of the share sheet; kept below 16 bits for FragmentActivity. */
    public static final int REQUEST_SHARE = 0x5A5E;

    /** Action values passed to UMAuthListener. */
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String chosenAction;
    private boolean receiverRegistered;

    /** The share waiting for its activity result, or null. */
    private PendingShare pendingShare;

    private static class PendingShare {
        final SHARE_MEDIA platform;
        final UMShareListener listener;
        boolean targetChosen;

        PendingShare(SHARE_MEDIA platform, UMShareListener listener) {
            this.platform = platform;
            this.listener = listener;
        }
    }

    private UMShareAPI(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        chosenAction = appContext.getPackageName() + ".umshare.TARGET_CHOSEN";
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * Opens the share sheet for the given ACTION_SEND intent. A failure to open it is reported to
     * the listener as an error at once.
     */
    void startShare(Activity activity, Intent sendIntent, String chooserTitle, SHARE_MEDIA platform,
                    UMShareListener listener) {
        PendingShare share = new PendingShare(platform, listener);
        Intent chooser;
        if (Build.VERSION.SDK_INT >= 22) {
            registerChosenReceiver();
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 31) {
                // the chooser fills in the chosen component
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            Intent chosen = new Intent(chosenAction).setPackage(appContext.getPackageName());
            PendingIntent callback = PendingIntent.getBroadcast(appContext, REQUEST_SHARE, chosen, flags);
            chooser = Intent.createChooser(sendIntent, chooserTitle, callback.getIntentSender());
        } else {
            // the choice cannot be seen here: handing the content over counts as shared
            share.targetChosen = true;
            chooser = Intent.createChooser(sendIntent, chooserTitle);
        }
        pendingShare = share;
        try {
            activity.startActivityForResult(chooser, REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            pendingShare = null;
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    private void registerChosenReceiver() {
        if (receiverRegistered) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (pendingShare != null) {
                    pendingShare.targetChosen = true;
                }
            }
        };
        IntentFilter filter = new IntentFilter(chosenAction);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
        receiverRegistered = true;
    }

    /**
     * Activities forward every result here; only the share sheet's request code is handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pendingShare == null) {
            return;
        }
        PendingShare share = pendingShare;
        pendingShare = null;
        if (share.listener == null) {
            return;
        }
        if (share.targetChosen || resultCode == Activity.RESULT_OK) {
            share.listener.onResult(share.platform);
        } else {
            share.listener.onCancel(share.platform);
        }
    }

    /**
     * Third-party authorization: answered with the account that the setting
     * {@code umeng.account.<platform>} gives (a system property, e.g. {@code umeng.account.qq}
     * = {@code uid,screen name,profile image url}), or with onError when it is unset.
     */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerSignIn(platform, ACTION_AUTHORIZE, listener);
    }

    /** Third-party profile request: the same setting's account, or onError when it is unset. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerSignIn(platform, ACTION_GET_PROFILE, listener);
    }

    private void answerSignIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        String setting = System.getProperty("umeng.account." + platform.name().toLowerCase());
        final Map<String, String> account = new HashMap<>();
        if (setting != null && !setting.trim().isEmpty()) {
            String[] parts = setting.split(",", -1);
            account.put("uid", parts[0].trim());
            if (action == ACTION_GET_PROFILE) {
                account.put("screen_name", parts.length > 1 ? parts[1].trim() : "");
                account.put("profile_image_url", parts.length > 2 ? parts[2].trim() : "");
            }
        } else {
            Log.i(TAG, "no account set for third-party sign-in with " + platform);
        }
        // answered later, like a real request, so callers finish their own set-up first
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (account.isEmpty()) {
                    listener.onError(platform, action, new IllegalStateException("no account for " + platform));
                } else {
                    listener.onComplete(platform, action, account);
                }
            }
        });
    }
}
