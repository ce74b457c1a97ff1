/*
 * A single read-only name string; WordsTestResultContract delivers a list of these after a failed
 * test.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 测试失败后跳转; name 是要打开的网址
 */
public class FailJumpBean {

    private String name;

    public String getName() {
        return name;
    }
}
