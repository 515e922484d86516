/*
 * Stateless static helpers. startRefresh runs the load synchronously after raising the spinner, so
 * if the load throws, the spinner stays up until finishRefresh is called.
 */
package com.lanrinor.screct.pager.community.utils;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Helpers of the community screens: the status bar height for the picture viewer, and the
 * refresh spinner around a load.
 */
public class CommunityUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height falls
        // back to 0 pixels instead of throwing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows the spinner and runs the load, which ends with finishRefresh.
     */
    public static void startRefresh(SwipeRefreshLayout layout, Runnable load) {
        layout.setRefreshing(true);
        load.run();
    }

    public static void finishRefresh(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
