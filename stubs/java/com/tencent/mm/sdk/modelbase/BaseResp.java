package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/**
 * Stand-in for the WeChat SDK's response base (the SDK is not served here): the answer to a
 * request, with an error code (0 done, -1 failed, -2 cancelled by the user, ...) and text.
 */
public abstract class BaseResp {
    private static final String KEY_COMMAND_TYPE = "wxapi.command_type";
    private static final String KEY_TRANSACTION = "wxapi.transaction";
    private static final String KEY_OPEN_ID = "wxapi.open_id";
    private static final String KEY_ERR_CODE = "wxapi.err_code";
    private static final String KEY_ERR_STR = "wxapi.err_str";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command type of the request this answers. */
    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_COMMAND_TYPE, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
        openId = bundle.getString(KEY_OPEN_ID);
    }

    /** The command type carried by a bundle, or 0 when it carries none. */
    public static int typeOf(Bundle bundle) {
        return bundle == null ? 0 : bundle.getInt(KEY_COMMAND_TYPE, 0);
    }

    /** Whether a bundle carries a response rather than a request. */
    public static boolean isResponse(Bundle bundle) {
        return bundle != null && bundle.containsKey(KEY_ERR_CODE);
    }
}
