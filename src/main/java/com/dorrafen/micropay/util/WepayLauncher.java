/*
 * Launches a wallet payment through the BrivoFen library, first making sure its bundled native
 * code is loaded. Loading runs only while loadStatus is 0 and sets it to 2 on success, so later
 * calls skip straight to the launch. A failed load resets the status so the next call retries.
 * Each call builds a fresh signed JSON request with random order and nonce digits.
 */
package com.dorrafen.micropay.util;

import android.app.Activity;

import com.brivofen.nfc.ui.PayStartActivity;
import com.brivofen.nfcstd.BrivoFen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public final class WepayLauncher {
    // 0: native library not loaded, 1: loading, 2: loaded
    private static int loadStatus = 0;

    private static String buildPayRequest() {
        JSONObject request = new JSONObject();
        try {
            request.put("merchantCode", 0);
            request.put("outOrderId", randomDigits(12));
            request.put("nonceStr", randomDigits(32));
            request.put("noticeUrl", "http://notify.example/help/notifyUrl.html");
            // The signature covers the request as it stands at this point, the four fields above,
            // before "sign" is added.
            request.put("sign", SignUtil.sign(SignUtil.toSignContent(request.toString()), "YOUR_SIGN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    private static String randomDigits(int length) {
        String[] digits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String output = "";
        // A length of zero or less yields "". Each digit is drawn with SecureRandom, so
        // randomDigits(3) could give "407".
        if (length > 0) {
            Random rand = new SecureRandom();
            for (int i = 0; i < length; i++) {
                output = output + digits[rand.nextInt(10)];
            }
        }
        return output;
    }

    public static void launchWepay(Activity activity) {
        if (loadStatus == 0) {
            InputStream input;
            try {
                // While the status is 1, a call that arrives during the copy skips loading.
                loadStatus = 1;
                // copy the bundled native library from the assets into the cache dir and load it
                File libFile = new File(activity.getCacheDir(), "zlinepaysdk");
                input = activity.getResources().getAssets().open("zlinepaysdk");
                try {
                    FileOutputStream output = new FileOutputStream(libFile);
                    try {
                        int len;
                        byte[] buffer = new byte[1024];
                        while (true) {
                            len = input.read(buffer);
                            if (len == -1) {
                                break;
                            }
                            output.write(buffer, 0, len);
                        }
                    } finally {
                        output.close();
                    }
                } catch (Throwable t) {
                    // On a failure, the asset stream is closed before the error is rethrown to the
                    // outer catch.
                    input.close();
                    throw t;
                }
                input.close();
                // System.load requires an absolute path, hence getAbsolutePath.
                System.load(libFile.getAbsolutePath());
                loadStatus = 2;
            } catch (Exception e) {
                e.printStackTrace();
                // The status is reset so the next call attempts the copy and load again.
                loadStatus = 0;
            }
        }
        // This call runs whether or not the library loaded.
        BrivoFen.genWepayPayRequestJar(activity, PayStartActivity.class, buildPayRequest(), true);
    }
}
