package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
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

    /** The account screens as a user opens them from the home screen. */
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

    /** The shake screens as a user opens them from the home screen. */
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

    /** The prize screens as a user opens them from the home screen. */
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
        user.click(centre, R.id.office_award);
        android.widget.GridView official = (android.widget.GridView) user.follow().findViewById(R.id.exchange_gridview);
        UserDriver.settle(1500);
        for (int i = 0; i < official.getAdapter().getCount(); i++) {
            if (official.getAdapter().getItem(i) != null && "摇钱树水杯".equals(PrizeJobsTest.prizeName(official.getAdapter().getItem(i)))) {
                official.performItemClick(null, i, i);
            }
        }
        Activity postagePage = user.follow();
        UserDriver.settle(1500);
        user.click(postagePage, R.id.pay_examples);
        Activity postage = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(postage, "37_postage_in_coins");
        user.click(postage, R.id.buyinfo_sure_btn);
        PrizeJobsTest.shownAlert("购买成功,是否兑换").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.settle(300);
        UserDriver.screenshot(PrizeJobsTest.shownAlert("购买成功，是否前往奖池查看").getWindow().getDecorView(), "37_postage_paid");
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.mytree_list);
        Activity ranking = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(ranking, "35_rankings");
    }

    /** The card-payment SDK's screens, started by YijiPayUtils (nothing in the app calls it yet). */
    @Test
    public void cardPaySdkScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        com.ixlalia.ralralia.control.util.YijiPayUtils.getInstance().pay(home, "T2001");
        Activity sdk = user.start(org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
        UserDriver.settle(1500);
        UserDriver.screenshot(sdk, "60_card_number");
        ((android.widget.EditText) sdk.findViewById(R.id.tag_category_name)).setText("6222020200001234");
        user.click(sdk, R.id.stack);
        UserDriver.settle(1500);
        UserDriver.screenshot(sdk, "61_card_details");
    }

    /** The animal battle's screens as a user opens them from the home screen. */
    @Test
    public void gameScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        com.ixlalia.ralralia.game.model.TigersChicken room = AnimalBattleJobsTest.otherCreates("YB", 1, 1, 2, 3, 4, 1);
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        user.click(choice, R.id.award_tiger_iv);
        Activity lobby = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(lobby, "47_lobby");
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        for (int animal : new int[]{R.id.iv_bz, R.id.iv_lh, R.id.iv_xj, R.id.iv_cz}) {
            user.click(create, animal);
        }
        ((android.widget.EditText) create.findViewById(R.id.et_number)).setText("1");
        UserDriver.settle(500);
        UserDriver.screenshot(create, "48_create");
        user.click(create, R.id.iv_bz);
        user.click(create, R.id.btn_yb);
        user.click(create, R.id.btn_create);
        Activity waiting = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(waiting, "48_wait");

        ((android.widget.EditText) lobby.findViewById(R.id.enterSearchContext)).setText(room.getRoomNum());
        user.click(lobby, R.id.searchImage);
        Activity start = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(start, "48_start");
        user.click(start, R.id.btn_start);
        PrizeJobsTest.shownAlert("开始游戏").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Activity game = user.follow();
        UserDriver.settle(1000);
        for (int animal : new int[]{R.id.iv_cz, R.id.iv_bz, R.id.iv_cz, R.id.iv_xj, R.id.iv_cz}) {
            user.click(game, animal);
            user.click(game, R.id.btn_fight);
            android.widget.TextView fight = (android.widget.TextView) game.findViewById(R.id.btn_fight);
            if (animal == R.id.iv_bz) {
                UserDriver.waitFor(() -> game.findViewById(R.id.iv_gameStatus).getVisibility() == View.VISIBLE, 20000);
                UserDriver.screenshot(game, "48_battle");
            }
            UserDriver.waitFor(() -> fight.getText().toString().equals("等待选择") || fight.getText().toString().equals("再挑战"), 20000);
        }
        UserDriver.settle(2000);
        UserDriver.screenshot(game, "48_battle_end");
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "48_fight_record");

        user.click(lobby, R.id.myRecord);
        Activity records = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(records, "51_records");
        user.click(records, R.id.ChallengeRecord);
        Activity battles = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(battles, "51_battles");
    }

    /** The wallet screens as a user opens them from the tree. */
    @Test
    public void walletScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.left_money);
        Activity balance = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(balance, "60_wallet_balance");
        user.click(balance, R.id.top_up);
        Activity topUp = user.follow();
        ((android.widget.EditText) topUp.findViewById(R.id.rechange_money)).setText("25");
        UserDriver.settle(1000);
        UserDriver.screenshot(topUp, "61_wallet_balance_top_up");
        Intent[] next = new Intent[1];
        UserDriver.waitFor(() -> {
            user.click(balance, R.id.exchange);
            return (next[0] = user.nextStarted()) != null;
        }, 20000);
        Activity alipay = user.start(next[0]);
        UserDriver.settle(1000);
        UserDriver.screenshot(alipay, "62_wallet_withdraw_alipay");
        user.click(alipay, R.id.tv_otherways);
        Activity bank = user.follow();
        ((android.widget.EditText) bank.findViewById(R.id.et_bankcardNumber)).setText("6222020012345678901");
        UserDriver.settle(1500);
        UserDriver.screenshot(bank, "63_wallet_withdraw_bank");

        // the phone's contacts: one uses the app, one doesn't
        android.database.MatrixCursor contacts = new android.database.MatrixCursor(new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
        contacts.addRow(new Object[]{"小红", "138 0000 0002"});
        contacts.addRow(new Object[]{"张三", "139 0000 0009"});
        org.robolectric.Robolectric.setupContentProvider(PrizeJobsTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        PrizeJobsTest.Contacts.rows = contacts;
        user.click(tree, R.id.left_Yaobi);
        Activity coins = user.follow();
        UserDriver.settle(2000);
        UserDriver.screenshot(coins, "64_wallet_shake_coins");
        ((ViewPager) coins.findViewById(R.id.pager)).setCurrentItem(1);
        UserDriver.settle(1000);
        UserDriver.screenshot(coins, "64_wallet_shake_coins_friends");
        user.click(coins, R.id.more);
        android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        UserDriver.screenshot(menu.getContentView(), "65_wallet_shake_coins_menu");
        menu.getContentView().findViewById(R.id.income).performClick();
        Activity income = user.follow();
        UserDriver.settle(1500);
        ((android.widget.ExpandableListView) income.findViewById(R.id.expandable)).expandGroup(0);
        UserDriver.settle(500);
        UserDriver.screenshot(income, "66_wallet_shake_coin_income");
        user.click(coins, R.id.top_up);
        Activity shakeTopUp = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(shakeTopUp, "67_wallet_shake_coins_top_up");
        ((ListView) shakeTopUp.findViewById(R.id.bonuds_recharge_list)).performItemClick(null, 0, 0);
        UserDriver.settle(1500);
        UserDriver.screenshot(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "68_wallet_pay_ways");

        user.click(tree, R.id.left_Yuanbao);
        Activity yuanbao = user.follow();
        UserDriver.settle(1500);
        ((android.widget.ExpandableListView) yuanbao.findViewById(R.id.expandable)).expandGroup(0);
        UserDriver.settle(500);
        UserDriver.screenshot(yuanbao, "69_wallet_yuanbao");
        user.click(yuanbao, R.id.top_up);
        Activity ybTopUp = user.follow();
        UserDriver.settle(1500);
        user.click(ybTopUp, R.id.bonuds_recharge_other);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        ((android.widget.EditText) pop.getContentView().findViewById(R.id.pop_recharge_num)).setText("3");
        UserDriver.settle(500);
        UserDriver.screenshot(pop.getContentView(), "70_wallet_yuanbao_top_up");
    }

    /** The growth screens as a user opens them from the home screen. */
    @Test
    public void growthScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(tree, "60_my_tree");
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "61_sign_in");
        org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.add_sigin).performClick();
        UserDriver.settle(1000);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "62_make_up");
        user.click(tree, R.id.level_text);
        Activity level = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(level, "63_my_level");
        user.click(level, R.id.level_explain);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "63_level_explain");
        user.click(tree, R.id.mytree_task);
        Activity tasks = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(tasks, "64_task_centre");
        user.click(tree, R.id.mytree_makemoney);
        UserDriver.screenshot(user.follow(), "65_make_money");
        // a friend has registered with my code, and the phone has two contacts
        com.ixlalia.ralralia.control.network.RestService.api().sendSms("REGISTER", "13700000061").execute();
        com.ixlalia.ralralia.model.RegisterBody friend = new com.ixlalia.ralralia.model.RegisterBody();
        friend.setUsername("13700000061");
        friend.setPassword("abc123");
        friend.setSendCode(AccountJobsTest.smsCode("REGISTER", "13700000061"));
        friend.setInvitationiCode("YQ1001");
        com.ixlalia.ralralia.control.network.RestService.api().register(friend).execute();
        android.database.MatrixCursor phoneBook = new android.database.MatrixCursor(new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
        phoneBook.addRow(new Object[]{"小红", "13800000002"});
        phoneBook.addRow(new Object[]{"李四", "13900000067"});
        org.robolectric.Robolectric.setupContentProvider(PrizeJobsTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        PrizeJobsTest.Contacts.rows = phoneBook;
        user.click(tree, R.id.invite_code);
        Activity invite = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(invite, "66_invite_friends");
        invite.findViewById(R.id.infd_look_tv).performClick();
        Activity friends = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(friends, "66_invited_friends");
        user.click(tree, R.id.dress_up);
        Activity contacts = user.follow();
        UserDriver.settle(1000);
        UserDriver.screenshot(contacts, "67_contacts");
    }

    /** The dice screens as a user opens them from the games' lobby. */
    @Test
    public void diceScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        MainActivity home = DiceJobsTest.login(user, "13800000001", "13800000002");
        com.ixlalia.ralralia.game.model.TTZModle theirs = DiceJobsTest.asSecond(() -> com.ixlalia.ralralia.control.network.RestService
                .api().TTZCreateGame(DiceJobsTest.bet("YB", 1)));
        Activity lobby = DiceJobsTest.openLobby(user, home);
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.selecteYuanBao);
        ((android.widget.EditText) create.findViewById(R.id.enter_moneys)).setText("1");
        UserDriver.screenshot(create, "50_dice_create");
        user.click(create, R.id.creatSure);
        PrizeJobsTest.shownAlert("创建将扣除").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.waitFor(() -> org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow() != null, 20000);
        UserDriver.screenshot(org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView(), "51_dice_rolling");
        assertTrue(DiceJobsTest.rolled());
        Activity mine = user.follow();
        UserDriver.waitFor(() -> DiceJobsTest.text(mine, R.id.startChange).equals("邀请好友"), 20000);
        UserDriver.screenshot(mine, "52_dice_room_owner");
        user.click(mine, R.id.text_more_menu);
        UserDriver.screenshot(user.follow(), "53_dice_rules");

        mine.finish();
        user.resume(lobby);
        user.click(lobby, R.id.challengeH);
        Activity challenge = user.follow();
        UserDriver.waitFor(() -> DiceJobsTest.text(challenge, R.id.startChange).equals("开始挑战"), 20000);
        UserDriver.settle(500);
        UserDriver.screenshot(challenge, "54_dice_challenge");
        user.click(challenge, R.id.startChange);
        PrizeJobsTest.shownAlert("挑战将扣除").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Activity game = user.follow();
        UserDriver.settle(500);
        UserDriver.screenshot(game, "55_dice_ongoing");
        for (int round = 1; round <= 5 && !DiceJobsTest.text(game, R.id.startChange).matches("分享炫耀|再挑战"); round++) {
            user.click(game, R.id.startChange);
            assertTrue(DiceJobsTest.rolled());
            if (round == 1) {
                UserDriver.screenshot(game, "56_dice_round");
            }
        }
        UserDriver.screenshot(game, "57_dice_result");
    }

    /** The older version's screens (reached by no route), each opened from an Intent. */
    @Test
    public void olderVersion() throws Exception {
        UserDriver user = new UserDriver();
        Class<?>[] screens = {com.ixlalia.ralralia.app.ConvertActivity.class,
                com.ixlalia.ralralia.app.UpdatePassWordActivity.class, com.ixlalia.ralralia.app.MyPoolActivity.class,
                com.ixlalia.ralralia.app.MissionCenterActivity.class, com.ixlalia.ralralia.app.TelephoneFeeChargingActivity.class,
                com.ixlalia.ralralia.app.MessageCenterActivity.class, com.ixlalia.ralralia.app.CaipiaoConvertActivity.class,
                com.ixlalia.ralralia.app.ImproveInformationActivity.class, com.ixlalia.ralralia.app.MerchantsInActivity.class,
                com.ixlalia.ralralia.app.ShakeMoneySingleActivity.class, com.ixlalia.ralralia.app.GiveActivity.class,
                com.ixlalia.ralralia.app.TaiwanRegisterActivity.class, com.ixlalia.ralralia.app.HistoryRoomActivity.class,
                com.ixlalia.ralralia.view.activity.ScanDownloadActivity.class,
                com.ixlalia.ralralia.view.activity.TelephoneFeeChargingActivity.class};
        int n = 40;
        for (Class<?> screen : screens) {
            android.content.Intent intent = new android.content.Intent(UserDriver.app(), screen).putExtra("loginWay", 1).putExtra("advid", "1");
            Activity activity = user.start(intent);
            UserDriver.settle(1000);
            UserDriver.screenshot(activity, (n++) + "_old_" + screen.getSimpleName());
        }
    }

    /** The bird game's screens: opening a room, a round, its result, waiting, joining, the end. */
    @Test
    public void pnnScreens() throws Exception {
        UserDriver user = new UserDriver().returning();
        UserDriver.SecondPlayer other = new UserDriver.SecondPlayer("13800000002");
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
        user.click(lobby, R.id.myRecord);
        Activity records = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(records, "51_pnn_records");
        user.click(records, R.id.ChallengeRecord);
        Activity battles = user.follow();
        UserDriver.settle(1500);
        UserDriver.screenshot(battles, "51_pnn_battles");
    }

    /** The wish and merchant screens as a user opens them from the home screen. */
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
