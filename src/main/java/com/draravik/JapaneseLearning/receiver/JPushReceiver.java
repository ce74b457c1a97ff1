/*
 * Empty subclass of the JPush message receiver that keeps its inherited behavior unchanged.
 */
package com.draravik.JapaneseLearning.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
