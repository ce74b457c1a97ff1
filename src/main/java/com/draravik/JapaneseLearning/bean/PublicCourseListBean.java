/*
 * One page of course records plus the page total, used by several course lists. Unlike the record
 * beans in the other paged lists, RecordsBean here has setters for id, courseImg, courseName,
 * courseTitle and courseVideo, so code can build or adjust a record itself. courseIcon, courseInfo
 * and courseLook have no setters, so they stay null on a record built with the implicit
 * no-argument constructor.
 */
package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程分页列表 (公开课、好课、老师往期课程)
 */
public class PublicCourseListBean {

    private List<RecordsBean> records;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Serializable, so a single record can be put into an Intent or a Bundle; the page wrapper
     * cannot.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String courseIcon;
        private String courseImg;
        private String courseInfo;
        private String courseName;
        private String courseTitle;
        private String courseVideo;
        private String courseLook;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseIcon() {
            return courseIcon;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public void setCourseImg(String courseImg) {
            this.courseImg = courseImg;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseVideo() {
            return courseVideo;
        }

        public void setCourseVideo(String courseVideo) {
            this.courseVideo = courseVideo;
        }

        public String getCourseLook() {
            return courseLook;
        }
    }
}
