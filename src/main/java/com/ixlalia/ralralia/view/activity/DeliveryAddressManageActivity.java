/*
 * Shows the user's shipping addresses in a list and opens the edit screen to add a new one. The
 * list is fetched from the server on every onStart, so changes saved in the edit screen appear on
 * return. The WhereFrom extra, read once in onCreate, decides what leaving does: set a result,
 * post an EventBus message, or just finish. Both the toolbar back button and the system back key
 * go through wherefrom. Each successful load builds a fresh adapter whose default-address callback
 * triggers another load.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.EventBus_MyJackPot;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.adapter.DeliveryAddressAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址管理 类:主要进行收货地址的显示 添加 编辑
 */

public class DeliveryAddressManageActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate; initView relies on that call having happened
     * first.
     */
    @Bind(R.id.yqsToolBar)
    YqsToolbar toolbar;

    @Bind(R.id.rv_address)
    RecyclerView rv_address;

    //从哪个页面启动的
    int WhereFrom;

    //返回时使用的 resultCode
    public static final int RESULT_ADRS = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address_manage);
        ButterKnife.bind(this);
        // A missing extra yields 0, which takes the plain finish branch in wherefrom.
        WhereFrom = getIntent().getIntExtra("WhereFrom", 0);
        initView();
    }

    private void initView() {
        toolbar.getRootView().setBackgroundColor(Color.WHITE);
        toolbar.getBackView_iv().setImageResource(R.mipmap.red_back);
        toolbar.getBackView_text().setText("返回");
        toolbar.getBackView_text().setTextColor(Color.RED);
        // Routed through wherefrom so the toolbar back button and the system back key share the
        // same exit behaviour.
        toolbar.getBackView().setOnClickListener(v -> wherefrom());
        toolbar.getTitleView().setTextColor(Color.BLACK);
        toolbar.getSeachView().setVisibility(View.GONE);
        toolbar.getMoreView().setVisibility(View.GONE);
        toolbar.getTitleView().setText("收货地址管理");
    }

    @Override
    protected void onStart() {
        // Runs on first show and again after returning from EditDeliveryAddressActivity, so a
        // newly saved or edited address is fetched without any extra signalling.
        super.onStart();

        //获取数据 初始化界面
        getAddressList();
    }

    @OnClick(R.id.rl_newAddress)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_newAddress:
                //进入编辑收货地址页面 新增收货地址
                startActivityAnim(new Intent(this, EditDeliveryAddressActivity.class));
                break;
        }
    }

    //获取所有的收货地址
    private void getAddressList() {
        LoadingDialog.show(this);
        RestService.api().addressList().enqueue(new YqsCallback<ApiModel<List<YqsShippingAddressModel>>>(this) {
            @Override
            protected void onResponse(ApiModel<List<YqsShippingAddressModel>> result) {
                // Three outcomes: a null reply gives a generic failure toast, a code other than
                // SUCCESS shows the server's message, and otherwise the list is examined.
                if (result == null) {
                    YqsToast.showText(getApplicationContext(), "数据加载失败");
                } else if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), result.getMessage());
                } else {
                    final List<YqsShippingAddressModel> addressList = result.getResult();
                    // A null or empty list only shows a hint toast and leaves the RecyclerView
                    // untouched.
                    if (addressList == null || addressList.isEmpty()) {
                        YqsToast.showText(getApplicationContext(), "还没有收货地址哟，新加一个吧");
                    } else {
                        //初始化界面
                        bindData(addressList);
                    }
                }
            }
        });
    }

    //绑定所有数据
    private void bindData(List<YqsShippingAddressModel> addressList) {
        // The layout manager and adapter are replaced on each successful load rather than updating
        // an existing adapter.
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        DeliveryAddressAdapter addressAdapter = new DeliveryAddressAdapter(this, addressList);
        // When the adapter reports a default-address change, the whole list is reloaded so the
        // displayed default comes from the server.
        addressAdapter.setDefaultAddressListener(() -> getAddressList());
        rv_address.setAdapter(addressAdapter);
    }

    @Override
    public void onBackPressed() {
        // Applies the launch-specific result or event before the default back handling.
        wherefrom();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //区分页面的启动源
    private void wherefrom() {
        if (WhereFrom == 3) {
            // A result is set only when the list shows at least one row; with zero rows the caller
            // gets Android's default RESULT_CANCELED.
            if (rv_address.getChildCount() > 0) {
                //列表中有地址时设置返回结果码
                setResult(RESULT_ADRS);
            }
            finishAnim();
        }
        //通过 EventBus 通知收货地址已选择
        else if (WhereFrom == 1) {
            // Posted on the default EventBus with a fixed message text, which subscribers can
            // match on.
            EventBus_MyJackPot eventBus_myJackPot = new EventBus_MyJackPot();
            eventBus_myJackPot.setMessage("选择收货地址回调");
            EventBus.getDefault().post(eventBus_myJackPot);

            finishAnim();
        }
        //其他启动源 直接返回
        else {
            finishAnim();
        }
    }

}
