package com.ixlalia.ralralia.model;

/**
 * 修改密码返回数据
 */
public class ChangePassword {
}
