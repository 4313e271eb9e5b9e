package com.dorrafen.micropay.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorrafen.page.BasePage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the card-payment SDK's base activity (the SDK is outside code that can't be had):
 * it hosts the SDK's pages, one shown at a time, with a back stack (see com.dorrafen.page).
 * Activity results, the back key, pause and stop go to the page shown; with no page left the
 * activity may finish (finishIfIdle).
 */
public class BaseActivity extends Activity {
    /** The payment's parameters and data (the SDK session). */
    protected final Session ParamStore = Session.INSTANCE;
    /** Pictures and data kept while the activity lives. */
    protected final Map<String, Object> cache = new HashMap<String, Object>();
    /** The page shown, or null. */
    public BasePage currentPage;
    /** Pages under the one shown, last on top. */
    public final List<BasePage> pages = new ArrayList<BasePage>();
    /** How the SDK was entered: 0 for a payment. */
    public static int entryMode;
    private static BaseActivity shown;

    /** The page shown by the SDK's activity in front. */
    public static BasePage getCurrentPage() {
        return shown == null ? null : shown.currentPage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        shown = this;
    }

    /** Called when the last page has closed. */
    public void finishIfIdle() {
        if (currentPage == null) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentPage != null) {
            currentPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (currentPage != null) {
            currentPage.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (currentPage != null) {
            currentPage.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (currentPage != null && !isFinishing()) {
            currentPage.onStop();
        }
    }
}
