/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.draravik.JapaneseLearning.bean;

public class PhoneCodeBean {
}
