/*
 * Keeps two static registries of activities, a main list and a temporary list, so screens can be
 * finished together or by simple class name. Nulls are never stored. Removal and finishing by name
 * touch only the main list, and exceptions in these methods are swallowed.
 */
package com.valnono.haide.lib_common.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityContainer {
    private static List<Activity> mActivities = new LinkedList<>();
    private static List<Activity> mTempActivities = new LinkedList<>();

    public static void addActivity(Activity activity) {
        if (null != activity) {
            mActivities.add(activity);
        }
    }


    public static void addTempActivity(Activity activity) {
        if (null != activity) {
            mTempActivities.add(activity);
        }
    }

    /**
     * 移除某个Activity
     */
    public static boolean removeActivity(Activity activity) {
        boolean isRemoved = false;
        try {
            if (null != activity) {
                // Returns false for null or an activity that was never added; with duplicate
                // entries only the first is removed.
                isRemoved = mActivities.remove(activity);
            }

        } catch (Exception e) {

        }
        return isRemoved;
    }


    public static void finishActivity(String className) {
        try {
            if (!mActivities.isEmpty()) {
                // An explicit iterator lets matches be dropped mid-loop without a
                // ConcurrentModificationException; every activity with a matching simple name is
                // finished, not just the first.
                for (Iterator<Activity> iterator = mActivities.iterator(); iterator.hasNext(); ) {
                    Activity activity = iterator.next();
                    if (activity.getClass().getSimpleName().equals(className)) {

                        activity.finish();
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public static void finishAllActivity() {
        try {
            if (!mActivities.isEmpty()) {
                for (Activity activity : mActivities) {
                    activity.finish();
                }
            }
            // Clearing after the loop leaves no finished activities in the main list; the
            // temporary list is handled separately.
            mActivities.clear();
        } catch (Exception e) {

        }
    }

    public static void finishAllTempActivity() {
        try {
            if (!mTempActivities.isEmpty()) {
                for (Activity activity : mTempActivities) {
                    activity.finish();
                }
            }
            mTempActivities.clear();
        } catch (Exception e) {

        }
    }

    public static void printActivityList() {
    }
}
