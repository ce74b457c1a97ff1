package com.draravik.JapaneseLearning.bean.event;

/**
 * @function 刷新我的绘本收藏列表数据
 */
public class LoadMyPictureEventBean {
}
