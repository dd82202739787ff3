/*
 * Serializable news category; ofAll builds the catch-all "全部" entry with a null id.
 */
package com.vellevo.wjshop.ui.news.dto;

import java.io.Serializable;

public class NewsClassDto implements Serializable {

    public Long id;
    public String name;

    public static NewsClassDto ofAll() {
        NewsClassDto dto = new NewsClassDto();
        dto.id = null;
        dto.name = "全部";
        return dto;
    }
}
