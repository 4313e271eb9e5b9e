/*
 * Shows two buttons whose clicks reach the rest of the app only as String events on the default
 * EventBus. code_examples posts the fixed string "转赠", while code_award opens a dialog whose
 * confirm button posts the code the user typed. The fragment reads a serialized YqsAPIPrizeModel
 * from its arguments when its view is created.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.YqsAPIPrizeModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 转卖中fragment 两个按钮
 */

public class ResaleIngFragment extends BaseFragment {
    @Bind(R.id.code_examples)
    Button code_examples;

    @Bind(R.id.code_award)
    Button code_award;
    YqsAPIPrizeModel prizeModel;

    /**
     * One listener serves both buttons and picks the action by the clicked view's id; any other id
     * does nothing.
     */
    View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.code_award:
                dialog();
                break;
            case R.id.code_examples:
                EventBus.getDefault().post("转赠");
                break;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resaleing, container, false);
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here; a missing "prizeModel" key leaves prizeModel null.
        prizeModel = (YqsAPIPrizeModel) getArguments().getSerializable("prizeModel");
        initEvent();
        return view;
    }

    private void initEvent() {
        code_award.setOnClickListener(onClickListener);
        code_examples.setOnClickListener(onClickListener);
    }

    private void dialog() {
        final EditText inputServer = new EditText(getActivity());
        inputServer.setHint("请输入兑奖码");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示").setIcon(0).setView(inputServer).setNegativeButton("取消", null);
        // Posts the entered text as is, with no check on its content; the cancel button has no
        // listener and just closes the dialog.
        builder.setPositiveButton("领奖", (di, i) -> {
            String msgs = inputServer.getText().toString();
            EventBus.getDefault().post(msgs);
        });
        builder.show();
    }
}
