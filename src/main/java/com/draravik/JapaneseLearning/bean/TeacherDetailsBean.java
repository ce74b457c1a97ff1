/*
 * Holds a teacher's profile as sixteen String fields, each with a getter and setter, and no other
 * logic. Every value, including id and createTime, is stored as given, so parsing, defaults and
 * null checks fall to the code that reads it. TeacherRecommendBean declares the same sixteen
 * fields and also implements Serializable, which this class does not, so Java serialization of it
 * fails with NotSerializableException. To pass one that way, copy its fields into a
 * TeacherRecommendBean.
 */
package com.draravik.JapaneseLearning.bean;

public class TeacherDetailsBean {

    private String courseOld;
    private String createTime;
    /**
     * The id is text, not a number, so equality checks must use equals, and two ids that differ
     * only by leading zeros or spaces count as different.
     */
    private String id;
    /**
     * This is stored next to createTime as a separate text value, and nothing here relates or
     * compares the two.
     */
    private String nowDate;
    private String teacherBgImg;
    private String teacherCover;
    private String teacherIcon;
    private String teacherInfo;
    private String teacherLabel;
    private String teacherName;
    private String teacherNationality;
    private String teacherNationalityImg;
    /**
     * This is held as text, so sorting by it as strings places "9" after "10"; parse it first for
     * a numeric order.
     */
    private String teacherPopularity;
    private String teacherRecommend;
    private String teacherType;
    private String teacherWx;

    public String getCourseOld() {
        return courseOld;
    }

    public void setCourseOld(String courseOld) {
        this.courseOld = courseOld;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getTeacherBgImg() {
        return teacherBgImg;
    }

    public void setTeacherBgImg(String teacherBgImg) {
        this.teacherBgImg = teacherBgImg;
    }

    public String getTeacherCover() {
        return teacherCover;
    }

    public void setTeacherCover(String teacherCover) {
        this.teacherCover = teacherCover;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public String getTeacherLabel() {
        return teacherLabel;
    }

    public void setTeacherLabel(String teacherLabel) {
        this.teacherLabel = teacherLabel;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherNationality() {
        return teacherNationality;
    }

    public void setTeacherNationality(String teacherNationality) {
        this.teacherNationality = teacherNationality;
    }

    public String getTeacherNationalityImg() {
        return teacherNationalityImg;
    }

    public void setTeacherNationalityImg(String teacherNationalityImg) {
        this.teacherNationalityImg = teacherNationalityImg;
    }

    public String getTeacherPopularity() {
        return teacherPopularity;
    }

    public void setTeacherPopularity(String teacherPopularity) {
        this.teacherPopularity = teacherPopularity;
    }

    public String getTeacherRecommend() {
        return teacherRecommend;
    }

    public void setTeacherRecommend(String teacherRecommend) {
        this.teacherRecommend = teacherRecommend;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getTeacherWx() {
        return teacherWx;
    }

    public void setTeacherWx(String teacherWx) {
        this.teacherWx = teacherWx;
    }
}
