/*
 * Public-field record of a bank card entry with bank names, number, holder name and member id.
 */
package com.vellevo.wjshop.ui.balance.dto;

public class BankListDto {

    public String bankName;
    public String bankSubName;
    public String bankNo;
    public String trueName;
    public String memberId;
    public String id;
}
