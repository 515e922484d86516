/*
 * Holds mutable static fields shared process-wide, without any synchronization.
 */
package com.valnono.haide.lib_common.widget.refreshView;

/**
 * 事件常量
 */
public class EnentConstant {

    public static float downY;
    public static int position;
    public static boolean canClick;
}
