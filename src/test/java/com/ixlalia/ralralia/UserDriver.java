package com.ixlalia.ralralia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalia.ralralia.control.util.GuideUtils;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does under Robolectric: launches the manifest's launcher, follows the
 * screens the app starts, clicks views, waits for background work on the main looper, and writes
 * screenshots under app/target/screenshots.
 */
public class UserDriver {
    public static final File SHOTS = new File("target/screenshots");

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public UserDriver() throws Exception {
        StandInServer.start();
        // frames come at a phone's rate, so endless animations cost the clock what they cost a phone
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        // A new app per test: the settings singleton must not keep the last test's store.
        Preferences.preferences = null;
    }

    /** As after an earlier run: guide seen, area picked, home guide seen. */
    public UserDriver returning() {
        Preferences.singleton(app()).edit().putBoolean("isguided", true)
                .putString("areacode", "500103").putString("areaname", "渝中区").commit();
        GuideUtils.newInstance(app()).setShouYeWenZhi();
        return this;
    }

    /** Launches the app and skips the welcome countdown to the home screen, loaded. */
    public MainActivity home() throws Exception {
        Activity splash = launch();
        waitFor(() -> ((TextView) splash.findViewById(R.id.bt_jump)).getText().toString().contains("跳过"), 20000);
        click(splash, R.id.bt_jump);
        MainActivity home = (MainActivity) follow();
        waitVisible(home, R.id.gift, 20000);
        return home;
    }

    /** Logs in from the home screen's login link with the seeded user, back on the home screen. */
    public void login(MainActivity home) throws Exception {
        login(home, "13800000001");
    }

    /** Logs in from the home screen's login link as the seeded user with that phone. */
    public void login(MainActivity home, String phone) throws Exception {
        click(home, R.id.tv_login);
        Activity login = follow();
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        click(login, R.id.log_button);
        waitFor(login::isFinishing, 20000);
        resume(home);
    }

    /** Destroys what the test started, so nothing of it hears later tests' events. */
    public void close() {
        // the app's calls still on their way answer now, to this test's screens, not the next test's
        StandInServer server;
        try {
            server = StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (int quiet = 0; quiet < 3; ) {
            settle(100);
            quiet = server.busy() ? 0 : quiet + 1;
        }
        waitFor(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog instanceof com.ixlalia.ralralia.view.widget.YqsLoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        }, 5000);
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    /** Gives each seeded user back the seed's wallets, so that a test's bets don't hang on earlier tests'. */
    public static void seedWallets() throws Exception {
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                StandInServer.class.getResourceAsStream("/seed.json"), "UTF-8")).getAsJsonObject();
        for (com.google.gson.JsonElement user : seed.getAsJsonArray("users")) {
            com.google.gson.JsonObject seeded = user.getAsJsonObject();
            com.google.gson.JsonObject now = StandInServer.start().user(seeded.get("username").getAsString());
            for (String wallet : new String[]{"audmoney", "bomoney", "balance"}) {
                now.add(wallet, seeded.get(wallet));
            }
        }
    }

    public static Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Starts the Activity that the manifest gives MAIN/LAUNCHER. */
    public Activity launch() throws Exception {
        while (nextStarted() != null) {
            // what earlier screens started is not this launch's
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app(), found.get(0).activityInfo.name);
        return start(main);
    }

    /** Starts an Activity from an Intent, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The Intent the app started last, or null when it started none. */
    public Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Follows the next screen the app started (waits for it up to the bound). */
    public Activity follow() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, 20000);
        return start(next[0]);
    }

    /** Brings an Activity that another one covered back to the front, as Back does. */
    public void resume(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                controller.pause().stop().restart().resume();
            }
        }
        idle();
    }

    /** Picks the first platform on the share board that shows; the share sheet it opens. */
    public Intent shareOnBoard() {
        android.app.AlertDialog board = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        board.getListView().performItemClick(null, 0, 0);
        idle();
        return nextStarted();
    }

    public void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most millis; false on time-out. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // the app's clock moves as long as the wait, so animations and timers run
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(100, Math.max(1, now - last))));
            last = now;
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        idle();
        return condition.getAsBoolean();
    }

    /** Lets background work (image loads) finish for a while, idling the main looper. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Waits, with a bound, until the view with that id shows. */
    public static boolean waitVisible(Activity activity, int id, long millis) {
        return waitFor(() -> {
            View view = activity.findViewById(id);
            return view != null && view.getVisibility() == View.VISIBLE && view.isShown();
        }, millis);
    }

    /** Draws the Activity's window into a PNG named after the screen. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a view (a pop-up's content, say) into a PNG named after it. */
    public static File screenshot(View decor, String name) throws Exception {
        int width = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        SHOTS.mkdirs();
        File file = new File(SHOTS, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Another seeded user, logged in through the app's RestService in a session of its own. */
    public static class SecondPlayer {
        private final java.net.CookieManager jar = new java.net.CookieManager();

        public SecondPlayer(String phone) throws Exception {
            StandInServer.start();
            com.ixlalia.ralralia.model.LoginBody login = new com.ixlalia.ralralia.model.LoginBody();
            login.setUsername(phone);
            login.setPassword(com.ixlalia.ralralia.control.security.Rsa.encrypt("123456", System.getProperty("rsa.publicKey")));
            org.junit.Assert.assertEquals("SUCCESS", call(com.ixlalia.ralralia.control.network.RestService.api().login(login, "")).getCode());
        }

        /** Runs a call in this user's session and gives its answer. */
        public <T> T call(retrofit.Call<T> call) throws Exception {
            java.net.CookieHandler app = java.net.CookieHandler.getDefault();
            java.net.CookieHandler.setDefault(jar);
            try {
                return call.execute().body();
            } finally {
                java.net.CookieHandler.setDefault(app);
            }
        }
    }
}
