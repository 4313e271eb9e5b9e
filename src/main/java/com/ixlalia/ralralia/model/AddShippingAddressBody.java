package com.ixlalia.ralralia.model;

/**
 * 新增/修改收货地址的请求体
 */
public class AddShippingAddressBody {

    //收货地址Id,修改时传入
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

    public void setShippingAddressId(String shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
