package com.ixlalia.ralralia.model;

/**
 * 签到/补签结果(调用方只判断返回码,不读取内容)
 */
public class SiginInfo {
}
