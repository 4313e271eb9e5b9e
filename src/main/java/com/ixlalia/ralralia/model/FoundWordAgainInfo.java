package com.ixlalia.ralralia.model;

/**
 * 找回密码返回数据
 */
public class FoundWordAgainInfo {
}
