package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.ShakeStyle;
import com.ixlalia.ralralia.view.activity.CommentActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.ShakeMoneyActivity;
import com.ixlalia.ralralia.view.activity.ShakeMoneyInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static com.ixlalia.ralralia.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shake for prizes, filter, dark room, collect, ad detail, comments, share. */
@RunWith(RobolectricTestRunner.class)
public class ShakeJobsTest {
    /** The seeded ads' colours: the hot pot, the cinema and the dark room's laundry. */
    private static final String HOTPOT = "#E84C3D", CINEMA = "#3B7DDD", LAUNDRY = "#27AE60";
    private UserDriver user;
    private MainActivity home;

    @After
    public void close() {
        user.close();
    }

    /**
     * Each shake of the phone costs coins and plays one of the four draws before the
     * result; an ad's shakes a day run out.
     */
    @Test
    public void shakeThePhoneForPrizes() throws Exception {
        Activity shake = openShake("13800000002");
        VerticalViewPager ads = (VerticalViewPager) shake.findViewById(R.id.viewpager);
        assertEquals(2, ads.getAdapter().getCount());
        ShakeStyle[] styles = {ShakeStyle.tiger, ShakeStyle.luckyturntable, ShakeStyle.ninecard};
        for (ShakeStyle style : styles) {
            Preferences.singleton(shake).edit().putInt("shakestyle", style.ordinal()).commit();
            long coins = coins("13800000002");
            int wins = server().state().getAsJsonArray("wins").size();
            shakePhone();
            android.os.Vibrator vibrator = (android.os.Vibrator) UserDriver.app().getSystemService(Context.VIBRATOR_SERVICE);
            assertEquals(300, shadowOf(vibrator).getMilliseconds());
            PopupWindow result = waitForResult();
            JsonObject won = wins < server().state().getAsJsonArray("wins").size()
                    ? server().state().getAsJsonArray("wins").get(wins).getAsJsonObject() : null;
            long prize = won != null && won.get("prizeType").getAsString().equals("YB") ? won.get("prizeName").getAsLong() : 0;
            assertEquals(coins - 10 + prize, coins("13800000002"));
            result.getContentView().findViewById(R.id.iv_close).performClick();
            UserDriver.idle();
            assertEquals(String.valueOf(coins("13800000002")), ((TextView) shake.findViewById(R.id.tv_curShakeCoin)).getText().toString());
        }
        Preferences.singleton(shake).edit().putInt("shakestyle", ShakeStyle.dice.ordinal()).commit();
        long coins = coins("13800000002");
        shakePhone();
        PopupWindow spent = waitForResult();
        assertEquals("当前广告次数已摇完", ((TextView) spent.getContentView().findViewById(R.id.tv_status)).getText().toString());
        assertEquals(coins, coins("13800000002"));
        spent.getContentView().findViewById(R.id.iv_next).performClick();
        UserDriver.idle();
        assertEquals(1, ads.getCurrentItem());
        shakePhone();
        waitForResult();
        assertEquals(coins - 10 + lastYbWin("13800000002", "102"), coins("13800000002"));
    }

    /** The filter's types come from the server, and a type or a word narrows the ads. */
    @Test
    public void filterAndSearchAds() throws Exception {
        Activity shake = openShake("13800000001");
        VerticalViewPager ads = (VerticalViewPager) shake.findViewById(R.id.viewpager);
        user.click(shake, R.id.toolBar_seach);
        PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
        GridView types = (GridView) pop.getContentView().findViewById(R.id.gridView);
        assertTrue(UserDriver.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4, 20000));
        types.performItemClick(null, 2, 0);
        assertTrue(UserDriver.waitFor(() -> ads.getAdapter().getCount() == 1, 20000));
        assertEquals(CINEMA, colour(shake));

        user.click(shake, R.id.toolBar_seach);
        PopupWindow search = shadowOf(UserDriver.app()).getLatestPopupWindow();
        search.getContentView().findViewById(R.id.tv_seach).performClick();
        assertEquals("关键字为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.getContentView().findViewById(R.id.et_seach)).setText("火锅");
        search.getContentView().findViewById(R.id.tv_seach).performClick();
        assertTrue(UserDriver.waitFor(() -> HOTPOT.equals(colour(shake)), 20000));
        assertEquals(1, ads.getAdapter().getCount());
    }

