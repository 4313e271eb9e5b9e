/*
 * Fills a list of game rows from maps of strings and, for each row, chooses whether its button
 * opens an installed package, installs a saved file, starts a download or stays disabled. A
 * download click runs DownFile on a new thread. DownFile streams the URL into a file and sends
 * messages 0, 1 and 2 to the handler for setup, one-percent steps and completion. The file,
 * progress bar, button and package of the current download live in adapter fields, and the
 * downloading flag turns away a second click until the first ends. finishDownload stops handler
 * updates, may delete a partial file and clears notifications.
 */
package com.ralralia.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.fragment.GameFragment;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.common.FileUtils;
import com.ralralia.common.ImageUtils;
import com.ralralia.common.LogUtils;
import com.ralralia.widget.RoundProgressBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Map;

public class GameListAdapter extends BaseAdapter {
    /**
     * Cast to Activity in getView to inflate rows, so it must be an Activity.
     */
    private Context context;
    /**
     * Each map is read by the keys title, size, content, header, bigimage, downlaodurl,
     * packageName, className and savePathString; a missing key gives null and its toString call
     * throws.
     */
    private ArrayList<Map<String, Object>> list;
    /**
     * Set for the current download only; the handler updates this bar and button.
     */
    private RoundProgressBar progressBar;
    private TextView updatabtn;
    /**
     * Null until message 0 runs notificationInit; messages 1 and 2 use both fields.
     */
    private NotificationManager mNotificationManager = null;
    private Notification mNotification;
    private String pageName;
    private String className;
    private String savePathString;
    private URLConnection connection;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * From getContentLength, which is -1 when the server sends no length.
     */
    private int FileLength;
    /**
     * Bytes read since the last percent step, not the running total; reset at each step.
     */
    float fileSize = 0;
    /**
     * Percent shown on the bar and the notification, counted up one step at a time.
     */
    int progressBarNum = 0;

