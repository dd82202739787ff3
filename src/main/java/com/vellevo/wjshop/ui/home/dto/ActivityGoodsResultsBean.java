package com.vellevo.wjshop.ui.home.dto;

/**
 "activityGoodsResults": [{
 "activityId": "8469e2276caa1f23ee95f237d104ad85",
 "goodsId": "9ea003a64f537fd47c5e2c5ca6a0ea30",
 "goodsImage": "33657dccb31f434b8437af29a94d9200.jpg",
 "goodsName": "",
 "goodsPrcie": 0.10,
 "marketPrice": 228,
 "storeId": "3c0d59121d8eb7356da18982d488d1d8"
 }]
 */
public class ActivityGoodsResultsBean {
    public String activityId;

    public String goodsId;
    public String goodsImage;
    public String goodsName;
    /**
     * goodsPrcie is spelled exactly as the key in the sample above. Prices are boxed Double, so
     * they stay null rather than 0.0 when never set.
     */
    public Double goodsPrcie;
    public Double marketPrice;
    public String storeId;
}
