/*
 * Holds one service order's full details as public fields with no behaviour of its own. Every
 * number field is a boxed Integer or Double, so any of them can be null when the value is absent
 * and must be checked before unboxing. Dates and times stay as unparsed Strings.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 服务工单详情
 */
public class ServiceOrderDetail {
    public String id;
    public String serviceOrderSn;
    public Integer serviceType; // 1 安装 2 保养 3 维修
    public Integer serviceOrderState; // 0 取消 10 待接单 20 待上门 25 服务中 26 待审核 40 已完成 50 已评价
    public Integer recordAuditState;
    /**
     * A Double, so amounts carry binary floating-point rounding; format them for display rather
     * than comparing them exactly.
     */
    public Double serviceAmount;
    public String productName;
    public String productPic;
    public String productBarCode;
    public Integer isPlatformProduct;
    public Integer isWarranty;
    public Integer userType;
    public String userName;
    public String userPhone;
    public String contactUser;
    public String contactTelephone;
    public String contactProvince;
    public String contactCity;
    public String contactArea;
    public String contactAddress;
    public String serviceDate;
    /**
     * Start and end hours are separate values, and nothing here checks that the start is not after
     * the end.
     */
    public Integer serviceStartHour;
    public Integer serviceEndHour;
    public String installerName;
    public String createTime;
    public String updateTime;
    public String receiveOrderTime;
    public String arriveTime;
    public String dealTime;
    public String finishTime;
    public String remark;
    public String adminRemark;
    public String image;
    public String finishImage;
    public String plugImage;
    public String preDesc;
    public String afterDesc;
    public String faultType;
    public String errorType;
    public Integer finishStatus;
    public Integer isShipping;
    public Integer onlineStatus;
    public String cancelCause;
    public String eventId;
    public String eventName;
    public String deviceName;
    public String mac;
    public Integer ticketType; // 1 自动工单 2 手动工单
    public String storeCode;
    public String storeName;
    public String storeArea;
    /**
     * These sit beside installerName as separate fields, and nothing in this class keeps the two
     * in step.
     */
    public String realInstallerId;
    public String realInstallerName;
    public String realInstallerMobile;
}
