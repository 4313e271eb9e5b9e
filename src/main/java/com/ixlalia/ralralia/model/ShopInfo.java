package com.ixlalia.ralralia.model;

/**
 * 店铺入驻返回的店铺信息
 */
public class ShopInfo {
}
