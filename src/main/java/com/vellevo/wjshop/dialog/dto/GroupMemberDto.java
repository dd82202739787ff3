/*
 * Plain field holder for one group-buy member with its order and goods ids; the boxed fields,
 * mainMember included, may be null.
 */
package com.vellevo.wjshop.dialog.dto;

/**
 * 拼团成员
 */
public class GroupMemberDto {
    public String nickName;
    public String headImgsUrl;
    public Integer mainMember; // 1 团长
    public boolean isEmpty; // 空位, 本地占位用
    public Long storeId;
    public String activityId;
    public String activityGoodsId;
    public String activityGoodsSpecId;
    public String goodsId;
    public String specId;
    public String groupOrderId;
    public Integer goodsType;
}
