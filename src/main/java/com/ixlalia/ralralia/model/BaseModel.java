package com.ixlalia.ralralia.model;

/**
 * 只带返回码和提示信息的返回结构
 */
public class BaseModel {

    //返回码,成功为 SUCCESS
    private String code;
    //提示信息
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
