/*
 * Shows one wish passed in the arguments and, when its status is REJECT, lets the user edit and
 * resubmit it. onCreateView reads the wish, fills the fields through initData and wires the button
 * and radio group. initData ends by calling state, which chooses between a read-only review layout
 * and an editable rejected layout. The chosen raising period is kept in aging and is set either
 * from the wish or from the radio group. Submitting validates the fields and sends an update. It
 * then reloads the wish from the server and runs initData again with the fresh copy.
 */
package com.ixlalia.ralralia.view.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.databinding.FragmentMywishdetailBinding;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsWishingUser;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;

//我的愿望详情页面
public class MyWishDetailFragment extends Fragment{

    FragmentMywishdetailBinding binding;
    YqsWishingUser yqsWishingUser;
    private int decide;
    private final String BAOCHUN = "保存并提交";
    private final String SHENHE = "正在审核中...";
    private final String FAIL = "审核失败!";
    private final String OneMonth = "一个月";
    private final String TwoMonths = "两个月";
    private final String ThreeMonths = "三个月";
    /**
     * Raising period in months, from 1 to 3. It starts at 1 and is sent as the last argument of
     * updateWishing.
     */
    private int aging=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mywishdetail, container, false);
        Bundle bundle=getArguments();
        // The arguments must hold a YqsWishingUser under yqsWishingID, because initData
        // dereferences it right away.
        yqsWishingUser= (YqsWishingUser) bundle.getSerializable("yqsWishingID");
        decide=bundle.getInt("state");
        // initData runs before initEvent, so the first radio check made by CheckMonth happens
        // before the change listener exists, and only CheckMonth sets aging at that point.
        initData();
        initEvent();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressWarnings("deprecation")
    private void initData() {
        binding.mwdtNameEdt.setText(yqsWishingUser.getWishingTitle());
        // Prices are held in cents, so a wishing price of 1250 is shown as 12.5.
        binding.mwdtValueEdt.setText(String.valueOf(yqsWishingUser.getWishingPrice()/100.0));
        binding.mwdtCountEdt.setText(String.valueOf(yqsWishingUser.getNumberPeople()));
        // The per-help price goes into an HTML snippet so it can be coloured red; a value of 500
        // becomes 5.0元.
        Spanned spanned= Html.fromHtml("<html><body>帮助一次需要<font color=\"#ff0000\">"+yqsWishingUser.getPeoplePrice()/100.0+"元</body></html>");
        binding.mwdtMoneyTv.setText(spanned);
        binding.mwdtJEdt.setText(yqsWishingUser.getStory());
        state();
    }
    private void  state(){
        String state=yqsWishingUser.getStatus();
        // Only REJECT unlocks editing. ING and any other status, including unknown ones, show the
        // locked review layout.
        switch (state){
            case "ING":
                setViewEnabled(false);
                break;
            case "REJECT":
                setViewEnabled(true);
                break;
            default:
                setViewEnabled(false);
                break;
        }
    }
    private void  raiseMonth(){
        // Months outside 1 to 3 leave the label text unchanged.
        int month=yqsWishingUser.getRaiseMonth();
        switch (month){
            case 1:
                binding.mwdtShenhezhongTv.setText(OneMonth);
                break;
            case 2:
                binding.mwdtShenhezhongTv.setText(TwoMonths);
                break;
            case 3:
                binding.mwdtShenhezhongTv.setText(ThreeMonths);
                break;
            default:
                break;
        }
    }
    private void CheckMonth(){
        // Copies the wish's period into aging and the radio group. For any other value, aging
        // keeps its previous value, which is 1 at first.
        int month=yqsWishingUser.getRaiseMonth();
        switch (month){
            case 1:
                aging=1;
                binding.mwdt1Rb.setChecked(true);
                break;
            case 2:
                aging=2;
                binding.mwdt2Rb.setChecked(true);
                break;
            case 3:
                aging=3;
                binding.mwdt3Rb.setChecked(true);
                break;
            default:
                break;
        }
        Logger.d("CheckMonth:"+aging);
    }
    /**
     * The editable branch also sets the commit button's label to BAOCHUN, and onClick compares
     * against that label to decide whether submitting is allowed.
     */
    private void setViewEnabled(boolean b) {
        binding.mwdtNameEdt.setEnabled(b);
        binding.mwdtValueEdt.setEnabled(b);
        binding.mwdtCountEdt.setEnabled(b);
        binding.mwdtJEdt.setEnabled(b);
        if (b) {
            CheckMonth();
            binding.mwdtFailTv.setVisibility(View.VISIBLE);
            binding.mwdtFail1Tv.setVisibility(View.VISIBLE);
            binding.mwdtFailTv.setText(yqsWishingUser.getRejectReason());
            binding.mwdtShenhezhongTv.setVisibility(View.GONE);
            binding.mwdtRg.setVisibility(View.VISIBLE);
            binding.mwdtStateTv.setText(FAIL);
            binding.mwdtStateTv.setTextColor(getResources().getColor(R.color.red));
            binding.mwdtCommitBtn.setText(BAOCHUN);
            binding.mwdtCommitBtn.setTextColor(getResources().getColor(R.color.white));
            binding.mwdtCommitBtn.setBackgroundResource(R.color.red);
        } else {
            raiseMonth();
            binding.mwdtFailTv.setVisibility(View.GONE);
            binding.mwdtFail1Tv.setVisibility(View.GONE);
            binding.mwdtShenhezhongTv.setVisibility(View.VISIBLE);
            binding.mwdtRg.setVisibility(View.GONE);
            binding.mwdtStateTv.setText(SHENHE);
            binding.mwdtStateTv.setTextColor(getResources().getColor(R.color.main_text_day));
            // The locked layout puts SHENHE on the button, so onClick ignores clicks in this
            // state.
            binding.mwdtCommitBtn.setText(SHENHE);
            binding.mwdtCommitBtn.setTextColor(getResources().getColor(R.color.black));
            binding.mwdtCommitBtn.setBackgroundResource(R.color.white);
        }
    }

    private void initEvent() {
        binding.mwdtCommitBtn.setOnClickListener(view -> onClick(view));
        binding.mwdtRg.setOnCheckedChangeListener((group, checkedId) -> onCheckChange(group,checkedId));
    }
    /**
     * Maps the three radio ids to periods 1, 2 and 3; any other id keeps the current value.
     */
    final void onCheckChange(RadioGroup group
                             , int checkedId) {
        switch (checkedId) {
            case R.id.mwdt_1_rb:
                aging=1;
                break;
            case R.id.mwdt_2_rb:
                aging=2;
                break;
            case R.id.mwdt_3_rb:
                aging=3;
                break;
            default:
                break;
        }
        Logger.d("RadioButton:"+aging);
    }

    final void onClick(View view) {
        switch (view.getId()) {
            case R.id.mwdt_commit_btn:
                // The button's text, not the wish status, decides whether a click opens the
                // confirmation dialog.
                String txt = binding.mwdtCommitBtn.getText().toString().trim();
                if (TextUtils.equals(txt, BAOCHUN)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("是否提交该申请")
                            .setMessage("请认真确认提交信息...")
                            .setPositiveButton("确定", (dialog, which) -> commit())
                            .setNegativeButton("取消",null)
                            .show();
                }
                break;
            default:
                break;
        }

    }

    private void commit() {
        String wishName=binding.mwdtNameEdt.getText().toString().trim();
        String wishPrice=binding.mwdtValueEdt.getText().toString().trim();
        int wishPeople;
        try {
            wishPeople=Integer.parseInt(binding.mwdtCountEdt.getText().toString().trim());
        } catch (NumberFormatException e) {
            // empty or invalid count is rejected by the check below
            wishPeople=0;
        }
        String wishStory=binding.mwdtJEdt.getText().toString().trim();

        // Checks run in order and stop at the first failure: name, then price text, then a
        // positive count. The price is sent as the raw trimmed text, not converted to cents.
        if (TextUtils.isEmpty(wishName)){
            YqsToast.showText(getActivity(),"愿望名称不能为空!");
        }else if (TextUtils.isEmpty(wishPrice)){
            YqsToast.showText(getActivity(),"愿望价值不能为空!");
        }else if (wishPeople <= 0){
            YqsToast.showText(getActivity(),"愿望名称不能为空!");
        }else {
            // This dialog is dismissed in onResponse, and wishingUserInfo then shows its own.
            LoadingDialog.show(getActivity());
            RestService.api().updateWishing(yqsWishingUser.getWishingUserId(),wishName,wishStory,wishPrice,wishPeople,aging).enqueue(new YqsCallback<ApiModel<YqsWishingUser>>(getActivity()) {
                @Override
                protected void onResponse(ApiModel<YqsWishingUser> result) {
                    LoadingDialog.dismiss();
                    if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                        YqsToast.showText(getActivity(), result.getMessage());
                    } else {
                        // After a successful update the wish is fetched again, so the fields and
                        // layout follow the server's copy.
                        wishingUserInfo();
                    }
                }
            });
        }
    }
    public void  wishingUserInfo(){
        Logger.d("wishing调用接口");
        LoadingDialog.show(getActivity());
        RestService.api().wishingUserInfo(yqsWishingUser.getWishingUserId()).enqueue(new YqsCallback<ApiModel<YqsWishingUser>>(getActivity()) {
            @Override
            protected void onResponse(ApiModel<YqsWishingUser> result) {
                LoadingDialog.dismiss();
                if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(getActivity(), result.getMessage());
                } else {
                    // Replacing the field and rerunning initData redraws every field and reapplies
                    // state, so a wish that has left REJECT becomes read-only again.
                    yqsWishingUser = result.getResult();
                    initData();
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the support Fragment's private child manager by reflection once the view is
            // destroyed. If that field is missing or inaccessible, the fragment throws a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
