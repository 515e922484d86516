package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for TUIKit's PopWindowUtil: shows content in a focusable pop-up at (x, y) inside
 * parent; a tap outside or the back key closes it.
 */
public final class PopWindowUtil {
    private PopWindowUtil() {
    }

    public static PopupWindow popupWindow(View content, View parent, int x, int y) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        int[] at = new int[2];
        parent.getLocationOnScreen(at);
        window.showAtLocation(parent, Gravity.TOP | Gravity.START, at[0] + x, at[1] + y);
        return window;
    }
}
