/*
 * Public-field record of a bank: id, name, isDel flag and two time strings.
 */
package com.vellevo.wjshop.ui.balance.dto;

public class BankDto {

    public String id;
    public String bankName;
    public Integer isDel;
    public String createTime;
    public String updateTime;
}
