package com.vellevo.wjshop.ui.home.dto;

//"id",   //广告id
//        "advTitle",   //广告标题
//        "advUrl",   //广告图片地址
//        "continuedTimes",    //滑动到广告试图时，播放多少秒后关闭
//        "isAllow",  //是否在移动端展示
//        "stayTime", //停留时间
//        "clickNum", //点击次数
//        "resUrl",   //广告跳转地址
//        "resUrlType",   //链接类型
//        "apId",    //广告位id
//        "apName",   //广告位标题
//        "advShow",      //不明数值
//        "sort",    //广告位顺序
//        "type",    //广告位类别
//        "startDate",    //开始时间
//        "endDate"        //结束时间

public class AdvertDto {
    /**
     * id, apId, continuedTimes, sort and type are primitives, so they read 0 when never set, never
     * null.
     */
    public long id;
    public String advTitle;
    public String advUrl;
    public int continuedTimes;
    /**
     * Fields typed Object accept any value shape, such as the nulls the server sends for these
     * keys.
     */
    public Object isAllow;
    public Object stayTime;
    public String resUrl;
    public Object resUrlType;
    public long apId;
    public String apName;
    public Object advShow;
    public int sort;
    public int type;
    public Object clickNum;
    public String startDate;
    public String endDate;
}
