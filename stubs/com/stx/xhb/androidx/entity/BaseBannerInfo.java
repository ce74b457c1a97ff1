// Stand-in for XBanner (not served by any registry), written from the app's calls.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
