/*
 * Describes one favourited goods item with its prices and activity, plus a selection flag that
 * starts false.
 */
package com.vellevo.wjshop.ui.user.dto;

public class MyCollectionDto {

    public String activityId;//":"0",

    public String id;

    public String picPath;

    public Boolean selectedStatus = false;//":false,

    public String title;//":"纠结同乐园 dt ",

    public Double goodsPrice;//":999,

    public Double marketPrice;//":0,

    public Integer activityType;
    public String favId;
}
