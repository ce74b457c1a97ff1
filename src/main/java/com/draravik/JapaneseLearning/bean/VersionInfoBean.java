/*
 * Holds five version-check strings: a minimum, a maximum and a checked version, plus a message and
 * an info text. Versions are kept as text, so any comparison is left to the caller, and compared
 * as plain strings "1.10" sorts before "1.9". Nothing here requires minVersion to be at most
 * maxVersion.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 版本检测更新实体类
 */
public class VersionInfoBean {

    private String minVersion;
    private String checkMsg;
    private String checkVersion;
    private String maxVersion;
    private String checkInfo;

    public String getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public String getCheckVersion() {
        return checkVersion;
    }

    public void setCheckVersion(String checkVersion) {
        this.checkVersion = checkVersion;
    }

    public String getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }
}
