/*
 * Holds one member's settlement totals and the list of per-order settlement entries that
 * UserAmoutListAdapter shows as rows.
 */
package com.vellevo.wjshop.ui.user.dto;

import java.util.List;

public class UserDetailDto {

    public Double unSettledAmount;//未结算金额
    public Double settledAmount;//已结算金额
    public String memberName;//用户姓名
    public String memberId;
    public String memberDistId;
    public String memberPic;//用户头像
    public int memberType;//用户类型 1001会员 1002 合伙人
    public List<DistMembersBean> orderDistDetailLists;

    /**
     * isSettled uses 1 for settled and 0 for unsettled.
     */
    public static class DistMembersBean {
        public Double amount;//结算金额
        public String distTime;//结算时间
        public Integer isSettled;//状态 0:未结算;1:已结算
        public String orderDistId;
    }
}
