/*
 * List-row summary of a service order; every Integer field is boxed and may be null.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 服务工单列表项
 */
public class ServiceOrderList {
    public String id;
    public String serviceOrderSn;
    public String productPic;
    public String productName;
    public String serviceDate;
    public String contactTelephone;
    public Integer isPlatformProduct;
    public Integer serviceType; // 1 安装 2 保养 3 维修
    public Integer state;
    public Integer recordAuditState;
}
