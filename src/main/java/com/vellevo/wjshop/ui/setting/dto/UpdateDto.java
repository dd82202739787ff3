/*
 * Plain public-field holder for one update record: version name and code, device, url, force flag,
 * updator, dates and content text.
 */
package com.vellevo.wjshop.ui.setting.dto;

public class UpdateDto {

    public Long id;
    public String version;
    public Integer versionCode;
    public Integer device;
    public String url;
    public Boolean force;
    public Long updator;
    public String createDate;
    public String updateDate;
    public String content;
}
