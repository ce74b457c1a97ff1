/*
 * Carries no state, and its only constructor takes no arguments and does nothing.
 */
package com.draravik.JapaneseLearning.bean;

public class EmptyBean {

    public EmptyBean() {
    }
}
