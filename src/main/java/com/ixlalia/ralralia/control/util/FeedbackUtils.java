/*
 * Opens the Umeng feedback screen, creating a new FeedbackAgent on each call.
 */
package com.ixlalia.ralralia.control.util;

import android.content.Context;

import com.umeng.fb.FeedbackAgent;

public class FeedbackUtils
{
    public static void toFeedbackActivity(Context context)
    {
        FeedbackAgent agent = new FeedbackAgent(context);
        agent.startFeedbackActivity();
    }
}
