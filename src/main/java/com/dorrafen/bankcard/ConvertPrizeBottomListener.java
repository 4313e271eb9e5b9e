/*
 * Click handler for ConvertPrizeView's bottom view; it calls the same onStop, so it behaves
 * exactly like the button.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class ConvertPrizeBottomListener implements View.OnClickListener
{
    private ConvertPrizeView owner;

    ConvertPrizeBottomListener(ConvertPrizeView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        owner.onStop();
    }
}
