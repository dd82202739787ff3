/*
 * One installer level as an id and display name.
 */
package com.vellevo.wjshop.ui.question.dto;

/**
 * 安装商等级
 */
public class LevelDto {
    public String id;
    public String name;
}
