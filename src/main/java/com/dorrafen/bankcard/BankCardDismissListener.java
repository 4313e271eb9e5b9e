package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.SdkClient;

final class BankCardDismissListener implements DialogInterface.OnDismissListener {

    private WithdrawView page;

    BankCardDismissListener(WithdrawView page){
        this.page=page;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, including via goBack. It reloads the card held in
        // "current_bindBank" and requests its limits again.
        CardBindInfo info = (CardBindInfo) page.session.get("current_bindBank");
        page.bindInfo = info;
        page.showCardInfo();
        page.sendRequest(SdkClient.querySupportBank(null, "2"));
    }

}
