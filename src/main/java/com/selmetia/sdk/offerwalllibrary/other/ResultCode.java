/*
 * Lists the SDK's numeric result codes with their messages. fromCode maps a raw code to its
 * constant, and describe maps a constant to the text to show. Codes 0 to 13 and 800 to 999 are
 * shared protocol and server codes; 10000 and above are app-side codes grouped by area.
 */
package com.selmetia.sdk.offerwalllibrary.other;

public enum ResultCode {

    /**
     * 公共错误码
     */
    SUCCESS                     (0,     "成功"),
    HEADER_ERROR                (1,     "数据包头错误"),
    INVALID_CLIENT_ID           (2,     "ClientID失效"),
    INVALID_ACTION              (3,     "无效的接口编号"),
    DATA_DECRYPT_FAILURE        (4,     "数据解密失败"),
    PARAMETER_ERROR             (5,     "参数错误"),
    PARAMETER_VALUE_FAILURE     (6,     "参数值非法"),
    DATA_ENCRYPT_FAILURE        (7,     "数据加密失败"),
    DATA_CHECKCODE_FAILURE      (8,     "数据校验码校验失败"),
    INVALID_PROTOCOL_VERSION    (9,     "无效的协议版本号"),
    INVALID_ENCRYPT_MODE        (10,     "无效的加密方式"),
    NET_STREAM_ERROR            (11,    "数据流或者通信出错"),
    DB_OPERATION_ERROR          (12,    "数据库操作错误"),
    REQUEST_LENGTH_TOO_LONG     (13,    "发送的请求数据太长"),
    SERVER_ERROR                (800,   "系统错误"),
    INTERFACE_DEACTIVATED       (801,   "接口已经停用"),
    SERVER_MAINTENANCE          (802,   "服务器维护升级中"),
    UNKNOWN_SERVER_ERROR        (999,   "未知服务器错误"),

    /**
     * 应用错误码
     */
    //内部错误
    NET_ERROR                   (10000, "网络异常，请检查网络连接"),
    SERVER_CONNECTION_ERROR     (10001, "连接服务器异常"),
    DATA_ERROR                  (10002, "网络数据异常"),
    AD_SWITCH_CLOSE             (10003, "已在开发者后台关闭积分墙展示。"),
    UNKNOWN                     (10099, "未知错误"),

    //Client相关
    INVALID_PUBLIC_KEY          (10101, "公钥无效"),
    INVALID_SECRET_KEY          (10102, "密钥无效"),
    WEAK_SECRET_KEY             (10103, "密钥太简单"),
    INVALID_PLATFORM_ID         (10104, "该用户未授权接入(PLATFORM ID无效)"),
    INVALID_PACKAGE_NAME        (10105, "PLATFORM ID与包名匹配错误"),
    DEVICE_SAVE_FAILED          (10106, "设备信息保存错误"),
    CLIENT_SAVE_FAILED          (10107, "Client信息保存失败"),

    //事件相关
    EVENT_REPORT_ERROR          (10301, "事件汇报错误"),
    UNKNOWN_EVENT_TYPE          (10302, "未知的事件"),
    TOKEN_NOT_EXIST             (10303, "Token不存在"),

    //积分
    POINT_LACK_ERROR            (10601, "积分不足"),
    USE_POINT_OPERATION_ERROR   (10602, "操作失败"),
    ADD_POINT_OPERATION_ERROR   (10701, "操作失败"),
    ;

    /**
     * Codes must stay unique, since fromCode returns the first constant whose code matches.
     */
    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int code;
    public String message;

    /**
     * Scans values() in declaration order. Any unlisted code, for example 42, yields UNKNOWN
     * (10099) and never null.
     */
    public static ResultCode fromCode(int code) {
        for (ResultCode status : ResultCode.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }

    /**
     * Collapses detailed codes into a few texts. Protocol faults such as PARAMETER_ERROR, and the
     * two point-operation codes, show SERVER_ERROR's message. Client-key codes share one ClientID
     * text and event codes share one event text. Network, maintenance and POINT_LACK_ERROR codes
     * keep their own message. A null status throws NullPointerException at the switch.
     */
    public static String describe(ResultCode status) {
        String des;
        switch (status) {
            case HEADER_ERROR:
            case INVALID_CLIENT_ID:
            case INVALID_ACTION:
            case DATA_DECRYPT_FAILURE:
            case PARAMETER_ERROR:
            case PARAMETER_VALUE_FAILURE:
            case DATA_ENCRYPT_FAILURE:
            case DATA_CHECKCODE_FAILURE:
            case INVALID_PROTOCOL_VERSION:
            case INVALID_ENCRYPT_MODE:
            case NET_STREAM_ERROR:
            case DB_OPERATION_ERROR:
            case REQUEST_LENGTH_TOO_LONG:
            case SERVER_ERROR:
                des = SERVER_ERROR.message;
                break;
            case INTERFACE_DEACTIVATED:
            case SERVER_MAINTENANCE:
            case UNKNOWN_SERVER_ERROR:
            case NET_ERROR:
            case SERVER_CONNECTION_ERROR:
            case DATA_ERROR:
            case AD_SWITCH_CLOSE:
                des = status.message;
                break;
            case POINT_LACK_ERROR:
                des = status.message;
                break;
            case INVALID_PUBLIC_KEY:
            case INVALID_SECRET_KEY:
            case WEAK_SECRET_KEY:
            case INVALID_PLATFORM_ID:
            case INVALID_PACKAGE_NAME:
            case DEVICE_SAVE_FAILED:
            case CLIENT_SAVE_FAILED:
                des = "ClientID获取错误";
                break;
            case USE_POINT_OPERATION_ERROR:
            case ADD_POINT_OPERATION_ERROR:
                des = SERVER_ERROR.message;
                break;
            case EVENT_REPORT_ERROR:
            case UNKNOWN_EVENT_TYPE:
            case TOKEN_NOT_EXIST:
                des = "事件错误";
                break;
            // SUCCESS and UNKNOWN land here, so describe(SUCCESS) returns UNKNOWN's message rather
            // than SUCCESS's own.
            default:
                des = UNKNOWN.message;
                break;
        }
        return des;
    }
}
