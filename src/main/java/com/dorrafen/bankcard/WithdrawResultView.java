package com.dorrafen.bankcard;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.ixlalia.ralralia.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ProgressDialog2;
import com.dorrafen.micropay.util.ResultCodes;
import com.dorrafen.page.BasePage;

/**
 * Shows the withdraw outcome stored in "WITHDRAW_RESULT", sets the activity result code for the
 * caller, and closes itself after 5 seconds.
 */
@SuppressLint("ViewConstructor")
public class WithdrawResultView extends BasePage {

    private View stackView;
    private TextView descriptionView;
    private TextView amountView;
    private TextView statusTitleView;

    public WithdrawResultView(BaseActivity ctx) {
        super(ctx);
    }

    @Override
    protected final Object getContentLayout() {
        return ResLoader.getLayout(R.layout.activity_contacts);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        stackView= findViewById(R.id.stack);
        stackView.setOnClickListener(this);

        descriptionView = (TextView) findViewById(R.id.iv_send);
        amountView = (TextView) findViewById(R.id.rl_want);
        statusTitleView = (TextView) findViewById(R.id.quit);

        // WithdrawView writes WITHDRAW_SUCCESS, WITHDRAW_PROCESSING, or "" after a parse failure.
        // Any unmatched value, "" included, falls to the unknown-error branch.
        String state = (String) session.get("WITHDRAW_RESULT");
        // String concatenation turns a missing amount into the text "null" instead of throwing.
        String money = session.get("WITHDRAW_MONEY")+"";
        if("WITHDRAW_FAIL".equals(state)){
            statusTitleView.setText("提现申请失败");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("尊敬的用户您好！抱歉，提现申请失败");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_FAIL);
        }else if("WITHDRAW_SUCCESS".equals(state)){
            statusTitleView.setText("提现申请成功");
            statusTitleView.setTextColor(ResLoader.getColor(R.color.head_number_color));
            descriptionView.setText("尊敬的用户您好！您已申请提现成功");
            // The amount is shown only for success and processing.
            amountView.setText(money+"元");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_SUCCESS);
        }else if("WITHDRAW_PROCESSING".equals(state)){
            statusTitleView.setText("提现申请处理中");
            statusTitleView.setTextColor(0xff1baccb);
            descriptionView.setText("尊敬的用户您好！您已申请提现成功");
            amountView.setText(money+"元");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_PROCESSING);
        }else if("UN_CERTIFY".equals(state)){
            statusTitleView.setText("实名认证");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("您还未上传身份证正反面照片进行强实名认证，暂不能提现，请尽快提交照片进行强实名认证！");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_REJECTED);
        }else if("WRONG_PASSWORD".equals(state)){
            statusTitleView.setText("密码错误");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("尊敬的用户您好！密码错误，请重新输入");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_REJECTED);
        }else if("THREE_TIMES_ERROR".equals(state)){
            statusTitleView.setText("3次密码错误");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("尊敬的用户您好！您15分钟内支付密码输错超过3次，24小时以后才可以进行操作！");
            activity.setResult(ResultCodes.RESULT_WITHDRAW_REJECTED);
        }else if("USER_STATUS_ERROR".equals(state)){
            statusTitleView.setText("账户异常");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("您的账户目前为冻结状态，暂不能提现，请联系示例平台运营进行账户解冻！");
            activity.setResult(ResultCodes.RESULT_ACCOUNT_ERROR);
        }else if("USER_WRONG".equals(state)){
            statusTitleView.setText("未激活");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("您的账户还未激活，暂不能操作，请尽快激活！");
            activity.setResult(ResultCodes.RESULT_ACCOUNT_ERROR);
        }
        else{
            statusTitleView.setText("未知错误");
            statusTitleView.setTextColor(0xffe84a49);
            descriptionView.setText("尊敬的用户您好！抱歉，提现申请失败");
            activity.setResult(ResultCodes.RESULT_UNKNOWN_ERROR);
        }
        // Closes the progress dialog left open while the withdraw request ran.
        ProgressDialog2.dismissProgress();
        // 5秒后自动关闭结果页
        stackView.postDelayed(new WithdrawResultFinisher(this),5000);
    }
    
    @Override
    public final void goBack() {
        // Back finishes the whole activity, so the result code set in initViews reaches the
        // caller.
        activity.finish();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.stack){
            activity.finish();
        }
    }
}
