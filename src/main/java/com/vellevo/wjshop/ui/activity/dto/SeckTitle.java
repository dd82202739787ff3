package com.vellevo.wjshop.ui.activity.dto;

/**
 * 秒杀场次
 */
public class SeckTitle {
}
