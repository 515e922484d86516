/*
 * Decides where the app goes at launch. checkLoginState requires a network, then either logs in
 * through the presenter with saved credentials or opens the guide or login page. A 60 second timer
 * bounds the login attempt and sends the user to login when it runs out. The presenter's callbacks
 * end the flow: hideLoading opens the main screen, and showMessage shows an error dialog.
 */
package com.lanrinor.screct.pager.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.PasswordLoginPresenter;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.base.BaseActivity;
import com.lanrinor.screct.contract.LoginPresenter;
import com.lanrinor.screct.contract.ResetPasswordView;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valnono.haide.lib_common.util.AppStatusManager;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.NetworkStateUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

public class StartActivity extends BaseActivity  implements ResetPasswordView {
    CommonCountDownTimer timer;
    LoginPresenter loginPresenter;

    RxPermissions rxPermissions;


    /**
     * Called from onCreate and again by the retry button of the no-network dialog.
     */
    final void checkLoginState() {
        // Without a network it only shows the dialog: no timer starts and no page opens.
        if (!NetworkStateUtil.isNetworkAvailable(getApplication())) {
            //没有网络
            DialogUtil.showTwoBtnMsgDialog(this, "提示", "无法检测到手机移动网络或WiFi连接，请检查手机网络后重试", "重试", "退出登录", new RetryClickListener(this), new StartExitClickListener(this));
            return;
        }
        //判断存储的用户信息是否存在
        startTimer();
        final String userName = SharedPreferencesUtil.getString(getApplicationContext(), "userLoginName", "");
        final String password = SharedPreferencesUtil.getString(getApplicationContext(), "userLoginPwd", "");

        // Both values must be non-empty to log in automatically; e.g. a saved name with an empty
        // password goes to the guide or login page instead.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            //如果登陆过，之后自动登陆
            loginPresenter.login(this, false, userName, password);
        }  else {
            // Defaults to true, so a first launch shows the guide; GuidePageNewFragment sets it to
            // false when it is created.
            boolean showGuide = SharedPreferencesUtil.getBoolean(BaseApplication.getInstance(), "showGuide", true);
            if (showGuide) {
                openLaunchPage();
            } else {
                openLoginPage();
            }
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startTimer() {
        if (timer == null) {
            // Duration and tick interval are both 60000 ms, which gives a single 60 second
            // timeout; the callback acts only on the finish state.
            timer = new CommonCountDownTimer(60000, 60000,
                    new StartTimeoutCallback(this)
                    );
        }
        timer.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(1);
        super.onCreate(savedInstanceState);
        // When a launcher intent arrives in a task that already has activities, this copy finishes
        // at once, so the existing task is shown instead of a second startup check.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.layout_start);
        loginPresenter = new PasswordLoginPresenter(this);
        rxPermissions = new RxPermissions(this);
        checkLoginState();
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops the timeout from opening the login page after this activity is
        // gone.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public com.trello.rxlifecycle2.components.fragment.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 跳转到启动页
     */
    public void openLaunchPage() {
        cancelTimer();
        LaunchActivity.start(this);
    }

    public void openLoginPage() {
        cancelTimer();
        Bundle args = new Bundle();
        args.putBoolean(GuidePageNewFragment.IS_LOGIN_KEY, true);
        LoginActivity.startWithExtras(this, args);
    }


    @Override
    public void showMessage(String message) {
        cancelTimer();
        // The timer is cancelled first, so the timeout cannot open the login page while this
        // dialog is shown. One button finishes all activities; the other opens the login page.
        DialogUtil.showTwoBtnMsgDialog(this, null, message, "退出", "重新登录", new StartFinishAllClickListener(this), new GoLoginClickListener(this));
    }

    @Override
    public void hideLoading() {
        cancelTimer();
        // This presenter callback is used here to leave for the main screen; MainActivity.start
        // also finishes this activity.
        MainActivity.start(this);
    }


}
