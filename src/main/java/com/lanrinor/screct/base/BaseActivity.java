/*
 * Base for the app's activities, built on the Fragmentation library. onCreate registers each
 * activity in the shared ActivityContainer and keeps it as a Context. It styles the status bar
 * from API 23 on. When AppStatusManager reports status 0, it also starts StartActivity in a new,
 * cleared task. Subclasses show messages through showCustomToast, which drops one fixed message
 * and shows any other as a centred long toast using a custom layout.
 */
package com.lanrinor.screct.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrinor.screct.R;
import com.lanrinor.screct.pager.launch.StartActivity;
import com.valnono.haide.lib_common.base.ActivityContainer;
import com.valnono.haide.lib_common.util.AppStatusManager;
import com.valnono.haide.lib_common.util.statusbar.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends SupportActivity {
    /**
     * Refers to this same activity once onCreate has run; null before then.
     */
    public Context activity;

    public BaseActivity() {
    }

    //使用栈方式Fragment切换动画
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions in this activity use the horizontal slide animation.
        return new DefaultHorizontalAnimator();
    }

    protected void applyStatusBar() {
        // The status-bar helper runs only from API 23 (M) on; older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBar(this, true, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the status check, so the activity is in the container even when the
        // start page is launched.
        ActivityContainer.addActivity(this);
        this.activity = this;
        this.applyStatusBar();
        this.launchStartPageIfNeeded();
    }

    private void launchStartPageIfNeeded() {
        if (AppStatusManager.getInstance().getAppStatus() == 0) {
            Intent intent = new Intent(this, StartActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one
            // included, before StartActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    public void showCustomToast(String message) {
        String ignoredMessage = "deviceId参数不能为空";
        // Only an exact match of this message is dropped without a toast; any other text goes on
        // to showToast.
        if (message.equals(ignoredMessage)) {
            return;
        }

        this.showToast(message);
    }


    private void showToast(String message) {
        // Any exception while building or showing the toast is caught and printed, so a failed
        // toast does not reach the caller.
        try {
            View layout = getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));
            TextView tv = (TextView) layout.findViewById(R.id.textViewToastText);
            tv.setText(message);
            Toast myToast = new Toast(this);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(Toast.LENGTH_LONG);
            myToast.setView(layout);
            myToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
