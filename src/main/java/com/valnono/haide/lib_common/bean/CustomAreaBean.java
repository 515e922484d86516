/*
 * Serializable holder of two empty nested entry types, so instances can be put into Bundles or
 * Intents as Serializable values.
 */
package com.valnono.haide.lib_common.bean;

import java.io.Serializable;

/**
 * Entry types of SeclctCustomAreaBean's province and city lists; nothing in the app fills or
 * reads an entry, so they carry no fields.
 */
public class CustomAreaBean implements Serializable {

    public static class ProvinceListBean implements Serializable {
    }

    public static class CityListBean implements Serializable {
    }
}
