/*
 * Application subclass: onCreate stores the instance for getInstance, then gives RxHttpUtils the
 * base URL from ServerHost.WEB_HOST and a fixed set of form-encoded request headers, and turns its
 * logging off. getInstance returns null until onCreate has run.
 */
package com.lanrinor.screct.application;

import android.app.Application;

import com.lanrinor.screct.http.ServerHost;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

/**
 * The app's Application. At start it sets up RxHttpUtils the way the login page's initHttpConfig
 * does, since the auto-login of StartActivity runs before any other configuration.
 */
public class BaseApplication extends Application {
    /**
     * Written once in onCreate; Android runs that before any activity starts, so screens find it
     * set.
     */
    private static BaseApplication instance;
    /**
     * Set to true after each login and logout.
     */
    private boolean enabled;

    public static BaseApplication getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("User-Agent", "harden");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("Connection", "keep-alive");
        headers.put("Accept", "*/*");
        headers.put("Cookie", "add cookies here");
        // Base URL and headers are applied through the config chain of the RxHttpUtils instance
        // initialised with this Application.
        RxHttpUtils.getInstance().init(this).config()
                .setBaseUrl(ServerHost.WEB_HOST.getServerUrl())
                .setHeaders(headers);
        RxHttpUtils.setIsShowLog(false);
    }
}
