/*
 * One balance-history entry with a description, creation time and amount; nothing in the class
 * assigns the fields, so they stay null unless filled reflectively.
 */
package com.vellevo.wjshop.ui.balance.dto;

/**
 * 余额明细
 */
public class BillListList {
    private String bizInfo;
    private String createTime;
    private Double amount;

    public String getBizInfo() {
        return bizInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Double getAmount() {
        return amount;
    }
}
