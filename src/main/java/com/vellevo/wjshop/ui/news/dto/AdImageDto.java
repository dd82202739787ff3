/*
 * Carries one advertising image with the link it opens and its title, exposed through getters
 * only.
 */
package com.vellevo.wjshop.ui.news.dto;

/**
 * 广告图
 */
public class AdImageDto {
    private String image;
    private String url;
    private String title;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
