/*
 * Read-only time and type strings for one slot, as listed by AppointmentCoursePop.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 试听课预约时段: 时间和类型
 */
public class AppointmentItemBean {

    private String time;
    private String type;

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
