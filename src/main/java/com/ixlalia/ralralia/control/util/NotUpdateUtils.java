/*
 * Streams a file from a URL onto external storage, reporting percentage progress to a listener and
 * renaming the finished download to the APK path. A cancel flag, set by interuptThread from
 * another caller, is checked before each read and ends the loop early.
 */
package com.ixlalia.ralralia.control.util;

import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotUpdateUtils {

    private static boolean interupted = false;

    public static void interuptThread() {
        interupted = true;
    }

    public static File download(String path, File file, File ApkFile, UpdateListener updateListener) throws Exception {
        // Each call clears any earlier cancel, so interuptThread only affects a download that is
        // already running.
        interupted = false;
        UpdateUtils.downLoad = true;
        Logger.d("downloading:"+path+"文件:"+file);
        // Without mounted external storage nothing is fetched and null is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);

            InputStream is = conn.getInputStream();

            FileOutputStream fos = new FileOutputStream(file);//新建文件输出流
            BufferedInputStream bis = new BufferedInputStream(is);

            long total = 0;
            long length = conn.getContentLength();
            byte[] buffer = new byte[1024];
            int len = 0;
            int p = 0;
            int times = 0;

            // 判断线程是否是关闭状态
            while (!interupted) {
                len = bis.read(buffer);

                if (len <= 0) {
                    break;
                }
                total += len;
                // Progress is reported every 512 reads of up to 1024 bytes; e.g. total 2621440 of
                // length 10485760 gives p = 25.
                if (times >= 512) {
                    times = 0;
                    if (updateListener != null) {
                        p = (int) ((total * 100l) / length);
                        updateListener.downloading(p);
                    }
                    Logger.d("downloading:"+p+"ss"+total / length +"%total:"+total+"length:"+length+"len"+len+interupted);
                }
                times++;
                fos.write(buffer, 0, len);
            }
            // 下载量等于需要下载的总量，则重命名为安装文件并通知下载完成
            if (updateListener != null) {
                // The rename and downloaded() happen only when a listener was given and the byte
                // count matches the reported content length, so a cancelled download stays under
                // the original name.
                if (total == length) {
                    if (file.renameTo(ApkFile))
                    {updateListener.downloaded();}

                }
            }
            Logger.d("downloading:"+(100l * total) / length+"%total:"+total+"length:"+length+"len"+len+interupted);
            Logger.d("downloading:执行结束");
            fos.close();
            bis.close();
            is.close();
            // The returned File is the path passed in; after a successful rename the data is at
            // ApkFile.
            return file;
        } else {
            return null;
        }
    }

    public interface UpdateListener {
        //正在下载中
        void downloading(int p);

        //下载完成
        void downloaded();
    }
}
