/*
 * Holds one group of cart items: a description text, an invalid flag and the SCChildDto list shown
 * under it.
 */
package com.vellevo.wjshop.dto;

import java.util.List;

/**
 * 购物车一级列表
 */

public class SCGroupDto {
    private String describe;//商家描述
    private boolean isInvalid;//是否失效
    private List<SCChildDto> mChildDtos;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public void setInvalid(boolean invalid) {
        isInvalid = invalid;
    }

    public List<SCChildDto> getChildDtos() {
        return mChildDtos;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show here.
     */
    public void setChildDtos(List<SCChildDto> childDtos) {
        this.mChildDtos = childDtos;
    }
}
