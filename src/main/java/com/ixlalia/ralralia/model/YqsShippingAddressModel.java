package com.ixlalia.ralralia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class YqsShippingAddressModel implements Parcelable {

    //收货地址Id
    private String shippingAddressId;
    //收货人姓名
    private String realName;
    //收货人手机号
    private String mobile;
    //省
    private String province;
    //市
    private String city;
    //区县
    private String county;
    //详细地址
    private String address;
    //是否默认地址,Y:默认
    private String isDefault;

    public YqsShippingAddressModel() {
    }

    protected YqsShippingAddressModel(Parcel in) {
        shippingAddressId = in.readString();
        realName = in.readString();
        mobile = in.readString();
        province = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        isDefault = in.readString();
    }

    public static final Creator<YqsShippingAddressModel> CREATOR = new Creator<YqsShippingAddressModel>() {
        @Override
        public YqsShippingAddressModel createFromParcel(Parcel in) {
            return new YqsShippingAddressModel(in);
        }

        @Override
        public YqsShippingAddressModel[] newArray(int size) {
            return new YqsShippingAddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shippingAddressId);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeString(isDefault);
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
