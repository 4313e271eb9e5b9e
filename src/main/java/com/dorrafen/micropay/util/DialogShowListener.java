/*
 * When an item dialog is shown, its list view already holds the builder's adapter, and this
 * listener replaces that adapter with a styling wrapper around it.
 */
package com.dorrafen.micropay.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

final class DialogShowListener implements DialogInterface.OnShowListener {
    DialogShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ListView listView = ((AlertDialog) dialog).getListView();
        listView.setAdapter(new StyledListAdapter(this, listView.getAdapter()));
    }
}
