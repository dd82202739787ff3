/*
 * Response for a group-buy group that can be joined: its order id, a nickname and avatar, how many
 * members are still needed, and the time left.
 */
package com.vellevo.wjshop.ui.activity.dto;

/**
 * 拼团中的团
 */
public class OrderMemberResult {
    public String groupOrderId;
    public String nickName;
    public String headImgsUrl;
    public Integer diffNum; // 差几人成团
    public Long times; // 剩余时间(毫秒)
}
