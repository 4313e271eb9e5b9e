/*
 * Serves as the app's uncaught-exception handler. For a crash it can handle, it appends the stack
 * trace to a log file on external storage and builds a text report. It then passes the report to
 * Config.sendAppCrashReport on a new thread that has its own Looper. A crash is handled only when
 * there is an exception and AppManager reports a current activity; otherwise it goes to the
 * handler that was the default when this instance was created.
 */
package com.ralralia.common;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 应用程序异常类：用于捕获异常和提示错误信息
 * <p/>
 */
public class AppException extends Exception implements
        Thread.UncaughtExceptionHandler {

    private static final long serialVersionUID = 1L;
    private static final boolean saveLog = true;
    /**
     * Captured in the constructor, so it is whatever default handler was installed when
     * getAppExceptionHandler was called.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppException() {
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * 保存异常日志
     *
     * @param excp
     */
    private void saveErrorLog(Throwable excp) {

        String errorlog = "errorlog.txt";
        String savePath = "";
        String logFilePath = "";
        FileWriter fw = null;
        PrintWriter pw = null;
        try {
            // The log path is built only when external storage is available. Otherwise logFilePath
            // stays "" and the method returns without writing.
            if (Config.sdCardIsAvailable()) {
                savePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/ralralia/Log/";
                if (TextUtils.isEmpty(savePath)) {
                    L.e("save path is empty");
                    return;
                }
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                logFilePath = savePath + errorlog;
            }
            if (logFilePath == "") {
                return;
            }
            File logFile = new File(logFilePath);
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opened in append mode, so each crash adds a separator line with the local time, then
            // its full stack trace, after the earlier entries.
            fw = new FileWriter(logFile, true);
            pw = new PrintWriter(fw);
            pw.println("--------------------"
                    + (new Date()).toLocaleString()
                    + "---------------------");
            excp.printStackTrace(pw);
            pw.close();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                pw.close();
            }
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static AppException getAppExceptionHandler() {
        return new AppException();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Returning true means the previous handler is skipped for this crash.
        if (!handleException(ex)) {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(thread, ex);
            }
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null)
            return false;
        // A current activity is needed as the Context for the version lookup and the report send.
        final Context context = AppManager.getAppManager().currentActivity();
        if (context == null)
            return false;
        if (saveLog) {
            saveErrorLog(ex);
        }
        final String crashReport = getCrashReport(context, ex);
        // Looper.prepare gives this new thread a message queue for Config.sendAppCrashReport to
        // use. Looper.loop then keeps the thread running until that queue is quit.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Config.sendAppCrashReport(context, crashReport);
                Looper.loop();
            }
        }.start();
        return true;
    }


    /**
     * 获取崩溃报告字符串
     *
     * @param context
     * @param ex
     * @return
     */
    private String getCrashReport(Context context, Throwable ex) {
        // The report has a version line, left out if the lookup throws, then the Android release
        // and device model, the exception message and one line per stack frame. Causes of the
        // exception are not included.
        StringBuffer exceptionStr = new StringBuffer();
        try {
            exceptionStr.append("Version: " + Config.getVersionName(context) + "("
                    + Config.getVersionCode(context) + ")" + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        exceptionStr
                .append("Android: " + android.os.Build.VERSION.RELEASE + "("
                        + android.os.Build.MODEL + ")" + "\n");
        exceptionStr.append("Exception: " + ex.getMessage() + "\n");
        StackTraceElement[] elements = ex.getStackTrace();
        for (int i = 0; i < elements.length; i++) {
            exceptionStr.append(elements[i].toString() + "\n");
        }
        return exceptionStr.toString();
    }

}
