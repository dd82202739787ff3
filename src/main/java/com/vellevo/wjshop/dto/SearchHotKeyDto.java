/*
 * Wraps the list of search hot-key strings; the list stays null until setHotKeyList is called.
 */
package com.vellevo.wjshop.dto;

import java.util.List;

/**
 * 搜索热词
 */
public class SearchHotKeyDto {
    private List<String> hotKeyList;

    public List<String> getHotKeyList() {
        return hotKeyList;
    }

    public void setHotKeyList(List<String> hotKeyList) {
        this.hotKeyList = hotKeyList;
    }
}
