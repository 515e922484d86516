/*
 * Static helpers that show and close the app's dialogs and toasts. They cover a shared loading
 * indicator handed to DialogUIUtils and CustomProgressDialog, a plain ProgressDialog factory, a
 * centred custom toast, one- and two-button alert dialogs, and a horizontal progress dialog
 * advanced by a pool task. Two static fields hold the last ProgressDialog built and the current
 * horizontal one. The horizontal field is shared between the calling thread and that pool task, is
 * volatile, and the task stops once it reads null. Several methods print exceptions instead of
 * throwing them.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.util.ThreadManager;

import java.lang.reflect.Field;

import static com.valnono.haide.lib_common.util.StringUtil.checkEmpty;

/**
 * Description: dialog对话框使用类</br>
 *
 */
public class DialogUtil {
    /**
     * Holds the last dialog built by getProgressDialog, and each call replaces it. Nothing in this
     * class shows or dismisses it.
     */
    private static ProgressDialog progressBarDialog;
    /**
     * The single horizontal progress dialog, or null once closed. It is written by the calling
     * thread and read each step by the task started in showProgessBarDialog.
     */
    private static volatile ProgressDialog horizontalProgressDialog;
    /**
     * Used by getProgressDialog and showOneBtnDialog. The alert helpers that call
     * setCancelable(false) do not use it.
     */
    private static final boolean IS_CANCELED_ON_TOUCH_OUTSIDE = true;//点击dialog空白区域是否可关闭

