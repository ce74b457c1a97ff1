// Stand-in for cretin CitySelect (not served by any registry), written from the app's calls.
package com.cretin.tools.cityselect.model;

public class CityModel {
    private final String cityName;
    private final Object extra;

    public CityModel(String cityName, Object extra) {
        this.cityName = cityName;
        this.extra = extra;
    }

    public String getCityName() {
        return cityName;
    }

    public Object getExtra() {
        return extra;
    }
}
