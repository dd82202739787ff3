/*
 * Wraps the one string of the top-up order response, read through getTocodeurl.
 */
package com.vellevo.wjshop.ui.order.dto;

/**
 * 充值下单结果
 */
public class PayOrderDto {
    private String tocodeurl;

    public String getTocodeurl() {
        return tocodeurl;
    }
}
