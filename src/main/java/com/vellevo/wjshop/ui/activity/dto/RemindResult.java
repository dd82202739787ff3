/*
 * Server reply to a reminder request; it carries only a result code.
 */
package com.vellevo.wjshop.ui.activity.dto;

/**
 * 活动提醒结果
 */
public class RemindResult {
    public Integer result; // 1 设置成功
}
