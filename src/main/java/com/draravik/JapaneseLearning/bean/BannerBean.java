/*
 * Read-only banner item that also acts as an XBanner entry. Because it is Serializable, it can be
 * put into an Intent or a Bundle.
 */
package com.draravik.JapaneseLearning.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;

/**
 * 轮播图 (也用于首页弹窗); imgLink 是网址或关键字, openStatus/tabbarStatus 只用于首页弹窗
 */
public class BannerBean implements BaseBannerInfo, Serializable {

    private String imgUrl;
    private String imgLink;
    private String openStatus;
    private String tabbarStatus;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getTabbarStatus() {
        return tabbarStatus;
    }

    /**
     * XBanner loads its image from this value, so each banner shows imgUrl.
     */
    @Override
    public Object getXBannerUrl() {
        return imgUrl;
    }

    /**
     * No title is supplied for any banner.
     */
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
