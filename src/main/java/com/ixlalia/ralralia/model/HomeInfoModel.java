package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 首页初始化数据(背景、礼物、福袋入口、消乐区入口)
 */
public class HomeInfoModel {

    //首页背景/摇钱树/地球图片及主题
    private Home home;
    //礼物
    private Gift gift;
    //福袋(首页功能入口)
    private List<Fukubukuro> fukubukuro;
    //消乐区入口
    private RaceWeek raceWeek;

    public Home getHome() {
        return home;
    }

    public Gift getGift() {
        return gift;
    }

    public List<Fukubukuro> getFukubukuro() {
        return fukubukuro;
    }

    public RaceWeek getRaceWeek() {
        return raceWeek;
    }

    /**
     * 首页背景
     */
    public static class Home {
        //背景图
        private String backImg;
        //摇钱树图
        private String treeImg;
        //地球图
        private String bottomImg;
        //主题类型,1:白天,其他:夜晚
        private String type;

        public String getBackImg() {
            return backImg;
        }

        public String getTreeImg() {
            return treeImg;
        }

        public String getBottomImg() {
            return bottomImg;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 首页礼物
     */
    public static class Gift {
        //链接类型,1:外链,其他:内链
        private String type;
        //外链地址;内链时为奖品ID/广告ID/抖宝码
        private String url;
        //内链类型,1:奖品店,2:今日摇钱详情,3:抖宝码,4:摇钱充值,5:友宝充值,6:疯狂摇钱,7:数钱博奖
        private String neiType;
        //是否显示,Y:显示
        private String isShow;
        //图片地址
        private String imgPath;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getNeiType() {
            return neiType;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getImgPath() {
            return imgPath;
        }
    }

    /**
     * 福袋(首页功能入口图标)
     */
    public static class Fukubukuro {
        //福袋ID
        private String fukubukuroBoxId;
        //是否显示,Y:显示
        private String isShow;
        //图片地址
        private String imgPath;
        //入口类型,1:博奖直领,2:兑换,3:商户,4:我赚的,5:摇钱,6:我的许愿
        private String type;

        public String getFukubukuroBoxId() {
            return fukubukuroBoxId;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 消乐区入口
     */
    public static class RaceWeek {
        //图片地址
        private String imgPath;
        //是否显示,Y:显示
        private String isShow;
        //游戏地址
        private String url;

        public String getImgPath() {
            return imgPath;
        }

        public String getIsShow() {
            return isShow;
        }

        public String getUrl() {
            return url;
        }
    }
}
