/*
 * Describes one browsed goods entry in the footprint history, with a selection flag that starts
 * unchecked.
 */
package com.vellevo.wjshop.ui.user.dto;

public class FootListBean {

    public String activityId;//0,

    public String browseGoodsId;//"4437",

    public String browseGoodsImage;

    public Double goodsStorePrice;//0,

    public Long createTime;//0

    public Boolean isChecked = false;
    public Integer activityType;
}
