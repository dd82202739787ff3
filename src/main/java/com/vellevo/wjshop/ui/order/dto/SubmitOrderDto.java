/*
 * Serializable payment info for a placed order, which MyOrderFragment passes to
 * PaymentOrderActivity.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.io.Serializable;

/**
 * 提交订单结果/支付信息
 */
public class SubmitOrderDto implements Serializable {
    public String orderPaySn;
    public String totalAmount;
    public Double balance;
    public boolean payPass; // 是否已设置支付密码
}
