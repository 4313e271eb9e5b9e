/*
 * Downloads an app update in a background thread, shows its progress in a custom notification and
 * installs the APK when it is done. onStartCommand reads the download URL and calls
 * showCustomizeNotification, which builds the notification and starts updaterunnable. The download
 * reports progress through updateListener, which redraws the notification. Completion or an
 * exception sends a message to mHandler, which runs on the thread that created the service. The
 * handler installs the file or shows a failure toast, stops the service and clears
 * UpdateUtils.downLoad. Before installing, installApk checks that the downloaded APK has this
 * app's package name and signatures.
 */
package com.ixlalia.ralralia.view.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.NotUpdateUtils;
import com.ixlalia.ralralia.control.util.UpdateUtils;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service{
    private String mDownloadUrl = null;
    int notificationID = 156778;
    long when = System.currentTimeMillis();
    private static final int DOWNLOAD_FAIL = -1;
    private static final int DOWNLOAD_SUCCESS = 0;
    /**
     * Set by the download thread before the download starts, so it is already assigned when the
     * success message asks the handler to install it.
     */
    private File ApkFile;

    private File file;
    private File files;
    PendingIntent contentIntent;
    NotificationManager nm;
    Notification notification;
    RemoteViews remoteView = null;

    String titleStr;
    int iconID;
    String contentStr;

    /**
     * Carries download results from the worker thread back to the thread that created the service,
     * where the toast, the install activity and stopSelf are run.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg)

        {

            switch (msg.what) {

                case DOWNLOAD_SUCCESS:

                    installApk(ApkFile);
                    stopSelf();// 停掉服务自身
                    // Clears the shared flag after either outcome.
                    UpdateUtils.downLoad = false;
                    Logger.d("eyichang:下载完成");
                    break;
                case DOWNLOAD_FAIL:
                    nm.cancel(notificationID);
                    stopSelf();// 停掉服务自身
                    UpdateUtils.downLoad = false;
                    Logger.d("eyichang:更新失败");
                    YqsToast.showText(getApplicationContext(),"更新失败");

                    break;

            }

        };

    };

    NotUpdateUtils.UpdateListener updateListener = new NotUpdateUtils.UpdateListener() {



        @Override

        public void downloading(int progress) {
            // Progress is a percentage out of 100; for example 42 fills the bar to 42/100 and sets
            // the text to "42%".
            remoteView.setProgressBar(R.id.notificationpb, 100, progress, false);
            remoteView.setTextViewText(R.id.tification_percent, progress + "%");

            // Re-posting under the same id replaces the existing notification instead of adding
            // another one.
            nm.notify(notificationID, notification);

        }



        @Override

        public void downloaded() {
            // prompt user to install new apk

            Message msg = mHandler.obtainMessage();

            msg.what = DOWNLOAD_SUCCESS;

            mHandler.sendMessage(msg);
            remoteView.setTextViewText(R.id.tification_title,"下载完成");
            // The notification is removed here, so the handler's success branch does not cancel it
            // again.
            nm.cancel(notificationID);

        }

    };




    /**
     * Every call rebuilds the notification and starts another download thread, and it stores nm
     * and remoteView for the listener to use.
     */
    public void showCustomizeNotification(int icoId, String titleStr,String progress, int layoutId){
        this.titleStr = titleStr;
        nm =(NotificationManager)this.getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        notification = builder.build();
        notification.icon = icoId;
        notification.tickerText = titleStr;
        // ONLY_ALERT_ONCE keeps the frequent progress re-posts from alerting again, and
        // AUTO_CANCEL dismisses the notification when it is tapped.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        notification.contentIntent = contentIntent;
        remoteView = new RemoteViews(getPackageName(), layoutId);

        remoteView.setImageViewResource(R.id.tification_image, icoId);

        remoteView.setTextViewText(R.id.tification_title, titleStr);
        remoteView.setTextViewText(R.id.tification_percent, progress);

        remoteView.setProgressBar(R.id.notificationpb, 100, 0, false);

        notification.contentView = remoteView;

        nm.notify(notificationID, notification);
        new Thread(new updaterunnable()).start();
    }
    /**
     * 这里是获取到更新路径后直接下载,
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent!=null){
            // With a null intent, mDownloadUrl keeps whatever value it already had.
            mDownloadUrl = intent.getStringExtra("downloadUrl");
        }

        showCustomizeNotification(R.mipmap.icon2, "正在下载", "0%",R.layout.notification_item);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {

            // Also cancels the progress notification so that it does not outlive the service.
            NotUpdateUtils.interuptThread();
            nm.cancel(notificationID);

            stopSelf();// 停掉服务自身
        super.onDestroy();
    }

    protected void installApk(File apkFile) {
        // A missing file or a signature mismatch deletes the download and reports failure instead
        // of opening the installer.
        if (!hasSameSigner(apkFile)) {
            apkFile.delete();
            YqsToast.showText(getApplicationContext(),"更新失败");
            return;
        }
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
        // A Service is not an Activity, so starting an activity from it needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private boolean hasSameSigner(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // The archive must be readable, must carry at least one signature and must be this same
        // package.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            // The signatures are compared as sets, so order does not matter; for example an
            // installed {A} matches {A} but not {A, B}.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    class updaterunnable implements Runnable{
        @Override
        public void run() {
            try {
                // Both files live in the external storage root, and ApkFile is stored in the field
                // before the download so that the install step can find it.
                ApkFile=new File(Environment.getExternalStorageDirectory(),"yaoqianshu.apk");
                file =new File(Environment.getExternalStorageDirectory(),"yaoqianshu.tmp");
                files = NotUpdateUtils.download(mDownloadUrl, file, ApkFile,updateListener);
                Logger.d("files:"+files);
            } catch (Exception e) {
                // 下载失败
                Message msg=new Message();
                msg.what=DOWNLOAD_FAIL;
                mHandler.sendMessage(msg);
                e.printStackTrace();
                Logger.d("eyichang:"+e.toString());
            }
        }
    }
}
