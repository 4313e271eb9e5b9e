/*
 * Two string constants naming the official and shop kinds of one type value.
 */
package com.ixlalia.ralralia.model.custombody;

public class ExchagedetalSeachType {
    //正式项目
    public static final String OFFICIAL = "official";
    //商城项目
    public static final String SHOP = "shop";
}
