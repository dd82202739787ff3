/*
 * Plain field holder for one saved address; every field is a reference type and may be null,
 * isDefault included.
 */
package com.vellevo.wjshop.dto;

/**
 * 地址详情
 */
public class AddressDetailDto {
    public String addressId;
    public String name;
    public String mobPhone;
    public String provinceId;
    public String cityId;
    public String areaId;
    public String areaInfo;
    public String address;
    public Integer isDefault; // 1 默认
}
