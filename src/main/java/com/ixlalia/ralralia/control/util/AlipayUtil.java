/*
 * Runs an Alipay SDK payment on a worker thread and reports the outcome through a callback on the
 * thread that owns mHandler. pay checks that the Alipay app is installed, stores the callback in
 * the singleton, then calls PayTask.pay off the calling thread and posts the raw result string
 * back to mHandler. The handler parses that string into AliPayResult and routes on resultStatus to
 * one IAlipayResult method. The callback is a single field, so a second pay call made before the
 * first returns replaces the listener that both results will reach.
 */
package com.ixlalia.ralralia.control.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.List;

public class AlipayUtil
{
    public static final String ALIPAYTYPE = "alipay.app";

    /**
     * Message.what tag that marks a payment result; the handler ignores messages with any other
     * tag.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created eagerly, so mHandler is built when the class first loads and binds to the Looper of
     * that thread.
     */
    private static AlipayUtil ourInstance = new AlipayUtil();

    /**
     * Assigned in pay only after the install check passes, and read later on the handler's thread.
     */
    private IAlipayResult iAlipayResult;  // 支付宝支付结果回调接口

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG:
                {
                    // msg.obj is the String that PayTask.pay returned on the worker thread.
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000"))
                    {
                        iAlipayResult.onSuccess(payResult);
                    }
                    else if (TextUtils.equals(resultStatus, "8000"))
                    {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        iAlipayResult.onConfirm(payResult);
                    }
                    else if (TextUtils.equals(resultStatus, "6001"))
                    {
                        // 用户中途取消
                        iAlipayResult.onCancel(payResult);
                    }
                    else if (TextUtils.equals(resultStatus, "6002"))
                    {
                        // 网络连接出错
                        iAlipayResult.onNetworkError(payResult);
                    }
                    else
                    {
                        // 其他支付错误
                        iAlipayResult.onError(payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static AlipayUtil getInstance()
    {
        return ourInstance;
    }

    private AlipayUtil()
    {
    }

    // 支付宝支付结果回调
    public interface IAlipayResult
    {
        void onSuccess(AliPayResult payResult);

        void onConfirm(AliPayResult payResult);

        void onCancel(AliPayResult payResult);

        void onNetworkError(AliPayResult payResult);

        void onError(AliPayResult payResult);
    }


    /**
     * Returns at once; the result arrives later through alipayResult on the handler's thread.
     * payInfoWithSigned is passed unchanged to PayTask.pay.
     */
    public void pay(final Activity activity, final String payInfoWithSigned, IAlipayResult alipayResult)
    {
        boolean hasAlipayInstalled = isAvilible(activity, "com.eg.android.AlipayGphone");
        if (hasAlipayInstalled)
        {
            // Set only on the installed path, so when the app is missing any earlier callback
            // stays in place and alipayResult is never called.
            iAlipayResult = alipayResult;
            final Runnable payRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    PayTask alipay = new PayTask(activity);
                    String result = alipay.pay(payInfoWithSigned, true);
                    // obtainMessage takes a pooled Message, and sending it moves the result from
                    // this worker thread to the handler's thread.
                    Message msg = mHandler.obtainMessage();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        else
        {
            Toast.makeText(activity, "请先安装支付宝后再支付!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检测是否安装了指定包名的程序（忽略大小写）
     *
     * @param activity    上下文
     * @param packageName 包名
     */
    public boolean isAvilible(Context activity, String packageName)
    {
        final PackageManager packageManager = activity.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Walks every installed package and compares names ignoring case. An empty list returns
        // false.
        for (int i = 0; i < pinfo.size(); i++)
        {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
            {
                return true;
            }
        }
        return false;
    }
}
