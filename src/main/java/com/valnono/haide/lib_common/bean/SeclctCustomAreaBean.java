/*
 * Serializable holder of a province list and a list of city lists, both typed on nested classes of
 * CustomAreaBean; nothing here checks that the two lists have matching sizes or order.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SeclctCustomAreaBean implements Serializable{
    private ArrayList<ArrayList<CustomAreaBean.CityListBean>> cityList;

    public ArrayList<ArrayList<CustomAreaBean.CityListBean>> getCityList() {
        return cityList;
    }

    public ArrayList<CustomAreaBean.ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setCityList(ArrayList<ArrayList<CustomAreaBean.CityListBean>> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceList(ArrayList<CustomAreaBean.ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    private ArrayList<CustomAreaBean.ProvinceListBean> provinceList;

}
