package com.veldato.contactlib;

/**
 * 城市列表里的一项：名称与排序字母（"@" 排最前，"#" 排最后）
 */
public class City {
    private String name;
    private String sortLetter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
