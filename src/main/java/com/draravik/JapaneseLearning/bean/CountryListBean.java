/*
 * Read-only wrapper whose data list holds one entry per country. Each entry pairs the cn string
 * with a dialing code.
 */
package com.draravik.JapaneseLearning.bean;

import java.util.List;

/**
 * 国家区号列表 (assets/country.json)
 */
public class CountryListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cn;
        private String code;

        public String getCn() {
            return cn;
        }

        public String getCode() {
            return code;
        }
    }
}
