package com.ixlalia.ralralia.model;

/**
 * 接口统一返回结构
 *
 * @param <T> result 的类型
 */
public class ApiModel<T> {

    //返回码,成功为 SUCCESS
    private String code;
    //提示信息
    private String message;
    //返回数据
    private T result;
    //附加数据,如游戏战绩统计
    private OtherResult otherResult;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public OtherResult getOtherResult() {
        return otherResult;
    }

    /**
     * 附加数据
     */
    public static class OtherResult {

        //总场次
        private int all;
        //胜场
        private int win;
        //负场
        private int fail;
        //胜率,小数形式,如 0.6
        private double slv;
        //未完成的游戏数
        private int haveNoWc;

        public int getAll() {
            return all;
        }

        public int getWin() {
            return win;
        }

        public int getFail() {
            return fail;
        }

        public double getSlv() {
            return slv;
        }

        public int getHaveNoWc() {
            return haveNoWc;
        }
    }
}
