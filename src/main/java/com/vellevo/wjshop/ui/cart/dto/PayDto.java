/*
 * Holds a payment result: a status code, a message, the order id and the tocodeurl string. It has
 * getters only, and status is boxed, so it may be null.
 */
package com.vellevo.wjshop.ui.cart.dto;

/**
 * 支付结果
 */
public class PayDto {
    private String tocodeurl;
    private String orderId;
    private Integer status;
    private String message;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
