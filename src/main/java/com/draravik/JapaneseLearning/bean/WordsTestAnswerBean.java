/*
 * Built in client code and never changed afterwards, since it has no setters. Every option carries
 * reallyAnswer, so a single option can be checked without the question object.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 测试题的一个选项 (客户端): 选项文本、序号 A/B/C... 和正确答案
 */
public class WordsTestAnswerBean {

    private String answer;
    private String answerIndex;
    private String reallyAnswer;

    public WordsTestAnswerBean(String answer, String answerIndex, String reallyAnswer) {
        this.answer = answer;
        this.answerIndex = answerIndex;
        this.reallyAnswer = reallyAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnswerIndex() {
        return answerIndex;
    }

    public String getReallyAnswer() {
        return reallyAnswer;
    }
}
