/*
 * areaId also serves as the parent id when the next level is loaded.
 */
package com.vellevo.wjshop.dialog.select_address;

/**
 * 省、市、区县中的一项
 */
public class AreaDto {
    public String areaId;
    public String areaName;
}
