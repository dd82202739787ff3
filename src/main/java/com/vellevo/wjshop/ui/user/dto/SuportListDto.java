/*
 * Read-only record of one partner application. It holds the applicant's name, sex and phone, an
 * address split into province, city, area and street, a remark and the review status. Sex and
 * status are Integer, so either can be null when absent.
 */
package com.vellevo.wjshop.ui.user.dto;

/**
 * 服务合伙人申请
 */
public class SuportListDto {
    private String trueName;
    private Integer sex;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String remark;
    private Integer status; // 0 待审核 1 通过 2 拒绝

    public String getTrueName() {
        return trueName;
    }

    public Integer getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }
}
