/*
 * Offers two ways to confirm a prize exchange through RestService.api().doExchange, with the
 * caller's YqsCallback receiving the result. kami asks only yes or no and sends the prize id
 * alone. fxpriz builds one single-line input per comma-separated field name, checks them when 确定
 * is pressed, and sends them joined into one string as the last argument. The static editTexts
 * list ties each field to its name by position, so it must hold exactly this dialog's inputs in
 * the order of names.
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FxDialog {
    /**
     * Shared by every fxpriz call; index i here matches names[i] of the dialog that filled it.
     */
    private static List<EditText> editTexts = new ArrayList<>();

    public static void kami(Context context, int UserPrizeId, YqsCallback yqsCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("是否兑换");
        // Only the positive button sends a request; 否 just closes the dialog.
        builder.setPositiveButton("是", (dialogInterface, i) -> {
            RestService.api().doExchange(UserPrizeId, null, null, null, null, null, null).enqueue(yqsCallback);
        });
        builder.setNegativeButton("否", null);
        builder.show();
    }


    /**
     * fxprat lists field names separated by commas, e.g. "姓名,电话" gives two inputs whose hints read
     * "请输入姓名" and "请输入电话".
     */
    public static void fxpriz(final Context context, String fxprat, final int UserPrizeId, YqsCallback yqsCallback) {
        final StringBuffer fxInfo = new StringBuffer();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(params);
        final String[] names = fxprat.split(",");
        // drop fields left over from a dialog that was dismissed without either button
        editTexts.clear();
        for (int i = 0; i < names.length; i++) {
            Logger.d("strarray1:" + names[i]);
            EditText editText = new EditText((context));
            editText.setHint("请输入" + names[i]);
            editText.setMaxLines(1);
            editText.setSingleLine();
            editTexts.add(editText);
            layout.addView(editText);
        }
        scrollView.addView(layout);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示").setIcon(0).setView(scrollView).setNegativeButton("取消", null);
        // Given a null listener here so the real one can be attached after show(); getButton only
        // returns buttons once the dialog is shown, and the replaced listener keeps the dialog
        // open when validation fails.
        builder.setPositiveButton("确定", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(view -> {
            fxInfo.delete(0, fxInfo.length());
            editTexts.clear();
            alertDialog.dismiss();
        });
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            for (int i = 0; i < names.length; i++) {
                // A field that is blank after trimming stops the submit and shows its hint as the
                // toast; the buffer is emptied so the next press rebuilds it from the start.
                if (TextUtils.isEmpty(editTexts.get(i).getText().toString().trim())) {
                    YqsToast.showText(context, editTexts.get(i).getHint().toString());
                    fxInfo.delete(0, fxInfo.length());
                    return;
                }
                if ("性别".equals(names[i])) {
                    String sex = editTexts.get(i).getText().toString();
                    // The check uses the untrimmed text, so only exactly "男" or "女" passes.
                    if (!"男".equals(sex) && !"女".equals(sex)) {
                        YqsToast.showText(context, "请输入正确的性别");
                        fxInfo.delete(0, fxInfo.length());
                        return;
                    }
                }
                // Appends "name:value|" per field; with the inputs a and b the sent string is
                // "姓名:a|电话:b|".
                fxInfo.append(names[i] + ":" + editTexts.get(i).getText() + "|");
                Logger.d("fxInfo" + fxInfo.toString());
            }
            RestService.api().doExchange(UserPrizeId, null, null, null, null, null, fxInfo.toString()).enqueue(yqsCallback);
            fxInfo.delete(0, fxInfo.length());
            editTexts.clear();
            alertDialog.dismiss();
        });
    }
}
