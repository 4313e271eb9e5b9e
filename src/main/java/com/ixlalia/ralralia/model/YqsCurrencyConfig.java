/*
 * Holds one currency configuration row as seven private fields with plain accessors and no
 * validation or conversion.
 */
package com.ixlalia.ralralia.model;

//用户钱包配置文件对象
public class YqsCurrencyConfig {
    //序列号
    private int currencyConfigId;
    //逸起赏币编号，TB0000
    private String currencyNumber;
    //人民币价格
    private int price;
    //逸起赏币状态类型(LINE:线上逸起赏币，LINEF:线上理财币，KQ:卡券,STONE:猫眼石,BEAN:斗豆,HHBI:昏币,CGBI:乘轨币)
    private String currencyType;
    //每次领取数量
    private long receiveNumber;
    //币种添加时间
    private String rowAddTime;
    //币种变化时间
    private String rowUpdateTime;


    /**
     * A long, so a per-claim amount larger than the int range still fits; it reads as 0 until set.
     */
    public long getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(long receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    // Set

    public void setCurrencyConfigId(int currencyConfigId) {
        this.currencyConfigId = currencyConfigId;
    }

    // Get
    public int getCurrencyConfigId() {
        return currencyConfigId;
    }

    // Set
    public void setCurrencyNumber(String currencyNumber) {
        this.currencyNumber = currencyNumber;
    }

    // Get
    public String getCurrencyNumber() {
        return currencyNumber;
    }

    // Set
    public void setPrice(int price) {
        // The price is a whole int, so a fractional amount such as 9.5 cannot be stored as given.
        this.price = price;
    }

    // Get
    public int getPrice() {
        return price;
    }

    // Set
    public void setCurrencyType(String currencyType) {
        // No check against the listed type codes; any string, including null, is stored.
        this.currencyType = currencyType;
    }

    // Get
    public String getCurrencyType() {
        return currencyType;
    }

    // Set
    public void setRowAddTime(String rowAddTime) {
        // Both timestamps are kept as raw text, with no parsing or format check.
        this.rowAddTime = rowAddTime;
    }

    // Get
    public String getRowAddTime() {
        return rowAddTime;
    }

    // Set
    public void setRowUpdateTime(String rowUpdateTime) {
        this.rowUpdateTime = rowUpdateTime;
    }

    // Get
    public String getRowUpdateTime() {
        return rowUpdateTime;
    }

}