    /**
     * 关闭进度条
     */
    public static void closeCommonProgressBar() {
        // Both loading mechanisms are dismissed, DialogUIUtils first. Only the
        // CustomProgressDialog call is guarded, so an exception there is printed and the method
        // returns normally.
        DialogUIUtils.dismssTie();
        try {
            CustomProgressDialog.stopLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭一个水平进度条
     */
    public static void closeHorizontalProgressBar() {
        // Only a showing dialog is dismissed and cleared. Clearing the field is also what makes
        // the progress task return early.
        if (horizontalProgressDialog != null && horizontalProgressDialog.isShowing()) {
            horizontalProgressDialog.dismiss();
            horizontalProgressDialog = null;
        }
    }

    /**
     * 关闭通用的进度条
     */
    public static void closeProgressDialog() {
        // Closes only the common loading indicator and leaves the horizontal progress dialog
        // alone.
        closeCommonProgressBar();
    }

    /**
     * 获取一个进度条
     *
     * @param context
     * @param message
     * @return
     */
   public static ProgressDialog getProgressDialog(Context context, String message) {
        // A null context gives null, so callers must check before calling show.
        if (context == null) {
            return null;
        }
        // The dialog comes back unshown, and the caller decides when to show it.
        progressBarDialog = new ProgressDialog(context);
        progressBarDialog.setMessage(checkEmpty(message, "正在加载，请稍后..."));
        progressBarDialog.setCanceledOnTouchOutside(IS_CANCELED_ON_TOUCH_OUTSIDE);
        progressBarDialog.setCancelable(true);
        return progressBarDialog;
    }

    /**
     * 获取一个toast
     *
     * @param context
     * @param text
     */
    public static void showCenterToast(Context context, String text) {
        try {
            // A failure anywhere in building the toast, for example a null context, is printed and
            // no toast appears.
            Toast toast = new Toast(context);
            LayoutInflater inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflate.inflate(R.layout.toast_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.textViewToastText);
            // A null text is replaced by a fixed fallback message, while an empty string is shown
            // as is.
            textView.setText(text == null ? "好像出错了" : text);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCommonProgressBar(Context context, String msg) {
        // The true flag is passed to CustomProgressDialog.showLoading unchanged.
        // closeCommonProgressBar is the matching close call.
        CustomProgressDialog.showLoading(context, msg, true);
    }

    /**
     * 显示一个按钮的对话框，样式 提示信息： content ：按钮名称 icon：左侧图标
     */
    public static void showOneBtnDialog(Context context, String title, String message, String btn_content, int drawble, DialogInterface.OnClickListener listener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog_Styles);
            View view = View.inflate(context, R.layout.dialog_alert_view, null);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.dialog_view_layout);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            relativeLayout.setLayoutParams(layoutParams);
            ImageView dialog_icon = (ImageView) view.findViewById(R.id.dialog_icon);
            // drawble must be a valid drawable resource id. An unknown id throws
            // Resources.NotFoundException before show, and since that is the only exception
            // caught, no dialog appears.
            dialog_icon.setImageDrawable(context.getResources().getDrawable(drawble));
            TextView dialog_confirm = (TextView) view.findViewById(R.id.confirm);
            dialog_confirm.setText(btn_content);

            //标题为空时隐藏
            TextView title_tv = view.findViewById(R.id.title_tv);
            if(TextUtils.isEmpty(title)){
                title_tv.setVisibility(View.GONE);
            }else{
                title_tv.setVisibility(View.VISIBLE);
                title_tv.setText(title);
            }

            //消息内容为空时隐藏
            TextView message_tv = view.findViewById(R.id.message_tv);
            if(TextUtils.isEmpty(message)){
                message_tv.setVisibility(View.GONE);
            }else{
                message_tv.setVisibility(View.VISIBLE);
                message_tv.setText(message);
            }

            builder.setView(view);

            // The dialog is created before the click handler so the handler can capture it and
            // dismiss it.
            final AlertDialog dialog = builder.create();
            dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button always closes the dialog, also with a null listener.
                    dialog.dismiss();
                    if (listener != null) {
                        // The listener receives a null DialogInterface and the value 1 as which,
                        // so it must not rely on its first argument.
                        listener.onClick(null, 1);
                    }
                }
            });
            // No setCancelable(false) here, so unlike the other alert helpers this dialog also
            // closes on an outside touch.
            dialog.setCanceledOnTouchOutside(IS_CANCELED_ON_TOUCH_OUTSIDE);
            dialog.show();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示一个按钮的对话框，样式 提示信息： content ：按钮名称
     */
    public static void showOneBtnMsgDialog(Context context, String title, String message, String btn_content, DialogInterface.OnClickListener listener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NormalAlertDialogStyle);
            builder.setTitle(checkEmpty(title, "提示"));
            builder.setMessage(checkEmpty(message, ""));
            builder.setPositiveButton(checkEmpty(btn_content, "确定"), listener);
            // Back key and outside touches are ignored, so the positive button is the way out. A
            // null listener still lets that button close the dialog.
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // Button colors are applied to the shown dialog, after builder.show.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示一个进度条dialog
     *
     * @param content
     */
    public static void showProgessBarDialog(Context context, String content) {
        // A call while a dialog is showing returns without changes, including to the message.
        if (horizontalProgressDialog != null && horizontalProgressDialog.isShowing()) {
            return;
        }
        horizontalProgressDialog = new ProgressDialog(context);
        horizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        horizontalProgressDialog.setMessage(content);
        horizontalProgressDialog.setCancelable(false);
        // With a maximum of 300 and one step every 100 ms, the bar takes about 30 seconds from 0
        // to full, and the task then dismisses it.
        horizontalProgressDialog.setMax(300);
        // Null formats hide the number and percent texts beside the bar.
        horizontalProgressDialog.setProgressNumberFormat(null);
        horizontalProgressDialog.setProgressPercentFormat(null);
        horizontalProgressDialog.show();
        // setProgress and dismiss are called from this pool thread, not from the thread that
        // created the dialog.
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The counter belongs to this Runnable alone and runs from 0 to 300 inclusive, which
            // is 301 steps.
            int progress = 0;

            @Override
            public void run() {
                while (progress <= 300) {
                    // Setting the field to null, as closeHorizontalProgressBar does, is what ends
                    // the loop early. The field is read once per step, so a close between the
                    // check and the calls can't leave them on null.
                    ProgressDialog dialog = horizontalProgressDialog;
                    if (dialog == null) {
                        return;
                    }
                    dialog.setProgress(progress);
                    // After this dismiss the field still refers to the dialog.
                    // closeHorizontalProgressBar then sees it as not showing and leaves it set
                    // until the next showProgessBarDialog replaces it.
                    if (progress == 300) {
                        dialog.dismiss();
                    }
                    try {
                        // An interrupt only cuts this pause short, and the loop keeps counting.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progress++;
                }
            }
        });
    }

    /**
     * 显示两个按钮的对话框，样式 提示信息： title ：标题 content ：提示信息 positiveName: 第一个按钮名称
     * negativeName: 第二个按钮名称
     */
    public static void showTwoBtnMsgDialog(Context context, String title, String message, String positiveName, String negativeName, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        try {
            // Same as showOneBtnMsgDialog, plus a negative button with its own listener. Any
            // failure is printed instead of thrown.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NormalAlertDialogStyle);
            builder.setTitle(checkEmpty(title, "提示"));
            builder.setMessage(checkEmpty(message, ""));
            builder.setPositiveButton(checkEmpty(positiveName, "确定"), positive);
            builder.setNegativeButton(checkEmpty(negativeName, "取消"), negative);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示两个按钮的对话框，样式 提示信息： title ：标题 content ：提示信息 positiveName: 第一个按钮名称
     * negativeName: 第二个按钮名称
     */
    public static void showTwoBtnMsgDialogs(Context context, String title, String message, String positiveName, String negativeName, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Unlike showTwoBtnMsgDialog, nothing here is wrapped in a catch-all, so a failure while
        // building or showing reaches the caller.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NormalAlertDialogStyle);
        builder.setTitle(checkEmpty(title, "提示"));
        builder.setMessage(checkEmpty(message, ""));
        builder.setPositiveButton(checkEmpty(positiveName, "确定"), positive);
        builder.setNegativeButton(checkEmpty(negativeName, "取消"), negative);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        try {
            // The lookup depends on the field names "mAlert" and "mMessageView". If either is missing,
            // the exception is printed and the dialog keeps its default message color.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            // The controller object is read from the shown dialog, so this step must come after
            // builder.show.
            Object mAlertController = mAlert.get(dialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(ContextCompat.getColor(context, R.color.black));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Button colors are set after the reflection block, whatever its outcome.
        dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
        dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.them_color));
    }

}
