/*
 * Runs only the base class setup and sets no content view of its own.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;

public class MyTaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
