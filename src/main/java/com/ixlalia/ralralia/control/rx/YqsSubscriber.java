/*
 * Adapts an RxJava subscriber to the ApiModel envelope. A model whose code is "SUCCESS" has its
 * result passed to onResponse. A null model, any other code, or a stream error shows a toast and
 * calls onFailure. Subclasses supply only those two callbacks.
 */
package com.ixlalia.ralralia.control.rx;

import android.content.Context;
import android.text.TextUtils;

import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.widget.YqsToast;

import rx.Subscriber;

public abstract class YqsSubscriber<T> extends Subscriber<ApiModel<T>>
{
    /**
     * Read only to show toasts, and held for as long as the subscriber lives.
     */
    private Context mContext;
    public YqsSubscriber(Context context)
    {
        mContext = context;
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable e)
    {
        YqsToast.showText(mContext, "加载数据失败");
        onFailure();
    }

    @Override
    public void onNext(ApiModel<T> model)
    {
        if (model == null)
        {
            YqsToast.showText(mContext, "加载数据失败");
            onFailure();
        }
        else
        {
            String code = model.getCode();

            // TextUtils.equals accepts a null code, so a model with no code goes to the failure
            // branch.
            if (TextUtils.equals("SUCCESS", code))
            {
                T obj = model.getResult();
                onResponse(obj);
            }
            else
            {
                YqsToast.showText(mContext, model.getMessage());
                onFailure();
            }
        }
    }

    public abstract void onResponse(T t);

    public abstract void onFailure();
}
