/*
 * One test question whose options arrive as a single comma-separated string. Splitting "あ,い,う" on
 * commas gives three options, and a questionKey of "い" marks the second one as correct. The class
 * is Serializable, so questions can be passed between screens.
 */
package com.draravik.JapaneseLearning.bean;

import java.io.Serializable;

/**
 * 单词测试题; questionOption 以逗号分隔, questionKey 是正确选项文本
 */
public class WordsTestBean implements Serializable {

    private String questionName;
    private String questionAudio;
    private String questionOption;
    private String questionKey;
    private String questionRome;

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionAudio() {
        return questionAudio;
    }

    public String getQuestionOption() {
        return questionOption;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public String getQuestionRome() {
        return questionRome;
    }
}
