/*
 * Shared constants: order and review status strings, keys for values kept in Settings, navigation
 * target codes, fixed page addresses and UI values such as the refresh colours. `WISHID` and
 * `PayState` are not final, so they also serve as global mutable state that any class can
 * reassign.
 */
package com.ixlalia.ralralia.control.util;

import com.ixlalia.ralralia.R;

/**
 * 配置信息
 */
public class YqsConfig {
    public static final int more_pop_width = 140;//右上角pop默认宽度
    /**
     * These status values are plain strings, so comparisons against them must match exactly,
     * including case.
     */
    public static final String CZING = "CZING";//充值中订单状态
    public static final String SHIPPED = "SHIPPED";//已发货
    public static final String RECEIPT = "RECEIPT";//确认收货
    public static final String REJECT = "REJECT";//已驳回
    public static final String PASS = "PASS";//审核通过
    public static final String QUERENSHOUHUO = "确认收货";//确认收货

    /**
     * Not final, so any code can replace this key at runtime and every later reader sees the new
     * value.
     */
    public static String WISHID = "wishingOfficialId";
    public static final String yqsapp = "YQSAPP";
    public static final String WebsiteAddress = "http://app.example/";//用户同意协议官网网站
    public static final String HELPURL = "http://m.app.example/help/";
    public static final String YB = "YB";//夺宝状态
    public static final String SHARE = "分享";//分享key值
    public static final String SHAKE_B = "SHAKE_B";//摇一摇状态
    public static final String ING = "ING";//进行中
    public static final String SHOPENTER = "SHOPENTER";//商户入驻申请(partnerInfo)
    public static final String SHOPAGENT = "SHOPAGENT";//商户说明(partnerInfo)
    /* 隐私 */
    public static final String NUM_MESSAGE = "Num_Messgae";//隐私：手机号码右边是否显示数字键盘(Settings)
    public static final String SHAKESTYLE = "shakestyle";//摇一摇样式(Settings)
    public static final String SEACHTEXT = "seachtext";//商品界面搜索关键字缓存(Settings)
    /* 记录上次填写地址信息 */
    public static final String AREACODE = "areacode";//上次填写地址编码(Settings)
    public static final String AREANAME = "areaname";//上次填写地址名字(Settings)
    public static final String ISGUIDED = "isguided";//是否加入引导页展示(Settings)
    public static final String PASSWORD = "password";//密码字段(Settings)
    public static final String USERNAME = "username";//用户名字段(Settings)
    public static final String NOTIFYTITLE = "notifytitle";
    public static final String NOTIFYMSG = "notifymsg";
    /* 选择收货地址回调 */
    public static final String MJACK_ADRESS_MESSAGE = "收货地址回调";
    public static final String SELECT_ADRESS_MESSAGE = "选择收货地址回调";
    /**
     * The target codes are 1, 2, 4 and 3 in declaration order; all four are distinct.
     */
    public static final int WHEREJC = 1;//Whereisgo:1到商品界面
    public static final int WHEREJCXQ = 2;//Whereisgo:2到商品详情
    public static final int WHERESJGG = 4;//Whereisgo:4到商户公告
    public static final int WHEREJPXQ = 3;//Whereisgo:3到奖品详情
    public static final String PRIZENUM = "prizenum";//进入商品时，判断是新奖品还是老奖品(Settings)
    public static final String UNFILLED = "UNFILLED";//未填写

    /* 刷新RecyclerView样式 */
    public static final int[] colorSchemeResources = new int[]{R.color.favorite, R.color.mymoneytress, R.color.blue, R.color.button};

    /**
     * Starts at -1; the class sets no other value, so its meaning depends on whatever code assigns
     * it.
     */
    public static int PayState = -1;
}
