/*
 * Holds one selection flag, false until setSelect is called, and no other state.
 */
package com.draravik.JapaneseLearning.bean;

public class BasicsBean {
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
