package com.dorrafen.page;

import android.content.Context;
import android.widget.Toast;

import com.dorrafen.bankcard.AddBankCardView;
import com.dorrafen.bankcard.BankCardPage;
import com.dorrafen.bankcard.BankCardSelectPage;
import com.dorrafen.bankcard.BankListView;
import com.dorrafen.bankcard.BindCardPage;
import com.dorrafen.bankcard.CardInfoPage;
import com.dorrafen.bankcard.CardPayPage;
import com.dorrafen.bankcard.CardVerifyPage;
import com.dorrafen.bankcard.CommentPage;
import com.dorrafen.bankcard.LauncherPage;
import com.dorrafen.bankcard.NfcBankPayPage;
import com.dorrafen.bankcard.PayConfirmPage;
import com.dorrafen.bankcard.PayPasswordView;
import com.dorrafen.bankcard.PayVerifyView;
import com.dorrafen.bankcard.ResultPage;
import com.dorrafen.bankcard.SmsVerifyPage;
import com.dorrafen.bankcard.WithdrawView;
import com.dorrafen.micropay.activity.BaseActivity;

/**
 * Stand-in for the card-payment SDK's page navigator (the SDK is outside code that can't be had).
 * Pages are named by number; the numbers are read from what each caller does before it opens one:
 * 1 pay with a chosen card (SMS), 2 card details of a new card, 6 add a card, 7 start of a payment,
 * 8 supported banks, 11 choose a bound card, 12 enter a card number, 13 bind a card, 16 pay
 * password, 17 SMS check, 18 withdraw, 21 pay from the account, 22 NFC card details, 23 real name,
 * 24 result, 25 not paid / in progress, 27 NFC pay. Any other number says the step is not offered.
 * Every way of opening puts the page on top; switchTo replaces the page shown; backTo closes pages
 * down to the named one.
 */
public class PageNavigator {

    static BasePage create(BaseActivity activity, int page) {
        switch (page) {
            case 1: return new PayVerifyView(activity);
            case 2: return new PayConfirmPage(activity);
            case 6: return new AddBankCardView(activity);
            case 7: return new LauncherPage(activity);
            case 8: return new BankListView(activity);
            case 11: return new BankCardSelectPage(activity);
            case 12: return new BankCardPage(activity);
            case 13: return new BindCardPage(activity);
            case 16: return new PayPasswordView(activity);
            case 17: return new SmsVerifyPage(activity);
            case 18: return new WithdrawView(activity);
            case 21: return new CardVerifyPage(activity);
            case 22: return new CardInfoPage(activity);
            case 23: return new CardPayPage(activity);
            case 24: return new ResultPage(activity);
            case 25: return new CommentPage(activity);
            case 27: return new NfcBankPayPage(activity);
            default: return null;
        }
    }

    static void open(Context context, int page, boolean replace) {
        BaseActivity activity = (BaseActivity) context;
        BasePage next = create(activity, page);
        if (next == null) {
            Toast.makeText(activity, "暂不支持该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        show(activity, next, replace);
    }

    /** Puts a page that has no number (a result page) on top. */
    public static void show(BaseActivity activity, BasePage next) {
        show(activity, next, false);
    }

    private static void show(BaseActivity activity, BasePage next, boolean replace) {
        if (activity.currentPage != null && !replace) {
            activity.pages.add(activity.currentPage);
        }
        activity.currentPage = next;
        next.show();
    }

    static void close(BaseActivity activity, BasePage page) {
        if (activity.currentPage != page) {
            activity.pages.remove(page);
            return;
        }
        activity.currentPage = activity.pages.isEmpty() ? null : activity.pages.remove(activity.pages.size() - 1);
        if (activity.currentPage != null) {
            activity.currentPage.show();
        } else {
            activity.finishIfIdle();
        }
    }

    public static void navigate(Context activity, int page) {
        open(activity, page, false);
    }

    public static void openPage(Context activity, int page) {
        open(activity, page, false);
    }

    public static void openPage(Context activity, int page, boolean flag) {
        open(activity, page, false);
    }

    public static void showPage(Context activity, int page) {
        open(activity, page, false);
    }

    public static void showPage(Context activity, int page, boolean flag) {
        open(activity, page, false);
    }

    public static void goTo(Context activity, int page) {
        open(activity, page, false);
    }

    public static void goTo(Context activity, int page, boolean flag) {
        open(activity, page, false);
    }

    public static void goToWithMode(Context activity, int page, int mode) {
        open(activity, page, false);
    }

    public static void switchTo(Context activity, int page) {
        open(activity, page, true);
    }

    /** Closes pages down to the one numbered; opens it when none is. */
    public static void backTo(Context context, int page) {
        BaseActivity activity = (BaseActivity) context;
        BasePage wanted = create(activity, page);
        for (int i = activity.pages.size() - 1; wanted != null && i >= 0; i--) {
            if (activity.pages.get(i).getClass() == wanted.getClass()) {
                activity.currentPage = activity.pages.remove(i);
                while (activity.pages.size() > i) {
                    activity.pages.remove(activity.pages.size() - 1);
                }
                activity.currentPage.show();
                return;
            }
        }
        open(activity, page, false);
    }
}
