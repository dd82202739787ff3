package com.vellevo.wjshop.ui.home.dto;

public class UserDto {
    //{"pic": null, "hasUpper": "0", "memberName"}
    public String memberName;
    /**
     * A string flag such as "0", not a boolean.
     */
    public String hasUpper;
    public String pic;
}
