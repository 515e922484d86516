/*
 * Thin static wrappers over android.util.Log for the warn, info, debug, error and verbose levels.
 * Each forwards its tag, message and, for one logW overload, a throwable only when isLog is true;
 * while it is false, every call does nothing.
 */
package com.valnono.haide.lib_common.util.log;

import android.util.Log;

/**
 * @desc Log日志管理
 */
public class LogUtils {

    //是否输出分析日志
    private static final Boolean isLog = false;

    public static void logW(String TAG, String msg) {
        if (isLog) Log.w(TAG, msg);
    }

    public static void logW(String TAG, String msg, Throwable tr) {
        if (isLog) Log.w(TAG, msg, tr);
    }

    public static void logI(String TAG, String msg) {
        if (isLog) Log.i(TAG, msg);
    }

    public static void logD(String TAG, String msg) {
        if (isLog) Log.d(TAG, msg);
    }

    public static void logE(String TAG, String msg) {
        if (isLog) Log.e(TAG, msg);
    }

    public static void logV(String TAG, String msg) {
        if (isLog) Log.v(TAG, msg);
    }
}
