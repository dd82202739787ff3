/*
 * One goods review; EvaluateAdapter clamps scores and splits gevalImage on commas.
 */
package com.vellevo.wjshop.ui.category.dto;

/**
 * 商品评价
 */
public class GoodsEvaluateDto {
    public String id;
    public String memberName;
    public String memberAvatar;
    public String content;
    public String createTime;
    public Integer scores;
    public String reply; // 商家回复
    public String gevalImage; // 图片, 逗号分隔
}
