/*
 * Alert dialog showing a title, a grid of strings and a win-rate line, all taken from one inflated
 * layout. Every constructor runs init, so the setters can be called as soon as the dialog exists;
 * the back button closes it through finish.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.adapter.GridDialogAdapter;

import java.util.List;

public class GridDialog extends AlertDialog {
    private View griddialog_layout;
    private TextView griddialog_title;
    private GridView griddialog_gridview;
    private Button griddialog_back;
    private TextView tv_palyChance;

    public GridDialog(Context context) {
        super(context);
        init();
    }

    protected GridDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected GridDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private void init() {
        griddialog_layout = View.inflate(getContext(), R.layout.griddialog_layout, null);
        griddialog_title = ButterKnife.findById(griddialog_layout, R.id.griddialog_title);
        griddialog_gridview = ButterKnife.findById(griddialog_layout, R.id.griddialog_gridview);
        griddialog_back = ButterKnife.findById(griddialog_layout, R.id.griddialog_back);
        tv_palyChance = ButterKnife.findById(griddialog_layout, R.id.tv_palyChance);
        griddialog_back.setOnClickListener(view -> finish());
        setView(griddialog_layout);
    }

    public void setTitleText(String title) {
        griddialog_title.setText(title);
    }


    /**
     * Null or empty data returns early, so the previous adapter, if any, stays in place.
     */
    public void setData(List<String> datas) {
        if (null == datas || datas.isEmpty()) {
            return;
        }
        GridDialogAdapter adapter = new GridDialogAdapter(getContext(), datas, R.layout.item_griddialog);
        griddialog_gridview.setAdapter(adapter);

    }

    public void setChance(double gl) {
        // gl is a fraction: 0.1234 becomes "12.34" and renders as 您的中奖率为12.34% with the number in
        // red. String.format uses the default locale, which may change the decimal separator.
        Spanned msg = Html.fromHtml("<html><body>您的中奖率为<font color=\"#ff0000\">" + String.format("%.2f", 100 * gl) + "%</body></html>");
        tv_palyChance.setText(msg);
    }

    /**
     * Dismisses only while showing, so calling it on a closed dialog does nothing.
     */
    public void finish() {
        if (isShowing())
            dismiss();
    }
}
