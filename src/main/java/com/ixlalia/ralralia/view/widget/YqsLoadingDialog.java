/*
 * Shows a loading dialog with a message line, inflated from a layout. Tapping the content
 * dismisses it, and cancelling is forwarded to onBackPressed.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;

public class YqsLoadingDialog extends Dialog {

    private View loadingView;
    // 提示文字
    TextView tv_msg;

    public YqsLoadingDialog(Context context) {
        // Without a theme, the dialog uses the LoadingDialog style.
        this(context, R.style.LoadingDialog);
    }

    public YqsLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(final Context context){

        loadingView = View.inflate(context,R.layout.loadingdialog_layout,null);
        //加载提示文字
        tv_msg = (TextView) loadingView.findViewById(R.id.tv_msg);

        // A tap anywhere on the content view dismisses the dialog.
        loadingView.setOnClickListener(view -> {dismiss();});

        setCancelable(true);
        setOnCancelListener(dialogInterface -> {onBackPressed();});
        setContentView(loadingView);
    }

    /**
     * Can be called at any time after construction, because init has already looked up tv_msg.
     */
    public void setText(String text) {
        tv_msg.setText(text);
    }
}
