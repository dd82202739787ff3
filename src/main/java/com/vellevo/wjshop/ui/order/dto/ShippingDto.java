/*
 * Holds a tracking result: the carrier name plus a detail block with a status message, carrier
 * code, waybill number and timed entries. Every level is Serializable, so the whole tree can be
 * passed in a Bundle.
 */
package com.vellevo.wjshop.ui.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息
 */
public class ShippingDto implements Serializable {
    public String express; // 快递公司
    public DetailBean detail;

    public static class DetailBean implements Serializable {
        public String message; // ok 成功
        public String com;
        public String nu; // 运单号
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String context;
            public String time;
            public String ftime;
        }
    }
}
