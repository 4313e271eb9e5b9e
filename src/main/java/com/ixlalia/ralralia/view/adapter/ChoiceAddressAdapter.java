/*
 * Shows shipping addresses in a RecyclerView so the user can pick one, with one row for each model
 * in the list given to the constructor. Each bound row shows the name, phone and full address.
 * Only the first position shows the basic label. A tap anywhere on the row goes to the listener
 * set through setOnItemClickListener, along with that row's model.
 */
package com.ixlalia.ralralia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.model.YqsShippingAddressModel;

import java.util.List;

/**
 * 选择地址适配器
 */

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder>{
    private Context mContext;
    private List<YqsShippingAddressModel> mAddressList;
    private ChoiceAddressAdapter.OnItemClickListener mOnItemClickListener;

    public ChoiceAddressAdapter(Context context, List<YqsShippingAddressModel> addressList) {
        this.mContext = context;
        // The list is kept as given, not copied, and both getItemCount and binding read it
        // directly.
        this.mAddressList = addressList;
    }

    @Override
    public ChoiceAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_choiceaddress, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ChoiceAddressAdapter.ViewHolder holder, final int position) {
        final YqsShippingAddressModel model = mAddressList.get(position);
        // Only position 0 shows tv_basic. Every other row uses GONE, so the label takes no space
        // there; with three addresses, only the first row shows it.
        holder.tv_basic.setVisibility(position == 0 ? View.VISIBLE : View.GONE);//是否默认
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still gets clicks. With no listener set, the tap is ignored.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null){
                mOnItemClickListener.itemClick(model);
            }
        });
        holder.tv_name.setText(model.getRealName());
        holder.tv_phone.setText(model.getMobile());
        // The four parts are joined with no separator, so province "A", city "B", county "C" and
        // address "D" give "ABCD".
        holder.tv_address.setText(String.format("%s%s%s%s",
                model.getProvince(),
                model.getCity(),
                model.getCounty(),
                model.getAddress()));
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_basic;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;

        public ViewHolder(View view) {
            super(view);
            tv_basic = ButterKnife.findById(view, R.id.tv_basic);
            tv_name = (TextView) ButterKnife.findById(view, R.id.tv_name);
            tv_phone = (TextView) ButterKnife.findById(view, R.id.tv_phone);
            tv_address = (TextView) ButterKnife.findById(view, R.id.tv_address);
        }
    }

    /**
     * item点击事件接口
     */
    public interface OnItemClickListener{
        void itemClick(YqsShippingAddressModel model);
    }

    public void setOnItemClickListener(ChoiceAddressAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
