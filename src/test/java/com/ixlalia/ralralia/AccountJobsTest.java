package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.view.activity.ChangePasswordActivity;
import com.ixlalia.ralralia.view.activity.CompleteUserInfoActivity;
import com.ixlalia.ralralia.view.activity.ConfirmPwdActivity;
import com.ixlalia.ralralia.view.activity.JustTextActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.RegisterActivity;
import com.ixlalia.ralralia.view.activity.SetNewPasswordAgain;
import com.ixlalia.ralralia.view.activity.TaiwanRegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, third-party log-in, register, the Taiwan form, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private UserDriver user;

    @After
    public void close() {
        System.clearProperty("umeng.account.qq");
        System.clearProperty("umeng.account.sina");
        user.close();
    }

    /** An empty field and an unknown phone are refused; the seeded user logs in. */
    @Test
    public void logInFromHome() throws Exception {
        Activity login = openLogin();
        user.click(login, R.id.log_button);
        assertEquals("账号或密码为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.phoneNumber, "13900000009");
        type(login, R.id.password, "123456");
        user.click(login, R.id.log_button);
        assertTrue(UserDriver.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertFalse(YqsApplication.getInstance().isLogin());

        type(login, R.id.phoneNumber, "13800000001");
        user.click(login, R.id.log_button);
        assertTrue(UserDriver.waitFor(login::isFinishing, 20000));
        assertEquals("小明", YqsApplication.getInstance().getUser_2().getNickname());
    }

    /** No platform account fails; a bound Weibo account logs in; an unknown QQ one goes to binding. */
    @Test
    public void thirdPartyLogIn() throws Exception {
        Activity login = openLogin();
        user.click(login, R.id.login_qq);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        System.setProperty("umeng.account.sina", "sina-20001,微博小明,");
        user.click(login, R.id.login_weibo);
        assertTrue(UserDriver.waitFor(() -> YqsApplication.getInstance().isLogin(), 20000));
        assertEquals("13800000001", YqsApplication.getInstance().getUser_2().getUsername());
        assertTrue(user.nextStarted().getComponent().getClassName().equals(MainActivity.class.getName()));

        YqsApplication.getInstance().setUser(null);
        System.setProperty("umeng.account.qq", "qq-unknown,新朋友,http://img.service.example/qq.png");
        user.click(login, R.id.login_qq);
        Intent[] next = new Intent[1];
        assertTrue(UserDriver.waitFor(() -> (next[0] = user.nextStarted()) != null, 20000));
        assertEquals(RegisterActivity.class.getName(), next[0].getComponent().getClassName());
        RegisterBody binding = (RegisterBody) next[0].getSerializableExtra("RegisterBody");
        assertEquals("qq", binding.getsType());
        assertEquals("qq-unknown", binding.getUid());
        assertFalse(YqsApplication.getInstance().isLogin());
    }

    /**
     * Register with the SMS code, set the password, then the profile with an avatar, and
     * land on the home screen logged in; the same phone can't register twice.
     */
    @Test
    public void registerCompleteProfileAndLandHome() throws Exception {
        Activity register = openRegister();
        type(register, R.id.phoneNumber, "13800000001");
        user.click(register, R.id.sendverification);
        assertTrue(UserDriver.waitFor(() -> "该手机号码已注册".equals(ShadowToast.getTextOfLatestToast()), 20000));

        type(register, R.id.phoneNumber, "13700000015");
        user.click(register, R.id.sendverification);
        assertTrue(UserDriver.waitFor(() -> "发送验证成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        type(register, R.id.enter_smsCode, "000000".equals(smsCode("REGISTER", "13700000015")) ? "111111" : "000000");
        user.click(register, R.id.next);
        assertTrue(UserDriver.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 20000));
        String first = smsCode("REGISTER", "13700000015");
        type(register, R.id.enter_smsCode, first);
        user.click(register, R.id.next);
        assertTrue(user.follow() instanceof ConfirmPwdActivity);
        user.resume(register);
        user.click(register, R.id.sendverification);
        assertTrue(UserDriver.waitFor(() -> !first.equals(smsCode("REGISTER", "13700000015")), 20000));
        type(register, R.id.enter_smsCode, smsCode("REGISTER", "13700000015"));
        user.click(register, R.id.next);
        Activity confirm = user.follow();
        assertTrue(confirm instanceof ConfirmPwdActivity);
        type(confirm, R.id.et_password, "abc123");
        type(confirm, R.id.et_passwordconfirm, "abc124");
        user.click(confirm, R.id.bt_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_passwordconfirm, "abc123");
        user.click(confirm, R.id.bt_register);

        Activity complete = user.follow();
        assertTrue(complete instanceof CompleteUserInfoActivity);
        assertTrue(UserDriver.waitFor(() -> YqsApplication.getInstance().isLogin(), 20000));
        assertEquals("abc123", server().user("13700000015").get("password").getAsString());
        String before = String.valueOf(server().user("13700000015").get("headImg"));
        pickAvatar(user, complete, R.id.icon);
        assertTrue(UserDriver.waitFor(() -> !before.equals(String.valueOf(server().user("13700000015").get("headImg"))), 20000));

        type(complete, R.id.et_nickname, "新用户");
        complete.findViewById(R.id.rb_girl).performClick();
        complete.findViewById(R.id.travel).performClick();
        complete.findViewById(R.id.food).performClick();
        user.click(complete, R.id.complete);
        Activity main = user.follow();
        assertTrue(main instanceof MainActivity);
        JsonObject saved = server().user("13700000015");
        assertEquals("新用户", saved.get("nickname").getAsString());
        assertEquals("女", saved.get("gender").getAsString());
        assertEquals("旅游,美食", saved.get("hobby").getAsString());
        assertEquals("新用户", YqsApplication.getInstance().getUser_2().getNickname());
    }

    /** The Taiwan form checks its fields, and its terms open the text screen. */
    @Test
    public void taiwanRegisterFormAndTerms() throws Exception {
        Activity register = openRegister();
        user.click(register, R.id.bt_taiwan);
        Activity taiwan = user.follow();
        assertTrue(taiwan instanceof TaiwanRegisterActivity);
        type(taiwan, R.id.et_phone, "0912345678");
        type(taiwan, R.id.et_password, "abc123");
        type(taiwan, R.id.et_confirmPassword, "abc12");
        user.click(taiwan, R.id.bt_register);
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());

        user.click(taiwan, R.id.privacy);
        Activity terms = user.follow();
        assertTrue(terms instanceof JustTextActivity);
        assertEquals("用户协议", ((android.widget.TextView) terms.findViewById(R.id.feedback_head_title)).getText().toString());
        assertFalse(((android.widget.TextView) terms.findViewById(R.id.just_text)).getText().toString().isEmpty());
    }

    /** A code from the SMS resets the password of a registered phone, once. */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        Activity login = openLogin();
        user.click(login, R.id.forgrtpassword);
        Activity found = user.follow();
        type(found, R.id.fwd_phone, "13900000009");
        user.click(found, R.id.send_message);
        assertTrue(UserDriver.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 20000));

        type(found, R.id.fwd_phone, "13800000002");
        user.click(found, R.id.send_message);
        assertTrue(UserDriver.waitFor(() -> "发送验证成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        String code = smsCode("CHANGE_PWD", "13800000002");
        type(found, R.id.fwd_message, code);
        user.click(found, R.id.makesure);
        Activity again = user.follow();
        assertTrue(again instanceof SetNewPasswordAgain);
        type(again, R.id.new_password, "reset99");
        type(again, R.id.make_password, "reset99");
        user.click(again, R.id.makesure);
        assertTrue(UserDriver.waitFor(() -> "reset99".equals(server().user("13800000002").get("password").getAsString()), 20000));
        assertNull(server().state().getAsJsonObject("smsCodes").get("CHANGE_PWD:13800000002"));
    }

    /** The login screen, from the home screen's login link. */
    private Activity openLogin() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.tv_login);
        return user.follow();
    }

    private Activity openRegister() throws Exception {
        Activity login = openLogin();
        user.click(login, R.id.register);
        return user.follow();
    }

    /**
     * Taps the avatar, picks "from the phone" in the pop-up, and answers the gallery and the crop
     * as the system would: with a picture.
     */
    static void pickAvatar(UserDriver user, Activity activity, int avatar) {
        // the device has its storage mounted, where the app keeps the picture it uploads
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        activity.findViewById(avatar).performClick();
        PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.getFromPhone).performClick();
        Intent gallery = user.nextStarted();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = user.nextStarted();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        UserDriver.idle();
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static StandInServer server() {
        try {
            return StandInServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the stand-in "sent" by SMS, as the user reads it from the stand-in's log. */
    static String smsCode(String kind, String phone) {
        JsonElement code = server().state().getAsJsonObject("smsCodes").get(kind + ":" + phone);
        return code == null ? null : code.getAsString();
    }
}
