package com.draravik.JapaneseLearning.bean.event;

/**
 * @function 开屏页事件
 */
public class StartEventBean {
}
