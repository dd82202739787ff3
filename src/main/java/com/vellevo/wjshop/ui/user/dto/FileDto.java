/*
 * Upload reply; PersonalInformationActivity passes its result to updateProfile as the new avatar.
 */
package com.vellevo.wjshop.ui.user.dto;

/**
 * 上传结果
 */
public class FileDto {
    private String result; // 文件URL

    public String getResult() {
        return result;
    }
}
