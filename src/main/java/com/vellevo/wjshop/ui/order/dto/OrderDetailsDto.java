/*
 * Holds the full detail of one order as read from the server: ids and serials, state and type
 * codes, flags, timestamps as strings, receiver and store, money amounts, and the goods lines in
 * the nested OrderGoodsListBean. Every field has a getter, and isRemind is the only field with a
 * setter.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsDto {
    private String orderId;
    private String orderSn;
    private String paySn;
    /**
     * Codes are boxed Integers in which null means absent, so compare them with equals or check
     * for null before unboxing.
     */
    private Integer state;
    private Integer type;
    private Integer orderType; // 1 拼团
    private String groupId;
    private Integer isInvoice;
    private Integer isRemind;
    private Integer isJdOrder;
    private Integer evaluateState;
    /**
     * For a countdown in milliseconds, multiply by 1000; for example, 900 seconds is 900000 ms.
     */
    private Long overTime; // 剩余支付时间(秒)
    /**
     * Times are kept as the strings the server sends, and no parsing happens here.
     */
    private String orderTime;
    private String payTime;
    private String shippingTime;
    private String receiveTime;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String storeName;
    /**
     * Adding these Doubles directly can show binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so format the result before display.
     */
    private Double goodsAmount;
    private Double shippingFee;
    private Double couponPrice;
    private Double orderAmount;
    private String orderMessage;
    /**
     * OrderDto has fields of the same names, which the order list passes to
     * CheckLogisticsActivity.
     */
    private String shippingCode;
    private String expressCode;
    /**
     * Nothing here initialises the list, so it is null unless it is filled from outside.
     */
    private List<OrderGoodsListBean> orderGoodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPaySn() {
        return paySn;
    }

    public Integer getState() {
        return state;
    }

    public Integer getType() {
        return type;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    /**
     * Lets a caller update the remind flag in place after a successful remind.
     */
    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public Integer getIsJdOrder() {
        return isJdOrder;
    }

    public Integer getEvaluateState() {
        return evaluateState;
    }

    public Long getOverTime() {
        return overTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    /**
     * Represents one goods line of the order with its price, quantity, gift flag, refund state and
     * refund id.
     */
    public static class OrderGoodsListBean {
        private String id;
        private String goodsId;
        private String activityId;
        private String goodsName;
        private String goodsImage;
        private String specInfo;
        private Double storePrice;
        private Integer goodsNum;
        private Integer isPresentation; // 1 赠品
        private Integer refundState; // 1 退款中 3 退款完成
        private String refundId;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public Double getStorePrice() {
            return storePrice;
        }

        public Integer getGoodsNum() {
            return goodsNum;
        }

        public Integer getIsPresentation() {
            return isPresentation;
        }

        public Integer getRefundState() {
            return refundState;
        }

        public String getRefundId() {
            return refundId;
        }
    }
}
