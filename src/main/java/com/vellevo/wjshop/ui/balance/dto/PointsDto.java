/*
 * Public-field record of one points entry with its type, amount, description, day and current
 * points.
 */
package com.vellevo.wjshop.ui.balance.dto;

public class PointsDto {

    public int pointType;
    public String points;
    public String description;
    public String day;
    public String currentPoints;
}
