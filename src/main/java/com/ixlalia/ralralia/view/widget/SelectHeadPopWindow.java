/*
 * Offers a full-width popup for choosing a user photo from the gallery or the camera. Each of the
 * three buttons routes through onClick. The two picking choices launch system activities through
 * the owning Activity with startActivityForResult, so the picture comes back to that Activity's
 * onActivityResult rather than to this class.
 */
package com.ixlalia.ralralia.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.util.Density;

/**
 * 用户头像选择POP
 */
public class SelectHeadPopWindow extends PopupWindow {
    private Activity activity;

    /**
     * view
     *
     * @param activity 页面
     */
    public SelectHeadPopWindow(Activity activity) {
        this.activity = activity;
        init();
    }

    /***
     * 初始化PopWindow
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pop_view = inflater.inflate(R.layout.complete_user_popwindow, null);

        TextView getFromPhone = (TextView) pop_view.findViewById(R.id.getFromPhone);
        getFromPhone.setOnClickListener(view -> onClick(view));

        TextView camera = (TextView) pop_view.findViewById(R.id.camera);
        camera.setOnClickListener(view -> onClick(view));

        TextView cancle = (TextView) pop_view.findViewById(R.id.cancle);
        cancle.setOnClickListener(view -> onClick(view));
        this.setContentView(pop_view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is converted from 170 dp to pixels for the activity's screen density.
        this.setHeight(Density.dp2px(activity, 170));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popWindowAnima);
    }

    /***
     * 照片选择状态处理
     *
     * @param view 触发事件
     */
    final void onClick(View view) {
        // Only the cancel button dismisses the popup; choosing gallery or camera leaves it showing
        // while the other activity runs.
        switch (view.getId()) {
            case R.id.getFromPhone://调用本地获取图片
                getFromPhoneCarme();
                break;
            case R.id.camera://调用系统相机获取拍照图片
                getCarme();
                break;
            case R.id.cancle:
                if (this != null && this.isShowing()) {
                    this.dismiss();
                }
                break;
        }
    }

    /***
     * 调用系统图库获取照片
     */
    public void getFromPhoneCarme() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 1 marks a gallery pick; the Activity's onActivityResult must tell it apart
        // from code 2, which the camera uses.
        activity.startActivityForResult(intent, 1);
    }

    /***
     * 调用系统相机获取照片
     */
    public void getCarme() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // No output file is supplied, so the camera returns its picture, if any, in the result
        // Intent instead of writing it to a chosen location.
        activity.startActivityForResult(intent, 2);
    }
}
