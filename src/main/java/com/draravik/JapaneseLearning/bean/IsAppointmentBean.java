/*
 * Read-only booking count: a single int with a getter only.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 用户已预约次数; count == 0 表示未预约
 */
public class IsAppointmentBean {

    private int count;

    public int getCount() {
        return count;
    }
}
