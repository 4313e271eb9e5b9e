package com.dorrafen.page;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.Session;
import com.dorrafen.json.JsonParser;
import com.dorrafen.micropay.util.NfcLauncher;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONObject;

/**
 * Stand-in for the card-payment SDK's page base (the SDK is outside code that can't be had): one
 * screen of YijiPayActivity, a view holding the page's content. The content comes from the first
 * of getContentLayout, getLayout, createLayout, createContentView, getLayoutResource that a page gives (a View built
 * by ResLoader, or a layout id); then initViews and onStart run. Shown again, a page gets reload,
 * resetView, resetPage and onStart; closed, onClose. Requests go to SdkClient; the answer comes
 * back on the main thread to onResponse, which hands it to onResult.
 */
public abstract class BasePage extends LinearLayout implements View.OnClickListener {
    public final BaseActivity activity;
    protected final Context context;
    /** The payment's data, under the names the pages use. */
    public final Session session = Session.INSTANCE;
    public final Session store = Session.INSTANCE;
    public final Session sessionStore = Session.INSTANCE;
    public final Session dataStore = Session.INSTANCE;
    protected static final Session SessionStore = Session.INSTANCE;
    private static final JsonParser PARSER = new JsonParser();
    private boolean built;

    public BasePage(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        setOrientation(VERTICAL);
    }

    protected Object getContentLayout() {
        return getLayout();
    }

    protected Object getLayout() {
        return createLayout();
    }

    protected Object createLayout() {
        return createContentView();
    }

    protected Object createContentView() {
        return getLayoutResource();
    }

    protected Object getLayoutResource() {
        return null;
    }

    /** Builds the view, shows it in the activity and lets the page bind it. */
    final void show() {
        if (getParent() != null) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        activity.setContentView(this);
        if (!built) {
            built = true;
            Object layout = getContentLayout();
            if (layout instanceof Integer) {
                LayoutInflater.from(activity).inflate((Integer) layout, this);
            } else {
                addView((View) layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            initViews();
        } else {
            reload();
            resetView();
            resetPage();
        }
        onStart();
    }

    protected void initViews() {
    }

    public void resetView() {
    }

    public void resetPage() {
    }

    public void reload() {
    }

    public void onStart() {
    }

    public void onClose() {
    }

    public void onDestroy() {
    }

    public void clearNfcState() {
    }

    /** Goes on with the page's payment once a pay way is chosen (NFC only, absent here). */
    public void proceed() {
    }

    public void startNfcScan() {
        NfcLauncher.launch(activity);
    }

    public JsonParser getJsonParser() {
        return PARSER;
    }

    public JsonParser getCodec() {
        return PARSER;
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /** Shows the answer's message, or a general one. */
    public void showResponseError(JSONObject data) {
        String message = data == null ? null : data.optString("resultMessage", null);
        showToast(message == null || message.length() == 0 ? "操作失败，请稍后重试" : message);
    }

    public void showErrorResult(JSONObject data) {
        showResponseError(data);
    }

    public void showError(JSONObject data) {
        showResponseError(data);
    }

    public void showResultMessage(JSONObject data) {
        showResponseError(data);
    }

    public void handleOtherResult(JSONObject data) {
        showResponseError(data);
    }

    public void handleFailResult(JSONObject data) {
        showResponseError(data);
    }

    public void sendRequest(JSONObject request) {
        sendRequest(request, false);
    }

    public void sendRequest(JSONObject request, boolean withProgress) {
        if (withProgress) {
            ProgressDialog2.show(activity);
        }
        SdkClient.send(this, request);
    }

    public void request(JSONObject request) {
        sendRequest(request, false);
    }

    public void requestWithProgress(JSONObject request, boolean withProgress) {
        sendRequest(request, withProgress);
    }

    public void submitRequest(JSONObject request, boolean withProgress) {
        sendRequest(request, withProgress);
    }

    public void postRequest(JSONObject request, boolean withProgress) {
        sendRequest(request, withProgress);
    }

    public void onResponse(int status, String api, JSONObject data, Throwable throwable) {
        onResult(status, api, data, throwable);
    }

    /** A failed call (no answer, or an unreadable one) closes the progress and says so. */
    public void onResult(int status, String api, JSONObject data, Throwable throwable) {
        if (status != 200 || throwable != null) {
            ProgressDialog2.dismiss();
            showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Closes this page: the one under it shows again, or the activity ends. */
    public void goBack() {
        onClose();
        clearNfcState();
        onDestroy();
        PageNavigator.close(activity, this);
    }

    public void handleBack() {
        goBack();
    }

    public void back() {
        goBack();
    }

    public void finishPage() {
        goBack();
    }
}
