package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

/**
 * Province and city entries of a custom area list (see SeclctCustomAreaBean).
 */
public class CustomAreaBean implements Serializable {

    public static class ProvinceListBean implements Serializable {
        public String id;
        public String name;
    }

    public static class CityListBean implements Serializable {
        public String id;
        public String name;
    }
}
