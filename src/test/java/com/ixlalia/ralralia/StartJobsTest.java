package com.ixlalia.ralralia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.LocationActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.NewZhiYinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Splash, guides, area, home, notice, hotline. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    /** The welcome from the server, its countdown, and skip to the home screen. */
    @Test
    public void splashShowsTheWelcomeAndSkipsToHome() throws Exception {
        user = new UserDriver().returning();
        Activity splash = user.launch();
        UserDriver.waitVisible(splash, R.id.bt_welcome, 20000);
        assertEquals("跳过", ((Button) splash.findViewById(R.id.bt_welcome)).getText().toString());
        assertTrue(((Button) splash.findViewById(R.id.bt_jump)).getText().toString().endsWith("跳过"));

        user.click(splash, R.id.bt_jump);
        assertTrue(user.follow() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    /** Without a network the bundled welcome counts down and opens the home screen. */
    @Test
    public void splashWithoutNetworkCountsDownToHome() throws Exception {
        user = new UserDriver().returning();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                UserDriver.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = user.launch();
        assertEquals(View.GONE, splash.findViewById(R.id.bt_welcome).getVisibility());
        assertTrue(user.follow() instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    /** A welcome request the server answers with an error still counts down to the home screen. */
    @Test
    public void splashCountsDownToHomeWhenTheWelcomeFails() throws Exception {
        String remote = RestService.remoteUrl;
        RestService.remoteUrl = remote + "missing/";
        try {
            user = new UserDriver().returning();
            Activity splash = user.launch();
            assertTrue(user.follow() instanceof MainActivity);
            assertTrue(splash.isFinishing());
        } finally {
            RestService.remoteUrl = remote;
        }
    }

    /** Back from the background during the countdown, the splash counts down anew; skip then opens home once. */
    @Test
    public void splashBackFromTheBackgroundOpensHomeOnce() throws Exception {
        user = new UserDriver().returning();
        Activity splash = user.launch();
        UserDriver.waitVisible(splash, R.id.bt_welcome, 20000);
        user.resume(splash);
        UserDriver.settle(1000);
        user.click(splash, R.id.bt_jump);
        assertTrue(user.follow() instanceof MainActivity);
        UserDriver.settle(4000);
        assertNull(user.nextStarted());
    }

    /** Left before the welcome comes, the splash opens nothing later. */
    @Test
    public void splashLeftBeforeTheWelcomeOpensNothing() throws Exception {
        user = new UserDriver().returning();
        org.robolectric.Robolectric.buildActivity(com.ixlalia.ralralia.view.activity.SplashActivity.class).create().start().stop().destroy();
        UserDriver.settle(4500);
        assertNull(user.nextStarted());
    }

    /** A welcome button of type "1" opens the welcome link outside the app. */
    @Test
    public void welcomeButtonOfTypeOneOpensTheLink() throws Exception {
        JsonObject welcome = StandInServer.start().state().getAsJsonObject("welcome");
        welcome.addProperty("welcomeBtnType", "1");
        try {
            user = new UserDriver().returning();
            Activity splash = user.launch();
            UserDriver.waitVisible(splash, R.id.bt_welcome, 20000);
            user.click(splash, R.id.bt_welcome);
            Intent view = user.nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://www.app.example/welcome", view.getDataString());
        } finally {
            welcome.addProperty("welcomeBtnType", "N");
        }
    }

    /** A first start shows the guide; finishing it is remembered and leads to the area pick. */
    @Test
    public void firstStartShowsTheGuideOnce() throws Exception {
        user = new UserDriver();
        user.launch();
        Activity guide = user.follow();
        assertTrue(guide instanceof NewZhiYinActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.zhiyin_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        UserDriver.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.zhiyin_page_start);
            if (start != null && start.getVisibility() == View.VISIBLE) {
                start.performClick();
            }
        }
        assertTrue(Preferences.singleton(guide).read().getBoolean("isguided", false));
        assertTrue(user.follow() instanceof LocationActivity);
    }

    /** The home guide overlay shows until it is tapped away. */
    @Test
    public void homeGuideShowsUntilTapped() throws Exception {
        user = new UserDriver().returning();
        Preferences.singleton(UserDriver.app()).edit().remove("shouyewenzi").commit();
        MainActivity home = user.home();
        assertFalse(GuideUtils.newInstance(home).isShouYeWenZhi());
        android.widget.PopupWindow guide = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        assertTrue(guide.isShowing());
        guide.getContentView().performClick();
        assertTrue(GuideUtils.newInstance(home).isShouYeWenZhi());
        assertFalse(guide.isShowing());
    }

    /** From the home screen's area, pick a province and city by hand. */
    @Test
    public void areaPickedByHandShowsOnHome() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.rl_address);
        Activity location = user.follow();
        ListView provinces = (ListView) location.findViewById(R.id.province_lv);
        ListView cities = (ListView) location.findViewById(R.id.city_lv);
        provinces.performItemClick(null, 22, 0);
        assertEquals(View.GONE, location.findViewById(R.id.bt_ok).getVisibility());
        cities.performItemClick(null, 0, 0);
        assertEquals("四川省-成都市", ((TextView) location.findViewById(R.id.tv_location)).getText().toString());
        user.click(location, R.id.bt_ok);
        assertTrue(location.isFinishing());
        assertEquals("510100", Preferences.singleton(home).read().getString("areacode", null));

        user.resume(home);
        assertEquals("成都市", ((TextView) home.findViewById(R.id.tv_address)).getText().toString());
    }

    /** The home tiles, their visibility and the week's count come from the server. */
    @Test
    public void homeShowsTheServerTiles() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.gift).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bo_award).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_game_in).getVisibility());
        UserDriver.waitVisible(home, R.id.tv_game_curNumber, 20000);
        assertEquals("2000", ((TextView) home.findViewById(R.id.tv_game_curNumber)).getText().toString());
    }

    /** A new platform notice pops up once by itself; the notice icon shows it again. */
    @Test
    public void newNoticePopsUpOnceAndOnTap() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        TextView message = (TextView) notice.findViewById(android.R.id.message);
        assertEquals("欢迎使用，本周摇钱活动火热进行中。", message.getText().toString());
        notice.dismiss();
        UserDriver.idle();

        user.close();
        MainActivity again = user.home();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        user.click(again, R.id.iv_notice);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Without a login the hotline line dials the official number. */
    @Test
    public void hotlineDialsTheNumber() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.tv_guanOrShakeNumber);
        Intent dial = user.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
