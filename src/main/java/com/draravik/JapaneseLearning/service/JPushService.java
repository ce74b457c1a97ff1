/*
 * Empty subclass of the JPush common service that keeps its inherited behavior unchanged.
 */
package com.draravik.JapaneseLearning.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
