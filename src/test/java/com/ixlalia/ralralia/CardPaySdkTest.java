package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.bankcard.BankCardPage;
import com.dorrafen.bankcard.CommentPage;
import com.dorrafen.bankcard.PayConfirmPage;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.util.ResultCodes;
import com.ixlalia.ralralia.control.util.YijiPayUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bundled card-payment SDK, started by YijiPayUtils (nothing in the app calls it yet). */
@RunWith(RobolectricTestRunner.class)
public class CardPaySdkTest {
    private UserDriver user;
    private Activity home;

    @Before
    public void open() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
    }

    @After
    public void close() {
        user.close();
    }

    /** Pays the order through YijiPayUtils; the payment screen it starts. */
    private YijiPayActivity pay(String tradeNo) throws Exception {
        YijiPayUtils.getInstance().pay(home, tradeNo);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(YijiPayUtils.REQ_PAY, started.requestCode);
        return (YijiPayActivity) user.start(started.intent);
    }

    /** The order's payment opens on its first page: no card bound yet, so the card number. */
    @Test
    public void payStartsTheSdkOnItsFirstPage() throws Exception {
        YijiPayActivity sdk = pay("T1001");
        Intent given = sdk.getIntent();
        assertEquals("T1001", given.getStringExtra("kYjParamOrderID"));
        assertEquals("partner-standin", given.getStringExtra("kYjParamPartnerID"));
        assertEquals("member-standin", given.getStringExtra("kYjParamMemberID"));
        assertTrue(UserDriver.waitFor(() -> BaseActivity.getCurrentPage() instanceof BankCardPage, 20000));
        assertEquals("T1001", ((TextView) sdk.findViewById(R.id.STROKE)).getText().toString());
        assertFalse(sdk.isFinishing());
    }

    /** Without an order number the SDK ends at once with PARAM_ERROR. */
    @Test
    public void missingParametersEndWithParamError() throws Exception {
        YijiPayActivity sdk = pay(null);
        assertTrue(sdk.isFinishing());
        assertEquals(ResultCodes.PARAM_ERROR, shadowOf(sdk).getResultCode());
    }

    /**
     * A card payment tried through the pages: an unknown card is refused, a known one leads to its
     * details and a code; the payment service takes nothing, and the SDK ends with a failure.
     */
    @Test
    public void aPaymentThroughItsPagesEndsUnpaid() throws Exception {
        YijiPayActivity sdk = pay("T1002");
        assertTrue(UserDriver.waitFor(() -> BaseActivity.getCurrentPage() instanceof BankCardPage, 20000));
        EditText cardNo = sdk.findViewById(R.id.tag_category_name);
        cardNo.setText("9999000011112222");
        user.click(sdk, R.id.stack);
        assertTrue(UserDriver.waitFor(() -> "不支持该银行".equals(((TextView) sdk.findViewById(R.id.point_count)).getText().toString()), 20000));
        cardNo.setText("6222020200001234");
        user.click(sdk, R.id.stack);
        assertTrue(UserDriver.waitFor(() -> BaseActivity.getCurrentPage() instanceof PayConfirmPage, 20000));
        ((EditText) sdk.findViewById(R.id.my_trade)).setText("张三");
        ((EditText) sdk.findViewById(R.id.rl_show_type)).setText("110101199001011234");
        ((EditText) sdk.findViewById(R.id.tv_pw_title)).setText("13800000001");
        user.click(sdk, R.id.bounds_head_title);
        assertTrue(UserDriver.waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        ((EditText) sdk.findViewById(R.id.bounds_head)).setText("123456");
        user.click(sdk, R.id.stack);
        assertTrue(UserDriver.waitFor(() -> BaseActivity.getCurrentPage() instanceof CommentPage, 20000));
        assertTrue(((TextView) sdk.findViewById(R.id.ll_comment)).getText().toString().contains("未支付"));
        user.click(sdk, R.id.et_comment);
        assertTrue(sdk.isFinishing());
        assertEquals(ResultCodes.RESULT_FAIL, shadowOf(sdk).getResultCode());
    }
}
