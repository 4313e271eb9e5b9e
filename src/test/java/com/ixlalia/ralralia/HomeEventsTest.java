package com.ixlalia.ralralia;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.view.activity.CroesusActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.service.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check on the home screen and push events reaching it. */
@RunWith(RobolectricTestRunner.class)
public class HomeEventsTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    /** A newer published version is offered; accepting starts the download service. */
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        JsonArray versions = StandInServer.start().state().getAsJsonArray("versions");
        JsonObject newer = new JsonObject();
        newer.addProperty("versionNNum", 2);
        newer.addProperty("versionWNum", "2.0");
        newer.addProperty("platformType", "android");
        newer.addProperty("isForce", "N");
        newer.addProperty("updateUrl", "http://www.app-download.example/app-2.0.apk");
        newer.addProperty("versionDescription", "修复问题");
        versions.add(newer);
        try {
            user = new UserDriver().returning();
            MainActivity home = user.home();
            Dialog[] offers = new Dialog[1];
            // the version check answers in the background
            UserDriver.waitFor(() -> {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    TextView message = (TextView) dialog.findViewById(android.R.id.message);
                    if (dialog.isShowing() && message != null && "修复问题".contentEquals(message.getText())) {
                        offers[0] = dialog;
                    }
                }
                return offers[0] != null;
            }, 20000);
            Dialog offer = offers[0];
            offer.findViewById(android.R.id.button1).performClick();
            UserDriver.idle();
            Intent service = shadowOf(UserDriver.app()).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
            assertEquals("http://www.app-download.example/app-2.0.apk", service.getStringExtra("downloadUrl"));
        } finally {
            versions.remove(newer);
        }
    }

    /** A pushed SHAKE message runs as a banner over the home screen. */
    @Test
    public void pushedShakeMessageShowsAsBanner() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        UserDriver.app().sendBroadcast(push("有人摇中了一等奖", "{\"type\":\"SHAKE\"}"));
        UserDriver.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.horse_race_lamp).getVisibility());
        assertEquals("有人摇中了一等奖", ((TextView) home.findViewById(R.id.shacke_nitice)).getText().toString());
    }

    /** A pushed HT message lights the message badge. */
    @Test
    public void pushedMessageLightsTheBadge() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        assertEquals(View.GONE, home.findViewById(R.id.toast_message).getVisibility());
        UserDriver.app().sendBroadcast(push("新消息", "{\"type\":\"HT\"}"));
        UserDriver.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.toast_message).getVisibility());
    }

    /** A pushed coin drop opens the drop screen; a tap claims it into the user's coins. */
    @Test
    public void pushedDropIsClaimedOnce() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        JsonObject owner = StandInServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject();
        String coins = String.valueOf(owner.get("audmoney").getAsLong() + 100);
        UserDriver.app().sendBroadcast(push("天降摇币", "{\"type\":\"TJ_SHAKE_B\",\"dataId\":\"1\"}"));
        UserDriver.idle();
        Intent drop = user.nextStarted();
        assertEquals(CroesusActivity.class.getName(), drop.getComponent().getClassName());
        android.app.Activity croesus = user.start(drop);
        user.click(croesus, R.id.iv_croesus);
        UserDriver.waitFor(croesus::isFinishing, 20000);
        assertEquals("领取摇币100成功", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, owner.get("audmoney").getAsString());

        android.app.Activity again = user.start(drop);
        user.click(again, R.id.iv_croesus);
        UserDriver.waitFor(again::isFinishing, 20000);
        assertEquals("已经领取过了", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, owner.get("audmoney").getAsString());
    }

    static Intent push(String message, String extra) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(UserDriver.app().getPackageName())
                .setPackage(UserDriver.app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }
}
