/*
 * Holds a help center response as a list of article entries, each with a title and id.
 */
package com.vellevo.wjshop.ui.setting.dto;

import java.util.List;

public class HelpCenterDto {

    public List<HelpCenterListDto> articleList;
}