    /**
     * When false, the handler drops every message; finishDownload clears it and DownFile sets it
     * again.
     */
    private boolean isrunning = true;
    /**
     * Set once completion is handled, so finishDownload keeps the finished file.
     */
    private boolean isdwonload = false;
    // One download at a time: the fields above hold that download's row, file and progress.
    private boolean downloading = false;
    /**
     * Built with no Looper, so it runs on the thread that creates the adapter; that thread must be
     * the UI thread, since these cases touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted() && isrunning) {
                switch (msg.what) {
                    case 0:
                        //设置最大值
                        notificationInit();
                        progressBar.setMax(100);
                        break;
                    case 1:
                        progressBar.setProgress(progressBarNum);
                        mNotification.setLatestEventInfo(context, "游戏下载", "正在下载" + progressBarNum + "%", mNotification.contentIntent);
                        mNotificationManager.notify(0, mNotification);
                        break;
                    case 2:
                        // Picks the button label the same way getView does: installed package
                        // opens the app, an existing saved file offers install.
                        isdwonload = true;
                        progressBar.setProgress(100);
                        updatabtn.setVisibility(View.VISIBLE);
                        if (FileUtils.checkPackage(pageName, context)) {
                            isdwonload = true;
                            updatabtn.setText("打开应用");
                            updatabtn.setBackgroundResource(R.drawable.btn_red_drawable_9long);
                            updatabtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                    FileUtils.doStartApplicationWithPackageName(pageName, className, context);
                                }
                            });
                        } else {
                            if (FileUtils.existFile(savePathString)) {
                                isdwonload = true;
                                updatabtn.setText("安装应用");
                                updatabtn.setBackgroundResource(R.drawable.btn_red_drawable_9long);
                                updatabtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        File file = new File(savePathString);
                                        FileUtils.openFile(file, context);
                                    }
                                });
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        mNotification.setLatestEventInfo(context, "游戏下载", "下载完成", mNotification.contentIntent);
                        mNotificationManager.notify(0, mNotification);
                        Toast.makeText(context, "下载完成,正在进行安装！",
                                Toast.LENGTH_LONG).show();
                        // Removes the notification just posted, then opens the saved file to start
                        // its install at once.
                        mNotificationManager.cancelAll();
                        File file = new File(savePathString);
                        FileUtils.openFile(file, context);
                        break;
                }
            }
        }
    };

    /**
     * Keeps the caller's list as given; changes to it show after notifyDataSetChanged.
     */
    public GameListAdapter(ArrayList<Map<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DateBookHolder holder;
        if (convertView == null) {
            // The holder made here is stored as the tag, so a recycled view skips the findViewById
            // calls.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_game, null);
            holder = new DateBookHolder();
            holder.item_header = (ImageView) convertView.findViewById(R.id.item_game_head);
            holder.item_bigimage = (ImageView) convertView.findViewById(R.id.item_game_bigimg);
            holder.item_title = (TextView) convertView.findViewById(R.id.item_game_title);
            holder.item_size = (TextView) convertView.findViewById(R.id.item_game_size);
            holder.item_content = (TextView) convertView.findViewById(R.id.item_game_content);
            holder.item_game_btn = (TextView) convertView.findViewById(R.id.item_game_btn);
            holder.item_ProgressWheel = (RoundProgressBar) convertView.findViewById(R.id.item_game_progressBar);
            convertView.setTag(holder);
        } else {
            holder = (DateBookHolder) convertView.getTag();
        }
        holder.item_title.setText(list.get(position).get("title").toString());
        holder.item_size.setText(list.get(position).get("size").toString());
        holder.item_content.setText(list.get(position).get("content").toString());
        // Header and big image values are passed through Des.decryptDES with a fixed key before
        // loading.
        ImageUtils.displayimage(Des.decryptDES(list.get(position).get("header").toString(), "YOUR_KEY"), holder.item_header);//head
        ImageUtils.displayimage(Des.decryptDES(list.get(position).get("bigimage").toString(), "YOUR_KEY"), holder.item_bigimage);//big
        // Checks run in order: no URL means disabled, even if the package is installed; then
        // installed, then saved file, then download.
        if (TextUtils.isEmpty(list.get(position).get("downlaodurl").toString()))
        {
            holder.item_game_btn.setText("暂未开放");
            holder.item_game_btn.setBackgroundResource(R.drawable.btn_information_selection);
            // A recycled view may still hold a listener from another row, so it is cleared here.
            holder.item_game_btn.setOnClickListener(null);
        } else if (FileUtils.checkPackage(list.get(position).get("packageName").toString(), context)) {//是否安装这个应用
            holder.item_game_btn.setText("打开应用");
            holder.item_game_btn.setBackgroundResource(R.drawable.circularmore_bead_green_checked);
            holder.item_game_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    LogUtils.i("className=" + list.get(position).get("className").toString());
                    LogUtils.i("pagename = " + list.get(position).get("packageName").toString());
                    FileUtils.doStartApplicationWithPackageName(list.get(position).get("packageName").toString(), list.get(position).get("className").toString(), context);
                }
            });
        } else {
            //如果sd卡有这个应用，就安装，没有就显示下载
            if (FileUtils.existFile(list.get(position).get("savePathString").toString())) {
                holder.item_game_btn.setText("安装应用");
                holder.item_game_btn.setBackgroundResource(R.drawable.login_btn_selection);
                holder.item_game_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        File file = new File(list.get(position).get("savePathString").toString());
                        FileUtils.openFile(file, context);
                    }
                });
            } else {
                holder.item_game_btn.setText("立即下载");
                holder.item_game_btn.setBackgroundResource(R.drawable.login_btn_selection);
                holder.item_game_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // One download at a time; this flag is cleared only in the finally block
                        // the thread posts back.
                        if (downloading) {
                            Toast.makeText(context, "请等待当前下载完成", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        downloading = true;
                        holder.item_game_btn.setVisibility(View.GONE);

                        // These fields are read later by the handler's case 2 to relabel this
                        // button.
                        updatabtn = holder.item_game_btn;
                        pageName = list.get(position).get("packageName").toString();
                        className = list.get(position).get("className").toString();
                        holder.item_ProgressWheel.setVisibility(View.VISIBLE);

                        //开线程
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    if (Config.sdCardIsAvailable()) {
                                        DownFile(list.get(position).get("savePathString").toString(), list.get(position).get("downlaodurl").toString(), holder.item_ProgressWheel);
                                    } else {
                                        // Toasts are posted to the handler because this code runs
                                        // on the worker thread.
                                        handler.post(() -> AppGlobal.showToast(context, "请检查SD卡!"));
                                    }
                                } catch (Exception e) {
                                    handler.post(() -> AppGlobal.showToast(context, "下载失败"));
                                } finally {
                                    // Whatever the outcome, the row shows its button again and
                                    // another download may start.
                                    handler.post(() -> {
                                        holder.item_ProgressWheel.setVisibility(View.GONE);
                                        holder.item_game_btn.setVisibility(View.VISIBLE);
                                        downloading = false;
                                    });
                                }
                            }
                        };
                        thread.start();
                    }
                });
            }
        }
        return convertView;
    }


    /**
     * Keeps savePath and the bar in fields for the handler. A failure to open the connection is
     * rethrown to the caller's catch. Write errors are caught below and only printed, so the
     * caller sees success and no completion message is sent.
     */
    public void DownFile(String savePath, String urlString, RoundProgressBar ProgressWheelBar) throws IOException {
        savePathString = savePath;
        progressBar = ProgressWheelBar;
        try {
            URL url = new URL(urlString);
            connection = url.openConnection();
            // When the read timeout equals 5 the method returns with no file written; the caller's
            // finally block still restores the row.
            if (connection.getReadTimeout() == 5) {
                Log.i("---------->", "当前网络有问题");
                return;
            }
            inputStream = connection.getInputStream();

        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            throw e1;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        // Only this fixed folder is created; the parent of savePath is not made here unless it is
        // this folder.
        String savePAth = Environment.getExternalStorageDirectory() + "/RalraLia/DownLoad/";
        File file1 = new File(savePAth);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // A failed createNewFile is only printed; FileOutputStream below then creates the file or
        // throws.
        File file = new File(savePathString);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        Message message = Message.obtain();

        try {
            // Resets the flags so the handler reacts again and finishDownload treats the file as
            // partial until completion.
            isrunning = true;
            isdwonload = false;
            outputStream = new FileOutputStream(file);


            byte[] buffer = new byte[1024];

            FileLength = connection.getContentLength();

            message.what = 0;
            // Integer division comes before the float conversion. For 250000 bytes, prmSize is
            // 2500; for -1 or any length under 100 it is 0.
            float prmSize = FileLength / 100;
            fileSize = 0;
            progressBarNum = 0;
            // Setup is queued before the first read, so the notification exists before any
            // progress message.
            handler.sendMessage(message);
            while (true) {
                int numread = inputStream.read(buffer);
                //循环进行写操作

                if (numread == -1) {
                    // End of stream: the bar is forced to 100 whatever steps were counted, and
                    // message 2 finishes the row.
                    progressBarNum = 100;
                    Message message2 = new Message();
                    message2.what = 2;
                    handler.sendMessage(message2);
                    try {
                        inputStream.close();//关闭流
                    } catch (Exception ex) {
                        Log.e("tag", "error: " + ex.getMessage(), ex);
                    }
                    break;//结束下载

                }
                outputStream.write(buffer, 0, numread);

                // With prmSize 2500 and 1024-byte reads, the count goes 1024, 2048, 3072; the
                // third passes 2500, so the step fires and the 572 bytes over are dropped by the
                // reset.
                fileSize += numread;

                // One percent for each hundredth of the file; with no length given, none until the end.
                if (prmSize > 0 && fileSize > prmSize) {
                    fileSize = 0;
                    progressBarNum++;

                    Message message1 = new Message();
                    message1.what = 1;
                    handler.sendMessage(message1);
                }

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //通知
    private void notificationInit() {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotification = new Notification(R.drawable.icon, "游戏下载", System.currentTimeMillis());

        Intent notificationIntent = new Intent(context, GameFragment.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        mNotification.contentIntent = contentIntent;

        // Set the info for the views that show in the notification panel.
        mNotification.setLatestEventInfo(context, "下载", "正在下载", contentIntent);
        mNotificationManager.notify(0, mNotification);

    }

    /**
     * Clearing isrunning makes the handler ignore queued messages. The file is deleted only when
     * bytes are counted in the current step, that count is not FileLength / 100, and completion
     * was not handled. fileSize starts at 0, so before any download the File constructor is never
     * reached with a null path.
     */
    public void finishDownload() {
        isrunning = false;
        if (this.fileSize != 0 && (this.fileSize != FileLength / 100) && !isdwonload) {
            File file = new File(savePathString);
            FileUtils.deleteFile(file);
        }
        // The manager exists only after message 0 has run, hence the null check.
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    /**
     * Caches one row's child views; stored as the row view's tag.
     */
    class DateBookHolder {
        ImageView item_header;
        ImageView item_bigimage;
        TextView item_title;
        TextView item_size;
        TextView item_content;
        TextView item_game_btn;
        RoundProgressBar item_ProgressWheel;
    }
}
