package com.umeng.fb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Stand-in for the UMeng feedback SDK's FeedbackAgent (the SDK and its feedback service are not
 * served here): the feedback screen is a plain mail draft (ACTION_SENDTO mailto:) with the app
 * name and version in the subject; the user picks the address and writes the text.
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以发送反馈邮件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /** "<app name> <version> 意见反馈". */
    private String subject() {
        StringBuilder subject = new StringBuilder();
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null) {
            subject.append(context.getPackageManager().getApplicationLabel(info)).append(' ');
        }
        try {
            String version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (version != null) {
                subject.append(version).append(' ');
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no version in the subject
        }
        return subject.append("意见反馈").toString();
    }
}
