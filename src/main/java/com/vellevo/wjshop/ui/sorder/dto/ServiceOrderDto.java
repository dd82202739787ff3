/*
 * Summary of a service order waiting to be taken; state is boxed and may be null.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 待接服务单
 */
public class ServiceOrderDto {
    public String id;
    public String serviceOrderSn;
    public String productPic;
    public String productName;
    public String serviceDate;
    public Integer state;
}
