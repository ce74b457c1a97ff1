/*
 * Read-only code and name pair for one contact entry; neither field has a setter.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 联系我们条目 (code, name)
 */
public class ContactUsItemBean {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
