package com.ixlalia.ralralia.model;

/**
 * 支付方式配置
 */
public class YqsPayConfigModel {

    //支付方式标识,如 alipay、wx、balance
    private String configKey;
    //支付方式名称
    private String configValue;
    //开关,ON:开启
    private String configSwitch;

    public String getConfigKey() {
        return configKey;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getConfigSwitch() {
        return configSwitch;
    }
}
