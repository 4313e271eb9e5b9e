package com.dorrafen.bankcard;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.BankCardNoWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageNavigator;
import com.dorrafen.ui.CardTypeUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 添加银行卡页面。
 */
public class AddBankCardView extends BasePage {


    private EditText cardNoInput;
    private EditText nameInput;
    private Button nextButton;
    private ImageView clearIcon;

    private TextView errorView;

    private String cardNo;
    private TradeDetailInfo tradeInfo;

    public AddBankCardView(BaseActivity ctx) {
        super(ctx);
    }

    /**
     * 初始化获取layout布局
     */
    @Override
    protected final Object getContentLayout() {
        return ResLoader.getLayout(R.layout.activity_login);
    }

    @Override
    public final void onResponse(int status, String api, JSONObject data, Throwable throwable) {
        // super.onResponse is reached only for status 200 with no error. Other replies are not
        // forwarded.
        if (status==200&&throwable==null) {
            if("querySupportBank".equals(api)) {
                if(data.has("banks")) {

                    try{
                        // Parse errors are caught below and passed to super as throwable.
                        List<CardBinInfo> binInfos = (List<CardBinInfo>) getJsonParser().fromJson(data.getJSONArray("banks").toString(), new BankCardBinListType(this).getType());
                        if ("SUCCESS".equals(data.getString("resultCode"))||"EXECUTE_SUCCESS".equals(data.getString("resultCode"))) {

                            if (binInfos != null && binInfos.size() > 0) {
                                // The first supported entry is used. It gets the entered card
                                // number before being stored as "bankBinInfo" for page 13.
                                binInfos.get(0).cardNo = cardNo;
                                session.put("bankBinInfo", binInfos.get(0));
                                PageNavigator.showPage(activity,13);
                            } else {
                                errorView.setText("不支持该银行");
                            }
                        } else {
                            errorView.setText("不支持该银行");
                        }

                    }catch (Exception e){
                        throwable = e;
                        e.printStackTrace();
                    }
                }else{
                    errorView.setText("不支持该银行");
                }
            }

            super.onResponse(status, api, data, throwable);
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected final void initViews() {
        super.initViews();
        cardNoInput = (EditText) findViewById(R.id.recharge_balance_lay);
        nextButton = (Button) findViewById(R.id.qi_tip);
        errorView = (TextView) findViewById(R.id.recharge_balance);
        nameInput = (EditText) findViewById(R.id.points);
        clearIcon =(ImageView) findViewById(R.id.recharge_balance_checkbox);
        clearIcon.setOnClickListener(this);
        cardNoInput.addTextChangedListener(new BankCardNoWatcher(cardNoInput,clearIcon));
        nextButton.setOnClickListener(this);
        int color = ResLoader.getColor(R.color.head_number_color);
        nextButton.setBackgroundDrawable(CardTypeUtils.createBackground(1, ResLoader.getDim(R.dimen.slidingmenu_offset), color, color, null));

        findViewById(R.id.bottom).setOnClickListener(this);
        findViewById(R.id.confirm_buy).setOnClickListener(this);

        // "tradeDetailInfo" must be in the session.
        tradeInfo = (TradeDetailInfo) session.get("tradeDetailInfo");
        // Without a real name, the page stays usable but the name field is left empty.
        if(TextUtils.isEmpty(tradeInfo.realName)){
            showMessage("未能获取到持卡人姓名");
            return;
        }
        // 持卡人姓名只显示首字
        String name = tradeInfo.realName.substring(0,1);

        // substring(0,1) leaves one character, so the name shows as its first character plus "**".
        if(name.length()==2){

            nameInput.setText(name+"*");
        }else{

            nameInput.setText(name+"**");
        }
    }

    @Override
    public final void resetPage() {
        super.resetPage();
        // Clears leftover error text when the page is shown again.
        errorView.setText("");
    }

    @Override
    public void onClick(View v) {
        // super handles shared clicks before the page-specific cases.
        super.onClick(v);
        switch (v.getId()){
            case R.id.qi_tip:
                cardNo = cardNoInput.getText().toString();
                // Spaces are removed before the checks and the request, e.g. "6222 0200" becomes
                // "62220200".
                cardNo = cardNo.replace(" ","");
                if(cardNo.trim().length()==0){
                    showMessage("请输入有效的银行卡号");
                }else{
                    String cardBin = cardNo;
                    // The cleaned number is compared with bankAccountNo of each bound card. A
                    // duplicate shows a message and sends no request.
                    boolean isBind = false;
                    // A missing "bindBank" list counts as no bound cards.
                    List<CardBindInfo> bindInfos = (List<CardBindInfo>) session.getOrDefault("bindBank", null);
                    if (bindInfos != null && bindInfos.size() > 0) {
                        for (int i = 0; i < bindInfos.size(); i++) {
                            CardBindInfo bindInfo = bindInfos.get(i);
                            if (bindInfo.bankAccountNo.equals(cardBin)) {
                                showMessage("您已绑定该银行卡");
                                isBind = true;
                                break;
                            }

                        }
                    }
                    if (!isBind) {

                        try {
                            // Any value under key "1" other than "2" sends query type "1". A
                            // missing value throws inside the try, so no request is sent.
                            Object type = session.get("1");
                            if(!type.equals("2")){
                                sendRequest(SdkClient.querySupportBank(cardNo,"1"));
                            }else {
                                sendRequest(SdkClient.querySupportBank(cardNo, "2"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.bottom:
                goBack();
                break;
            case R.id.recharge_balance_checkbox:
                // Clear icon empties the card number field and refocuses it.
                cardNoInput.setText("");
                cardNoInput.requestFocus();
                break;
            case R.id.confirm_buy:
                PageNavigator.showPage(activity,8);
                break;
        }
    }
}
