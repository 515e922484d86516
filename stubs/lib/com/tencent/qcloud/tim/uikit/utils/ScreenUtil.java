package com.tencent.qcloud.tim.uikit.utils;

import android.content.res.Resources;

/**
 * Stand-in for TUIKit's ScreenUtil: dp to pixels on the device's screen.
 */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getPxByDp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
