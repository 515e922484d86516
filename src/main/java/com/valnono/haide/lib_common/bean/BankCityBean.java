/*
 * Serializable holder pairing a bank city's display name with its code.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

public class BankCityBean implements Serializable {
    /**
     * 银行所在地区名称
     */
    private String bank_city;
    /**
     * 银行所在地区编码
     */
    private String bank_city_code;

    public String getBank_city() {
        return bank_city;
    }

    public String getBank_city_code() {
        return bank_city_code;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    public void setBank_city_code(String bank_city_code) {
        this.bank_city_code = bank_city_code;
    }

    /**
     * Returns the city name alone, or null when it was never set, so text built from this object
     * shows only the name.
     */
    @Override
    public String toString() {
        return bank_city;
    }
}
