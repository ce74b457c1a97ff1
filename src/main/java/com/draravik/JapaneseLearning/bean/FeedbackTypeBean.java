/*
 * A feedback option with a code and a name. Only the selection flag can change, so a list can mark
 * which type is picked.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 反馈类型; isSelect 只在客户端使用
 */
public class FeedbackTypeBean {

    private String code;
    private String name;
    private boolean isSelect;

    /**
     * Leaves the strings null and the selection false.
     */
    public FeedbackTypeBean() {
    }

    /**
     * Lets client code build an option itself and choose its initial selection state.
     */
    public FeedbackTypeBean(String code, String name, boolean select) {
        this.code = code;
        this.name = name;
        this.isSelect = select;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
