/*
 * Holds two strings, an info text and a banner value, each null until set, and stores and returns
 * them without checking or parsing.
 */
package com.draravik.JapaneseLearning.bean;

public class OriginDetailsBean {

    private String originInfo;
    private String originBanner;

    public String getOriginInfo() {
        return originInfo;
    }

    public void setOriginInfo(String originInfo) {
        this.originInfo = originInfo;
    }

    public String getOriginBanner() {
        return originBanner;
    }

    public void setOriginBanner(String originBanner) {
        this.originBanner = originBanner;
    }
}
