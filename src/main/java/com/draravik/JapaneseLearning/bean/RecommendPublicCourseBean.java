/*
 * Read-only recommended course with exactly the fields of PublicCourseDetailsBean.RelevantBean. It
 * is Serializable, so a whole item can be passed to another screen in an Intent.
 */
package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;

/**
 * 首页推荐公开课
 */
public class RecommendPublicCourseBean implements Serializable {

    private String id;
    private String courseIcon;
    private String courseImg;
    private String courseInfo;
    private String courseName;
    private String courseVideo;
    private String courseLook;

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

    public String getCourseVideo() {
        return courseVideo;
    }

    public String getCourseLook() {
        return courseLook;
    }
}
