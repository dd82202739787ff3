/*
 * Sums up a user's distribution members, giving the total amount, the member count and one
 * DistMembersBean for each member.
 */
package com.vellevo.wjshop.ui.user.dto;

import java.util.List;

public class MyUserDto {

    public Double totalAmount;


    public Integer personNum;

    public Integer isSuperCoworker;

    public List<DistMembersBean> memberDistList;

    /**
     * Holds one member's record; its type and level use the negative codes noted on their fields.
     */
    public static class DistMembersBean {
        public String memberId;
        public String memberDistId;
        public String memberPic;
        public String memberName;
        public Integer memberType; //用户类型 -1:会员;-2关注用户；-3群主；-4管理员
        public String account; //会员账号
        public Integer distLevel; //会员等级 -1:一级会员;-2:二级会员
    }

}
