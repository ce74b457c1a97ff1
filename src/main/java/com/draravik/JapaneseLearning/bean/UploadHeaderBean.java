/*
 * Read-only result of an image upload, holding the stored file's URL.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 上传图片结果
 */
public class UploadHeaderBean {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
