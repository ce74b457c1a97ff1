/*
 * Course detail payload in three parts: the course itself, a list of related courses, and an int
 * reminder flag. CourseBean and RelevantBean share most of their fields, but only CourseBean has
 * teacherName, and only RelevantBean has id and courseImg. No field here has a setter.
 */
package com.draravik.JapaneseLearning.bean;

import java.util.List;

/**
 * 课程详情: 课程、相关课程和优惠提醒状态 (preferentialRemind != 0 为已开启)
 */
public class PublicCourseDetailsBean {

    private CourseBean course;
    private List<RelevantBean> relevant;
    private int preferentialRemind;

    public CourseBean getCourse() {
        return course;
    }

    public List<RelevantBean> getRelevant() {
        return relevant;
    }

    public int getPreferentialRemind() {
        return preferentialRemind;
    }


    /**
     * The main course. It carries no id of its own, unlike RelevantBean.
     */
    public static class CourseBean {
        private String courseIcon;
        private String courseVideo;
        private String courseName;
        private String teacherName;
        private String courseInfo;
        /**
         * courseLook is a String here, as in the other course beans, so numeric use of it requires
         * parsing.
         */
        private String courseLook;

        public String getCourseIcon() {
            return courseIcon;
        }

        public String getCourseVideo() {
            return courseVideo;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public String getCourseLook() {
            return courseLook;
        }
    }

    /**
     * A related course entry. Its fields match RecommendPublicCourseBean one for one, and it has
     * id and courseImg but no teacherName.
     */
    public static class RelevantBean {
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
}
