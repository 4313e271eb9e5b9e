package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 省市县三级地址数据
 */
public class ThreeCityModel {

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
        //城市列表
        private List<Citys> citys;

        public String getName() {
            return name;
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
            //县区列表
            private List<Countys> countys;

            public String getName() {
                return name;
            }

            public List<Countys> getCountys() {
                return countys;
            }

            /**
             * 县区
             */
            public static class Countys {

                //县区名称
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
