/*
 * Invoice record with a title, PDF link, amount, apply time and a status code.
 */
package com.vellevo.wjshop.ui.order.dto;

/**
 * 发票信息
 */
public class InvoiceDto {
    public String title;
    public String pdfUrl;
    public Double amount;
    public String applyTime;
    public Integer status; // 1 开票中 2 已开票
}
