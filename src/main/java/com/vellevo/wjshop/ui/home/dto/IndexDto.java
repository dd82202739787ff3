/*
 * Holds the home-page response as public lists: banner ads, category entries, and four separate
 * lists that all use InfoBean for goods-style rows. The nested classes describe one banner and one
 * goods row. There is no logic here, so the fields keep whatever values the code that fills them
 * sets.
 */
package com.vellevo.wjshop.ui.home.dto;

import java.util.List;

public class IndexDto {

    public List<BannerAdvBean> bannerAdv;
    public List<CategoriesIndex> indexClassResults;
    public List<InfoBean> goodsListResults;
    public List<InfoBean> hotSearchInfo;
    public List<InfoBean> roomInfo;
    public List<InfoBean> meiChaoInfo;

    public static class BannerAdvBean {
        //"imageUrl": "f1f00bb91cb043248377ed1065d4a636.jpg",
        //"advUrl",
        //"continuedTimes": 0,
        //"advType": 2,
        //"advTitle": "测试1"
        public String imageUrl;
        public String advUrl;
        public Integer continuedTimes;
        public Integer advType;
        public String advTitle;
    }

    /**
     * Goods row shared by the four InfoBean lists. Its numeric fields are boxed, so a value never
     * set stays null instead of becoming 0.
     */
    public static class InfoBean {
        public String id;
        public String activityId;
        public Double activityPrice;
        public String goodsImage;
        public String specInfo;

        public String goodsId;
        public String goodsName;
        public String goodsSellDesc;
        public Integer groupPartner;

        public Integer inventoryNum;
        public Boolean isGroup;
        public Integer isJdGoods;
        public Double marketPrice;
        public Integer points;
        public String name;
        public String pic;


        public Integer goodsType;
        public Integer activityType;
        public Integer showGoods;

        public Integer saleNum;
        public Double singlePrice;
        public Double storePrice;

        public List<String> tagList;
    }
}
