/*
 * Read-only pair linking a market name to its URL; both fields have getters only.
 */
package com.draravik.JapaneseLearning.bean;

/**
 * 渠道对应的应用市场地址
 */
public class MarketLoadBean {

    private String market;
    private String marketUrl;

    public String getMarket() {
        return market;
    }

    public String getMarketUrl() {
        return marketUrl;
    }
}
