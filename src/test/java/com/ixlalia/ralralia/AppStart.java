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

    /** The bird game's screens (job 49): opening a room, a round, its result, waiting, joining, the end. */
    @Test
    public void pnnScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        ShootTheBirdJobsTest.SecondPlayer other = new ShootTheBirdJobsTest.SecondPlayer();
        long room = other.call(com.ixlalia.ralralia.control.network.RestService.api().PnnCreate(ShootTheBirdJobsTest.bet("YB", 1))).getResult().getPaiBirdId();
        for (int round = 0; round < 5; round++) {
            other.call(com.ixlalia.ralralia.control.network.RestService.api().roomPaiSub(room, ShootTheBirdJobsTest.encrypted("100.00")));
        }
        MainActivity home = user.home();
        user.login(home);
        Activity lobby = ShootTheBirdJobsTest.openLobby(user, home);
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.pnn_select_yb);
        ((android.widget.EditText) create.findViewById(R.id.pnn_intput_box)).setText("2");
        UserDriver.settle(500);
        UserDriver.screenshot(create, "49_pnn_create");
        user.click(create, R.id.pnn_ng_start_tv);
        Activity game = user.follow();
        for (int round = 1; round <= 5; round++) {
            android.widget.PopupWindow result = ShootTheBirdJobsTest.shoot(game, round == 1 ? "49_pnn_game" : null);
            if (round == 1) {
                UserDriver.settle(300);
                UserDriver.screenshot(result.getContentView(), "49_pnn_round");
            }
            result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
            UserDriver.idle();
        }
        Activity waiting = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(waiting, "49_pnn_wait");
        user.click(lobby, R.id.challengeH);
        Activity join = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(join, "49_pnn_join");
        user.click(join, R.id.pnn_start_game_btn);
        PrizeJobsTest.shownAlert("开始游戏需扣除相应的押注金额").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        Activity fight = user.follow();
        android.widget.PopupWindow result = null;
        for (int round = 1; round <= 5; round++) {
            result = ShootTheBirdJobsTest.shoot(fight);
            if (round < 5) {
                result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
                UserDriver.idle();
            }
        }
        UserDriver.settle(300);
        UserDriver.screenshot(result.getContentView(), "49_pnn_end");
        result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
        UserDriver.idle();
        Activity end = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(end, "49_pnn_fight");
    }
}
