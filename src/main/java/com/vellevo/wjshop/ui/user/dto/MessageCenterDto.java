/*
 * Sums up the message centre, giving the latest content and time for general, order and
 * after-sales messages along with their counts.
 */
package com.vellevo.wjshop.ui.user.dto;

public class MessageCenterDto {

    public String serviceMessageTime;

    public String orderContent;

    public String content;

    public String messageTime;

    public String orderMessageTime;

    public String serviceContent;

    /**
     * 总的消息条数
     */
    public Integer count;//2,

    /**
     * 订单消息订单
     */
    public Integer orderCount;//0,

    /**
     * 售后消息条数
     */
    public Integer serviceOrderCount;//0
}
