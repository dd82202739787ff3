/*
 * Read-only model of a product detail reply. It is split into a detail block, an activity block
 * and a list of open groups, with nested types for reviews and spec options. Every field is
 * private with only a getter, and no constructor or setter assigns it, so values are whatever the
 * object was created with, else null. Numbers are boxed, so any getter may return null and callers
 * must check before unboxing or comparing with ==.
 */
package com.vellevo.wjshop.dto;

import com.vellevo.wjshop.ui.activity.dto.OrderMemberResult;
import com.vellevo.wjshop.ui.home.dto.ProductsDto;
import com.vellevo.wjshop.ui.home.dto.RecommendProducts;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsDto {
    /**
     * Product data; its nested lists (banner, reviews, specs, products, recommendations) may each
     * be null rather than empty.
     */
    private DetailInfoDto goodsDetailInfo;
    private ActivityInfoDto activityInfo;
    /**
     * Open groups are OrderMemberResult entries, the same type GroupOrderListAdapter renders; the
     * list may be null.
     */
    private List<OrderMemberResult> groupList;

    public DetailInfoDto getGoodsDetailInfo() {
        return goodsDetailInfo;
    }

    public ActivityInfoDto getActivityInfo() {
        return activityInfo;
    }

    public List<OrderMemberResult> getGroupList() {
        return groupList;
    }

    /**
     * Prices here are Double, so sums of them carry binary floating-point rounding; for example
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DetailInfoDto {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private List<String> goodsBanner;
        private String goodsVedio;
        private String mobileBody;
        private Integer goodsType;
        private Integer goodsShow; // 1 上架
        private Long storeId;
        private String storeName;
        private String storeImg;
        /**
         * storePrice, activityPrice and singlePrice are three separate values; nothing in this
         * class derives one from another or picks which applies.
         */
        private Double storePrice;
        private Double activityPrice;
        private Double singlePrice; // 单买价
        private Double freightAmount;
        private Integer refundType;
        private Integer saleNum;
        private Integer activitySaleNum;
        private Integer stock;
        private Integer maxNumBuy;
        private Integer favGoods; // 1 已收藏
        private String activityGoodsId;
        private Integer countEvaluate;
        /**
         * Kept as text rather than a number, so any calculation on it needs parsing first.
         */
        private String praiseDegree; // 好评率
        private List<EvaluateDto> evaluateVos;
        private List<SpecItemDto> specItemList;
        private List<ProductsDto> products;
        private List<RecommendProducts> recommendProducts;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public List<String> getGoodsBanner() {
            return goodsBanner;
        }

        public String getGoodsVedio() {
            return goodsVedio;
        }

        public String getMobileBody() {
            return mobileBody;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public Integer getGoodsShow() {
            return goodsShow;
        }

        public Long getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImg() {
            return storeImg;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public Double getActivityPrice() {
            return activityPrice;
        }

        public Double getSinglePrice() {
            return singlePrice;
        }

        public Double getFreightAmount() {
            return freightAmount;
        }

        public Integer getRefundType() {
            return refundType;
        }

        public Integer getSaleNum() {
            return saleNum;
        }

        public Integer getActivitySaleNum() {
            return activitySaleNum;
        }

        public Integer getStock() {
            return stock;
        }

        public Integer getMaxNumBuy() {
            return maxNumBuy;
        }

        public Integer getFavGoods() {
            return favGoods;
        }

        public String getActivityGoodsId() {
            return activityGoodsId;
        }

        public Integer getCountEvaluate() {
            return countEvaluate;
        }

        public String getPraiseDegree() {
            return praiseDegree;
        }

        public List<EvaluateDto> getEvaluateVos() {
            return evaluateVos;
        }

        public List<SpecItemDto> getSpecItemList() {
            return specItemList;
        }

        public List<ProductsDto> getProducts() {
            return products;
        }

        public List<RecommendProducts> getRecommendProducts() {
            return recommendProducts;
        }
    }

    /**
     * Activity header; activityType and activityStatus are boxed codes, so compare them with
     * equals or after a null check, not with == on the Integer objects.
     */
    public static class ActivityInfoDto {
        private String activityId;
        private String activityTitle;
        private Integer activityType; // 30 拼团
        private Integer activityStatus; // 20 进行中
        /**
         * startTime is kept as raw text; nothing here parses it.
         */
        private String startTime;
        private Long times; // 倒计时(秒)
        private Integer isRemind;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public Integer getActivityType() {
            return activityType;
        }

        public Integer getActivityStatus() {
            return activityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Boxed Long; a null value must be ruled out before it is used as a countdown, as
         * GroupOrderListAdapter does with its own times field.
         */
        public Long getTimes() {
            return times;
        }

        public Integer getIsRemind() {
            return isRemind;
        }
    }

    /**
     * One review; createTime and gevalImage are raw strings, and scores is boxed, so it may be
     * null.
     */
    public static class EvaluateDto {
        private String id;
        private String memberName;
        private String memberAvatar;
        private Integer scores;
        private String content;
        private String reply;
        private String createTime;
        private String gevalImage;

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public Integer getScores() {
            return scores;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGevalImage() {
            return gevalImage;
        }
    }

    /**
     * One spec name with its list of options; each option carries its own id and display name.
     */
    public static class SpecItemDto {
        private String specName;
        private List<SpecValueDto> specValues;

        public String getSpecName() {
            return specName;
        }

        public List<SpecValueDto> getSpecValues() {
            return specValues;
        }
    }

    public static class SpecValueDto {
        private String specValueId;
        private String specValueName;

        public String getSpecValueId() {
            return specValueId;
        }

        public String getSpecValueName() {
            return specValueName;
        }
    }
}
