package com.brivofen.nfc.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the bundled wallet plug-in's pay screen (a billing plug-in, absent here): it takes
 * the request and answers at once that nothing was paid (code -1, RESULT_CANCELED).
 */
public class PayStartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent().putExtra("code", -1).putExtra("result", "未支付").putExtra("data", "{}");
        setResult(RESULT_CANCELED, answer);
        finish();
    }
}
