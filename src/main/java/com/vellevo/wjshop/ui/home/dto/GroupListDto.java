package com.vellevo.wjshop.ui.home.dto;

//    {
//      "mainMember":0,
//      "isMainMember": false,
//      "groupOrderId": "5gM17OP",       //拼团号
//      "nickName",                       //用户昵称
//      "headImgsUrl": null,              //用户头像
//      "memberId": "d7cb6ba4095d5fbc1fa395c8103c8fdf",     //用户id
//      "updateTime",                                       //拼团开始时间
//      "goodsId": "9ea003a64f537fd47c5e2c5ca6a0ea30",      //商品id
//      "activityId": "236596959cd11cd2cf12c832da334fcb",   //拼团活动id
//      "times": 445140,                                    //倒计时
//      "diffNum": 1                                        //差多少参团
//    }
public class GroupListDto {
    /**
     * Initialised so a new instance holds false and 0 here, while the other boxed fields start as
     * null.
     */
    public  Boolean isMainMember = false;
    public  Integer mainMember = 0;

    public String activityId;
    public Integer diffNum;
    public String goodsId;
    public String groupOrderId;
    public String headImgsUrl;
    public String memberId;
    public String nickName;
    public String updateTime;
    /**
     * Boxed Long, so a missing countdown stays null rather than 0.
     */
    public Long times;
}
