/*
 * Shows a list of shipping addresses in a RecyclerView, each row giving name, phone, the joined
 * address and controls to make it default, edit or delete it. Making an address default and
 * deleting one are both sent as asynchronous RestService calls. A successful default change only
 * notifies the registered DefaultAddressListener and leaves the rows as they are. A successful
 * delete removes the model from the list passed to the constructor and redraws every row. Both
 * listeners are optional and are checked for null before use, so a click made before one is set
 * does nothing for that listener.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;
import com.ixlalia.ralralia.view.activity.EditDeliveryAddressActivity;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.List;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.ViewHolder>{


    /**
     * Used to inflate rows, show toasts and dialogs, and start the edit screen.
     */
    private Context mContext;
    /**
     * Same list object the caller passed in, so the removal done by deleteAddress is visible to
     * the caller too.
     */
    private List<YqsShippingAddressModel> mAddressList;
    public DeliveryAddressAdapter(Context context, List<YqsShippingAddressModel> address) {
        mContext = context;
        mAddressList = address;
    }

    @Override
    public DeliveryAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout_* attributes on the row's root element get no
        // parent layout params.
        View convertView = View.inflate(mContext, R.layout.item_deliveryaddress, null);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(DeliveryAddressAdapter.ViewHolder holder, int position) {
        // Captured as final so every listener below acts on the model bound here, not on whatever
        // the holder shows after it is recycled.
        final YqsShippingAddressModel yqsShippingAddressModel = mAddressList.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.itemClick(yqsShippingAddressModel);
            }
        });
        holder.tv_name.setText(yqsShippingAddressModel.getRealName());
        holder.tv_phone.setText(yqsShippingAddressModel.getMobile());
        // Parts are joined with no separator: province A, city B, county C and address D give
        // ABCD, and a null part prints as "null".
        holder.tv_address.setText(String.format("%s%s%s%s", yqsShippingAddressModel.getProvince(), yqsShippingAddressModel.getCity(), yqsShippingAddressModel.getCounty(), yqsShippingAddressModel.getAddress()));
        // Detach the listener of a recycled holder so setChecked does not trigger it
        holder.cb_basic.setOnCheckedChangeListener(null);
        // Only an isDefault value of exactly "Y" counts as default; any other value, null
        // included, gives an unchecked box.
        holder.cb_basic.setChecked(TextUtils.equals(yqsShippingAddressModel.getIsDefault(), "Y"));
        // The default row's box cannot be clicked, so it can't be unchecked; a non-default box can
        // only be clicked into the checked state.
        holder.cb_basic.setClickable(!TextUtils.equals(yqsShippingAddressModel.getIsDefault(), "Y"));
        // Set after setChecked so binding does not fire it; the box state is not rewritten here
        // after the request, only on the next bind from the model.
        holder.cb_basic.setOnCheckedChangeListener((buttonView, isChecked) -> setDefault(yqsShippingAddressModel));
        holder.tv_basic.setOnClickListener(v -> {
            setDefault(yqsShippingAddressModel);
        });
        holder.tv_basic.setText(TextUtils.equals(yqsShippingAddressModel.getIsDefault(), "Y") ? "默认地址" : "设为默认");

        // The whole model goes to the edit screen as the extra "addressmodel".
        holder.tv_edit.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, EditDeliveryAddressActivity.class).putExtra("addressmodel",yqsShippingAddressModel)));

        holder.tv_deleteAddress.setOnClickListener(v -> {
            // Compares the position captured when this holder was bound; the row at position 0
            // gets a toast and no dialog.
            if (position == 0) {
                YqsToast.showText(mContext, "不可删除默认收货地址");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提示:");
            builder.setMessage("确定要删除这个地址吗?");
            // Only the positive button deletes; the negative button has no listener and just
            // closes the dialog.
            builder.setPositiveButton("是", (dialog, which) -> deleteAddress(yqsShippingAddressModel));
            builder.setNegativeButton("否", null);
            builder.show();
        });
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }


    /**
     * Looks up each row view once when the holder is created, so binding does no view search.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        AppCompatCheckBox cb_basic;
        TextView tv_basic;
        TextView tv_edit;
        TextView tv_deleteAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = ButterKnife.findById(itemView, R.id.tv_name);
            tv_phone = ButterKnife.findById(itemView, R.id.tv_phone);
            tv_address = ButterKnife.findById(itemView, R.id.tv_address);
            cb_basic = ButterKnife.findById(itemView, R.id.cb_basic);
            tv_basic = ButterKnife.findById(itemView, R.id.tv_basic);
            tv_edit = ButterKnife.findById(itemView, R.id.tv_edit);
            tv_deleteAddress = ButterKnife.findById(itemView, R.id.tv_deleteAddress);
        }
    }

    /**
     * A null result or any code other than "SUCCESS" shows a failure toast. On success no
     * isDefault flag is changed here, so the rows only update if the listener reloads the data.
     */
    private void setDefault(YqsShippingAddressModel yqsShippingAddressModel) {
        RestService.api().setDefaultAddress(yqsShippingAddressModel.getShippingAddressId()).enqueue(new YqsCallback<ApiModel>(mContext) {
            @Override
            protected void onResponse(ApiModel result) {
                if (result == null) {
                    YqsToast.showText(mContext, "设置失败");
                } else if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(mContext, "设置失败");
                } else {
                    if (mDefaultAddressListener != null) {
                        mDefaultAddressListener.isDefault();
                    }
                }
            }
        });

    }

    /**
     * Removes the model only when the server replies "SUCCESS"; a null result or any other code
     * leaves the list untouched and shows a toast.
     */
    private void deleteAddress(YqsShippingAddressModel yqsShippingAddressModel) {

        RestService.api().deleteAddress(yqsShippingAddressModel.getShippingAddressId()).enqueue(new YqsCallback<ApiModel>(mContext) {
            @Override
            protected void onResponse(ApiModel result) {
                if (result == null) {
                    YqsToast.showText(mContext, "删除失败");
                } else if (!TextUtils.equals(result.getCode(), "SUCCESS")) {
                    YqsToast.showText(mContext, "删除失败");
                } else {
                    YqsToast.showText(mContext, "删除成功");
                    // List.remove(Object) matches by equals, and notifyDataSetChanged then rebinds
                    // every row so the stored positions are correct again.
                    mAddressList.remove(yqsShippingAddressModel);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Null means a successful default change goes unreported.
     */
    private DefaultAddressListener mDefaultAddressListener;

    public void setDefaultAddressListener(DefaultAddressListener defaultAddressListener) {
        this.mDefaultAddressListener = defaultAddressListener;
    }

    public interface DefaultAddressListener {
        void isDefault();
    }


    /**
     * Null means tapping a row does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(YqsShippingAddressModel yqsShippingAddressModel);
    }
}
