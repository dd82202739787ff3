package com.vellevo.wjshop.ui.home.dto;

/** 一家店铺
 *   "createTime",   //创建时间
 *   "description": null,   //描述
 *   "endDate": null,   //结束日期
 *   "evaluate": "5.0",     //评价
 *   "logo": "b7af2eeacdf34bb59008e359072d84b4.jpg",    //图标地址
 *   "phone": null, //联系方式
 *   "startDate": null, //开始时间
 *   "storeAddress",  //店铺地址
 *   "storeId": "820571e0e325f4d5987d8b9b9eff4045", //店铺id
 *   "storeImage": "0da4161dc02a4f7eb59e36005a187704.jpg",   //店铺图片
 *   "storeLabel": "这是一家棒棒的店",  //标签
 *   "storeLat",    //坐标
 *   "storeName", //店名
 *   "storelng",  //坐标
 *   "subStoreNum": 5   // 商家前5个子店
 * */

public class StoreInfo {
    public String createTime;
    public String description;
    public String endDate;
    /**
     * Kept as a string; the sample sends "5.0".
     */
    public String evaluate;
    public String logo;
    public String phone;
    public String startDate;
    public String storeAddress;
    public String storeId;
    public String storeImage;
    public String storeLabel;
    /**
     * Coordinates are boxed Double, so they may be null. storelng keeps its lowercase spelling.
     */
    public Double storeLat;
    public String storeName;
    public Double storelng;
    public Integer subStoreNum;
}
