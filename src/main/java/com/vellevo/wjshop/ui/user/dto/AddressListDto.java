/*
 * Holds the server's list of delivery addresses. Each address is a Serializable AddressDto, which
 * lets one be put into an Intent or Bundle.
 */
package com.vellevo.wjshop.ui.user.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListDto {
    private List<AddressDto> addressList;

    public List<AddressDto> getAddressList() {
        return addressList;
    }

    public static class AddressDto implements Serializable {
        public String addressId;
        public String name;
        public String mobPhone;
        public String areaInfo;
        public String address;
        public Integer isDefaul; // 1 默认
    }
}
