/*
 * Eagerly created singleton holding one int status.
 */
package com.valnono.haide.lib_common.util;

/**
 * Process-wide app status: 0 until the start page sets it, so after the process is recreated
 * every screen knows it has to go back to the start page.
 */
public class AppStatusManager {

    private static final AppStatusManager INSTANCE = new AppStatusManager();
    /**
     * volatile, so a status set on one thread is seen by reads on any other; 0 is the value of a
     * fresh process.
     */
    private volatile int appStatus = 0;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
