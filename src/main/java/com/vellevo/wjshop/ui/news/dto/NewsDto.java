/*
 * Serializable news item; readnum and type are boxed Integers, so either may be null.
 */
package com.vellevo.wjshop.ui.news.dto;

import java.io.Serializable;

public class NewsDto implements Serializable {

    public String id;
    public String pic;
    public String content;
    public String title;
    public String textContent;
    public Integer readnum;
    public String createDate;
    public Integer type;

    public String video;
}
