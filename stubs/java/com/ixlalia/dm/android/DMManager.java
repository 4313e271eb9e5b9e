package com.ixlalia.dm.android;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the ad offer-wall SDK's DMManager (an ad service, not served here): it keeps the
 * user id it is given and has no offer wall to show.
 */
public class DMManager {
    private static DMManager instance;
    private String userId;

    public static synchronized DMManager getInstance(Context context) {
        if (instance == null) {
            instance = new DMManager();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void showOfferWall(Activity activity) {
        Toast.makeText(activity, "offer wall unavailable", Toast.LENGTH_SHORT).show();
    }
}
