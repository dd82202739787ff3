/*
 * Groups browsed goods entries under one day, with a selection flag for the whole day.
 */
package com.vellevo.wjshop.ui.user.dto;

import java.util.ArrayList;
import java.util.List;

public class FootprintsDto {
    public String day;
    public Boolean isChecked = false;
    public List<FootListBean> footList = new ArrayList<>();
}
