/*
 * Holds one item of a shopping-cart list: the goods and spec it refers to, its prices and
 * quantity, whether it is selected, and the promotion that applies to it. SCGroupDto keeps a list
 * of these under one group. It is a plain mutable bean with no logic: each private field has one
 * getter and one setter that read or write it directly. Every value is whatever the last setter
 * call, or a mapper filling the object, put there. Fields that are never set keep the Java
 * defaults: null for String and Object, 0 for numbers and false for booleans.
 */
package com.vellevo.wjshop.dto;

/**
 * 购物车二级列表
 */
public class SCChildDto {
    /**
     * This field is exposed through isSeleced and setSeleced. Under JavaBeans naming, a mapper
     * that goes by accessors sees a property called seleced, while one that reads fields directly
     * uses the name isSeleced. Both sides of a mapping must therefore agree on which name is used.
     */
    private boolean isSeleced;
    private String goodsId;
    private String specId;
    /**
     * Typed as Object, like points, isPresentation and the activity texts, so it holds whatever
     * structure the filler supplies. Readers must check its runtime type before casting.
     */
    private Object specInfo;
    private String goodsName;
    private double marketPrice;
    private double storePrice;
    private Object points;
    private String goodsImage;
    /**
     * goodsNum is the quantity on this line. Nothing here ties it to normalNum, itemTotalNum or
     * maxNum, so any limit on it has to be enforced by callers.
     */
    private int goodsNum;
    private Object isPresentation;
    private String cartId;
    private String activityId;//活动ID
    private String activityGoodsId;//活动商品ID
    private String activitySpecId;//活动商品规格id
    /**
     * A plain int with no named constants in this class. It is also 0 when no activity data was
     * set.
     */
    private int activityType;//活动类型
    private Object activityName;//活动名称
    private Object activityDesc;//活动描述
    private Object activityTitle;//活动标题
    /**
     * Defaults to false, so an item built without activity data reads as having no valid activity.
     */
    private boolean activityEnable;//活动是否有效
    /**
     * Stored as int, like goodsPayPrice, so only whole amounts fit, whereas marketPrice and
     * storePrice are double. A value with a fractional part has to be converted by the caller
     * before it reaches setPromoPrice.
     */
    private int promoPrice;//活动可优惠金额
    private Object activityPrice;//活动价格
    private int goodsPayPrice;//商品实际支付单价
    /**
     * This total is an Object while the unit price goodsPayPrice is an int. The class does not
     * compute the total from price and quantity.
     */
    private Object goodsPayAmount;//商品实际支付总价
    private int pointRewardAmount;//购买积分赠送
    private int pointReward;//单个积分赠送
    private int goodsCouponAmount;//超值礼券
    private Object giftGoods;//赠品
    /**
     * itemTotalNum and normalNum are independent fields; nothing here keeps one consistent with
     * the other.
     */
    private int itemTotalNum;//总数量
    private int normalNum;//正常购买数量
    private int groupPartner;//拼团几人团
    /**
     * When unset this is 0, which callers cannot tell apart from an explicit limit of zero.
     */
    private int maxNum;//最大购买数量

    public boolean isSeleced() {
        return isSeleced;
    }

    public void setSeleced(boolean seleced) {
        isSeleced = seleced;
    }


    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public Object getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(Object specInfo) {
        this.specInfo = specInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public Object getPoints() {
        return points;
    }

    public void setPoints(Object points) {
        this.points = points;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Object getIsPresentation() {
        return isPresentation;
    }

    public void setIsPresentation(Object isPresentation) {
        this.isPresentation = isPresentation;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityGoodsId() {
        return activityGoodsId;
    }

    public void setActivityGoodsId(String activityGoodsId) {
        this.activityGoodsId = activityGoodsId;
    }

    public String getActivitySpecId() {
        return activitySpecId;
    }

    public void setActivitySpecId(String activitySpecId) {
        this.activitySpecId = activitySpecId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public Object getActivityName() {
        return activityName;
    }

    public void setActivityName(Object activityName) {
        this.activityName = activityName;
    }

    public Object getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(Object activityDesc) {
        this.activityDesc = activityDesc;
    }

    public Object getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(Object activityTitle) {
        this.activityTitle = activityTitle;
    }

    public boolean isActivityEnable() {
        return activityEnable;
    }

    public void setActivityEnable(boolean activityEnable) {
        this.activityEnable = activityEnable;
    }

    public int getPromoPrice() {
        return promoPrice;
    }

    public void setPromoPrice(int promoPrice) {
        this.promoPrice = promoPrice;
    }

    public Object getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Object activityPrice) {
        this.activityPrice = activityPrice;
    }

    public int getGoodsPayPrice() {
        return goodsPayPrice;
    }

    public void setGoodsPayPrice(int goodsPayPrice) {
        this.goodsPayPrice = goodsPayPrice;
    }

    public Object getGoodsPayAmount() {
        return goodsPayAmount;
    }

    public void setGoodsPayAmount(Object goodsPayAmount) {
        this.goodsPayAmount = goodsPayAmount;
    }

    public int getPointRewardAmount() {
        return pointRewardAmount;
    }

    public void setPointRewardAmount(int pointRewardAmount) {
        this.pointRewardAmount = pointRewardAmount;
    }

    public int getPointReward() {
        return pointReward;
    }

    public void setPointReward(int pointReward) {
        this.pointReward = pointReward;
    }

    public int getGoodsCouponAmount() {
        return goodsCouponAmount;
    }

    public void setGoodsCouponAmount(int goodsCouponAmount) {
        this.goodsCouponAmount = goodsCouponAmount;
    }

    public Object getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(Object giftGoods) {
        this.giftGoods = giftGoods;
    }

    public int getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(int itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public int getNormalNum() {
        return normalNum;
    }

    public void setNormalNum(int normalNum) {
        this.normalNum = normalNum;
    }

    public int getGroupPartner() {
        return groupPartner;
    }

    public void setGroupPartner(int groupPartner) {
        this.groupPartner = groupPartner;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
