/*
 * Launch screen. After the lazy view init it requests phone-state and storage permissions.
 * autoLogin sends the user to one of four places: a no-network dialog, the guide page, the login
 * screen, or a presenter login with the name and password saved in shared preferences. A countdown
 * timer covers the wait, and hideLoading and showMessage end it by opening MainActivity or an
 * error dialog.
 */
package com.lanrinor.screct.pager.launch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanrinor.screct.R;
import com.lanrinor.screct.account.PasswordLoginPresenter;
import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.base.BaseFragment;
import com.lanrinor.screct.contract.LoginPresenter;
import com.lanrinor.screct.contract.ResetPasswordView;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.NetworkStateUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

public class WelcomeFragment extends BaseFragment implements ResetPasswordView{

    /**
     * Created in onCreate with this fragment as its view; autoLogin uses it only when both saved
     * credentials are present.
     */
    LoginPresenter presenter;
    /**
     * Created on the first startTimer and reused afterwards, so repeated autoLogin calls restart
     * one timer instead of stacking several; every exit from this screen cancels it.
     */
    CommonCountDownTimer timer;
    RxPermissions permissions;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PasswordLoginPresenter(this);
        // Built in onCreate so it already exists when onLazyInitView calls requestPermissions.
        permissions = new RxPermissions(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestPermissions();
    }

    @SuppressLint("CheckResult")
    final void requestPermissions(){
        // Asks for all three permissions in one request; the result is delivered on the main
        // thread to PermissionResultCallback, which holds this fragment.
        permissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PermissionResultCallback(this));
    }

    final void autoLogin(){
        // Without a network the dialog offers retry through PermissionRecheckClickListener or exit
        // through ExitAppClickListener, and no timer is started.
        if(!NetworkStateUtil.isNetworkAvailable(activity.getApplication())){
            DialogUtil.showTwoBtnMsgDialog(activity, "提示", "无法检测到手机移动网络或WiFi连接，请检查手机网络后重试",
                    "重试", "退出登录", new PermissionRecheckClickListener(this), new ExitAppClickListener(this));
        }else{
            // The timer starts before the branch so every outcome is covered; showGuide and
            // goToLogin cancel it at once, and on the login path it runs until hideLoading,
            // showMessage or onDestroyView cancels it.
            startTimer();
            // Missing keys read as empty strings, so an absent name or password counts as not
            // saved.
            String userName = SharedPreferencesUtil.getString(activity.getApplicationContext(), "userLoginName", "");
            String userPwd = SharedPreferencesUtil.getString(activity.getApplicationContext(), "userLoginPwd", "");
            if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)){
                // The guide flag defaults to true, so a first launch with nothing stored goes to
                // the guide page.
                if(SharedPreferencesUtil.getBoolean(BaseApplication.getInstance(),"showGuide",true)){
                    //未保存账号密码且需显示引导页时，展示引导页
                    showGuide();
                }else{
                    //未保存账号密码时，展示登录页
                    goToLogin();
                }
            }else{
                //已保存账号密码，进行自动登录
                presenter.login(activity, false, userName, userPwd);
            }

        }
    }

    private void startTimer(){
        if(timer == null){
            timer = new CommonCountDownTimer(60000, 60000, new TimeoutCallback(this));
        }
        timer.start();
    }

    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public void hideLoading() {
        cancelTimer();
        MainActivity.start(activity);
    }

    @Override
    public void showMessage(String message) {
        cancelTimer();
        DialogUtil.showTwoBtnMsgDialog(activity, null, message, "退出", "重新登录",
                new PermissionFinishAllClickListener(this), new LoginRedirectClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so it cannot fire after this fragment's view is gone.
        cancelTimer();
    }

    //显示引导页
    public void showGuide() {
        cancelTimer();
        start(GuidePageNewFragment.newInstance());
    }

    //跳转登录页
    public void goToLogin(){
        cancelTimer();
        Bundle bundle = new Bundle();
        bundle.putBoolean(GuidePageNewFragment.IS_LOGIN_KEY, true);
        LoginActivity.startWithExtras(getActivity(), bundle);
    }

}
