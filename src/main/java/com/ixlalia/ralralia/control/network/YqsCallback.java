package com.ixlalia.ralralia.control.network;

import android.content.Context;

import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 统一的Retrofit回调：先关掉加载框，有返回体时交给onResponse(T)，否则提示失败。
 * 实现原始类型的Callback，同一个回调可交给返回类型不同的接口（如确认收货与删除奖品）。
 */
public abstract class YqsCallback<T> implements Callback {
    private Context mContext;
    private String failMessage = "网络连接失败";

    public YqsCallback(Context context) {
        mContext = context;
    }

    /**
     * @param failMessage 请求失败时的提示
     */
    public YqsCallback(Context context, String failMessage) {
        mContext = context;
        this.failMessage = failMessage;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Response response, Retrofit retrofit) {
        LoadingDialog.dismiss();
        if (response != null && response.body() != null) {
            onResponse((T) response.body());
        } else {
            YqsToast.showText(mContext, "加载数据失败");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        LoadingDialog.dismiss();
        YqsToast.showText(mContext, failMessage);
    }

    protected abstract void onResponse(T result);
}
