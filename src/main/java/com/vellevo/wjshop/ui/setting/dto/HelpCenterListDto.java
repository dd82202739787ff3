/*
 * Plain holder for one help center article entry, with its title and id as strings.
 */
package com.vellevo.wjshop.ui.setting.dto;

public class HelpCenterListDto {

    public String docTitle;
    public String id;
}
