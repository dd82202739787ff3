package com.vellevo.wjshop.ui.home.dto;

public class SeckillActivityRemindResult {
    //"id": 1232666844390360,
    //"seckillActivityId": null,
    //"seckillGoodsId": 1232404698284056,
    //"goodsName": "",
    //"startTime",                          //秒杀开始时间
    //"seckillPrice": 0.01,                 //秒杀价格
    //"countDownTimes": 911317,             //开始秒杀的倒计时，单位秒
    //"goodsId": "33aeb8f100d91bca1e2f0ad02e1aaefc",
    //"seckillScreenings": "1515"           //秒杀时间段
    public Long id;
    /**
     * Seconds per the note above. For example, 911317 s is about 10.5 days.
     */
    public Long countDownTimes;
    public String seckillScreenings;
}
