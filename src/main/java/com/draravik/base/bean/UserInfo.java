/*
 * Plain data holder for the user's profile; of its fields, only nickname, profileUrl, signature
 * and WX can be changed through setters.
 */
package com.draravik.base.bean;

/**
 * The logged-in user, as the server answers it and as it is stored.
 */
public class UserInfo {
    /**
     * id, phone and studyPlan have getters but no setters, so they keep whatever values the object
     * was filled with when built or read.
     */
    private String id;
    private String phone;
    private String nickname;
    private String profileUrl;
    private String signature;
    private String WX;
    private String studyPlan;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getWX() {
        return WX;
    }

    public void setWX(String WX) {
        this.WX = WX;
    }

    public String getStudyPlan() {
        return studyPlan;
    }
}
