/*
 * Serializable holder for one province, with a name and a code, together with the cities under it
 * as a list of BankCityBean; it forms the upper level of a province-to-city pair.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankProvinceCityBean implements Serializable {
    /**
     * 分配省份名称
     */
    private String bank_area;
    /**
     * 分配省份编码
     */
    private String bank_area_code;

    /**
     * The getter returns this same list reference, so a caller that changes the returned list
     * changes this bean; it stays null until set.
     */
    private ArrayList<BankCityBean> city_list;


    public String getBank_area() {
        return bank_area;
    }

    public String getBank_area_code() {
        return bank_area_code;
    }

    public ArrayList<BankCityBean> getCity_list() {
        return city_list;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public void setBank_area_code(String bank_area_code) {
        this.bank_area_code = bank_area_code;
    }

    public void setCity_list(ArrayList<BankCityBean> city_list) {
        this.city_list = city_list;
    }

    @Override
    public String toString() {
        return bank_area;
    }
}
