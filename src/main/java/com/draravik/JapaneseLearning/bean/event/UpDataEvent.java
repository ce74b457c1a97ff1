package com.draravik.JapaneseLearning.bean.event;

/**
 * @function 刷新事件; type 为 "fifty" 时刷新五十音列表
 */
public class UpDataEvent {

    private String type;

    public UpDataEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
