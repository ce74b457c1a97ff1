// Stand-in for cretin CitySelect (not served by any registry), written from the app's calls.
package com.cretin.tools.cityselect.model;

public class CityInfoModel {
    private final String cityName;
    private final String sortName;
    private final Object extra;

    public CityInfoModel(String cityName, String sortName, Object extra) {
        this.cityName = cityName;
        this.sortName = sortName;
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSortName() {
        return sortName;
    }

    public Object getExtra() {
        return extra;
    }
}
