package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialog2;

final class WithdrawResultFinisher implements Runnable {
    private WithdrawResultView page;

    WithdrawResultFinisher(WithdrawResultView view){
        page = view;
    }

    @Override
    public final void run() {
        ProgressDialog2.release();
        // The activity may already be finishing through back or the button, so finish is skipped
        // then.
        if(!page.activity.isFinishing()){
            page.activity.finish();
        }
    }

}
