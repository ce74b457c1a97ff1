/*
 * Read-only course entry. It has the same fields as PublicCourseListBean.RecordsBean except
 * courseLook, and all of them are Strings with getters only.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 优惠提醒列表项; id 即课程 id
 */
public class OfferReminderListItemBean {

    private String id;
    private String courseIcon;
    private String courseImg;
    private String courseInfo;
    private String courseName;
    private String courseTitle;
    private String courseVideo;

    public String getId() {
        return id;
    }

    public String getCourseIcon() {
        return courseIcon;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseVideo() {
        return courseVideo;
    }
}
