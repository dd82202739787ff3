/*
 * Plain data holder pairing a balance string with a Boolean withState flag.
 */
package com.vellevo.wjshop.ui.balance.dto;

public class BalanceDetail {

    public Boolean withState;
    public String balance;
}
