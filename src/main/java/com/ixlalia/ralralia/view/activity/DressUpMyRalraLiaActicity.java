package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;

import com.ixlalia.ralralia.R;

/**
 * Uses the same layout as DressUpRalralia but binds no views.
 */
public class DressUpMyRalraLiaActicity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dressup_ralralia);
    }
}
