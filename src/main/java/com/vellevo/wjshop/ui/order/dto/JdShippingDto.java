/*
 * Holds one tracking entry with its text and time, plus forList, which converts a list of them
 * into the shared ShippingDto track item type.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东物流轨迹
 */
public class JdShippingDto {
    public String content;
    public String msgTime;

    /**
     * 转为物流列表项
     */
    public static List<ShippingDto.DetailBean.DataBean> forList(List<JdShippingDto> list) {
        List<ShippingDto.DetailBean.DataBean> result = new ArrayList<>();
        // A null input yields an empty list, never null, and ftime stays unset on each converted
        // item.
        if (list == null) {
            return result;
        }
        for (JdShippingDto dto : list) {
            ShippingDto.DetailBean.DataBean bean = new ShippingDto.DetailBean.DataBean();
            bean.context = dto.content;
            bean.time = dto.msgTime;
            result.add(bean);
        }
        return result;
    }
}
