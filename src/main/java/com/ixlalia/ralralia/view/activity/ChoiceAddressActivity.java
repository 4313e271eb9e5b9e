package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.adapter.ChoiceAddressAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择收货地址：列出所有收货地址，点一条就把它交回启动方并关闭。
 * 启动方用 "WhereFrom" 区分：3 为页面(startActivityForResult)，结果是 RESULT_OK 和 Parcelable 的 "addressModel"；
 * 1 为弹窗，另外通过 EventBus 发出 EventBus_MyJackPot("收货地址回调")，带上姓名、电话和地址。
 */
public class ChoiceAddressActivity extends BaseActivity {

    private RecyclerView choiceAddressList;
    private ChoiceAddressAdapter adapter;
    private final List<YqsShippingAddressModel> addressList = new ArrayList<>();
    //从哪个页面启动的
    private int WhereFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        WhereFrom = getIntent().getIntExtra("WhereFrom", 0);
        findViewById(R.id.choiceaddress_back).setOnClickListener(v -> finishAnim());
        // 新增、编辑地址到收货地址管理里做，回来时在 onStart 里重新加载
        findViewById(R.id.choiceaddress_manage).setOnClickListener(v ->
                startActivityAnim(new Intent(this, DeliveryAddressManageActivity.class)));
        choiceAddressList = (RecyclerView) findViewById(R.id.choiceaddress_list);
        choiceAddressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceAddressAdapter(this, addressList);
        adapter.setOnItemClickListener(model -> choose(model));
        choiceAddressList.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getAddressList();
    }

    private void getAddressList() {
        LoadingDialog.show(this);
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                LoadingDialog.dismiss();
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                    return;
                }
                addressList.clear();
                if (result.getResult() != null) {
                    addressList.addAll(result.getResult());
                }
                adapter.notifyDataSetChanged();
                if (addressList.isEmpty()) {
                    YqsToast.showText(getApplicationContext(), "还没有收货地址哟，新加一个吧");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                LoadingDialog.dismiss();
                super.onFailure(t);
            }
        });
    }

    /**
     * 交回选中的地址并关闭
     */
    private void choose(YqsShippingAddressModel model) {
        Intent data = new Intent();
        data.putExtra("addressModel", model);
        setResult(RESULT_OK, data);
        if (WhereFrom == 1) {
            EventBus.getDefault().post(new ChosenAddressEvent(model));
        }
        finishAnim();
    }

    /**
     * "收货地址回调" 事件：订阅方按 EventBus_MyJackPot 接收，读出选中的姓名、电话和拼好的地址
     */
    static class ChosenAddressEvent extends EventBus_MyJackPot {
        private final YqsShippingAddressModel model;

        ChosenAddressEvent(YqsShippingAddressModel model) {
            this.model = model;
            setMessage(YqsConfig.MJACK_ADRESS_MESSAGE);
        }

        @Override
        public String getRealName() {
            return model.getRealName();
        }

        @Override
        public String getMobile() {
            return model.getMobile();
        }

        @Override
        public String getAddress() {
            return model.getProvince() + model.getCity() + model.getCounty() + model.getAddress();
        }
    }
}
