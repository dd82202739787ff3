package com.library.dto;

/**
 * 无数据返回时使用（data 为 {}）
 */
public class EmptyDto {
}
