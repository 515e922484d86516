/*
 * Thin wrappers over ActivityContainer for closing screens.
 */
package com.valnono.haide.lib_common.util;

import android.app.Activity;

import com.valnono.haide.lib_common.base.ActivityContainer;

/**
 * Leaving the app: back on a root screen and the "exit" buttons close every screen.
 */
public class PageManageUtil {

    /**
     * 根页面返回键：退出应用
     */
    public static void exitApp(Activity activity) {
        // A null activity is allowed, and the other screens are still closed through
        // ActivityContainer.
        if (activity != null) {
            activity.finish();
        }
        exit();
    }

    /**
     * 关闭所有页面
     */
    public static void exit() {
        ActivityContainer.finishAllActivity();
    }
}
