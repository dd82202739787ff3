/*
 * Holds one code entry as an id string and its display text.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 故障编码/不良现象
 */
public class CodeDto {
    public String id;
    public String content;
}
