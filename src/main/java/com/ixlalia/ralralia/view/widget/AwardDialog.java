/*
 * Dialog with a code input field and confirm and cancel buttons. Both buttons forward clicks to
 * the single listener given to the constructor, which tells them apart by view id (ensure or
 * cancel).
 */
package com.ixlalia.ralralia.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixlalia.ralralia.R;

public class AwardDialog extends Yqs_Dialog {
    View rootView;
    EditText medt;
    Button suer,cancel;

    public AwardDialog(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @Override
    protected void initView(Context context) {
        rootView = View.inflate(context, R.layout.dialog_award, null);
        suer = (Button) rootView.findViewById(R.id.ensure);
        cancel = (Button) rootView.findViewById(R.id.cancel);
        medt = (EditText) rootView.findViewById(R.id.input_code);

        initEvent();
        super.setContentView(rootView);
    }

    /**
     * Returned as a plain View, so callers cast it to EditText to read the typed code.
     */
    public View getEditText(){
        return medt;
    }

    @Override
    protected void initEvent() {
        // Runs after the buttons are looked up in initView; before that both fields are null.
        suer.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
    }


}
