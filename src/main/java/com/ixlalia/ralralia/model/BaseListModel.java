package com.ixlalia.ralralia.model;

/**
 * 返回分页列表的返回结构
 *
 * @param <T> 列表元素的类型
 */
public class BaseListModel<T> extends BaseModel {

    //分页数据
    private PageModel<T> result;

    public PageModel<T> getResult() {
        return result;
    }
}
