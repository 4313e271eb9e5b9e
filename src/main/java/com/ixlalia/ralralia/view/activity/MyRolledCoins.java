/*
 * Shows the activity_my_yaobi layout with no further setup; no views are bound and no data is
 * loaded.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;

import com.ixlalia.ralralia.R;

public class MyRolledCoins extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yaobi);

    }
}
