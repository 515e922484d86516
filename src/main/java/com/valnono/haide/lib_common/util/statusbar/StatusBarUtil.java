/*
 * Sets an activity's status bar in one call: window flags so the window paints the bar itself,
 * then the bar colour, then a single set of system UI flags for layout and icon shade.
 */
package com.valnono.haide.lib_common.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 设置状态栏（API 23及以上）
     *
     * @param lightStatusBar 浅色状态栏、深色图标文字
     * @param immersive      内容延伸到透明状态栏之下
     */
    public static void setStatusBar(Activity activity, boolean lightStatusBar, boolean immersive) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the window is not translucent and draws system
        // bar backgrounds, hence clearing one flag and adding the other.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(lightStatusBar ? Color.WHITE : Color.BLACK);
        }
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
