/*
 * Application progress as a status code and a message.
 */
package com.vellevo.wjshop.ui.question.dto;

/**
 * 安装商申请进度
 */
public class ProgressDto {
    public Integer status;
    public String message;
}
