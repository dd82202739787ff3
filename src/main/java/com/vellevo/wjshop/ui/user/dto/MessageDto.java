/*
 * Holds one message with its title, image, text, creation time and read flag.
 */
package com.vellevo.wjshop.ui.user.dto;

public class MessageDto {

    public String createTime;

    public String title;//":"售后信息提醒",

    public String image;//":"",

    public int isRead;//0未读 1已读

    public String content;
}
