/*
 * Holds one review as shown in a detail view: reviewer avatar and name, time, text, spec, seller
 * reply, image field and score, read through getters only.
 */
package com.vellevo.wjshop.ui.order.dto;

/**
 * 评价详情
 */
public class EvaluationDetailDto {
    private String memberAvatar;
    private String memberName;
    private String createTime;
    private String content;
    private String specInfo;
    private String reply;
    private String gevalImage;
    /**
     * The score is boxed, so an absent value is null and must be checked before unboxing.
     */
    private Integer scores;

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public String getReply() {
        return reply;
    }

    public String getGevalImage() {
        return gevalImage;
    }

    public Integer getScores() {
        return scores;
    }
}
