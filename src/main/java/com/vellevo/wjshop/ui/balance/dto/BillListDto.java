/*
 * Pairs a balance string with a list of BillListList wallet log entries.
 */
package com.vellevo.wjshop.ui.balance.dto;

import java.util.List;

public class BillListDto {

    public String balance;
    public List<BillListList> userWalletLogListResult;
}
