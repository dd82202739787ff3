/*
 * A plain row holder: the constructor sets all three public fields, and type chooses how label and
 * value are shown.
 */
package com.vellevo.wjshop.ui.sorder.dto;

/**
 * 工单详情的一行: type 1 标题 2 标签+值 3 订单号(可复制) 4 图片JSON
 */
public class DeventDetail {
    public int type;
    public String label;
    public String value;

    public DeventDetail(int type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }
}
