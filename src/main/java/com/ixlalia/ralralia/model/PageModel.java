package com.ixlalia.ralralia.model;

import java.util.List;

/**
 * 分页数据
 *
 * @param <T> 列表元素的类型
 */
public class PageModel<T> {

    //当前页内容
    private List<T> content;
    //总页数
    private int totalPages;

    public List<T> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
