/*
 * Holds the current user's level state; QuestionMainActivity reads the state codes 0, 1 and 2, the
 * level names and the message.
 */
package com.vellevo.wjshop.ui.question.dto;

/**
 * 安装商等级信息
 */
public class LevelInfoDto {
    public Integer hasLevel;
    public String levelName;
    public String nextLevelId;
    public String nextLevelName;
    public Integer isTop;
    public Integer hasExam;
    public Integer state;
    public String message;
}
