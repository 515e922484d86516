/*
 * Holds a production value and a test value for each entry and returns one or the other.
 */
package com.lanrinor.screct.http;

import com.lanrinor.screct.application.BaseApplication;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

public enum ServerHost {

    WEB_HOST("http://203.0.113.10:8090", "http://192.168.0.142:9085"),

    MAIN_HOST("ypapp", "ypapptest");

    String pro;
    String test;

    ServerHost (String pro, String test) {
        this.pro = pro;
        this.test = test;
    }

    public String getHost () {
        return this.pro;
    }

    //动态切换服务器地址
    public String getServerUrl () {
        // A SERVER_URL stored in SharedPreferences overrides the test value. A missing key
        // defaults to test, and a stored empty string also falls back to test.
        if (!SharedPreferencesUtil.getString(BaseApplication.getInstance(), "SERVER_URL", this.test).isEmpty()) {
            return SharedPreferencesUtil.getString(BaseApplication.getInstance(), "SERVER_URL", this.test);
        } else {
            return this.test;
        }
    }


}
