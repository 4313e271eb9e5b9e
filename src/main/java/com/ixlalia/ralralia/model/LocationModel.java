package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 省市两级地址数据,带地区编码
 */
public class LocationModel {

    //省份列表
    private List<Provinces> provinces;

    public List<Provinces> getProvinces() {
        return provinces;
    }

    /**
     * 省份
     */
    public static class Provinces {

        //省份名称
        private String name;
        //地区编码
        private String code;
        //城市列表
        private List<Citys> citys;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<Citys> getCitys() {
            return citys;
        }

        /**
         * 城市
         */
        public static class Citys {

            //城市名称
            private String name;
            //地区编码
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
