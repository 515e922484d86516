/*
 * Keeps at most one loading dialog, in the static sDialog. showLoading first closes any current
 * one through stopLoading, then builds a spinner-and-message dialog in code, records it and shows
 * it.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnono.haide.lib_common.R;

/**
 * The one loading dialog of the app: a spinner with the hint text over the calling screen. A new
 * showLoading replaces the dialog showing; stopLoading closes it and does nothing when none is
 * showing.
 */
public class CustomProgressDialog {

    private static Dialog sDialog;

    /**
     * @param cancelable 返回键可否关闭
     */
    public static void showLoading(Context context, String message, boolean cancelable) {
        // Runs before the context check, so an earlier dialog closes even when this call shows
        // nothing.
        stopLoading();
        // a dialog needs a screen's window: nothing is shown for another context or a closing screen
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.NewCustomProgressDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20 dp as pixels, e.g. 40 px at density 2; the message gets half of it, 20 px, above it.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC333333);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        // Touches outside never close it; only the back key may, and only with cancelable true.
        dialog.setCanceledOnTouchOutside(false);
        sDialog = dialog;
        dialog.show();
    }

    public static void stopLoading() {
        Dialog dialog = sDialog;
        // Cleared before dismissing; a dialog already closed by the back key is only forgotten
        // here, since isShowing is false.
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
