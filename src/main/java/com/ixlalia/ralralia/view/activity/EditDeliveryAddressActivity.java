/*
 * Creates or edits one shipping address. onCreate reads an optional parcelable model under
 * ADDRESSMODEL; when present, the screen is in edit mode, the form is prefilled and the address id
 * is copied into the request body. The region row opens a picker built from a bundled JSON
 * resource. checkout validates the form, fills the same body, and calls the add or edit endpoint
 * depending on whether a model was passed. A SUCCESS reply toasts the server message and closes
 * the screen.
 */
package com.ixlalia.ralralia.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.Common;
import com.ixlalia.ralralia.control.util.InputManagerUtils;
import com.ixlalia.ralralia.model.AddShippingAddressBody;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ThreeCityModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.widget.ChoiceAddress_Pop;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class EditDeliveryAddressActivity extends BaseActivity {
    /**
     * Intent extra key; callers put the address to edit under it, and its absence means a new
     * address.
     */
    public static final String ADDRESSMODEL = "addressmodel";

    @Bind(R.id.yqsToolBar)
    YqsToolbar toolbar;

    //收货人 手机 地址 详细地址
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.et_moreAddress)
    EditText et_moreAddress;

    /**
     * One request body shared by onCreate, the region picker callback and checkout; each fills its
     * own fields, so what is sent is whatever those steps last set.
     */
    private AddShippingAddressBody body=new AddShippingAddressBody();

    //当前需要修改的地址model
    private YqsShippingAddressModel addressModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_delivery_address);
        ButterKnife.bind(this);
        //编辑
        addressModel = getIntent().getParcelableExtra(ADDRESSMODEL);
        // A null model means create mode; initView's title and checkout's add-or-edit choice both
        // test this same field.
        if (addressModel != null) {
            body.setShippingAddressId(addressModel.getShippingAddressId());
            bindData(addressModel);
        }
        initView();
    }

    /**
     * 编辑邮寄地址的时候绑定原有的数据
     *
     */
    private void bindData(YqsShippingAddressModel addressModel) {
        Logger.d(addressModel.toString());
        et_name.setText(addressModel.getRealName());
        et_phone.setText(addressModel.getMobile());
        // Province, city and county are joined with no separator, so parts A, B and C display as
        // ABC, the same form the picker callback writes.
        tv_address.setText(String.format("%s%s%s",addressModel.getProvince(),addressModel.getCity(),addressModel.getCounty()));
        et_moreAddress.setText(addressModel.getAddress());
    }

    private void initView() {
        toolbar.setBackgroundColor(Color.WHITE);
        toolbar.getBackView_iv().setImageResource(R.mipmap.red_back);
        // The title depends on addressModel, so initView must run after the extra has been read.
        toolbar.getTitleView().setText(addressModel == null ? "新建收货地址" : "编辑收货地址");
        toolbar.getTitleView().setTextColor(Color.BLACK);
        toolbar.getBackView().setOnClickListener(v -> finishAnim());
    }

    @OnClick({R.id.rl_address, R.id.rl_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                //选择所在城市地址
                InputManagerUtils.hide(this);
                choiceCity();
                break;

            case R.id.rl_save:
                //保存用户的收货地址
                checkout();
                break;
        }
    }

    //选择所在城市地址
    private void choiceCity() {
        //初始化地址 开始选择地址
        String cityJson = Common.readTxtToString(this, R.raw.threecityjson);

        // Empty resource text and a Gson parse failure both end with the same toast and no popup.
        if (TextUtils.isEmpty(cityJson)) {
            YqsToast.showText(getApplicationContext(), "初始化地理位置信息失败");
        } else {
            ThreeCityModel threeCityModel = null;
            try {
                threeCityModel = new Gson().fromJson(cityJson, ThreeCityModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                YqsToast.showText(getApplicationContext(), "初始化地理位置信息失败");
            }
            // threeCityModel stays null after a parse exception, which skips the popup.
            if (threeCityModel != null) {
                ChoiceAddress_Pop pop = new ChoiceAddress_Pop(this);
                pop.setData(threeCityModel);
                // The callback closes the popup, stores the three parts in the body and shows
                // their concatenation; checkout later only checks that this text is non-empty.
                pop.onOkBtnClick((provice, city, country) -> {
                    pop.dismiss();
                    tv_address.setText(provice+city+country);
                    body.setProvince(provice);
                    body.setCity(city);
                    body.setCounty(country);
                });
                pop.show(tv_address);
            }
        }
    }

    /**
     * 校验输入并保存收货地址
     *
     */
    public void checkout() {
        // All four values are trimmed, so input made only of whitespace counts as empty.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        String moreAddress = et_moreAddress.getText().toString().trim();
        // 验证信息
        if (TextUtils.isEmpty(name)) {
            YqsToast.showText(getApplicationContext(), "请输入您的姓名");
            et_name.requestFocus();
            return;
        }
        // The body is filled step by step, so fields that passed earlier checks stay set when a
        // later check fails.
        body.setRealName(name);
        if (TextUtils.isEmpty(phone)) {
            YqsToast.showText(getApplicationContext(), "请输入电话号码");
            et_phone.requestFocus();
            return;
        }
        // The format check is left to Common.isPhoneNumber and runs only after the emptiness check
        // passes.
        if (!Common.isPhoneNumber(phone)) {
            YqsToast.showText(getApplicationContext(), "手机号码格式不正确");
            et_phone.requestFocus();
            return;
        }
        body.setMobile(phone);
        // The region is judged from the tv_address text, which either the picker or the edit-mode
        // prefill sets.
        if (TextUtils.isEmpty(address)) {
            YqsToast.showText(getApplicationContext(), "请选择您所在的城市信息");
            return;
        }
        if (TextUtils.isEmpty(moreAddress)) {
            YqsToast.showText(getApplicationContext(), "请输入您的详细地址");
            et_moreAddress.requestFocus();
            return;
        }
        body.setAddress(moreAddress);
        // The same null test as in onCreate selects the endpoint.
        if (addressModel == null) {
            addAddress();
        } else {
            editAddress();
        }
    }

    /**
     * 修改地址
     *
     */
    private void editAddress() {
        // Either way the server message is toasted; only SUCCESS also closes the screen, after
        // which the address list reloads in its onStart.
        RestService.api().editAddress(body).enqueue(new YqsCallback<ApiModel>(this) {
            @Override
            protected void onResponse(ApiModel result) {
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    finishAnim();
                }
            }
        });
    }

    /**
     * 新增地址
     *
     */
    private void addAddress() {
        // Handles the reply the same way as editAddress, but against the add endpoint.
        RestService.api().addAddress( body).enqueue(new YqsCallback<ApiModel>(this) {
            @Override
            protected void onResponse(ApiModel result) {
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    finishAnim();
                }
            }
        });
    }
}
