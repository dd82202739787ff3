/*
 * Represents one order row in the order list, with its goods lines in OrderGoodsListsBean; the
 * fields are public and MyOrderFragment reads them directly.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表项
 */
public class OrderDto {
    public String orderId;
    public String orderSn;
    public String paySn;
    public String groupId; // 拼团号
    public String shippingCode; // 运单号
    public String expressCode; // 快递公司编码
    public Integer state; // 10 待付款 20 待发货 30 待收货 40 待评价/已完成 0 已取消
    public Integer orderType; // 1 拼团
    public Integer groupLackNum;
    /**
     * A value of 1 means a remind was already sent, and MyOrderFragment sets it after a successful
     * request.
     */
    public Integer isRemind;
    public Integer evaluateState;
    public Integer goodsNum;
    public Double payment;
    public List<OrderGoodsListsBean> orderGoodsLists;

    /**
     * The goods line implements Serializable, unlike the outer order, so a line can go into a
     * Bundle or Intent on its own.
     */
    public static class OrderGoodsListsBean implements Serializable {
        public String id;
        public String orderGoodsId;
        public String goodsId;
        public String specId;
        public String goodsName;
        public String goodsImage;
        public String specInfo;
        public String model; // 型号
        public Double goodsPrice;
        public Integer quantity;
        public Integer refundState; // 1 退款中 3 退款完成
    }
}
