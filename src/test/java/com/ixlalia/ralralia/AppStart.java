package com.ixlalia.ralralia;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixlalia.ralralia.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The start: launches the manifest's launcher as a user does on a fresh install, goes through the
 * guide and the area pick to the home screen, and writes a screenshot of each screen to
 * app/target/screenshots. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startToHome() throws Exception {
        // The location stand-in reports this place (province,city,district,adCode).
        System.setProperty("amap.location", "重庆市,重庆市,渝中区,500103");
        UserDriver user = new UserDriver();
        Activity splash = user.launch();
        UserDriver.screenshot(splash, "1_splash");

        Activity guide = user.follow();
        UserDriver.screenshot(guide, "2_guide");
        ViewPager pager = (ViewPager) guide.findViewById(R.id.zhiyin_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        UserDriver.idle();
        View start = null;
        for (int i = 0; i < pager.getChildCount() && start == null; i++) {
            View page = pager.getChildAt(i).findViewById(R.id.zhiyin_page_start);
            if (page != null && page.getVisibility() == View.VISIBLE) {
                start = page;
            }
        }
        start.performClick();

        Activity location = user.follow();
        UserDriver.waitVisible(location, R.id.bt_ok, 20000);
        UserDriver.screenshot(location, "3_location");
        user.click(location, R.id.bt_ok);

        // Back on the splash, which checks again and shows the welcome countdown.
        user.resume(splash);
        UserDriver.waitVisible(splash, R.id.bt_welcome, 20000);
        UserDriver.screenshot(splash, "4_welcome");
        // The countdown runs out and opens the home screen by itself.

        Activity home = user.follow();
        UserDriver.waitVisible(home, R.id.gift, 20000);
        UserDriver.settle(1500);
        UserDriver.screenshot(home, "5_home");
        assertTrue(home instanceof MainActivity);

        // The screens of the home screen's jobs, as a user opens them.
        user.login((MainActivity) home);
        UserDriver.settle(1000);
        UserDriver.screenshot(home, "6_home_logged_in");
        user.click(home, R.id.gift);
        Activity page = user.follow();
        UserDriver.screenshot(page, "7_gift_page");
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(tree, "8_my_tree");
        user.click(tree, R.id.toolBar_more);
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.setting).performClick();
        Activity settings = user.follow();
        UserDriver.screenshot(settings, "9_settings");
        menu.getContentView().findViewById(R.id.about_ll).performClick();
        Activity about = user.follow();
        UserDriver.screenshot(about, "10_about");
    }

    /** The account screens (jobs 13-23) as a user opens them from the home screen. */
    @Test
    public void accountScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.tv_login);
        Activity login = user.follow();
        UserDriver.screenshot(login, "11_login");
        user.click(login, R.id.register);
        Activity register = user.follow();
        UserDriver.screenshot(register, "12_register");
        user.click(register, R.id.bt_taiwan);
        UserDriver.screenshot(user.follow(), "13_register_taiwan");
        user.click(login, R.id.forgrtpassword);
        UserDriver.screenshot(user.follow(), "14_forgotten_password");

        user.login(home);
        user.click(home, R.id.head_img);
        Activity profile = user.follow();
        UserDriver.waitFor(() -> ((android.widget.TextView) profile.findViewById(R.id.account)).length() > 0, 20000);
        UserDriver.settle(500);
        UserDriver.screenshot(profile, "15_profile");
        user.click(profile, R.id.modification_password);
        UserDriver.screenshot(user.follow(), "16_change_password");
        user.click(profile, R.id.rl_addressManage);
        Activity addresses = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(addresses, "17_addresses");
        user.click(addresses, R.id.rl_newAddress);
        UserDriver.screenshot(user.follow(), "18_new_address");
        user.click(home, R.id.iv_msg);
        Activity messages = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(messages, "19_messages");
    }

    /** The shake screens (jobs 24-30) as a user opens them from the home screen. */
    @Test
    public void shakeScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        android.hardware.SensorManager sensors = (android.hardware.SensorManager)
                UserDriver.app().getSystemService(android.content.Context.SENSOR_SERVICE);
        org.robolectric.Shadows.shadowOf(sensors).addSensor(
                org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
        user.click(home, R.id.shack_award);
        Activity shake = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(shake, "20_shake");
        user.click(shake, R.id.toolBar_seach);
        UserDriver.settle(500);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "21_shake_filter");
        user.click(shake, R.id.toolBar_more);
        UserDriver.settle(500);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "22_shake_menu");
        com.ixlalia.ralralia.control.util.Preferences.singleton(shake).edit().putInt("shakestyle", 0).commit();
        android.hardware.SensorEvent event = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{25f, 3f, 9.8f}).build();
        org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(event);
        UserDriver.settle(800);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "23_shake_draw");
        UserDriver.settle(6000);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "24_shake_result");
        ((fr.castorflex.android.verticalviewpager.VerticalViewPager) shake.findViewById(R.id.viewpager)).getChildAt(0).performClick();
        Activity info = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(info, "25_ad_page");
        info.findViewById(R.id.tv_comment_more).performClick();
        Activity comments = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(comments, "26_comments");
        user.click(home, R.id.qr_code);
        UserDriver.screenshot(user.follow(), "27_shake_code");
    }

    /** The prize screens (jobs 31-41) as a user opens them from the home screen. */
    @Test
    public void prizeScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.exchange);
        Activity centre = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(centre, "30_exchange");
        user.click(centre, R.id.shop_award);
        Activity shop = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(shop, "31_shop_prizes");
        ((android.widget.GridView) shop.findViewById(R.id.exchange_gridview)).performItemClick(null, 0, 0);
        Activity page = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(page, "32_prize_page");
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(buy, "33_buy");
        user.click(centre, R.id.exchange_myaward_retlayout);
        Activity mine = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(mine, "34_my_prizes");
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.mytree_list);
        Activity ranking = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(ranking, "35_rankings");
    }

    /** The wish and merchant screens (jobs 68-73) as a user opens them from the home screen. */
    @Test
    public void wishScreens() throws Exception {
        // the tree's wishes fly without end: frames come only as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            UserDriver user = new UserDriver().returning();
            MainActivity home = user.home();
            user.login(home);
            user.click(home, R.id.make_wish);
            Activity tree = user.follow();
            UserDriver.settle(3000);
            UserDriver.screenshot(tree, "40_wish_tree");
            user.click(tree, R.id.tv_want_wish);
            Activity release = user.follow();
            UserDriver.settle(1000);
            UserDriver.screenshot(release, "41_release_wish");
            android.view.View layout = tree.findViewById(R.id.wish_layout);
            long now = android.os.SystemClock.uptimeMillis();
            layout.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, layout.getHeight() - 10, 0));
            layout.onTouchEvent(android.view.MotionEvent.obtain(now, now + 200, android.view.MotionEvent.ACTION_UP, 100, 10, 0));
            Activity all = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(all, "42_wish_pool");
            ((ListView) ((android.support.v4.app.FragmentActivity) all).getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
            Activity detail = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(detail, "43_wish_detail");
            detail.findViewById(R.id.whdt_help_c_tv).performClick();
            UserDriver.settle(1000);
            UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "44_help_wish");
            ViewPager tabs = (ViewPager) all.findViewById(R.id.allwish_pager);
            tabs.setCurrentItem(1);
            UserDriver.settle(1500);
            UserDriver.screenshot(all, "45_official_wishes");
            ((ListView) ((android.support.v4.app.FragmentActivity) all).getSupportFragmentManager().getFragments().get(1)
                    .getView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
            Activity official = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(official, "46_take_official_wish");
            user.click(all, R.id.allwish_more);
            UserDriver.settle(500);
            android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
            UserDriver.screenshot(menu.getContentView(), "47_wish_menu");
            menu.getContentView().findViewById(R.id.mywish).performClick();
            Activity mine = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(mine, "48_my_wishes");
            ((ListView) ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.listView)).performItemClick(null, 1, 0);
            Activity rejected = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(rejected, "52_my_rejected_wish");
            ((ListView) ((android.support.v4.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0)
                    .getView().findViewById(R.id.listView)).performItemClick(null, 0, 0);
            Activity raised = user.follow();
            UserDriver.settle(1500);
            UserDriver.screenshot(raised, "53_my_raised_wish");
            raised.findViewById(R.id.whdt_help_c_tv).performClick();
            UserDriver.settle(1500);
            UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "54_claim_wish");
            user.click(home, R.id.shop);
            Activity joinUs = user.follow();
            UserDriver.settle(800);
            UserDriver.screenshot(joinUs, "49_join_us");
            user.click(joinUs, R.id.joinus_shop);
            Activity shop = user.follow();
            UserDriver.settle(800);
            UserDriver.screenshot(shop, "50_shop_application");
            user.click(joinUs, R.id.joinus_agent);
            Activity agent = user.follow();
            UserDriver.settle(800);
            UserDriver.screenshot(agent, "51_agent_application");
            user.close();
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }
}
