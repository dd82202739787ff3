/*
 * Holds one saved account's login details and whether it is the current account.
 */
package com.vellevo.wjshop.ui.user.dto;

public class AcountDto {

    public String phone;

    public String email;

    public String image;

    public String password;

    public Long lastTime;

    public Boolean isCurrent = false;
}
