/*
 * Confirmation popup that copies a fixed text to the system clipboard. The confirm button writes
 * the text, shows a "copied" toast and dismisses, while cancel only dismisses. It uses the
 * popContext inherited from Yqs_PopWindow to reach system services.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class SinaPop extends Yqs_PopWindow {
    private View view;

    public SinaPop(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        view = View.inflate(context, R.layout.sinapop, null);
        TextView makeSureCopy = (TextView) view.findViewById(R.id.makeSureCopy);
        TextView cancled = (TextView) view.findViewById(R.id.cancled);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        makeSureCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) popContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label and always carries the same fixed text, whatever the
                // popup shows.
                ClipData clipData = ClipData.newPlainText(null, "摇钱树官方微博");
                clipboardManager.setPrimaryClip(clipData);
                if (clipboardManager.hasPrimaryClip()) {
                    clipboardManager.getPrimaryClip().getItemAt(0).getText();
                }
                YqsToast.showText(popContext, "复制成功！");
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
