/*
 * Lets a newly registered user finish their profile after signing up. On creation it reads the
 * registration data passed in the intent and, if there is any, starts an automatic login with it.
 * Gender is written into the edit body each time the radio choice changes; nickname and hobby tags
 * are read only when complete is pressed, then sent in one edit request that opens the main screen
 * on success. A head image from the gallery or camera goes through the system crop activity, is
 * shown in the icon, saved to external storage and uploaded. Successful login, head upload and
 * edit each replace the application's stored user.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.security.Rsa;
import com.ixlalia.ralralia.control.util.DeviceUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EditUserBody;
import com.ixlalia.ralralia.model.LoginBody;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.SelectHeadPopWindow;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompleteUserInfoActivity extends BaseActivity {

    /**
     * 注册业务主体
     */
    private RegisterBody registerBody;

    @Bind(R.id.icon)
    CircleImageView icon;
    @Bind(R.id.rg_boyOrGirl)
    RadioGroup rg_boyOrGirl;
    @Bind(R.id.et_nickname)
    EditText et_nickname;

    private SelectHeadPopWindow selectHead_window;
    private EditUserBody editUserBody = new EditUserBody();
    private LoginBody loginBody = new LoginBody();
    /**
     * Ids of the nine hobby tag views; init gives each one a click listener that toggles it in and
     * out of favoriteViews.
     */
    private int[] favoriteArrayId = {R.id.food, R.id.relex, R.id.travel,
                                     R.id.service, R.id.beauty, R.id.phonexpends,
                                     R.id.play, R.id.electronic, R.id.lottery};
    /**
     * Selected hobby tags in the order they were clicked; this order decides the order of names in
     * the hobby string built by uploadUserInfo.
     */
    private List<TextView> favoriteViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completeuserinfo);
        setSystemBar(this, getResources().getColor(R.color.default_systembar_color));
        ButterKnife.bind(this);
        // Stays null when the intent carries no "RegisterBody" extra, in which case login does
        // nothing.
        registerBody = (RegisterBody) getIntent()
                .getSerializableExtra("RegisterBody");
        // Only queues the request; the result arrives later in loginListener, while the user is
        // already filling in the form.
        login();
        rg_boyOrGirl
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkId) {
                        onCheckedChange(group, checkId);
                    }
                });
        // Must follow setContentView, because init looks the tag views up with findViewById.
        init();
    }

    private void init() {
        for (int i = 0; i < favoriteArrayId.length; i++) {
            // The cast assumes every id in favoriteArrayId is a TextView in this layout; a missing
            // id would make the next line throw.
            TextView view = (TextView)findViewById(favoriteArrayId[i]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFavoriteListener(v);
                }
            });
        }
    }

    /**
     * Keeps the view's selected state and the list in step: clicking "food" once selects it and
     * adds it, and clicking it again deselects it and removes it.
     */
    final void onFavoriteListener(View view) {
        if(view.isSelected()){
            view.setSelected(false);
            favoriteViews.remove(view);
        }else{
            view.setSelected(true);
            favoriteViews.add((TextView)view);
        }
    }

    /**
     * Ids other than the two radio buttons are ignored, so the gender in editUserBody stays as it
     * was.
     */
    final void onCheckedChange(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rb_boy:
                YqsToast.showText(baseContext, "您选中了性别 “男” ");
                editUserBody.setGender("男");
                break;
            case R.id.rb_girl:
                YqsToast.showText(baseContext, "您选中了性别 “女” ");
                editUserBody.setGender("女");
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches clicks by view id: the icon opens the head picker at the bottom of the screen,
     * pass skips to the main screen, complete sends the profile.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon:
                //点击更换头像
                selectHead_window = new SelectHeadPopWindow(baseContext);
                selectHead_window.showAtLocation(icon, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.pass:
                // Skipping sends nothing; any gender chosen or hobbies clicked so far are dropped.
                startActivityAnim(new Intent(baseContext, MainActivity.class));
                break;
            case R.id.complete:
                uploadUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker is closed on any result, including a cancelled one.
        if (selectHead_window != null && selectHead_window.isShowing()) {
            selectHead_window.dismiss();
        }
        // Results for request codes 1 and 2 both lead into cropPhoto, which starts request 3; only
        // the cropped result updates the icon and triggers the upload.
        switch (requestCode) {
            case 1: // 如果是直接从相册获取
                if (resultCode == RESULT_OK && data != null) {
                    cropPhoto(data.getData());
                    Logger.d("从手机相册=" + data.getData());
                }
                break;
            case 2: // 如果是调用相机拍照时
                if (resultCode == RESULT_OK && data != null) {
                    // The camera's "data" extra is a bitmap, not a Uri, so it is inserted into the
                    // media store to get a Uri the crop activity can open; if the insert fails
                    // (null), nothing is cropped.
                    Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    String bitmap_path = MediaStore.Images.Media.insertImage(getContentResolver(),
                            bitmap, null, null);
                    if (bitmap_path == null) {
                        break;
                    }
                    Uri bitmap_uri = Uri.parse(bitmap_path);
                    cropPhoto(bitmap_uri);
                    Logger.d("从相机拍照=" + bitmap_uri);
                }
                break;
            case 3: // 取得裁剪后的图片
                if (resultCode == RESULT_OK && data != null) {
                    // cropPhoto asks for "return-data", so the cropped image comes back as a
                    // bitmap extra rather than a file.
                    Bitmap headImg_Bitmap = (Bitmap) data.getExtras().getParcelable("data");
                    if (headImg_Bitmap != null) {
                        icon.setImageBitmap(headImg_Bitmap);
                        uploadHeadImg(headImg_Bitmap);
                    }
                }
                break;
        }
    }

    /**
     * Asks the crop activity for a square 1:1 frame scaled to 200 by 200 pixels, returned in the
     * result intent, with request code 3 so onActivityResult shows and uploads it.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200); // 输出图片大小
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap to RalraLia/img/head_img.jpg on external storage, replacing any earlier
     * file, and uploads that file. If storage is not mounted, only a toast is shown.
     */
    private void uploadHeadImg(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            String head_path = root.getAbsolutePath() + "/RalraLia/img/";
            String head_name = "head_img.jpg";
            File dir = new File(head_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File head_img = new File(dir, head_name);
            if (head_img.exists()) {
                head_img.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(head_img);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        // Flushing and closing in finally makes sure the file is fully written
                        // before it is read back for the upload below.
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //调用Retrofit API
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), head_img);
            LoadingDialog.show(this);
            RestService.api().uploadhead(body)
                    .enqueue(new YqsCallback<ApiModel<User>>(this){
                        @Override
                        protected void onResponse(ApiModel<User> result) {
                            // Any code other than "SUCCESS" shows the server's own message and
                            // leaves the stored user unchanged.
                            if (!result.getCode().equals("SUCCESS")) {
                                YqsToast.showText(CompleteUserInfoActivity.this.baseContext, result.getMessage());
                            } else {
                                YqsToast.showText(CompleteUserInfoActivity.this.baseContext,"上传成功");
                                User user = result.getResult();
                                if(user!=null){
                                    YqsApplication.getInstance().setUser(user);
                                }
                                YqsApplication.getInstance().setUser(user);
                            }
                        }
                    });
        } else {
            YqsToast.showText(baseContext, "sd卡不可用");
        }
    }

    /**
     * 自动登录
     */
    private void login() {
        // Without a registration body there is nothing to log in with, so the user stays logged
        // out unless they log in later.
        if (registerBody != null) {
            try {
                loginBody.setUid(registerBody.getUid());
                loginBody.setsType(registerBody.getsType());

                loginBody.setUsername(registerBody.getUsername());
                // The password is encrypted with Rsa.encrypt and the embedded public key before it
                // goes into the login body.
                loginBody.setPassword(Rsa.encrypt(registerBody.getPassword(),
                        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCAeSvkYwnBag5X6w+B+VWSw2o0O79iasgYYXdcqnU8KMc+/lHQxAY+sEzbLqh3W3trJjN9/R4jVyxz4remFC2HcBZE1aAeXI4Gi31qz0AGsVoH8I4gBQ8d1yTIGNP5N9LOtrCYlyXwOvU12zscUHzOMxkGy9BtvXvOZ+UCUpLM8wIDAQAB"));

                // Area code comes from the base activity, and the push registration id is sent
                // along so the server can link this device to the user.
                loginBody.setAreaCode(CompleteUserInfoActivity.super.baseAreaCode);
                loginBody.setRegistrationId(JPushInterface.getRegistrationID(this));
                String userAgent = DeviceUtils.getUserAgent();
                RestService.api().login(loginBody, userAgent)
                        .enqueue(loginListener);
            } catch (Exception e) {
                e.printStackTrace();
                YqsToast.showText(getApplicationContext(),
                        "自动登录失败,请跳过后手动登录");
            }
        }
    }

    /**
     * 登录Listener
     */
    private YqsCallback<ApiModel<User>> loginListener = new YqsCallback<ApiModel<User>>(this,
            "登录失败") {
        @Override
        protected void onResponse(ApiModel<User> result) {
            // A non-"SUCCESS" code tells the user to skip this screen and log in by hand; the
            // stored user is not touched.
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(CompleteUserInfoActivity.this.getApplicationContext(),
                        "自动登录失败,请跳过后手动登录");
            } else {
                User user = result.getResult();
                // Stores the returned user so that the later head upload and edit requests run as
                // this user.
                YqsApplication.getInstance().setUser(user);
                YqsToast.showText(CompleteUserInfoActivity.this.baseContext,
                        "登录成功,请完善用户资料");
            }
        }
    };

    private void uploadUserInfo() {
        editUserBody.setNickname(et_nickname.getText().toString().trim());
        StringBuilder builder = new StringBuilder();
        // Builds a comma-joined list of tag texts: with tags "A" then "B" selected, builder holds
        // "A,B,".
        for(TextView v:favoriteViews){
            if(v.isSelected()){
                builder.append(v.getText());
                builder.append(",");
            }
        }
        String s = builder.toString();

        // Drops the trailing comma, so "A,B," becomes "A,B"; with no tags selected the hobby is
        // the empty string.
        if(s.length()>0)
        editUserBody.setHobby(s.substring(0,s.length()-1));
        else editUserBody.setHobby(s.substring(0,s.length()));
        LoadingDialog.show(this);
        // Sends nickname, gender and hobbies together; on "SUCCESS" the stored user is replaced
        // only if the server returned one, then the main screen opens.
        RestService.api().editUser(editUserBody)
                .enqueue(new YqsCallback<ApiModel<User>>(this){
                    @Override
                    protected void onResponse(ApiModel<User> result) {
                        if (!result.getCode().equals("SUCCESS")) {
                            YqsToast.showText(CompleteUserInfoActivity.this.baseContext, result.getMessage());
                        } else {
                            YqsToast.showText(CompleteUserInfoActivity.this.baseContext,"上传成功");
                            User user = result.getResult();
                            if(user!=null){
                                YqsApplication.getInstance().setUser(user);
                            }

                            Intent intent = new Intent(CompleteUserInfoActivity.this.baseContext,
                                    MainActivity.class);
                            CompleteUserInfoActivity.this.startActivityAnim(intent);
                        }
                    }
        });
    }
}
