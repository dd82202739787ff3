/*
 * A mutable holder for one share option. The constructor sets only icon, name and type, and leaves
 * the other public fields null until they are assigned.
 */
package com.vellevo.wjshop.utils.share;

/**
 * describe：分享实体
 */

public class ShareDto {
    public int icon;
    public String name;
    public Long bgId;
    public String inviteBg;
    public String id;
    public ShareType shareType;
    public String distcode;

    public ShareDto(int icon, String name,ShareType shareType) {
        this.icon = icon;
        this.name = name;
        this.shareType = shareType;
    }
}
