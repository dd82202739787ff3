// Stand-in for the Easemob help-desk SDK (com.hyphenate.helpdesk.model.ContentFactory).
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static OrderInfo createOrderInfo(String msgtype) {
        return new OrderInfo();
    }

    public static VisitorInfo createVisitorInfo(String msgtype) {
        return new VisitorInfo();
    }
}
