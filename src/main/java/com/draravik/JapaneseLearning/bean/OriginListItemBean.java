/*
 * Read-only article entry holding an id, a name and an icon string, each exposed only through a
 * getter.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 出国留学(日语起源)文章列表项
 */
public class OriginListItemBean {

    private String id;
    private String originName;
    private String originIcon;

    public String getId() {
        return id;
    }

    public String getOriginName() {
        return originName;
    }

    public String getOriginIcon() {
        return originIcon;
    }
}
