/*
 * Shows a wrap-content popup whose confirm button puts a fixed account name on the clipboard as
 * plain text, shows a success toast and closes; the cancel button only closes it.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

/**
 * 微信公众号复制
 */

public class WchatPop extends Yqs_PopWindow {
    private View view;

    public WchatPop(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.pop_wchat, null);
        TextView makeSureCopy = (TextView) view.findViewById(R.id.makeSureCopy);
        TextView cancled = (TextView) view.findViewById(R.id.cancled);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        makeSureCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new clip has no label and replaces whatever was on the clipboard.
                ClipboardManager clipboardManager=(ClipboardManager) popContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个新的文本clip对象
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, "sample_official_account"));
                //把clip对象放在剪贴板中

                if (clipboardManager.hasPrimaryClip()) {
                    clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }

                // The toast is shown after setPrimaryClip regardless of the hasPrimaryClip check
                // above.
                YqsToast.showText(popContext,"复制成功！");


                dismiss();
            }
        });
        cancled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
