/*
 * Drives DialogUtil's message, loading and toast helpers and DonutProgressDialog on a real
 * AppCompatActivity under Robolectric, reading back what they show through ShadowDialog and
 * ShadowToast. Each listener made by listener(name) appends its name plus the which value it
 * receives to the shared clicks list. An assertion on that list therefore proves both which
 * listener ran and which button code it got. Button presses go through click(), which idles the
 * main looper afterwards. The checks rely on getLatestDialog returning the dialog that the helper
 * call just showed.
 */
package com.valnono.haide.lib_common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.valnono.haide.lib_common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilTest {

    private AppCompatActivity activity;
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in every test.
     * Its entries read like cancel-2, because the AlertDialog button constants are negative.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so it has a window the
        // dialogs can attach to.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private DialogInterface.OnClickListener listener(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name + which);
            }
        };
    }

    /**
     * If the id is not among the dialog's views, this throws and fails the test instead of
     * returning empty text.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // AlertDialog buttons deliver their click and the dismiss as messages on the main looper.
        // Without idling it, the listener would not yet have run when the assertions read clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoButtonDialogSendsEachButtonToItsListener() {
        DialogUtil.showTwoBtnMsgDialog(activity, null, "您是否要退出登录？", "确定", "取消",
                listener("ok"), listener("cancel"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable: back or an outside tap can't close this dialog, only its buttons can.
        assertFalse(shadowOf(dialog).isCancelable());
        // A null title is shown as the default title 提示.
        assertEquals("提示", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals("您是否要退出登录？", text(dialog, android.R.id.message));
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.them_color),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());

        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // BUTTON_NEGATIVE is -2, so the list reads [cancel-2].
        assertEquals("[cancel" + AlertDialog.BUTTON_NEGATIVE + "]", clicks.toString());
        assertFalse(dialog.isShowing());

        DialogUtil.showTwoBtnMsgDialog(activity, "提示", "无网络", "重试", "退出登录",
                listener("retry"), listener("exit"));
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("重试", second.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(second.getButton(AlertDialog.BUTTON_POSITIVE));
        // The entry sits at index 1, after the cancel entry. BUTTON_POSITIVE is -1, so it reads
        // retry-1.
        assertEquals("retry" + AlertDialog.BUTTON_POSITIVE, clicks.get(1));
    }

    @Test
    public void oneButtonDialogsReachTheirListener() {
        DialogUtil.showOneBtnMsgDialog(activity, "提示", "密码修改成功", "返回登录", listener("logout"));
        AlertDialog message = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(message).isCancelable());
        assertEquals("密码修改成功", text(message, android.R.id.message));
        assertEquals("返回登录", message.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(message.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("[logout" + AlertDialog.BUTTON_POSITIVE + "]", clicks.toString());

        // the icon variant: its own view, no title when the title is empty, listener gets (null, 1)
        DialogUtil.showOneBtnDialog(activity, "", "恭喜您密码修改成功!", "返回登录",
                android.R.drawable.ic_dialog_info, listener("login"));
        AlertDialog icon = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, icon.findViewById(R.id.title_tv).getVisibility());
        assertEquals("恭喜您密码修改成功!", text(icon, R.id.message_tv));
        assertEquals("返回登录", text(icon, R.id.confirm));
        click(icon.findViewById(R.id.confirm));
        assertFalse(icon.isShowing());
        // The icon variant passes which as 1, not BUTTON_POSITIVE (-1), so the entry is login1. It
        // sits at index 1, after logout-1.
        assertEquals("login1", clicks.get(1));
    }

    @Test
    public void messageColourIsSetThroughTheDialogsController() {
        // The button texts are null here, and the positive button falls back to 确定. The message
        // colour is read off the message view itself.
        DialogUtil.showTwoBtnMsgDialogs(activity, "提示", "内容", null, null, listener("a"), listener("b"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ContextCompat.getColor(activity, R.color.black),
                ((TextView) dialog.findViewById(android.R.id.message)).getCurrentTextColor());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void loadingDialogShowsTheHintUntilClosed() {
        DialogUtil.showCommonProgressBar(activity, "正在登录...");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Unlike the message dialogs, the loading dialog can be cancelled.
        assertTrue(shadowOf(loading).isCancelable());
        // The test uses no id for the hint view, so containsText searches the whole window.
        assertTrue(containsText(loading.getWindow().getDecorView(), "正在登录..."));

        DialogUtil.closeCommonProgressBar();
        assertFalse(loading.isShowing());
        // A second close, with nothing open, must return without throwing.
        DialogUtil.closeCommonProgressBar();
    }

    @Test
    public void centerToastShowsTheTextOrAFallback() {
        DialogUtil.showCenterToast(activity, "已保存");
        assertEquals("已保存", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.textViewToastText)).getText().toString());
        // A null message shows the fallback text 好像出错了 instead of an empty toast.
        DialogUtil.showCenterToast(activity, null);
        assertEquals("好像出错了", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.textViewToastText)).getText().toString());
    }

    @Test
    public void donutDialogShowsRingAndNumber() {
        DonutProgressDialog dialog = new DonutProgressDialog(activity, "正在上传");
        dialog.show();
        // The label shows the second argument, 35, not the first, 40.
        dialog.setProgress(40, 35);
        assertEquals("35", text(dialog, R.id.tv_progress));
        assertEquals("正在上传", text(dialog, R.id.tv_descripe));
        assertFalse(shadowOf(dialog).isCancelable());
    }

    /**
     * Walks the view tree depth first and stops at the first TextView whose whole text equals
     * text. Partial matches don't count.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
