/*
 * gevalScores is a boxed Double, so an unset score is null, not 0.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 服务评价详情
 */
public class EvaluateDetail {
    public String memberAvatar;
    public String memberName;
    public String createTime;
    public String content;
    public String gevalImage;
    public Double gevalScores;
}
