package com.vellevo.wjshop.ui.activity.dto;

/**
 * 秒杀商品
 */
public class SeckillGoodsResult {
}
