package com.ixlalia.ralralia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.view.activity.AboutActivity;
import com.ixlalia.ralralia.view.activity.BasicWebViewActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home screen and the "my tree" menu open for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class LoggedInJobsTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    /** The gift asks for a login first; then its web link opens in the web page screen. */
    @Test
    public void giftNeedsLoginThenOpensItsPage() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.gift);
        assertNull(user.nextStarted());

        user.login(home);
        assertTrue(YqsApplication.getInstance().isLogin());
        user.click(home, R.id.gift);
        Intent page = user.nextStarted();
        assertEquals(BasicWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.app.example/gift", page.getStringExtra("url"));
    }

    /** For a logged-in user the hotline line opens the help screen. */
    @Test
    public void helpLineOpensHelpWhenLoggedIn() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.tv_guanOrShakeNumber);
        Activity help = user.follow();
        assertTrue(help instanceof com.ixlalia.ralralia.view.activity.HelpActivity);
    }

    /** Settings from the menu; turning push off asks first, then stops push. */
    @Test
    public void settingsTurnPushOff() throws Exception {
        Activity settings = openFromMenu(R.id.setting);
        assertTrue(settings instanceof SettingActivity);
        SwitchCompat push = (SwitchCompat) settings.findViewById(R.id.push_control);
        assertTrue(push.isChecked());
        push.setChecked(false);
        UserDriver.idle();
        assertFalse(JPushInterface.isPushStopped(settings));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        UserDriver.idle();
        assertTrue(JPushInterface.isPushStopped(settings));
        assertFalse(com.ixlalia.ralralia.control.util.Preferences.singleton(settings).read().getBoolean("push_control", true));
    }

    /** About shows the app's version; feedback opens a way to write to the makers. */
    @Test
    public void aboutAndFeedbackFromTheMenu() throws Exception {
        Activity about = openFromMenu(R.id.about_ll);
        assertTrue(about instanceof AboutActivity);
        assertTrue(((android.widget.TextView) about.findViewById(R.id.about_version)).getText().toString().contains("1.0"));

        PopupWindow menu = shadowOf(UserDriver.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.feedback).performClick();
        Intent feedback = user.nextStarted();
        assertTrue(feedback != null);
    }

    /** A page's pay call creates an order on the server; the payment stays unpaid. */
    @Test
    public void pagePayCreatesAnUnpaidOrder() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(UserDriver.app().getPackageManager()).installPackage(alipay);
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.gift);
        Activity page = user.start(user.nextStarted());
        ViewGroup x5 = (ViewGroup) page.findViewById(R.id.basicWebView);
        android.webkit.WebView web = ShakeJobsTest.find(x5, android.webkit.WebView.class);
        Object bridge = shadowOf(web).getJavascriptInterface("YQSAPP");
        int before = orders().entrySet().size();
        java.lang.reflect.Method onPay = bridge.getClass().getMethod("onPay", String.class);
        onPay.setAccessible(true);
        onPay.invoke(bridge,
                "{\"alipayType\":\"alipay.app\",\"dataId\":\"7\",\"number\":\"1\",\"orderType\":\"BBT\"}");
        UserDriver.waitFor(() -> "您已取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        assertEquals("您已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, orders().entrySet().size());
        for (Map.Entry<String, JsonElement> order : orders().entrySet()) {
            // a wallet test may have paid its top-up (CZ_) orders
            assertFalse(order.getValue().getAsJsonObject().get("paid").getAsBoolean()
                    && !order.getValue().getAsJsonObject().get("orderType").getAsString().startsWith("CZ_"));
        }

        // The page's share call offers the platforms, then hands the link to the share sheet.
        java.lang.reflect.Method onShare = bridge.getClass().getMethod("onShare", String.class, String.class, String.class, String.class);
        onShare.setAccessible(true);
        onShare.invoke(bridge, "好礼", "快来领取", "", "http://www.app.example/gift");
        UserDriver.idle();
        Intent sheet = user.shareOnBoard();
        Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("快来领取\nhttp://www.app.example/gift", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Activity openFromMenu(int item) throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.toolBar_more);
        PopupWindow menu = shadowOf(UserDriver.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        return user.follow();
    }

    private static JsonObject orders() throws Exception {
        return StandInServer.start().state().getAsJsonObject("orders");
    }
}
