/*
 * Click handler for ConvertPrizeView's view_count button; it calls onStop, which sets a cancel
 * result and finishes the activity.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class ConvertPrizeBackListener implements View.OnClickListener
{
    private ConvertPrizeView owner;

    ConvertPrizeBackListener(ConvertPrizeView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        //返回
        owner.onStop();
    }
}
