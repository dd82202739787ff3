/*
 * Holds a user's profile fields together with an installer's name, id and level.
 */
package com.vellevo.wjshop.ui.user.dto;

public class ProfileDto {

    public boolean isTrue;
    public String nickName;
    public String avatar;
    public String birthday;//生日
    public Integer isInstallTrue;
    public String mobile;
    /**
     * sex is a primitive int, so it reads 0 when it is never set.
     */
    public int sex;

    public String sign;//小尾巴

    /**
     * truename : 安装工人姓名
     * trueId : 安装工人id号
     * installerLevel : 安装工等级
     */


    public String truename;
    public String trueId;
    public String installerLevel;
}
