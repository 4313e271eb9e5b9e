package com.ixlalia.ralralia.control.network;

import android.content.Context;

import com.ixlalia.ralralia.view.widget.YqsToast;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 统一的Retrofit回调：有返回体时交给onResponse(T)，否则提示失败。
 */
public abstract class YqsCallback<T> implements Callback<T> {
    private Context mContext;

    public YqsCallback(Context context) {
        mContext = context;
    }

    @Override
    public void onResponse(Response<T> response, Retrofit retrofit) {
        if (response != null && response.body() != null) {
            onResponse(response.body());
        } else {
            YqsToast.showText(mContext, "加载数据失败");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        YqsToast.showText(mContext, "网络连接失败");
    }

    protected abstract void onResponse(T result);
}