    /** An unknown code is refused; the code typed at the scanner opens its dark room. */
    @Test
    public void darkRoomByCode() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.click(home, R.id.qr_code);
        Activity code = user.follow();
        user.click(code, R.id.bt_ok);
        assertEquals("商家码为空", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_shakeCode, "NOPE");
        user.click(code, R.id.bt_ok);
        assertTrue(UserDriver.waitFor(() -> "商家码不存在".equals(ShadowToast.getTextOfLatestToast()), 20000));

        user.click(code, R.id.iv_erCode);
        Intent scan = user.nextStarted();
        Activity scanner = user.start(scan);
        EditText typed = find(scanner.getWindow().getDecorView(), EditText.class);
        typed.setText("dark888");
        typed.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        shadowOf(code).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("dark888", ((EditText) code.findViewById(R.id.et_shakeCode)).getText().toString());
        user.click(code, R.id.bt_ok);
        Activity room = user.follow();
        assertTrue(room instanceof ShakeMoneyActivity);
        assertTrue(UserDriver.waitFor(() -> LAUNDRY.equals(colour(room)), 20000));
    }

    /** An ad collected from the menu is in the collection the tree opens; it can be taken out. */
    @Test
    public void collectAnAdAndShakeTheCollection() throws Exception {
        Activity shake = openShake("13800000001");
        user.click(shake, R.id.toolBar_more);
        PopupWindow more = shadowOf(UserDriver.app()).getLatestPopupWindow();
        TextView state = (TextView) more.getContentView().findViewById(R.id.tv_isCollected);
        assertTrue(UserDriver.waitFor(() -> "收藏".contentEquals(state.getText()), 20000));
        more.getContentView().findViewById(R.id.item_collect).performClick();
        assertTrue(UserDriver.waitFor(() -> "已收藏".contentEquals(state.getText()), 20000));
        assertEquals("1", ((TextView) more.getContentView().findViewById(R.id.tv_collectNumber)).getText().toString());

        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.mytree_collection);
        Activity collection = user.follow();
        VerticalViewPager ads = (VerticalViewPager) collection.findViewById(R.id.viewpager);
        assertTrue(UserDriver.waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() == 1, 20000));
        assertEquals(HOTPOT, colour(collection));

        user.click(collection, R.id.toolBar_more);
        PopupWindow again = shadowOf(UserDriver.app()).getLatestPopupWindow();
        TextView collected = (TextView) again.getContentView().findViewById(R.id.tv_isCollected);
        assertTrue(UserDriver.waitFor(() -> "已收藏".contentEquals(collected.getText()), 20000));
        again.getContentView().findViewById(R.id.item_collect).performClick();
        assertTrue(UserDriver.waitFor(() -> "收藏".contentEquals(collected.getText()), 20000));
        assertEquals(0, server().state().getAsJsonArray("ads").get(0).getAsJsonObject().getAsJsonArray("collectedBy").size());
    }

    /** The ad's page counts the view; "I want" counts once; the shop's phone is dialled. */
    @Test
    public void adDetailWantAndCall() throws Exception {
        Activity info = openInfo();
        TextView views = find(info.getWindow().getDecorView(), R.id.view_count);
        assertEquals(String.valueOf(ad("101").get("browseCount").getAsInt()), views.getText().toString());
        user.click(info, R.id.rl_want);
        assertTrue(UserDriver.waitFor(() -> ad("101").getAsJsonArray("wantedBy").size() == 1, 20000));
        user.click(info, R.id.rl_want);
        assertTrue(UserDriver.waitFor(() -> "您已经想要过了".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(1, ad("101").getAsJsonArray("wantedBy").size());

        find(info.getWindow().getDecorView(), R.id.company_phone).performClick();
        AlertDialog phones = (AlertDialog) ShadowDialog.getLatestDialog();
        phones.getListView().performItemClick(null, 1, 1);
        phones.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        Intent dial = user.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:023-60000001", dial.getData().toString());
    }

    /** A comment written on the comments screen is listed; a like counts once. */
    @Test
    public void commentAndLike() throws Exception {
        Activity info = openInfo();
        View more = find(info.getWindow().getDecorView(), R.id.tv_comment_more);
        assertTrue(UserDriver.waitFor(() -> more.getVisibility() == View.VISIBLE, 20000));
        more.performClick();
        Activity comments = user.follow();
        assertTrue(comments instanceof CommentActivity);
        ListView list = (ListView) comments.findViewById(R.id.listview);
        assertTrue(UserDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3, 20000));
        int before = list.getAdapter().getCount();
        type(comments, R.id.et_comment, "毛肚真的好吃");
        user.click(comments, R.id.iv_send);
        assertTrue(UserDriver.waitFor(() -> list.getAdapter().getCount() == before + 1, 20000));
        assertEquals("毛肚真的好吃", newestComment("101").get("content").getAsString());

        View first = list.getAdapter().getView(0, null, list);
        first.findViewById(R.id.iv_up).performClick();
        assertTrue(UserDriver.waitFor(() -> newestComment("101").getAsJsonArray("zanBy").size() == 1, 20000));
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_up).performClick();
        assertTrue(UserDriver.waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(1, newestComment("101").getAsJsonArray("zanBy").size());
    }

    /** Sharing an ad opens the share sheet; a completed share is reported and adds a shake. */
    @Test
    public void shareAnAd() throws Exception {
        Activity shake = openShake("13800000001");
        int shares = ad("101").get("shareCount").getAsInt();
        user.click(shake, R.id.toolBar_more);
        PopupWindow more = shadowOf(UserDriver.app()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.item_share).performClick();
        Intent sheet = user.shareOnBoard();
        Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("山城老火锅"));
        shadowOf(shake).receiveResult(sheet, Activity.RESULT_OK, null);
        assertTrue(UserDriver.waitFor(() -> ad("101").get("shareCount").getAsInt() == shares + 1, 20000));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    private Activity openShake(String phone) throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home, phone);
        // the phone has an accelerometer
        SensorManager sensors = (SensorManager) UserDriver.app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        user.click(home, R.id.shack_award);
        Activity shake = user.follow();
        VerticalViewPager ads = (VerticalViewPager) shake.findViewById(R.id.viewpager);
        assertTrue(UserDriver.waitFor(() -> ads.getAdapter() != null && ads.getAdapter().getCount() > 0, 20000));
        return shake;
    }

    private Activity openInfo() throws Exception {
        Activity shake = openShake("13800000001");
        VerticalViewPager ads = (VerticalViewPager) shake.findViewById(R.id.viewpager);
        ads.getChildAt(0).performClick();
        Activity info = user.follow();
        assertTrue(info instanceof ShakeMoneyInfoActivity);
        assertTrue(UserDriver.waitFor(() -> find(info.getWindow().getDecorView(), R.id.view_count) != null, 20000));
        return info;
    }

    /** Shakes the phone hard along x, as the accelerometer reports it. */
    private static void shakePhone() {
        SensorManager sensors = (SensorManager) UserDriver.app().getSystemService(Context.SENSOR_SERVICE);
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{25f, 3f, 9.8f}).build();
        shadowOf(sensors).sendSensorEventToListeners(event);
        UserDriver.idle();
    }

    /** Waits for the draw to play out and the result pop-up to show. */
    private static PopupWindow waitForResult() {
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> {
            PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
            if (pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.tv_status) != null) {
                shown[0] = pop;
            }
            return shown[0] != null;
        }, 30000));
        return shown[0];
    }

    private static long coins(String phone) {
        return server().user(phone).get("audmoney").getAsLong();
    }

    private static long lastYbWin(String phone, String advId) {
        JsonObject last = null;
        for (JsonElement win : server().state().getAsJsonArray("wins")) {
            JsonObject w = win.getAsJsonObject();
            if (w.get("advId").getAsString().equals(advId) && w.get("userId").getAsString().equals(server().user(phone).get("userId").getAsString())) {
                last = w;
            }
        }
        return last != null && last.get("prizeType").getAsString().equals("YB") ? last.get("prizeName").getAsLong() : 0;
    }

    private static JsonObject ad(String advId) {
        for (JsonElement ad : server().state().getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("advId").getAsString().equals(advId)) {
                return ad.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject newestComment(String advId) {
        JsonObject newest = null;
        for (JsonElement comment : server().state().getAsJsonArray("comments")) {
            if (comment.getAsJsonObject().get("advId").getAsString().equals(advId)) {
                newest = comment.getAsJsonObject();
            }
        }
        return newest;
    }

    /** The colour the shake screen shows for its current ad: each ad has its own. */
    private static String colour(Activity shake) {
        android.graphics.drawable.Drawable background = shake.findViewById(R.id.rootView).getBackground();
        if (!(background instanceof android.graphics.drawable.ColorDrawable)) {
            return null;
        }
        return String.format("#%06X", ((android.graphics.drawable.ColorDrawable) background).getColor() & 0xFFFFFF);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        return (T) root.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
