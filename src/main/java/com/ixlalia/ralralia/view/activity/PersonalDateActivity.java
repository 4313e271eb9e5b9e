/*
 * Shows and edits the signed-in user's profile. init requests the current profile, and
 * messageLinstener fills the views and adds 10 to a completion percentage for each filled part.
 * onClick opens dialogs and pop-ups whose choices are written back into views or fields
 * (incomeWhich, sexWhich, year/mouth/day, mCityModel). Save runs uploadHeadImg: it uploads a
 * cropped head image if onActivityResult stored one, then calls changeMessage. changeMessage reads
 * the views into editUserBody and sends it. Results for request codes 1 and 2 pass through
 * cropPhoto, whose result returns as request 3 and sets headImg_Bitmap.
 */
package com.ixlalia.ralralia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Density;
import com.ixlalia.ralralia.control.util.Preferences;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EditUserBody;
import com.ixlalia.ralralia.model.LocationModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.widget.AgePop;
import com.ixlalia.ralralia.view.widget.ChoiceCityPop;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.SelectHeadPopWindow;
import com.ixlalia.ralralia.view.widget.ThirdBinDingPop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalDateActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.baocun)
    TextView baocun;
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.person_name)
    EditText personName;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.age_number)
    TextView ageNumber;
    @Bind(R.id.professional_number)
    EditText professionalNumber;
    @Bind(R.id.income_number)
    TextView incomeNumber;
    @Bind(R.id.complete_progress)
    TextView completeProgress;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.iv_third_qq)
    ImageView iv_third_qq;
    @Bind(R.id.iv_third_sina)
    ImageView iv_third_sina;
    @Bind(R.id.QQ_number)
    EditText QQNumber;
    @Bind(R.id.E_mail_number)
    EditText EMailNumber;
    @Bind(R.id.tv_city)
    TextView tv_city;


    /**
     * Kept so onActivityResult can dismiss the picker once a photo result comes back.
     */
    private SelectHeadPopWindow selectHeadPopWindow;

    /**
     * Stays null until a crop result arrives; uploadHeadImg uses null to skip the image upload.
     */
    private Bitmap headImg_Bitmap;
    private int sexWhich;
    /**
     * Server birthday string, parsed by fixed substring positions, so it must be laid out as
     * four-digit year, separator, two-digit month, separator, two-digit day.
     */
    private String birthday;
    /**
     * Set only by getBirthDay and sent by changeMessage whenever the age view is non-empty.
     */
    private String sendBirth;
    private int nowYear;
    /**
     * year, mouth and day hold the last date picked in AgePop. All three at zero means nothing has
     * been picked yet, which the age click uses to fall back to the server birthday.
     */
    public int year;
    public int mouth;
    public int day;
    /**
     * Server birthday split into parts, with the month already zero-based for AgePop.
     */
    public int newYear;
    public int birthMouth;
    public int birthDay;
    private int whiched;
    /**
     * Rises by 10 for each of the ten profile parts found filled in messageLinstener (nickname,
     * QQ, head image, gender, income, email, occupation, birthday, third-party binding, hobby). A
     * complete profile therefore shows 100%.
     */
    private int percentNumber = 0;
    /**
     * The hobby tags currently selected; changeMessage joins their texts to build the hobby value.
     */
    private List<TextView> favoriteViews = new ArrayList<>();
    /**
     * The nine hobby tag views. Their displayed text is what gets matched against, and sent as,
     * the hobby string.
     */
    private int[] favoriteArrayId = new int[]{
            R.id.food,R.id.relex, R.id.travel, R.id.service,  R.id.beauty,
            R.id.phonexpends, R.id.play,R.id.electronic, R.id.lottery};
    private User user;
    private String hobby;
    private EditUserBody editUserBody = new EditUserBody();
    /**
     * Captured once when the activity is built; nowDay and the age defaults read today's date from
     * it.
     */
    private Calendar ca = Calendar.getInstance();
    int nowDay = ca.get(Calendar.YEAR);
    /**
     * Null until a city is confirmed in the pop-up; province and city are sent only when it is
     * set.
     */
    private ChoiceCityPop.CityModel mCityModel;
    /**
     * The dialog index maps into this array, so the server's income text is preselected only if it
     * equals one entry exactly.
     */
    private String[] incomeRange = {"3k以下", "3-5k", "5-8k", "8k以上"};
    private int incomeWhich = 0;
    private String[] sexArray = {"男", "女"};
    private int incomeShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_date_acticity);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        title.setText("个人资料");
        more.setVisibility(View.GONE);
        baocun.setVisibility(View.VISIBLE);
        // Read by messageLinstener to turn the birth year into an age.
        nowYear = Calendar.getInstance().get(Calendar.YEAR);
        init();
    }

    /**
     * Shows the loading dialog, enqueues the profile request, and attaches the hobby and
     * validation listeners. onActivityResult calls it again when a result carries code 4.
     */
    public void init() {
        LoadingDialog.show(this);
        RestService.api().messageByMe().enqueue(messageLinstener);
        for (int i = 0; i < favoriteArrayId.length; i++) {
            // Each id in favoriteArrayId must be a TextView in this layout, or the cast or the
            // listener call fails.
            TextView view = (TextView) findViewById(favoriteArrayId[i]);
            view.setOnClickListener(onFavoriteListener);
        }
        EMailNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //处理邮箱焦点
                String email = EMailNumber.getText().toString().trim();
                // An empty string does not match the pattern, so leaving the field empty also
                // shows this toast.
                boolean isEmail = emailValidation(email);
                if (!isEmail) {
                    YqsToast.showText(getApplicationContext(), "Email格式不正确");
                }
            }
        });
        QQNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //QQ焦点
                String qq = QQNumber.getText().toString().trim();
                boolean isQQ = qqValidation(qq);
                if (!isQQ) {
                    YqsToast.showText(getApplicationContext(), "QQ格式不正确");
                }
            }
        });
    }

    /**
     * Toggles a hobby tag and keeps favoriteViews in step. Adding needs no duplicate check: a view
     * is only added while unselected, and deselecting removes it.
     */
    private View.OnClickListener onFavoriteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.isSelected()) {
                v.setSelected(false);
                if (favoriteViews.contains(v)) {
                    favoriteViews.remove(v);
                }
            } else {
                v.setSelected(true);
                favoriteViews.add((TextView) v);
            }
        }
    };

    /**
     * On any code other than SUCCESS, only the server message is shown and every view keeps its
     * current content.
     */
    private YqsCallback<ApiModel<User>> messageLinstener = new YqsCallback<ApiModel<User>>(this) {
        @Override
        protected void onResponse(ApiModel<User> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
                return;
            }
            // Reset first so that reloading through init counts from zero instead of adding onto
            // the last total.
            percentNumber = 0;
            user = result.getResult();
            String headimgUrl = user.getHeadImg();
            account.setText(user.getUsername());
            birthday = user.getBirthDay();
            if (!TextUtils.isEmpty(birthday)) {
                // With the expected layout, a string such as 1990-05-07 gives newYear 1990,
                // birthMouth 4 and birthDay 7.
                newYear = Integer.parseInt(birthday.substring(0, 4));
                // DatePicker months are zero-based
                birthMouth = Integer.parseInt(birthday.substring(5, 7)) - 1;
                birthDay = Integer.parseInt(birthday.substring(8, 10));
            }
            if (!TextUtils.isEmpty(user.getNickname())) {
                personName.setText(user.getNickname());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            if (!TextUtils.isEmpty(user.getQq())) {
                QQNumber.setText(user.getQq());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            // The stored path is relative and is appended to RestService.img_url; the placeholder
            // icon is shown if loading fails.
            if (headimgUrl != null) {
                Glide.with(PersonalDateActivity.this).load(RestService.img_url +headimgUrl).crossFade().error(R.mipmap.person_icon).into(headImg);
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            } else {
                Glide.with(PersonalDateActivity.this).load(R.mipmap.person_icon).crossFade().into(headImg);
            }
            if (!TextUtils.isEmpty(user.getGender())) {
                Logger.e(user.getGender());
                gender.setText(user.getGender());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            if (!TextUtils.isEmpty(user.getIncome())) {
                incomeNumber.setText(user.getIncome());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            if (!TextUtils.isEmpty(user.getEmail())) {
                EMailNumber.setText(user.getEmail());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            if (!TextUtils.isEmpty(user.getOccupation())) {
                professionalNumber.setText(user.getOccupation());
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            // Age is the difference of years only, so a birth year ten below nowYear shows 10
            // whatever the month.
            if (!TextUtils.isEmpty(user.getBirthDay())) {
                String age = user.getBirthDay().substring(0, 4);
                int ageValue = nowYear - Integer.parseInt(age);
                ageNumber.setText(ageValue + "");
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            // Any number of bound accounts adds 10 only once. sType is lower-cased first, so QQ or
            // Sina in any case matches, and icons are only shown here, never hidden.
            if (user.getSanfangs() != null && !user.getSanfangs().isEmpty()) {
                //已绑定的第三方账号
                List<User.UserThirdParty> sanfangs = user.getSanfangs();
                for (User.UserThirdParty uu : sanfangs) {
                    if (uu.getsType().toLowerCase().equals("qq")) {
                        iv_third_qq.setVisibility(View.VISIBLE);
                    }
                    if (uu.getsType().toLowerCase().equals("sina")) {
                        iv_third_sina.setVisibility(View.VISIBLE);
                    }
                }
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }
            // Each comma-separated piece is compared with every tag's text; pieces that match no
            // tag are ignored. A matched tag is selected and added to favoriteViews once.
            if (!TextUtils.isEmpty(user.getHobby())) {
                hobby = user.getHobby();
                String[] split = hobby.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; j < favoriteArrayId.length; j++) {
                            TextView view = (TextView) findViewById(favoriteArrayId[j]);
                            if (split[i].equals(view.getText())) {
                                view.setSelected(true);
                                //本地保存选中状态
                                if (!favoriteViews.contains(view)) {
                                    favoriteViews.add(view);
                                }
                            }
                        }
                    }
                }
                percentNumber = percentNumber + 10;
                completeProgress.setText(percentNumber + "%");
            }

            String province = user.getProvince();
            String city = user.getCity();
            // The city line is filled only when both parts are present, shown as province-city.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                tv_city.setText(String.format("%s-%s", province, city));
            }
        }
    };

    /**
     * Dispatches on the clicked view's id. Most branches open a dialog or pop-up whose choice
     * lands in a view or field that changeMessage reads later.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img:
                selectHeadPopWindow = new SelectHeadPopWindow(baseContext);
                selectHeadPopWindow.showAtLocation(headImg, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.jackpot_back:
                finishAnim();
                break;
            case R.id.cancle_login://注销登录
                RestService.api().loginOut(user).enqueue(loginOut);
                break;
            case R.id.income:
                // The current text picks the preselected row, so 5-8k preselects index 2. Text
                // that matches no entry leaves incomeShow at its previous value.
                String income = incomeNumber.getText().toString();
                if (!TextUtils.isEmpty(income)) {
                    for (int i = 0; i < incomeRange.length; i++) {
                        if (incomeRange[i].equals(income)) {
                            incomeShow = i;
                        }
                    }
                } else {
                    incomeShow = 0;
                }
                // OK applies incomeWhich, which starts at the preselected row and changes when an
                // item is tapped.
                incomeWhich = incomeShow;
                new AlertDialog.Builder(this)
                        .setTitle("收入区间")
                        .setSingleChoiceItems(incomeRange, incomeShow, (dialog, which) ->
                                incomeWhich = which
                        )
                        .setPositiveButton("确定", (dialog, which) ->
                                incomeNumber.setText(incomeRange[incomeWhich])
                        )
                        .show();
                break;
            case R.id.bound_thrid:
                ThirdBinDingPop thirdBinDingPop = new ThirdBinDingPop(baseContext);
                thirdBinDingPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.modification_password:
                //修改密码
                conmonIntent(this, ChangePasswordActivity.class);
                break;
            case R.id.sex:
                //性别修改
                String lastGender = gender.getText().toString().trim();
                if (!TextUtils.isEmpty(lastGender)) {
                    for (int i = 0; i < sexArray.length; i++) {
                        if (sexArray[i].equals(lastGender)) {
                            whiched = i;
                        }
                    }
                } else {
                    whiched = 0;
                }
                // Reset before showing so that pressing OK without tapping keeps the preselected
                // gender.
                sexWhich = whiched;
                new AlertDialog.Builder(this)
                        .setTitle("选择性别")
                        .setSingleChoiceItems(sexArray, whiched, (dialog, which) ->
                                sexWhich = which
                        )
                        .setPositiveButton("确定", (dialog, which) ->
                                gender.setText(sexArray[sexWhich])
                        )
                        .show();
                break;
            // AgePop takes a zero-based month, matching both birthMouth and Calendar.MONTH. The
            // date offered is today's when no age is shown, the server birthday when nothing has
            // been picked, and otherwise the last picked date.
            case R.id.age:
                if (!TextUtils.isEmpty(ageNumber.getText().toString())) {
                    if (year == 0 && mouth == 0 && day == 0) {//直接点开时候默认历史时间
                        AgePop myLevel_level = new AgePop(baseContext, newYear, birthMouth, birthDay);
                        myLevel_level.showAtLocation(v, Gravity.BOTTOM, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                    } else {//修改时候默认修改过的日期
                        AgePop myLevel_level = new AgePop(baseContext, year, mouth, day);
                        myLevel_level.showAtLocation(v, Gravity.BOTTOM, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                    }
                } else {//默认当前时间
                    int monthOfYear = ca.get(Calendar.MONTH);
                    int dayOfMonth = ca.get(Calendar.DAY_OF_MONTH);
                    AgePop myLevel_level = new AgePop(baseContext, nowDay, monthOfYear, dayOfMonth);
                    myLevel_level.showAtLocation(v, Gravity.BOTTOM, Density.dp2px(baseContext, 10), Density.dp2px(baseContext, 40));
                }
                break;
            case R.id.rl_city:
                try {
                    // Any failure while reading or parsing the address data ends up in the catch,
                    // so no pop-up is shown.
                    String addressjson = LocationActivity.getAddressjson(this);
                    LocationModel locationModel = new Gson().fromJson(addressjson, LocationModel.class);
                    ChoiceCityPop choiceCityPop = new ChoiceCityPop(this);
                    choiceCityPop.setData(locationModel);
                    // A null model only closes the pop-up; the previous city choice and text stay.
                    choiceCityPop.onOkBtnClick(cityModel -> {
                        choiceCityPop.dismiss();
                        if (cityModel != null) {
                            mCityModel = cityModel;
                            tv_city.setText(String.format("%s-%s", cityModel.getProvince(), cityModel.getCity()));
                        }
                    });
                    choiceCityPop.show(v);
                } catch (Exception e) {
                    YqsToast.showText(getApplicationContext(), "地址信息初始化失败");
                }
                break;
            case R.id.rl_addressManage:
                startActivityAnim(new Intent(baseContext, DeliveryAddressManageActivity.class));
                break;
            case R.id.baocun:
                // Saving always starts here; uploadHeadImg decides whether an image goes first
                // before changeMessage.
                uploadHeadImg(headImg_Bitmap);
                break;
        }
    }

    private YqsCallback loginOut = new YqsCallback<ApiModel<User>>(this) {
        @Override
        protected void onResponse(ApiModel<User> result) {
            // On success this clears the app-wide user and blanks the stored username and password
            // before opening MainActivity.
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                YqsToast.showText(getApplicationContext(), "注销成功");
                YqsApplication.getInstance().setUser(null);
                Preferences.singleton(PersonalDateActivity.this).edit()
                        .putString("username", "").commit();
                Preferences.singleton(PersonalDateActivity.this).edit()
                        .putString("password", "").commit();
                Intent intent = new Intent(PersonalDateActivity.this, MainActivity.class);
                startActivityAnim(intent);
            }
        }
    };

    /**
     * Receives the date picked in AgePop, its month zero-based as DatePicker gives it. It records
     * the date and formats sendBirth without zero padding, e.g. 1990, 4, 7 gives "1990-5-7". A
     * year after the current one only shows a toast, but the picked values are still kept.
     */
    public void getBirthDay(int birthYear, int brithMouth, int brithDay) {
        // nowDay holds the current year, so numbers is the age in whole years by year alone.
        int numbers = nowDay - birthYear;
        year = birthYear;
        mouth = brithMouth;
        day = brithDay;
        sendBirth = birthYear + "-" + (brithMouth + 1) + "-" + brithDay;
        if (numbers >= 0) {
            if (numbers == 0) {//同年日期判断
                // In the current year the date is accepted only when both its month and its day
                // are at or before today's, and the age shown is then 0.
                if (brithMouth <= ca.get(Calendar.MONTH) && brithDay <= ca.get(Calendar.DAY_OF_MONTH)) {
                    ageNumber.setText(numbers + "");
                } else {
                    YqsToast.showText(baseContext, "日期超过！");
                }
            } else {
                ageNumber.setText(numbers + "");
            }
        } else {
            YqsToast.showText(baseContext, "日期超过！");
        }
    }

    public void isChanged() {

    }

    /**
     * With no loaded profile the screen closes without sending anything. A failed check returns
     * early with a toast, and a passing run ends by enqueueing editUser.
     */
    public void changeMessage() {
        if(user==null) {
            finishAnim();
            return;
        }
        // The length is counted before trimming, so surrounding spaces count toward the
        // 8-character limit.
        if (personName.getText().toString().length() > 8) {
            YqsToast.showText(getApplicationContext(), "名字过长");
            return;
        } else {
            editUserBody.setNickname(personName.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(gender.getText().toString().trim())) {
            editUserBody.setGender(gender.getText().toString());
        } else {
            editUserBody.setGender(gender.getText().toString());
        }
        // QQ and email are checked only when non-empty. An empty value is still sent so the server
        // receives the cleared field.
        String qq = QQNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(qq)) {
            boolean isQQ = qqValidation(qq);
            if (!isQQ) {
                YqsToast.showText(getApplicationContext(), "QQ格式不正确");
                QQNumber.requestFocus();
                return;
            } else {
                editUserBody.setQq(qq);
            }
        } else {
            editUserBody.setQq(qq);
        }
        //邮箱
        String emailText = EMailNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(emailText)) {
            boolean isEmail = emailValidation(emailText);
            if (!isEmail) {
                YqsToast.showText(getApplicationContext(), "email格式不正确");
                EMailNumber.requestFocus();
                return;
            } else {
                editUserBody.setEmail(emailText);
                completeProgress.setText(percentNumber + "%");
            }
        } else {
            editUserBody.setEmail(emailText);
        }
        if (!TextUtils.isEmpty(professionalNumber.getText().toString().trim())) {
            editUserBody.setOccupation(professionalNumber.getText().toString().trim());
        } else {
            editUserBody.setOccupation(professionalNumber.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(incomeNumber.getText().toString().trim())) {
            editUserBody.setIncome(incomeNumber.getText().toString().trim());
        } else {
            editUserBody.setIncome(incomeNumber.getText().toString().trim());
        }
        // The birthday goes out only when an age is shown, and its value comes from sendBirth.
        if (!TextUtils.isEmpty(ageNumber.getText().toString())) {
            editUserBody.setBirthDay(sendBirth);
        }
        // Joins the selected tag texts with commas, so tags A and B give "A,B," before the last
        // character is cut. No selection gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (TextView v : favoriteViews) {
            if (v.isSelected()) {
                builder.append(v.getText());
                builder.append(",");
            }
        }
        String s = builder.toString();
        if (s.length() > 0) {
            editUserBody.setHobby(s.substring(0, s.length() - 1));
        } else {
            editUserBody.setHobby(s.substring(0, s.length()));
        }
        completeProgress.setText(percentNumber + "%");
        // Province and city are sent only after a new city was confirmed in this session.
        if (mCityModel != null) {
            editUserBody.setProvince(mCityModel.getProvince());
            editUserBody.setCity(mCityModel.getCity());
        }
        RestService.api().editUser(editUserBody).enqueue(personalCallBack);
    }

    /**
     * On success this stores the returned user app-wide when present, then closes the screen.
     */
    private YqsCallback personalCallBack = new YqsCallback<ApiModel<User>>(this) {
        @Override
        protected void onResponse(ApiModel<User> result) {
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(baseContext, result.getMessage());
            } else {
                YqsToast.showText(baseContext, "上传成功");
                User user = result.getResult();
                if (user != null) {
                    YqsApplication.getInstance().setUser(user);
                }
                finishAnim();
            }
        }
    };

    /**
     * Starts the activity plainly, without the animation that startActivityAnim applies elsewhere.
     */
    public void conmonIntent(Activity activity, Class aClass) {
        Intent intent = new Intent(activity, aClass);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The head picker is closed before handling any result, whatever request it belongs to.
        if (selectHeadPopWindow != null && selectHeadPopWindow.isShowing()) {
            selectHeadPopWindow.dismiss();
        }
        switch (requestCode) {
            //从手机相册选择照片
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        cropPhoto(data.getData());
                        Logger.d("从手机相册=" + data.getData());
                    }
                }
                break;
            //拍照
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The camera result carries its bitmap in the data extra. It is inserted
                        // into the media store to get a content Uri, because cropPhoto takes a
                        // Uri. insertImage returns null on failure, and the case then stops.
                        Bitmap bitmap = (Bitmap) data.getExtras().getParcelable("data");
                        String bitmap_path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null,
                                null);
                        if (bitmap_path == null) {
                            break;
                        }
                        Uri bitmap_uri = Uri.parse(bitmap_path);
                        cropPhoto(bitmap_uri);
                        Logger.d("从相机拍照=" + bitmap_uri);
                    }
                }
                break;
            //裁剪后的头像
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // With return-data set, the crop activity puts the cropped bitmap in the
                        // data extra. Keeping it here is what makes the next save upload an image.
                        headImg_Bitmap = (Bitmap) data.getExtras().getParcelable("data");
                        if (headImg_Bitmap != null) {
                            headImg.setImageBitmap(headImg_Bitmap);
                        } else {
                            YqsToast.showText(this,"头像上传失败");
                        }
                    }
                }
                break;
                default:
                    break;
        }
        // Result code 4 from any request reloads the profile, which also resets the percentage
        // count.
        if (resultCode==4) {
            init();
        }
        //第三方回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //系统裁剪功能
    public void cropPhoto(Uri uri) {
        // Request code 3 ties this crop to the branch in onActivityResult that keeps the returned
        // bitmap; aspect 1:1 with 200 by 200 output gives a square image.
        Intent intent = new Intent("com.android.camera.action.CROP");          //打开系统自带的裁剪图片的intent
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");            // 设置裁剪
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);  //裁剪框比列
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);              // 图片输出大小
        intent.putExtra("return-data", true);//若为false则表示不返回数据
        startActivityForResult(intent, 3);               //intent 传入 onActivityResult方法中的data
    }

    /**
     * With a bitmap, this writes it to RalraLia/img/head_img.jpg on external storage and uploads
     * it. The other fields are saved through changeMessage only after the server accepts the
     * image. With no mounted storage nothing is saved.
     */
    private void uploadHeadImg(Bitmap bitmapImg) {
        File head_img_file = null;
        // With no new image, only the text fields are saved.
        if (bitmapImg == null) {
            changeMessage();
        } else {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();//获取sd卡目录
                String filePath = sdCardDir.getAbsolutePath() + "/RalraLia/img/";// 指定目录
                String fileName = "head_img.jpg";
                File dirt = new File(filePath);
                if (!dirt.exists()) {
                    dirt.mkdirs();//如果目录不存在则创建目录
                }
                head_img_file = new File(dirt, fileName);
                // Any earlier head image file is removed so the new one is written from scratch.
                if (head_img_file.exists()) {
                    head_img_file.delete();
                }
            } else {
                YqsToast.showText(baseContext, "sd卡不可用");
                return;
            }
            FileOutputStream fileOutPutStream = null;
            try {
                fileOutPutStream = new FileOutputStream(head_img_file);
                // Written as PNG, a lossless format for which the quality argument of 90 has no
                // effect.
                bitmapImg.compress(Bitmap.CompressFormat.PNG, 90, fileOutPutStream);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } finally {
                if (fileOutPutStream != null) {
                    try {
                        fileOutPutStream.flush();
                        fileOutPutStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            RequestBody img_requestBody = RequestBody.create(MediaType.parse("image/*"), head_img_file);
            LoadingDialog.show(this);
            RestService.api().uploadhead(img_requestBody).enqueue(new YqsCallback<ApiModel<User>>(this) {
                @Override
                protected void onResponse(ApiModel<User> result) {
                    // On SUCCESS, changeMessage runs before the returned user is stored; on
                    // failure only the server message is shown and nothing else is saved.
                    if (!result.getCode().equals("SUCCESS")) {
                        YqsToast.showText(baseContext, result.getMessage());
                    } else {
                        changeMessage();
                        User user = result.getResult();
                        if (user != null) {
                            YqsApplication.getInstance().setUser(user);
                        }
                    }
                }
            });
        }
    }

    //邮箱正则验证
    public boolean emailValidation(String email) {
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        return email.matches(regex);
    }

    //QQ号验证
    public boolean qqValidation(String qq) {
        // Accepts 5 to 11 digits with no leading zero: 10000 passes, while 01234 and 1234 fail.
        String qqValue = "[1-9]\\d{4,10}";
        return qq.matches(qqValue);
    }
}
